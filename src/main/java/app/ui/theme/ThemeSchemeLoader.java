/*
 * Picks a color scheme from the dark-theme flag and stores it in a MutableState, as a coroutine
 * body. create copies the captured flag and state with a new continuation, invoke builds one such
 * copy and runs invokeSuspend on it at once, and invokeSuspend never suspends, so the write
 * completes in a single step. Because the target is Compose state, readers of it recompose after
 * the write.
 */
package app.ui.theme;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.theme.ColorPalette;
import app.theme.DefaultColorScheme;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import concurrent.CoroutineScope;

public final class ThemeSchemeLoader extends SuspendLambda implements Function2 {
    public final boolean $darkTheme;
    public final MutableState $state;

    public ThemeSchemeLoader(boolean z, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$darkTheme = z;
        this.$state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance, sharing the captured flag and state but not the
        // continuation.
        return new ThemeSchemeLoader(this.$darkTheme, this.$state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((ThemeSchemeLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // Whatever invokeSuspend returns is dropped; invoke always answers Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object dynamicLightColorScheme;
        MutableState mutableState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result handed in is rethrown here, before any state is written.
        ResultKt.throwOnFailure(obj);
        if (this.$darkTheme) {
            // Dark mode fills the scheme from ColorPalette's dark colors; light mode relies on
            // DefaultColorScheme's no-argument constructor.
            dynamicLightColorScheme = new DefaultColorScheme(ColorPalette.darkPrimary, ColorPalette.darkSecondary, ColorPalette.darkTertiary, ColorPalette.darkBackground, ColorPalette.darkSurface, ColorPalette.darkSurfaceVariant, ColorPalette.darkOnPrimary, ColorPalette.darkOnSecondary, ColorPalette.darkOnBackground, ColorPalette.darkOnSurface, ColorPalette.darkOutline, ColorPalette.darkError, ColorPalette.darkOnError, ColorPalette.darkScrim, 1024);
        } else {
            dynamicLightColorScheme = new DefaultColorScheme();
        }
        ProvidableCompositionLocal localAppState = AppThemeKt.LocalAppState;
        mutableState = this.$state;
        // The previous scheme in the state is replaced outright, not merged.
        mutableState.setValue(dynamicLightColorScheme);
        return Unit.INSTANCE;
    }
}
