// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// TeleportTarget: where an entity goes, and what is done once it is there
public record class_5454(class_3218 world, class_243 position, class_243 velocity, float yaw, float pitch, class_5454.class_9823 postTeleportTransition) {
    // SEND_TRAVEL_THROUGH_PORTAL_PACKET: a packet to the player's client; the stand-in's client reads the server directly
    public static final class_5454.class_9823 field_52246 = entity -> { };
    // ADD_PORTAL_CHUNK_TICKET: keeps chunks loaded; the stand-in's worlds are always loaded
    public static final class_5454.class_9823 field_52247 = entity -> { };

    // PostDimensionTransition
    @FunctionalInterface
    public interface class_9823 {
        void onTransition(class_1297 entity);

        default class_9823 then(class_9823 next) {
            return entity -> {
                onTransition(entity);
                next.onTransition(entity);
            };
        }
    }
}
