/*
 * Extends class_10015 with the dragon's four animation states and its phase. VoidDragonRenderer
 * copies these in from the entity every frame.
 */
package com.alrorio.client;

import net.minecraft.class_10015;
import net.minecraft.class_7094;

public class VoidDragonRenderState extends class_10015 {
    public class_7094 flyingAnimationState;
    public class_7094 ruptureAnimationState;
    public class_7094 meteorAnimationState;
    public class_7094 sentenceAnimationState;
    public int phase = 1;
}
