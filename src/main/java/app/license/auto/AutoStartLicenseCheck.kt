/*
 * Makes one activation request through LisansYoneticisi.belgeIste under the label "OtomatikBaslat"
 * and copies its success, message and error code into an AutoLicenseResult.
 */
package app.license.auto

import android.content.Context
import app.torvetro.arac.lisans.LisansYoneticisi

internal suspend fun autoStartLicenseCheck(context: Context): AutoLicenseResult {
    val yanit = LisansYoneticisi.belgeIste(context, "OtomatikBaslat", LisansYoneticisi.aracGovdesi(context), aktivasyonMu = true)
    return AutoLicenseResult(success = yanit.success, message = yanit.message, errorCode = yanit.errorCode)
}
