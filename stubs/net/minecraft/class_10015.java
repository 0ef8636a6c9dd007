// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// EnderDragonEntityRenderState
public class class_10015 extends class_10017 {
    // wingPosition
    public float field_53313;
    // ticksSinceDeath
    public float field_53314;
    // hurt
    public boolean field_53315;
    // crystalBeamPos
    public class_243 field_53316;
    // inLandingOrTakeoffPhase
    public boolean field_53317;
    // sittingOrHovering
    public boolean field_53318;
    // squaredDistanceFromOrigin
    public double field_53319;
    // tickDelta
    public float field_53320;
    // frameTracker
    public final class_9871 field_53321 = new class_9871();

    // getLerpedFrame: the position history the given number of ticks back
    public class_9871.class_9872 method_62611(int age) {
        return field_53321.method_61485(age, field_53320);
    }
}
