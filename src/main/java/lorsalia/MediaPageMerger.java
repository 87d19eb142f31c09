/*
 * Coroutine body run for each loaded MediaContents page. It merges the page's items into the
 * LorsaLiaViewState list and stores the result in the view model's MutableStateFlow. create copies
 * the captured settings and stores the page in contents, and invoke then runs invokeSuspend at
 * once on the calling thread without suspending.
 */
package lorsalia;

import kotlin.Unit;

import util.CollectionUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.character.LorsaLiaViewState;

import app.calratra.android.domain.common.model.content.MediaContents;

import app.state.LoadedState;

import app.state.StateWrapper;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import convert.ItemLists;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;

import items.ItemList;

import itemvectors.ItemVector;

public final class MediaPageMerger extends SuspendLambda implements ComposableContent {

  /**
   * The page passed to create; invokeSuspend reads it as MediaContents.
   */
  public Object contents;
  public final LorsaLiaViewModel state;
  public final int pageOffset;
  public final boolean replace;
  public final int pageSize;

  public MediaPageMerger(LorsaLiaViewModel lorsaLiaViewModel, boolean z, int i, int i2, Continuation continuation) {
    super(2, continuation);
    this.state = lorsaLiaViewModel;
    this.replace = z;
    this.pageOffset = i;
    this.pageSize = i2;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    MediaPageMerger mediaPageMerger = new MediaPageMerger(this.state, this.replace, this.pageOffset, this.pageSize, completion);
    mediaPageMerger.contents = obj;
    return mediaPageMerger;
  }

  @Override
  public final Object invoke(Object mediaContents, Object continuation) {
    MediaPageMerger mediaPageMerger = (MediaPageMerger) this.create((MediaContents) mediaContents, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    mediaPageMerger.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    MutableStateFlow mutableStateFlow;
    Object existingValue;
    LorsaLiaViewState copy;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    MediaContents mediaContents = (MediaContents) this.contents;
    LorsaLiaViewModel lorsaLiaViewModel = this.state;
    LorsaLiaViewState lorsaLiaViewState = (LorsaLiaViewState) ((StateWrapper) lorsaLiaViewModel.state.getValue()).data;
    ItemList currentItems = lorsaLiaViewState != null ? lorsaLiaViewState.contentsItems : null;
    // A missing state or list falls back to ItemVector.EMPTY, so the first page starts from an
    // empty list.
    if (currentItems == null) {
      currentItems = ItemVector.EMPTY;
    }
    ArrayList arrayList1 = CollectionUtils.toMutableList(currentItems);
    // With replace false the earlier items are dropped and only this page is kept; with true the
    // page is appended after them.
    if (!this.replace) {
      arrayList1.clear();
    }
    arrayList1.addAll(mediaContents.getItems());
    ItemList mergedItems = ItemLists.toItemList(arrayList1);
    // mergedItems is built once before this loop; each retry only re-reads the wrapper and redoes
    // the copy before compareAndSet.
    do {
      mutableStateFlow = lorsaLiaViewModel.mutableState;
      existingValue = mutableStateFlow.getValue();
      StateWrapper stateWrapper = (StateWrapper) existingValue;
      LorsaLiaViewState lorsaLiaViewState1 = (LorsaLiaViewState) stateWrapper.data;
      // The stored offset is pageSize + pageOffset, for example 20 + 20 = 40, saved with the
      // page's isLastPage flag; null data stays null.
      copy = lorsaLiaViewState1 != null ? LorsaLiaViewState.copy(lorsaLiaViewState1, mergedItems, this.pageSize + this.pageOffset, false, mediaContents.isLastPage(), 28) : null;
    } while (!mutableStateFlow.compareAndSet(existingValue, new LoadedState(copy)));
    return Unit.INSTANCE;
  }
}
