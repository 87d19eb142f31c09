/*
 * Answers one of several read-only questions about a LazyListState, chosen by the mode fixed at
 * construction, and returns the answer boxed as Object to fit Function0. Mode 0 gives the
 * scroll-in-progress flag; mode 1 gives a nested Pair of scroll position and sizes; modes 2 and 4
 * give the value t3.a_2.c builds from a visible item's index; mode 3 and every other mode give the
 * total item count.
 */
package app.player.related;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.Iterator;
import java.util.List;

// 通过 mode 区分不同的 LazyListState 查询
public final class LazyListStateQuery implements Function0 {

    public LazyListStateQuery(LazyListState listState, int mode) {
        this.mode = mode;
        this.listState = listState;
    }

    public final int mode;
    public final LazyListState listState;

    @Override
    public final Object invoke() {
        // Each invoke reads the state afresh, so repeated calls on one instance reflect the latest
        // measured layout.
        switch (mode) {
            case 0:
                // 返回是否正在滚动，直接委托给状态对象
                return listState.isScrollInProgress();
            case 1:
                // 返回滚动位置以及可见条目总尺寸与视口尺寸
                LazyListLayoutInfo layoutInfo = listState.getLayoutInfo();
                int firstVisibleItemIndex = listState.getFirstVisibleItemIndex();
                int firstVisibleItemScrollOffset = listState.getFirstVisibleItemScrollOffset();
                List<LazyListItemInfo> itemsInfo = layoutInfo.getVisibleItemsInfo();
                // When k1 yields null, the index slot is set to null instead of being read, so
                // nothing here throws on that case.
                LazyListItemInfo firstItem = (LazyListItemInfo) N9.t_2.k1(itemsInfo);
                Integer visibleItemIndex;
                if (firstItem != null) {
                    visibleItemIndex = firstItem.getIndex();
                } else {
                    visibleItemIndex = null;
                }

                // The Triple holds firstVisibleItemIndex, the index picked through k1 or null, and
                // the scroll offset in pixels; for example Triple(3, 5, 40).
                Triple position = new Triple(firstVisibleItemIndex, visibleItemIndex, firstVisibleItemScrollOffset);
                Iterator<LazyListItemInfo> itemsIterator = layoutInfo.getVisibleItemsInfo().iterator();

                // 累加可见条目的尺寸
                int totalViewportHeight;
                // With visible sizes 120, 120 and 60 the total reaches 300, and with no visible
                // items it stays 0; this sum becomes the first element of the size Pair.
                for (totalViewportHeight = 0; itemsIterator.hasNext(); totalViewportHeight += itemsIterator.next().getSize()) {
                }

                // Viewport extent is end offset minus start offset, so the Pair lets a consumer
                // compare content extent with viewport extent, for example (300, 800) when the
                // items cover less than the viewport.
                int viewportHeight = layoutInfo.getViewportEndOffset() - layoutInfo.getViewportStartOffset();
                Pair viewportDimensions = new Pair(totalViewportHeight, viewportHeight);
                return new Pair(position, viewportDimensions);
            case 2:
                LazyListItemInfo firstVisibleItem = (LazyListItemInfo) N9.t_2.k1(listState.getLayoutInfo().getVisibleItemsInfo());
                Integer firstVisibleIndex;
                if (firstVisibleItem != null) {
                    firstVisibleIndex = firstVisibleItem.getIndex();
                } else {
                    firstVisibleIndex = null;
                }
                return t3.a_2.c(firstVisibleIndex);
            case 3:
                // The count comes from layout info, so it reflects the last measured layout and
                // not any separate data source.
                return listState.getLayoutInfo().getTotalItemsCount();
            case 4:
                LazyListItemInfo visibleItemInfo = (LazyListItemInfo) N9.t_2.k1(listState.getLayoutInfo().getVisibleItemsInfo());
                Integer visibleIndex;
                if (visibleItemInfo != null) {
                    visibleIndex = visibleItemInfo.getIndex();
                } else {
                    visibleIndex = null;
                }
                return t3.a_2.c(visibleIndex);
            default:
                // 返回总条目数
                return listState.getLayoutInfo().getTotalItemsCount();
        }
    }
}
