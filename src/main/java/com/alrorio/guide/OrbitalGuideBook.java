/*
 * Gives each player a written guide the first time they join a server, and marks them with a
 * string tag so later joins skip it. register hooks the join event, and giveGuideBookIfNeeded
 * checks and sets the tag before handing over a book from createGuideBook. The book has eight
 * pages: six plain text pages and two that pair a heading with a single character drawn in the
 * mod's guidebook font. register must run once at startup, and no other state is shared.
 */
package com.alrorio.guide;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_11719;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_9262;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

public final class OrbitalGuideBook {
    /**
     * Having this string in the player's tag set is the only record of delivery, so changing its
     * value makes every player, old or new, receive a fresh book on their next join.
     */
    private static final String RECEIVED_GUIDE_TAG = "alrorio.received_guide.v8";
    private static final String GUIDE_TITLE = "Orbital Staff Guide";
    private static final String GUIDE_AUTHOR = "Orbital Archives";
    /**
     * This is the font with id alrorio:guidebook. imageGlyph applies it so that the private-use
     * characters on the recipe and structure pages render through it and not the default font.
     */
    private static final class_11719 GUIDEBOOK_FONT = new class_11719.class_11721(
        class_2960.method_60655("alrorio", "guidebook")
    );

    private OrbitalGuideBook() {
    }

    public static void register() {
        // This fires on every join, including reconnects, so the tag check in
        // giveGuideBookIfNeeded is what keeps it to one book per player.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> giveGuideBookIfNeeded(handler.field_14140));
    }

    private static void giveGuideBookIfNeeded(class_3222 player) {
        if (player.method_5752().contains(RECEIVED_GUIDE_TAG)) {
            return;
        }

        // The tag is added before the book is built or handed out, so the player is marked
        // wherever the stack ends up.
        player.method_5780(RECEIVED_GUIDE_TAG);
        class_1799 guideBook = createGuideBook();
        // If method_7270 returns false for the stack, the same stack is passed to method_7328 as
        // the fallback path.
        if (!player.method_7270(guideBook)) {
            player.method_7328(guideBook, false);
        }
        // The translated message is sent on both branches above.
        player.method_7353(class_2561.method_43471("message.alrorio.guide_book_received"), false);
    }

    private static class_1799 createGuideBook() {
        // Pages are listed in display order. Each text block ends with a backslash so that no
        // trailing newline is added. The two image pages put three newlines after the heading so
        // the glyph sits below it.
        List<class_9262<class_2561>> pages = List.of(
            class_9262.method_57137(class_2561.method_43470(
                """
                Orbital Staff Guide

                This mod centers on two key items:
                - Black Hole
                - Orbital Staff

                Use this guide for crafting, controls, and strike notes.\
                """
            )),
            class_9262.method_57137(class_2561.method_43473()
                .method_10852(class_2561.method_43470("Orbital Staff Recipe\n\n\n"))
                .method_10852(imageGlyph("\uE000"))),
            class_9262.method_57137(class_2561.method_43473()
                .method_10852(class_2561.method_43470("Black Hole Structure\n\n\n"))
                .method_10852(imageGlyph("\uE001"))),
            class_9262.method_57137(class_2561.method_43470(
                """
                Finding The Structure

                Dimension: The End
                Biome: small_end_islands

                Command:
                /locate structure alrorio:black_hole

                A chamber chest inside the structure contains the Black Hole item.\
                """
            )),
            class_9262.method_57137(class_2561.method_43470(
                """
                Orbital Staff Controls

                Shift + Right Click:
                - Cycle abilities

                Right Click:
                - Cast selected ability

                Hold Shift in inventory to view the same controls in the tooltip.\
                """
            )),
            class_9262.method_57137(class_2561.method_43470(
                """
                Orbital Strike

                The strike paints the target first, then drops a larger red beam from the sky.

                Impact now drills a straight cylindrical shaft instead of a tapered cone.\
                """
            )),
            class_9262.method_57137(class_2561.method_43470(
                """
                Black Hole

                Right Click with the Black Hole item to summon a singularity at the targeted block.

                It pulls mobs in, deletes nearby blocks, and persists for about one minute.\
                """
            )),
            class_9262.method_57137(class_2561.method_43470(
                """
                Tips

                Generate fresh End chunks to find more Black Hole structures.

                Use the Orbital Staff when you want precise ranged abilities, and the Black Hole when you want area denial.\
                """
            ))
        );

        // The title uses the same class_9262.method_57137 wrapper as each page. The 0 and false
        // are fixed values passed alongside the author and the page list.
        class_9302 content = new class_9302(
            class_9262.method_57137(GUIDE_TITLE),
            GUIDE_AUTHOR,
            0,
            pages,
            false
        );

        class_1799 stack = new class_1799(class_1802.field_8360);
        // A new stack is made on each call, so every player gets a separate book carrying this
        // content.
        stack.method_57379(class_9334.field_49606, content);
        return stack;
    }

    /**
     * Wraps the given character in a style that sets GUIDEBOOK_FONT and the color 0xFFFFFF
     * (white).
     */
    private static class_2561 imageGlyph(String glyph) {
        return class_2561.method_43470(glyph).method_27694(style -> style.method_27704(GUIDEBOOK_FONT).method_36139(0xFFFFFF));
    }
}
