package app.automation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.input.localize
import app.torvetro.arac.guncelleme.Guncelleyici

/** The side drawer's body: the app's version row ("sy.surum"), as the drawer's version section shows it. */
@Composable
fun renderSideDrawerPanel() {
    showLabeledValueRow(
        localize("sy.surum"),
        Guncelleyici.surumMetni(LocalContext.current),
    )
}
