// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// EntityModelLayer: the id of a baked model and which of its layers.
public record class_5601(class_2960 comp_2995, String comp_2996) {
    @Override
    public String toString() {
        return comp_2995 + "#" + comp_2996;
    }
}
