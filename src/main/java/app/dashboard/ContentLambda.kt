package app.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.climate.ui.ComposeHelpers
import app.actions.LayoutMath

/** Wraps [content] without any extra layout. */
fun plainContent(content: @Composable () -> Unit): @Composable () -> Unit = {
    content()
}

/** Wraps [content] in a Column with a scaled vertical spacing. */
fun spacedColumnContent(content: @Composable ColumnScope.() -> Unit): @Composable () -> Unit = {
    Column(verticalArrangement = ComposeHelpers.scaledSpacing(18, 1.5f)) {
        // Content runs with the Column as receiver, so ColumnScope modifiers apply to its
        // children.
        content()
    }
}

/** Wraps [content] in a Box with a scaled size modifier. */
fun scaledBoxContent(content: @Composable BoxScope.() -> Unit): @Composable () -> Unit = {
    Box(LayoutMath.sizedBox(704, 1.5f, Modifier, 1704f / 1.5f)) {
        // Content runs in BoxScope. The size argument 1704f / 1.5f comes to 1136f.
        content()
    }
}
