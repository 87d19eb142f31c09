/*
 * Defers one of two composable calls until Compose invokes it with a Composer and a changed mask.
 * The boxed mask is unboxed and dropped. The stored flags, with bit 0 set, go through
 * updateChangedFlags before the call. Which call runs depends on which constructor built the
 * object.
 */
package app.player.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import playback.PlaybackViewState;

import kotlin.Unit;

import slider2.SliderObservers;

public final class ComposeBooleanLambda implements kotlin.jvm.functions.Function2 {

  public final int kind;
  /**
   * Holds either a PlaybackViewState or a Function0, matching kind. The wrong type for the kind
   * throws ClassCastException in invoke.
   */
  public final Object argument;
  public final boolean enabled;
  public final int flags;

  public ComposeBooleanLambda(PlaybackViewState argument, boolean enabled, int flags) {
    super();
    kind = 1;
    this.argument = argument;
    this.enabled = enabled;
    this.flags = flags;
  }

  public ComposeBooleanLambda(boolean enabled, kotlin.jvm.functions.Function0 argument, int flags) {
    super();
    kind = 0;
    this.enabled = enabled;
    this.argument = argument;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    int kind = this.kind;
    // Both arguments are cast without checks. A non-Composer composer or a non-Integer changed
    // throws ClassCastException, and a null changed throws NullPointerException when unboxed.
    Composer c = (Composer) composer;
    int changedFlag;
    // Kind 0 comes from the kotlin.jvm.functions.Function0 constructor, and any other kind reaches the slider
    // observer with a PlaybackViewState.
    switch (kind) {
      case 0:
        ((Integer) changed).intValue();
        changedFlag = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CorePlayerObserverKt.PlayerReleasedObserver(
                this.enabled, (kotlin.jvm.functions.Function0) this.argument, c, changedFlag);

        break;
      default:
        ((Integer) changed).intValue();
        changedFlag = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SliderObservers.SliderPlayerShowControllerObserver(
                (PlaybackViewState) argument, enabled, c, changedFlag);

    }

    return Unit.INSTANCE;
  }
}
