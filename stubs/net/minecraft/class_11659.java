// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.joml.Matrix4f;

// OrderedRenderCommandQueue: records what a frame submits. Models are posed (setAngles with the
// state, as the game does before drawing) and recorded with their pose matrix; custom geometry
// runs at once into a vertex consumer that counts vertices per layer
// and keeps their highest alpha. Nothing is rasterised.
public class class_11659 {
    // A submitted model: 24 vertices per visible box (4 per face) are counted for its layer; the
    // render state it was posed with is kept.
    public record ModelCommand(class_3879<?> model, Object state, class_1921 layer, int order, int cuboids, int tint, Matrix4f pose) {
    }

    private final int order;
    private final List<ModelCommand> models;
    private final Map<class_1921, Integer> vertices;
    private final Map<class_1921, Integer> alphas;

    public class_11659() {
        this(0, new ArrayList<>(), new LinkedHashMap<>(), new LinkedHashMap<>());
    }

    private class_11659(int order, List<ModelCommand> models, Map<class_1921, Integer> vertices, Map<class_1921, Integer> alphas) {
        this.order = order;
        this.models = models;
        this.vertices = vertices;
        this.alphas = alphas;
    }

    public List<ModelCommand> models() {
        return models;
    }

    // Vertices drawn per layer, in the order layers were first used.
    public Map<class_1921, Integer> vertices() {
        return vertices;
    }

    // The highest alpha (0..255) of the vertex colours custom geometry gave per layer, as it fades.
    public Map<class_1921, Integer> alphas() {
        return alphas;
    }

    // getBatchingQueue: same records, later orders draw over earlier ones in the game
    public class_11659 method_73529(int order) {
        return new class_11659(order, models, vertices, alphas);
    }

    // submitModel; sprite and crumbling overlay are the game's Sprite and crumbling command, which
    // the mod always passes as null.
    public <S> void method_73490(class_3879<? super S> model, S state, class_4587 matrices, class_1921 layer,
            int light, int overlay, int tint, Object sprite, int outlineColor, Object crumbling) {
        model.method_2819(state);
        int cuboids = model.method_63512().visibleCuboids();
        models.add(new ModelCommand(model, state, layer, order, cuboids, tint, new Matrix4f(matrices.method_23760().method_23761())));
        vertices.merge(layer, cuboids * 24, Integer::sum);
    }

    // submitModel without tint or sprite
    public <S> void method_73489(class_3879<? super S> model, S state, class_4587 matrices, class_1921 layer,
            int light, int overlay, int outlineColor, Object crumbling) {
        method_73490(model, state, matrices, layer, light, overlay, -1, null, outlineColor, crumbling);
    }

    // submitCustom
    public void method_73483(class_4587 matrices, class_1921 layer, BiConsumer<class_4587.class_4665, class_4588> custom) {
        vertices.putIfAbsent(layer, 0);
        custom.accept(matrices.method_23760().method_56822(), new class_4588() {
            @Override
            public class_4588 method_22912(float x, float y, float z) {
                vertices.merge(layer, 1, Integer::sum);
                return this;
            }

            @Override
            public class_4588 method_39415(int argb) {
                alphas.merge(layer, argb >>> 24, Math::max);
                return this;
            }
        });
    }
}
