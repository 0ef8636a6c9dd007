/*
 * A screen with one button per ability, stacked and centred. Clicking a button calls
 * AlroRioClient.selectAbility with that ability's index and closes the screen. Each frame it draws
 * a title, a subtitle and the name of the ability AlroRioClient currently holds.
 */
package com.alrorio.client;

import com.alrorio.ability.OrbitalAbility;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class OrbitalAbilityScreen extends class_437 {
    private static final class_2561 TITLE = class_2561.method_43471("screen.alrorio.ability.title");
    private static final class_2561 SUBTITLE = class_2561.method_43471("screen.alrorio.ability.subtitle");

    public OrbitalAbilityScreen() {
        super(TITLE);
    }

    @Override
    protected void method_25426() {
        // Width is capped at 280, and on narrower values of field_22789 it leaves 16 on each side.
        int buttonWidth = Math.min(280, this.field_22789 - 32);
        int buttonHeight = 20;
        int spacing = 3;
        // The trailing gap is subtracted so the stack centres exactly. Ten buttons give 10 * 23 -
        // 3 = 227, and y = (field_22790 - 227) / 2.
        int totalHeight = OrbitalAbility.count() * (buttonHeight + spacing) - spacing;
        int x = (this.field_22789 - buttonWidth) / 2;
        int y = (this.field_22790 - totalHeight) / 2;

        for (OrbitalAbility ability : OrbitalAbility.values()) {
            class_2561 abilityName = class_2561.method_43471(ability.translationKey());
            int index = ability.index();
            // Each lambda captures its own index. The row offset also uses index, not loop order,
            // so a button's position follows the constant's index field.
            this.method_37063(class_4185.method_46430(abilityName, button -> {
                AlroRioClient.selectAbility(index);
                this.method_25419();
            }).method_46434(x, y + index * (buttonHeight + spacing), buttonWidth, buttonHeight).method_46431());
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // method_25420 runs before super.method_25394, so whatever super draws lands over it. The
        // three text lines are drawn last.
        this.method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, TITLE, this.field_22789 / 2, 18, 0xFFFFFF);
        context.method_27534(this.field_22793, SUBTITLE, this.field_22789 / 2, 34, 0xB8B8B8);

        // byIndex would fall back to METEOR_LANCE, though selectAbility already keeps the stored
        // index in range.
        OrbitalAbility selectedAbility = OrbitalAbility.byIndex(AlroRioClient.getSelectedAbilityIndex());
        class_2561 current = class_2561.method_43469(
                "screen.alrorio.ability.current",
                class_2561.method_43471(selectedAbility.translationKey())
        );
        context.method_27534(this.field_22793, current, this.field_22789 / 2, this.field_22790 - 24, 0xFFD166);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
