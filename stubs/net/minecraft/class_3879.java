// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.joml.Vector3f;

// Model: a root part with its parts found by name, posed from a render state.
public abstract class class_3879<S> {
    // ANIMATION_VEC: scratch vector shared by animations, as in the game
    private static final Vector3f field_52922 = new Vector3f();
    // root
    protected final class_630 field_54014;
    // parts
    private final List<class_630> field_54013;
    private final Map<String, class_630> byName = new HashMap<>();

    protected class_3879(class_630 root) {
        this.field_54014 = root;
        this.field_54013 = root.method_32088().toList();
        index(root);
    }

    private void index(class_630 part) {
        part.children.forEach((name, child) -> {
            byName.put(name, child);
            index(child);
        });
    }

    // setAngles: the base puts every part back to its baked pose
    public void method_2819(S state) {
        method_63514();
    }

    // getRootPart
    public final class_630 method_63512() {
        return field_54014;
    }

    // getPart
    public final Optional<class_630> method_62104(String name) {
        return Optional.ofNullable(byName.get(name));
    }

    // resetTransforms
    public final void method_63514() {
        field_54013.forEach(class_630::method_41923);
    }

    // animate: plays the animation if the state runs, at the time since it started
    public void method_62098(class_7094 state, class_7184 animation, float age) {
        state.method_41323(s -> class_7187.method_41827(this, animation, s.method_61400(age), 1.0F, field_52922));
    }
}
