// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Screen
public abstract class class_437 {
    // title
    protected final class_2561 field_22785;
    // client
    protected class_310 field_22787;
    // width, height
    public int field_22789;
    public int field_22790;
    // textRenderer
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    // What the screen holds, in the order it was added; the host clicks buttons by index.
    // getTitle
    public class_2561 method_25440() {
        return field_22785;
    }

    public List<class_364> children() {
        return children;
    }

    // init: sizes the screen to the window and builds its widgets anew
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.textRenderer;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    // init
    protected void method_25426() {
    }

    // addDrawableChild
    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    // close
    public void method_25419() {
        field_22787.method_1507(null);
    }

    // renderBackground: darkens the world behind the screen
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    // render: draws the widgets
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : children) {
            if (child instanceof class_4185 button) {
                button.method_25394(context, mouseX, mouseY, delta);
            }
        }
    }

    // shouldPause
    public boolean method_25421() {
        return true;
    }
}
