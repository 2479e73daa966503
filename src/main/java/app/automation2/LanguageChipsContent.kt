package app.automation2

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui2.DashboardContentLambda

/** The block of a [DashboardContentLambda] drawn as the content of a flow row (the language chips). */
@OptIn(ExperimentalLayoutApi::class)
val DashboardContentLambda.content: @Composable FlowRowScope.() -> Unit
    get() = { this@content.invoke(this, currentComposer, 0) }
