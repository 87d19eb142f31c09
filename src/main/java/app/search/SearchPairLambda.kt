/*
 * Two-argument function object whose invoke branches on tag. Tags 0 to 2 put an error message into
 * the state flow of one of three view models. Tags 3 and 4 find the next delimiter string or char
 * from a start index, and the last tag folds one coroutine context element into an accumulated
 * context. The third constructor argument serves as a guard, an ignore-case flag or a copy flag,
 * depending on the branch.
 */
package app.search

import app.viewmodel.EventViewModel
import app.state.errorState
import app.character.LorsaLiaViewState
import character.list.CharacterViewModel
import characterstate.CharacterViewState
import kotlinx.coroutines.flow.MutableStateFlow
import lorsalia.LorsaLiaViewModel
import app.state.StateWrapper
import kotlinx.coroutines.CopyableThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class SearchPairLambda(
    private val tag: Int,
    private val target: Any?,
    private val updateOnError: Boolean
) : Function2<Any?, Any?, Any?> {

    /**
     * Reorders the arguments so that callers pass the flag first and the tag last;
     * SearchSuspendLambda builds tag 0 this way.
     */
    constructor(updateOnError: Boolean, viewModel: EventViewModel, tag: Int) : this(tag, viewModel, updateOnError)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (tag) {
            0 -> {
                val str = first as String
                // Tag 0 writes only when the flag is true, while tags 1 and 2 write only when it
                // is false.
                if (updateOnError) {
                    val mutableState = (target as SearchViewModel)._uiState
                    // errorState keeps a copy of the current data beside the message. The loop
                    // retries until no other writer has changed the state in between.
                    do {
                        val value2 = mutableState.value
                        val data = value2.data as SearchUiState?
                    } while (!mutableState.compareAndSet(value2, errorState(data?.copy(), str) as StateWrapper<SearchUiState?>))
                }
                return Unit
            }
            1 -> {
                val str = first as String
                if (!updateOnError) {
                    val mutableState = (target as LorsaLiaViewModel).mutableState as MutableStateFlow<StateWrapper<*>>
                    do {
                        val value2 = mutableState.value
                        val data = (value2 as StateWrapper).data as LorsaLiaViewState?
                    } while (!mutableState.compareAndSet(value2, errorState(data?.copy(), str)))
                }
                return Unit
            }
            2 -> {
                val str = first as String
                if (!updateOnError) {
                    val mutableState = (target as CharacterViewModel)._state as MutableStateFlow<StateWrapper<*>>
                    do {
                        val value2 = mutableState.value
                        val data = (value2 as StateWrapper).data as CharacterViewState?
                    } while (!mutableState.compareAndSet(value2, errorState(data?.copy(), str)))
                }
                return Unit
            }
            3 -> {
                // Finds the next of the delimiter strings, as (index, length)
                val sequence = first as CharSequence
                val startIndex = second as Int
                // The flag is ignoreCase. Example: "a,b;c" with delimiters "," and ";" from index
                // 2 gives (3, 1); no match gives null.
                return sequence.findAnyOf(target as List<String>, startIndex, updateOnError)
                    ?.let { it.first to it.second.length }
            }
            4 -> {
                // Finds the next of the delimiter chars, as (index, 1)
                val sequence = first as CharSequence
                // The flag is ignoreCase; a char match always has length 1.
                val index = sequence.indexOfAny(target as CharArray, second as Int, updateOnError)
                return if (index < 0) null else index to 1
            }
            else -> {
                // Folds a context element into the child context, copying or merging copyable elements
                val result = first as CoroutineContext
                val element = second as CoroutineContext.Element
                if (element !is CopyableThreadContextElement<*>) {
                    return result + element
                }
                // leftover holds the other context's elements that are not merged yet. A matching
                // element is removed so it merges only once; with no match, the element is copied
                // for the child when the flag is set.
                val leftover = target as Ref.ObjectRef<CoroutineContext>
                val newElement = leftover.element[element.key]
                return if (newElement == null) {
                    result + if (updateOnError) element.copyForChild() else element
                } else {
                    leftover.element = leftover.element.minusKey(element.key)
                    result + element.mergeForChild(newElement)
                }
            }
        }
    }

}
