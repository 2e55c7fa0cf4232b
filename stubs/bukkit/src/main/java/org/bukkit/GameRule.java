// Stand-in for the server's class org.bukkit.GameRule.
package org.bukkit;

public final class GameRule<T> {
    /**
     * Only this one rule exists here.
     */
    public static final GameRule<Integer> RANDOM_TICK_SPEED = new GameRule<>("randomTickSpeed");

    private final String name;

    private GameRule(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
