/*
 * A Flow whose collection is forwarded to upstream through a MappingFlowCollector that wraps the
 * downstream collector, its variant picked by kind. Kinds 0 to 15 pass through as they are, and
 * any other value, negatives included, becomes 16. collect hands back upstream's
 * COROUTINE_SUSPENDED marker unchanged so the caller can suspend; any other upstream return value
 * is replaced by Unit.INSTANCE. Nothing is collected until collect is called, and each call builds
 * its own wrapper.
 */
package mapping;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowFactory implements Flow {
    public final Flow upstream;
    /**
     * Mode passed to MappingFlowCollector; values outside 0 to 15 are sent as 16 by collect.
     */
    public final int kind;

    public FlowFactory(Flow flow, int kind) {
        this.kind = kind;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Each kind wraps the downstream collector in the matching MappingFlowCollector variant.
        switch (this.kind) {
            case 0:
                // A new wrapper per collect call, so no MappingFlowCollector instance is shared
                // between two collections of this flow.
                Object collect = this.upstream.collect(new MappingFlowCollector(collector, 0), continuation);
                // Only the suspension marker is passed through; once upstream finishes without
                // suspending, its return value is dropped and Unit is returned, which every branch
                // repeats.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.collect(new MappingFlowCollector(collector, 1), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.upstream.collect(new MappingFlowCollector(collector, 2), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = this.upstream.collect(new MappingFlowCollector(collector, 3), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                Object collect5 = this.upstream.collect(new MappingFlowCollector(collector, 4), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                Object collect6 = this.upstream.collect(new MappingFlowCollector(collector, 5), continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 6:
                Object collect7 = this.upstream.collect(new MappingFlowCollector(collector, 6), continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            case 7:
                Object collect8 = this.upstream.collect(new MappingFlowCollector(collector, 7), continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
            case 8:
                Object collect9 = this.upstream.collect(new MappingFlowCollector(collector, 8), continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : Unit.INSTANCE;
            case 9:
                Object collect10 = this.upstream.collect(new MappingFlowCollector(collector, 9), continuation);
                return collect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect10 : Unit.INSTANCE;
            case 10:
                Object collect11 = this.upstream.collect(new MappingFlowCollector(collector, 10), continuation);
                return collect11 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect11 : Unit.INSTANCE;
            case 11:
                Object collect12 = this.upstream.collect(new MappingFlowCollector(collector, 11), continuation);
                return collect12 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect12 : Unit.INSTANCE;
            case 12:
                Object collect13 = this.upstream.collect(new MappingFlowCollector(collector, 12), continuation);
                return collect13 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect13 : Unit.INSTANCE;
            case 13:
                Object collect14 = this.upstream.collect(new MappingFlowCollector(collector, 13), continuation);
                return collect14 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect14 : Unit.INSTANCE;
            case 14:
                Object collect15 = this.upstream.collect(new MappingFlowCollector(collector, 14), continuation);
                return collect15 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect15 : Unit.INSTANCE;
            case 15:
                Object collect16 = this.upstream.collect(new MappingFlowCollector(collector, 15), continuation);
                return collect16 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect16 : Unit.INSTANCE;
            // Example: kind 20 and kind -1 both land here and build
            // MappingFlowCollector(collector, 16), as does kind 16 itself, so all three behave the
            // same.
            default:
                Object collect17 = this.upstream.collect(new MappingFlowCollector(collector, 16), continuation);
                return collect17 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect17 : Unit.INSTANCE;
        }
    }
}
