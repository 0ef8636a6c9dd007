// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.function.Function;

// SimpleStructurePiece: a piece that places one template
public abstract class class_3470 extends class_3443 {
    protected final String field_31664;
    protected class_3499 field_15433;
    protected class_3492 field_15434;
    protected class_2338 field_15432;

    public class_3470(class_3773 type, int length, class_3485 manager, class_2960 id, String template,
            class_3492 placementData, class_2338 pos) {
        super(type, length, manager.method_15091(id).boundingBox(placementData, pos));
        this.field_31664 = template;
        this.field_15433 = manager.method_15091(id);
        this.field_15434 = placementData;
        this.field_15432 = pos;
    }

    public class_3470(class_3773 type, class_2487 nbt, class_3485 manager, Function<class_2960, class_3492> placementData) {
        super(type, nbt);
        this.field_31664 = nbt.getString("Template");
        class_2960 id = class_2960.method_60654(field_31664);
        this.field_15433 = manager.method_15091(id);
        this.field_15434 = placementData.apply(id);
        this.field_15432 = new class_2338(nbt.getInt("TPX"), nbt.getInt("TPY"), nbt.getInt("TPZ"));
    }

    @Override
    protected void method_14943(class_6625 context, class_2487 nbt) {
        nbt.put("TPX", field_15432.method_10263());
        nbt.put("TPY", field_15432.method_10264());
        nbt.put("TPZ", field_15432.method_10260());
        nbt.put("Template", field_31664);
    }

    @Override
    public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
            class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {
        // Unlike the game, which reads data markers only from structure blocks, this stub checks
        // the mode in every template block's data, and it places without the random, the structure
        // accessor or the chunk generator.
        field_15433.place(world, field_15432, field_15434, chunkBox);
        // Data markers: template blocks whose data has mode DATA hand their text to the piece.
        for (class_3499.BlockInfo info : field_15433.blocks()) {
            class_2338 pos = class_3499.transform(field_15434, field_15432, info.pos());
            if ("DATA".equals(info.nbt().getString("mode")) && chunkBox.method_14662(pos)) {
                method_15026(info.nbt().getString("metadata"), pos, world, random, chunkBox);
            }
        }
    }

    // handleMetadata
    protected abstract void method_15026(String metadata, class_2338 pos, class_5425 world, class_5819 random, class_3341 boundingBox);
}
