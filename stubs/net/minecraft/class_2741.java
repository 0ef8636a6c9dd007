// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.List;

// Properties: the horizontal axis a portal lies along
public class class_2741 {
    public static final class_2754<class_2350.class_2351> field_12496 =
            new class_2754<>("axis", List.of(class_2350.class_2351.field_11048, class_2350.class_2351.field_11051));
}
