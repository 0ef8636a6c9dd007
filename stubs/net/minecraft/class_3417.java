// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// SoundEvents: the sounds the mod plays; which vanilla sound each is does not matter to the code
public class class_3417 {
    public static final class_3414 field_14550 = new class_3414("field_14550");
    public static final class_3414 field_14671 = new class_3414("field_14671");
    public static final class_3414 field_14703 = new class_3414("field_14703");
    public static final class_3414 field_14709 = new class_3414("field_14709");
    public static final class_3414 field_14716 = new class_3414("field_14716");
    public static final class_3414 field_14792 = new class_3414("field_14792");
    public static final class_3414 field_14865 = new class_3414("field_14865");
    public static final class_3414 field_14879 = new class_3414("field_14879");
    public static final class_3414 field_14891 = new class_3414("field_14891");
    public static final class_3414 field_14934 = new class_3414("field_14934");
    public static final class_3414 field_14956 = new class_3414("field_14956");
    public static final class_3414 field_14981 = new class_3414("field_14981");
    public static final class_3414 field_15013 = new class_3414("field_15013");
    public static final class_3414 field_15145 = new class_3414("field_15145");
    public static final class_3414 field_15155 = new class_3414("field_15155");
    public static final class_3414 field_15231 = new class_3414("field_15231");
    public static final class_3414 field_19199 = new class_3414("field_19199");
    public static final class_3414 field_38830 = new class_3414("field_38830");
}
