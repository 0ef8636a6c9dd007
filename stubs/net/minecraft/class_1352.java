// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.EnumSet;

// Goal: what a mob does while it can; the controls say which parts of the mob it uses
public abstract class class_1352 {
    private EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    // canStart
    public abstract boolean method_6264();

    // shouldContinue
    public boolean method_6266() { return method_6264(); }

    // start
    public void method_6269() {
    }

    // stop
    public void method_6270() {
    }

    // tick
    public void method_6268() {
    }

    // setControls
    public void method_6265(EnumSet<class_4134> controls) { this.controls = EnumSet.copyOf(controls); }
    // getControls
    public EnumSet<class_4134> method_6271() { return controls; }

    // Control
    public enum class_4134 {
        // MOVE
        field_18405,
        // LOOK
        field_18406,
        JUMP,
        TARGET
    }
}
