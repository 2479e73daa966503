package app.torvetro.ui

import K.c0_2

class ClearMatchingSelection(
        private val expected: Int?,
        private val selection: c0_2<Int?>,
    ) { suspend operator fun invoke() {

            // Clears only a non-null selection equal to expected; a null expected never clears.
            if (selection.getValue() != null && selection.getValue() == expected) selection.setValue(null)
            }
    }
