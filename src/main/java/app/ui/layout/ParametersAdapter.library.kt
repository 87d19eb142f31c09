package app.ui.layout

import android.os.Bundle
import android.os.RemoteException
import app.assistance.usecase.AssistanceStatesLoader
import app.bridge.TaggedAdapter
import com.google.android.gms.internal.measurement.f2_2
import lookup.LookupSource
import network.ApiResponse

// Library-internal roles of app.ui.layout.ParametersAdapter (ktor encoded parameters, kotlin-reflect
// supertypes, Firebase measurement events), merged into the class by the shrinker.
/**
 * Wraps a single target whose type depends on which constructor built it; each method casts the
 * target to the type it needs and throws ClassCastException on a mismatch.
 */
class ParametersAdapter : h8.z0_2, ob.a_2, v9.y_2 {
    /**
     * Set once at construction; the constructor used decides which role's casts succeed.
     */
    val target: Any

    constructor(o: Any) {
        target = o
    }

    /**
     * A v9.o_2 argument picks this overload over the Any one; both store the argument as given.
     */
    constructor(encodedParametersBuilder: v9.o_2) {
        target = encodedParametersBuilder
    }

    // Backing map iterated in access order
    constructor() : this(LinkedHashMap<Any, Any>(0, 0.75f, true))

    // Encodes the name and every value before appending them to the wrapped builder
    override fun H(name: String, values: List<String>) {
        // Names and values are encoded with different flags, so a value is not encoded the same
        // way as an identical name.
        val encodedName = v9.a_2.e(name, false)
        val encodedValues = values.map { v9.a_2.e(it, true) }
        (target as v9.o_2).H(encodedName, encodedValues)
    }

    override fun a(o: Any): Iterable<Any> {
        // Supertypes whose classifier is not an ra.e_2 are skipped, so the result can be shorter
        // than the supertype list or empty.
        val supertypes = (o as ra.e_2).f().l()
        val list = ArrayList<Any>()
        for (supertype in supertypes) {
            var resolved: ra.e_2? = null
            // A supertype with no classifier gives null here and is skipped, like one whose
            // classifier is not an ra.e_2.
            val classifier = supertype.N().k()
            val original = classifier?.a()
            val classDescriptor = original as? ra.e_2
            if (classDescriptor != null) {
                // A null from the lookup falls back to the descriptor itself, so every matching
                // supertype yields exactly one entry.
                resolved = (target as qa.o_2).f(classDescriptor) ?: classDescriptor
            }
            if (resolved != null) {
                list.add(resolved)
            }
        }
        // Entries keep the order of the supertype list.
        return list
    }

    override fun b(
        timestamp: Long,
        bundle: Bundle?,
        origin: String?,
        name: String?
    ) {
        // The checked RemoteException is rethrown unchecked, so callers get an
        // IllegalStateException carrying the original cause.
        try {
            (target as l8.l_2).a(timestamp, bundle, origin, name)
        } catch (e: RemoteException) {
            throw IllegalStateException(e)
        }
    }

    override fun e(): Set<Map.Entry<String, List<String>>> {
        // The entries come through a.a_2.i, not from the encoded map that names() reads.
        return (a.a_2.i(target as v9.o_2) as B9.p_2).e()
    }

    override fun names(): Set<String> {
        // The builder's e field is read as a raw Map; a key that is not a String throws
        // ClassCastException.
        val keys = ((target as v9.o_2).e as Map<*, *>).keys
        // Keys are decoded back to plain names, so two encoded keys that decode to the same string
        // collapse into one entry of the set.
        return keys.map { v9.a_2.d(it as String, 0, 0, false, 15) }.toSet()
    }

    // Looks up the encoded name and decodes each stored value
    override fun o(name: String): List<String>? {
        // Encoded with the same flag H uses for names, so a name added through H is found here.
        val encodedName = v9.a_2.e(name, false)
        // Values are then decoded with the value flag (true), as H encoded them, while names()
        // decodes keys with false.
        val values = (target as v9.o_2).o(encodedName)
        // A missing name gives null rather than an empty list.
        return values?.map { v9.a_2.d(it, 0, 0, true, 11) }
    }
}
