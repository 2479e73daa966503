/*
 * Clears the shared selection only when it is non-null and equals the expected value, otherwise
 * leaves it unchanged.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState

class ClearMatchingSelection(
        private val expected: Int?,
        private val selection: MutableState<Int?>,
    ) { suspend operator fun invoke() {

            if (selection.value != null && selection.value == expected) selection.value = null
            }
    }
