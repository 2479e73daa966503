package app.ui2

import app.input.localize
import app.license.auto.LicenseStatus
import app.license.auto.LicenseType
import kotlinx.coroutines.flow.MutableStateFlow

object IconType {
    /** While true the licence screen stands in place of the app, whatever the licence status is. */
    @JvmField
    val licenseFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The status that licence screen shows: no licence. */
    @JvmField
    val unlicensed: LicenseStatus = LicenseStatus(LicenseType.YOK, message = localize(LicenseType.YOK.metinKod))
}
