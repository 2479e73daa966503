/*
 * Holds fixed @Composable lambdas as values of a singleton object, so each is built once and
 * callers get the same instance on every recomposition. ColumnScope lambdas supply card and
 * side-panel bodies by delegating to the dashboard, panel, overview and diagnostics renderers.
 * RowScope lambdas supply button labels, mostly localized text looked up by key. Several values
 * render the same label, such as the cancel and delete keys, yet stay distinct instances.
 */
package app.automation2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.torvetro.arac.guncelleme.Guncelleyici
import bilesen.DashboardScreen
import app.input.localize
import app.recording.AppScreenFunctions
import app.recording.AppScreens
import ekranlar.renderPanelBody

/** Ekranlarda kullanılan sabit @Composable lambdalar. */
object ComposableLambdas {
    val kartPlaceholder: @Composable ColumnScope.() -> Unit = {
        DashboardScreen(true)
    }
    /**
     * Shows the localized no-template message as plain text, passing null as PlainText's second
     * argument.
     */
    val bolumKartiSablonYok: @Composable ColumnScope.() -> Unit = {
        PlainText(localize("oto5.sablon.yok"), null)
    }
    /**
     * localize runs inside each lambda body, so label text is resolved when the label composes,
     * not when the object initializes.
     */
    val onayButonu: @Composable RowScope.() -> Unit = {
        Text(localize("cb.onay"))
    }
    val yeniTaslakButonu: @Composable RowScope.() -> Unit = {
        Text(localize("oto5.taslak.yenisiniAc"))
    }
    val vazgecButonu: @Composable RowScope.() -> Unit = {
        Text(localize("genel.vazgec"))
    }
    val taslakSilButonu: @Composable RowScope.() -> Unit = {
        Text(localize("oto5.taslak.sil"))
    }
    /**
     * Renders the same key as vazgecButonu; the two values differ only in identity.
     */
    val vazgecMetinButonu: @Composable RowScope.() -> Unit = {
        Text(localize("genel.vazgec"))
    }
    val vazgecBolumButonu: @Composable RowScope.() -> Unit = {
        Text(localize("genel.vazgec"))
    }
    val denemeButonu: @Composable RowScope.() -> Unit = {
        Text(localize("v9.oto.dene"))
    }
    val vazgecTaslakButonu: @Composable RowScope.() -> Unit = {
        Text(localize("genel.vazgec"))
    }
    val kartSilButonu: @Composable RowScope.() -> Unit = {
        Text(localize("dc.sil"))
    }
    val vazgecAltButonu: @Composable RowScope.() -> Unit = {
        Text(localize("genel.vazgec"))
    }
    /**
     * Literal symbol shown without localization; it pairs with artiButonu.
     */
    val eksiButonu: @Composable RowScope.() -> Unit = {
        Text("−")
    }
    val silButonuKart: @Composable RowScope.() -> Unit = {
        Text(localize("dc.sil"))
    }
    val birakEkleButonu: @Composable RowScope.() -> Unit = {
        Text(localize("v9.oto.birakEkle"))
    }
    val silButonuOnay: @Composable RowScope.() -> Unit = {
        Text(localize("dc.sil"))
    }
    val artiButonu: @Composable RowScope.() -> Unit = {
        Text("+")
    }
    val silButonuAlt: @Composable RowScope.() -> Unit = {
        Text(localize("dc.sil"))
    }
    val httpBaslikEkleButonu: @Composable RowScope.() -> Unit = {
        Text(localize("v9.oto.httpBaslikEkle"))
    }
    val sureEkleButonu: @Composable RowScope.() -> Unit = {
        Text(localize("v9.oto.sureEkle"))
    }
    val izinAcButonu: @Composable RowScope.() -> Unit = {
        Text(localize("sk.izinAc"))
    }
    val ustteButonu: @Composable RowScope.() -> Unit = {
        Text(localize("sk.ustte"))
    }
    /**
     * Renders nothing; it fits a required card content slot that should stay empty.
     */
    val kartIcerikBos: @Composable ColumnScope.() -> Unit = {}

    // ---- Yan panel ----
    val panelGovdesi: @Composable ColumnScope.() -> Unit = {
        renderPanelBody()
    }
    /**
     * Wraps the drawer panel in showPaddedContainer, unlike panelGovdesi, which emits its body
     * without a wrapper.
     */
    val yanPanel: @Composable ColumnScope.() -> Unit = {
        showPaddedContainer {
            renderSideDrawerPanel()
        }
    }

    // ---- Yan panel "sürüm" bölümü ----
    val panelBolumuSurum: @Composable ColumnScope.() -> Unit = {
        showLabeledValueRow(
            localize("sy.surum"),
            Guncelleyici.surumMetni(LocalContext.current),
        )
    }
    /**
     * Emits the overview and then the diagnostics screen into the same column, so the overview is
     * placed above the diagnostics screen.
     */
    val kartGovdesi: @Composable ColumnScope.() -> Unit = {
        AppScreenFunctions.renderOverview()

        AppScreens.renderDiagnosticsScreen()
    }

}
