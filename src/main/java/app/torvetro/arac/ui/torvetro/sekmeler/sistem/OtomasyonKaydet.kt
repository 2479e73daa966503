package app.torvetro.arac.ui.torvetro.sekmeler.sistem

import app.automation.AutomationRule
import app.automation2.OtomasyonTaslagi
import app.automation2.SihirbazAdimi
import app.automation2.StepValidator

/** The first wizard step of [draft] that does not validate, or null when the draft can be saved (StepValidator.findInvalidStep). */
fun createShader(draft: OtomasyonTaslagi): SihirbazAdimi? = StepValidator.findInvalidStep(draft)

/** The rule to save from [draft]: name trimmed to 60 characters, enabled as chosen (StepValidator.truncateDescription). */
fun capAtTrailerLimit(draft: OtomasyonTaslagi): AutomationRule = StepValidator.truncateDescription(draft)
