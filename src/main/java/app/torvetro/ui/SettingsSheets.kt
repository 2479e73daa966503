package app.torvetro.ui

import androidx.compose.runtime.Composable
import app.automation2.showLicenseSection
import app.automation2.showLockSection
import app.automation2.showUpdateSection

/** The settings sheets the search opens, each given its close action. */
object SettingsSheets {
    val lockScreen: @Composable (() -> Unit) -> Unit = { close -> showLockSection(close) }
    val updateScreen: @Composable (() -> Unit) -> Unit = { close -> showUpdateSection(close) }
    val licenseScreen: @Composable (() -> Unit) -> Unit = { close -> showLicenseSection(close) }
}
