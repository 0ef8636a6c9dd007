// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;

// MinecraftClient: the client of one server player. It shows that player's world (see class_638),
// ticks after the server, and renders frames into records the host prints.
public class class_310 {
    private static class_310 instance;
    // player
    public class_746 field_1724;
    // world
    public class_638 field_1687;
    // gameRenderer
    public final class_757 field_1773 = new class_757();
    // currentScreen
    public class_437 field_1755;
    final class_327 textRenderer = new class_327();
    private final class_1041 window = new class_1041(480, 270);
    private final class_9779 tickCounter = new class_9779();
    private final Map<class_1299<?>, class_897<?, ?>> renderers = new HashMap<>();
    private final class_1657 serverPlayer;
    // What the last frame submitted: its models with their poses, and vertices per layer.
    public class_11659 lastQueue;

    // The host makes the client once its player has joined; from then on it is the instance.
    public class_310(class_1657 serverPlayer) {
        this.serverPlayer = serverPlayer;
        instance = this;
        follow();
    }

    // getInstance
    public static class_310 method_1551() {
        return instance;
    }

    // getWindow
    public class_1041 method_22683() {
        return window;
    }

    // getRenderTickCounter
    public class_9779 method_61966() {
        return tickCounter;
    }

    // setScreen
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    // Runs the task now: everything here runs on one thread, where the game also runs it at once.
    public void execute(Runnable task) {
        task.run();
    }

    // A new world whenever the player is in another one, as the game does on a dimension change.
    private void follow() {
        if (field_1687 == null || field_1687.shown() != serverPlayer.method_73183()) {
            field_1687 = new class_638(serverPlayer.method_73183());
            field_1724 = new class_746(field_1687);
        }
        field_1687.sync(serverPlayer, field_1724);
    }

    // One client tick, after the server's: the copies tick, then take the server's state (so a
    // frame blends from where they were to where the server has them), then the END_CLIENT_TICK
    // listeners run.
    public void tick() {
        // With no world (as after leaving one) only the tick listeners run.
        if (field_1687 != null) {
            field_1687.tickWorld();
            follow();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    // One frame: entities through their renderers, the world render events, the HUD, then the open
    // screen. Returns what was drawn, one line each, then the mod's textures that have no file.
    public List<String> renderFrame(float tickDelta) {
        tickCounter.tickDelta = tickDelta;
        List<String> lines = new ArrayList<>();
        class_11659 queue = new class_11659();
        class_4587 matrices = new class_4587();
        class_4184 camera = field_1773.method_19418();
        camera.pos = field_1724.method_33571();
        for (class_1297 entity : field_1687.entities()) {
            class_897<?, ?> renderer = renderer(entity.method_5864());
            if (renderer != null) {
                float shadow = renderer.renderEntity(entity, tickDelta, camera.pos, matrices, queue);
                lines.add(String.format("entity %s by %s, shadow %.2f", entity, renderer.getClass().getSimpleName(), shadow));
            }
        }
        WorldRenderEvents.BEFORE_TRANSLUCENT.invoker().beforeTranslucent(new WorldRenderContext(matrices, queue));
        class_332 context = new class_332(window.method_4486(), window.method_4502());
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
        if (field_1755 != null) {
            lines.add("screen \"" + field_1755.field_22785.getString() + "\"");
            field_1755.method_25394(context, 0, 0, tickDelta);
        }
        Set<class_2960> textures = new LinkedHashSet<>();
        for (class_11659.ModelCommand model : queue.models()) {
            lines.add("model " + model.layer() + ": " + model.cuboids() + " boxes");
        }
        lastQueue = queue;
        queue.vertices().forEach((layer, count) -> {
            Integer alpha = queue.alphas().get(layer);
            lines.add("layer " + layer + ": " + count + " vertices" + (alpha == null ? "" : ", alpha up to " + alpha));
            textures.add(layer.texture());
        });
        for (class_332.Drawn drawn : context.drawn()) {
            lines.add(drawn.toString());
            textures.add(drawn.texture());
        }
        for (class_2960 texture : textures) {
            if (texture != null && !texture.method_12836().equals("minecraft")
                    && class_310.class.getClassLoader().getResource("assets/" + texture.method_12836() + "/" + texture.method_12832()) == null) {
                lines.add("missing texture " + texture);
            }
        }
        return lines;
    }

    // Renderers are made from their registered factories the first time their type is drawn.
    private class_897<?, ?> renderer(class_1299<?> type) {
        return renderers.computeIfAbsent(type, t -> {
            class_5617<?> factory = EntityRendererRegistry.factories().get(t);
            return factory == null ? null : factory.create(new class_5617.class_5618());
        });
    }
}
