// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// FlightMoveControl: flies straight to the target, height included, at its FLYING_SPEED
public class class_1331 extends class_1335 {
    public class_1331(class_1308 mob, int maxPitchChange, boolean noGravity) {
        super(mob);
    }

    @Override
    protected boolean flies() { return true; }

    @Override
    protected class_6880<class_1320> speedAttribute() { return class_5134.field_23720; }
}
