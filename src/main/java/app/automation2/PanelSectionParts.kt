package app.automation2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.components.Rows
import app.input.localize
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.guncelleme.Guncelleyici
import app.torvetro.ui2.composeWith
import app.trip.CarSnapshot

// The settings rows and groups the vehicle/app info panel (PanelSection) calls in the compiled form.

/** A two-line information row, [title] over [detail] (Rows.InfoRow). */
fun InfoRow(title: String, detail: String, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
    Rows.InfoRow(title, detail, modifier, composer, changed, defaults)

/** A settings group: the panel card ([showCard]) with its title and subtitle over [content] (a ColumnScope lambda). */
@Suppress("UNCHECKED_CAST")
fun SettingsGroup(modifier: Modifier?, title: String?, subtitle: String?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
    composeWith(composer) { showCard(modifier, title, subtitle, content as @Composable ColumnScope.() -> Unit) }

/** How many of the known metrics ([Metrikler.TUMU]) have a value in [snapshot]. */
fun readValueCount(snapshot: CarSnapshot): Int = Metrikler.TUMU.count { it.kimlik in snapshot.results }

/** The bodies of the info panel's groups. */
object PanelContents {
    private val surum: @Composable ColumnScope.() -> Unit = {
        showLabeledValueRow(localize("sy.surum"), Guncelleyici.surumMetni(LocalContext.current))
    }

    /** The app group: the installed version (as the side panel's version section shows it). */
    @JvmField
    val appInfo: ComposableLambda = composableLambdaInstance(-1062781945, false, surum)
}
