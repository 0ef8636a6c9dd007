// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Vector3f;

// ModelPart: a baked part; boxes are kept only to count what a model draws.
public final class class_630 {
    // pivotX, pivotY, pivotZ
    public float field_3657;
    public float field_3656;
    public float field_3655;
    // pitch, yaw, roll (radians)
    public float field_3654;
    public float field_3675;
    public float field_3674;
    // xScale, yScale, zScale
    public float field_37938 = 1.0F;
    public float field_37939 = 1.0F;
    public float field_37940 = 1.0F;
    // visible
    public boolean field_3665 = true;
    private final List<class_628> cuboids;
    final Map<String, class_630> children;
    private class_5603 defaultTransform = class_5603.field_27701;

    public class_630(List<class_628> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    // getChild
    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    // setTransform
    public void method_32085(class_5603 t) {
        field_3657 = t.comp_2997();
        field_3656 = t.comp_2998();
        field_3655 = t.comp_2999();
        field_3654 = t.comp_3000();
        field_3675 = t.comp_3001();
        field_3674 = t.comp_3002();
    }

    // setDefaultTransform
    public void method_41918(class_5603 t) {
        defaultTransform = t;
    }

    // resetTransform
    public void method_41923() {
        method_32085(defaultTransform);
        field_37938 = field_37939 = field_37940 = 1.0F;
    }

    // translate (moves the pivot, as animations do)
    public void method_41920(Vector3f v) {
        field_3657 += v.x;
        field_3656 += v.y;
        field_3655 += v.z;
    }

    // rotate
    public void method_41922(Vector3f v) {
        field_3654 += v.x;
        field_3675 += v.y;
        field_3674 += v.z;
    }

    // traverse: this part, then its children depth first
    public Stream<class_630> method_32088() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(class_630::method_32088));
    }

    // The boxes this part and its visible children draw; a hidden part hides its children, as in the game.
    public int visibleCuboids() {
        return field_3665 ? cuboids.size() + children.values().stream().mapToInt(class_630::visibleCuboids).sum() : 0;
    }

    // Cuboid: texture offset, corner and size in model pixels.
    public record class_628(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
    }
}
