/*
 * Deferred click-style action that unpacks one MediaContentItem into ten values and passes them to
 * a ten-argument callback. The switch index is stored but does not change the outcome. Every
 * branch reads the same fields in the same order and calls the callback once, so the item and
 * callback fixed at construction fully decide what happens.
 */
package ai.screen.content;

import app.calratra.android.domain.common.model.content.MediaContentItem;

public final class MediaItemCallback implements kotlin.jvm.functions.Function0 {

    /**
     * Selects a branch in invoke, but all branches behave identically, so any int value gives the
     * same result.
     */
    public final int switchIndex;
    public final kotlin.jvm.functions.Function10 callback;
    public final MediaContentItem item;

    /**
     * The index comes last in the argument list even though it is assigned first.
     */
    public MediaItemCallback(kotlin.jvm.functions.Function10 p1, MediaContentItem p2, int index) {
        this.switchIndex = index;
        this.callback = p1;
        this.item = p2;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0: {
                MediaContentItem item = this.item;
                String s1 = item.getId();
                String s2 = item.getParentId();
                String s3 = item.getTitle();
                String s4 = item.getStreamLink();
                String s5 = item.getAdsLink();
                String s6 = item.getPdpPoster();
                // The hierarchy type must be non-null because getKey() is called on it directly.
                String s7 = item.getMediaHierarchyType().getKey();
                // name() gives the enum constant's declared name, not a display label.
                String s8 = item.getMediaContentType().name();
                // The end-roll time stays a boxed Long, so a null value reaches the callback
                // unchanged.
                Long endRoll = item.getEndRollTime();
                String s9 = item.getEndRollPercentage();
                // Argument order: id, parent id, title, stream link, ads link, poster, hierarchy
                // key, content type, end-roll time, end-roll percentage.
                callback.invoke(s1, s2, s3, s4, s5, s6, s7, s8, endRoll, s9);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                MediaContentItem item = this.item;
                String s1 = item.getId();
                String s2 = item.getParentId();
                String s3 = item.getTitle();
                String s4 = item.getStreamLink();
                String s5 = item.getAdsLink();
                String s6 = item.getPdpPoster();
                String s7 = item.getMediaHierarchyType().getKey();
                String s8 = item.getMediaContentType().name();
                Long endRoll = item.getEndRollTime();
                String s9 = item.getEndRollPercentage();
                callback.invoke(s1, s2, s3, s4, s5, s6, s7, s8, endRoll, s9);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                MediaContentItem item = this.item;
                String s1 = item.getId();
                String s2 = item.getParentId();
                String s3 = item.getTitle();
                String s4 = item.getStreamLink();
                String s5 = item.getAdsLink();
                String s6 = item.getPdpPoster();
                String s7 = item.getMediaHierarchyType().getKey();
                String s8 = item.getMediaContentType().name();
                Long endRoll = item.getEndRollTime();
                String s9 = item.getEndRollPercentage();
                callback.invoke(s1, s2, s3, s4, s5, s6, s7, s8, endRoll, s9);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
