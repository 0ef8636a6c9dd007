// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// StructurePiece: one part of a structure, with the box it fills
public abstract class class_3443 {
    protected final class_3773 type;
    protected class_3341 boundingBox;
    protected int chainLength;

    protected class_3443(class_3773 type, int chainLength, class_3341 boundingBox) {
        this.type = type;
        this.chainLength = chainLength;
        this.boundingBox = boundingBox;
    }

    protected class_3443(class_3773 type, class_2487 nbt) {
        this(type, nbt.getInt("GD"), box((int[]) nbt.get("BB")));
    }

    private static class_3341 box(int[] b) {
        return new class_3341(b[0], b[1], b[2], b[3], b[4], b[5]);
    }

    // generate: writes the part of this piece that lies in chunkBox
    public abstract void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
            class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot);

    // writeNbt
    protected abstract void method_14943(class_6625 context, class_2487 nbt);

    // toNbt
    public final class_2487 method_14946(class_6625 context) {
        class_2487 nbt = new class_2487();
        nbt.put("id", class_7923.field_41146.getId(type).toString());
        nbt.put("BB", boundingBox.toArray());
        nbt.put("GD", chainLength);
        method_14943(context, nbt);
        return nbt;
    }

    // getBoundingBox
    public class_3341 method_14935() {
        return boundingBox;
    }

    // Host helper: a saved piece back, by the piece type registered under its "id".
    public static class_3443 fromNbt(class_6625 context, class_2487 nbt) {
        return class_7923.field_41146.get(class_2960.method_60654(nbt.getString("id"))).load(context, nbt);
    }
}
