/*
 * Serializes a LocalAiConfigDTO to JSON and writes the bytes to an OutputStream, as the body of a
 * two-argument coroutine lambda. The stream and the DTO are captured at construction. create
 * copies them into a new instance bound to a fresh continuation, and invoke runs that copy at
 * once. The body never suspends, so one call does the whole write.
 */
package aiconfig;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.calratra.android.data.ai.local.model.LocalAiConfigDTO;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import java.io.OutputStream;

import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;

import kotlinx.coroutines.CoroutineScope;

public final class LocalAiConfigWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The stream is written but never flushed or closed here, so the caller still owns it.
     */
    public final OutputStream output;
    public final LocalAiConfigDTO config;

    public LocalAiConfigWriter(OutputStream stream, LocalAiConfigDTO dto, Continuation continuation) {
        super(2, continuation);
        this.output = stream;
        this.config = dto;
    }

    @Override

    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the captured stream and DTO carry over to the copy.
        return new LocalAiConfigWriter(this.output, this.config, continuation);
    }

    @Override

    public final Object invoke(Object scope, Object continuation) {
        LocalAiConfigWriter localAiConfigWriter = (LocalAiConfigWriter) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the fresh copy rather than this instance, and returns Unit without checking what
        // the body returned.
        localAiConfigWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Throws at once if the resumption result holds a failure; invoke passes Unit, which
            // never does.
            ResultKt.throwOnFailure(result);
            // Json.Default writes compact output and leaves out properties that still hold their
            // default values. The string is encoded as UTF-8 and sent in a single write call.
            this.output.write(StringsKt.encodeToByteArray(Json.Default.encodeToString(LocalAiConfigDTO.Companion.serializer(), this.config)));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the IOException from write) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
