// Stand-in of the Bukkit API (not a Minecraft server): the entity types the plug-in names.
package org.bukkit.entity;

public enum EntityType {
    ENDER_DRAGON, WITHER, ELDER_GUARDIAN
}
