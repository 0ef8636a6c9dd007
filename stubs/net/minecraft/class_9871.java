// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.Arrays;

// EnderDragonFrameTracker: the last 64 ticks of y and yaw, newest at index.
public class class_9871 {
    private final class_9872[] frames = new class_9872[64];
    private int index = -1;

    public class_9871() {
        Arrays.fill(frames, new class_9872(0.0, 0.0F));
    }

    // tick: the first tick fills the history so no old zeros tilt the model
    public void method_61483(double y, float yaw) {
        class_9872 frame = new class_9872(y, yaw);
        if (index < 0) {
            Arrays.fill(frames, frame);
        }
        index = (index + 1) & 63;
        frames[index] = frame;
    }

    // getFrame
    public class_9872 method_61484(int age) {
        return frames[(index - age) & 63];
    }

    // getLerpedFrame: between the frame age + 1 ticks back and age ticks back
    public class_9872 method_61485(int age, float tickDelta) {
        class_9872 newer = method_61484(age);
        class_9872 older = method_61484(age + 1);
        float yawStep = (float) Math.IEEEremainder(newer.comp_2917() - older.comp_2917(), 360.0);
        return new class_9872(older.comp_2916() + tickDelta * (newer.comp_2916() - older.comp_2916()),
                older.comp_2917() + tickDelta * yawStep);
    }

    // copyFrom
    public void method_61486(class_9871 other) {
        System.arraycopy(other.frames, 0, frames, 0, frames.length);
        index = other.index;
    }

    // Frame: y and yaw
    public record class_9872(double comp_2916, float comp_2917) {
    }
}
