// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// PlayerEntity: a 36-slot inventory whose selected slot is the main hand, sneaking, creative,
// item cooldowns and the messages it was sent.
public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();
    // Every message sent, in order, for the host to print and clear.
    public final List<Message> messages = new ArrayList<>();
    private boolean creative;

    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    public static class_5132.class_5133 createPlayerAttributes() {
        return class_1309.method_26827()
                .method_26868(class_5134.field_23721, 1.0)
                .method_26868(class_5134.field_23719, 0.1);
    }

    // getInventory
    public class_1661 method_31548() { return inventory; }
    // getItemCooldownManager
    public class_1796 method_7357() { return cooldowns; }
    // isCreative
    public boolean method_68878() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }

    @Override
    public float method_5751() { return 1.62F; }

    // sendMessage: in chat, or over the hotbar when overlay
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(new Message(message, overlay));
    }

    // giveItemStack
    public boolean method_7270(class_1799 stack) {
        return inventory.method_7394(stack);
    }

    // dropItem: thrown from just below the eyes along the look
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) {
            return null;
        }
        class_1542 item = new class_1542(method_73183(), method_23317(), method_33571().field_1351 - 0.3, method_23321(), stack);
        item.method_18799(method_5828(1.0F).method_1021(0.3));
        method_73183().method_8649(item);
        return item;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.MAINHAND ? inventory.method_7391() : super.method_6118(slot);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.MAINHAND) {
            inventory.method_5447(inventory.field_7545, stack);
        } else {
            super.method_5673(slot, stack);
        }
    }

    // Creative players take only what reaches past invulnerability.
    @Override
    public boolean method_5679(class_3218 world, class_1282 source) {
        return creative && !source.bypassesInvulnerability();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.method_7903();
    }

    // A dead player stays in its world until it respawns.
    @Override
    protected void method_6108() {
        field_6213 = Math.min(field_6213 + 1, 20);
    }

    public record Message(class_2561 text, boolean overlay) {
    }
}
