// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

// DrawContext: records what the GUI draws, in screen coordinates (through its matrix stack).
public class class_332 {
    // One drawn thing: kind is blit, fill or text; texture or text as it applies.
    public record Drawn(String kind, class_2960 texture, String text, float x1, float y1, float x2, float y2, int color) {
        @Override
        public String toString() {
            String what = texture != null ? " " + texture : text != null ? " \"" + text + "\"" : "";
            return String.format("%s%s (%.1f, %.1f)-(%.1f, %.1f) #%08X", kind, what, x1, y1, x2, y2, color);
        }
    }

    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final List<Drawn> drawn = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public List<Drawn> drawn() {
        return drawn;
    }

    // getMatrices
    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    // getScaledWindowWidth
    public int method_51421() {
        return width;
    }

    // drawTexture: the w x h region at (u, v) of a texture of the given size, drawn at (x, y)
    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v,
            int width, int height, int textureWidth, int textureHeight) {
        record("blit", texture, null, x, y, x + width, y + height, -1);
    }

    // fill
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill", null, null, x1, y1, x2, y2, color);
    }

    // drawCenteredTextWithShadow: recorded at its centre x, as no font measures it here
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        record("text", null, text.getString(), centerX, y, centerX, y, color);
    }

    private void record(String kind, class_2960 texture, String text, float x1, float y1, float x2, float y2, int color) {
        Vector2f from = matrices.transformPosition(x1, y1, new Vector2f());
        Vector2f to = matrices.transformPosition(x2, y2, new Vector2f());
        drawn.add(new Drawn(kind, texture, text, from.x, from.y, to.x, to.y, color));
    }
}
