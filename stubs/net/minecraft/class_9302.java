// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.List;

// WrittenBookContentComponent
public record class_9302(class_9262<String> title, String author, int generation, List<class_9262<class_2561>> pages, boolean resolved) {
    @Override
    public String toString() {
        return "\"" + title.raw() + "\" by " + author + ", " + pages.size() + " pages";
    }
}
