// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

// ServerCommandSource: who runs a command (a player, or the server itself), and what it was told
public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    public final List<class_2561> errors = new ArrayList<>();

    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public class_3222 method_44023() {
        return player;
    }

    public void method_9213(class_2561 message) {
        errors.add(message);
    }
}
