/*
 * Builds MediaContents from an optional LorsaLiaDTO inside a suspend lambda. create stores the DTO
 * in a new instance, and invoke casts its arguments and runs invokeSuspend at once. The flag
 * passed first is derived from the next link, and the items are handed to f2_2.A as they are.
 */
package mappers;

import app.calratra.android.data.character.model.LorsaLiaDTO;
import app.calratra.android.domain.common.model.content.MediaContents;

import kotlin.ResultKt;
import com.google.android.gms.internal.measurement.f2_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import java.util.List;

/**
 * Maps a LorsaLiaDTO to MediaContents. The DTO may be null, and the mapping never
 * suspends.
 */
public final class MediaContentsMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    public MediaContentsMapper(final int n, final Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Continuation create(final Object input, final Continuation continuation) {
        final MediaContentsMapper mapper = new MediaContentsMapper(2, continuation);
        mapper.input = input;
        return mapper;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a LorsaLiaDTO or null, or the cast throws ClassCastException.
        return ((MediaContentsMapper)this.create((LorsaLiaDTO)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final LorsaLiaDTO lorsaLiaDTO = (LorsaLiaDTO)this.input;
        String next;
        if (lorsaLiaDTO != null) {
            next = lorsaLiaDTO.getNext();
        }
        else {
            next = null;
        }
        CharSequence str = next;
        // True when there is no next link: a null DTO or a null or empty next gives true, and "x"
        // gives false. The null test runs first, so length is never called on null.
        final boolean b = next == null || str.length() == 0;
        List mapItems;
        // The items are null when the DTO is null, and they are passed on without a null check.
        if (lorsaLiaDTO != null) {
            mapItems = lorsaLiaDTO.getItems();
        }
        else {
            mapItems = null;
        }
        return new MediaContents(b, f2_2.A(mapItems));
    }
}
