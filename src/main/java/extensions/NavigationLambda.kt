/*
 * Packs four unrelated jobs into one function object. The kind value picks the branch, and both
 * captured and the argument are cast to whatever that branch expects, so a mismatched pairing
 * fails with a ClassCastException. Kind 0 paints with a brush, and kind 1 tests a bundle for a
 * key. Kind 2 resolves a back-stack entry through a NavController, and every other kind builds a
 * controller view model from a Context and restores it from a saved Bundle. No branch reads
 * another branch's inputs, and kind never changes after construction.
 */
package extensions

import android.content.Context
import android.os.Bundle
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import bundles.BundleCompat
import collections.BackStackDeque
import kotlin.jvm.internal.Ref
import navfactory.NavControllerFactory
import navigation.NavBackStackEntry2
import navigation.NavBackStackEntryState
import navigation.NavController
import navigation.NavigationOptions

class NavigationLambda(val captured: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Always yields kind 2, the back-stack branch, with the controller as captured; navOptions is
     * not kept.
     */
    constructor(navController: NavController, navOptions: NavigationOptions?) : this(navController, 2)

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Fills the whole draw area with the captured brush and returns Unit.
            0 -> (input as DrawScope).run {
                drawRect(brush = captured as Brush)
                Unit
            }

            1 -> {
                // The Ref's element is read at call time, so a bundle assigned after construction
                // is seen. The result is true when no bundle is set or the key is absent; for
                // example, a null element gives true for any key.
                val bundle = (captured as Ref.ObjectRef<*>).element
                val key = input as String
                bundle == null || !(bundle as Bundle).containsKey(key)
            }

            2 -> {
                val navBackStackEntry = input as NavBackStackEntry2

                // An entry without a destination yields null, and so does a navigate call that
                // returns null.
                val destination = navBackStackEntry.destination ?: return null
                val lifecycle = navBackStackEntry.impl
                lifecycle.arguments()
                val navController = captured as NavController
                val navDestination =
                    navController.navigate(destination) ?: return null
                // When navigate resolves to a different destination, a new entry is created for
                // it, with that destination's defaults added to the old entry's arguments;
                // otherwise the same entry object is returned.
                if (navDestination != destination) {
                    navController.state().createBackStackEntry(
                        navDestination, navDestination.addDefaultArguments(lifecycle.arguments())
                    )
                } else {
                    navBackStackEntry
                }
            }

            else -> {
                val parameterBundle = input as Bundle?
                val context = captured as Context
                val navControllerViewModel = NavControllerFactory.create(context)
                if (parameterBundle != null) {
                    // Setting the class loader before any reads lets nested Parcelable values be
                    // unpacked with the context's classes.
                    parameterBundle.classLoader = navControllerViewModel.context.classLoader
                }
                // The restored back-stack data is written into core, while deepLinkHandled is set
                // on the outer view model.
                val navControllerViewModel2 = navControllerViewModel.core
                var containsKey: Boolean
                val bundle: Bundle? = parameterBundle

                if (bundle != null) {
                    // A missing key sets the field to null rather than keeping an earlier value.
                    navControllerViewModel2.navigatorState =
                        if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                            BundleCompat.getBundle("android-support-nav:controller:navigatorState", bundle)
                        } else {
                            null
                        }
                    navControllerViewModel2.backStack =
                        if (bundle.containsKey("android-support-nav:controller:backStack")) {
                            BundleCompat.getParcelableList(
                                bundle, "android-support-nav:controller:backStack", Bundle::class
                            ).toTypedArray()
                        } else {
                            null
                        }
                    // This map is emptied before the refill, so only states named in this bundle
                    // remain; backStackMap is added to without clearing.
                    val map = navControllerViewModel2.backStackStates
                    map.clear()
                    // Ids are mapped only when both keys are present. They are paired by index, so
                    // the id list must hold at least as many entries as destIds, and an empty id
                    // string is stored as null.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds")) {
                        if (bundle.containsKey("android-support-nav:controller:backStackIds")) {
                            val destIds = BundleCompat.getIntArray(
                                "android-support-nav:controller:backStackDestIds", bundle
                            )
                            val stringArrayList = BundleCompat.getStringList(
                                "android-support-nav:controller:backStackIds", bundle
                            )
                            for ((i, destId) in destIds.withIndex()) {
                                navControllerViewModel2.backStackMap[destId] =
                                    if (stringArrayList[i] != "") stringArrayList[i] else null
                            }
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds: Iterator<String> = BundleCompat.getStringList(
                            "android-support-nav:controller:backStackStates", bundle
                        ).iterator()
                        // Each listed state id whose own key exists becomes one deque that keeps
                        // the saved entry order; ids without a matching key are skipped.
                        while (stateIds.hasNext()) {
                            val str2 = stateIds.next()
                            if (bundle.containsKey(
                                    "android-support-nav:controller:backStackStates:$str2"
                                )
                            ) {
                                val parcelableArrayList =
                                    BundleCompat.getParcelableList(
                                        bundle,
                                        "android-support-nav:controller:backStackStates:$str2",
                                        Bundle::class
                                    )
                                val backstackdeque = BackStackDeque(parcelableArrayList.size)
                                val entryIterator = parcelableArrayList.iterator()
                                while (entryIterator.hasNext()) {
                                    val parcelable = entryIterator.next()
                                    backstackdeque.addLast(
                                        NavBackStackEntryState(
                                            parcelable
                                        )
                                    )
                                }
                                map[str2] = backstackdeque
                            }
                        }
                    }
                }
                if (bundle != null) {
                    // The reads with defaults false and then true tell a stored value from an
                    // absent key. An absent key gives false then true, which maps to null and then
                    // to false, so the flag ends as the stored value, or false when the key is
                    // missing.
                    containsKey = bundle.getBoolean(
                        "android-support-nav:controller:deepLinkHandled", false
                    )
                    val containsKey2: Boolean? =
                        if (!containsKey && bundle.getBoolean(
                                "android-support-nav:controller:deepLinkHandled",
                                true
                            )
                        ) {
                            null
                        } else {
                            containsKey
                        }
                    if (containsKey2 == null) {
                        containsKey = false
                    } else {
                        containsKey = containsKey2
                    }
                    navControllerViewModel.deepLinkHandled = containsKey
                }
                // Returned even when no bundle was given, in which case nothing is restored.
                navControllerViewModel
            }
        }
    }
}
