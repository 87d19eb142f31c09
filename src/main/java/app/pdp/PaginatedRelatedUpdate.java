/*
 * Merges a fetched Related page into the related items of the view model's PdpViewState according
 * to $direction. invokeSuspend reads the current items from the read-only state flow and joins the
 * page after them for NEXT or before them for PREVIOUS. It then drops repeated ids, works out the
 * next and previous offsets and the two limits, and finally publishes a copy through a
 * compareAndSet loop on mutableState. All of the merging happens before that loop, based on the
 * state read at that time.
 */
package app.pdp;

import app.calratra.android.domain.common.model.content.MediaContentItem;
import app.calratra.android.domain.pdp.model.related.PaginationDirection;
import app.calratra.android.domain.pdp.model.related.Related;

import kotlin.ResultKt;

import immutable.ItemList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import k5.PdpViewState;

public final class PaginatedRelatedUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The Related page passed to create.
     */
    public Object data;
    public final PdpViewModel viewModel;
    /**
     * Which end of the list the page attaches to; any value other than NEXT or PREVIOUS takes the
     * default branch, which keeps the page alone.
     */
    public final PaginationDirection $direction;

    public PaginatedRelatedUpdate(PdpViewModel pdpViewModel, PaginationDirection paginationDirection, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = pdpViewModel;
        this.$direction = paginationDirection;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PaginatedRelatedUpdate paginatedRelatedUpdate = new PaginatedRelatedUpdate(this.viewModel, this.$direction, continuation);
        paginatedRelatedUpdate.data = obj;
        return paginatedRelatedUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaginatedRelatedUpdate) create((Related) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Iterable combined;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Related related = (Related) this.data;
        PdpViewModel pdpViewModel = this.viewModel;
        PaginationDirection paginationDirection = this.$direction;
        // Stands in for the current items when there is no state or no list, so the merge then
        // yields just the page.
        Collection collection = collections.EmptyCollections.INSTANCE;
        StateFlow stateFlow = pdpViewModel.state;
        // Append or prepend the new page to the items already shown.
        switch (paginationDirection) {
            case NEXT: {
                PdpViewState pdpViewState = (PdpViewState) ((wrapper.StateWrapper) stateFlow.getValue()).data;
                ItemList currentItems;
                if (pdpViewState != null) {
                    currentItems = pdpViewState.relatedItems;
                } else {
                    currentItems = null;
                }
                // Example: current ids [a, b] with page [b, c] give [a, b, b, c], which the loop
                // below reduces to [a, b, c].
                combined = collections.CollectionUtils.plus(currentItems != null ? currentItems : collection, related.getItems());
                break;
            }
            case PREVIOUS: {
                ItemList items = related.getItems();
                PdpViewState pdpViewState = (PdpViewState) ((wrapper.StateWrapper) stateFlow.getValue()).data;
                ItemList currentItems;
                if (pdpViewState != null) {
                    currentItems = pdpViewState.relatedItems;
                } else {
                    currentItems = null;
                }
                // Example: page [x, a] before current [a, b] gives [x, a, a, b]; the a that
                // survives is the page's, and the list becomes [x, a, b].
                combined = collections.CollectionUtils.plus(items, currentItems != null ? currentItems : collection);
                break;
            }
            default:
                combined = related.getItems();
                break;
        }
        HashSet seenIds = new HashSet<>();
        ArrayList distinctItems = new ArrayList<>();
        // Keep only the first item for each id.
        for (Object item : combined) {
            // add returns false for an id already present, so later repeats are skipped while the
            // order of first appearance is kept; items whose ids are equal under equals count as
            // one.
            if (seenIds.add(((MediaContentItem) item).getId())) {
                distinctItems.add(item);
            }
        }
        ItemList itemList = itemlists.ItemLists.toItemList(distinctItems);
        Integer nextOffset;
        if (paginationDirection == PaginationDirection.NEXT) {
            // Only the side just fetched takes a fresh offset from the page URL.
            nextOffset = PdpViewModel.parseOffset(related.getNextPageUrl());
        } else {
            PdpViewState pdpViewState = (PdpViewState) ((wrapper.StateWrapper) stateFlow.getValue()).data;
            // Paging backwards keeps the next offset already in state, run through toOffset.
            nextOffset = util.BooleanUtils.toOffset(pdpViewState != null ? pdpViewState.nextVideoOffset : null);
        }
        Integer prevOffset;
        if (paginationDirection == PaginationDirection.PREVIOUS) {
            prevOffset = PdpViewModel.parseOffset(related.getPreviousPageUrl());
        } else {
            PdpViewState pdpViewState = (PdpViewState) ((wrapper.StateWrapper) stateFlow.getValue()).data;
            // Paging forwards keeps the previous offset already in state, run through toOffset.
            prevOffset = util.BooleanUtils.toOffset(pdpViewState != null ? pdpViewState.prevVideoOffset : null);
        }
        // Both limits are parsed from this page's URLs on every run, whatever the direction.
        int limit = PdpViewModel.parseLimit(related.getNextPageUrl());
        int limit2 = PdpViewModel.parseLimit(related.getPreviousPageUrl());
        MutableStateFlow mutableStateFlow;
        Object value;
        PdpViewState copy;
        do {
            mutableStateFlow = pdpViewModel.mutableState;
            value = mutableStateFlow.getValue();
            PdpViewState pdpViewState = (PdpViewState) ((wrapper.StateWrapper) value).data;
            // Each has-flag is true only when its offset is non-null; itemList was built before
            // the loop, so a retry copies the other fields from the fresher state but writes the
            // same merged list.
            copy = pdpViewState != null
                    ? PdpViewState.copy$default(pdpViewState, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, 0L, 0L, limit, limit2, null, itemList, 0L, false, false, false, false,
                    nextOffset != null, prevOffset != null, false, false, false, null, null, nextOffset, prevOffset, null,
                    -430702593, 19) : null;
        } while (!mutableStateFlow.compareAndSet(value, new wrapper.UpdatedState(copy)));
        return kotlin.Unit.INSTANCE;
    }
}
