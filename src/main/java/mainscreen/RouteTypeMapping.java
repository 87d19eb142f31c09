/*
 * Maps AppSpaceRouteType ordinals to the case numbers 1 to 4 used by switches over that enum. A
 * slot stays 0 for any constant that is not listed. Each NoSuchFieldError catch leaves a slot at 0
 * when that constant is missing at run time, so class initialisation does not fail.
 */
package mainscreen;

import app.calratra.android.domain.common.model.model.AppSpaceRouteType;

public abstract class RouteTypeMapping {
    public static final int[] $SwitchMap$app$calratra$android$domain$common$model$model$AppSpaceRouteType;

    static {
        int[] is = new int[AppSpaceRouteType.values().length];
        try {
            is[AppSpaceRouteType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AppSpaceRouteType.AI_SPACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AppSpaceRouteType.VOD_SPACE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AppSpaceRouteType.SETTINGS_SPACE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$calratra$android$domain$common$model$model$AppSpaceRouteType = is;
    }
}
