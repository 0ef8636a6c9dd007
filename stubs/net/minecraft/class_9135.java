// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// PacketCodecs
public interface class_9135 {
    class_9139<class_2540, Integer> field_49675 = class_9139.method_56438(class_2540::writeInt, class_2540::readInt);
    class_9139<class_2540, Long> field_54505 = class_9139.method_56438(class_2540::writeLong, class_2540::readLong);
}
