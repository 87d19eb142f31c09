/*
 * Serializes a LocalConfigDTO to JSON with the default kotlinx Json instance and writes the UTF-8
 * bytes to an OutputStream, as a coroutine body that never suspends. invoke builds a fresh
 * instance through create and runs invokeSuspend on the calling thread, so the write has finished
 * by the time invoke returns; the stream is neither flushed nor closed here.
 */
package configdata;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.calratra.android.data.config.local.model.LocalConfigDTO;


import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import java.io.OutputStream;

import kotlinx.serialization.json.Json;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class ConfigStreamWriter extends SuspendLambda implements Function2<Object, Object, Object> {

  public final LocalConfigDTO config;
  public final OutputStream stream;

  public ConfigStreamWriter(OutputStream outs, LocalConfigDTO cfg, Continuation completion) {
    super(2, completion);
    this.stream = outs;
    this.config = cfg;
  }

  @Override
  public final Continuation create(Object obj, Continuation cont) {
    return new ConfigStreamWriter(this.stream, this.config, cont);
  }

  @Override
  public final Object invoke(Object scope, Object cont) {
    ConfigStreamWriter writer = (ConfigStreamWriter) this.create((CoroutineScope) scope, (Continuation) cont);
    Unit unit = Unit.INSTANCE;
    writer.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object o) {
    try {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown before anything is written.
      ResultKt.throwOnFailure(o);
      this.stream.write(StringsKt.encodeToByteArray(Json.Default.encodeToString(LocalConfigDTO.Companion.serializer(), this.config)));
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      // An IOException from write propagates as is through rethrow, because this method cannot
      // declare checked exceptions.
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions such as IOException without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
