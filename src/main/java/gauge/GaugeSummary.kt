package gauge

import status.StatusReason
import widgets.parkReason

/**
 * Why the park connection is off, for the settings' park card: the helper's park state word [code]
 * read against the traction battery [soc] / [socLimit] (%) and the 12 V battery [voltage] /
 * [voltageLimit] (V); null when it is not off for a reason. The same reading as the main screen's chip.
 */
fun gaugeSummary(
    code: String,
    soc: Double?,
    socLimit: Int,
    voltage: Double?,
    voltageLimit: Double,
    format: (Double) -> String,
): StatusReason? = parkReason(code, soc, socLimit, voltage, voltageLimit.toFloat(), format)
