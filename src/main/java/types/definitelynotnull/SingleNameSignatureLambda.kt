/*
 * Registers entries under one name on a SignatureBuilder, using a fixed call sequence chosen by
 * variant. Variants 0 through 28 each map to a sequence of addFunction, addOperator and
 * setReturnType calls with argument values from PdpPlayerContent. Any other value, negatives
 * included, uses the final branch. Many variants repeat the same sequence, so a change to one
 * branch does not reach its duplicates.
 */
package types.definitelynotnull

import Xa.PrimitiveType

class SingleNameSignatureLambda(val name: String, val variant: Int) : (SignatureBuilder) -> Unit {
    override fun invoke(builder: SignatureBuilder) {
        val t = PdpPlayerContent.b
        val p = PdpPlayerContent.c
        val n = PdpPlayerContent.a

        // Duplicates: variants 1, 2, 5, 6 and 25 add one function with t; variants 3, 4, 7, 8, 9
        // and 10 add one operator with t; variants 12, 13, 16 and 18 add two functions and then an
        // operator with n.
        when (variant) {
            0  -> builder.addFunction(name, t, t)
            1  -> builder.addFunction(name, t)
            2  -> builder.addFunction(name, t)
            3  -> builder.addOperator(name, t)
            4  -> builder.addOperator(name, t)
            5  -> builder.addFunction(name, t)
            6  -> builder.addFunction(name, t)
            7  -> builder.addOperator(name, t)
            8  -> builder.addOperator(name, t)
            9  -> builder.addOperator(name, t)
            10 -> builder.addOperator(name, t)
            11 -> builder.addFunction(name, t, t, t)
            12 -> { builder.addFunction(name, t); builder.addFunction(name, t); builder.addOperator(name, n) }
            13 -> { builder.addFunction(name, t); builder.addFunction(name, t); builder.addOperator(name, n) }
            14 -> {
                builder.addFunction(name, t); builder.addFunction(name, t); builder.addFunction(name, t)
                // Variants 14, 17, 23 and 24 set a BOOLEAN return type, each after adding its
                // functions.
                builder.setReturnType(PrimitiveType.BOOLEAN)
            }
            15 -> builder.addFunction(name, t, t, t, t)
            16 -> { builder.addFunction(name, t); builder.addFunction(name, t); builder.addOperator(name, n) }
            17 -> { builder.addFunction(name, t, t); builder.setReturnType(PrimitiveType.BOOLEAN) }
            18 -> { builder.addFunction(name, t); builder.addFunction(name, t); builder.addOperator(name, n) }
            // Only variants 19, 20 and 21 pass p.
            19 -> builder.addOperator(name, t, p)
            20 -> builder.addOperator(name, p)
            21 -> builder.addFunction(name, t, p)
            22 -> builder.addOperator(name, n)
            23 -> { builder.addFunction(name, t); builder.setReturnType(PrimitiveType.BOOLEAN) }
            24 -> { builder.addFunction(name, t); builder.addFunction(name, t); builder.setReturnType(PrimitiveType.BOOLEAN) }
            25 -> builder.addFunction(name, t)
            26 -> builder.addOperator(name, t, t)
            27 -> { builder.addFunction(name, t); builder.addFunction(name, t) }
            28 -> { builder.addFunction(name, t); builder.addOperator(name, t) }
            else -> { builder.addFunction(name, t); builder.addFunction(name, t); builder.addOperator(name, t) }
        }
    }
}
