/*
 * Captures the arguments of one PDPPlayerPoster call and replays them whenever it is invoked with
 * a composer, forcing bit 0 of the stored changed flags on before delegating.
 */
package app.player.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import player.state.ViewLogState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

/**
 * variant selects a switch branch in invoke; case 0 and every other value run identical code.
 */
public final class PdpPosterLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final ViewLogState playerState;
    public final String posterUrl;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;
    public final ContentScale contentScale;
    /**
     * Both flag words come from the captured call; only changedFlags is adjusted before replay,
     * changedFlagsExtra is passed through unchanged.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;

    public PdpPosterLambda(
        ViewLogState playerState,
        String posterUrl,
        kotlin.jvm.functions.Function0 onClick,
        Modifier modifier,
        ContentScale contentScale,
        int changedFlags,
        int changedFlagsExtra,
        int variant
    ) {
        // Each argument is stored as given; variant is the last constructor parameter but is
        // assigned first, which has no effect on behaviour.
        this.variant = variant;
        this.playerState = playerState;
        this.posterUrl = posterUrl;
        this.onClick = onClick;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both variants render the same poster.
        switch (this.variant) {
            case 0:
                {
                    // The changed argument is cast to Integer and discarded, so a non-Integer
                    // value throws ClassCastException while the stored flags are used instead.
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // OR-ing 1 sets the lowest bit before updateChangedFlags; for example, stored
                    // flags of 6 become 7.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    PdpPlayerPosterComposablesKt.PDPPlayerPoster(this.playerState, this.posterUrl, this.onClick, this.modifier, this.contentScale, composer, flags, this.changedFlagsExtra);
                    return Unit.INSTANCE;
                }
            // Catches every variant other than 0, so an unexpected value still draws the poster
            // rather than failing.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    PdpPlayerPosterComposablesKt.PDPPlayerPoster(this.playerState, this.posterUrl, this.onClick, this.modifier, this.contentScale, composer, flags, this.changedFlagsExtra);
                    return Unit.INSTANCE;
                }
        }
    }
}
