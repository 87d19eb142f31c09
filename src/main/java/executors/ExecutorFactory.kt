/*
 * Turns executors registered in a Firebase component container into coroutine dispatchers. Each
 * shared instance fixes an index, and when the container calls create, that index decides which
 * qualified Executor is fetched and wrapped.
 */
package executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

// Wraps the Executor registered under the qualifier selected by index.
class ExecutorFactory(@JvmField val index: Int) : ComponentFactory<CoroutineDispatcher> {
    companion object {
        @JvmField
        val FIRST_EXECUTOR = ExecutorFactory(0)
        @JvmField
        val SECOND_EXECUTOR = ExecutorFactory(1)
        @JvmField
        val THIRD_EXECUTOR = ExecutorFactory(2)
        @JvmField
        val FOURTH_EXECUTOR = ExecutorFactory(3)
    }

    /**
     * Each call fetches the executor again and wraps it with asCoroutineDispatcher. The !! makes a
     * missing registration fail with a NullPointerException instead of returning null.
     */
    override fun create(container: ComponentContainer): CoroutineDispatcher =
        when (index) {
            0 -> (
                container.get(
                    Qualified.qualified(
                        Background::class.java,
                        Executor::class.java,
                    )
                )!!
            ).asCoroutineDispatcher()

            1 -> (
                container.get(
                    Qualified.qualified(
                        Lightweight::class.java,
                        Executor::class.java,
                    )
                )!!
            ).asCoroutineDispatcher()

            // Any index other than 0, 1 or 2, including negatives or values above 3, falls through
            // to the UiThread branch below.
            2 -> (
                container.get(
                    Qualified.qualified(
                        Blocking::class.java,
                        Executor::class.java,
                    )
                )!!
            ).asCoroutineDispatcher()

            else -> (
                container.get(
                    Qualified.qualified(
                        UiThread::class.java,
                        Executor::class.java,
                    )
                )!!
            ).asCoroutineDispatcher()
        }
}
