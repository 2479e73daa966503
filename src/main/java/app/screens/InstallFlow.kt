/*
 * Runs the final setup step as a suspend lambda: it sets the busy flag, clears the error text,
 * refreshes cloud state, then picks one ending from the plate, approval, account and model flags.
 * Three endings complete setup through finishSuccess. Others leave a localized message in
 * errorMessage, or return quietly when the DevirManager stage is not AccountType.YOK. The caller's
 * MutableState fields are the only channel back to the UI. The finally block clears the busy flag
 * on every exit, including the early returns.
 */
package app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.sync.ApprovalSender
import app.sync.CloudSync
import app.sync.cancelApproval
import app.sync.connectVehicle
import app.sync.markIntroSeen
import app.sync.refreshState
import app.sync.sendRecord
import app.sync.DevirManager
import app.sync.AccountType
import app.telemetry.RecognitionUploader
import app.trip.AppPreferences
import app.trip.ModelInfo
import app.torvetro.arac.veri.AracKimligi
import app.recording.AracHelpers
import app.recording.CameraDiscovery
import app.recording.MathUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class InstallFlow(
    private val modelRequired: Boolean,
    private val plateRequired: Boolean,
    private val context: Context,
    private val setupController: AppPreferences,
    private val onComplete: () -> Unit,
    private val busyState: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    private val approvalState: MutableState<Boolean>,
    private val plateState: MutableState<String>,
    private val vehicleState: MutableState<ModelInfo>,
    private val approvalEnabled: MutableState<Boolean>,
    private val notificationsEnabled: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MathUtils.setBusy(busyState, true)
        errorMessage.value = ""
        RecognitionUploader.clearMainState()
        // The event's hash records the approval toggle as it was when the flow started.
        RecognitionUploader.postEvent("kurulum.baslaBasildi", "kurulum", "bilgi", hash = if (approvalState.value) "onayAcik" else "onayKapali", drainOnError = modelRequired)
        try {
            // Runs before any read of stateHolder, so accountId and approved come from refreshed
            // state.
            CloudSync.refreshState()
            if (plateRequired) {
                // Saves the plate only when one was typed and the selected vehicle has no
                // identifier yet.
                if (!plateState.value.isBlank() && vehicleState.value.identifier().isBlank()) {
                    AracKimligi.kaydet(context, plateState.value, vehicleState.value.donanim)
                }
                // With approval off, phone control is disabled, and an active approval is
                // cancelled before setup finishes.
                if (!approvalState.value) {
                    setupController.setPhoneControlEnabled(false)
                    if (CloudSync.isActive()) CloudSync.cancelApproval("kurulumKapali")
                    CloudSync.markIntroSeen()
                    finishSuccess()
                    return
                }
                // An existing account skips connectVehicle and goes straight to sending approval.
                if (!CloudSync.stateHolder.value.accountId.isBlank()) {
                    sendApprovalAndFinish()
                    return
                }
            } else {
                finishSuccess()
                return
            }
            // Only reached when a plate is required, approval is on and there is no account yet.
            if (!modelRequired) {
                errorMessage.value = app.util.LocaleTable.localize("td.modelSec")
                RecognitionUploader.postEvent("kurulum.modelEksik", "kurulum", "hata", hataKodu = "modelYok", gmId = "td.modelSec", supportCode = true, drainOnError = false)
                return
            }
            CloudSync.connectVehicle()
            // Any stage other than YOK ends the flow without an error message or completion.
            if (DevirManager.state.value.stage != AccountType.YOK) {
                return
            }
            // Reads accountId again, because connectVehicle may have set it.
            if (!CloudSync.stateHolder.value.accountId.isBlank()) {
                sendApprovalAndFinish()
                return
            }
            // Falls back to the generic connection message when the cloud error text is blank.
            errorMessage.value = CloudSync.stateHolder.value.errorText.ifBlank { app.util.LocaleTable.localize("td.aracBaglanamadi") }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            errorMessage.value = app.util.LocaleTable.localize("ks.onayHata")
            RecognitionUploader.reportError("istisna.yakalandi", "kurulum", exception, gmId = "ks.onayHata", supportCode = true)
        } finally {
            MathUtils.setBusy(busyState, false)
        }
    }

    /**
     * Sends the approval record, then completes setup only if refreshed state shows it approved;
     * otherwise it sets an error.
     */
    private suspend fun sendApprovalAndFinish() {
        CloudSync.sendRecord("onay.hata", "onay", onaySenkronizasyonu = ApprovalSender("kurulum", approvalEnabled.value, null))
        if (CloudSync.stateHolder.value.approved) {
            setupController.setPhoneControlEnabled(true)
            CloudSync.markIntroSeen()
            finishSuccess()
            return
        }
        errorMessage.value = app.util.LocaleTable.localize("ks.onayHata")
        // Posts the fallback event only when mainState is null.
        if (RecognitionUploader.mainState.value == null) {
            RecognitionUploader.postEvent("kurulum.onayHata", "kurulum", "hata", gmId = "ks.onayHata", supportCode = true)
        }
    }

    /**
     * Resets the dashboard flag, sets the remote audio flag for both first-argument values with
     * the same notification choice, schedules a camera refresh, logs the outcome and calls
     * onComplete last.
     */
    private fun finishSuccess() {
        CloudSync.dashboardSettings.value = false
        AracHelpers.setRemoteAudioFlag(context, true, notificationsEnabled.value)
        AracHelpers.setRemoteAudioFlag(context, false, notificationsEnabled.value)
        CameraDiscovery.scheduleRefresh()
        // Hash is hesapsiz without plate requirement, otherwise onayli or onaysiz by the approval
        // toggle.
        RecognitionUploader.postEvent("kurulum.bitti", "kurulum", "tamam", hash = if (!plateRequired) "hesapsiz" else if (approvalState.value) "onayli" else "onaysiz")
        onComplete() }
}
