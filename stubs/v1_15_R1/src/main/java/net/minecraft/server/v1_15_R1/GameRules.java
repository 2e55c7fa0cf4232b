// Stand-in for the server's class net.minecraft.server.v1_15_R1.GameRules.
package net.minecraft.server.v1_15_R1;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final GameRuleKey<GameRuleValue> DO_MOB_LOOT = new GameRuleKey<>("doMobLoot", "true");
    public static final GameRuleKey<GameRuleValue> RANDOM_TICK_SPEED = new GameRuleKey<>("randomTickSpeed", "3");
    private final Map<GameRuleKey<?>, GameRuleValue> values = new HashMap<>();

    public GameRuleValue get(GameRuleKey<?> key) {
        // Creates a value from the key's default text on first use, while the server creates every
        // rule when GameRules is built.
        return values.computeIfAbsent(key, k -> new GameRuleValue(k.defaultValue()));
    }

    public boolean getBoolean(GameRuleKey<?> key) {
        return Boolean.parseBoolean(get(key).value);
    }

    public record GameRuleKey<T>(String name, String defaultValue) {
    }

    public static class GameRuleValue {
        public String value;

        GameRuleValue(String value) {
            this.value = value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
