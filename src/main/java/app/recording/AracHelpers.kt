package app.recording

import androidx.compose.runtime.Composable
import app.license.auto.LicenseStatus
import app.license.auto.MatchInfo
import app.torvetro.arac.lisans.LisansBaglantiEkrani
import app.torvetro.arac.lisans.LisansEslemeKarti

/** Merged facade of app functions; each member hands on to the function it stands for. */
object AracHelpers {
    /** The licence activation screen ([LisansBaglantiEkrani]). */
    @Composable
    @JvmStatic
    fun drawConnectionScreen(status: LicenseStatus, showStatus: Boolean = true) =
        LisansBaglantiEkrani(status, showStatus)

    /** Pairing with the phone while its code is valid ([LisansEslemeKarti]). */
    @Composable
    @JvmStatic
    fun drawCameraPairing(info: MatchInfo, trial: Boolean, onNewCode: () -> Unit, onCancel: () -> Unit) =
        LisansEslemeKarti(info, trial, onNewCode, onCancel)
}
