// Stand-in for the server's class net.minecraft.world.level.GameRules: a world's rules, set from strings.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final GameRuleKey<GameRuleInt> o = new GameRuleKey<>(3);
    private final Map<GameRuleKey<GameRuleInt>, GameRuleInt> values = new HashMap<>();

    public GameRuleInt a(GameRuleKey<GameRuleInt> key) {
        return values.computeIfAbsent(key, k -> new GameRuleInt(k.defaultValue));
    }

    public static final class GameRuleKey<T extends GameRuleValue<T>> {
        private final int defaultValue;

        private GameRuleKey(int defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public abstract static class GameRuleValue<T extends GameRuleValue<T>> {
        public abstract void a(String value);
    }

    public static final class GameRuleInt extends GameRuleValue<GameRuleInt> {
        public int value;

        private GameRuleInt(int value) {
            this.value = value;
        }

        @Override
        public void a(String value) {
            this.value = Integer.parseInt(value);
        }
    }
}
