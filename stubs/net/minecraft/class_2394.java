// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// ParticleEffect
public interface class_2394 {
    // The kind of particle, as the host counts them.
    String kind();
}
