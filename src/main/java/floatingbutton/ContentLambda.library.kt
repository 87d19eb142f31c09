package floatingbutton

import android.os.Bundle
import app.domain.navigation.NavBackStackEntry2
import app.navhost.NavigationController
import kotlin.jvm.internal.Ref

// Navigation's own role, moved here verbatim from ContentLambda.kt: the shrinker merged the
// back-stack restore step of NavController.restoreStateInternal into this file; the library serves
// it (addEntryToBackStack is private to NavController), so no app code calls it.

/** Re-adds a restored entry together with the saved entries that precede it. */
internal fun restoreBackStackEntry(
    entry: NavBackStackEntry2,
    restored: Ref.BooleanRef,
    entries: ArrayList<NavBackStackEntry2>,
    lastRestoredIndex: Ref.IntRef,
    controller: NavigationController,
    args: Bundle?,
) {
    // Set before the lookup, so the caller sees the entry as restored even when it is missing from
    // the saved list.
    restored.element = true
    // An entry missing from the saved list restores nothing but itself.
    val index = entries.indexOf(entry)
    val restoredEntries: List<NavBackStackEntry2> = if (index != -1) {
        // Must not exceed index, since subList throws when start is past end.
        val start = lastRestoredIndex.element
        val end = index + 1
        // Takes the saved entries from the last restored position up to and including this one,
        // e.g. start 2 and index 4 gives entries 2, 3 and 4.
        val slice = entries.subList(start, end)
        // The next restore starts after this entry, so no saved entry is added twice.
        lastRestoredIndex.element = end
        slice
    } else {
        emptyList()
    }
    controller.addEntryToBackStack(entry.destination, args, entry, restoredEntries)
}
