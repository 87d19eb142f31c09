/*
 * Acts as a one-argument function whose body depends on which constructor built it, since each
 * constructor fixes tag and fills the same fields with differently typed values. Tag 0 ignores its
 * argument, observes the owner's lifecycle with a LifecycleEventHandler and returns an
 * AppComponent over both. Tag 1 draws a gradient behind a CacheDrawScope's content, and any other
 * tag observes a back stack entry's host lifecycle and returns a DisposableResult.
 */
package player2

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import backstack.NavBackStackObserver
import extensions.NavigationLambda
import effects.DisposableResult
import navigation.NavBackStackEntry2
import app.player.compose.LifecycleEventHandler
import kotlin.jvm.functions.Function1

class DisposableLambda : Function1<Any, Any?> {
    // Selects which of the bodies below invoke runs.
    val tag: Int
    /**
     * Holds a LifecycleOwner, a color list or a NavBackStackEntry2 depending on tag, and invoke
     * casts it back by tag.
     */
    val providedValues: Any
    val component: Any?
    val flag: Boolean

    constructor(
        owner: LifecycleOwner,
        handler: AssistanceComponent,
        debug: Boolean
    ) {
        tag = 0
        providedValues = owner
        component = handler
        flag = debug
    }


    constructor(
        values: List<*>?,
        scope: NavBackStackEntry2,
        forInspection: Boolean
    ) {
        tag = 2
        providedValues = scope
        flag = forInspection
        component = values
    }

    constructor(
        editMode: Boolean,
        visibleState: List<*>,
        brush: State<*>,
    ) {
        tag = 1
        flag = editMode
        providedValues = visibleState
        component = brush
    }

    override fun invoke(p1: Any): Any? {
        when (tag) {
            0 -> {
                val handler = component as AssistanceComponent
                val observer = LifecycleEventHandler(handler, 2)
                val lifecycle: Lifecycle = (providedValues as LifecycleOwner).lifecycle
                lifecycle.addObserver(observer)
                return AppComponent(lifecycle, observer, handler, flag)
            }

            1 -> {
                val scope = p1 as CacheDrawScope
                // When flag is false, providedValues is not read and the colors come from an array
                // of two transparent colors.
                val list = if (flag) providedValues as List<Color> else R7.b_2.v0(
                    arrayOf<Color>(
                        Color.Transparent,
                        Color.Transparent
                    )
                )
                // The gradient runs diagonally from the origin to (v, v), with v the state's
                // value; a value of 100 ends it at (100, 100).
                val brush = Brush.linearGradient(
                    colors = list,
                    start = Offset.Zero,
                    end = Offset(
                        (component as State<Number>).value
                            .toFloat(), component.value
                            .toFloat()
                    )
                )
                return scope.onDrawBehind(NavigationLambda(brush, 0))
            }

            else -> {
                val disposableEffectScope = p1 as DisposableEffectScope
                val navBackStackEntry = providedValues as NavBackStackEntry2
                val values = component as List<*>?
                val lifecycleObserver = NavBackStackObserver(
                    values,
                    navBackStackEntry,
                    flag
                )
                // The observer goes on the host's lifecycle registry rather than the entry's own,
                // and the returned result keeps the entry and observer together.
                navBackStackEntry.host.lifecycleRegistry.addObserver(lifecycleObserver)
                return DisposableResult(
                    6,
                    navBackStackEntry,
                    lifecycleObserver
                );
            };

        }
    }
}
