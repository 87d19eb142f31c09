/*
 * Turns the current waveform values into at most sampleCount display levels and writes them into a
 * Compose MutableState. invoke builds a fresh copy bound to the given continuation through create,
 * then runs invokeSuspend, which finishes without suspending. Inputs longer than sampleCount are
 * reduced by taking the maximum of each bucket. Every level is then rescaled into the range 0.15
 * to 1 and published as an immutable list.
 */
package ui.ai.component;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WaveformSampler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlinx.collections.immutable.ImmutableList waveform;
    public final int sampleCount;
    /**
     * The output target. The caller that supplied it reads the sampled levels from it.
     */
    public final MutableState state;

    public WaveformSampler(kotlinx.collections.immutable.ImmutableList waveform, int sampleCount, MutableState state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.waveform = waveform;
        this.sampleCount = sampleCount;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each launch gets its own instance with the same captured values, and the body runs once.
        return ((WaveformSampler) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WaveformSampler(this.waveform, this.sampleCount, this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List sampled;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        List values = kotlin.collections.CollectionsKt.toList(this.waveform);
        // Empty input yields an empty list, so the state receives no levels rather than padding.
        if (values.isEmpty()) {
            sampled = kotlin.collections.CollectionsKt.emptyList();
        } else {
            int size = values.size();
            int i = this.sampleCount;
            // Inputs no longer than sampleCount are kept as they are; for example, 3 values with
            // sampleCount 40 give exactly 3 levels.
            if (size <= i) {
                sampled = values;
            } else {
                // Reduce the values to sampleCount buckets.
                float size2 = (float) values.size() / i;
                ArrayList arrayList = new ArrayList(i);
                int i2 = 0;
                while (i2 < i) {
                    int i3 = (int) (i2 * size2);
                    int i4 = (int) ((i2 + 1) * size2);
                    int size3 = values.size();
                    // The end index is capped at the list size, so float rounding on the last
                    // bucket cannot run past the end.
                    if (i4 > size3) {
                        i4 = size3;
                    }
                    int i5 = i3 + 1;
                    // Each bucket is widened to at least one element, so subList is never empty
                    // and Collections.max always has a value to return.
                    if (i4 < i5) {
                        i4 = i5;
                    }
                    // A null maximum is stored as 0.
                    Float bucketValue = (Float) java.util.Collections.max(values.subList(i3, i4));
                    arrayList.add(Float.valueOf(bucketValue != null ? bucketValue.floatValue() : 0.0f));
                    i2++;
                }
                sampled = arrayList;
            }
        }
        ArrayList arrayList2 = new ArrayList(sampled.size());
        Iterator it = sampled.iterator();
        while (it.hasNext()) {
            // Each level v becomes v*0.85+0.15 and is clamped to [0.15, 1]. For example, 0 maps to
            // 0.15, 0.5 to 0.575 and 1 to 1.0; negatives stay at 0.15 and anything above 1 is
            // capped at 1.
            arrayList2.add(Float.valueOf(kotlin.ranges.RangesKt.coerceIn((((Number) it.next()).floatValue() * 0.85f) + 0.15f, 0.15f, 1.0f)));
        }
        // A new immutable list replaces the state value in one write, so readers see the whole
        // sampled set at once.
        this.state.setValue(kotlinx.collections.immutable.ExtensionsKt.toImmutableList(arrayList2));
        return kotlin.Unit.INSTANCE;
    }
}
