package app.recording

import androidx.compose.runtime.Composer
import app.climate.theme.renderMainScreen
import app.torvetro.ui2.composeWith

/** Merged facade of app screens; each member hands on to the function it stands for. */
object AppScreens {
    /** The app's main screen ([renderMainScreen]), shown once the licence is active. */
    @JvmStatic
    fun ShowCodeScreen(changed: Int, composer: Composer) = composeWith(composer) { renderMainScreen() }
}
