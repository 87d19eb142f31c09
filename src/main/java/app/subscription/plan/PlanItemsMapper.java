/*
 * Maps a list of PlanItemDTO into an immutable list of plan items, keeping their order. create
 * stores the input in a fresh instance. invoke builds and runs such an instance at once, and the
 * body never suspends.
 */
package app.subscription.plan;

import app.calratra.android.data.subscription.model.PlanItemDTO;

import kotlin.jvm.functions.Function2;


import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import mappers.PlanMapper;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class PlanItemsMapper extends SuspendLambda implements Function2<Object, Object, Object> {

  public Object input;

  @Override
  public Continuation create(Object value, Continuation completion) {
    PlanItemsMapper mapper = new PlanItemsMapper(2, completion);
    mapper.input = value;
    return mapper;
  }

  @Override
  public Object invoke(Object value, Object completion) {
    return ((PlanItemsMapper) this.create((List) value, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    List items = (List) input;
    List mapped = null;
    if (items != null) {
      // Capacity comes from collectionSizeOrDefault, so for a list it matches the list's size.
      ArrayList planItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
      mapped = planItems;

      // Each element is cast to PlanItemDTO. Another type throws ClassCastException, while a null
      // element reaches toPlanItem as null.
      for (PlanItemDTO item : (List<PlanItemDTO>) items) {
        planItems.add(PlanMapper.toPlanItem(item, true));
      }
    }

    // A null list gives an empty immutable list, and so does an empty one.
    return ExtensionsKt.toImmutableList((Iterable) (mapped == null ? EmptyList.INSTANCE : mapped));
  }



  /**
   * The arity argument is passed through unchanged, while create always uses 2.
   */
  public PlanItemsMapper(int arity, Continuation completion) {
    super(arity, completion);
  }
}
