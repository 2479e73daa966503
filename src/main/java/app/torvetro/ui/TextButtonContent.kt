package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** A text button whose label is a compiled preset (a row-scope ComposableLambda, such as ButtonStyleTable's). */
@Composable
fun TextButton(onClick: () -> Unit, content: ComposableLambda) {
    androidx.compose.material3.TextButton(onClick = onClick) { content.invoke(this, currentComposer, 1) }
}
