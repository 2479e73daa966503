/*
 * Draws one of several settings layouts inside a composable, chosen by screenIndex, from one
 * shared MutableState<Any>. Each branch casts state.value to the settings type it expects
 * (DetectionSettings, RegistrationPlan, ConnectionState, EngineSettings, ProcessingResult or
 * CameraStatus), so the caller must store a value of that type before using that index, or the
 * cast throws ClassCastException. Actions are passed as callback objects built from the state, the
 * context and an integer code that tells each callback which setting it serves. Only branch 2
 * reads outside data: package update time, SharedPreferences and two ClimateShortcuts flows.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions.LayoutMath
import app.climate.ui.ClimateShortcuts
import app.dashboard.DashboardItem
import app.enginesound.EngineSettings
import app.recording.CameraStatus
import app.recording.DetectionSettings
import app.recording.ProcessingResult
import app.recording.RegistrationPlan
import app.ui2.ActionCallbackLambda
import app.ui2.ClipboardAndPrefsAction
import app.ui2.SettingsActionLambda
import app.ui2.ToggleHandler
import app.torvetro.arac.gosterge.ConnectionState
import app.commands.DefaultValueProvider
import app.automation2.LabeledTextLambda
import app.byd.ui.ScreenContentLambda
import app.input.localize

@Composable
fun SettingsScreenContent(state: MutableState<Any>, context: Context, screenIndex: Int) {
    // Indexes 0 to 11 each have their own branch. Any other value, including negative ones, falls
    // through to the else branch and shows the shape chips.
    when (screenIndex) {
        0 -> {
            // Both rows take two SettingsActionLambda callbacks whose codes come in pairs (4/5
            // here, 6/7 below). The shown value is the seconds field followed by a localized unit.
            showConfirmDialog(
                SettingsActionLambda(state, context, 4),
                SettingsActionLambda(state, context, 5), 
                localize("na.once"),
                "${(state.value as DetectionSettings).beforeSeconds} ${localize("na.sn")}",
                subtitle = false
            )
            
            // Same layout as the row above, but it reads afterSeconds and sets subtitle to true,
            // so only the first row has no subtitle.
            showConfirmDialog(
                SettingsActionLambda(state, context, 6),
                SettingsActionLambda(state, context, 7), 
                localize("na.sonra"),
                "${(state.value as DetectionSettings).afterSeconds} ${localize("na.sn")}",
                subtitle = true
            )
        }
        
        1 -> {
            // Only this card passes the extra positional false; the other two keep that
            // parameter's default. Toggle codes 17, 18 and 19 map each card to its own badge
            // field.
            settingCard(localize("kk.rozetKayit"), localize("kk.rozetKayitAlt"), (state.value as RegistrationPlan).registrationBadge, false, toggle = ToggleHandler(context, state, 17))
            settingCard(localize("kk.rozetPark"), localize("kk.rozetParkAlt"), (state.value as RegistrationPlan).parkingBadge, toggle = ToggleHandler(context, state, 18))
            settingCard(localize("kk.rozetCanli"), localize("kk.rozetCanliAlt"), (state.value as RegistrationPlan).liveBadge, toggle = ToggleHandler(context, state, 19))
        }
        
        2 -> {
            // This card always shows true and false, whatever the state holds.
            actionCard(localize("yh.kadran"), true, false)
            
            // Because of the short-circuit ||, the run block is skipped when autoStart is already
            // true.
            val autoStartEnabled = (state.value as ConnectionState).autoStart || run {
                // Auto start counts as verified only for the app update it was confirmed on
                val dogrulandi = remember((state.value as ConnectionState).autoStartPermission) {
                    val pm = context.applicationContext.packageManager
                    val paket = context.applicationContext.packageName
                    val guncelleme = try {
                        // lastUpdateTime changes each time the installed package is updated, so a
                        // new install makes any stored confirmation out of date.
                        pm.getPackageInfo(paket, 0).lastUpdateTime
                    } catch (e: Throwable) { 
                        // Any failure returns 0, and the check below treats 0 as not verified.
                        0L 
                    }
                    val pref = context.applicationContext.getSharedPreferences("oto_baslatma", Context.MODE_PRIVATE)
                    // The check passes only on an exact match. For example, a stored 1700 with a
                    // current time of 1700 counts as verified; if an update moves the time to
                    // 1800, the check fails until 1800 is stored. A missing key reads as 0, which
                    // can never match because the current time must be above 0.
                    val dogrula = guncelleme > 0L && pref.getLong("dogrulananGuncelleme", 0L) == guncelleme
                    dogrula
                }
                dogrulandi
            }
            
            // collectAsState subscribes to the flow, so an emission from blockedFlow recomposes
            // this branch.
            val climateEnabled = (state.value as ConnectionState).taskbar || ClimateShortcuts.blockedFlow.collectAsState().value
            
            // The hint appears only when auto start is not verified but the permission flag is
            // set. Otherwise hint is null.
            actionCard(localize("yh.otomatik"), autoStartEnabled, hint = if (!autoStartEnabled && (state.value as ConnectionState).autoStartPermission) localize("yh.bydIzni") else null)
            actionCard(localize("yh.arkaPlan"), (state.value as ConnectionState).background)
            val climateHint = ClimateShortcuts.pendingLabelFlow.collectAsState().value
            // The hint appears only when the feature is disabled and pendingLabelFlow currently
            // holds a non-null value.
            actionCard(localize("cb.etkin"), climateEnabled, hint = if (!climateEnabled && climateHint != null) localize("cb.ortuYok") else null)
        }
        
        3 -> {
            // subtitle is index > 0, so every tile except the first is drawn as a subtitle row.
            DashboardItem.all.forEachIndexed { index, item ->
                StatTile(capitalize(localize(item.titleKey)), subtitle = index > 0, trailing = DashboardSectionContent(3, state, item, context))
            }
        }
        
        4 -> {
            StatTile(localize("mts.baslik"), localize("mts.anahtarAlt"),
                trailing = SettingsPanelLambdas(context, state, 9))
        }
        
        5 -> {
            // The formatted level is passed as the "deger" argument of the localized string. The
            // sensitivity tile below does the same.
            StatTile(localize("mts.seviye"), localize("mts.seviyeAlt", "deger" to formatPercent(0, (state.value as EngineSettings).level)),
                trailing = SettingsPanelLambdas(context, state, 10))
            
            StatTile(localize("mts.duyarlilik"), localize("mts.duyarlilikAlt", "deger" to formatPercent(0, (state.value as EngineSettings).sensitivity)), subtitle = true,
                trailing = SettingsPanelLambdas(context, state, 11))
            
            StatTile(localize("mts.rolanti"), localize("mts.rolantiAlt"), subtitle = true,
                trailing = SettingsPanelLambdas(context, state, 12))
        }
        
        6 -> {
            StatTile(localize("sk.konum"), localize("sk.surukle"))
            
            Box(modifier = Modifier.padding(start = LayoutMath.scale(1.5f, 24), end = LayoutMath.scale(1.5f, 24), bottom = LayoutMath.scale(1.5f, 18)), contentAlignment = Alignment.TopStart) {
                // Each option pairs a raw key with its label, looked up under the "sk." prefix.
                val options = ProcessingResult.positionKeys.map { Pair<String, String>(it, localize("sk.$it")) }
                // When customKey is set, selectedKey is null, so no grid option appears selected.
                // Branch 11 applies the same rule to its chips.
                SelectableItemList(options = options, selectedKey = if ((state.value as ProcessingResult).customKey != null) null else (state.value as ProcessingResult).gridSelection, modifier = Modifier.fillMaxWidth(), onChange = CameraWatcher(state, context, 13))
            }
            StatTile(localize("sk.boyut"), subtitle = true, trailing = ActionCallbackLambda(state, 5))
            // The slider's bounds are 20 to 50, and code 14 routes changes back through
            // CameraWatcher.
            ActionButton((state.value as ProcessingResult).size, 20.0f..50.0f, step = 5, modifier = Modifier.padding(start = LayoutMath.scale(1.5f, 24), end = LayoutMath.scale(1.5f, 24), bottom = LayoutMath.scale(1.5f, 10)), onChange = CameraWatcher(state, context, 14))
            
            StatTile(localize("sk.b.sekil"), subtitle = true)
            Box(modifier = Modifier.padding(start = LayoutMath.scale(1.5f, 24), end = LayoutMath.scale(1.5f, 24), bottom = LayoutMath.scale(1.5f, 20)), contentAlignment = Alignment.TopStart) {
                val options = ProcessingResult.shapeKeys.map { Pair<String, String>(it, localize("sk.$it")) }
                SelectableItemList(options = options, selectedKey = (state.value as ProcessingResult).shape, modifier = Modifier.fillMaxWidth(), onChange = CameraWatcher(state, context, 15))
            }
        }
        
        7 -> {
            StatTile(localize("sk.gecikme"), trailing = ActionCallbackLambda(state, 6))
            // durationMs uses a 0 to 5000 range. Code 16 sends changes to CameraWatcher.
            ActionButton((state.value as ProcessingResult).durationMs, 0.0f..5000.0f, step = 49, modifier = Modifier.padding(start = LayoutMath.scale(1.5f, 24), end = LayoutMath.scale(1.5f, 24), bottom = LayoutMath.scale(1.5f, 10)), onChange = CameraWatcher(state, context, 16))
            
            StatTile(localize("sk.dortlude"), subtitle = true, trailing = SettingsPanelLambdas(context, state, 13))
            StatTile(localize("sk.geride"), subtitle = true, trailing = SettingsPanelLambdas(context, state, 14))
            StatTile(localize("sk.hizSiniri"), localize("sk.hizSiniri.alt"), subtitle = true, trailing = ActionCallbackLambda(state, 7))
            
            Box(modifier = Modifier.padding(start = LayoutMath.scale(1.5f, 24), end = LayoutMath.scale(1.5f, 24), bottom = LayoutMath.scale(1.5f, 20)), contentAlignment = Alignment.TopStart) {
                // The option keys must be the string form of speedLimit, because selectedKey below
                // is built by string interpolation.
                val options = buildSpeedOptions((state.value as ProcessingResult).speedLimit)
                SelectableItemList(options = options, selectedKey = "${(state.value as ProcessingResult).speedLimit}", modifier = Modifier.fillMaxWidth(), onChange = CameraWatcher(state, context, 17))
            }
        }
        
        8 -> {
            // The apply row only appears when there are suggestions; the reject row after it is
            // always shown.
            if ((state.value as CameraStatus).suggestions.isNotEmpty()) {
                showSettingRow(localize("aa.ogrenUygula"), true, PermissionAction2(context, 17))
            }
            showSettingRow(localize("aa.ogrenReddet"), onClick = DefaultValueProvider(12))
        }
        
        9 -> {
            // A chip is selected when its key equals speedLimit converted to text. This matches
            // the selection rule used in branch 7.
            buildSpeedOptions((state.value as ProcessingResult).speedLimit).forEach { (key, label) ->
                FilterChip(selected = "${(state.value as ProcessingResult).speedLimit}" == key, onClick = ClipboardAndPrefsAction(key, state, context, 2), label = LabeledTextLambda(1, key, label))
            }
        }
        
        10 -> {
            // The three mode keys are fixed here and compared with targetMode by plain string
            // equality.
            listOf("orta", "kadran", "ikisi").forEach { key ->
                FilterChip(selected = (state.value as ProcessingResult).targetMode == key, onClick = ClipboardAndPrefsAction(key, state, context, 3), label = ScreenContentLambda(key, 8))
            }
        }
        
        11 -> {
            // A chip counts as selected only when no customKey is set and gridSelection equals
            // this key.
            ProcessingResult.positionKeys.forEach { key ->
                FilterChip(
                    selected = (state.value as ProcessingResult).customKey == null && (state.value as ProcessingResult).gridSelection == key, 
                    onClick = ClipboardAndPrefsAction(key, state, context, 4), 
                    label = ScreenContentLambda(key, 9)
                )
            }
        }
        
        else -> {
            // The fallback branch shows one chip per shape key. A chip is selected when its key
            // equals the current shape.
            ProcessingResult.shapeKeys.forEach { key ->
                FilterChip(selected = (state.value as ProcessingResult).shape == key, onClick = ClipboardAndPrefsAction(key, state, context, 5), label = ScreenContentLambda(key, 10))
            }
        }
    }
}
