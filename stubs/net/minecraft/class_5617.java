// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

// EntityRendererFactory
@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 context);

    // Context
    class class_5618 {
        // getPart: bakes the layer from the model data registered for it; layers of the game have
        // no model data here and give an empty part.
        public class_630 method_32167(class_5601 layer) {
            EntityModelLayerRegistry.TexturedModelDataProvider provider = EntityModelLayerRegistry.providers().get(layer);
            return provider == null ? new class_630(List.of(), Map.of()) : provider.createModelData().method_32109();
        }
    }
}
