// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// StructurePieceType: loads a saved piece of this type
public interface class_3773 {
    class_3443 load(class_6625 context, class_2487 nbt);

    // ManagerAware
    interface class_6616 extends class_3773 {
        class_3443 load(class_3485 templateManager, class_2487 nbt);

        @Override
        default class_3443 load(class_6625 context, class_2487 nbt) {
            return load(context.templateManager(), nbt);
        }
    }
}
