// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

// RenderPipelines
public class class_10799 {
    // GUI_TEXTURED
    public static final RenderPipeline field_56883 = new RenderPipeline("gui_textured");
}
