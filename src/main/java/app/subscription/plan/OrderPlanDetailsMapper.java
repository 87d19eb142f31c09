/*
 * Builds OrderPlanDetails from an OrderPlanDTO, checking the DTO for null before reading each
 * field. create puts the input into a fresh instance. invoke builds and runs such an instance at
 * once, and the body never suspends.
 */
package app.subscription.plan;

import app.calratra.android.data.subscription.model.OrderPlanDTO;
import app.calratra.android.domain.subscription.model.OrderPlanDetails;
import app.calratra.android.domain.subscription.model.PlanItem;

import kotlin.jvm.functions.Function2;

import kotlin.collections.EmptyList;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.coroutines.Continuation;

import extensions.NullDefaultsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.collections.immutable.ImmutableList;

import mappers.PlanMapper;

import kotlin.Unit;

import java.util.List;

public final class OrderPlanDetailsMapper extends SuspendLambda implements Function2<Object, Object, Object> {

  public Object input;

  public OrderPlanDetailsMapper(int arity, Continuation completion) {
    super(arity, completion);
  }

  @Override
  public Continuation create(Object value, Continuation completion) {
    // The new instance always gets arity 2, not the arity this one was built with.
    OrderPlanDetailsMapper mapper = new OrderPlanDetailsMapper(2, completion);
    mapper.input = value;
    return mapper;
  }

  @Override
  public Object invoke(Object value, Object completion) {
    return (

            (OrderPlanDetailsMapper)
                    create((OrderPlanDTO) value, (Continuation) completion))
                            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // A null DTO yields details built from null inputs to orZero, toPlanItem and toDisplayString,
    // plus an empty gateway list.
    OrderPlanDTO dto = (OrderPlanDTO) input;
    List<String> gateways = null;
    int id = NullDefaultsKt.orZero(dto != null ? dto.getId() : null);
    PlanItem item = PlanMapper.toPlanItem(dto != null ? dto.getPlan() : null, false);
    Integer price = dto != null ? dto.getPrice() : null;
    // Division by 10 is integer division: 999 gives 99, and a negative price such as -15 gives -1.
    String formattedPrice = NullDefaultsKt.toDisplayString(price != null ? Integer.valueOf(price / 10) : null);
    if (dto != null) {
      gateways = dto.getAvailableGateways();
    }
    // Missing gateways become an empty immutable list rather than null.
    ImmutableList gatewayList = ExtensionsKt.toImmutableList((Iterable) (gateways == null ? EmptyList.INSTANCE : gateways));
    return new OrderPlanDetails(id, item, formattedPrice, gatewayList);
  }

}
