/*
 * Draws the car app's home and standalone dashboard screens in Compose. Both screens build a
 * ScreenState from ReadingCache flows and a once-per-second clock from rememberStartTime. They
 * expose it to child screens through contentLocal and then stack the top chips over their content.
 * renderMainScreen keeps the selected tab, page, overlay, banner and transient message as local
 * state, and routes navigation, back presses and external requests (NavigationRequests,
 * HomeState.kokpitPanel, CloudSync) into that state. renderNoticeBar and renderChipMessage each
 * draw at most one chip, picked by a fixed priority.
 */
@file:JvmName("DashboardPanels")

package app.climate.theme

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.veri.AracKimligi
import banner.BannerKind
import banner.NavigationRequests
import app.ui2.OverlayBanner
import app.screens.SetupScreen
import app.torvetro.ui.CameraScreens
import app.torvetro.ui.HomeState
import app.sync.CloudSync
import common.FloatingBar
import common.bottomBarHeight
import components.GaugeContent
import components.HomeTabBar
import app.commands.MenuScreen
import components.StatusHeader
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.drawLabeledText
import components.drawNoticeChip
import app.torvetro.ui2.DashboardComponents.formatDuration
import components.showTripCard
import app.input.localize
import kotlinx.coroutines.delay
import app.i18n.AppLanguages
import panels.VehicleScreen
import screens.ActionList
import screens.CockpitScreen
import app.commands.VehicleStatusCard
import screens.showVehicleStatus
import settings.LocalDockColors
import settings.UiSettings
import settings.dockColors
import setup.SetupRepository
import app.trip.AppPreferences
import app.trip.ChargeReading
import trip.DriveClock
import app.trip.ReadingCache
import widgets.animationsEnabled
import widgets.parkReason
import widgets.showBannerOptions
import java.text.NumberFormat

/**
 * Reading this local without a provider throws. Both screens provide their ScreenState around the
 * cockpit or section content, so anything composed outside those providers must not read it.
 */
val contentLocal =
    compositionLocalOf<ScreenState> {
        error("No content provided")
    }

@Composable
@Suppress("CognitiveComplexMethod")
fun renderBanner(controller: ScreenState, onFacit: () -> Unit) {
    // Passes the controller's current snapshot value to the options view. In renderMainScreen,
    // onFacit hides the banner again.
    showBannerOptions(controller.currentValue(), onFacit)
}

/**
 * Tek basina gosterilen dashboard.
 */
@Composable
fun renderDashboard() {
    // Builds a read-only ScreenState: no page, the shared ScreenPanel.INSTANCE, the flag set to
    // true, and no-op navigation, banner and message callbacks.
    val profile = LocalProfile.current
    // Both flows are collected only while the lifecycle is at least STARTED, so the holder keeps
    // its last values while the screen is stopped.
    val snapshot = ReadingCache.snapshotView.collectAsStateWithLifecycle()
    val carTelemetryData = ReadingCache.outputSnapshotView.collectAsStateWithLifecycle()
    val scope = rememberStartTime()
    // Remembered without keys, so it is built once. It holds the State objects rather than their
    // values, so later emissions still reach it.
    val snapshotStateHolder = remember {
        ScreenState(carTelemetryData, snapshot, scope, null, ScreenPanel.INSTANCE, true, { _, _ -> }, {}, {})
    }
    Box(
        Modifier.fillMaxSize()
            .background(profile.cardMarginPx, RectangleShape)
            .safeDrawingPadding()
    ) {
        // Only the cockpit gets the provider; the notice bar below takes the holder as a plain
        // argument.
        CompositionLocalProvider(contentLocal provides snapshotStateHolder) {
            CockpitScreen(snapshotStateHolder)
        }
        // With no announcement, this bar can only show an overlay banner or the long-drive chip.
        // 22 / 1.5 puts it about 14.67 dp from the top.
        renderNoticeBar(
            snapshotStateHolder,
            null,
            Modifier.align(Alignment.TopCenter).padding(top = (22 / 1.5f).dp)
        )
        // Dokunmalari alttaki icerige gecirmez
        Box(Modifier.fillMaxSize().pointerInput(Unit) { detectTapGestures { } })
    }
}

@Composable
@Suppress("CognitiveComplexMethod")
fun renderChipMessage(modifier: Modifier) {
    // Reads three flows with plain collectAsState, which keeps collecting whatever the lifecycle
    // state.
    val profile = LocalProfile.current
    val context = LocalContext.current
    val setup by SetupRepository.state.collectAsState()
    // Remembered once per composition, so the thresholds read below come from a single
    // AppPreferences object.
    val preferences = remember { AppPreferences(context) }
    // All three must hold before the gauge or park chips are considered at all.
    val ready = setup.hasAccount && setup.confirmed && preferences.isConfigured()
    val gauge by GaugeAssistController.state.collectAsState()
    val capabilities by YetenekDeposu.profil.collectAsState()
    val snapshot by ReadingCache.snapshotView.collectAsState()
    // Built once with the locale current at first composition and one fixed fraction digit. For
    // example, 12.34 becomes 12.3 in an English locale and 12,3 in a Turkish one.
    val format = remember {
        NumberFormat.getInstance(AppLanguages.current.locale).apply {
            minimumFractionDigits = 1
            maximumFractionDigits = 1
        }
    }
    // One chip at most per pass, in this order: setup not finished, then gauge helper inactive,
    // then the park reason.
    // The chips are drawn in the palette's accent ("v" of its labels, the field named dividerColor; the field named
    // accentColor is its half-transparent border "c").
    if (!ready) {
        // With an account present, the other key is used, so an account that is unconfirmed or
        // whose preferences are incomplete shows a different prompt.
        drawLabeledText(
            localize(if (setup.hasAccount) "ks.chipOnay" else "ks.chipHesap"),
            modifier,
            InfoIcon,
            color = profile.dividerColor,
            height = (40 / 1.5f).dp,
            onClick = { ActionIconSupplier(13).invoke() }
        )
        // Returning here keeps a single chip in this slot.
        return
    }
    // Only shown when the capability profile allows gauge transfer and the helper is not active.
    // Without that capability, this step is skipped entirely.
    if (capabilities.yetenekler.gostergeAktarimi && !gauge.isActive) {
        drawLabeledText(
            localize("pk.chipYardimci"),
            modifier,
            InfoIcon,
            color = profile.dividerColor,
            height = (40 / 1.5f).dp,
            onClick = { ActionIconSupplier(14).invoke() }
        )
        return
    }
    // A local copy is needed because snapshot is a delegated property and cannot be smart-cast to
    // non-null.
    val value = snapshot
    // Park halinde ve duruyorken neden gosterilir
    if (value != null && value.reading() == ChargeReading.P &&
        (value.numberValue("speed.getCurrentSpeed") ?: 0.0) < 0.5
    ) {
        // A null reason draws nothing. A missing speed counts as 0.0, so a park reading without
        // speed still qualifies, while a speed of exactly 0.5 does not.
        val reason = parkReason(
            gauge.status,
            snapshot?.numberValue("statistic.getElecPercentageValue"),
            preferences.socThreshold(),
            snapshot?.numberValue("ota.getBatteryPowerVoltage"),
            preferences.voltageThreshold(),
            format::format
        ) ?: return
        // Spreads the reason's arguments as vararg parameters of the localized text.
        val reasonText = localize(reason.key, *reason.args.toTypedArray())
        // Unlike the two chips above, this one has no click action.
        drawLabeledText(
            localize("pk.chip", "neden" to reasonText),
            modifier,
            InfoIcon,
            color = profile.dividerColor,
            height = (40 / 1.5f).dp
        )
    }
}

/**
 * Secilen sekmenin ekranini cizer.
 */
@Composable
fun renderSectionByType(screen: Screen, controller: ScreenState) {
    // Screens are picked by ordinal, so reordering Screen entries changes which screen each tab
    // shows. An eighth entry would throw.
    when (screen.ordinal) {
        // Every section gets the same controller, so page, navigation and overlay callbacks are
        // shared across tabs.
        0 -> ActionList(controller)
        1 -> VehicleStatusCard(controller)
        2 -> VehicleScreen(controller)
        3 -> showTripCard(controller)
        4 -> GaugeContent(controller)
        5 -> MenuScreen(controller)
        6 -> showVehicleStatus(controller)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Banner/duyuru cubugu.
 */
@Composable
@Suppress("CognitiveComplexMethod")
fun renderNoticeBar(
    controller: ScreenState,
    announcementBannerVerisi: String?,
    modifier: Modifier
) {
    // Priority is overlay banner, then announcement, then the break reminder. Only one branch
    // draws.
    val context = LocalContext.current
    val snapshot = controller.currentValue()
    val bannerState by OverlayBanner.current.collectAsState()
    val driveStart by DriveClock.startedAt.collectAsState()
    val banner = bannerState
    if (banner != null) {
        // Automation banners use their own text key here and their own icon below; any other kind
        // uses the generic ones.
        val text = if (banner.kind == BannerKind.OTOMASYON) {
            localize("ya.mesaj.otomasyonBant", "metin" to banner.text)
        } else {
            localize("ya.mesaj.bant", "metin" to banner.text)
        }
        // Only the overlay banner is narrowed, by 160 / 1.5 ≈ 106.67 dp on each side.
        val bannerModifier = modifier.padding(horizontal = (160 / 1.5f).dp)
        val icon = if (banner.kind == BannerKind.OTOMASYON) AutomationIcon else MessageIcon
        // Tapping opens the banner through OverlayBanner with the current context.
        drawNoticeChip(text, bannerModifier, icon, true, { OverlayBanner.open(context, banner) })
    } else if (announcementBannerVerisi != null) {
        // The announcement, which in renderMainScreen is the transient message, has no click
        // action.
        drawNoticeChip(announcementBannerVerisi, modifier, AnnouncementIcon, true)
    } else if (snapshot != null && snapshot.isDriving()) {
        val start = driveStart
        // The controller's clock is used, so the reminder text is refreshed as that clock ticks.
        val now = controller.clockMillis()
        // Iki saati asan surus icin mola hatirlatmasi
        val elapsed = if (start != null && now - start >= 7_200_000L) now - start else null
        if (elapsed != null) {
            val sure = formatDuration(elapsed)
            drawNoticeChip(localize("mola.cip", "sure" to sure), modifier, BreakIcon)
        }
    }
}

/**
 * Ana giris ekrani.
 */
@Composable
fun renderMainScreen() {
    SideEffect { }
    val profile = LocalProfile.current
    val snapshot = ReadingCache.snapshotView.collectAsStateWithLifecycle()
    val carTelemetryData = ReadingCache.outputSnapshotView.collectAsStateWithLifecycle()
    val scope = rememberStartTime()
    val animate = animationsEnabled()
    // Saved across recreation, starting on the cockpit tab.
    val tab = rememberSaveable { mutableStateOf(Screen.KOKPIT) }
    val page = rememberSaveable { mutableStateOf<RunMode?>(null) }
    val showBanner = rememberSaveable { mutableStateOf(false) }
    // Lambdas cannot be saved, so an open overlay is lost on recreation.
    val overlay = remember { mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    // Keyed on the message text, so a new text restarts the 3-second timer. Setting the same text
    // again while it is shown does not restart it.
    LaunchedEffect(message.value) {
        if (message.value != null) {
            delay(3_000)
            message.value = null
        }
    }
    val route = NavigationRequests.route.collectAsState()
    // Only a route equal to a Screen name switches the tab and clears the page. Null or unknown
    // routes leave both unchanged.
    LaunchedEffect(route.value) {
        Screen.entries.firstOrNull { it.name == route.value }?.let {
            tab.value = it
            page.value = null
        }
    }
    // Remembered once. The first lambda closes the overlay and the second installs the given
    // content as the overlay.
    val overlayActions = remember {
        ScreenPanel({ overlay.value = null }, { overlay.value = it })
    }
    // The open overlay is always closed before the tab and page change.
    val navigate: (Screen, RunMode?) -> Unit = { newTab, newPage ->
        overlay.value = null
        tab.value = newTab
        page.value = newPage
    }
    // Rebuilt only when the page changes. Every other argument is stable for this composition.
    val controller = remember(page.value) {
        ScreenState(
            carTelemetryData,
            snapshot,
            scope,
            page.value,
            overlayActions,
            false,
            navigate,
            {
                // The banner callback closes any overlay first, so the banner is not covered.
                overlay.value = null
                showBanner.value = true
            },
            { message.value = it }
        )
    }
    val context = LocalContext.current
    // Tercihler ilk kompozisyonda bir kez yuklenir
    remember {
        // The lock and the loaded flag make this load run once per process, even if several
        // compositions reach it.
        synchronized(UiSettings.lock) {
            if (!UiSettings.loaded) {
                val sharedPreferences = context.applicationContext.getSharedPreferences("torvetro", 0)
                // The first run without the marker key forces the new home screen on and stores
                // the marker. After that, the stored choice is read with a default of true.
                val newHome = if (!sharedPreferences.getBoolean("yeniAnaEkranGecis293", false)) {
                    sharedPreferences.edit()
                        .putBoolean("yeniAnaEkran", true)
                        .putBoolean("yeniAnaEkranGecis293", true)
                        .apply()
                    true
                } else {
                    sharedPreferences.getBoolean("yeniAnaEkran", true)
                }
                // Publishes the loaded values into UiSettings' shared state for the rest of the
                // UI.
                UiSettings.newHomeScreenState.value = newHome
                UiSettings.barOnAppScreen.value =
                    context.getSharedPreferences("torvetro", 0).getBoolean("cubukUygulamaEkraninda", false)
                UiSettings.headlightsOn.value =
                    context.applicationContext.getSharedPreferences("torvetro", 0).getBoolean("farlarYanik", true)
                UiSettings.loaded = true
            }
        }
    }
    val newHomeScreen = UiSettings.newHomeScreen.collectAsStateWithLifecycle().value
    AracKimligi.bilgi.collectAsStateWithLifecycle()
    // Runs on every entry into composition, so a banner flag restored by rememberSaveable is
    // cleared and the banner starts hidden.
    LaunchedEffect(Unit) {
        showBanner.value = false
    }
    // && binds tighter than ||, so a page only enables back handling on the SISTEM tab. A page
    // open on another tab leaves back to the system.
    BackHandler(
        overlay.value != null ||
            tab.value == Screen.SISTEM && page.value != null ||
            showBanner.value
    ) {
        // The overlay closes first, then the banner, and only then the SISTEM page. The else
        // branch is reached only when the page condition enabled the handler.
        when {
            overlay.value != null -> overlay.value = null
            showBanner.value -> showBanner.value = false
            else -> page.value = null
        }
    }
    val bottomBar = bottomBarHeight()
    // Fullscreen drops the bottom padding and hides the floating bar below.
    val fullscreen = !showBanner.value && tab.value == Screen.KOKPIT && newHomeScreen
    Box(
        Modifier.fillMaxSize()
            .background(profile.cardMarginPx, RectangleShape)
            .safeDrawingPadding()
            .padding(bottom = if (fullscreen) 0.dp else bottomBar.dp)
    ) {
        // The banner view replaces all tab content while shown.
        if (showBanner.value) {
            renderBanner(controller) { showBanner.value = false }
        } else if (tab.value == Screen.KOKPIT && newHomeScreen) {
            CompositionLocalProvider(contentLocal provides controller) {
                CockpitScreen(controller)
            }
            // In the cockpit layout, the header floats over the content instead of taking a row.
            StatusHeader(controller, Modifier.align(Alignment.TopCenter))
        } else {
            Column(Modifier.fillMaxSize()) {
                StatusHeader(controller)
                Row(Modifier.weight(1f).fillMaxWidth()) {
                    // Choosing a tab always clears the page.
                    HomeTabBar(tab.value, { navigate(it, null) }, null)
                    Box(Modifier.weight(1f).fillMaxSize()) {
                        CompositionLocalProvider(contentLocal provides controller) {
                            if (animate) {
                                // The crossfade is keyed on the tab, so each switch fades between
                                // the two section screens.
                                Crossfade(targetState = tab.value) { renderSectionByType(it, controller) }
                            } else {
                                renderSectionByType(tab.value, controller)
                            }
                        }
                    }
                }
            }
        }
        // Transient messages pass through the announcement slot, so an overlay banner still takes
        // priority over them.
        renderNoticeBar(
            controller,
            message.value,
            Modifier.align(Alignment.TopCenter).padding(top = (22 / 1.5f).dp)
        )
        // Drawn after the notice bar at the same alignment, 4 / 1.5 ≈ 2.67 dp from the top.
        renderChipMessage(Modifier.align(Alignment.TopCenter).padding(top = (4 / 1.5f).dp))
        if (!fullscreen && UiSettings.floatingBar.collectAsStateWithLifecycle().value) {
            CompositionLocalProvider(LocalDockColors provides dockColors(profile.overlayColor)) {
                FloatingBar()
            }
        }
        val currentOverlay = overlay.value
        // The overlay is drawn over the content, the chips and the floating bar.
        if (currentOverlay != null) {
            // Registered later than the handler above, so it gets back presses first while an
            // overlay is open.
            BackHandler { overlay.value = null }
            // Only the fullscreen cockpit supplies dock colors to the overlay content.
            if (fullscreen) {
                CompositionLocalProvider(LocalDockColors provides dockColors(profile.overlayColor)) {
                    Column(Modifier.background(profile.surface)) { currentOverlay() }
                }
            } else {
                Column(Modifier.background(profile.surface)) { currentOverlay() }
            }
        }
        // The cockpit's panel requests (HomeState.kokpitPanel: "ayar", "ara" with the search open, "kat:", "satir:" or
        // "sayfa:" and a category, row or page) open the settings sheet over the home; closing it clears the request.
        HomeState.kokpitPanel.collectAsState().value?.let { request ->
            fun part(prefix: String) = request.takeIf { it.startsWith(prefix) }?.removePrefix(prefix)
            // Keying on the request resets the sheet's state whenever a different request arrives.
            key(request) {
                // part returns the text after a matching prefix or null. For example, "kat:3"
                // passes "3" as the category and null for row and page, and the search opens only
                // for exactly "ara".
                CameraScreens.showSearchSheet(controller, request == "ara", 0f, part("kat:"), part("satir:"), part("sayfa:")) {
                    HomeState.kokpitPanel.value = null
                }
            }
        }
        // The setup screen covers the home while the entries that open it have set the cloud's flag; closing clears it.
        if (CloudSync.dashboardSettings.collectAsState().value) {
            SetupScreen { CloudSync.dashboardSettings.value = false }
        }
    }
}

/**
 * Her saniye guncellenen simdiki zaman.
 */
@Composable
fun rememberStartTime(): MutableLongState {
    // Starts at the current time so the first frame is not stale.
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Restarts if the lifecycle owner changes.
    LaunchedEffect(lifecycleOwner) {
        // Ticks only while STARTED. The loop is cancelled when the lifecycle drops below that
        // state and refreshes the time immediately when it comes back.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            while (true) {
                now.longValue = System.currentTimeMillis()
                delay(1_000)
            }
        }
    }
    // Callers see a value at most about one second old while the screen is started.
    return now
}

/**
 * [renderNoticeBar] in the compiled order TextFieldAction calls it (changed flags, composer, modifier, controller,
 * announcement).
 */
fun renderNoticeBar(changed: Int, composer: androidx.compose.runtime.Composer, modifier: Modifier, controller: ScreenState, announcement: String?) =
    app.torvetro.ui2.composeWith(composer) { renderNoticeBar(controller, announcement, modifier) }
