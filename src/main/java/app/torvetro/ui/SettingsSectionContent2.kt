/*
 * Renders the parts of an AutomationRule editor, with kind choosing which part one instance draws.
 * Each branch receives a layout scope, the Composer and change flags, reads the rule, and builds
 * edit callbacks (FieldSchema, NavigationCallbackItem, ActionTextItem). These are kept in the
 * composition and rebuilt only when onChange, uiState or the rule change, then handed to editors,
 * chips and tiles. Edits reach the caller through those callbacks. Some branches nest another
 * instance as child content: kind 8 holds kind 7's weekday chips and kind 6 holds kind 5's preset
 * chips. Every startReusableNode and start group must be closed in the same order, or the
 * composition falls out of step.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.torvetro.actions.ActionListEditor
import app.torvetro.arac.byd.ComposeOutlines
import app.automation.AutomationRule
import app.torvetro.automation.AutomationRuleStore
import app.sync.CloudState
import app.sync.CloudSync
import app.climate.ui.BottomBarSettings
import app.climate.ui.ClimateShortcuts
import app.torvetro.common.NavigationCallback2
import app.torvetro.common.scaledGap
import app.torvetro.compose.rememberScopeCanceller
import app.torvetro.i18n.labelText
import app.torvetro.layout.gapOf
import app.torvetro.locale.AppLanguage
import app.torvetro.ui.AppColors
import app.torvetro.theme.AppType
import app.torvetro.ui.LocalAppColors
import app.torvetro.widgets.ChoiceChip
import app.automation2.OtomasyonTaslagi
import app.automation2.RuleTextBuilder
import app.torvetro.widgets.SettingRow
import app.torvetro.widgets.numberEditor
import app.torvetro.widgets.readBodyworkStatus
import java.time.DayOfWeek
import java.time.format.TextStyle
import kotlin.coroutines.EmptyCoroutineContext

/**
 * settings is the rule being shown, onChange and uiState are passed into every callback built
 * here, and kind selects the branch of invoke; no field is changed after construction.
 */
class SettingsSectionContent2(
    val settings: AutomationRule,
    val onChange: (AutomationRule) -> Unit,
    val uiState: OtomasyonTaslagi,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Takes uiState before onChange and reorders the two into the primary constructor; both orders
     * build the same instance.
     */
    constructor(
        settings: AutomationRule,
        uiState: OtomasyonTaslagi,
        onChange: (AutomationRule) -> Unit,
        kind: Int,
    ) : this(settings, onChange, uiState, kind)

    /**
     * p1 is the layout scope (ColumnScope or FlowRowScope by kind), p2 the Composer and p3 the
     * change bit flags; every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kinds 0 to 8 have their own branch; any other value falls to the last branch, the
        // enabled switch.
        when (kind) {
            // Start-time editor: a row holding an hour column and a minute column, then a days
            // label and the weekday chips.
            8 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is skipped only when, of the bits in mask 17, just bit 16 is set and
                // the composer allows skipping. For example changed = 16 skips, while 0 or 17 runs
                // the body. The same test opens every branch.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Gap between the two columns of the row.
                    val rowArrangement = scaledGap(24, 1.5f)
                    val verticalAlignment = Alignment.Top
                    val modifier = Modifier
                    val rowPolicy = rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Row node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater(composer).set(rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered one, which avoids an update on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater(composer).set(rowModifier, setModifier)
                    val rowScope = RowScopeInstance
                    // Hour column
                    val hourColumnModifier = with(rowScope) { modifier.weight(1f, true) }
                    val columnArrangement = Arrangement.Top
                    val columnAlignment = Alignment.Start
                    val hourPolicy = columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val hourKeyHash = composer.compoundKeyHash
                    val hourLocals = composer.currentCompositionLocalMap
                    val hourModifier = composer.materializeModifier(hourColumnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater(composer).set(hourPolicy, setMeasurePolicy)
                    Updater(composer).set(hourLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != hourKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(hourKeyHash, composer, hourKeyHash, setKeyHash)
                    }
                    Updater(composer).set(hourModifier, setModifier)
                    val settings = settings
                    // Integer division before the conversion drops the minutes. For example
                    // startMinuteOfDay = 450 gives hour 7.0, and the minute editor below gets 450
                    // % 60 = 30.0.
                    val hour = (settings.startMinuteOfDay / 60).toDouble()
                    val hourLabel = labelText("oto5.ayar.saatSaat")
                    // The remembered callback lives in its own group so its slot stays fixed
                    // between recompositions.
                    composer.startReplaceableGroup(1381533146)
                    val onChange = onChange
                    val composer2 = uiState
                    // The callback is rebuilt when onChange is a new instance or uiState or the
                    // rule changed. Otherwise the stored instance is reused and the editor sees
                    // the same function object.
                    val changed2 = composer.changedInstance(onChange) or composer.changed(composer2) or composer.changed(settings)
                    var existingInstance = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Composer.Empty means nothing is stored yet, as on the first composition.
                    if (changed2 || existingInstance === empty) {
                        // A FieldSchema with kind 6 is the hour editor's change handler; the
                        // minute editor gets kind 7.
                        existingInstance = FieldSchema(settings, onChange, composer2, 6)
                        composer.updateRememberedValue(existingInstance)
                    }
                    val fn1 = existingInstance as Function1<*, *>
                    composer.endReplaceableGroup()
                    // Hour editor bounded 0 to 23 in steps of 1, with an empty unit label.
                    numberEditor(hour, 0.0, 23.0, 1.0, hourLabel, "", 0.0, fn1, composer, 200112, 64)
                    // Closes the hour column node.
                    composer.endNode()
                    // Minute column
                    val minuteColumnModifier = with(rowScope) { modifier.weight(1f, true) }
                    val minutePolicy = columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val minuteKeyHash = composer.compoundKeyHash
                    val minuteLocals = composer.currentCompositionLocalMap
                    val minuteModifier = composer.materializeModifier(minuteColumnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater(composer).set(minutePolicy, setMeasurePolicy)
                    Updater(composer).set(minuteLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != minuteKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(minuteKeyHash, composer, minuteKeyHash, setKeyHash)
                    }
                    Updater(composer).set(minuteModifier, setModifier)
                    // The remainder gives minutes within the hour, always 0 to 59 for non-negative
                    // start values.
                    val minute = (settings.startMinuteOfDay % 60).toDouble()
                    val minuteLabel = labelText("oto5.ayar.saatDakika")
                    // Different group key from the hour callback, so the two remembered handlers
                    // keep separate slots.
                    composer.startReplaceableGroup(1381539834)
                    val changed3 = composer.changedInstance(onChange) or composer.changed(composer2) or composer.changed(settings)
                    var existingInstance2 = composer.rememberedValue()
                    if (changed3 || existingInstance2 === empty) {
                        existingInstance2 = FieldSchema(settings, onChange, composer2, 7)
                        composer.updateRememberedValue(existingInstance2)
                    }
                    val fn2 = existingInstance2 as Function1<*, *>
                    composer.endReplaceableGroup()
                    // Minute editor bounded 0 to 59 in steps of 1.
                    numberEditor(minute, 0.0, 59.0, 1.0, minuteLabel, "", 5.0, fn2, composer, 1772976, 0)
                    composer.endNode()
                    // Closes the row node opened before the hour column; the days label and chips
                    // below sit outside the row.
                    composer.endNode()
                    // Days heading in the label style, tinted with the secondary text colour of
                    // the current app colours.
                    Text(
                        labelText("oto5.ayar.gunler"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        AppType.label.copy(color = (composer.consume(LocalAppColors) as AppColors).textSecondary),
                        composer, 0, 0, 65534,
                    )
                    // Wrapping row whose content is a new instance of this class with kind 7, the
                    // weekday chips, and both gaps use the same spacing.
                    FlowRow(null, gapOf(1.5f, 12), gapOf(1.5f, 12), 0, 0, null, S.f_2.c(236283907, SettingsSectionContent2(settings, onChange, composer2, 7), composer), composer, 1572864, 57)
                }
            }
            // Weekday chips, one per day, toggled through NavigationCallbackItem.
            7 -> {
                val rowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Day names follow the current app language locale, not the device default.
                    val locale = AppLanguage.current.locale
                    val settings = settings
                    val onChange = onChange
                    val composer2 = uiState
                    // Seven iterations, one per bit of daysMask. For example daysMask = 5 (binary
                    // 101) selects day 0 and day 2, Monday and Wednesday.
                    for (day in 0..6) {
                        // one bit per weekday, Monday first
                        val selected = (settings.daysMask and (1 shl day)) != 0
                        // DayOfWeek.of takes 1 to 7 with 1 = Monday, so day 0 maps to Monday.
                        val displayName = DayOfWeek.of(day + 1).getDisplayName(TextStyle.SHORT, locale)
                        // The same group key repeats each iteration; the slots stay matched
                        // because the loop always runs seven times in the same order.
                        composer.startReplaceableGroup(1381558198)
                        val changed2 = composer.changed(settings) or composer.changed(day) or composer.changedInstance(onChange) or composer.changed(composer2)
                        var rememberedValue = composer.rememberedValue()
                        if (changed2 || rememberedValue === Composer.Empty) {
                            // Day index is part of the callback, so each chip toggles its own bit;
                            // it is rebuilt when the day, rule, onChange or uiState changes.
                            rememberedValue = NavigationCallbackItem(settings, day, onChange, composer2, 5)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val function0 = rememberedValue as kotlin.jvm.functions.Function0<Unit>
                        composer.endReplaceableGroup()
                        // Chip shows the short day name and is marked by the bit test above.
                        ChoiceChip(0, 56, composer, function0, null, null, displayName, selected, false)
                    }
                }
            }
            // Repeat-interval editor: preset chips from kind 5, then a free number editor for the
            // same value.
            6 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Horizontal and vertical chip gaps are computed through two different
                    // helpers.
                    val horizontalSpacing = scaledGap(12, 1.5f)
                    val verticalSpacing = gapOf(1.5f, 12)
                    val composer2 = uiState
                    val settings = settings
                    val onChange = onChange
                    // Content is a new instance with kind 5, which draws the preset chips.
                    FlowRow(null, horizontalSpacing, verticalSpacing, 0, 0, null, S.f_2.c(1952797863, SettingsSectionContent2(settings, onChange, composer2, 5), composer), composer, 1572864, 57)
                    // settings.minutes is compared against the same second values as the presets,
                    // and the editor shows it with the short seconds unit.
                    val minutes = settings.minutes.toDouble()
                    val title = labelText("oto5.ayar.tekrarOzel")
                    val unit = labelText("oto5.birimKisa.sn")
                    composer.startReplaceableGroup(981970921)
                    val changed2 = composer.changedInstance(onChange) or composer.changed(composer2) or composer.changed(settings)
                    var existingInstance = composer.rememberedValue()
                    if (changed2 || existingInstance === Composer.Empty) {
                        existingInstance = FieldSchema(settings, onChange, composer2, 5)
                        composer.updateRememberedValue(existingInstance)
                    }
                    val fn1 = existingInstance as Function1<*, *>
                    composer.endReplaceableGroup()
                    // Custom interval bounded 1 to 86400 in steps of 1.
                    numberEditor(minutes, 1.0, 86400.0, 1.0, title, unit, 10.0, fn1, composer, 1576368, 0)
                }
            }
            // Preset interval chips used by kind 6.
            5 -> {
                val rowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Presets in seconds, from ten seconds to one day.
                    for (seconds in listOf(10, 60, 300, 900, 3600, 86400)) {
                        val formatDuration = RuleTextBuilder.formatDuration(seconds, AppLanguage.current.code)
                        val settings = settings
                        // Exact match only: a custom value such as 120 leaves every chip
                        // unselected.
                        val selected = settings.minutes == seconds
                        composer.startReplaceableGroup(1381514623)
                        val onChange = onChange
                        val composer2 = uiState
                        // The preset value joins the keys, so each chip's callback carries its own
                        // value.
                        val changed2 = composer.changedInstance(onChange) or composer.changed(composer2) or composer.changed(settings) or composer.changed(seconds)
                        var rememberedValue = composer.rememberedValue()
                        if (changed2 || rememberedValue === Composer.Empty) {
                            rememberedValue = NavigationCallbackItem(settings, seconds, onChange, composer2, 4)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val function0 = rememberedValue as kotlin.jvm.functions.Function0<Unit>
                        composer.endReplaceableGroup()
                        // Label is the duration text formatted for the current language code.
                        ChoiceChip(0, 56, composer, function0, null, null, formatDuration, selected, false)
                    }
                }
            }
            // Shadow mode switch with its description, followed by a suggestion line.
            4 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = labelText("v9.oto.golge")
                    val subtitle = labelText("v9.oto.golgeAciklama")
                    val settings = settings
                    // Current shadowMode drives the switch state; changes go through a FieldSchema
                    // with kind 4.
                    val shadowMode = settings.shadowMode
                    composer.startReplaceableGroup(981951261)
                    val onChange = onChange
                    val composer2 = uiState
                    val changed2 = composer.changedInstance(onChange) or composer.changed(composer2) or composer.changed(settings)
                    var existingInstance = composer.rememberedValue()
                    if (changed2 || existingInstance === Composer.Empty) {
                        existingInstance = FieldSchema(settings, onChange, composer2, 4)
                        composer.updateRememberedValue(existingInstance)
                    }
                    val fn1 = existingInstance as Function1<*, *>
                    composer.endReplaceableGroup()
                    // Row is enabled.
                    SettingRow(title, subtitle, shadowMode, fn1, null, false, composer, 0, 48)
                    readBodyworkStatus(labelText("oto5.ayar.golgeOner"), null, composer, 0)
                }
            }
            // Action list inside a padded box.
            3 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Padding is 24 / 1.5 = 16 dp on every side.
                    val padded = Modifier.padding((24.toFloat() / 1.5f).dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(padded)
                    val factory = ComposeUiNode.Constructor
                    // Box node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater(composer).set(materialized, ComposeUiNode.SetModifier)
                    val settings = settings
                    // The callback is rebuilt when onChange, uiState or the rule changes.
                    composer.startReplaceableGroup(686075353)
                    val onChange = onChange
                    val composer2 = uiState
                    val changed2 = composer.changedInstance(onChange) or composer.changed(composer2) or composer.changed(settings)
                    var existingInstance = composer.rememberedValue()
                    if (changed2 || existingInstance === Composer.Empty) {
                        // This FieldSchema takes onChange first and the rule last, unlike the
                        // hour, minute, interval and shadow callbacks.
                        existingInstance = FieldSchema(onChange, composer2, settings, 3)
                        composer.updateRememberedValue(existingInstance)
                    }
                    val fn1 = existingInstance as Function1<*, *>
                    composer.endReplaceableGroup()
                    // The list shows the rule's actions and reports edits through the remembered
                    // callback.
                    ActionList(settings.actions, fn1, composer, 0)
                    // Closes the box node.
                    composer.endNode()
                }
            }
            // Location notice and a banner whose content is ShadowLayerContent with kind 1.
            2 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The conditional text sits in its own group so the banner keeps its slot
                    // whether region is null or not.
                    composer.startReplaceableGroup(-1809547374)
                    val settings = settings
                    if (settings.region == null) {
                        textB(labelText("od.konumBekle"), composer, 0)
                    }
                    composer.endReplaceableGroup()
                    // The banner is emitted whether or not the waiting text was shown.
                    Banner(false, S.f_2.c(-1993742098, ShadowLayerContent(settings, onChange, uiState, 1), composer), composer, 48, 1)
                }
            }
            // Same six presets as kind 5, but drawn as toggle chips with a NavigationCallbackItem
            // of kind 0.
            1 -> {
                val rowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Values are compared with settings.minutes exactly as in kind 5.
                    for (minutes in listOf(10, 60, 300, 900, 3600, 86400)) {
                        val formatDuration = RuleTextBuilder.formatDuration(minutes, AppLanguage.current.code)
                        val settings = settings
                        val selected = settings.minutes == minutes
                        composer.startReplaceableGroup(-1976482069)
                        val onChange = onChange
                        val composer2 = uiState
                        val changed2 = composer.changedInstance(onChange) or composer.changed(composer2) or composer.changed(settings) or composer.changed(minutes)
                        var rememberedValue = composer.rememberedValue()
                        if (changed2 || rememberedValue === Composer.Empty) {
                            // Each chip's callback carries its own preset value.
                            rememberedValue = NavigationCallbackItem(settings, minutes, onChange, composer2, 0)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        val function0 = rememberedValue as kotlin.jvm.functions.Function0<Unit>
                        composer.endReplaceableGroup()
                        // Toggle chip with the formatted duration and the selected state.
                        ToggleChip(formatDuration, selected, false, function0, composer, 0, 4)
                    }
                }
            }
            // Summary tiles: enabled state, location consent, region shortcut and shadow mode.
            0 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Follows the sync state so consent and location changes recompose this
                    // branch.
                    val collectAsState = collectAsState(CloudSync.stateHolder, composer)
                    val settings = settings
                    // Location is flagged as missing only for location-based rules, when consent
                    // is off or location is off. For example consent given but location off makes
                    // it true.
                    val requiresLocation = settings.isLocationBased() && (!(collectAsState.value as CloudState).consent || !(collectAsState.value as CloudState).locationOn)
                    val onChange = onChange
                    val composer2 = uiState
                    // The subtitle checks phone-only first, then missing location, and only then
                    // shadow mode; a phone-only rule shows the phone notice even without location.
                    StatTile(labelText("oto5.ozet.etkin"), if (settings.isPhoneOnly()) labelText("bto.telefonGerekli") else if (requiresLocation) labelText("oto.konum.onayYok") else labelText(if (settings.shadowMode) "oto5.ozet.etkinGolge" else "oto5.ozet.etkinAc"), false, null, null, S.f_2.c(729631376, StatusLineContent(composer2, settings, requiresLocation, onChange), composer), composer, 196608, 28)
                    composer.startReplaceableGroup(-277715716)
                    // Shown only when consent is given but location is still off, since
                    // requiresLocation with consent implies locationOn is false.
                    if (requiresLocation && (collectAsState.value as CloudState).consent) {
                        val rememberedValue = composer.rememberedValue()
                        // A composition coroutine scope is made on first run and the stored one is
                        // used afterwards; it is passed to the tile's NavigationCallback2.
                        val coroutineScope = ((if (rememberedValue === Composer.Empty) rememberScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else rememberedValue) as CompositionScopedCoroutineScopeCanceller).coroutineScope
                        StatTile(labelText("oto.konum.onayAc"), labelText("oto.konum.onayAciklama"), true, null, null, S.f_2.c(-925529707, NavigationCallback2(coroutineScope, 9, collectAsState), composer), composer, 196992, 24)
                    }
                    composer.endReplaceableGroup()
                    val applicationContext = (composer.consume(LocalContext) as Context).applicationContext
                    val collectAsState2 = collectAsState(ClimateShortcuts.settingsFlow, composer)
                    // Checks whether this rule's code is among the bottom bar shortcuts.
                    val contains = (collectAsState2.value as BottomBarSettings).shortcuts.contains(settings.code)
                    // The subtitle puts the region name into the "yer" placeholder, or shows the
                    // no-region text when region is null.
                    StatTile(labelText("ow.bolgedeCubuk"), settings.region?.let { labelText("ow.bolgedeCubukAlt", Pair("yer", it.name)) } ?: labelText("ow.bolgeYok"), true, null, null, S.f_2.c(-106768071, StatusLineContent(contains, settings, collectAsState2, applicationContext), composer), composer, 196992, 24)
                    // Shadow tile whose content is ShadowLayerContent with kind 0.
                    StatTile(labelText("v9.oto.golge"), labelText("v9.oto.golgeAciklama"), true, null, null, S.f_2.c(-242795368, ShadowLayerContent(settings, onChange, composer2, 0), composer), composer, 196992, 24)
                }
            }
            else -> {
                // Enabled switch for the rule, the branch for any kind not listed above.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val settings = settings
                    // Here the phone-rule check replaces the location test used in kind 0 when
                    // choosing the subtitle.
                    val isPhoneRule = AutomationRuleStore.isPhoneRule(settings)
                    val title = labelText("oto5.ozet.etkin")
                    // Phone-only wins over the phone-rule notice, which wins over the shadow
                    // wording.
                    val subtitle = if (settings.isPhoneOnly()) labelText("bto.telefonGerekli")
                    else if (isPhoneRule) labelText("oto.konum.onayYok")
                    else labelText(if (settings.shadowMode) "oto5.ozet.etkinGolge" else "oto5.ozet.etkinAc")
                    val composer2 = uiState
                    composer.startReplaceableGroup(879964507)
                    val onChange = onChange
                    // Keyed on onChange and uiState only, so a changed rule alone does not rebuild
                    // the ActionTextItem.
                    val changed2 = composer.changedInstance(onChange) or composer.changed(composer2)
                    var existingInstance = composer.rememberedValue()
                    if (changed2 || existingInstance === Composer.Empty) {
                        existingInstance = ActionTextItem(2, onChange, composer2)
                        composer.updateRememberedValue(existingInstance)
                    }
                    val fn1 = existingInstance as Function1<*, *>
                    composer.endReplaceableGroup()
                    // && binds tighter than ||, so the switch is enabled when uiState.flag is set
                    // or the rule is neither phone-only nor a phone rule. For example flag false
                    // with a phone-only rule disables it, while flag true enables it regardless.
                    val enabled = composer2.flag || !settings.isPhoneOnly() && !isPhoneRule
                    SettingRow(title, subtitle, composer2.flag, fn1, null, enabled, composer, 0, 16)
                }
            }
        }
        // Every branch ends here and yields Unit.
        return Unit
    }
}
