/*
 * Sets two MutableStates from the dark-theme flag as a coroutine body: first a dimension set, then
 * a ToggleState carrying the flag itself. create copies the flag and both states with a new
 * continuation, and invoke runs invokeSuspend on such a copy right away and drops its result.
 * invokeSuspend never suspends, so both writes happen in one pass, in that order.
 */
package app.ui.theme;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.theme.DefaultDimensionSet;
import app.theme.Spacing;
import app.theme.ToggleState;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import concurrent.CoroutineScope;

public final class ThemeStateLoader extends SuspendLambda implements Function2 {
    public final MutableState $state;
    public final MutableState $typographyState;
    public final boolean $darkTheme;

    public ThemeStateLoader(boolean z, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$darkTheme = z;
        this.$state = mutableState;
        this.$typographyState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThemeStateLoader(this.$darkTheme, this.$state, this.$typographyState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((ThemeStateLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState mutableState;
        MutableState dimensionSet;
        DefaultDimensionSet defaultDimensionSet;
        ToggleState flagState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result handed in is rethrown here, before either state changes.
        ResultKt.throwOnFailure(obj);
        if (this.$darkTheme) {
            // Dark mode builds the set from five Spacing values; light mode relies on
            // DefaultDimensionSet's no-argument constructor.
            defaultDimensionSet = new DefaultDimensionSet(Spacing.spacingSmall, Spacing.spacingLarge, Spacing.spacingXXLarge, Spacing.spacingXXXLarge, Spacing.spacingMassive, 4);
        } else {
            defaultDimensionSet = new DefaultDimensionSet();
        }
        ProvidableCompositionLocal localAppState = AppThemeKt.LocalAppState;
        dimensionSet = this.$state;
        dimensionSet.setValue(defaultDimensionSet);
        if (this.$darkTheme) {
            // The ToggleState mirrors the dark-theme flag: true when dark, false otherwise.
            flagState = new ToggleState(true);
        } else {
            flagState = new ToggleState(false);
        }
        mutableState = this.$typographyState;
        // $typographyState receives the ToggleState, not a typography value, so its readers must
        // expect a ToggleState.
        mutableState.setValue(flagState);
        return Unit.INSTANCE;
    }
}
