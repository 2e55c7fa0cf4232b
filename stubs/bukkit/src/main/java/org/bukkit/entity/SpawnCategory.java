// Stand-in for the server's enum org.bukkit.entity.SpawnCategory.
package org.bukkit.entity;

public enum SpawnCategory {
    MONSTER,
    ANIMAL,
    WATER_ANIMAL,
    WATER_AMBIENT,
    WATER_UNDERGROUND_CREATURE,
    AXOLOTL,
    AMBIENT
}
