/*
 * Maps a content item to its tag list inside a coroutine. create binds the item to a fresh
 * instance, invoke builds that instance and runs invokeSuspend at once, and invokeSuspend reads
 * the item's tags and hands them to f2_2.B, returning whatever that call yields.
 */
package app.coroutine.mapping;

import app.calratra.android.data.common.model.ContentItemDTO;
import app.calratra.android.data.common.model.ContentTagItemDTO;

import kotlin.ResultKt;
import com.google.android.gms.internal.measurement.f2_2;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContentTagsMapper extends SuspendLambda implements Function2 {
    public Object item;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Arity 2 matches the two invoke arguments, and a new instance per call keeps each bound
        // item separate.
        ContentTagsMapper mapper = new ContentTagsMapper(2, completion);
        mapper.item = value;
        return mapper;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ContentTagsMapper) create((ContentItemDTO) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any mapping takes place.
        ResultKt.throwOnFailure(o);
        ContentItemDTO content = (ContentItemDTO) this.item;
        List<ContentTagItemDTO> tags;
        if (content != null) {
            tags = content.getTags();
        } else {
            tags = null;
        }
        // A null item and null tags both become EmptyList, so f2_2.B never receives null.
        return f2_2.B(tags == null ? EmptyList.INSTANCE : tags);
    }

    public ContentTagsMapper(int arity, Continuation completion) {
        super(arity, completion);
    }
}
