// Stand-in of the Bukkit API (not a Minecraft server).
package org.bukkit.entity;

public class Entity {

    private final EntityType type;

    public Entity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }
}
