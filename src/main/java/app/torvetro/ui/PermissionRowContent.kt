/*
 * Draws a LabelText for a PlaybackState2 unless its code is "izinYok", showing appName only when
 * withDetail or withAlert is set and an empty string otherwise.
 */
package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.enginesound.PlaybackState2

class PermissionRowContent(
    val permission: PlaybackState2,
    val withDetail: Boolean,
    val withAlert: Boolean,
) {
    @Composable
    fun invoke2(modifier: Modifier) {
        if (permission.code == "izinYok") return
        LabelText(
            if (withDetail || withAlert) permission.appName else "",
            true,
            modifier,
        )
    }
}
