package app.climate.theme

import androidx.compose.foundation.layout.FlowRowScope

/** The entries a confirmed delete removes (LicenseCheckLambda's selection), with the chip row they were picked in. */
class DeleteTarget(val ids: List<String?>, val scope: FlowRowScope)
