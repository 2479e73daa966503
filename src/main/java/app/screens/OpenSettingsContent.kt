package app.screens

import android.content.Context
import android.content.Intent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import app.torvetro.arac.ui.AnaActivity
import app.torvetro.ui2.composeWith

/**
 * A header's trailing settings button (compiled composable lambda): opens the app's main screen,
 * where the settings named by the header are changed. [kind] 3 is the drive-mode section's.
 */
class OpenSettingsContent(private val context: Context, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeWith(composer) {
            IconButton(onClick = {
                context.startActivity(Intent(context, AnaActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }) { Icon(Icons.Default.Settings, null) }
        }
    }
}
