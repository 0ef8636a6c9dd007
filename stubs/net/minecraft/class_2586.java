// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// BlockEntity: data kept with a placed block
public class class_2586 {
    private final class_2338 pos;
    private final class_2680 state;

    public class_2586(class_2338 pos, class_2680 state) {
        this.pos = pos.method_10062();
        this.state = state;
    }

    // Host hook: the world calls this when a block state is placed; the block entity it needs, or null.
    public static class_2586 create(class_2338 pos, class_2680 state) {
        return state.method_27852(class_2246.field_10034) ? new class_2621(pos, state) : null;
    }

    // markDirty: nothing is saved to disk here
    public void method_5431() {
    }

    public class_2338 pos() {
        return pos;
    }

    public class_2680 state() {
        return state;
    }
}
