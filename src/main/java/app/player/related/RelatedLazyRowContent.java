/*
 * Composable content lambda that draws a horizontal LazyRow from a captured Modifier,
 * LazyListState, padding, arrangement, alignment, item source and item-content function. The boxed
 * invoke unboxes the changed value and delegates to the int overload. That overload either skips
 * when Compose allows it, or builds a row-content block held in the composition and hands it to
 * LazyRow. The block is rebuilt only when the item source instance or the item content changes.
 */
package app.player.related;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.assistant.ui.UiCallback;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

// 相关内容横向列表内容容器
public final class RelatedLazyRowContent implements Function2<Composer, Integer, Unit> {

    public RelatedLazyRowContent(Modifier modifier, LazyListState listState, PaddingValues contentPadding, Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, ub.b_2 itemsSource, ba.n_2 itemContent) {
        this.modifier = modifier;
        this.listState = listState;
        this.contentPadding = contentPadding;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.itemsSource = itemsSource;
        this.itemContent = itemContent;
    }

    public final Modifier modifier;
    public final LazyListState listState;
    public final PaddingValues contentPadding;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Alignment.Vertical verticalAlignment;
    public final ub.b_2 itemsSource;
    public final ba.n_2 itemContent;

    @Override
    public final Unit invoke(Composer $composer, Integer $changed) {
        // The cast to Number and the unboxing throw NullPointerException if Compose passes a null
        // Integer.
        invoke($composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    public final void invoke(Composer $composer, int $changed) {
            // The body is skipped only when the low two bits of $changed equal 2 and the composer
            // also reports skipping; for example $changed of 3 always runs the body.
            if (($changed & 3) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1021971593, $changed, -1, "app.example.android.core.player.players.pdp.controller.bottom.related.RelatedLazyList.<anonymous> (RelatedLazyList.kt:91)");
                }

                // 记住 LazyRow 的内容块，条目或条目内容变化时重建
                $composer.startReplaceGroup(1540907527);
                ub.b_2 items = this.itemsSource;
                // The non-short-circuit | makes both changed checks run every time, so the
                // composer records both values even when the first one already reports a change.
                boolean contentChanged = $composer.changedInstance(items) | $composer.changed(this.itemContent);
                Object contentLambda = $composer.rememberedValue();
                // Empty marks a first composition with nothing stored yet, so the block is created
                // then as well as after a change.
                if (contentChanged || contentLambda == Composer.Companion.getEmpty()) {
                    contentLambda = new UiCallback(10, items, this.itemContent);
                    $composer.updateRememberedValue(contentLambda);
                }

                Function1 contentBlock = (Function1) contentLambda;
                $composer.endReplaceGroup();
                // The default mask 448 has bits 6, 7 and 8 set, marking the seventh to ninth
                // arguments as defaulted, so LazyRow uses its own defaults instead of the null,
                // false and null passed in those positions.
                LazyDslKt.LazyRow(this.modifier, listState, contentPadding, false, horizontalArrangement, verticalAlignment, null, false, null, contentBlock, $composer, 3072, 448);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
    }

}
