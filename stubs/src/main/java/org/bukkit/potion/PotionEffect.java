// Stand-in of the Bukkit API (not a Minecraft server): an effect with its ticks left.
package org.bukkit.potion;

import java.util.Objects;

public class PotionEffect {

    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    /** Effects of the same type, ticks left and amplifier are equal. */
    @Override
    public boolean equals(Object other) {
        return other instanceof PotionEffect effect && effect.type == type && effect.duration == duration && effect.amplifier == amplifier;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, duration, amplifier);
    }
}
