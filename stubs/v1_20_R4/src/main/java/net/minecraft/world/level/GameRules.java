// Stand-in for the server's class net.minecraft.world.level.GameRules.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final GameRuleKey<GameRuleInt> o = new GameRuleKey<>(3);
    private final Map<GameRuleKey<GameRuleInt>, GameRuleInt> values = new HashMap<>();

    public GameRuleInt a(GameRuleKey<GameRuleInt> key) {
        return values.computeIfAbsent(key, k -> new GameRuleInt(k.defaultValue));
    }

    /**
     * Carries its default here; the server's rule keys hold a name and category instead.
     */
    public record GameRuleKey<T extends GameRuleValue<T>>(int defaultValue) {
    }

    public interface GameRuleValue<T extends GameRuleValue<T>> {
        void a(String value);
    }

    public static final class GameRuleInt implements GameRuleValue<GameRuleInt> {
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
