/*
 * Builds a switch table sized to the KVariance enum that puts case 2 in slot 0, case 1 in slot 1
 * and case 3 in slot 2. Each store has its own try, so a NoSuchFieldError skips only that slot,
 * which then stays 0.
 */
package app.reflect;

import kotlin.reflect.KVariance;

public abstract class VarianceMapping {
    public static final int[] $SwitchMap$app$reflect$Variance;

    // Maps Variance ordinals to switch case indices.
    static {
        int[] mapping = new int[KVariance.values().length];
        try {
            KVariance variance = KVariance.INVARIANT;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            KVariance variance = KVariance.INVARIANT;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            KVariance variance = KVariance.INVARIANT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$reflect$Variance = mapping;
    }
}
