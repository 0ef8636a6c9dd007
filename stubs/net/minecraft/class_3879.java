// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.List;

// Model: a root part with its parts, posed from a render state.
public abstract class class_3879<S> {
    // root
    protected final class_630 field_54014;
    // parts
    private final List<class_630> field_54013;

    protected class_3879(class_630 root) {
        this.field_54014 = root;
        this.field_54013 = root.method_32088().toList();
    }

    // setAngles: the base puts every part back to its baked pose
    public void method_2819(S state) {
        method_63514();
    }

    // getRootPart
    public final class_630 method_63512() {
        return field_54014;
    }

    // resetTransforms
    public final void method_63514() {
        field_54013.forEach(class_630::method_41923);
    }
}
