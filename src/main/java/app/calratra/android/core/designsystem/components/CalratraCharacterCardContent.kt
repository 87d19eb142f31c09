/*
 * Wraps a plain composable lambda as a ColumnScope-receiver lambda that ignores the scope and just
 * runs the given content.
 */
package app.calratra.android.core.designsystem.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

typealias ComposableContent = @Composable () -> Unit
typealias ComposableContent2 = @Composable ColumnScope.() -> Unit

@Composable
fun CalratraCharacterCardContent(
    content: ComposableContent
): ComposableContent2 = {
    content()
}
