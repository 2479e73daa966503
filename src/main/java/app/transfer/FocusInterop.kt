package app.transfer

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

// Shrunk member names of the Compose focus classes that LambdaAdapter's focus-group kinds read.

/** The direction a boxed FocusDirection (b0.b_2) carries. */
internal val FocusDirection.a: FocusDirection get() = this

/** FocusRequester.Default. */
internal val FocusRequester.Companion.b: FocusRequester get() = FocusRequester.Default

/** FocusRequester.Cancel. */
internal val FocusRequester.Companion.c: FocusRequester get() = FocusRequester.Cancel
