// Stand-in for Fabric API: a plain replacement written for this mod's calls.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

/**
 * Only BEFORE_TRANSLUCENT exists here; Fabric's class declares other render stages too.
 */
public final class WorldRenderEvents {
    public static final Event<BeforeTranslucent> BEFORE_TRANSLUCENT = EventFactory.createArrayBacked(BeforeTranslucent.class, listeners -> context -> {
        for (BeforeTranslucent listener : listeners) {
            listener.beforeTranslucent(context);
        }
    });

    @FunctionalInterface
    public interface BeforeTranslucent {
        void beforeTranslucent(WorldRenderContext context);
    }
}
