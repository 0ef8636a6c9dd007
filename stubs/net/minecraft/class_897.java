// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// EntityRenderer: fills a render state from its entity, then submits what to draw for it.
public abstract class class_897<T extends class_1297, S extends class_10017> {
    // Everything is drawn at full light: packed block light 15 and sky light 15.
    private static final int FULL_LIGHT = 0xF000F0;
    // shadowRadius
    protected float field_4673;

    protected class_897(class_5617.class_5618 context) {
    }

    // createRenderState
    public abstract S method_55269();

    // updateRenderState
    public void method_62354(T entity, S state, float tickDelta) {
        // Between where the entity was at the start of its last tick and where it is now.
        state.field_53325 = entity.lastX + (entity.method_23317() - entity.lastX) * tickDelta;
        state.field_53326 = entity.lastY + (entity.method_23318() - entity.lastY) * tickDelta;
        state.field_53327 = entity.lastZ + (entity.method_23321() - entity.lastZ) * tickDelta;
        state.field_53328 = entity.field_6012 + tickDelta;
        state.field_61820 = FULL_LIGHT;
        state.field_61821 = 0;
    }

    // render: the base draws nothing of its own (no name tags here)
    public void method_3936(S state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
    }

    // getShadowRadius
    protected float method_55831(S state) {
        return field_4673;
    }

    // canBeCulled (no frustum here: every entity is drawn)
    protected boolean method_62406(T entity) {
        return true;
    }

    // The host's part of the entity render dispatcher for one entity: state, then render at the
    // entity's position relative to the camera. Returns the shadow radius for the frame report.
    @SuppressWarnings("unchecked")
    public float renderEntity(class_1297 entity, float tickDelta, class_243 camera, class_4587 matrices, class_11659 queue) {
        S state = method_55269();
        method_62354((T) entity, state, tickDelta);
        matrices.method_22903();
        matrices.method_22904(state.field_53325 - camera.field_1352, state.field_53326 - camera.field_1351, state.field_53327 - camera.field_1350);
        method_3936(state, matrices, queue, new class_12075());
        matrices.method_22909();
        return method_55831(state);
    }
}
