package annotations

import Aa.A_2
import Pa.b_2

abstract class RepeatableAnnotationIds {
    companion object {
        /**
         * Insertion order of the listed ids is kept, and duplicates collapse to one entry.
         */
        val repeatableAnnotationSet: LinkedHashSet<b_2> =
            R7.b_2.v0(arrayOf(A_2.a, A_2.h, A_2.i, A_2.c, A_2.d, A_2.f)).mapTo(LinkedHashSet()) { n ->
                b_2(n.b(), n.a.f())
            }
        val repeatableAnnotationId: b_2 = run {
            val n = A_2.g;
            b_2(n.b(), n.a.f())
        }
    }
}
