package app.dashboard

import app.recording.CameraPermissionChoice
import app.torvetro.arac.byd.OkumaPlani
import app.torvetro.ui.ChoiceRow

// Names the dial's state callbacks (KadranColors) call on other packages' classes.

/** Java-style setter of [OkumaPlani.anaEkranOnde] as compiled callers name it (the home screen is in front). */
fun OkumaPlani.setAnaEkranOnde(value: Boolean) {
    anaEkranOnde = value
}

/** The row's id: its settings key ([app.torvetro.ui.BaseItem.key]); a row without a key goes by its name. */
val ChoiceRow.id: String get() = key ?: label

/** Kotlin copy with named arguments ([CameraPermissionChoice.copy] with the default mask). */
fun CameraPermissionChoice.copy(
    cameraEnabled: Boolean = this.cameraEnabled,
    listenEnabled: Boolean = this.listenEnabled,
    speakEnabled: Boolean = this.speakEnabled,
): CameraPermissionChoice = CameraPermissionChoice(cameraEnabled, listenEnabled, speakEnabled)
