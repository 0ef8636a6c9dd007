// Stand-in for Fabric API: a plain replacement written for this mod's calls.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    // The client connected for each player: it takes the decoded server-to-client payloads.
    private static final Map<class_3222, Consumer<class_8710>> CLIENTS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /**
     * Unlike Fabric API, which sends over the player's connection, the payload is encoded, decoded
     * and given to the consumer from connect; with none connected it is dropped silently.
     */
    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.transfer(PayloadTypeRegistry.playS2C(), payload);
        Consumer<class_8710> client = CLIENTS.get(player);
        if (client != null) {
            client.accept(received);
        }
    }

    public static void connect(class_3222 player, Consumer<class_8710> client) {
        CLIENTS.put(player, client);
    }

    // A payload the player's client sent: decoded here and handed to the receiver of its type.
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 player, T payload) {
        T received = PayloadTypeRegistry.transfer(PayloadTypeRegistry.playC2S(), payload);
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler != null) {
            handler.receive(received, new Context() {
                public MinecraftServer server() { return player.method_73183().method_8503(); }
                public class_3222 player() { return player; }
            });
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Fabric API's Context also offers responseSender().
     */
    public interface Context {
        MinecraftServer server();

        class_3222 player();
    }
}
