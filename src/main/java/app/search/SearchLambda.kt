/*
 * One function object whose invoke branches on tag: 0 rewrites the owner view model's search
 * state, 1 fills navigation options, and any other tag appends one byte, encoded where needed, to
 * a StringBuilder. The two flags mean something different in each branch, and the result is always
 * Unit.
 */
package app.search

import app.navigation.NavOptionsBuilder
import app.navigation.PopUpToBuilder
import app.state.LoadedState
import app.state.SuccessResult

class SearchLambda(
    private val tag: Int,
    private val target: Any?,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean
) : Function1<Any?, Any?> {

    /**
     * Builds the encoding branch as tag 2, so spaceAsPlus becomes firstFlag and encodeAll becomes
     * secondFlag.
     */
    constructor(spaceAsPlus: Boolean, output: StringBuilder, encodeAll: Boolean) : this(2, output, spaceAsPlus, encodeAll)

    override fun invoke(arg: Any?): Any? {
        when (tag) {
            0 -> {
                // Stores the loaded flag in the search state, as loading or success depending on whether it changed
                val state = (target as SearchViewModel)._uiState
                // Compare-and-set loop: if another writer changes the state between read and
                // write, the copy is rebuilt from the newer value. Null data stays null.
                do {
                    val current = state.value
                    val data = current.data as SearchUiState?
                    val updated = data?.copy(isAdmin = firstFlag)
                } while (!state.compareAndSet(current, if (secondFlag) LoadedState(updated) else SuccessResult(updated)))
            }
            1 -> {
                // Navigation options: pop up to the given route
                val it3 = arg as NavOptionsBuilder
                it3.route = target
                it3.popUpToId = -1
                it3.popUpToInclusive = false
                val navOptionsBuilder = PopUpToBuilder()
                // The PopUpToBuilder supplies only defaults here; inclusive is the inverse of
                // secondFlag, and saveState is taken from the builder.
                navOptionsBuilder.popUpToInclusive = !secondFlag
                it3.popUpToInclusive = navOptionsBuilder.popUpToInclusive
                it3.popUpToSaveState = navOptionsBuilder.saveState
                it3.restoreState = firstFlag
            }
            else -> {
                // Appends one byte to the output, percent-encoding it where needed
                val byteValue = arg as Byte
                val output = target as StringBuilder
                // 32 is the ASCII space, so firstFlag picks '+' and otherwise %20 is written.
                if (byteValue.toInt() == 32) {
                    if (firstFlag) {
                        output.append('+')
                    } else {
                        output.append("%20")
                    }
                } else {
                    if (UrlEncodingTables.ALWAYS_SAFE.contains(byteValue)) {
                        output.append(byteValue.toInt().toChar())
                    } else {
                        // With secondFlag set, bytes in the default-safe set are percent-encoded
                        // too; bytes in the always-safe set are written as they are.
                        if (!secondFlag && UrlEncodingTables.DEFAULT_SAFE.contains(byteValue)) {
                            output.append(byteValue.toInt().toChar())
                        } else {
                            output.append(UrlEncodingTables.percentEncode(byteValue))
                        }
                    }
                }
            }
        }
        return Unit
    }
}
