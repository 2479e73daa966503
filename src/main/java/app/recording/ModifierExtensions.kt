package app.recording

import androidx.compose.runtime.MutableState
import app.automation.Step

/** Step-flow helpers of automation rules (wait durations and eger/degilse/son blocks). */
object ModifierExtensions {

    /** A reading's tile ([app.commands.InfoTile]: the value large, its label under it) under the name FormActionDispatcher's kind 0 calls. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ValueField(value: Double?, label: String, modifier: androidx.compose.ui.Modifier) = app.commands.InfoTile(value, label, modifier)

    /**
     * A section's title line (CameraSettingsContent restarts it): [text] in bold at [fontSize] sp, in [color]
     * (a packed Compose colour value; unset keeps the theme's text colour).
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun TitleText(
        text: String,
        fontSize: Float = 20f,
        color: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
    ) {
        androidx.compose.material3.Text(
            text = text,
            fontSize = androidx.compose.ui.unit.TextUnit(fontSize, androidx.compose.ui.unit.TextUnitType.Sp),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            color = androidx.compose.ui.graphics.Color(color.toULong())
        )
    }

    /** Sets a screen's on/off [state] (a busy or shown flag) to [value]. */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    private val durationPattern = Regex("^[0-9]{1,5}(\\.[0-9])?$")

    /** A wait value in seconds with at most one decimal ("90", "2.5"), as tenths of a second. */
    @JvmStatic
    fun parseDuration(value: String): Int? {
        if (!durationPattern.matches(value)) return null
        val tenths = value.substringBefore('.').toInt() * 10 + (value.substringAfter('.', "0").toInt())
        return tenths.takeIf { it in 1..72_000 }
    }

    /** A "kosulBekle" step with the value "dal" opens a block like "eger". */
    @JvmStatic
    fun opensBlock(step: Step): Boolean = step.type == "eger" || (step.type == "kosulBekle" && step.value == "dal")

    /** Sum of all waits of the steps in tenths of a second: "bekle" values and "kosulBekle" durations. */
    @JvmStatic
    fun totalDurationSeconds(steps: List<Step>): Int = steps.sumOf { step ->
        when (step.type) {
            "bekle" -> parseDuration(step.value) ?: 0
            "kosulBekle" -> step.durationSec * 10
            else -> 0
        }
    }

    /** Every block is closed by "son", and "degilse" stands at most once, directly inside a block. */
    @JvmStatic
    fun hasValidFlow(steps: List<Step>): Boolean {
        val elseSeen = ArrayList<Boolean>()
        for (step in steps) {
            when {
                opensBlock(step) -> elseSeen.add(false)
                step.type == "degilse" -> {
                    if (elseSeen.isEmpty() || elseSeen.last()) return false
                    elseSeen[elseSeen.size - 1] = true
                }
                step.type == "son" -> {
                    if (elseSeen.isEmpty()) return false
                    elseSeen.removeAt(elseSeen.size - 1)
                }
            }
        }
        return elseSeen.isEmpty()
    }

    /** Throws an IllegalArgumentException with [message] (Compose's throwIllegalArgumentException, as layout code calls it). */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    /** ComposeScreenRouter 1 (ComposableCache.lightCardB), beside the "bs.izinVer" text: the "bs" strip choice section. */
    @JvmStatic
    fun extensionPanel(changed: Int, composer: androidx.compose.runtime.Composer) =
        app.torvetro.ui2.composeWith(composer) { app.torvetro.ui.infoStripSection() }

    /** A panel's text button ([app.torvetro.ui.ActionButton]): [label]; a tap runs [onClick]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun button(label: String, onClick: () -> Any?) = app.torvetro.ui.ActionButton(label, onClick = { onClick() })
}
