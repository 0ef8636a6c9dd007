// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// TrackedDataHandler: the kind of a tracked value; the values used are immutable, so copies share them
public final class class_2941<T> {
}
