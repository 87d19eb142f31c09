/*
 * Loads an image from a string model and shows it inside a Compose layout. Three public overloads
 * each fill in their own defaults, turn a null model into an empty string, move their change flags
 * into the base composable's parameter order and call the one private base composable. The base
 * keeps per-call state in the composer: two integer states, a saveable image state keyed on the
 * model, and an image loader looked up once. It passes all of this to AsyncImageContent inside a
 * centred BoxWithConstraints. Each composable stores its resolved arguments in a restart object,
 * so a recomposition replays the same values.
 */
package components;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableInferredTarget;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.network.pipeline.NavOptionsAction;
import app.di.ApplicationComponent;
import entrypoint.ImageLoaderEntryPoint;
import errors.UnmatchedBranchException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import image.AppImageLoader;
import recompose.PlaceholderRecompose;
import app.ui.theme.AppTheme;
import theme.ThemeLambdas;
import util.ComposeNodeHelper;

import kotlin.jvm.functions.Function1;

/**
 * Holds only static composables and their restart entry points, with no instance state. The change
 * flags used throughout give each parameter a 3-bit slot starting at bit 1, so parameter i sits at
 * bits 1+3i. Bit 0 of the first word is the force or restart marker. A slot value of 0b01 means
 * unchanged, 0b10 means changed, 0b11 means defaulted or static, and 0 means not yet known.
 */
public abstract class AsyncImageKt {

    /**
     * Shared body of all three public overloads; parameters are ordered model, content, modifier,
     * loadingMode, loadingStyle, backgroundColor, shape, colorFilter, contentScale, imageState in
     * the first flag word, then onStateChange, placeholder, retryLimit in changed1. Bit i of
     * defaults marks parameter i as using its default; for example 0x1000 is retryLimit, the
     * thirteenth parameter. It resolves defaults, builds or reuses the remembered state, and
     * composes the image through AsyncImageContent. It must open and close exactly one restart
     * group per call.
     */
    @SuppressLint("UnusedBoxWithConstraintsScope")
    @Composable
    @ComposableInferredTarget(scheme = "[androidx.compose.ui.UiComposable[androidx.compose.ui.UiComposable][androidx.compose.ui.UiComposable]]")
    private static final void BaseCalratraAsyncImage_RV86XK4(String model, Function2 content, Modifier modifier,
            LoadingMode loadingMode, LoadingStyle loadingStyle, long backgroundColor, Shape shape,
            ColorFilter colorFilter, ContentScale contentScale, AsyncImageState imageState, Function1 onStateChange,
            Function2 placeholder, int retryLimit, Composer composer, int changed, int changed1,
            int defaults) {
        // The fixed key identifies this restart group in the slot table; endRestartGroup at the
        // end closes it on both the skipping and the composing path.
        Composer restartComposer = composer.startRestartGroup(1675140780);
        int dirty;
        // Slot 0 (bits 1-3) is the model. A defaulted model is marked 0b11 (6). If the caller left
        // the slot at 0, the composer compares the value and records 4 for changed or 2 for
        // unchanged. A verdict the caller already wrote into changed is kept as it is.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(model) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Slot 1 (bits 4-6) is the content lambda; changedInstance compares it by instance, giving
        // 32 for a new lambda and 16 for the same one.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 32 : 16;
        }
        // Modifier uses slot 2 (bits 7-9); currentModifier starts as the argument and is only
        // replaced by Modifier.Companion later, when defaults are freshly evaluated.
        int modifierDefault = defaults & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // loadingMode and loadingStyle fill slots 3 and 4 (bits 10-12 and 13-15), following the
        // same default, compare or keep pattern as the model.
        int loadingModeDefault = defaults & 8;
        if (loadingModeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(loadingMode) ? 2048 : 1024;
        }
        int loadingStyleDefault = defaults & 0x10;
        if (loadingStyleDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(loadingStyle) ? 16384 : 8192;
        }
        // backgroundColor (slot 5, bits 16-18) and shape (slot 6, bits 19-21) are not compared
        // when defaulted; they are marked unchanged (65536, 524288) because their real values come
        // from the theme later. Once a theme value is substituted, the slot is cleared.
        if ((changed & 0x30000) == 0) {
            dirty |= (defaults & 0x20) == 0 && restartComposer.changed(backgroundColor) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= (defaults & 0x40) == 0 && restartComposer.changed(shape) ? 1048576 : 524288;
        }
        // colorFilter, contentScale and imageState take slots 7, 8 and 9, the last ending at bit
        // 30. These are the ten slots that fit in one 32-bit word with bit 0 reserved.
        int colorFilterDefault = defaults & 0x80;
        if (colorFilterDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changed(colorFilter) ? 8388608 : 4194304;
        }
        int contentScaleDefault = defaults & 0x100;
        if (contentScaleDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.changed(contentScale) ? 67108864 : 33554432;
        }
        int imageStateDefault = defaults & 0x200;
        if (imageStateDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.changed(imageState) ? 536870912 : 268435456;
        }
        // dirty1 is the second flag word, with onStateChange in slot 0, placeholder in slot 1 and
        // retryLimit in slot 2. It has no force bit of its own, but bit 0 is still tested in the
        // skip check.
        int onStateChangeDefault = defaults & 0x400;
        int dirty1;
        if (onStateChangeDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.changedInstance(onStateChange) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // Lambdas (placeholder here, onStateChange above) are checked with changedInstance; the
        // plain int retryLimit below is compared by value.
        int placeholderDefault = defaults & 0x800;
        if (placeholderDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= restartComposer.changedInstance(placeholder) ? 32 : 16;
        }
        int retryLimitDefault = defaults & 0x1000;
        if (retryLimitDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= restartComposer.changed(retryLimit) ? 256 : 128;
        }
        LoadingMode currentLoadingMode;
        LoadingStyle currentLoadingStyle;
        Shape currentShape;
        ColorFilter currentColorFilter;
        ContentScale currentContentScale;
        AsyncImageState currentImageState;
        Function2 currentPlaceholder;
        Function1 currentOnStateChange;
        // Skipping needs bit 0 clear and the low bit of every slot set. The mask 0x12492493 keeps
        // bit 0 and bits 1, 4, …, 28; the expected 0x12492492 is exactly those slot bits.
        // Unchanged (0b01) and defaulted (0b11) slots pass. A changed slot (0b10) or an unknown
        // slot (0) fails. For example, a changed modifier leaves bit 7 clear, so the body runs.
        // dirty1 & 0x93 == 0x92 applies the same test to its three slots.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x93) == 146 && restartComposer.getSkipping()) {
            // The arguments are copied into the current values so the restart object registered
            // below still captures them when the body is skipped.
            restartComposer.skipToGroupEnd();
            currentLoadingMode = loadingMode;
            currentLoadingStyle = loadingStyle;
            currentShape = shape;
            currentColorFilter = colorFilter;
            currentContentScale = contentScale;
            currentImageState = imageState;
            currentPlaceholder = placeholder;
            currentOnStateChange = onStateChange;
        } else {
            // Default values are evaluated inside this defaults group so a later restart can reuse
            // them instead of reading the theme again.
            restartComposer.startDefaults();
            // Bit 0 of changed is set by the restart path. When the stored defaults are still
            // valid, the arguments are the values resolved last time, because the restart object
            // captures resolved values, so default evaluation is skipped. The theme-derived slots
            // are reset to 0 so they count as unknown rather than as unchanged.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    // ~0x70000 clears bits 16-18, the backgroundColor slot.
                    dirty &= ~0x70000;
                }
                currentLoadingMode = loadingMode;
                currentLoadingStyle = loadingStyle;
                currentShape = shape;
                currentColorFilter = colorFilter;
                currentContentScale = contentScale;
                currentOnStateChange = onStateChange;
                currentPlaceholder = placeholder;
                // ~0x380000 clears bits 19-21, the shape slot, when shape was defaulted.
                dirty = (defaults & 0x40) != 0 ? dirty & ~0x380000 : dirty;
                currentImageState = imageState;
            } else {
                // Fresh default evaluation: an empty Modifier.Companion, LoadingMode.PLACE_HOLDER
                // and the DefaultLoadingStyle singleton.
                currentModifier = modifierDefault != 0 ? Modifier.Companion : currentModifier;
                currentLoadingMode = loadingModeDefault != 0 ? LoadingMode.PLACE_HOLDER : loadingMode;
                if (loadingStyleDefault != 0) {
                    currentLoadingStyle = DefaultLoadingStyle.INSTANCE;
                } else {
                    currentLoadingStyle = loadingStyle;
                }
                int backgroundDefault = defaults & 0x20;
                AppTheme appTheme = AppTheme.INSTANCE;
                if (backgroundDefault != 0) {
                    // The default background is the theme colour schema's imageBackground. Its
                    // slot is cleared because this value was never compared with the previous one.
                    // The 6 is the change flag passed to the theme getter.
                    backgroundColor = appTheme.getColorSchema(restartComposer, 6).imageBackground;
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    // The base's default shape is the theme's defaultShape. Its slot is cleared
                    // for the same reason as the background.
                    currentShape = appTheme.getShapes(restartComposer, 6).defaultShape;
                    dirty &= ~0x380000;
                } else {
                    currentShape = shape;
                }
                // onStateChange defaults to null; the value set here is overwritten below whenever
                // the caller supplied one.
                currentOnStateChange = null;
                if (colorFilterDefault != 0) {
                    currentColorFilter = null;
                } else {
                    currentColorFilter = colorFilter;
                }
                if (contentScaleDefault != 0) {
                    // contentScale defaults to ContentScale.Fit, colorFilter to null and
                    // imageState to null. A null imageState makes the saveable state the one used.
                    currentContentScale = ContentScale.Companion.getFit();
                } else {
                    currentContentScale = contentScale;
                }
                if (imageStateDefault != 0) {
                    currentImageState = null;
                } else {
                    currentImageState = imageState;
                }
                if (onStateChangeDefault == 0) {
                    currentOnStateChange = onStateChange;
                }
                if (placeholderDefault != 0) {
                    // The default placeholder is AsyncImageLambdas.defaultPlaceholderLambda.
                    currentPlaceholder = AsyncImageLambdas.defaultPlaceholderLambda;
                } else {
                    currentPlaceholder = placeholder;
                }
                if (retryLimitDefault != 0) {
                    // Without a caller value the retry limit is 5; the reassigned parameter is
                    // also what the restart object stores.
                    retryLimit = 5;
                }
            }
            restartComposer.endDefaults();
            // Tracing runs only while a trace is in progress, and the event carries both flag
            // words.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1675140780, dirty, dirty1,
                        "app.calratra.android.core.designsystem.components.BaseCalratraAsyncImage (CalratraAsyncImage.kt:64)");
            }
            // Two MutableIntState values start at 0. Each is created only when the slot is still
            // empty, so later compositions get the same instances back and values written through
            // AsyncImageContent survive recomposition. The replace group keeps these slots
            // together.
            restartComposer.startReplaceGroup(-253751901);
            Object firstIntValue = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (firstIntValue == composerCompanion.getEmpty()) {
                firstIntValue = SnapshotIntStateKt.mutableIntStateOf(0);
                restartComposer.updateRememberedValue(firstIntValue);
            }
            MutableIntState firstIntState = (MutableIntState) firstIntValue;
            // The second state is read through ComposeNodeHelper.nextGroupRememberedValue under
            // its own key, with the same empty-then-create pattern as the first.
            Object secondIntValue = ComposeNodeHelper.nextGroupRememberedValue(restartComposer, -253749917);
            if (secondIntValue == composerCompanion.getEmpty()) {
                secondIntValue = SnapshotIntStateKt.mutableIntStateOf(0);
                restartComposer.updateRememberedValue(secondIntValue);
            }
            MutableIntState secondIntState = (MutableIntState) secondIntValue;
            restartComposer.endReplaceGroup();
            // The Android Context comes from LocalContext. It is used for the image loader lookup
            // and is also passed on to the content.
            Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // rememberSaveable is keyed on the model alone. A different model string throws away
            // the saved state and runs the initializer again; the same string keeps the saved
            // value across recreation.
            Object[] saveableInputs = {model};
            restartComposer.startReplaceGroup(-253746102);
            Object stateInitValue = restartComposer.rememberedValue();
            if (stateInitValue == composerCompanion.getEmpty()) {
                // The initializer is a remembered ThemeLambdas instance, so the same Function0 is
                // passed on every composition.
                stateInitValue = new ThemeLambdas(5);
                restartComposer.updateRememberedValue(stateInitValue);
            }
            Function0 stateInit = (Function0) stateInitValue;
            restartComposer.endReplaceGroup();
            // The saved value is read on every composition as an AsyncImageState. The MutableState
            // itself is also passed to the content, even when a caller-supplied imageState is the
            // active one.
            MutableState savedImageState = RememberSaveableKt.rememberSaveable(saveableInputs, null, null, stateInit,
                    restartComposer, 3072, 6);
            // A caller-provided state wins over the saveable one
            AsyncImageState activeImageState = currentImageState == null
                    ? (AsyncImageState) savedImageState.getValue() : currentImageState;
            restartComposer.startReplaceGroup(-253741486);
            // The image loader is resolved from the application context. e_2.A is called with
            // ImageLoaderEntryPoint, and the result is read as an ApplicationComponent whose
            // imageLoaderProvider.get() supplies the loader. Storing it in the remembered slot
            // means the lookup happens only on the first composition of this group.
            Object imageLoaderValue = restartComposer.rememberedValue();
            if (imageLoaderValue == composerCompanion.getEmpty()) {
                imageLoaderValue = (AppImageLoader) ((ApplicationComponent) (ImageLoaderEntryPoint) com.bumptech.glide.e_2
                        .A(context.getApplicationContext(), ImageLoaderEntryPoint.class)).imageLoaderProvider.get();
                restartComposer.updateRememberedValue(imageLoaderValue);
            }
            AppImageLoader imageLoader = (AppImageLoader) imageLoaderValue;
            restartComposer.endReplaceGroup();
            // BoxWithConstraints centres AsyncImageContent, which receives every resolved argument
            // plus the remembered state. rememberComposableLambda with a fixed key keeps one
            // lambda instance across recompositions. In the flags, dirty >> 6 & 0xe moves the
            // modifier slot (bits 7-9) into the Box's slot 0 (bits 1-3), and 0xc30 marks the
            // alignment and content slots as static.
            BoxWithConstraintsKt.BoxWithConstraints(currentModifier, Alignment.Companion.getCenter(), false,
                    ComposableLambdaKt.rememberComposableLambda(1516718594, true,
                    new AsyncImageContent(currentLoadingStyle, model, retryLimit, activeImageState, content, context,
                    firstIntState, secondIntState, imageLoader, currentImageState, currentOnStateChange,
                    savedImageState, currentContentScale, currentColorFilter, currentLoadingMode, currentModifier,
                    currentShape, backgroundColor, currentPlaceholder), restartComposer, 54), restartComposer,
                    dirty >> 6 & 0xe | 0xc30, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup may return null, in which case no restart is registered. Otherwise
        // AsyncImageRestart keeps the resolved values and the original flags and defaults for the
        // next recomposition.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AsyncImageRestart(model, content, currentModifier, currentLoadingMode,
                    currentLoadingStyle, backgroundColor, currentShape, currentColorFilter, currentContentScale,
                    currentImageState, currentOnStateChange, currentPlaceholder, retryLimit, changed, changed1,
                    defaults));
        }
    }

    /**
     * Draws a painter as an Image with no content description. The defaults are an empty modifier,
     * no colour filter and a fixed drawable resource. Its slots are modifier 0, colorFilter 1 and
     * painter 2; the same default, restart and skip rules as the base apply, on a smaller scale.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void DefaultPlaceHolder(Modifier modifier, ColorFilter colorFilter, Painter painter,
            Composer composer, int changed, int defaults) {
        // Opens this composable's own restart group, which is closed by endRestartGroup on every
        // path.
        Composer restartComposer = composer.startRestartGroup(-1464127792);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        int colorFilterDefault = defaults & 2;
        ColorFilter currentColorFilter;
        if (colorFilterDefault != 0) {
            dirty |= 0x30;
            currentColorFilter = colorFilter;
        } else if ((changed & 0x30) == 0) {
            currentColorFilter = colorFilter;
            dirty |= restartComposer.changed(colorFilter) ? 32 : 16;
        } else {
            currentColorFilter = colorFilter;
        }
        Painter currentPainter;
        // A defaulted painter is marked unchanged (128) without comparing, because the real
        // painter is loaded from resources later. A supplied painter is compared by instance,
        // giving 256 when it is new.
        if ((changed & 0x180) == 0) {
            int painterBits;
            if ((defaults & 4) == 0) {
                currentPainter = painter;
                if (restartComposer.changedInstance(painter)) {
                    painterBits = 256;
                } else {
                    painterBits = 128;
                }
            } else {
                currentPainter = painter;
                painterBits = 128;
            }
            dirty |= painterBits;
        } else {
            currentPainter = painter;
        }
        // The skip test covers three slots: mask 0x93 keeps bit 0 and bits 1, 4 and 7, and 0x92
        // requires bit 0 clear with all three low bits set.
        if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            // On restart with valid defaults, the stored painter was loaded from resources rather
            // than compared, so its slot (bits 7-9) is reset to unknown.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                // Fresh defaults: Modifier.Companion and a null colour filter.
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (colorFilterDefault != 0) {
                    currentColorFilter = null;
                }
                if ((defaults & 4) != 0) {
                    // painterResource loads a fixed drawable resource. The painter slot is cleared
                    // because this value did not come from the caller.
                    currentPainter = PainterResources_androidKt.painterResource(2131230960, restartComposer, 0);
                    dirty &= ~0x380;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1464127792, dirty, -1,
                        "app.calratra.android.core.designsystem.components.DefaultPlaceHolder (CalratraAsyncImage.kt:322)");
            }
            // The flags are moved into Image's parameter order: painter bits 7-9 >> 6 go to slot
            // 0; 0x30 marks the null description as static; modifier bits 1-3 << 6 go to slot 2
            // (bits 7-9); colorFilter bits 4-6 << 15 go to slot 6 (bits 19-21). The defaults value
            // 56 sets bits 3, 4 and 5, so Image uses its own alignment, contentScale and alpha
            // instead of the null, null and 0.0F passed here.
            ImageKt.Image(currentPainter, null, currentModifier, null, null, 0.0F, currentColorFilter, restartComposer,
                    dirty >> 6 & 0xe | 0x30 | dirty << 6 & 0x380 | dirty << 15 & 0x380000, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // PlaceholderRecompose captures the resolved modifier, filter and painter, so a restart
        // passes them back through the reuse branch.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlaceholderRecompose(currentModifier, currentColorFilter, currentPainter, changed,
                    defaults));
        }
    }

    /**
     * Public overload that takes the placeholder composable directly. Its slots are model,
     * modifier, loadingMode, loadingStyle, backgroundColor, shape, colorFilter, retryLimit,
     * imageState, onStateChange, then contentScale, placeholder and content in changed1. The
     * defaults are a zero-radius shape, a theme background, Fit scaling, a retry limit of 5 and a
     * remembered no-argument callback. It passes everything to the base with defaults 0, so the
     * base receives only resolved values.
     */
    @Composable
    @ComposableInferredTarget(scheme = "[androidx.compose.ui.UiComposable[androidx.compose.ui.UiComposable][androidx.compose.ui.UiComposable]]")
    public static final void CalratraAsyncImage_2Tede64(String model, Modifier modifier, LoadingMode loadingMode,
            LoadingStyle loadingStyle, long backgroundColor, Shape shape, ColorFilter colorFilter, int retryLimit,
            AsyncImageState imageState, Function1 onStateChange, ContentScale contentScale,
            Function2 placeholder, Function2 content, Composer composer, int changed, int changed1,
            int defaults) {
        // The alias holds the original argument and is passed to the base only when the model is
        // non-null.
        String modelValue = model;
        Composer restartComposer = composer.startRestartGroup(-2026486163);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(model) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Modifier sits in slot 1 here, one position earlier than in the base, which is why the
        // flags are shifted before the base call.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        int loadingModeDefault = defaults & 4;
        if (loadingModeDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(loadingMode) ? 256 : 128;
        }
        int loadingStyleDefault = defaults & 8;
        if (loadingStyleDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(loadingStyle) ? 2048 : 1024;
        }
        // backgroundColor (bits 13-15) and shape (bits 16-18) are marked unchanged when defaulted,
        // because their values are filled in later.
        if ((changed & 0x6000) == 0) {
            dirty |= (defaults & 0x10) == 0 && restartComposer.changed(backgroundColor) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= (defaults & 0x20) == 0 && restartComposer.changed(shape) ? 131072 : 65536;
        }
        int colorFilterDefault = defaults & 0x40;
        if (colorFilterDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.changed(colorFilter) ? 1048576 : 524288;
        }
        // retryLimit is slot 7 (bits 22-24) in this overload, while the base keeps it in its
        // second flag word.
        int retryLimitDefault = defaults & 0x80;
        if (retryLimitDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changed(retryLimit) ? 8388608 : 4194304;
        }
        int imageStateDefault = defaults & 0x100;
        if (imageStateDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.changed(imageState) ? 67108864 : 33554432;
        }
        // onStateChange, in slot 9 (bits 28-30), is compared by instance. Only a remembered
        // default keeps that comparison stable.
        int onStateChangeDefault = defaults & 0x200;
        if (onStateChangeDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.changedInstance(onStateChange) ? 536870912 : 268435456;
        }
        // changed1 holds contentScale, placeholder and content in slots 0-2.
        int contentScaleDefault = defaults & 0x400;
        int dirty1;
        if (contentScaleDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.changed(contentScale) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int placeholderDefault = defaults & 0x800;
        if (placeholderDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= restartComposer.changedInstance(placeholder) ? 32 : 16;
        }
        int contentDefault = defaults & 0x1000;
        if (contentDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= restartComposer.changedInstance(content) ? 256 : 128;
        }
        LoadingMode currentLoadingMode;
        LoadingStyle currentLoadingStyle;
        Shape currentShape;
        ColorFilter currentColorFilter;
        AsyncImageState currentImageState;
        Function1 currentOnStateChange;
        ContentScale currentContentScale;
        Function2 currentPlaceholder;
        Function2 currentContent;
        Modifier currentModifier;
        // Same skip rule as the base: all ten first-word slots and all three second-word slots
        // must be unchanged or defaulted, with bit 0 clear.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            currentLoadingMode = loadingMode;
            currentLoadingStyle = loadingStyle;
            currentShape = shape;
            currentColorFilter = colorFilter;
            currentImageState = imageState;
            currentOnStateChange = onStateChange;
            currentContentScale = contentScale;
            currentPlaceholder = placeholder;
            currentContent = content;
            currentModifier = modifier;
        } else {
            restartComposer.startDefaults();
            // Restart with valid defaults reuses the stored resolved values. It clears the slots
            // that had theme or constructed defaults: background at 0xe000 and shape at 0x70000.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                currentModifier = modifier;
                currentLoadingStyle = loadingStyle;
                currentShape = shape;
                currentColorFilter = colorFilter;
                currentImageState = imageState;
                currentOnStateChange = onStateChange;
                currentContentScale = contentScale;
                currentPlaceholder = placeholder;
                currentContent = content;
                dirty = (defaults & 0x20) != 0 ? dirty & ~0x70000 : dirty;
                currentLoadingMode = loadingMode;
            } else {
                // On a fresh run, Modifier.Companion, PLACE_HOLDER and DefaultLoadingStyle replace
                // the missing arguments.
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                } else {
                    currentModifier = modifier;
                }
                if (loadingModeDefault != 0) {
                    currentLoadingMode = LoadingMode.PLACE_HOLDER;
                } else {
                    currentLoadingMode = loadingMode;
                }
                if (loadingStyleDefault != 0) {
                    currentLoadingStyle = DefaultLoadingStyle.INSTANCE;
                } else {
                    currentLoadingStyle = loadingStyle;
                }
                // The background comes from the theme, as in the base, and its slot is cleared
                // because it was never compared.
                if ((defaults & 0x10) != 0) {
                    backgroundColor = AppTheme.INSTANCE.getColorSchema(restartComposer, 6).imageBackground;
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    // The default shape is a RoundedCornerShape with 0 dp corners, which gives
                    // square edges, unlike the base's theme-based default.
                    currentShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(0));
                    dirty &= ~0x70000;
                } else {
                    currentShape = shape;
                }
                if (colorFilterDefault != 0) {
                    currentColorFilter = null;
                } else {
                    currentColorFilter = colorFilter;
                }
                // The retry limit defaults to 5, matching the base.
                if (retryLimitDefault != 0) {
                    retryLimit = 5;
                }
                currentImageState = imageStateDefault != 0 ? null : imageState;
                // The default callback is a NavOptionsAction created once and remembered under its
                // own replace group. Returning the same instance each time lets the base's
                // changedInstance check see it as unchanged.
                if (onStateChangeDefault != 0) {
                    restartComposer.startReplaceGroup(-2124689931);
                    Object callbackValue = restartComposer.rememberedValue();
                    if (callbackValue == Composer.Companion.getEmpty()) {
                        callbackValue = new NavOptionsAction(23);
                        restartComposer.updateRememberedValue(callbackValue);
                    }
                    currentOnStateChange = (Function1) callbackValue;
                    restartComposer.endReplaceGroup();
                } else {
                    currentOnStateChange = onStateChange;
                }
                if (contentScaleDefault != 0) {
                    currentContentScale = ContentScale.Companion.getFit();
                } else {
                    currentContentScale = contentScale;
                }
                // When no placeholder is given, AsyncImageLambdas.emptyContentLambda is used, not
                // the base's defaultPlaceholderLambda.
                if (placeholderDefault != 0) {
                    currentPlaceholder = AsyncImageLambdas.emptyContentLambda;
                } else {
                    currentPlaceholder = placeholder;
                }
                // A missing content lambda becomes null, and null is what the base passes on to
                // AsyncImageContent.
                if (contentDefault != 0) {
                    currentContent = null;
                } else {
                    currentContent = content;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2026486163, dirty, dirty1,
                        "app.calratra.android.core.designsystem.components.CalratraAsyncImage (CalratraAsyncImage.kt:211)");
            }
            // shiftedDirty moves every first-word slot up one position, since the base inserts
            // content at slot 1. Modifier goes from bits 4-6 to 7-9, and so on up to imageState,
            // which goes from 25-27 to 28-30. contentScale (dirty1 bits 1-3 << 24) becomes base
            // slot 8, and content (dirty1 bits 7-9 >> 3) becomes base slot 1. In the second word,
            // onStateChange (bits 28-30 >> 27) lands in slot 0, placeholder stays in slot 1, and
            // retryLimit (bits 22-24 >> 15) lands in slot 2. The model slot is left at 0, meaning
            // unknown.
            int shiftedDirty = dirty << 3;
            // A null model is passed as an empty string, so the base's saveable key and image
            // request always get a non-null value.
            BaseCalratraAsyncImage_RV86XK4(model == null ? "" : modelValue, currentContent, currentModifier,
                    currentLoadingMode, currentLoadingStyle, backgroundColor, currentShape, currentColorFilter,
                    currentContentScale, currentImageState, currentOnStateChange, currentPlaceholder, retryLimit,
                    restartComposer,
                    shiftedDirty & 0x380 | dirty1 >> 3 & 0x70 | shiftedDirty & 0x1c00 | 0xe000 & shiftedDirty
                    | 0x70000 & shiftedDirty | 0x380000 & shiftedDirty | 0x1c00000 & shiftedDirty
                    | dirty1 << 24 & 0xe000000 | 0x70000000 & shiftedDirty,
                    dirty >> 27 & 0xe | dirty1 & 0x70 | dirty >> 15 & 0x380, 0);
            // Closes the trace event opened above when tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart object holds the resolved values and the original flags, so the next run
        // takes the reuse branch.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AsyncImageRestart(model, currentModifier, currentLoadingMode, currentLoadingStyle,
                    backgroundColor, currentShape, currentColorFilter, retryLimit, currentImageState,
                    currentOnStateChange, currentContentScale, currentPlaceholder, currentContent, changed, changed1,
                    defaults));
        }
    }

    /**
     * Public overload that builds its placeholder from a painter and a size. The defaults are a 56
     * dp size and a fixed drawable resource; the rest resolve as in the other overloads. Its
     * first-word slots are model, modifier, retryLimit, loadingMode, loadingStyle,
     * backgroundColor, shape, colorFilter, imageState, onStateChange. changed1 holds contentScale,
     * placeholderSize, placeholderPainter and content.
     */
    @Composable
    @ComposableInferredTarget(scheme = "[androidx.compose.ui.UiComposable[androidx.compose.ui.UiComposable]]")
    public static final void CalratraAsyncImage_ZLGaivI(String model, Modifier modifier, int retryLimit,
            LoadingMode loadingMode, LoadingStyle loadingStyle, long backgroundColor, Shape shape,
            ColorFilter colorFilter, AsyncImageState imageState, Function1 onStateChange, ContentScale contentScale,
            float placeholderSize, Painter placeholderPainter, Function2 content, Composer composer,
            int changed, int changed1, int defaults) {
        // The alias keeps the argument for the non-null case of safeModel below.
        String modelValue = model;
        Composer restartComposer = composer.startRestartGroup(1662930311);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(model) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        // retryLimit is slot 2 (bits 7-9) here, the same position it takes in the base's second
        // word.
        int retryLimitDefault = defaults & 4;
        if (retryLimitDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(retryLimit) ? 256 : 128;
        }
        int loadingModeDefault = defaults & 8;
        // 2048 is 0b10 in changed1 slot 3 (bits 10-12), the value recorded when the content lambda
        // instance differs.
        int contentChangedBit = 2048;
        if (loadingModeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(loadingMode) ? 2048 : 1024;
        }
        int loadingStyleDefault = defaults & 0x10;
        if (loadingStyleDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(loadingStyle) ? 16384 : 8192;
        }
        // A defaulted background or shape is marked unchanged without comparing, as in the other
        // overloads.
        if ((changed & 0x30000) == 0) {
            dirty |= (defaults & 0x20) == 0 && restartComposer.changed(backgroundColor) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= (defaults & 0x40) == 0 && restartComposer.changed(shape) ? 1048576 : 524288;
        }
        int colorFilterDefault = defaults & 0x80;
        if (colorFilterDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changed(colorFilter) ? 8388608 : 4194304;
        }
        int imageStateDefault = defaults & 0x100;
        if (imageStateDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.changed(imageState) ? 67108864 : 33554432;
        }
        int onStateChangeDefault = defaults & 0x200;
        if (onStateChangeDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.changedInstance(onStateChange) ? 536870912 : 268435456;
        }
        // changed1 slot 0 is contentScale and slot 1 is placeholderSize; the size is compared by
        // value.
        int contentScaleDefault = defaults & 0x400;
        int scaleDirty;
        if (contentScaleDefault != 0) {
            scaleDirty = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            scaleDirty = changed1 | (restartComposer.changed(contentScale) ? 4 : 2);
        } else {
            scaleDirty = changed1;
        }
        int placeholderSizeDefault = defaults & 0x800;
        if (placeholderSizeDefault != 0) {
            scaleDirty |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            scaleDirty |= restartComposer.changed(placeholderSize) ? 32 : 16;
        }
        // A defaulted placeholderPainter is marked unchanged (128) without comparing, because it
        // is loaded later. Otherwise it is compared by instance, giving 256 when it is new.
        int dirty1 = (changed1 & 0x180) == 0
                ? scaleDirty | ((defaults & 0x1000) == 0 && restartComposer.changedInstance(placeholderPainter) ? 256 : 128)
                : scaleDirty;
        int contentDefault = defaults & 0x2000;
        if (contentDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= !restartComposer.changedInstance(content) ? 1024 : contentChangedBit;
        }
        Modifier currentModifier;
        LoadingMode currentLoadingMode;
        LoadingStyle currentLoadingStyle;
        Shape currentShape;
        ColorFilter currentColorFilter;
        AsyncImageState currentImageState;
        Function1 currentOnStateChange;
        ContentScale currentContentScale;
        Painter currentPainter;
        Function2 currentContent;
        // The second word has four slots here: mask 0x493 keeps bit 0 and bits 1, 4, 7 and 10, and
        // 0x492 (1170) requires all four unchanged.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            currentModifier = modifier;
            currentLoadingMode = loadingMode;
            currentLoadingStyle = loadingStyle;
            currentShape = shape;
            currentColorFilter = colorFilter;
            currentImageState = imageState;
            currentOnStateChange = onStateChange;
            currentContentScale = contentScale;
            currentPainter = placeholderPainter;
            currentContent = content;
        } else {
            restartComposer.startDefaults();
            // The restart branch clears the background (0x70000), shape (0x380000) and placeholder
            // painter (dirty1 0x380) slots when those were defaulted.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                dirty = (defaults & 0x40) != 0 ? dirty & ~0x380000 : dirty;
                dirty1 = (defaults & 0x1000) != 0 ? dirty1 & ~0x380 : dirty1;
                currentModifier = modifier;
                currentLoadingMode = loadingMode;
                currentLoadingStyle = loadingStyle;
                currentShape = shape;
                currentColorFilter = colorFilter;
                currentImageState = imageState;
                currentContentScale = contentScale;
                currentPainter = placeholderPainter;
                currentContent = content;
                currentOnStateChange = onStateChange;
            } else {
                // Fresh default evaluation begins. The modifier, retry limit, loading mode and
                // style follow the same defaults as the other overloads.
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                } else {
                    currentModifier = modifier;
                }
                if (retryLimitDefault != 0) {
                    retryLimit = 5;
                }
                if (loadingModeDefault != 0) {
                    currentLoadingMode = LoadingMode.PLACE_HOLDER;
                } else {
                    currentLoadingMode = loadingMode;
                }
                if (loadingStyleDefault != 0) {
                    currentLoadingStyle = DefaultLoadingStyle.INSTANCE;
                } else {
                    currentLoadingStyle = loadingStyle;
                }
                // The theme background and the zero-radius shape match the other public overload,
                // and each clears its slot.
                if ((defaults & 0x20) != 0) {
                    backgroundColor = AppTheme.INSTANCE.getColorSchema(restartComposer, 6).imageBackground;
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    currentShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(0));
                    dirty &= ~0x380000;
                } else {
                    currentShape = shape;
                }
                if (colorFilterDefault != 0) {
                    currentColorFilter = null;
                } else {
                    currentColorFilter = colorFilter;
                }
                if (imageStateDefault != 0) {
                    currentImageState = null;
                } else {
                    currentImageState = imageState;
                }
                // A distinct remembered NavOptionsAction is the default callback for this
                // overload, under its own group key.
                if (onStateChangeDefault != 0) {
                    restartComposer.startReplaceGroup(-2124649835);
                    Object callbackValue = restartComposer.rememberedValue();
                    if (callbackValue == Composer.Companion.getEmpty()) {
                        callbackValue = new NavOptionsAction(24);
                        restartComposer.updateRememberedValue(callbackValue);
                    }
                    currentOnStateChange = (Function1) callbackValue;
                    restartComposer.endReplaceGroup();
                } else {
                    currentOnStateChange = onStateChange;
                }
                if (contentScaleDefault != 0) {
                    currentContentScale = ContentScale.Companion.getFit();
                } else {
                    currentContentScale = contentScale;
                }
                // The placeholder size defaults to 56 dp.
                if (placeholderSizeDefault != 0) {
                    placeholderSize = Dp.constructor_impl(56);
                }
                if ((defaults & 0x1000) != 0) {
                    // The default painter is the same fixed drawable resource that
                    // DefaultPlaceHolder loads. Its slot is cleared so the value counts as
                    // unknown.
                    currentPainter = PainterResources_androidKt.painterResource(2131230960, restartComposer, 0);
                    dirty1 &= ~0x380;
                } else {
                    currentPainter = placeholderPainter;
                }
                // A missing content lambda becomes null, as in the other overloads.
                if (contentDefault != 0) {
                    currentContent = null;
                } else {
                    currentContent = content;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1662930311, dirty, dirty1,
                        "app.calratra.android.core.designsystem.components.CalratraAsyncImage (CalratraAsyncImage.kt:245)");
            }
            // A null model becomes an empty string before the base call.
            String safeModel = model == null ? "" : modelValue;
            // The placeholder is a kept lambda around PainterPlaceholderContent, which receives
            // the size and painter. Because the base gets a stable placeholder instance here, its
            // placeholder slot is marked static (0x30) in the second flag word.
            ComposableLambda placeholderLambda = ComposableLambdaKt.rememberComposableLambda(1444726126, true,
                    new PainterPlaceholderContent(placeholderSize, currentPainter), restartComposer, 54);
            // Flag remapping: content (dirty1 bits 10-12 >> 6) becomes base slot 1; the modifier
            // shifts from slot 1 to 2; loadingMode through colorFilter already sit in slots 3-7
            // and pass unchanged. contentScale (dirty1 << 24) becomes slot 8, and imageState
            // shifts from slot 8 to 9. In the second word, onStateChange comes from bits 28-30,
            // placeholder is static, and retryLimit stays at bits 7-9.
            int shiftedDirty = dirty << 3;
            BaseCalratraAsyncImage_RV86XK4(safeModel, currentContent, currentModifier, currentLoadingMode,
                    currentLoadingStyle, backgroundColor, currentShape, currentColorFilter, currentContentScale,
                    currentImageState, currentOnStateChange, placeholderLambda, retryLimit, restartComposer,
                    dirty1 >> 6 & 0x70 | shiftedDirty & 0x380 | dirty & 0x1c00 | 0xe000 & dirty | 0x70000 & dirty
                    | 0x380000 & dirty | 0x1c00000 & dirty | dirty1 << 24 & 0xe000000 | 0x70000000 & shiftedDirty,
                    dirty >> 27 & 0xe | 0x30 | dirty & 0x380, 0);
            // Ends the trace section when tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // PainterAsyncImageRestart keeps the resolved painter and size alongside the other values
        // for the next run.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PainterAsyncImageRestart(model, currentModifier, retryLimit, currentLoadingMode,
                    currentLoadingStyle, backgroundColor, currentShape, currentColorFilter, currentImageState,
                    currentOnStateChange, currentContentScale, placeholderSize, currentPainter, currentContent,
                    changed, changed1, defaults));
        }
    }

    /**
     * Public overload whose placeholder drawable is chosen by media type and drawn with its own
     * size, shape and colour filter. The defaults are MediaType.MOVIE, an unspecified size, the
     * theme's default shape and no filter. Its first-word slots match the painter overload.
     * changed1 holds contentScale, placeholderSize, placeholderShape, placeholderColorFilter,
     * mediaType and content in slots 0-5.
     */
    @Composable
    @ComposableInferredTarget(scheme = "[androidx.compose.ui.UiComposable[androidx.compose.ui.UiComposable]]")
    public static final void CalratraAsyncImage_arL_rpA(String model, Modifier modifier, int retryLimit,
            LoadingMode loadingMode, LoadingStyle loadingStyle, long backgroundColor, Shape shape,
            ColorFilter colorFilter, AsyncImageState imageState, Function1 onStateChange, ContentScale contentScale,
            float placeholderSize, Shape placeholderShape, ColorFilter placeholderColorFilter, MediaType mediaType,
            Function2 content, Composer composer, int changed, int changed1, int defaults) {
        // Opens this overload's own restart group under a fixed key, closed at the end on both
        // paths.
        Composer restartComposer = composer.startRestartGroup(-1872486428);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(model) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        int retryLimitDefault = defaults & 4;
        if (retryLimitDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(retryLimit) ? 256 : 128;
        }
        int loadingModeDefault = defaults & 8;
        // These constants are slot values in changed1: 2048 is 0b10 at slot 3 (placeholder filter
        // changed), 16384 is 0b10 at slot 4 (media type changed), and 65536 is 0b01 at slot 5
        // (content unchanged).
        int placeholderFilterChangedBit = 2048;
        if (loadingModeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(loadingMode) ? 2048 : 1024;
        }
        int loadingStyleDefault = defaults & 0x10;
        int mediaTypeChangedBit = 16384;
        if (loadingStyleDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(loadingStyle) ? 16384 : 8192;
        }
        int contentUnchangedBit = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= (defaults & 0x20) == 0 && restartComposer.changed(backgroundColor) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= (defaults & 0x40) == 0 && restartComposer.changed(shape) ? 1048576 : 524288;
        }
        // colorFilter, imageState and onStateChange fill first-word slots 7-9 exactly as in the
        // painter overload.
        int colorFilterDefault = defaults & 0x80;
        if (colorFilterDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changed(colorFilter) ? 8388608 : 4194304;
        }
        int imageStateDefault = defaults & 0x100;
        if (imageStateDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.changed(imageState) ? 67108864 : 33554432;
        }
        int onStateChangeDefault = defaults & 0x200;
        if (onStateChangeDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.changedInstance(onStateChange) ? 536870912 : 268435456;
        }
        // changed1 begins here: contentScale in slot 0 and placeholderSize in slot 1, both
        // compared by value.
        int contentScaleDefault = defaults & 0x400;
        int scaleDirty;
        if (contentScaleDefault != 0) {
            scaleDirty = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            scaleDirty = changed1 | (restartComposer.changed(contentScale) ? 4 : 2);
        } else {
            scaleDirty = changed1;
        }
        int placeholderSizeDefault = defaults & 0x800;
        if (placeholderSizeDefault != 0) {
            scaleDirty |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            scaleDirty |= restartComposer.changed(placeholderSize) ? 32 : 16;
        }
        // A defaulted placeholderShape is marked unchanged (128) without comparing, because it is
        // read from the theme later.
        int dirty1 = (changed1 & 0x180) == 0
                ? scaleDirty | ((defaults & 0x1000) == 0 && restartComposer.changed(placeholderShape) ? 256 : 128)
                : scaleDirty;
        // The placeholder colour filter (slot 3) and media type (slot 4) are compared by value;
        // the content lambda (slot 5) is compared by instance.
        int placeholderFilterDefault = defaults & 0x2000;
        if (placeholderFilterDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= !restartComposer.changed(placeholderColorFilter) ? 1024 : placeholderFilterChangedBit;
        }
        int mediaTypeDefault = defaults & 0x4000;
        if (mediaTypeDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= !restartComposer.changed(mediaType) ? 8192 : mediaTypeChangedBit;
        }
        int contentDefault = defaults & 0x8000;
        if (contentDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= restartComposer.changedInstance(content) ? 131072 : contentUnchangedBit;
        }
        Modifier currentModifier;
        LoadingMode currentLoadingMode;
        LoadingStyle currentLoadingStyle;
        Shape currentShape;
        ColorFilter currentColorFilter;
        AsyncImageState currentImageState;
        Function1 currentOnStateChange;
        ContentScale currentContentScale;
        Shape currentPlaceholderShape;
        ColorFilter currentPlaceholderColorFilter;
        MediaType currentMediaType;
        Function2 currentContent;
        // The second word now has six slots: mask 0x12493 keeps bit 0 and bits 1, 4, 7, 10, 13 and
        // 16, and 0x12492 (74898) requires all six unchanged.
        if ((dirty & 0x12492493) == 306783378 && (0x12493 & dirty1) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            currentModifier = modifier;
            currentLoadingMode = loadingMode;
            currentLoadingStyle = loadingStyle;
            currentShape = shape;
            currentColorFilter = colorFilter;
            currentImageState = imageState;
            currentOnStateChange = onStateChange;
            currentContentScale = contentScale;
            currentPlaceholderShape = placeholderShape;
            currentPlaceholderColorFilter = placeholderColorFilter;
            currentMediaType = mediaType;
            currentContent = content;
        } else {
            restartComposer.startDefaults();
            // The restart branch clears the background, shape and placeholder shape slots when
            // those came from defaults, and reuses every stored value.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                dirty = (defaults & 0x40) != 0 ? dirty & ~0x380000 : dirty;
                dirty1 = (defaults & 0x1000) != 0 ? dirty1 & ~0x380 : dirty1;
                currentModifier = modifier;
                currentLoadingMode = loadingMode;
                currentShape = shape;
                currentColorFilter = colorFilter;
                currentImageState = imageState;
                currentOnStateChange = onStateChange;
                currentContentScale = contentScale;
                currentPlaceholderShape = placeholderShape;
                currentPlaceholderColorFilter = placeholderColorFilter;
                currentMediaType = mediaType;
                currentContent = content;
                currentLoadingStyle = loadingStyle;
            } else {
                // A fresh run resolves the modifier and a retry limit of 5, the same as the other
                // overloads.
                currentModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                retryLimit = retryLimitDefault != 0 ? 5 : retryLimit;
                if (loadingModeDefault != 0) {
                    currentLoadingMode = LoadingMode.PLACE_HOLDER;
                } else {
                    currentLoadingMode = loadingMode;
                }
                if (loadingStyleDefault != 0) {
                    currentLoadingStyle = DefaultLoadingStyle.INSTANCE;
                } else {
                    currentLoadingStyle = loadingStyle;
                }
                // The background and image shape defaults match the other overloads, and each
                // clears its own slot.
                if ((defaults & 0x20) != 0) {
                    backgroundColor = AppTheme.INSTANCE.getColorSchema(restartComposer, 6).imageBackground;
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    currentShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(0));
                    dirty &= ~0x380000;
                } else {
                    currentShape = shape;
                }
                if (colorFilterDefault != 0) {
                    currentColorFilter = null;
                } else {
                    currentColorFilter = colorFilter;
                }
                if (imageStateDefault != 0) {
                    currentImageState = null;
                } else {
                    currentImageState = imageState;
                }
                // A third remembered NavOptionsAction serves as the default callback, with its own
                // group key so it never collides with the other overloads' slots.
                if (onStateChangeDefault != 0) {
                    restartComposer.startReplaceGroup(-2124603883);
                    Object callbackValue = restartComposer.rememberedValue();
                    if (callbackValue == Composer.Companion.getEmpty()) {
                        callbackValue = new NavOptionsAction(25);
                        restartComposer.updateRememberedValue(callbackValue);
                    }
                    currentOnStateChange = (Function1) callbackValue;
                    restartComposer.endReplaceGroup();
                } else {
                    currentOnStateChange = onStateChange;
                }
                currentContentScale = contentScaleDefault != 0 ? ContentScale.Companion.getFit() : contentScale;
                // The default size is Dp.Unspecified, unlike the painter overload's 56 dp.
                placeholderSize = placeholderSizeDefault != 0 ? Dp.Companion.getUnspecified_D9Ej5fM() : placeholderSize;
                if ((defaults & 0x1000) != 0) {
                    // The placeholder shape defaults to the theme's defaultShape, while the image
                    // shape itself defaults to zero-radius corners.
                    currentPlaceholderShape = AppTheme.INSTANCE.getShapes(restartComposer, 6).defaultShape;
                    dirty1 &= ~0x380;
                } else {
                    currentPlaceholderShape = placeholderShape;
                }
                if (placeholderFilterDefault != 0) {
                    currentPlaceholderColorFilter = null;
                } else {
                    currentPlaceholderColorFilter = placeholderColorFilter;
                }
                // When no media type is given, MediaType.MOVIE selects the drawable below.
                if (mediaTypeDefault != 0) {
                    currentMediaType = MediaType.MOVIE;
                } else {
                    currentMediaType = mediaType;
                }
                // A missing content lambda becomes null before the base call.
                if (contentDefault != 0) {
                    currentContent = null;
                } else {
                    currentContent = content;
                }
            }
            // The defaults group closes before any drawable is loaded, so only the argument
            // defaults are cached for reuse on restart.
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1872486428, dirty, dirty1,
                        "app.calratra.android.core.designsystem.components.CalratraAsyncImage (CalratraAsyncImage.kt:286)");
            }
            // The placeholder drawable depends on the media type
            int ordinal = currentMediaType.ordinal();
            // The placeholder drawable is chosen by the media type's ordinal. Ordinal 0 loads the
            // same fixed resource that DefaultPlaceHolder uses, and ordinal 1 loads a second
            // resource. Any other ordinal opens and closes an empty group, which keeps the groups
            // balanced, and then throws UnmatchedBranchException. Each branch has its own group
            // key, so switching media type replaces the remembered painter slot instead of reusing
            // the other branch's slot.
            Painter painter;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    restartComposer.startReplaceGroup(-2124592483);
                    restartComposer.endReplaceGroup();
                    throw new UnmatchedBranchException(0);
                }
                restartComposer.startReplaceGroup(-2124587064);
                painter = PainterResources_androidKt.painterResource(2131230933, restartComposer, 0);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-2124590332);
                painter = PainterResources_androidKt.painterResource(2131230960, restartComposer, 0);
                restartComposer.endReplaceGroup();
            }
            // A null model becomes an empty string before the base call.
            String safeModel = model == null ? "" : model;
            // TypedPlaceholderContent captures the size, placeholder shape, placeholder filter and
            // the chosen painter; the kept lambda is what the base receives as its placeholder.
            ComposableLambda placeholderLambda = ComposableLambdaKt.rememberComposableLambda(1261074397, true,
                    new TypedPlaceholderContent(placeholderSize, currentPlaceholderShape,
                    currentPlaceholderColorFilter, painter), restartComposer, 54);
            // The remapping matches the painter overload except for content, which sits in dirty1
            // slot 5 (bits 16-18); >> 12 moves it to base slot 1 (bits 4-6). contentScale still
            // comes from dirty1 slot 0, and the placeholder slot is marked static (0x30).
            int shiftedDirty = dirty << 3;
            BaseCalratraAsyncImage_RV86XK4(safeModel, currentContent, currentModifier, currentLoadingMode,
                    currentLoadingStyle, backgroundColor, currentShape, currentColorFilter, currentContentScale,
                    currentImageState, currentOnStateChange, placeholderLambda, retryLimit, restartComposer,
                    dirty1 << 24 & 0xe000000 | (dirty1 >> 12 & 0x70 | shiftedDirty & 0x380 | dirty & 0x1c00
                    | 0xe000 & dirty | 0x70000 & dirty | 0x380000 & dirty | 0x1c00000 & dirty)
                    | 0x70000000 & shiftedDirty, dirty >> 27 & 0xe | 0x30 | dirty & 0x380, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // TypedAsyncImageRestart stores the resolved media type, shape, filter and size, so a
        // restart replays the same placeholder choice.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TypedAsyncImageRestart(model, currentModifier, retryLimit, currentLoadingMode,
                    currentLoadingStyle, backgroundColor, currentShape, currentColorFilter, currentImageState,
                    currentOnStateChange, currentContentScale, placeholderSize, currentPlaceholderShape,
                    currentPlaceholderColorFilter, currentMediaType, currentContent, changed, changed1, defaults));
        }
    }

    /**
     * Re-enters DefaultPlaceHolder with bit 0 of changed set. That makes the skip test fail and
     * sends defaults through the reuse branch, which keeps the previously resolved values. The
     * flags pass through RecomposeScopeImplKt.updateChangedFlags first.
     */
    public static void restartDefaultPlaceHolder(Modifier modifier, ColorFilter colorFilter, Painter painter,
            Composer composer, int changed, int defaults) {
        DefaultPlaceHolder(modifier, colorFilter, painter, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    }

    /**
     * Takes the base's arguments in a different order (modifier before content, and content and
     * placeholder last) and reorders them into the base's order. Only the first flag word gets bit
     * 0; changed1 passes through updateChangedFlags unchanged otherwise.
     */
    public static void restartBaseAsyncImage(String model, Modifier modifier, LoadingMode loadingMode,
            LoadingStyle loadingStyle, long backgroundColor, Shape shape, ColorFilter colorFilter, int retryLimit,
            AsyncImageState imageState, Function1 onStateChange, ContentScale contentScale, Function2 content,
            Function2 placeholder, Composer composer, int changed, int changed1, int defaults) {
        BaseCalratraAsyncImage_RV86XK4(model, content, modifier, loadingMode, loadingStyle, backgroundColor, shape,
                colorFilter, contentScale, imageState, onStateChange, placeholder, retryLimit, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1),
                defaults);
    }

    /**
     * Calls DefaultPlaceHolder with changed 0, so every parameter that is not defaulted is
     * compared by the composer before it decides whether to skip.
     */
    public static final void showDefaultPlaceHolder(Modifier modifier, ColorFilter colorFilter, Painter painter,
            Composer composer, int defaults) {
        DefaultPlaceHolder(modifier, colorFilter, painter, composer, 0, defaults);
    }
}
