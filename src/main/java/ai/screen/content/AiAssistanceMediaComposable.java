/*
 * Holds every argument of one AiScreenKt.AiAssistanceMedia call, together with the caller's two
 * changed-flag words, as final fields. Each time Compose invokes it with a Composer, it replays
 * that call with the same values. Nothing here changes between invocations, so any restart redraws
 * the media section exactly as it was first requested.
 */
package ai.screen.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class AiAssistanceMediaComposable implements kotlin.jvm.functions.Function2 {

    public final boolean isPlaying;
    public final boolean isMuted;
    public final boolean showControls;
    public final boolean showTitle;
    public final boolean showAds;
    public final String title;
    public final String subtitle;
    public final String posterUrl;
    public final Modifier modifier;
    /**
     * First changed-flag word from the original call; its force bit is set and it is normalised on
     * every replay.
     */
    public final int changedFlags;
    /**
     * Second changed-flag word; it is forwarded to AiAssistanceMedia exactly as captured.
     */
    public final int changedFlags2;

    public AiAssistanceMediaComposable(boolean isPlaying, boolean isMuted, boolean showControls, boolean showTitle, boolean showAds, String title, String subtitle, String posterUrl, Modifier modifier, int changedFlags, int changedFlags2) {
        this.isPlaying = isPlaying;
        this.isMuted = isMuted;
        this.showControls = showControls;
        this.showTitle = showTitle;
        this.showAds = showAds;
        this.title = title;
        this.subtitle = subtitle;
        this.posterUrl = posterUrl;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Arguments go out in constructor order, with the Composer and both flag words last.
        AiScreenKt.AiAssistanceMedia(isPlaying, isMuted, showControls, showTitle, showAds, title, subtitle, posterUrl, modifier, composer, flags, changedFlags2);
        return kotlin.Unit.INSTANCE;
    }
}
