/*
 * One class stands in for many bound two-argument function references. kind decides how the
 * receiver given at construction is cast and which types the two arguments are cast to. The kinds
 * cover loading an AI space, checking whether a message row is selectable, selecting a character
 * or space, navigating, ordering content items, tapping a space, and updating the login form. A
 * receiver or argument that does not match its kind fails with a ClassCastException when invoked.
 * Kinds that only act return Unit; kinds 1, 8 and 9 return the computed result.
 */
package ai.screen.content

import androidx.lifecycle.viewModelScope
import ai.AiViewModel
import app.animation.AnimationSpecs
import app.messages.MessageSource
import navigation.NavigationManager
import app.selection.SelectionState
import mainscreen.AssistantSpaceViewModel
import character.list.CharacterViewModel
import app.content.ContentItem
import app.content.compare.ComparatorHost
import app.content.compare.ContentComparator
import login.LoginViewModel
import q2.SpaceScreenState
import app.state.LoadedState
import lorsalia.LorsaLiaViewModel
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.feature.character.content.route.LorsaLia
import app.calratra.android.feature.splash.hello.route.Hello
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound two-argument function reference; [kind] selects which target on the receiver is called.
 */
internal class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val function = receiver as AiViewModel
                val scope = function.viewModelScope
                val space = p1 as AppSpace
                val stopContent = p2 as Boolean
                // loadAiSpace runs in viewModelScope, so invoke returns right away and the work is
                // cancelled when the view model is cleared.
                scope.launch {
                    function.loadAiSpace(space, stopContent)
                }
                return Unit
            }

            1 -> {
                val receiver = receiver as SelectionState
                val items = p1 as MessageSource
                val index = p2 as Int
                // A row is selectable only if it is not hidden and is enabled. isHiddenAt is
                // checked first, so items[index] is only read for visible rows. The result is both
                // stored in the selection state and returned.
                val hasSelectableItem = !items.isHiddenAt(index) && items[index].isEnabled
                receiver.updateSelectionState(hasSelectableItem)
                return hasSelectableItem
            }

            2 -> {
                val viewModel = receiver as LorsaLiaViewModel
                val slug = p1 as String
                val index = p2 as Int
                // The arguments arrive as (slug, index), but onCharacterSelected takes the index
                // first.
                viewModel.onCharacterSelected(index, slug)
                return Unit
            }

            3 -> {
                val viewModel = receiver as AssistantSpaceViewModel
                val space = p1 as AppSpace
                val forAi = p2 as Boolean
                viewModel.onSpaceSelected(space, forAi)
                return Unit
            }

            4 -> {
                val viewModel = receiver as CharacterViewModel
                val slug = p1 as String
                val index = p2 as Int
                // This uses the same argument swap as kind 2, on the character list view model.
                viewModel.onCharacterSelected(index, slug)
                return Unit
            }

            5 -> {
                val navigator = receiver as NavigationManager
                val slug = p1 as String
                val tag = p2 as Int
                // This opens the LorsaLia route for the slug and the Int argument, using a
                // slide-in transition.
                navigator.navigate(
                    LorsaLia(slug, tag),
                    AnimationSpecs.navOptions { slideInAnimation() }
                )
                return Unit
            }

            6 -> {
                val navigator = receiver as NavigationManager
                val slug = p1 as String
                val tag = p2 as Int
                // This uses the same route and transition as kind 5.
                navigator.navigate(
                    LorsaLia(slug, tag),
                    AnimationSpecs.navOptions { slideInAnimation() }
                )
                return Unit
            }

            7 -> {
                val navigator = receiver as NavigationManager
                val dev = p1 as Boolean
                val prod = p2 as Boolean
                // This navigates to Hello with the two flags and no navigation options.
                navigator.navigate(Hello(dev, prod), null)
                return Unit
            }

            8 -> {
                val host = receiver as ComparatorHost
                val left = p1 as ContentItem
                val right = p2 as ContentItem
                val comparator = host.comparator
                // This is true only when left precedes right and right does not precede left. For
                // example, if precedes reports true in both directions, the result is false.
                return comparator.precedes(left, right) && !comparator.precedes(right, left)
            }

            9 -> {
                val comparator = receiver as ContentComparator
                val left = p1 as ContentItem
                val right = p2 as ContentItem
                // The comparator's own compare result is returned unchanged.
                return comparator.compare(left, right)
            }

            10 -> {
                val layoutState = receiver as SpaceScreenState
                val space = p1 as AppSpace
                val tap = p2 as Boolean
                // isInSelectedSpaces is true when space.aiType is not yet in selectedSpaces. It is
                // passed as the third argument to onSelect.
                val isInSelectedSpaces = layoutState.selectedSpaces.value.contains(space.aiType).not()
                // When no onSelect handler is set, the tap is ignored.
                layoutState.onSelect.value?.invoke(space, tap, isInSelectedSpaces)
                return Unit
            }

            else -> {
                val viewModel = receiver as LoginViewModel
                val phone = p1 as String
                val privacy = p2 as Boolean
                // update swaps the state atomically. If loginState is null, the new LoadedState
                // wraps null, so phone and privacy are not stored.
                viewModel.state.update { wrapper ->
                    val current = wrapper.loginState
                    val updated = if (current != null) {
                        current.copy(
                            phoneNumber = phone,
                            privacyPolicy = privacy
                        )
                    } else {
                        null
                    }
                    LoadedState(updated)
                }
                return Unit
            }
        }
    }
}
