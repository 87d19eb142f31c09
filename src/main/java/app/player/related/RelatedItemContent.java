/*
 * Freezes the arguments of one related-item composable call, namely title, subtitle, duration in
 * milliseconds, live flag, click callback, content description and changed flags, and replays them
 * into RelatedListKt.RelatedItemRecomposed with whatever Composer it is later invoked with.
 */
package app.player.related;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// 相关内容项内容容器
public final class RelatedItemContent implements Function2<Composer, Integer, Unit> {

    /**
     * Values are kept as given; null strings or a null onClick are handed to the composable
     * without any check here.
     */
    public RelatedItemContent(String title, String subtitle, long durationMs, boolean isLive, Function0 onClick, String contentDescription, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.durationMs = durationMs;
        this.isLive = isLive;
        this.onClick = onClick;
        this.contentDescription = contentDescription;
        this.changedFlags = changedFlags;
    }

    public final String title;
    public final String subtitle;
    public final long durationMs;
    public final boolean isLive;
    public final Function0 onClick;
    public final String contentDescription;
    public final int changedFlags;

    // Composable 函数调用实现

    @Override
    public final Unit invoke(Composer composer, Integer selfChanged) {
        // The composer's own changed value is ignored; the flags stored at capture time are
        // passed with bit 0 forced and normalised.
        RelatedListKt.RelatedItemRecomposed(title, subtitle, durationMs, isLive, onClick, contentDescription, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        // Unit is returned only to satisfy Function2.
        return Unit.INSTANCE;
    }

}
