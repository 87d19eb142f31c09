/*
 * Replaces the related items of the view model's PdpViewState with a freshly loaded Related page,
 * instead of merging as PaginatedRelatedUpdate does. invokeSuspend removes repeated ids from the
 * page, parses offsets and limits from its page URLs, and then picks one of two compareAndSet
 * loops by the view model's hierarchy type. The series and episodes loop passes an id, both
 * limits, both availability flags and the previous item, which the loop for other types does not
 * supply.
 */
package app.pdp;

import app.calratra.android.domain.common.model.content.MediaContentItem;
import app.calratra.android.domain.common.model.content.MediaHierarchyType;
import app.calratra.android.domain.pdp.model.related.Related;

import kotlin.ResultKt;

import immutable.ItemList;

import java.util.ArrayList;
import java.util.HashSet;

import kotlinx.coroutines.flow.MutableStateFlow;

import k5.PdpViewState;

public final class RelatedItemsUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The Related page passed to create.
     */
    public Object data;
    public final PdpViewModel viewModel;

    public RelatedItemsUpdate(PdpViewModel pdpViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = pdpViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        RelatedItemsUpdate relatedItemsUpdate = new RelatedItemsUpdate(this.viewModel, continuation);
        relatedItemsUpdate.data = obj;
        return relatedItemsUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RelatedItemsUpdate) create((Related) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Related related = (Related) this.data;
        PdpViewModel pdpViewModel = this.viewModel;
        Iterable relatedItems = related.getItems();
        HashSet seenIds = new HashSet<>();
        ArrayList distinctItems = new ArrayList<>();
        // Keep only the first item for each id.
        for (Object item : relatedItems) {
            if (seenIds.add(((MediaContentItem) item).getId())) {
                distinctItems.add(item);
            }
        }
        ItemList itemList = itemlists.ItemLists.toItemList(distinctItems);
        // The has-next and has-previous flags written below are true only when the matching offset
        // here is non-null.
        Integer nextOffset = PdpViewModel.parseOffset(related.getNextPageUrl());
        Integer prevOffset = PdpViewModel.parseOffset(related.getPreviousPageUrl());
        int limit = PdpViewModel.parseLimit(related.getNextPageUrl());
        int limit2 = PdpViewModel.parseLimit(related.getPreviousPageUrl());
        // equals is called on the hierarchy type itself, so a null type throws
        // NullPointerException here.
        boolean isSeries = pdpViewModel.getHierarchyType().equals(MediaHierarchyType.SERIES.getKey());
        MutableStateFlow mutableStateFlow = pdpViewModel.mutableState;
        // Taken for any hierarchy type that is neither series nor episodes.
        if (!isSeries && !pdpViewModel.getHierarchyType().equals(MediaHierarchyType.EPISODES.getKey())) {
            Object value;
            PdpViewState copy;
            do {
                value = mutableStateFlow.getValue();
                PdpViewState pdpViewState = (PdpViewState) ((wrapper.StateWrapper) value).data;
                if (pdpViewState != null) {
                    boolean hasNextOffset = nextOffset != null;
                    MediaContentItem nextMediaContentItem = related.getNextMediaContentItem();
                    // This copy passes nextOffset and prevOffset but derives only the has-next
                    // flag, and takes the next item and next-content availability from related.
                    copy = PdpViewState.copy$default(pdpViewState, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, 0L, 0L, 0, 0, null, itemList, 0L, false, false, false, false,
                            hasNextOffset, false, related.isNextContentAvailable(), false, false, nextMediaContentItem, null,
                            nextOffset, prevOffset, null, -706740225, 18);
                } else {
                    copy = null;
                }
            } while (!mutableStateFlow.compareAndSet(value, new wrapper.UpdatedState(copy)));
        } else {
            Object value;
            wrapper.UpdatedState updatedState;
            do {
                value = mutableStateFlow.getValue();
                PdpViewState pdpViewState = (PdpViewState) ((wrapper.StateWrapper) value).data;
                PdpViewState copy;
                if (pdpViewState != null) {
                    String str;
                    // Series and episodes share this loop; only the id argument differs between
                    // them.
                    if (pdpViewModel.getHierarchyType().equals(MediaHierarchyType.SERIES.getKey())) {
                        // A series page follows its first related item.
                        MediaContentItem firstItem = (MediaContentItem) collections.CollectionUtils.firstOrNull(itemList);
                        if (firstItem != null) {
                            str = firstItem.getId();
                        } else {
                            str = null;
                        }
                        // With an empty list, the id falls back to the empty string, so this
                        // branch never passes a null id.
                        if (str == null) {
                            str = "";
                        }
                    } else {
                        // Episodes use the view model's own id.
                        str = pdpViewModel.getId();
                    }
                    boolean hasNextOffset = nextOffset != null;
                    boolean hasPrevOffset = prevOffset != null;
                    MediaContentItem nextMediaContentItem = related.getNextMediaContentItem();
                    MediaContentItem previousMediaContentItem = related.getPreviousMediaContentItem();
                    // Unlike the other branch, this copy carries the chosen id, both limits, and
                    // the previous-side flag, availability and item.
                    copy = PdpViewState.copy$default(pdpViewState, str, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, 0L, 0L, limit, limit2, null, itemList, 0L, false, false, false,
                            false, hasNextOffset, hasPrevOffset, related.isNextContentAvailable(),
                            related.isPreviousContentAvailable(), false, nextMediaContentItem, previousMediaContentItem,
                            nextOffset, prevOffset, null, -2049703938, 16);
                } else {
                    copy = null;
                }
                updatedState = new wrapper.UpdatedState(copy);
            } while (!mutableStateFlow.compareAndSet(value, updatedState));
        }
        return kotlin.Unit.INSTANCE;
    }
}
