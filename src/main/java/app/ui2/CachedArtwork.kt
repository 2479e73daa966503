package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.climate.theme.renderMainScreen

object CachedArtwork {
    private val mainScreen: @Composable () -> Unit = { renderMainScreen() }

    /** The main screen as a composable lambda, made once. */
    @JvmField
    val artwork: ComposableLambda = composableLambdaInstance(-1193458102, false, mainScreen)
}
