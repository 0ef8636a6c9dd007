// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

// ClientWorld: shows one server world. Its blocks and time are read from it; its entities are
// client copies made by the same entity types, which take the server entities' state each tick
// (the game's entity tracking packets) and then tick on the client.
public class class_638 extends class_1937 {
    private final class_1937 shown;
    private final Map<class_1297, class_1297> copies = new IdentityHashMap<>();

    public class_638(class_1937 shown) {
        super(null, shown.method_27983(), shown.method_31607(), shown.method_31600() - shown.method_31607() + 1, shown::method_8320, true);
        this.shown = shown;
    }

    // The server world this client world shows.
    public class_1937 shown() {
        return shown;
    }

    // getTime: the server's time, which the game sends to clients
    @Override
    public long method_75260() {
        return shown.method_75260();
    }

    // Brings the copies up to date: new server entities get a copy (the server player is shown by
    // the client's own player), gone ones lose theirs.
    public void sync(class_1657 serverPlayer, class_746 player) {
        for (class_1297 entity : shown.entities()) {
            class_1297 copy = entity == serverPlayer ? player : copies.get(entity);
            // The game makes client copies with the LOAD reason; the factories here take none.
            if (copy == null && (copy = entity.method_5864().method_5883(this, null)) == null) {
                continue;
            }
            if (copies.put(entity, copy) == null) {
                // A new copy starts where its entity is, so its first frame does not blend from 0.
                copy.method_5808(entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_36455());
                entities().add(copy);
            }
            copy.syncFrom(entity);
        }
        for (Iterator<Map.Entry<class_1297, class_1297>> it = copies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<class_1297, class_1297> entry = it.next();
            if (entry.getKey().method_31481() || entry.getKey().method_73183() != shown) {
                entities().remove(entry.getValue());
                it.remove();
            }
        }
    }
}
