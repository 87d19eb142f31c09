/*
 * Compose lambda body that draws the content-list skeleton from CalratraContentComponents;
 * ContentScreenLambdas registers it under key 524710230.
 */
package lorsalia;

import kotlin.Unit;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.calratra.components.CalratraContentComponents;

public final class CharacterSkeletonComposable implements Function2 {

  public static final CharacterSkeletonComposable instance = new CharacterSkeletonComposable();

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Adapts the untyped Function2 call: the second argument is the change bit mask, passed as a
    // boxed number.
    invoke((Composer) obj, ((Number) obj2).intValue());
    return Unit.INSTANCE;
  }

  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  @Composable
  public final void invoke(Composer composer, int i) {
    // When the mask's low two bits equal 2 and the composer allows skipping, the whole group is
    // skipped and the skeleton is not redrawn.
    if ((i & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(524710230, i, -1, "app.calratra.android.feature.character.content.ComposableSingletons$LorsaLiaScreenKt.lambda-2.<anonymous> (LorsaLiaScreen.kt:159)");
    }
    CalratraContentComponents.CalratraContentListSkeleton(null, composer, 0, 1);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }
}
