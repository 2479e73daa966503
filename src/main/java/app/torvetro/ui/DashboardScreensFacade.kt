package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.torvetro.arac.gosterge.BydDisplayItem
import app.recording.RecordingSettings
import app.recording.LayoutConfig
import app.recording.RegistrationPlan

/**
 * The dashboard screens under the holder name their callers use; the bodies are the top-level
 * functions of DashboardScreens.kt.
 */
object DashboardScreens {
    /** The buffer sizes offered by the record settings. */
    @JvmField
    val bufferSizes: List<Int> = sizeOptions

    @JvmStatic
    fun describeStatus(report: BydDisplayItem?): String? = app.torvetro.ui.describeStatus(report)

    @JvmStatic
    fun formatBytes(bytes: Long): String = app.torvetro.ui.formatBytes(bytes)

    @Composable
    @JvmStatic
    fun storageBar(used: Long, logBytes: Long, total: Long, limitPercent: Int) =
        app.torvetro.ui.storageBar(used, logBytes, total, limitPercent)

    @JvmStatic
    @JvmName("storageBar\$")
    fun storageBar(used: Long, logBytes: Long, total: Long, limitPercent: Int, composer: Composer, changed: Int) =
        app.torvetro.ui2.composeWith(composer) { app.torvetro.ui.storageBar(used, logBytes, total, limitPercent) }

    @Composable
    @JvmStatic
    fun karmaSection(excluded: LayoutConfig, pageCount: Int, onChange: (LayoutConfig) -> Unit) =
        app.torvetro.ui.karmaSection(excluded, pageCount, onChange)

    @Composable
    @JvmStatic
    fun recordSection(settings: RecordingSettings, hasStorage: Boolean, onChange: () -> Unit) =
        app.torvetro.ui.recordSection(settings, hasStorage, onChange)

    @Composable
    @JvmStatic
    fun parkingSection(plan: RegistrationPlan) = app.torvetro.ui.parkingSection(plan)

    @Composable
    @JvmStatic
    fun brakeSection(plan: RegistrationPlan) = app.torvetro.ui.brakeSection(plan)

    @Composable
    @JvmStatic
    fun iconButton(icon: ImageVector, onClick: () -> Unit) = app.torvetro.ui.iconButton(icon, onClick)

    @JvmStatic
    @JvmName("iconButton\$")
    fun iconButton(icon: ImageVector, onClick: () -> Unit, composer: Composer, changed: Int) =
        app.torvetro.ui2.composeWith(composer) { app.torvetro.ui.iconButton(icon, onClick) }

    @Composable
    @JvmStatic
    fun settingCard(
        title: String,
        subtitle: String,
        checked: Boolean,
        showDivider: Boolean = true,
        controlsEnabled: Boolean = true,
        onCheckedChange: (Boolean) -> Unit,
    ) = app.torvetro.ui.settingCard(title, subtitle, checked, showDivider, controlsEnabled, onCheckedChange)

    @Composable
    @JvmStatic
    fun actionCard(title: String, enabled: Boolean, showDivider: Boolean = true, subtitle: String? = null) =
        app.torvetro.ui.actionCard(title, enabled, showDivider, subtitle)

    /** The legend entry as DispatchCall2 calls it: the colour in its packed form. */
    @JvmStatic
    fun sectionHeader(changed: Int, color: Long, composer: Composer, title: String) =
        app.torvetro.ui2.composeWith(composer) {
            app.torvetro.ui.sectionHeader(androidx.compose.ui.graphics.Color(color.toULong()), title)
        }

    /** The camera section as CameraScreenContent (index 9) calls it. */
    @JvmStatic
    fun permissionSection(changed: Int, composer: Composer, onRequest: () -> Unit) =
        app.torvetro.ui2.composeWith(composer) { app.torvetro.ui.permissionSection(onRequest) }

    /** The phone-key section as CameraScreenContent (index 11) calls it. */
    @JvmStatic
    fun phoneKeySection(changed: Int, composer: Composer, kurulumAc: () -> Unit) =
        app.torvetro.ui2.composeWith(composer) { app.torvetro.ui.phoneKeySection(kurulumAc) }

    // The drawer pages of ComposeScreenRouter, in their compiled (changed, composer) form.

    /** ComposeScreenRouter 4 / 11, the "ay.s.algila" detection page: what to detect and how sensitively. */
    @JvmStatic
    fun overview(changed: Int, composer: Composer) = app.torvetro.ui2.composeWith(composer) { app.torvetro.ui.hintSection() }

    /** ComposeScreenRouter 17, the "bvd.baslik" vehicle-data page. */
    @JvmStatic
    fun headerSection(changed: Int, composer: Composer) = app.torvetro.ui2.composeWith(composer) { app.torvetro.ui.vehicleDataSection() }

    /** ComposeScreenRouter 16. */
    @JvmStatic
    fun statusSection(changed: Int, composer: Composer) = app.torvetro.ui2.composeWith(composer) { app.torvetro.ui.connectionSection() }

    /** ComposeScreenRouter 21. */
    @JvmStatic
    fun infoSection(changed: Int, composer: Composer) = app.torvetro.ui2.composeWith(composer) { app.torvetro.ui.backgroundSection() }

    /** ComposeScreenRouter 22. */
    @JvmStatic
    fun footerSection(changed: Int, composer: Composer) = app.torvetro.ui2.composeWith(composer) { app.torvetro.ui.dataSharingSection() }

    /** ComposeScreenRouter 23. */
    @JvmStatic
    fun quickSection(changed: Int, composer: Composer) = app.torvetro.ui2.composeWith(composer) { app.torvetro.ui.folderAccessSection() }

    /** ComposeScreenRouter 24. */
    @JvmStatic
    fun extraSection(changed: Int, composer: Composer) = app.torvetro.ui2.composeWith(composer) { app.torvetro.ui.resetDecisionsSection() }
}
