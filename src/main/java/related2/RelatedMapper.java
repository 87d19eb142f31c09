/*
 * A suspend lambda that maps a possibly null RelatedDTO to a Related without ever suspending.
 * create binds the DTO to a fresh instance, and invoke builds that instance and runs it at once.
 * invokeSuspend replaces each missing value with a default: an empty string for next and previous,
 * 0 for count and an empty list for contents. A null DTO therefore yields a Related with empty
 * strings, both flags false and a count of 0.
 */
package related2;

import kotlin.Unit;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.calratra.android.data.pdp.model.related.RelatedDTO;
import app.calratra.android.domain.common.model.content.MediaContentItem;
import app.calratra.android.domain.pdp.model.related.Related;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import com.google.android.gms.internal.measurement.f2_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.collections.immutable.ImmutableList;


import java.util.List;

public final class RelatedMapper extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object dto;

    public RelatedMapper(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RelatedMapper relatedMapper = new RelatedMapper(2, continuation);
        relatedMapper.dto = obj;
        return relatedMapper;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value that is not a RelatedDTO fails the cast, but null passes and is mapped to
        // defaults.
        return ((RelatedMapper) create((RelatedDTO) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String next;
        String previousValue;
        List contents;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RelatedDTO relatedDTO = (RelatedDTO) this.dto;
        String previous = null;
        if (relatedDTO != null) {
            next = relatedDTO.getNext();
        } else {
            next = null;
        }
        if (next == null) {
            next = "";
        }
        if (relatedDTO != null) {
            previousValue = relatedDTO.getPrevious();
        } else {
            previousValue = null;
        }
        if (previousValue != null) {
            previous = previousValue;
        } else {
            previous = "";
        }
        // The raw episode goes to f2_2.h even when the DTO or the episode is null.
        MediaContentItem nextEpisode = f2_2.h(relatedDTO != null ? relatedDTO.getNextEpisode() : null);
        MediaContentItem previousEpisode = f2_2.h(relatedDTO != null ? relatedDTO.getPreviousEpisode() : null);
        // The flags test the raw DTO episodes, not the mapped items; a DTO that has a next episode
        // gives hasNext true whatever f2_2.h returned.
        boolean hasNext = (relatedDTO != null ? relatedDTO.getNextEpisode() : null) != null;
        boolean hasPrevious = (relatedDTO != null ? relatedDTO.getPreviousEpisode() : null) != null;
        Integer countValue = relatedDTO != null ? relatedDTO.getCount() : null;
        // The Integer is unboxed only when present, so a missing count becomes 0 and a count of 7
        // stays 7.
        int count = countValue != null ? countValue : 0;
        if (relatedDTO != null) {
            contents = relatedDTO.getContents();
        } else {
            contents = null;
        }
        if (contents == null) {
            // Null contents become an empty list, so f2_2.A is never handed null.
            contents = kotlin.collections.CollectionsKt.emptyList();
        }
        ImmutableList<MediaContentItem> contentItems = f2_2.A(contents);
        // Related takes its arguments in this order: next, previous, hasNext, hasPrevious, count,
        // nextEpisode, previousEpisode, contentItems.
        return new Related(next, previous, hasNext, hasPrevious, count, nextEpisode, previousEpisode, contentItems);
    }
}
