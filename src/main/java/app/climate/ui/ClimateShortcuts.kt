/*
 * Keeps the bottom bar's shortcut settings and user messages in state flows, stores the settings
 * as versioned JSON in private shared preferences, and runs the shortcuts the user taps. load
 * reads the stored settings once per process and has to come before any read-modify-save;
 * updateLayout, addShortcut, removeItem and pruneUninstalled call it first and then write through
 * save, which commits and republishes the flow. execute checks validity, licence and app lock,
 * dispatches on the shortcut type and reports the outcome through messageFlow. filterMenu builds a
 * per-call view that hides lock-related automations and inserts region automation buttons, keeping
 * region confirmations in a process-wide cache.
 */
package app.climate.ui

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.PowerManager

import app.torvetro.arac.byd.KilitKlimaKapisi
import app.torvetro.arac.gosterge.LaunchOptions
import app.torvetro.arac.gosterge.ProjeksiyonTamEkranActivity
import app.torvetro.arac.gosterge.DeviceDiagnostics
import app.torvetro.arac.lisans.LisansYoneticisi
import app.torvetro.arac.servis.TorvetroErisimServisi
import app.torvetro.arac.servis.TorvetroUygulamasi
import app.torvetro.arac.ui.AnaActivity
import app.automation.AppRepository
import app.automation.AutomationRule
import app.automation.LocationCache
import app.pinlock.AppLock
import app.input.localize
import app.support.DiagnosticLog
import app.recording.CdrAppStatusManager
import system.PowerSettings
import app.telemetry.RecognitionUploader
import app.trip.ReadingCache

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

object ClimateShortcuts {

    // State as observables for UI
    private val settingsState = MutableStateFlow(BottomBarSettings())
    /**
     * Read-only view of the settings; within this object only load and save assign settingsState.
     */
    val settingsFlow = settingsState.asStateFlow()

    /** The settings flow under the store name some callers read it by. */
    object SettingsStore {
        val state: StateFlow<BottomBarSettings> get() = settingsFlow
    }

    val settingsStore: SettingsStore get() = SettingsStore

    /**
     * Last user-facing message, empty at start; execute and goBack overwrite it, and its internal
     * visibility lets other code in the module write it too.
     */
    internal val messageState = MutableStateFlow("")
    val messageFlow = messageState.asStateFlow()
    private val pendingState = MutableStateFlow<String?>(null)
    /**
     * When true, goBack only records the request in geridState instead of opening the recents
     * screen.
     */
    private val blockedState = MutableStateFlow(false)
    val blockedFlow = blockedState.asStateFlow()
    /**
     * Written through setPendingLabel, which skips the write when the value is unchanged.
     */
    private val pendingLabelState = MutableStateFlow<String?>(null)
    val pendingLabelFlow = pendingLabelState.asStateFlow()

    // bar state
    internal val barState = MutableStateFlow(true)
    val barFlow = barState.asStateFlow()
    internal val resultState = MutableStateFlow<ConditionGroup?>(null)
    val resultFlow = resultState.asStateFlow()

    /**
     * Order matters: the first entry is also the target of the explicit action intent in
     * openAirConditioning, and only a launch from a later entry is reported.
     */
    val airConditioningPackages = listOf("com.byd.airconditioning", "com.byd.hvac")
    /**
     * Matched case-insensitively as substrings of installed package names, only for the report
     * sent when no climate app opens.
     */
    private val climateKeywords = listOf("hvac", "aircon", "climate", "klima")

    // Last region confirmation per automation signature, kept for the lifetime of the process.
    private val scheduleCache = ConcurrentHashMap<String, Action>()

    /**
     * goBack sets this to true while blockedFlow is set; nothing in this object resets it.
     */
    internal val geridState = MutableStateFlow(false)
    private var scrimTemp = -4611686018427387904L

    /**
     * Set once by registerPackageReceiver; a non-null value makes later calls return early, so the
     * receiver is registered at most once.
     */
    private var receiver: SystemEventReceiver? = null
    /**
     * Makes load a no-op after its first complete run; it is never reset, so afterwards only save
     * changes the in-memory settings.
     */
    private var overlayModeLoaded = false

    /**
     * Builds the text shown for a shortcut; for a command the value is appended, e.g. target
     * "hava" with value 1 gives the cb.hava label followed by " · " and the cb.ic text, and any
     * other value gives cb.dis.
     */
    fun labelFor(shortcut: Shortcut): String {
        val fallbackName = shortcut.name
        val target = shortcut.target
        return when (shortcut.type) {
            "ekran" -> localize("cb.$target")
            "komut" -> {
                val baseLabel = localize("cb.$target")
                val value = shortcut.value
                val suffix = when (target) {
                    "klimaFan" -> " · $value"
                    "hava" -> " · " + localize(if (value == 1) "cb.ic" else "cb.dis")
                    "arkaBuz", "onBuz" -> " · " + localize(if (value == 1) "cb.ac" else "cb.kapat")
                    else -> ""
                }
                baseLabel + suffix
            }
            // The current automation name wins; a deleted automation falls back to the stored name.
            "otomasyon" -> AppRepository.automations.value.firstOrNull { it.code == target }?.name
                ?: fallbackName
            else -> fallbackName.ifBlank { target }
        }
    }

    fun openAirConditioning(context: Context): Boolean {
        // First tries the explicit action on the first package; any exception, such as no matching
        // activity, is swallowed and the fallbacks run, while success returns true from the whole
        // function.
        runCatching {
            context.startActivity(
                Intent("OPEN_AIR_CONDITIONING_FUNCTION")
                    .setPackage("com.byd.airconditioning")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }.onSuccess { return true }
        // Falls back to each package's launcher intent in list order; a package without one is
        // skipped.
        for (candidate in airConditioningPackages) {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(candidate) ?: continue
            runCatching {
                context.startActivity(launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }.onSuccess {
                // Report which activity opened when a fallback package had to be used.
                if (candidate != airConditioningPackages[0]) {
                    // Reporting is wrapped separately so a failure to post the event cannot turn a
                    // successful launch into false.
                    runCatching {
                        val launcherActivity = launchIntent.component?.className ?: "-"
                        RecognitionUploader.postEvent("altCubuk.bydKlima", "uygulama", "bilgi", hash = "acildi", zarfMesaj = "p=$candidate e=$launcherActivity", pin = 21_600_000L)
                    }
                }
                return true
            }
        }
        // Nothing opened: report climate-like packages and who handles the climate actions.
        runCatching {
            val packageManager = context.packageManager
            // Lists at most eight matching package names, joined by commas, or "-" when none
            // match.
            val hvac = packageManager.getInstalledPackages(0)
                .map { it.packageName }
                .filter { name -> climateKeywords.any { name.contains(it, true) } }
                .take(8)
                .joinToString(",")
                .ifEmpty { "-" }
            // Also reports which activities resolve each climate action; the whole message is cut
            // to 400 characters.
            RecognitionUploader.postEvent("altCubuk.bydKlima", "uygulama", "uyari", hash = "bulunamadi", zarfMesaj = "aday=$hvac f=${describeActivities(packageManager, "OPEN_AIR_CONDITIONING_FUNCTION")} o=${describeActivities(packageManager, "OPEN_AIR_CONDITIONING")}".take(400), pin = 21_600_000L)
        }
        // Reached only when the explicit intent and every launcher intent failed.
        return false
    }

    /**
     * Renders each activity resolving the action as "package#exported", joined by "|"; a missing
     * activity info gives "?" and false, and no match at all gives "-".
     */
    fun describeActivities(manager: PackageManager, action: String): String =
        manager.queryIntentActivities(Intent(action), 0)
            .joinToString("|") { item ->
                "${item.activityInfo?.packageName ?: "?"}#${item.activityInfo?.exported ?: false}"
            }
            .ifEmpty { "-" }

    /**
     * Throws on any violation, either from require or from a missing required key (v, kisayollar,
     * acik), and load turns that into defaults. Optional lists read at most 32 entries; klima
     * keeps known keys without duplicates and falls back to LayoutUtils.DEFAULT_ORDER when
     * isDriverOrPassengerOnly rejects the result, and duzen keeps items ShortcutItems.isValidItem
     * accepts, defaulting to ShortcutItems.defaultItemsWithSpaces when absent.
     */
    fun deserializeSettings(text: String): BottomBarSettings {
        // The length cap applies before parsing, so oversized text is rejected without building a
        // JSON tree.
        require(text.length <= 32000)
        val json = JSONObject(text)
        require(json.getInt("v") == 1)
        val shortcuts = json.getJSONArray("kisayollar")
        require(shortcuts.length() <= 6)

        // klima is optional in settings (it has default base).
        // Filter is applied if present.
        val climateKeys = json.optJSONArray("klima")?.let { array ->
            (0 until array.length().coerceAtMost(32)).map { array.optString(it) }
                .filter { key -> key in LayoutUtils.ALL_ITEMS }
                .distinct()
                .takeIf { LayoutUtils.isDriverOrPassengerOnly(it) }
        } ?: LayoutUtils.DEFAULT_ORDER

        // Layout key list is filtered by pool safety and dedupe list.
        val layoutKeys = json.optJSONArray("duzen")?.let { layoutKeys ->
            (0 until layoutKeys.length().coerceAtMost(32)).map { layoutKeys.optString(it) }
                .filter(ShortcutItems::isValidItem)
                .distinct()
        } ?: ShortcutItems.defaultItemsWithSpaces
        // A missing boyut gives "kucuk", while a present one goes through findModeByKey, so an
        // unknown key takes whatever mode that lookup returns.
        val size = if (json.has("boyut")) {
            ItemSizeMetrics.findModeByKey(json.optString("boyut")).key
        } else {
            "kucuk"
        }
        // Keeps up to 12 codes of 1 to 64 letters, digits or hyphens, without duplicates; "a b" is
        // dropped, and a missing array gives an empty list.
        val regions = json.optJSONArray("bolge")?.let { array ->
            (0 until array.length().coerceAtMost(12))
                .map { array.optString(it) }
                .filter { it.matches(Regex("[a-zA-Z0-9-]{1,64}")) }
                .distinct()
        }.orEmpty()
        val enabled = json.getBoolean("acik")
        // Top-level shortcuts start at depth 0, so their children are parsed at depth 1 and any
        // deeper nesting fails.
        val tree = (0 until shortcuts.length()).map { index ->
            parseShortcut(0, shortcuts.getJSONObject(index))
        }
        return BottomBarSettings(
            enabled,
            tree,
            climateKeys,
            layoutKeys,
            size,
            regions
        ).also {
            // The assembled settings must also pass isValid, otherwise the whole parse fails.
            require(it.isValid())
        }
    }

    /**
     * Recursive; a child at depth 1 may only have an empty ogeler array, since its own items would
     * be parsed at depth 2 and fail the require. Every level needs kod, tur, hedef, ad and ogeler,
     * while deger becomes null when it is JSON null or absent.
     */
    fun parseShortcut(depth: Int, json: JSONObject): Shortcut {
        require(depth <= 1)
        val items = json.getJSONArray("ogeler")
        // At most 12 children per shortcut.
        require(items.length() <= 12)

        return Shortcut(
            json.getString("kod"),
            json.getString("tur"),
            json.getString("hedef"),
            json.getString("ad"),
            if (json.isNull("deger")) null else json.getInt("deger"),
            (0 until items.length()).map { index ->
                parseShortcut(depth + 1, items.getJSONObject(index))
            }
        )
    }

    /**
     * Returns a derived view and saves nothing. Without yerelMi, shortcuts for which
     * BottomBarSettings.isAllowedItem returns true with the lock-using automation codes are
     * removed, one menu level deep. With includeAutomations, enabled region automations from
     * bolgeAkislari that are confirmed at the current location become shortcuts placed ahead of
     * the others and keyed into the layout.
     */
    fun filterMenu(settings: BottomBarSettings, includeAutomations: Boolean): BottomBarSettings {
        val yerelMi = KilitKlimaKapisi.yerelMi()
        var active = settings
        if (!yerelMi) {
            // Without local lock access, shortcuts to automations that use the vehicle lock are hidden.
            val lockedCodes = AppRepository.automations.value
                .filter { it.hasVehicleLockAction() }
                .map { it.code }
                .toSet()
            active = settings.copy(
                shortcuts = settings.shortcuts.mapNotNull { item ->
                    if (item.type == "menu") {
                        val children = item.copy(
                            items = item.items.filterNot { child -> BottomBarSettings.isAllowedItem(lockedCodes, child) }
                        )
                        // A menu is dropped only when filtering emptied it; a menu that was
                        // already empty stays.
                        if (children.items.isEmpty() && item.items.isNotEmpty()) null else children
                    } else {
                        item.takeUnless { BottomBarSettings.isAllowedItem(lockedCodes, it) }
                    }
                }
            )
        }
        // Region candidates: codes from bolgeAkislari resolved to rules, with unknown codes
        // skipped, kept only when enabled, with a region, and free of vehicle-lock actions unless
        // yerelMi is true.
        val rules = AppRepository.automations.value
        val ruleMap = rules.associateBy { it.code }
        // When includeAutomations is false nothing matches, and the function returns the
        // lock-filtered settings at the early return below.
        val args = if (includeAutomations) settings.bolgeAkislari else emptyList()
        val filtered = args.mapNotNull { ruleMap[it] }
            .filter { rule ->
                rule.enabled && rule.region != null &&
                    (yerelMi || !rule.hasVehicleLockAction())
            }
        val matched = if (!includeAutomations) emptyList() else {
            val now = System.currentTimeMillis()
            val plus = AppRepository.isLocationActive()
            val strainHere = LocationCache.odometrENm(ReadingCache.snapshot.value, now)
            // The signature includes centre and radius, so moving or resizing a region starts a
            // new cache entry instead of reusing an old confirmation.
            fun signature(rule: AutomationRule): String {
                val box = rule.region!!
                return "${rule.code}|${box.latitude}|${box.longitude}|${box.radius}"
            }

            val signatures = filtered.associateWith(::signature)
            // Drops cache entries for rules that are no longer candidates; this pruning happens
            // only when includeAutomations is true.
            scheduleCache.keys.retainAll(signatures.values.toSet())
            filtered.filter { rule ->
                val key = signatures.getValue(rule)
                var cached: Action? = null
                // If location is not active, cached stays null, so the entry is removed and the
                // rule is hidden.
                if (plus) {
                    cached = scheduleCache[key]
                    val region = rule.region
                    // Location is checked again here; with no current fix or no region the
                    // decision is null and the cached confirmation is judged instead.
                    val decision = if (region != null && AppRepository.isLocationActive()) {
                        val evalMs = System.currentTimeMillis()
                        AppRepository.currentFix(evalMs)?.erisebilirMi(region, evalMs)
                    } else {
                        null
                    }
                    // Without a fresh decision a confirmation stays valid for five minutes
                    // while the reading moves by at most 0.5.
                    cached = when (decision) {
                        true -> Action(now, strainHere)
                        false -> null
                        null -> cached?.takeIf {
                            // For example, a confirmation stored with reading 12.0 survives four
                            // minutes later at 12.3 (difference 0.3), but not after six minutes; a
                            // negative age from a clock moved back drops it, and a missing reading
                            // on either side skips the distance test.
                            val age = now - it.timeMs
                            age in 0..300_000 && (strainHere == null || it.distanceKm == null ||
                                abs(strainHere - it.distanceKm) <= 0.5)
                        }
                    }
                }
                // Writing back on every call keeps at most one confirmation per signature and
                // removes rejected ones.
                if (cached == null) scheduleCache.remove(key) else scheduleCache[key] = cached
                cached != null
            }
        }

        val items = matched.map { rule -> rule.code to rule.name }
        val automationBase = localize("cb.burada")
        // One shortcut per rule code, even if bolgeAkislari lists a code twice.
        val uniqueAutomations = items.distinctBy { (code, _) -> code }
        // The code is cut to 58 characters so "bolge_" plus it stays within 64, and names are cut
        // to 40.
        var regionShortcuts = uniqueAutomations.map { (code, label) ->
            Shortcut(
                code = "bolge_${code.take(58)}",
                type = "otomasyon",
                target = code,
                name = label.take(40)
            )
        }
        // More than two: the first stays, the rest go into a menu.
        if (regionShortcuts.size > 2) {
            // For example, matched rules A, B and C become [A, menu(B, C)]; the menu holds at most
            // 12 entries.
            regionShortcuts = regionShortcuts.take(1) + Shortcut(
                code = "bolge_menu",
                type = "menu",
                name = automationBase.take(40),
                items = regionShortcuts.drop(1).take(12)
            )
        }
        // With no region buttons the lock-filtered settings are returned as they are.
        if (regionShortcuts.isEmpty()) return active
        // Layout keys from earlier region buttons are removed before the new ones are inserted.
        val layout = active.buildLayout().filterNot {
            ShortcutItems.isKeyItem(it) && ShortcutItems.keyName(it).startsWith("bolge_")
        }
        // Insertion point: the first remaining key item, else "klima", else "uygulamalar", else
        // the end; the new "k:" keys go there in their order.
        val anchor = layout.indexOfFirst(ShortcutItems::isKeyItem).takeIf { it >= 0 }
            ?: layout.indexOf("klima").takeIf { it >= 0 }
            ?: layout.indexOf("uygulamalar").takeIf { it >= 0 }
            ?: layout.size
        // Earlier "bolge_" shortcuts are replaced, and the new ones come first.
        return active.copy(
            shortcuts = regionShortcuts + active.shortcuts.filterNot { it.code.startsWith("bolge_") },
            duzen = layout.toMutableList().apply {
                addAll(anchor, regionShortcuts.map { "k:${it.code}" })
            }
        )
    }

    /**
     * Disabled apps count as installed through the match flags; only NameNotFoundException gives
     * false, and any other failure keeps true.
     */
    fun isPackageInstalled(c: Context, paket: String): Boolean {
        var keep = true
        try {
            c.packageManager.getApplicationInfo(
                paket,
                PackageManager.MATCH_DISABLED_COMPONENTS or PackageManager.MATCH_DISABLED_UNTIL_USED_COMPONENTS
            )
        } catch (e: PackageManager.NameNotFoundException) {
            keep = false
        } catch (t: Exception) {
            // Other failures do not count as a missing package.
        }
        return keep
    }

    fun setPendingLabel(s: String?) {
        if (pendingLabelState.value != s) pendingLabelState.value = s
    }

    // While blockedFlow is set only the request is recorded; otherwise the recents screen is opened.
    fun goBack(): Boolean {
        if (blockedFlow.value) {
            geridState.value = true
            return true
        }
        // No accessibility service instance counts as failure and leads to the cb.sonYok message.
        val performed = TorvetroErisimServisi.instance
            ?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS)
            ?: false
        if (!performed) {
            messageState.value = localize("cb.sonYok")
        }
        return performed
    }

    /**
     * Writes every field deserializeSettings reads, with v fixed at 1; bolge is left out when
     * empty, which reads back as an empty list.
     */
    fun serializeSettings(settings: BottomBarSettings): String {
        val json = JSONObject()
            .put("v", 1)
            .put("acik", settings.acik)
            .put("kisayollar", JSONArray(settings.shortcuts.map(::shortcutToJson)))
            .put("klima", JSONArray(settings.klima))
            .put("duzen", JSONArray(settings.duzen))
            .put("boyut", settings.boyut)
        if (settings.bolgeAkislari.isNotEmpty()) {
            json.put("bolge", JSONArray(settings.bolgeAkislari))
        }
        return json.toString()
    }

    /**
     * Recursive; a null value is stored as JSON null, which parseShortcut reads back as null.
     */
    fun shortcutToJson(shortcut: Shortcut): JSONObject =
        JSONObject()
            .put("kod", shortcut.code)
            .put("tur", shortcut.type)
            .put("hedef", shortcut.target)
            .put("ad", shortcut.name)
            .put("deger", shortcut.value ?: JSONObject.NULL)
            .put("ogeler", JSONArray(shortcut.items.map(::shortcutToJson)))

    /**
     * Gates run in order (shortcut validity, licence, app lock), and each sets its own message and
     * returns false before anything runs. For every type except "komut" the outcome sets
     * cb.calisti or cb.yok, but the early returns inside the branches skip that message.
     * Cancellation is rethrown so coroutine cancellation is not reported as failure; any other
     * exception gives cb.yok and a diagnostic entry with the exception's class name.
     */
    suspend fun execute(context: Context, shortcut: Shortcut): Boolean {
        if (!shortcut.isValid(true)) {
            messageState.value = localize("ak.gecersizDeger")
            return false
        }
        if (!LisansYoneticisi.durum.value.type.isActive()) {
            messageState.value = localize("sk.lisans")
            return false
        }
        if (AppLock.locked.value) {
            messageState.value = localize("ys.s.kilit")
            return false
        }
        return try {
            var ok = true
            val target = shortcut.target
            when (shortcut.type) {
                "ekran" -> when (target) {
                    // Rotation and screen lock return their result without a status message.
                    "dondur" -> return withContext(Dispatchers.IO) { DisplayRotateJob(context).run() }
                    "torvetro" -> context.startActivity(
                        Intent(context, AnaActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    "ayarlar" -> context.startActivity(
                        Intent("android.settings.SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    "klima" -> ok = openAirConditioning(context)
                    "pil" -> ok = PowerSettings.openBatterySettings(
                        context,
                        context.getSystemService(PowerManager::class.java)
                            .isIgnoringBatteryOptimizations(context.packageName)
                    )
                    "son" -> ok = goBack()
                    "ekranKilidi" -> return withContext(Dispatchers.Main) {
                        // Runs on the main dispatcher; a missing service instance gives false.
                        TorvetroErisimServisi.instance
                            ?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN) == true
                    }
                    else -> ok = false
                }
                "komut" -> ok = withContext(Dispatchers.IO) { sendAltCubukCommand(context, shortcut) }
                "otomasyon" -> {
                    // The rule is looked up by code at tap time, so a deleted automation gives
                    // false and the cb.yok message.
                    val rule = AppRepository.automations.value.firstOrNull { it.code == target }
                    if (rule == null) {
                        ok = false
                    } else {
                        // The climate-lock check comes before blockReason, which is told whether
                        // the tap came from a region button (code prefix "bolge_") or a regular
                        // bar shortcut.
                        if (AppRepository.isBlockedByClimateLock(rule)) {
                            messageState.value = localize("ak.kilitKlimaKapali")
                            return false
                        }
                        val blockReason = AppRepository.blockReason(
                            rule,
                            if (shortcut.code.startsWith("bolge_")) "bolgeDugmesi" else "cubuk"
                        )
                        if (blockReason != null) {
                            messageState.value = blockReason
                            return false
                        }
                        // When the start is refused, the rule's busy reason is turned into a
                        // message when there is one, otherwise a generic busy text is shown.
                        ok = AppRepository.tryStart(context, rule)
                        if (!ok) {
                            messageState.value = AppRepository.busyReason(rule)
                                ?.let { AppRepository.busyMessage(rule, it) }
                                ?: localize("v9.oto.mesgul")
                        }
                    }
                }
                "uygulama" -> {
                    // The recording app is not launched while its status reads "kapali"; the user
                    // gets a specific message instead of the generic failure.
                    if (target == "com.byd.cdr" && CdrAppStatusManager.readStatus(context) == "kapali") {
                        messageState.value = localize(
                            "cb.bydKayitKapali",
                            "anahtar" to localize("dc.bydUygulama")
                        )
                        return false
                    }
                    // When shouldShowProjection returns true, nothing is launched here and ok
                    // stays true, so the success message is shown.
                    if (!DeviceDiagnostics.shouldShowProjection(context, target)) {
                        // A package without a launcher intent counts as failure.
                        val launchIntent = context.packageManager.getLaunchIntentForPackage(target)
                        if (launchIntent == null) {
                            ok = false
                        } else {
                            context.startActivity(
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                                LaunchOptions.bundleFor(target)
                            )
                        }
                    }
                }
                else -> ok = false
            }
            if (shortcut.type != "komut") {
                messageState.value = localize(if (ok) "cb.calisti" else "cb.yok")
            }
            ok
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            messageState.value = localize("cb.yok")
            DiagnosticLog.olayEkle("altCubuk", e.javaClass.simpleName)
            false
        }
    }

    /**
     * load runs first so the transform sees the stored layout and not an unloaded default. Saving
     * happens only when the layout actually changed, and a rejected or failed save is swallowed,
     * leaving the flow at its old value.
     */
    fun updateLayout(context: Context, transform: (List<String>) -> List<String>) {
        load(context)
        val value = settingsFlow.value
        val layout = transform(value.buildLayout())
        if (layout != value.buildLayout()) {
            runCatching {
                save(context, value.copy(duzen = layout))
            }
        }
    }

    /** The layout change of a shortcut edit; the same path as [updateLayout]. */
    fun updateShortcuts(context: Context, transform: (List<String>) -> List<String>) =
        updateLayout(context, transform)

    /** Re-reads installed packages: shortcuts of apps no longer installed are dropped. */
    fun refresh(c: Context, kurulu: (String) -> Boolean) = pruneUninstalled(c, kurulu)

    /** [refresh] with the installed-package check as NetStatusTask (mode 2) hands it ([ContextAction] kind 0). */
    fun refresh(c: Context, kurulu: ContextAction) = refresh(c) { paket -> kurulu(paket) == true }

    /** Adds an app shortcut for the package; its "k:<code>" key joins the layout via buildLayout. */
    fun addShortcut(c: Context, paket: String) {
        load(c)
        val value = settingsFlow.value
        // Unlike updateLayout and removeItem, this save is not wrapped, so a rejected result
        // throws to the caller.
        save(c, value.copy(shortcuts = value.shortcuts + Shortcut(type = "uygulama", target = paket)))
    }

    /**
     * A key item also removes the shortcut whose code matches the key name; any other item only
     * leaves the layout. List minus removes only the first occurrence of the item.
     */
    fun removeItem(c: Context, oge: String) {
        if (ShortcutItems.isKeyItem(oge)) {
            load(c)
            val value = settingsFlow.value
            runCatching {
                save(
                    c,
                    value.copy(
                        shortcuts = value.shortcuts.filter { it.code != ShortcutItems.keyName(oge) },
                        duzen = value.buildLayout() - oge
                    )
                )
            }
        } else {
            updateLayout(c) { layout -> layout - oge }
        }
    }

    /**
     * Synchronized on the object together with save and pruneUninstalled, so a load cannot
     * interleave with a write.
     */
    @Synchronized
    fun load(c: Context) {
        if (overlayModeLoaded) return
        val prefs = c.getSharedPreferences("altCubuk", Context.MODE_PRIVATE)
        val stored = prefs.getString("ayar", null)
        // No stored text (parsed as "") or corrupt text both fall back to default settings;
        // corrupt text is not overwritten here.
        var settings = runCatching { deserializeSettings(stored ?: "") }
            .getOrElse { BottomBarSettings() }
        // First run: the size is small if the migration flag already exists and normal otherwise,
        // and the result is stored right away.
        if (stored == null) {
            settings = settings.copy(
                boyut = (if (prefs.contains("acikSifirlandi273")) ItemSizeMetrics.KUCUK else ItemSizeMetrics.NORMAL).key
            )
            prefs.edit().putString("ayar", serializeSettings(settings)).apply()
        }
        // One-time migration: the bar is switched on once.
        if (!settings.acik && !prefs.getBoolean("acikSifirlandi273", false)) {
            settings = settings.copy(acik = true)
            prefs.edit()
                .putString("ayar", serializeSettings(settings))
                .putBoolean("acikSifirlandi273", true)
                .apply()
        } else if (!prefs.getBoolean("acikSifirlandi273", false)) {
            prefs.edit().putBoolean("acikSifirlandi273", true).apply()
        }
        settingsState.value = settings
        barState.value = prefs.getBoolean("torvetroCubugu", true)
        // Set last, so a call that throws earlier is retried on the next call.
        overlayModeLoaded = true
    }

    /**
     * Compares app targets at the top level and one menu level deep before and after
     * withInstalledApps, and posts the set of removed targets, cut to 200 characters. The event's
     * level shows whether the save failed, and an unchanged result returns without saving or
     * reporting.
     */
    @Synchronized
    fun pruneUninstalled(c: Context, kurulu: (String) -> Boolean) {
        load(c)
        val value = settingsFlow.value
        val pruned = value.withInstalledApps(kurulu)
        if (pruned == value) return
        val before = value.shortcuts
            .flatMap { listOf(it) + it.items }
            .filter { it.type == "uygulama" }
            .map { it.target }
            .toSet()
        val after = pruned.shortcuts
            .flatMap { listOf(it) + it.items }
            .filter { it.type == "uygulama" }
            .map { it.target }
            .toSet()
        val removed = before - after
        // A failed save is caught so the report is still sent; the flow then keeps the old
        // settings.
        val result = runCatching { save(c, pruned) }
        runCatching {
            RecognitionUploader.postEvent("altCubuk.uygulamaKaldirildi", "uygulama", if (result.isFailure) "uyari" else "bilgi", zarfMesaj = removed.joinToString(",").take(200))
        }
    }

    /** [load] and [save] under the names the bar's actions call. */
    fun loadSettings(c: Context) = load(c)

    fun saveSettings(c: Context, settings: BottomBarSettings) = save(c, settings)

    /**
     * Validity is required before writing, and check throws when the synchronous commit fails, so
     * the flow is updated only after a successful write. The pending-change marker in a second
     * preferences file is then written asynchronously.
     */
    @Synchronized
    fun save(c: Context, settings: BottomBarSettings) {
        require(settings.isValid())
        check(
            c.getSharedPreferences("altCubuk", Context.MODE_PRIVATE).edit()
                .putString("ayar", serializeSettings(settings))
                .commit()
        )
        settingsState.value = settings
        // Marks a preference change as pending, with its time, in the separate "torvetro"
        // preferences.
        c.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE).edit()
            .putLong("tercihDegistirmeMs", System.currentTimeMillis())
            .putBoolean("tercihBekliyor", true)
            .apply()
    }

    /**
     * Idempotent through receiver, which is recorded even when registration throws, so a failed
     * registration is not retried.
     */
    @Synchronized
    fun registerPackageReceiver(uygulamasi: TorvetroUygulamasi) {
        val applicationContext = uygulamasi.applicationContext
        if (receiver != null) return
        val newReceiver = SystemEventReceiver(applicationContext, 0)
        receiver = newReceiver
        runCatching {
            val filter = IntentFilter(Intent.ACTION_PACKAGE_REMOVED)
            // Package-removal broadcasts carry a package URI, so the filter needs this data scheme
            // to match them.
            filter.addDataScheme("package")
            applicationContext.registerReceiver(newReceiver, filter)
        }
        // The initial prune runs off the calling thread; since pruneUninstalled is synchronized on
        // the same object, it waits until this method returns.
        Thread {
            pruneUninstalled(applicationContext) { paket -> isPackageInstalled(applicationContext, paket) }
        }.start()
    }
}
