package overview

import androidx.compose.runtime.Composer
import app.commands.HeaderIcon
import app.torvetro.ui2.composeWith

/** The overview header's slots in the compiled form (composer, changed). */
object OverviewSlots {
    /** The header's icon: the cockpit icon in the accent colour. */
    val icon: Function2<Composer, Int, Unit> = { composer, _ -> composeWith(composer) { HeaderIcon() } }
}
