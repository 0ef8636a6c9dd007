// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package com.mojang.blaze3d.pipeline;

// How the GUI draws a textured quad; only its name is kept.
public record RenderPipeline(String name) {
}
