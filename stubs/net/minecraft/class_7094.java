// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.function.Consumer;

// AnimationState: the age at which an animation started, or STOPPED.
public class class_7094 {
    // STOPPED
    private static final int field_37417 = Integer.MIN_VALUE;
    // startTick
    private int field_52433 = field_37417;

    // start
    public void method_41322(int age) {
        field_52433 = age;
    }

    // startIfNotRunning
    public void method_41324(int age) {
        if (!method_41327()) {
            method_41322(age);
        }
    }

    // stop
    public void method_41325() {
        field_52433 = field_37417;
    }

    // isRunning
    public boolean method_41327() {
        return field_52433 != field_37417;
    }

    // run
    public void method_41323(Consumer<class_7094> action) {
        if (method_41327()) {
            action.accept(this);
        }
    }

    // getTimeInMilliseconds: a tick is 50 ms
    public long method_61400(float age) {
        return (long) ((age - field_52433) * 50.0F);
    }
}
