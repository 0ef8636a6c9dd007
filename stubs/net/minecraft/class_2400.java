// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// SimpleParticleType
public record class_2400(String kind) implements class_2394 {
}
