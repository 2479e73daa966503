package app.commands

import androidx.compose.runtime.Composable
import app.climate.theme.RunMode
import app.climate.theme.ScreenState

/** The body of a system-tab page ([SystemPages.PageBody], the page chosen by its place in RunMode). */
@Composable
internal fun TabContent(page: RunMode, state: ScreenState) = SystemPages.PageBody(state, page)

/** Back from a system-tab page: the screen's done callback, the back action of those pages ([ScreenState.onBack]). */
@Suppress("UNUSED_PARAMETER")
internal fun ScreenState.navigateBack(page: RunMode) = onBack()
