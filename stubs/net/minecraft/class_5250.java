// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

// MutableText: a literal or a translation key with arguments, a style and appended siblings
public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        style = style.withFormatting(formatting);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public class_2583 method_10866() {
        return style;
    }

    public String key() {
        return key;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(literal != null ? literal : format());
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    private String format() {
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof class_2561 text ? text.getString() : String.valueOf(args[i]);
        }
        String pattern = class_2561.translate(key);
        try {
            return String.format(pattern, shown);
        } catch (java.util.IllegalFormatException e) {
            return pattern;
        }
    }

    @Override
    public String toString() {
        // This stub gives the plain string, unlike the game, where toString shows the content,
        // siblings and style in a debug form.
        return getString();
    }
}
