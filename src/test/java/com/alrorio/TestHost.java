package com.alrorio;

import net.fabricmc.loader.ExampleHost;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

// The one example host of the test run (booted as the README's start does), and the player put
// back to a known state in the overworld, each test in its own area so their effects do not meet.
final class TestHost {
    static final ExampleHost HOST = ExampleHost.get();

    private TestHost() {
    }

    // The player, in the overworld on the flat ground at (x, 64, z), looking along +X and level,
    // full health, empty inventory, not sneaking nor creative; what was printed so far is dropped.
    static ExampleHost at(int x, int z) {
        if (!HOST.world().method_27983().equals(net.minecraft.class_1937.field_25179)) {
            HOST.run("/voidrealm");
        }
        HOST.run("tp " + (x + 0.5) + " 64 " + (z + 0.5) + " -90 0");
        HOST.run("sneak off");
        HOST.player.setCreative(false);
        HOST.player.method_6033(HOST.player.method_6063());
        class_1661 inventory = HOST.player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            inventory.method_5447(slot, class_1799.field_8037);
        }
        HOST.client.method_1507(null);
        HOST.takeOutput();
        return HOST;
    }
}
