/*
 * Draws one of five settings-screen fragments with Jetpack Compose: the kind number given to the
 * primary constructor picks a branch of invoke, and the four untyped slots plus flag carry that
 * branch's inputs. The three secondary constructors fill the slots for kinds 3, 2 and 1 in the
 * order each branch casts them back, so changing a constructor's argument order means changing the
 * matching casts. invoke receives a Composer and a changed-flags number. Each branch either skips
 * its group or emits nodes and replace groups whose start and end calls must stay paired. Kind 0
 * shows recording storage and its switches, kind 1 app action buttons, kind 2 automation chips,
 * kind 3 a preview block, and any other kind a release entry with notes.
 */
package app.torvetro.ui

import android.content.Context
import app.torvetro.arac.byd.BydSupport
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.guncelleme.Release
import app.torvetro.arac.guncelleme.UpdateChecker
import automation.AutomationDraft
import core.AlphaModifiers
import core.AppModeStore
import core.CameraModeStore
import core.ClipModifiers
import app.recording.RecordingSettings
import core.StorageProblem
import app.recording.StorageStatus
import app.i18n.Strings
import preview.PreviewContent
import app.climate.theme.AppIcons
import theme.AppTypography
import app.climate.theme.CarColorPalette
import app.climate.theme.Dimens
import util.UiHelpers
import widgets.ChipController
import widgets.Chips
import java.util.Locale
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.climate.theme.accent
import app.climate.theme.accentBackground
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted

/**
 * Composable bodies of several settings sections; [kind] selects which one runs.
 */
class ComposeSection(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val flag: Boolean,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds a kind 3 instance. palette goes to first, context to second, modeState to third and
     * previewState to fourth, with modelKnown as flag. Branch 3 casts the slots back in exactly
     * this order.
     */
    constructor(
        palette: CarColorPalette,
        modelKnown: Boolean,
        previewState: MutableState<*>,
        context: Context,
        modeState: MutableState<String>,
    ) : this(3, palette, context, modeState, previewState, modelKnown)

    /**
     * Builds a kind 2 instance with options, draft, onChange and controller in the four slots and
     * limitReached as flag. Branch 2 uses flag only in the last argument it passes to each chip.
     */
    constructor(
        options: List<String>,
        draft: AutomationDraft,
        onChange: (AutomationDraft) -> Unit,
        controller: ChipController,
        limitReached: Boolean,
    ) : this(2, options, draft, onChange, controller, limitReached)

    /**
     * Builds a kind 1 instance. pinned is moved to flag, and the slots hold the pin toggle
     * (first), the entry (second), the remove callback (third) and the cancel callback (fourth).
     */
    constructor(
        pinned: Boolean,
        onTogglePin: () -> Unit,
        entry: AppEntry,
        onRemove: () -> Unit,
        onCancel: () -> Unit,
    ) : this(1, onTogglePin, entry, onRemove, onCancel, pinned)

    /**
     * Every branch reads o2 as the Composer and o3 as a number of changed flags. Casts to generic
     * types here are unchecked, so a wrong element type inside a slot fails only later, where the
     * value is used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, o2: Any?, o3: Any?): Any? {
        // This sentinel marks a remembered slot that has not been written yet. Each remember block
        // below compares against it with === so its callback is created on first composition.
        val empty = Composer.Empty
        val modifier = androidx.compose.ui.Modifier
        // No secondary constructor produces kind 0 or any kind above 3; those come only through
        // the primary constructor. Any value other than 0 to 3 falls into the release branch.
        when (kind) {
            0 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                // When the masked changed value equals 16 and the composer reports it may skip,
                // the whole section is skipped and nothing below runs. Otherwise it is rebuilt
                // from current state. The other branches use the same test.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Slots for kind 0: first is the optional open callback, second a Context,
                    // third RecordingSettings, and fourth the storage status state read here.
                    val statusState = fourth as MutableState<StorageStatus>
                    val status = statusState.value
                    // The checks run in order and the first failing one names the problem. A
                    // missing card hides a missing folder, and a zero or negative file count is
                    // reported only once the folder is present and readable.
                    val problem: StorageProblem? = if (!status.cardPresent) {
                        StorageProblem.SD_YOK
                    } else if (!status.folderPresent) {
                        StorageProblem.KLASOR_YOK
                    } else if (status.unreadable) {
                        StorageProblem.OKUNAMIYOR
                    } else if (status.fileCount <= 0) {
                        StorageProblem.BOS
                    } else {
                        null
                    }
                    // The card is clickable only when storage has no problem and a callback
                    // exists. With onOpen null the card is dimmed even if storage is fine.
                    val onOpen = first as (() -> Unit)?
                    val enabled = problem == null && onOpen != null
                    val summary: String
                    if (problem != null) {
                        // The problem's enum name is appended to the key prefix, so renaming a
                        // StorageProblem constant changes which string is looked up.
                        summary = Strings.text(BydSupport.concat("bk.engel.", problem.name))
                    } else {
                        // Sizes are stored in megabytes and shown in gigabytes with one decimal
                        // under Locale.ROOT. For example, 1536 used MB appears as 1.5, and the
                        // decimal point does not depend on the device locale.
                        val line = Strings.text(
                            "bk.satir",
                            Pair("adet", statusState.value.fileCount),
                            Pair("kullanilan", String.format(Locale.ROOT, "%.1f", statusState.value.usedMb / 1024.0)),
                            Pair("bos", String.format(Locale.ROOT, "%.1f", statusState.value.freeMb / 1024.0)),
                        )
                        // The recent-recordings text is added, with a leading space, only when
                        // recentTotal is positive. Otherwise the summary is just the storage line.
                        val recent = if (statusState.value.recentTotal > 0L) {
                            BydSupport.concat(
                                " ",
                                Strings.text(
                                    "dc.bydSon",
                                    Pair("adet", statusState.value.recentCount),
                                    Pair("mb", statusState.value.recentMb),
                                ),
                            )
                        } else {
                            ""
                        }
                        summary = UiHelpers.concat(line, recent)
                    }
                    // Disabled cards are drawn at 0.45 alpha instead of 1. The same enabled value
                    // decides whether onOpen reaches the card.
                    val cardModifier = AlphaModifiers.alpha(modifier, if (enabled) 1.0f else 0.45f)
                    val boxPolicy = s.p_2.e(androidx.compose.ui.Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = W.a_2.d(composer, cardModifier)
                    val factory = u0.j_2.b
                    // A reusable node is created on first insertion and reused on recomposition.
                    // The following calls set it up, and endNode after the info card closes it, so
                    // the two must stay balanced.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, boxPolicy)
                    K.d_2.c0(composer, u0.j_2.e, locals)
                    val setKeyHash = u0.j_2.g
                    // The compound key hash is written again only when inserting, or when the
                    // remembered value differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        BydSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, materialized)
                    // The click handler is passed as null when disabled, so a card with a storage
                    // problem has no click handler. The enabled value is also captured by
                    // EnabledStateLambda for the card's content.
                    InfoCards.infoCard(
                        Strings.text("dc.bydKayit"), summary, false, AppIcons.cardIcon(), if (enabled) onOpen else null,
                        S.f_2.c(678959185, EnabledStateLambda(enabled, 0), composer), composer, 196608, 4,
                    )
                    composer.endNode()
                    // Both stores are read as state through the composer, so a change to the app
                    // mode or to the helper's connection recomposes this section.
                    val appMode = K.d_2.x(AppModeStore.mode, composer)
                    val helperState = K.d_2.x(GaugeAssistController.state, composer)
                    // The launch effect is remembered in its own replace group and rebuilt only
                    // when the Context instance changes. It is then handed to K.d_2.f together
                    // with Unit.
                    composer.startReplaceGroup(-49714551)
                    val context = second as Context
                    val contextChanged = composer.changedInstance(context)
                    var effect = composer.rememberedValue()
                    if (contextChanged || effect === empty) {
                        effect = ContextLaunchEffect(context, null)
                        composer.updateRememberedValue(effect)
                    }
                    composer.endReplaceGroup()
                    K.d_2.f(composer, effect as (Any?, Any?) -> Any?, Unit)
                    composer.startReplaceGroup(-49711781)
                    val settings = third as RecordingSettings
                    // The app row is emitted only when flag is set and the app mode is not yok.
                    // The surrounding replace group is opened and closed whether or not the row is
                    // emitted.
                    if (flag && appMode.value != "yok") {
                        val cameraModes = K.d_2.x(CameraModeStore.modes, composer)
                        // both is true only when the mode is acik and at least one camera mode is
                        // not kapali. For example, primary kapali with any other secondary value
                        // still gives true.
                        val both = appMode.value == "acik" &&
                            (cameraModes.value.primary != "kapali" || cameraModes.value.secondary != "kapali")
                        val title = Strings.text("dc.bydUygulama")
                        // Subtitle priority: a disconnected helper wins over the both case, which
                        // wins over the default text.
                        val subtitle = if (!helperState.value.connected) {
                            Strings.text("dc.bydUygulamaYardimci")
                        } else if (both) {
                            Strings.text("dc.bydUygulamaIkisi")
                        } else {
                            Strings.text("dc.bydUygulamaAlt")
                        }
                        val checked = appMode.value == "acik"
                        val helperConnected = helperState.value.connected
                        composer.startReplaceGroup(-49689874)
                        // The toggle callback is rebuilt when the Context instance or the settings
                        // value changes. The app row and the limit row differ only in the final
                        // integer passed to SettingsToggleAction: 0 here and 1 below.
                        val changedApp = composer.changedInstance(context) or composer.changed(settings)
                        var onAppChange = composer.rememberedValue()
                        if (changedApp || onAppChange === empty) {
                            onAppChange = SettingsToggleAction(context, settings, 0)
                            composer.updateRememberedValue(onAppChange)
                        }
                        composer.endReplaceGroup()
                        SettingsRows.switchRow(
                            title, subtitle, checked, false, helperConnected,
                            onAppChange as (Boolean) -> Unit, composer, 0, 8,
                        )
                    }
                    composer.endReplaceGroup()
                    val limitTitle = Strings.text("dc.bydSinir")
                    val limitSubtitle = Strings.text("dc.bydSinirAlt")
                    // The limit switch shows settings.limitEnabled as read during this
                    // composition. The stepper below is emitted only while it is true.
                    val limitEnabled = settings.limitEnabled
                    composer.startReplaceGroup(-49684209)
                    val changedLimit = composer.changedInstance(context) or composer.changed(settings)
                    var onLimitChange = composer.rememberedValue()
                    if (changedLimit || onLimitChange === empty) {
                        onLimitChange = SettingsToggleAction(context, settings, 1)
                        composer.updateRememberedValue(onLimitChange)
                    }
                    composer.endReplaceGroup()
                    SettingsRows.switchRow(
                        limitTitle, limitSubtitle, limitEnabled, false, false,
                        onLimitChange as (Boolean) -> Unit, composer, 0, 24,
                    )
                    if (settings.limitEnabled) {
                        // First option not below the stored limit, else the last one.
                        var index = 0
                        // Linear search over limitOptions. With options 2000, 4000 and 8000 and a
                        // stored limit of 3000, index stops at 1. With a limit of 9000 no option
                        // matches, so index is set to -1.
                        val iterator = SettingsRows.limitOptions.iterator()
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1
                                break
                            }
                            if (iterator.next() >= settings.limitMb) {
                                break
                            }
                            index++
                        }
                        // The -1 left by an exhausted search is replaced by B3.q.T of the list, so
                        // it is not used as an index below.
                        if (index < 0) {
                            index = B3.q.T(SettingsRows.limitOptions)
                        }
                        val limitLabel = Strings.text("dc.bydSinirMb")
                        // The chosen option is divided by 1000 for the gb placeholder, so 4000
                        // shows as 4. If the options are integers, 2500 would show as 2.
                        val limitValue = Strings.text("dc.bydGb", Pair("gb", SettingsRows.limitOptions[index] / 1000))
                        composer.startReplaceGroup(-49673383)
                        // Both step callbacks capture the found index. Each is rebuilt when the
                        // index, the Context instance or the settings change, and they differ only
                        // in the final 0 or 1 passed to LimitStepAction.
                        val changedDecrease = composer.changed(index) or composer.changedInstance(context) or composer.changed(settings)
                        var onDecrease = composer.rememberedValue()
                        if (changedDecrease || onDecrease === empty) {
                            onDecrease = LimitStepAction(index, context, settings, 0)
                            composer.updateRememberedValue(onDecrease)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-49670027)
                        val changedIncrease = composer.changed(index) or composer.changedInstance(context) or composer.changed(settings)
                        var onIncrease = composer.rememberedValue()
                        if (changedIncrease || onIncrease === empty) {
                            onIncrease = LimitStepAction(index, context, settings, 1)
                            composer.updateRememberedValue(onIncrease)
                        }
                        composer.endReplaceGroup()
                        SettingsRows.stepperRow(
                            384, 8, composer, onDecrease as () -> Unit, onIncrease as () -> Unit,
                            limitLabel, limitValue, null, true,
                        )
                        return Unit
                    }
                }
                return Unit
            }
            // Kind 1 draws three buttons in order: pin or unpin, remove, and cancel.
            1 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // flag holds the pinned state and chooses between the two pin label keys, and
                    // between the remove and add icons.
                    val pinLabel = Strings.text(if (flag) "cb.u.cubuktanCikar" else "cb.u.cubugaEkle")
                    val pinIcon = if (flag) AppIcons.removeIcon() else AppIcons.addIcon()
                    ActionButtons.actionButton(0, 12, composer, first as () -> Unit, pinIcon, pinLabel, false, false)
                    val system = (second as AppEntry).system
                    // For system entries, the remove label is joined to the system label with a
                    // middle dot, and the last actionButton argument becomes false.
                    val removeLabel = if (system) {
                        UiHelpers.concat3(Strings.text("cb.u.kaldir"), " \u00b7 ", Strings.text("cb.u.sistem"))
                    } else {
                        Strings.text("cb.u.kaldir")
                    }
                    val removeIcon = AppIcons.removeIcon()
                    ActionButtons.actionButton(384, 0, composer, third as () -> Unit, removeIcon, removeLabel, true, !system)
                    val cancelLabel = Strings.text("cb.u.vazgec")
                    // The cancel button is passed null as its icon, unlike the two buttons above.
                    ActionButtons.actionButton(48, 12, composer, fourth as () -> Unit, null, cancelLabel, false, false)
                }
                return Unit
            }
            // Kind 2 emits one chip per option, in list order. An empty options list emits no
            // chips.
            2 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (option in first as List<String>) {
                        val draft = second as AutomationDraft
                        // Selection is read from the draft's selected collection for each option.
                        // The label key is the option appended to a fixed prefix.
                        val selected = draft.selected.contains(option)
                        val label = Strings.text(BydSupport.concat("v9.oto.", option))
                        composer.startReplaceGroup(-557358127)
                        val onChange = third as (AutomationDraft) -> Unit
                        val changedChange = composer.changed(onChange)
                        val controller = fourth as ChipController
                        // Each chip's click lambda is remembered in its own replace group. It is
                        // rebuilt when the callback, controller, selection, draft instance or
                        // option changes, so a new draft object recreates every chip's handler.
                        val changedAny = changedChange or composer.changedInstance(controller) or composer.changed(selected) or
                            composer.changedInstance(draft) or composer.changed(option)
                        var onClick = composer.rememberedValue()
                        if (changedAny || onClick === empty) {
                            // ActionLambda gets kind 3 plus the draft, option, callback,
                            // controller and current selection, so the handler works from the
                            // values captured at this composition.
                            onClick = ActionLambda(3, draft, option, onChange, controller, selected)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        // The last argument is selected || !flag. When the limit is reached only
                        // selected chips receive true; when it is not, every chip does.
                        Chips.chip(0, 24, composer, onClick as () -> Unit, null, null, label, selected, selected || !flag)
                    }
                }
                return Unit
            }
            // Kind 3 stacks the preview title, a preview box, two hint lines, the current mode
            // text and, when the model is unknown, a model notice.
            3 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    H.K1_2.b(
                        Strings.text("sk.onizleme"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, AppTypography.titleStyle, composer, 0, 1572864, 65534,
                    )
                    // The preview modifier chain starts from a full fraction of 1.0 and the value
                    // 1.7777778, which equals 16 divided by 9. It then adds the palette surface
                    // and a size of 16 / 1.5, about 10.67.
                    val ratioModifier = androidx.compose.foundation.layout.a_2.e(
                        androidx.compose.foundation.layout.c_2.g(modifier, 1.0f), 1.7777778f, false,
                    )
                    val palette = first as CarColorPalette
                    val previewModifier = androidx.compose.foundation.a_2.b(
                        ratioModifier, palette.surface, y.e_2.a(16.toFloat() / 1.5f),
                    )
                    val previewState = fourth as MutableState<*>
                    val context = second as Context
                    // The preview box content is built from PreviewContent, using the
                    // previewState, Context and palette held in this instance.
                    s.d_2.a(
                        previewModifier, null, false,
                        S.f_2.c(1095104384, PreviewContent(previewState, context, palette), composer), composer, 3072, 6,
                    )
                    H.K1_2.b(
                        Strings.text("sk.surukle"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070,
                    )
                    H.K1_2.b(
                        Strings.text("sk.hazirTutar"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                    val modeState = third as MutableState<String>
                    // The mode key is sk. plus the stored mode. Listed modes use the normal text
                    // color and any other value the muted one, so a mode missing from this array
                    // shows muted.
                    H.K1_2.b(
                        Strings.text(BydSupport.concat("sk.", modeState.value)), null,
                        if (B3.m_2.x0(arrayOf("hazir", "sol", "sag", "kapali", "hizUstu", "dokunus"))
                                .contains(modeState.value)
                        ) palette.text else palette.textMuted,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066,
                    )
                    // flag holds modelKnown, so the model notice appears only when the model is
                    // not known.
                    if (!flag) {
                        H.K1_2.b(
                            Strings.text("sk.model"), null, palette.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131066,
                        )
                    }
                }
                return Unit
            }
            else -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                    val spacing = UiHelpers.spacedBy(12, 1.5f)
                    val rowModifier = androidx.compose.ui.Modifier
                    // The factory and setter values read in this row are reused for the badge and
                    // note nodes. Every startReusableNode has a matching endNode; the row's comes
                    // after the date group.
                    val rowPolicy = s.h0_2.b(spacing, verticalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = W.a_2.d(composer, rowModifier)
                    val factory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = u0.j_2.f
                    K.d_2.c0(composer, setPolicy, rowPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, locals)
                    val setKeyHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        BydSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, materialized)
                    val rowScope = s.l0_2.a
                    val release = first as Release
                    val title = release.title
                    val titleStyle = AppTypography.titleStyle
                    val palette = second as CarColorPalette
                    H.K1_2.b(
                        title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        D0.L_2.a(titleStyle, palette.text, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                        composer, 0, 0, 65534,
                    )
                    // The badge replace group is always started and ended. Only its content
                    // depends on flag and on the version test.
                    composer.startReplaceGroup(-1902778944)
                    if (flag) {
                        val installed = UpdateChecker.installedVersion(UpdateChecker.shared)
                        val version = release.version
                        val latest = third as String?
                        if (if (latest != null) {
                                UpdateChecker.compareVersions(version, latest) > 0
                            } else {
                                installed != null && UpdateChecker.compareVersions(version, installed) == 0
                            }
                        ) {
                            val clipped = ClipModifiers.clip(rowModifier, y.e_2.a)
                            val shape = d0.P_2.a
                            val badgeBackground = androidx.compose.foundation.a_2.b(clipped, palette.accentBackground, shape)
                            val badgeModifier = Dimens.paddingScaled(1.5f, Dimens.scaled(1.5f, 12), 3, badgeBackground)
                            val boxPolicy = s.p_2.e(androidx.compose.ui.Alignment.TopStart, false)
                            val badgeKeyHash = composer.compoundKeyHash
                            val badgeLocals = composer.currentCompositionLocalMap
                            val badgeMaterialized = W.a_2.d(composer, badgeModifier)
                            // The badge is a nested node inside the row, built with the row's
                            // factory and setters, and closed by its own endNode before the
                            // replace group ends.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            K.d_2.c0(composer, setPolicy, boxPolicy)
                            K.d_2.c0(composer, setLocals, badgeLocals)
                            if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                                BydSupport.updateKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                            }
                            K.d_2.c0(composer, setModifier, badgeMaterialized)
                            H.K1_2.b(
                                Strings.text("sn.yeni"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null,
                                D0.L_2.a(
                                    AppTypography.labelStyle, palette.accent, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                                    16777214,
                                ),
                                composer, 0, 0, 65534,
                            )
                            composer.endNode()
                        }
                    }
                    composer.endReplaceGroup()
                    s.p_2.a(with(rowScope) { rowModifier.weight(1.0f, true) }, composer, 0)
                    composer.startReplaceGroup(-1902765967)
                    // The date text is emitted only when fourth is non-null. The row node is
                    // closed after this group, so the notes column below is a sibling of the row,
                    // not a child.
                    val date = fourth as String?
                    if (date != null) {
                        val dateStyle = D0.L_2.a(
                            AppTypography.bodySmall, palette.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                            16777214,
                        )
                        H.K1_2.b(
                            date, null, 0L, 0L, null, null, null, 0L, null, O0.i_2(6), 0L, 0, false, 0, 0,
                            null, dateStyle, composer, 0, 0, 65022,
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    // The notes column uses spacing of 8 / 1.5, about 5.33, and start alignment.
                    // It gets its own node, which endNode closes after the loop.
                    val columnPolicy = s.v_2.a(s.k_2.g(8.toFloat() / 1.5f), androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = W.a_2.d(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setPolicy, columnPolicy)
                    K.d_2.c0(composer, setLocals, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        BydSupport.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, setModifier, columnMaterialized)
                    composer.startReplaceGroup(-1902757794)
                    // Each note gets its own row node holding a bullet and the annotated text. An
                    // empty notes list leaves the column without children.
                    for (note in release.notes) {
                        val notePolicy = s.h0_2.b(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
                        val noteKeyHash = composer.compoundKeyHash
                        val noteLocals = composer.currentCompositionLocalMap
                        val noteMaterialized = W.a_2.d(composer, rowModifier)
                        val noteFactory = u0.j_2.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(noteFactory)
                        } else {
                            composer.useNode()
                        }
                        K.d_2.c0(composer, u0.j_2.f, notePolicy)
                        K.d_2.c0(composer, u0.j_2.e, noteLocals)
                        val setNoteKeyHash = u0.j_2.g
                        if (composer.inserting || composer.rememberedValue() != noteKeyHash) {
                            BydSupport.updateKeyHash(noteKeyHash, composer, noteKeyHash, setNoteKeyHash)
                        }
                        K.d_2.c0(composer, u0.j_2.d, noteMaterialized)
                        val smallStyle = AppTypography.bodySmall
                        val bulletStyle = D0.L_2.a(
                            smallStyle, palette.accent, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                            16777214,
                        )
                        // The bullet is drawn in the accent color, while the note text below uses
                        // textSecondary.
                        H.K1_2.b(
                            "\u2022",
                            androidx.compose.foundation.layout.a_2.r(
                                rowModifier, 0.0f, 0.0f, Dimens.scaled(1.5f, 10), 0.0f,
                                11,
                            ),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bulletStyle, composer, 6,
                            0, 65532,
                        )
                        val builder = androidx.compose.ui.text.AnnotatedString.Builder()
                        // Empty labels are skipped, so a note with only text gets no styled
                        // prefix. Nothing is inserted between label and text, so any spacing must
                        // already be in one of them.
                        if (note.label.length > 0) {
                            // The label part is drawn in the bolder weight before the note text.
                            val bold = androidx.compose.ui.text.font.FontWeight.SemiBold
                            val labelColor = palette.text
                            val pushed = builder.e(
                                D0.D_2(
                                    labelColor, 0L, bold, null, null, null, null, 0L, null, null, null, 0L,
                                    null, null, 65530,
                                ),
                            )
                            // The finally block runs builder.d(pushed) even if the label call
                            // throws, so each builder.e call here is paired with a builder.d.
                            try {
                                builder.c(note.label)
                            } finally {
                                builder.d(pushed)
                            }
                        }
                        // The note text is added for every note, after the label if there is one.
                        // The finished annotated string is drawn in the textSecondary color.
                        builder.c(note.text)
                        H.K1_2.c(
                            builder.f(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null,
                            D0.L_2.a(smallStyle, palette.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                            composer, 0, 0, 131070,
                        )
                        // Closes this note's row node. Each loop pass must open and close exactly
                        // one node.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // Closes the notes column node opened before the loop.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
