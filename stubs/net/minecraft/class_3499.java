// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// StructureTemplate: a size and the blocks read from a structure file (positions relative to its corner)
public class class_3499 {
    private final class_2382 size;
    private final List<BlockInfo> blocks;

    public record BlockInfo(class_2338 pos, class_2680 state, class_2487 nbt) {
    }

    // the blank template
    public class_3499() {
        this(new class_2382(0, 0, 0), List.of());
    }

    private class_3499(class_2382 size, List<BlockInfo> blocks) {
        this.size = size;
        this.blocks = blocks;
    }

    public class_2382 method_15160() {
        return size;
    }

    public List<BlockInfo> blocks() {
        return blocks;
    }

    // Reads the structure file format: size, a palette of block states and blocks that index it.
    public static class_3499 fromNbt(class_2487 nbt) {
        List<?> palette = nbt.getList("palette");
        if (palette.isEmpty() && !nbt.getList("palettes").isEmpty()) {
            palette = (List<?>) nbt.getList("palettes").get(0);
        }
        List<class_2680> states = new ArrayList<>();
        for (Object entry : palette) {
            states.add(state((class_2487) entry));
        }
        List<BlockInfo> blocks = new ArrayList<>();
        for (Object entry : nbt.getList("blocks")) {
            class_2487 block = (class_2487) entry;
            class_2680 state = states.get(block.getInt("state"));
            if (state != null) {
                blocks.add(new BlockInfo(pos(block.getList("pos")), state, block.getCompound("nbt")));
            }
        }
        class_2338 size = pos(nbt.getList("size"));
        return new class_3499(size, blocks);
    }

    private static class_2338 pos(List<?> xyz) {
        return xyz.size() < 3 ? class_2338.field_10980
                : new class_2338(((Number) xyz.get(0)).intValue(), ((Number) xyz.get(1)).intValue(), ((Number) xyz.get(2)).intValue());
    }

    // A palette entry's block (null when no such block is registered) in its default state: the stand-in's
    // properties have no serialized value names to read "Properties" by.
    private static class_2680 state(class_2487 entry) {
        class_2248 block = class_7923.field_41175.get(class_2960.method_60654(entry.getString("Name")));
        return block == null ? null : block.method_9564();
    }

    // Where a template position lands when the template's corner is at pos, turned around the pivot.
    public static class_2338 transform(class_3492 data, class_2338 pos, class_2382 local) {
        class_2338 pivot = data.position();
        int[] xz = data.method_15113().rotate(local.method_10263() - pivot.method_10263(), local.method_10260() - pivot.method_10260());
        return new class_2338(pos.method_10263() + pivot.method_10263() + xz[0], pos.method_10264() + local.method_10264(),
                pos.method_10260() + pivot.method_10260() + xz[1]);
    }

    public class_3341 boundingBox(class_3492 data, class_2338 pos) {
        class_2338 a = transform(data, pos, class_2338.field_10980);
        class_2338 b = transform(data, pos, new class_2382(size.method_10263() - 1, size.method_10264() - 1, size.method_10260() - 1));
        return new class_3341(a.method_10263(), a.method_10264(), a.method_10260(), b.method_10263(), b.method_10264(), b.method_10260());
    }

    // Places the blocks that land inside box; a container keeps the loot table written in its data.
    public void place(class_5425 world, class_2338 pos, class_3492 data, class_3341 box) {
        for (BlockInfo info : blocks) {
            class_2338 target = transform(data, pos, info.pos());
            if (!box.method_14662(target)) {
                continue;
            }
            world.method_8652(target, info.state(), 2);
            if (world.method_8321(target) instanceof class_2621 lootable && !info.nbt().getString("LootTable").isEmpty()) {
                lootable.method_11285(class_5321.method_29179(class_7924.field_50079, class_2960.method_60654(info.nbt().getString("LootTable"))));
                lootable.method_54866(info.nbt().get("LootTableSeed") instanceof Long seed ? seed : 0L);
            }
        }
    }
}
