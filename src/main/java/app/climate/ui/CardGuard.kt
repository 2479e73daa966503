package app.climate.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.torvetro.ui.AppColors
import app.torvetro.ui.Layout2
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui2.composeWith

/** A popup's body under the given app colours: [content] (a compiled composable lambda) sees [colors] as LocalAppColors. */
@Suppress("UNUSED_PARAMETER")
internal fun Layout2.Companion.cardGuard(colors: AppColors, content: ComposableLambda, composer: Composer, changed: Int) =
    composeWith(composer) {
        CompositionLocalProvider(LocalAppColors provides colors) {
            (content as @Composable () -> Unit)()
        }
    }
