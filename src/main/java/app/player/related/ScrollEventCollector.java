/*
 * Flow collector that turns each emitted scroll snapshot into at most one callback, either the
 * current top handler or the current bottom handler, both read from State at emit time. It detects
 * the top edge from index and offset, and the bottom edge by comparing an index with R7.b_2.k0 of
 * the key source. It also detects a not-filled case from the two sizes, and a top match wins over
 * a bottom match.
 */
package app.player.related;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import kotlinx.coroutines.flow.FlowCollector;

public final class ScrollEventCollector implements FlowCollector {

    public ScrollEventCollector(ub.b_2 keySource, boolean allowTopEvent, boolean topBlocked, boolean allowBottomEvent, boolean bottomBlocked, State onTopReached, State onBottomReached) {
        this.keySource = keySource;
        this.allowTopEvent = allowTopEvent;
        this.topBlocked = topBlocked;
        this.allowBottomEvent = allowBottomEvent;
        this.bottomBlocked = bottomBlocked;
        this.onTopReached = onTopReached;
        this.onBottomReached = onBottomReached;
    }

    public final ub.b_2 keySource;
    public final boolean allowTopEvent;
    public final boolean topBlocked;
    public final boolean allowBottomEvent;
    public final boolean bottomBlocked;
    public final State onTopReached;
    public final State onBottomReached;

    @Override
    public final Object emit(Object obj, Continuation $completion) {
            // Each element must be a Pair of Triple(Int, Integer or null, Int) and Pair(Int, Int),
            // the shape LazyListStateQuery mode 1 builds; anything else throws ClassCastException.
            Pair scrollState = (Pair) obj;
            Triple scrollPosition = (Triple) scrollState.getFirst();
            Pair sizes = (Pair) scrollState.getSecond();
            int firstVisibleItemIndex = ((Number) scrollPosition.component1()).intValue();
            Integer lastVisibleItemIndex = (Integer) scrollPosition.component2();
            int firstVisibleItemScrollOffset = ((Number) scrollPosition.component3()).intValue();
            int viewPortWidth = ((Number) sizes.getFirst()).intValue();
            int viewportHeight = ((Number) sizes.getSecond()).intValue();
            // 计算顶部和底部事件状态
            boolean isAtTop = firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset <= 5;
            // The top counts as reached with a tolerance of 5: index 0 with offset 5 qualifies and
            // offset 6 does not. The bottom needs the middle index to be non-null and equal to
            // k0's result, so a null index never fires it.
            int keySourceSize = R7.b_2.k0(keySource);
            boolean isAtBottom = lastVisibleItemIndex != null && lastVisibleItemIndex.intValue() == keySourceSize;
            // With sizes (300, 800), where the content is shorter than the viewport, this is true,
            // so a handler can fire even when neither edge test matched.
            boolean shouldTriggerScroll = viewPortWidth < viewportHeight;
            // 获取当前状态值
            Function0 currentTopHandler = (Function0) onTopReached.getValue();
            Function0 currentBottomHandler = (Function0) onBottomReached.getValue();
            // 处理顶部事件
            if (isAtTop && allowTopEvent && !topBlocked) {
                currentTopHandler.invoke();
                return Unit.INSTANCE;
            } else {
                // 处理底部事件
                if (isAtBottom && allowBottomEvent && !bottomBlocked) {
                    currentBottomHandler.invoke();
                    return Unit.INSTANCE;
                } else {
                    // 可见内容未填满视口时
                    if (shouldTriggerScroll && allowBottomEvent && !bottomBlocked) {
                        // When the content does not fill the viewport, bottom is preferred over
                        // top; at index 0 with offset 0 the top branch above has already fired, so
                        // this point is reached only if the top event is disallowed or blocked, or
                        // the list is not at the top.
                        currentBottomHandler.invoke();
                        return Unit.INSTANCE;
                    } else {
                        if (shouldTriggerScroll && allowTopEvent && !topBlocked) {
                            currentTopHandler.invoke();
                            return Unit.INSTANCE;
                        } else {
                            return Unit.INSTANCE;
                        }
                    }
                }
            }

    }
}
