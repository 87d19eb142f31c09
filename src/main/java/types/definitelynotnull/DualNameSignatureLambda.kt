/*
 * Registers entries for two names on a SignatureBuilder, using a pattern chosen by variant. Each
 * pattern adds functions and an operator with fixed argument values taken from PdpPlayerContent.
 * Variants 0 to 4 are explicit, and any other value uses the last branch.
 */
package types.definitelynotnull

class DualNameSignatureLambda(
    val variant: Int, val n1: String, val n2: String
) : (SignatureBuilder) -> Unit {
    override fun invoke(builder: SignatureBuilder) {
        val t = PdpPlayerContent.b
        val p = PdpPlayerContent.c
        val n = PdpPlayerContent.a

        when (variant) {
            0 -> {
                builder.addFunction(n1, t)
                builder.addFunction(n2, t, t, n, n)
                builder.addOperator(n1, n)
            }
            1 -> {
                builder.addFunction(n1, t)
                builder.addFunction(n2, t, t, t)
                builder.addOperator(n1, t)
            }
            2 -> {
                builder.addFunction(n1, t)
                builder.addFunction(n2, t, t, p, n)
                builder.addOperator(n1, n)
            }
            3 -> {
                // Variant 3 is the only one that registers n1 as a function twice, first with t
                // and then with p.
                builder.addFunction(n1, t)
                builder.addFunction(n1, p)
                builder.addFunction(n2, t, p, p, n)
                builder.addOperator(n1, n)
            }
            // Here and in the last branch, the operator goes to n2 instead of n1.
            4 -> {
                builder.addFunction(n1, p)
                builder.addOperator(n2, t, p)
            }
            else -> {
                builder.addFunction(n1, n)
                builder.addOperator(n2, t, p)
            }
        }
    }
}
