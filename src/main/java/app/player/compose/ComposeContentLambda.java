/*
 * Defers one of eight composable calls, chosen by kind, until Compose invokes it with a Composer
 * and a changed mask. The caller picks kind and supplies an owner and an argument whose types must
 * suit that kind. Invoke casts both, unboxes and drops the changed value, and passes the stored
 * flags, with bit 0 set, through updateChangedFlags.
 */
package app.player.compose;

import app.calratra.android.domain.common.model.model.AppSpace;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import assistant.model.AiInputMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.assistance.ui.AssistanceScreen;

import app.holder.Player;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import overlay.LogoutActionSource;
import overlay.OverlayCenterContent;

import player.ui.PDPPlayerObserver;

import kotlin.Unit;

import ai.screen.content.AiScreenKt;

import q2.SpaceScreenState;

import player.state.ViewLogState;

public final class ComposeContentLambda implements kotlin.jvm.functions.Function2 {

   public final int kind;
   public final Object owner;
   public final Object argument;
   public final int flags;

   /**
    * Parameter order is flags, kind, owner, argument, which differs from the field order. Swapping
    * flags and kind still compiles, since both are ints.
    */
   public ComposeContentLambda(int flags, int kind, Object owner, Object argument) {
      super();
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      int kind = this.kind;
      // A null changed value throws NullPointerException when it is unboxed, in every branch.
      Composer c = (Composer) composer;
      int changedFlag;
      // Kinds 0 and 1 take an AssistanceScreen with a Function0 or a Player. Kinds 2 and 3 take a
      // SpaceScreenState with an AppSpace or an AiInputMode. Kinds 4 and 5 take a ViewLogState
      // with a Function1 or a Boolean, and kind 6 takes a List with a Collection. A type mismatch
      // throws ClassCastException.
      switch (kind) {
         case 0:
            ((Integer) changed).intValue();
            changedFlag = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            CorePlayerObserverKt.CorePlayerTimeLabelObserver(
                    (AssistanceScreen) owner, (kotlin.jvm.functions.Function0) argument, c, changedFlag);

            break;
         case 1:
            ((Integer) changed).intValue();
            changedFlag = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            CorePlayerObserverKt.ObserveVolumeToUnmutePlayer(
                    (AssistanceScreen) owner, (Player) argument, c, changedFlag);

            break;
         case 2:
            ((Integer) changed).intValue();
            // Kinds 2 and 3 and the default force the low bit and update flags too, like the other
            // kinds.
            AiScreenKt.SpaceScreen(
                    (SpaceScreenState) owner, (AppSpace) argument, c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));

            break;
         case 3:
            ((Integer) changed).intValue();
            AiScreenKt.InputModeScreen(
                    (SpaceScreenState) owner, (AiInputMode) argument, c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));

            break;
         case 4:
            ((Integer) changed).intValue();
            changedFlag = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            PDPPlayerObserver.PDPPlayerDurationTimeObserver(
                    (ViewLogState) owner, (Function1) argument, c, changedFlag);

            break;
         case 5:
            ((Integer) changed).intValue();
            changedFlag = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            PDPPlayerObserver.PDPPlayerLikeObserver(
                    (ViewLogState) owner, (Boolean) argument, c, changedFlag);

            break;
         case 6:
            ((Integer) changed).intValue();
            changedFlag = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            LogoutActionSource.PopulateVisibleList(
                    (List) owner, (Collection) argument, c, changedFlag);

            break;
         // Every kind outside 0 to 6 lands here. An unexpected kind such as 7 or -1 renders
         // OverlayCenterContent, casting owner to SaveableStateHolder and argument to Function2.
         default:
            ((Integer) changed).intValue();
            OverlayCenterContent.render(
                    (SaveableStateHolder) owner, (kotlin.jvm.functions.Function2) argument, c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
      }

      return Unit.INSTANCE;
   }
}
