/*
 * Stores every argument of one LottieKt.CalratraLottieByUrl call and makes the same call again
 * when invoked with a Composer. The url string, modifier, end callback and three booleans are
 * forwarded unchanged and in constructor order.
 */
package app.calratra.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Replays a CalratraLottieByUrl call for an animation loaded from the given url.
 */
public final class LottieByUrlCall implements Function2 {
    public final boolean clipToBounds;
    public final String url;
    public final boolean isPlaying;
    public final boolean isLooping;
    public final int changedFlags;
    public final Modifier modifier;
    public final Function0 onAnimationEnd;
    public final int changedFlags2;

    /**
     * Takes the url first and both flag words last, the same order invoke uses when it calls
     * CalratraLottieByUrl.
     */
    public LottieByUrlCall(String url, Modifier modifier, Function0 onAnimationEnd, boolean isPlaying, boolean isLooping, boolean clipToBounds, int changedFlags, int changedFlags2) {
        this.url = url;
        this.modifier = modifier;
        this.onAnimationEnd = onAnimationEnd;
        this.isPlaying = isPlaying;
        this.isLooping = isLooping;
        this.clipToBounds = clipToBounds;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // As in the resource variant, only changedFlags gets bit 0 and the adjustment; for
        // changedFlags 4, updateChangedFlags receives 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LottieKt.CalratraLottieByUrl(this.url, this.modifier, this.onAnimationEnd, this.isPlaying, this.isLooping, this.clipToBounds, (Composer) composer, updateChangedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
