// Stand-in for Minecraft 1.21.11 (intermediary names): a plain replacement written for this mod's calls, not the game.
package net.minecraft;

// TintedParticleEffect: a particle type drawn with a tint
public record class_11978(class_2400 type, float tint) implements class_2394 {
    public static class_11978 method_74410(class_2400 type, float tint) {
        return new class_11978(type, tint);
    }

    @Override
    public String kind() {
        return type.kind();
    }
}
