// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// ServerWorldAccess: the block access a structure piece writes through (the server world implements it)
public interface class_5425 {
    class_2680 method_8320(class_2338 pos);

    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    class_2586 method_8321(class_2338 pos);
}
