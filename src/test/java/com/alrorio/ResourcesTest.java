/*
 * Collects text and frame output from the host's commands and checks it for translation keys that
 * were never resolved and for the texture ids the renderers ask for. It also checks that the
 * server built the void realm's world. Host output is plain text, so every check is a substring or
 * regex search over it.
 */
package com.alrorio;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrorio.world.VoidRealmManager;
import java.util.regex.Pattern;
import net.fabricmc.loader.ExampleHost;
import org.junit.jupiter.api.Test;

// The shipped resources the running jobs read: English strings, textures, the void realm's world.
class ResourcesTest {
    // A translation key shown as itself is one the language file lacks.
    private static final Pattern RAW_KEY = Pattern.compile("\\b(message|tooltip|screen|ability|item|block|entity|itemGroup|key)\\.alrorio\\.");

    @Test
    void everyKeyTheJobsSendHasAnEnglishString() {
        // Output is appended in order: the tooltip plain and then while sneaking, a sneak-use that
        // cycles the ability, then the ability screen opened through its key binding, drawn, and
        // clicked at entry 0.
        ExampleHost host = TestHost.at(7000, 0);
        StringBuilder shown = new StringBuilder(host.run("give alrorio:orbital_blade"));
        shown.append(host.run("tooltip")).append(host.run("sneak on")).append(host.run("tooltip")).append(host.run("use"));
        shown.append(host.run("sneak off")).append(host.run("key key.alrorio.ability_screen")).append(host.run("frame")).append(host.run("click 0"));
        // Removing the guide tag and calling the join callback directly makes it give the book
        // again, so the join's chat text is checked too. The sender lambda ignores any payload.
        host.player.method_5752().remove("alrorio.received_guide.v8");
        net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(host.player.field_13987, payload -> {
        }, host.server);
        // As join() in StaffTest also relies on, the callback's messages show up in the next
        // command's output, so look is run after it.
        shown.append(host.run("look"));
        assertTrue(shown.toString().contains("You received the Orbital Staff Guide."), shown.toString());
        // The whole StringBuilder is searched, and it is printed as the failure message so the raw
        // key can be seen.
        assertFalse(RAW_KEY.matcher(shown).find(), shown.toString());
    }

    @Test
    void everyModTextureTheRenderersAndHudAskForIsPresent() {
        ExampleHost host = TestHost.at(7100, 0);
        // The dragon and the crawler are summoned close to the player so both are drawn. The tick
        // before frame lets their renderers and the boss bar appear in that frame's texture list.
        host.run("summon alrorio:void_dragon 7110 70 0");
        host.run("summon alrorio:void_crawler 7104 64 0");
        String frame = host.run("tick") + host.run("frame");
        // Removes every entity except the player, so these mobs do not stay behind in the shared
        // world for later tests.
        host.world().entities().stream().filter(entity -> entity != host.player).forEach(entity -> entity.method_31472());
        assertTrue(frame.contains("alrorio:textures/entity/void-dragon.png"), frame);
        assertTrue(frame.contains("alrorio:textures/entity/void_crawler.png"), frame);
        assertTrue(frame.contains("alrorio:textures/gui/void_dragon_bossbar.png"), frame);
        assertFalse(frame.contains("missing texture"), frame);
    }

    @Test
    void theVoidRealmWorldComesFromItsDimensionFile() {
        // The server returns a world for VOID_REALM_WORLD_KEY only if the realm's dimension was
        // loaded. A null here fails the test.
        assertNotNull(TestHost.HOST.server.method_3847(VoidRealmManager.VOID_REALM_WORLD_KEY));
    }
}
