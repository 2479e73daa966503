package app.sync

import android.content.Context
import app.consent.SafeUsageConsent
import kotlinx.coroutines.flow.update
import java.io.IOException

/*
 * Reading the cloud's policy and account state. The names "Bulut/Politika" and "Bulut/Hesap" and
 * their "model" fields appear nowhere in the tree: a self-consistent stand-in, to be checked
 * against the server. Failures leave the state as it was.
 */

/** Reads the current data-sharing policy version into [CloudState.policyVersion] (what ApprovalSender sends). */
suspend fun CloudSync.fetchPolicy() {
    try {
        val r = VehicleCloudClient.requestWithDefaults("Bulut/Politika", token = getKey(), attempts = 2)
        val surum = r.optJSONObject("model")?.optString("surum").orEmpty()
        if (surum.isNotEmpty()) accountState.update { it.copy(policyVersion = surum) }
    } catch (e: ApiException) {
    } catch (e: IOException) {
    }
}

/** Reads the account's record count and whether an e-mail is still needed; needs a session key. */
suspend fun CloudSync.fetchAccountStatus() {
    val anahtar = getKey().takeIf { it.isNotBlank() } ?: return
    try {
        val r = VehicleCloudClient.requestWithDefaults("Bulut/Hesap", token = anahtar, attempts = 2)
        val m = r.optJSONObject("model") ?: return
        accountState.update {
            it.copy(
                serverRecord = m.optLong("kayitSayisi", it.serverRecord),
                emailRequired = m.optBoolean("epostaGerekli", it.emailRequired),
            )
        }
    } catch (e: ApiException) {
    } catch (e: IOException) {
    }
}

/** [SafeUsageConsent.checkRemoteApproval] with the session check as a [DeferredCheck] (true while the key is still the same). */
suspend fun SafeUsageConsent.checkRemoteApproval(context: Context, registrationToken: String, check: DeferredCheck) =
    checkRemoteApproval(context, registrationToken) { check.invoke() == true }
