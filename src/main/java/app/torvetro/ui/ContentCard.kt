package app.torvetro.ui

import androidx.compose.runtime.Composable

/** Screen item pushed on the settings sheet's stack: a title and the composable content shown under it. */
class ContentCard(
    val title: String,
    val content: @Composable () -> Unit,
) : ScreenItem()
