// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// ComponentType
public record class_9331<T>(String name) {
    @Override
    public String toString() {
        return name;
    }
}
