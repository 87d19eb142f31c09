/*
 * Dispatches one untyped argument by mode: it adds count skeleton items to a lazy grid or lazy
 * list, or forwards short text to content. The argument is cast without checks, so a scope that
 * does not match mode throws ClassCastException.
 */
package app.calratra.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.text.input.TextFieldValue
import common.ItemKeyFactory
import skeleton.LazyGridItemSkeleton
import skeleton.LazyRowItemContent

class ItemsBuilderLambda(private val count: Int, private val mode: Int,
    private val content: (Any?, Any?) -> Any?
) : (Any?) -> Unit {
    // Mode 0 passes on text no longer than count, 1 fills a grid, any other mode fills a row
    override fun invoke(it: Any?) {
        when (mode) {
            1 -> (it as LazyGridScope).items(
                count = count,
                key = ItemKeyFactory(13),
                itemContent = { LazyGridItemSkeleton(content).invoke(this, it) }
            )

            0 -> {
                val value = it as TextFieldValue
                // With count 6, text of 5 characters calls content(text, false), 6 characters
                // gives true, and 7 characters skips the call.
                if (value.text.length <= count) {
                    content(value.text, value.text.length == count)
                }
            }

            else -> (it as LazyListScope).items(
                count = count,
                key = ItemKeyFactory(13),
                itemContent = { LazyRowItemContent(content).invoke(this, it) }
            )
        }
    }
}
