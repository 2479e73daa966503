/*
 * Draws part of a tab page for a RunMode. Kind 0 is a back button that calls navigateBack,
 * followed by TutorialHost. Any other kind renders TabContent, gated behind a driving warning for
 * four modes.
 */
package app.commands

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.climate.theme.AppIcons
import app.climate.theme.RunMode
import app.climate.theme.ScreenState
import app.driving.DrivingWarningGate
import app.input.localize
import app.torvetro.ui2.TutorialHost
import app.torvetro.ui2.drawLabeledText

/** Sekme sayfası parçaları: kind 0 geri düğmesi, diğerleri sekme gövdesi; ölçüm ve sistem sekmeleri sürüş uyarısıyla sarılır. */
@Composable
internal fun TabPageLambda(
    kind: Int,
    controller: ScreenState,
    packageName: RunMode,
) {
    when (kind) {
        0 -> {
            val v1 = localize("ya.geri")
            val yandan = AppIcons.back
            // Keyed on controller and mode, the click lambda stays the same across recompositions
            // until either changes.
            val geri: () -> Unit = remember(controller, packageName) { { controller.navigateBack(packageName) } }
            drawLabeledText(v1, null, yandan, null, null, 0f, geri)
            TutorialHost()
        }
        else -> {
            val icerik: @Composable () -> Unit = { TabContent(packageName, controller) }
            if (packageName == RunMode.OLCUMLER || packageName == RunMode.AYARLAR ||
                packageName == RunMode.OTOMASYON || packageName == RunMode.SINYAL_KAMERA
            ) {
                // OLCUMLER gets the data warning; the other three gated modes share the system
                // warning.
                val uyari = if (packageName == RunMode.OLCUMLER) localize("surus.veriUyari") else localize("surus.sistemUyari")
                // The gate also receives the mode title and the current connection state alongside
                // the content.
                DrivingWarningGate(packageName.title, controller.isConnected(), uyari, icerik)
            } else {
                icerik()
            }
        }
    }
}
