// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// LivingEntityRenderer: one model, turned to the body yaw, tipped over while dying. Toward the
// base renderer it takes any entity and state (the untyped overloads) and casts them to its own
// types, which hold because a renderer is only given its own entity type and its own states.
public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>> extends class_897<class_1297, class_10017> {
    // model
    protected M field_4737;

    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    @Override
    public abstract S method_55269();

    // getTexture
    public abstract class_2960 method_3885(S state);

    // getLyingPositionRotationDegrees: how far a dead body tips over
    protected float method_3919() {
        return 90.0F;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void method_62354(class_1297 entity, class_10017 state, float tickDelta) {
        method_62355((T) entity, (S) state, tickDelta);
    }

    // updateRenderState (typed)
    public void method_62355(T entity, S state, float tickDelta) {
        super.method_62354(entity, state, tickDelta);
        state.field_53446 = entity.method_36454();
        state.field_53449 = entity.field_6213 > 0 ? entity.field_6213 + tickDelta : 0.0F;
        state.field_53460 = entity.field_6235 > 0;
    }

    // getShadowRadius (typed)
    protected float method_55832(S state) {
        return super.method_55831(state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void method_3936(class_10017 renderState, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        S state = (S) renderState;
        matrices.method_22903();
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F - state.field_53446));
        if (state.field_53449 > 0.0F) {
            // The body falls over within the first second of dying.
            float fall = Math.min(1.0F, (float) Math.sqrt((state.field_53449 - 1.0F) / 20.0F * 1.6F));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(fall * method_3919()));
        }
        // Model space has y down and is 1.5 blocks tall to its feet, as the game's models are.
        matrices.method_22905(-1.0F, -1.0F, 1.0F);
        matrices.method_46416(0.0F, -1.501F, 0.0F);
        queue.method_73490(field_4737, state, matrices, class_12249.method_75994(method_3885(state)), state.field_61820,
                class_4608.method_23624(0.0F, state.field_53460), -1, null, state.field_61821, null);
        matrices.method_22909();
        super.method_3936(state, matrices, queue, cameraState);
    }
}
