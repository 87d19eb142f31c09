/*
 * Maps a possibly null RelatedDTO to a Related in the same way as RelatedMapper, again without
 * suspending. create binds the DTO to a new instance, and invoke casts the value to RelatedDTO and
 * runs that instance at once. Missing next and previous become empty strings. Missing contents
 * become EmptyCollections.EMPTY, the count comes from BooleanUtils.toInt, and the items are kept
 * as an ItemList.
 */
package related2;

import kotlin.Unit;

import collections.EmptyCollections;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.calratra.android.data.pdp.model.related.RelatedDTO;
import app.calratra.android.domain.common.model.content.MediaContentItem;
import app.calratra.android.domain.pdp.model.related.Related;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import com.google.android.gms.internal.measurement.f2_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lists.ItemList;

import util.BooleanUtils;

import java.util.List;

public final class RelatedMapperAlt extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object dto;

    public RelatedMapperAlt(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RelatedMapperAlt relatedMapper = new RelatedMapperAlt(2, continuation);
        relatedMapper.dto = obj;
        return relatedMapper;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A non-DTO value fails the cast with ClassCastException; a null value passes and is
        // mapped to defaults.
        return ((RelatedMapperAlt) create((RelatedDTO) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
        // f2_2.h receives the raw episode even when the DTO or the episode is null.
        MediaContentItem nextEpisode = f2_2.h(relatedDTO != null ? relatedDTO.getNextEpisode() : null);
        MediaContentItem previousEpisode = f2_2.h(relatedDTO != null ? relatedDTO.getPreviousEpisode() : null);
        // The flags depend on whether the DTO holds the episodes, not on what f2_2.h returned for
        // them.
        boolean hasNext = (relatedDTO != null ? relatedDTO.getNextEpisode() : null) != null;
        boolean hasPrevious = (relatedDTO != null ? relatedDTO.getPreviousEpisode() : null) != null;
        // The possibly null Integer goes to BooleanUtils.toInt, so that call decides the value
        // used for a missing count.
        int count = BooleanUtils.toInt(relatedDTO != null ? relatedDTO.getCount() : null);
        if (relatedDTO != null) {
            contents = relatedDTO.getContents();
        } else {
            contents = null;
        }
        if (contents == null) {
            // A null list is swapped for EmptyCollections.EMPTY before f2_2.A, so the conversion
            // never sees null.
            contents = EmptyCollections.EMPTY;
        }
        // The converted list is kept as an ItemList and passed as the last argument of Related.
        ItemList contentItems = f2_2.A(contents);
        return new Related(next, previous, hasNext, hasPrevious, count, nextEpisode, previousEpisode, contentItems);
    }
}
