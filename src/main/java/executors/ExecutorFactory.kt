package executors

import java.util.concurrent.Executor
import xb.c0_2
import y8.a_2
import y8.b_2
import y8.c_2
import z8.d
import z8.p_2
import z8.r

// Wraps the Executor registered under the qualifier selected by index.
class ExecutorFactory(@JvmField val index: Int) : d<c0_2> {
    /**
     * Shared instances cover indexes 0 to 3, one per qualifier branch.
     */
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
     * Indexes 0, 1 and 2 pick a_2, c_2 and b_2 in that order, not alphabetically; every other
     * index, including 3, falls back to y8.d.
     */
    override fun e(container: r) =
        when (index) {
            0 -> c0_2(
                container.b(
                    p_2(
                        a_2::class.java,
                        Executor::class.java,
                    )
                )!!
            )

            1 -> c0_2(
                container.b(
                    p_2(
                        c_2::class.java,
                        Executor::class.java,
                    )
                )!!
            )

            2 -> c0_2(
                container.b(
                    p_2(
                        b_2::class.java,
                        Executor::class.java,
                    )
                )!!
            )

            else -> c0_2(
                container.b(
                    p_2(
                        y8.d::class.java,
                        Executor::class.java,
                    )
                )!!
            )
        }
}
