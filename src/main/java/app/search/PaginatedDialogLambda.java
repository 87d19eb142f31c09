/*
 * Carries the arguments of one of two composables that each take many parameters, and replays them
 * on invoke. The first constructor sets variant 0 and stores the arguments for
 * renderLoginUserContainer. The second sets variant 1 and reuses the same fields for
 * CalratraDefaultDialog: button actions go in label, button contents in padding and secondAction,
 * text styles in thirdAction and fourthAction, and media in fifthAction. invoke casts each field
 * back according to variant, so the two layouts must not be mixed.
 */
package app.search;

import kotlin.Unit;

import actions.ButtonActions;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import unnamed.ButtonContent;
import unnamed.DialogMediaContent;
import unnamed.CalratraBasicDialogKt;

public final class PaginatedDialogLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda renders; the Object fields hold different types per variant.
    public final int variant;
    public final String title;
    public final String message;
    /**
     * Holds PaddingValues for variant 0 but the first ButtonContent for variant 1.
     */
    public final Object padding;
    public final kotlin.jvm.functions.Function0 action;
    public final Object secondAction;
    public final Object thirdAction;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Object fourthAction;
    public final Object fifthAction;
    public final String caption;
    /**
     * A String for variant 0 and the ButtonActions for variant 1.
     */
    public final Object label;
    public final Modifier modifier;
    public final int changed;
    /**
     * Second flags word. Compose packs a few bits per parameter, so with this many parameters the
     * flags span two ints.
     */
    public final int changed1;
    public final int defaults;

    public PaginatedDialogLambda(String title, String message, PaddingValues padding, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, boolean primaryFlag, boolean secondaryFlag,
            kotlin.jvm.functions.Function0 fourthAction, kotlin.jvm.functions.Function0 fifthAction, String caption, String label, Modifier modifier, int changed, int changed1, int defaults) {
        // The variant is fixed by which constructor is used, so these arguments cannot be paired
        // with the wrong case.
        variant = 0;
        this.title = title;
        this.message = message;
        this.padding = padding;
        this.action = action;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.caption = caption;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    public PaginatedDialogLambda(ButtonActions buttonActions, String title, String message, kotlin.jvm.functions.Function0 action, boolean primaryFlag, Modifier modifier, String caption, ButtonContent firstButton, ButtonContent secondButton,
            TextStyle firstStyle, TextStyle secondStyle, DialogMediaContent media, boolean secondaryFlag, int changed, int changed1, int defaults) {
        // In the variant 1 layout, label, padding and the four Object action fields hold values
        // that are not Function0.
        variant = 1;
        label = buttonActions;
        this.title = title;
        this.message = message;
        this.action = action;
        this.primaryFlag = primaryFlag;
        this.modifier = modifier;
        this.caption = caption;
        padding = firstButton;
        secondAction = secondButton;
        thirdAction = firstStyle;
        fourthAction = secondStyle;
        fifthAction = media;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        // In each case the Integer argument is only checked for being a non-null Integer; its
        // value is not used.
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                {
                    ((Integer) flagsArg).getClass();
                    int changed1 = this.changed1;
                    int defaults = this.defaults;
                    // Only the first flags word gets bit 0 and goes through updateChangedFlags
                    // here; changed1 is forwarded as stored.
                    SettingsScreenKt.renderLoginUserContainer(title, message, (PaddingValues) padding, action, (kotlin.jvm.functions.Function0) secondAction, (kotlin.jvm.functions.Function0) thirdAction, primaryFlag, secondaryFlag,
                            (kotlin.jvm.functions.Function0) fourthAction, (kotlin.jvm.functions.Function0) fifthAction, caption, (String) label, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((Integer) flagsArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Unlike case 0, the second flags word also goes through updateChangedFlags,
                    // but without bit 0 being set.
                    int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                    CalratraBasicDialogKt.CalratraDefaultDialog((ButtonActions) label, title, message, action, primaryFlag, modifier, caption, (ButtonContent) padding, (ButtonContent) secondAction,
                            (TextStyle) thirdAction, (TextStyle) fourthAction, (DialogMediaContent) fifthAction, secondaryFlag, composer, updateChangedFlags,
                            updateChangedFlags1, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
