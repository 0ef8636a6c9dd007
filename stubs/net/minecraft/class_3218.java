// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

// ServerWorld
public class class_3218 extends class_1937 implements class_5281 {
    public class_3218(MinecraftServer server, class_5321<class_1937> key, int bottomY, int height, Function<class_2338, class_2680> terrain) {
        super(server, key, bottomY, height, terrain, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<class_3222> method_18456() {
        return (List<class_3222>) super.method_18456();
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        return method_18456().stream().filter(predicate).map(player -> (class_3222) player).toList();
    }
}
