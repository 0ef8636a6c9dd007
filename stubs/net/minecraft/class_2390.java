// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// DustParticleEffect: a coloured dust of a given scale
public record class_2390(int color, float scale) implements class_2394 {
    @Override
    public String kind() {
        return "dust";
    }
}
