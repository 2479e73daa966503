package app.climate.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

/** Steps of the compiled layout code that several bar and card sections repeat. */
object ComposeSteps {
    /**
     * Closes a node block: ends the inner node when [inner], the outer node when [outer] and a
     * third when [third], then the replace group the block was opened in.
     */
    fun endNodes(composer: Composer, inner: Boolean, outer: Boolean, third: Boolean) {
        if (inner) composer.endNode()
        if (outer) composer.endNode()
        if (third) composer.endNode()
        composer.endReplaceGroup()
    }

    /**
     * Ends the current replace group and opens the next one under [key], returning its remembered
     * slot; [invalid] stands for a changed input and gives Composer.Empty so the caller rebuilds it.
     */
    fun nextGroup(key: Int, composer: Composer, invalid: Boolean): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        val slot = composer.rememberedValue()
        return if (invalid) Composer.Empty else slot
    }

    /** A spacedBy arrangement of [value] design pixels at the given density [scale] (26 at 1.5 is about 17.3 dp). */
    fun spacing(value: Int, scale: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(value / scale))
}
