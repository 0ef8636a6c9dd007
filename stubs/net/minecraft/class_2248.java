// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;


// Block
public class class_2248 extends class_4970 implements class_1935 {
    private final class_2689<class_2248, class_2680> stateManager;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        stateManager = builder.build(values -> new class_2680(this, values));
        defaultState = stateManager.method_11664();
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return stateManager;
    }

    public float hardness() {
        return settings.hardness;
    }

    public boolean solid() {
        return settings.solid;
    }

    @Override
    public class_1792 method_8389() {
        return class_1792.fromBlock(this);
    }

    /**
     * Prints the bare registry id, or "null" for an unregistered block, where the game prints it
     * wrapped as Block{id}.
     */
    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41175.getId(this));
    }
}
