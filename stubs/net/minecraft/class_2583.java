// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// Style: the font, colour and formatting a text draws with
public record class_2583(class_11719 font, Integer color, class_124 formatting) {
    public static final class_2583 field_24360 = new class_2583(null, null, null);

    public class_2583 method_27704(class_11719 font) {
        return new class_2583(font, color, formatting);
    }

    public class_2583 method_36139(int color) {
        return new class_2583(font, color, formatting);
    }

    public class_2583 withFormatting(class_124 formatting) {
        return new class_2583(font, color, formatting);
    }
}
