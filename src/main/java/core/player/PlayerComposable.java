/*
 * Restart block that re-runs the CorePlayer composable with argument values captured when it was
 * created. Compose calls invoke with the current Composer and a changed int; the captured flag
 * words, not that int, are what reach CorePlayer. The first two flag words pass through
 * updateChangedFlags, the first with its lowest bit set, while the third is forwarded unchanged.
 */
package core.player;

import kotlin.Unit;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.assistance.ui.AssistanceScreenBase;
import app.holder.Player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import functions.PlayerContent;

import kotlin.jvm.functions.Function1;

public final class PlayerComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Arguments below are stored only to be passed back to CorePlayer in the same order on each
     * invoke.
     */
    public final AssistanceScreenBase playerState;

    public final Modifier modifier;

    public final Player controller;
    public final View view;
    public final kotlin.jvm.functions.Function0 onEvent;
    public final boolean enabled;
    public final int width;
    public final int height;
    public final Function1 onClick;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final PlayerContent content;
    /**
     * Flag words captured at creation and replayed on every invoke.
     */
    public final int flags;
    public final int flags2;
    public final int flags3;

    public PlayerComposable(
        AssistanceScreenBase playerState,
        Modifier modifier,
        Player controller,
        View view,
        kotlin.jvm.functions.Function0 onEvent,
        boolean enabled,
        int width,
        int height,
        Function1 onClick,
        boolean visible,
        kotlin.jvm.functions.Function0 onDismiss,
        PlayerContent content,
        int flags,
        int flags2,
        int flags3
    ) {
        this.playerState = playerState;
        this.modifier = modifier;
        this.controller = controller;
        this.view = view;
        this.onEvent = onEvent;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object composer, Object unusedChanged) {
        Composer composerImpl = (Composer) composer;
        ((Integer) unusedChanged).intValue();
        // Bit 0 of the first flag word is set before it goes through updateChangedFlags; the
        // second word goes through without that change.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        CorePlayerKt.CorePlayer(
            this.playerState,
            this.modifier,
            this.controller,
            this.view,
            this.onEvent,
            this.enabled,
            this.width,
            this.height,
            this.onClick,
            this.visible,
            this.onDismiss,
            this.content,
            composerImpl,
            changed,
            changed1,
            this.flags3
        );
        return Unit.INSTANCE;
    }
}
