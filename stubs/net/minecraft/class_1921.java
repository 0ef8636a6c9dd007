// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// RenderLayer: how geometry is drawn, by name, and the texture it samples (null for untextured
// layers). Equal layers count as one when the frame tallies what was drawn.
public record class_1921(String name, class_2960 texture) {
    @Override
    public String toString() {
        return texture == null ? name : name + "(" + texture + ")";
    }
}
