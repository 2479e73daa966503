package app.torvetro.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2

// The app's text styles as the compiled-form labels ask for them (composer passed by hand),
// the same styles DashboardComponents hands out.

fun bodyTextStyle(composer: Composer): TextStyle = TextStyles2.body

fun labelTextStyle(composer: Composer): TextStyle = TextStyles2.label

fun buttonTextStyle(composer: Composer): TextStyle = TextStyles2.button
