/*
 * A block type that passes its settings to class_2328 and adds nothing else.
 */
package com.alrorio.block;

import net.minecraft.class_2328;
import net.minecraft.class_4970;

public class VoidEggBlock extends class_2328 {
    public VoidEggBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
