/*
 * Renders one of thirteen Compose content bodies from a single `Function3` object, picking the
 * body by the integer `variant`. The body is one of a vehicle paint and glass editor, a device
 * handover check, a charging session list, a parking status row, upload settings, an appearance
 * picker, suggestion buttons, a one-pane or two-pane layout, a summary navigation row, a chip
 * strip, widget previews, an action button with its result, or a list footer. The typed
 * constructors fix `variant` for the widget, upload, session and footer bodies, and the two
 * generic constructors take it explicitly. Every body reads its inputs back from the six `Any?`
 * slots with casts, so each slot must hold exactly the type that variant's body expects. Each body
 * follows the same Compose contract: skip when the flags and composer allow it, cache callbacks
 * with `rememberedValue`/`updateRememberedValue`, and balance every group and node start with its
 * end.
 */
package app.torvetro.ui

import actions.ButtonLabel
import actions.ContextStateAction
import actions.SessionListContent
import actions.SheetToggle
import actions.VehicleContent
import android.content.Context
import app.torvetro.arac.byd.ComposeSupport
import codeentry.CodeLabels
import codeentry.CodeSubmit
import common.ActionButtons
import common.UiKit
import dimens.Scale
import energy.ParkStay
import app.trip.ParkingEnergy
import entry.TextStateUpdater
import glass.DismissAction
import glass.GlassControls
import glass.GlassFieldUpdater
import glass.StateSetter
import handover.HandoverState
import handover.HandoverStatus
import app.i18n.Strings
import paint.PaintColor
import paint.PaintModel
import profile.Profile
import settings.Durations
import settings.InfoRows
import settings.ModeSelect
import settings.MonthlyPrefs
import settings.Segments
import settings.UnitsPrefs
import shared.ColorSwatchContent
import shared.IntervalSelect
import shared.Outlined
import shared.SelectionSemantics
import shared.StateAction
import app.climate.theme.AppIcons
import app.climate.theme.Dimens
import app.climate.theme.CarColorPalette as Palette
import theme.ThemeStore
import app.climate.theme.TextStyles2 as Typography
import upload.UploadController
import upload.UploadIntervals
import upload.UploadKeys
import upload.UploadMode
import upload.UploadSettings
import upload.UploadStatus
import vehicle.BatterySpec
import vehicle.EnergyMath
import vehicle.Finish
import vehicle.GlassConfig
import vehicle.Rim
import vehicle.Tint
import vehicle.Vehicle
import vehicle.Window
import widgets.Buttons
import widgets.Helpers
import widgets.NightSuggestion
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.climate.theme.accent
import app.climate.theme.danger
import app.climate.theme.success
import app.climate.theme.text
import app.climate.theme.textMuted
import shrunk.a

/**
 * The six slots are untyped and every render method casts them back. A constructor that stores the
 * wrong type for a variant therefore only fails later, with a `ClassCastException` during
 * composition rather than at construction.
 */
@Suppress("UNCHECKED_CAST")
class ScreenRenderer3 : Function3<Any?, Any?, Any?, Any?> {
  /**
   * Chooses the body in `invoke`. Values 0 to 11 map to their own render methods, and every other
   * value, including the 12 set by the footer constructor, falls to `renderItem`.
   */
  @JvmField val variant: Int
  /**
   * What each of these six slots holds depends on `variant`. For example, `secondary` is the
   * session list state for variant 9 but the failure flag state for variant 12. Read the matching
   * render method before reusing a slot.
   */
  @JvmField val primary: Any?
  @JvmField val secondary: Any?
  @JvmField val tertiary: Any?
  @JvmField val quaternary: Any?
  @JvmField val extra: Any?
  @JvmField val context: Any?

  constructor(
      layout: WidgetLayout,
      spec: WidgetSpec,
      palette: WidgetPalette,
      text: String,
      themeStore: ThemeStore,
      context: Context
  ) {
    // Widget preview inputs for `renderWKart`. The layout decides whether one preview or a row or
    // column of two is drawn.
    variant = 5
    primary = layout
    secondary = spec
    tertiary = palette
    quaternary = text
    extra = themeStore
    this.context = context
  }

  constructor(
      palette: Palette,
      settingsState: MutableState<*>,
      statusState: MutableState<*>,
      controller: UploadController,
      selectionState: MutableState<*>,
      modeState: MutableState<*>
  ) {
    // Upload settings inputs for `renderKeyBoxStatus`. The controller goes to `extra`, the
    // selection state to `quaternary` and the mode state to `context`, matching the casts in that
    // method.
    variant = 11
    primary = palette
    secondary = settingsState
    tertiary = statusState
    extra = controller
    quaternary = selectionState
    context = modeState
  }

  constructor(
      palette: Palette,
      sessions: MutableState<*>,
      dateFormat: SimpleDateFormat,
      battery: BatterySpec,
      referenceValue: Double?,
      label: String?
  ) {
    // Charging session inputs for `renderEnergySessions`. The nullable reference value and label
    // may be null and are passed on unchanged to the list content.
    variant = 9
    primary = palette
    secondary = sessions
    extra = dateFormat
    context = battery
    tertiary = referenceValue
    quaternary = label
  }

  constructor(
      palette: Palette,
      items: SnapshotStateList<*>,
      failedState: MutableState<*>,
      onRetry: () -> Unit,
      loadingState: MutableState<*>,
      refreshingState: MutableState<*>
  ) {
    // List footer inputs. No branch of `invoke` matches 12, so this object is routed through the
    // `else` branch to `renderItem`. Changing the dispatch must keep that path.
    variant = 12
    primary = palette
    extra = items
    secondary = failedState
    context = onRetry
    tertiary = loadingState
    quaternary = refreshingState
  }

  constructor(
      primary: Any?,
      extra: Any?,
      context: Any?,
      secondary: Any?,
      tertiary: Any?,
      quaternary: Any?,
      variant: Int
  ) {
    // Generic form used by the variants without a typed constructor. The caller supplies the slots
    // in this parameter order together with the variant number.
    this.variant = variant
    this.primary = primary
    this.extra = extra
    this.context = context
    this.secondary = secondary
    this.tertiary = tertiary
    this.quaternary = quaternary
  }

  constructor(
      primary: Any?,
      extra: Any?,
      secondary: Any?,
      tertiary: Any?,
      quaternary: Any?,
      context: Any?,
      variant: Int,
      alternateOrder: Boolean
  ) {
    // Same as the previous generic constructor except for the parameter order. The `Boolean` only
    // separates the two signatures and is not stored.
    this.variant = variant
    this.primary = primary
    this.extra = extra
    this.secondary = secondary
    this.tertiary = tertiary
    this.quaternary = quaternary
    this.context = context
  }

  /**
   * Entry point called by Compose with the scope or modifier argument, the `Composer` and the
   * change flags. It returns `Unit` from every body, typed as `Any?` to satisfy `Function3`.
   */
  override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
    return when(variant) {
      0 -> renderPrimaryPanel(scope, composer, flags)
      1 -> renderCamGroup(scope, composer, flags)
      2 -> renderBoxWithConstraints(scope, composer, flags)
      3 -> renderBlok(scope, composer, flags)
      4 -> renderChipsList(scope, composer, flags)
      5 -> renderWKart(scope, composer, flags)
      6 -> renderVehicleDetails(scope, composer, flags)
      7 -> renderKart(scope, composer, flags)
      8 -> renderDeviceVerification(scope, composer, flags)
      9 -> renderEnergySessions(scope, composer, flags)
      10 -> renderParkingStatus(scope, composer, flags)
      11 -> renderKeyBoxStatus(scope, composer, flags)
      else -> renderItem(scope, composer, flags)
    }
  }

  private fun renderVehicleDetails(
      scope: Any?,
      composer: Any?,
      flags: Any?
  ): Any {
    // Checks the skip condition before reading any slot, so a skipped pass never touches the
    // casts. For example, flags 16 give `16 and 0x11 = 16` and skip when the composer is skipping,
    // while flags 17 give 17 and render.
    val comp = composer as Composer
    val changed = (flags as Number).toInt()
    if ((changed and 0x11) == 16 && comp.skipping) {
      comp.skipToGroupEnd()
    } else {
      val title = Strings.get("gr.baslik")
      val titleStyle = UiKit.titleStyle(comp)
      H.K1_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, comp, 0, 0, 65534)
      H.K1_2.b(Strings.get("gr.aciklama"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          UiKit.bodyStyle(comp), comp, 0, 0, 65534)
      // `primary` holds the paint model, `secondary` the offered colors and `extra` the current
      // color, which may be null when nothing is picked yet.
      val paints = primary as PaintModel
      val colors = secondary as List<*>
      val selectedColor = extra as PaintColor?
      GlassControls.ColorPicker(paints, selectedColor, colors, comp, 0)
      val colorTitle = Strings.get("gr.renk")
      var colorSuffix: String? = null
      // The label gets a " · name" suffix only for a chosen color. With no color it ends up with
      // an empty suffix, so the label reads just the title.
      if (selectedColor != null) {
        colorSuffix = ComposeSupport.joinStrings(" \u00b7 ", Helpers.colorLabel(selectedColor))
      }
      if (colorSuffix == null) {
        colorSuffix = ""
      }
      val colorText = Outlined.concat(colorTitle, colorSuffix)
      val colorStyle = UiKit.bodyStyle(comp)
      val companion = androidx.compose.ui.Modifier
      val colorModifier = androidx.compose.foundation.layout.a_2.r(companion, 0.0F, 6F, 0.0F, 0.0F, 13)
      H.K1_2.b(colorText, colorModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, colorStyle, comp, 48, 0, 65532)
      val gap = 10F
      // The same gap is given for both directions of the swatch flow. The swatch content is
      // wrapped by `S.f_2.c` under a fixed key so it keeps its identity across recompositions.
      val horizontalGap = s.k_2.g(gap)
      val verticalGap = s.k_2.g(gap)
      val config = tertiary as GlassConfig
      val ctx = context as Context
      val swatches = ColorSwatchContent(colors, config, selectedColor, ctx, 18)
      s.J_2.a(null, horizontalGap, verticalGap, 0, 0, null, S.f_2.c(1530488768, swatches, comp), comp, 1573296, 57)
      // `quaternary` is the callback that receives updated glass configs. Every field updater
      // below wraps it together with `config`.
      val onChange = quaternary as (Any?) -> Unit
      s.J_2.a(null, s.k_2.g(gap), s.k_2.g(gap), 0, 0, null,
          S.f_2.c(-796288265, VehicleContent(config, 13, onChange), comp), comp, 1573296, 57)
      // Remember pattern: the updater is rebuilt only when `onChange` or `config` changed, or when
      // nothing is stored yet (`Composer.Empty`). Otherwise the stored instance is reused, so
      // `TintSection` sees a stable callback between recompositions.
      comp.startReplaceGroup(1990480378)
      val tintChanged = comp.changed(onChange) or comp.changed(config)
      var tintCached = comp.rememberedValue()
      val empty = Composer.Empty
      if (tintChanged || tintCached == empty) {
        // Each `GlassFieldUpdater` gets a different integer (1 to 5 in this method), which selects
        // the field it writes. Reusing a number would make two controls write the same field.
        tintCached = GlassFieldUpdater(onChange, config, 1)
        comp.updateRememberedValue(tintCached)
      }
      val tintUpdater = tintCached as (Any?) -> Unit
      comp.endReplaceGroup()
      GlassControls.TintSection(config, tintUpdater, comp, 0)
      val surfaceTitle = Strings.get("gr.yuzey")
      val finishEntries = Finish.entries
      val surface = config.surface
      // Label formatters are remembered with no keys. They are created once per position and never
      // rebuilt, because they depend only on the integer they are built with.
      comp.startReplaceGroup(1990483188)
      var surfaceLabelCached = comp.rememberedValue()
      if (surfaceLabelCached == empty) {
        surfaceLabelCached = EnumLabel(14)
        comp.updateRememberedValue(surfaceLabelCached)
      }
      val surfaceLabel = surfaceLabelCached as (Any?) -> String
      comp.endReplaceGroup()
      comp.startReplaceGroup(1990484119)
      val surfaceChanged = comp.changed(onChange) or comp.changed(config)
      var surfaceCached = comp.rememberedValue()
      if (surfaceChanged || surfaceCached == empty) {
        surfaceCached = GlassFieldUpdater(onChange, config, 2)
        comp.updateRememberedValue(surfaceCached)
      }
      val surfaceUpdater = surfaceCached as (Any?) -> Unit
      comp.endReplaceGroup()
      // Surface options: every `Finish` entry is listed, the current `config.surface` is marked,
      // and a pick goes through the keyed updater.
      GlassControls.EnumOptions(surfaceTitle, finishEntries, surface, surfaceLabel, surfaceUpdater, comp, 3072)
      val rimTitle = Strings.get("gr.jant")
      val rimEntries = Rim.entries
      comp.startReplaceGroup(1990486867)
      var rimLabelCached = comp.rememberedValue()
      if (rimLabelCached == empty) {
        rimLabelCached = EnumLabel(15)
        comp.updateRememberedValue(rimLabelCached)
      }
      val rimLabel = rimLabelCached as (Any?) -> String
      comp.endReplaceGroup()
      comp.startReplaceGroup(1990487766)
      val rimChanged = comp.changed(onChange) or comp.changed(config)
      var rimCached = comp.rememberedValue()
      if (rimChanged || rimCached == empty) {
        rimCached = GlassFieldUpdater(onChange, config, 3)
        comp.updateRememberedValue(rimCached)
      }
      val rimUpdater = rimCached as (Any?) -> Unit
      comp.endReplaceGroup()
      // Rim options work like the surface options, with `Rim.entries` and `config.rim`.
      GlassControls.EnumOptions(rimTitle, rimEntries, config.rim, rimLabel, rimUpdater, comp, 3072)
      val tintTitle = Strings.get("gr.cam")
      val tintEntries = Tint.entries
      comp.startReplaceGroup(1990490386)
      var tintLabelCached = comp.rememberedValue()
      if (tintLabelCached == empty) {
        tintLabelCached = EnumLabel(16)
        comp.updateRememberedValue(tintLabelCached)
      }
      val tintLabel = tintLabelCached as (Any?) -> String
      comp.endReplaceGroup()
      comp.startReplaceGroup(1990491253)
      val tintOptionChanged = comp.changed(onChange) or comp.changed(config)
      var tintOptionCached = comp.rememberedValue()
      if (tintOptionChanged || tintOptionCached == empty) {
        tintOptionCached = GlassFieldUpdater(onChange, config, 4)
        comp.updateRememberedValue(tintOptionCached)
      }
      val tintOptionUpdater = tintOptionCached as (Any?) -> Unit
      comp.endReplaceGroup()
      // Tint options. The chosen value also decides below whether the window section appears.
      GlassControls.EnumOptions(tintTitle, tintEntries, config.tint, tintLabel, tintOptionUpdater, comp, 3072)
      // This group is opened whether or not the glass is tinted, so the matching `endReplaceGroup`
      // after the `if` keeps the group structure balanced on both paths.
      comp.startReplaceGroup(1990496469)
      val noTint = Tint.YOK
      val tint = config.tint
      // window selection only matters when the glass is tinted
      if (tint != noTint) {
        val windowsTitle = Strings.get("gr.camlar")
        val windowEntries = Window.entries
        comp.startReplaceGroup(1990499029)
        var windowLabelCached = comp.rememberedValue()
        if (windowLabelCached == empty) {
          windowLabelCached = EnumLabel(17)
          comp.updateRememberedValue(windowLabelCached)
        }
        val windowLabel = windowLabelCached as (Any?) -> String
        comp.endReplaceGroup()
        comp.startReplaceGroup(1990500096)
        val windowsChanged = comp.changed(onChange) or comp.changed(config)
        var windowsCached = comp.rememberedValue()
        if (windowsChanged || windowsCached == empty) {
          windowsCached = GlassFieldUpdater(onChange, config, 5)
          comp.updateRememberedValue(windowsCached)
        }
        val windowsUpdater = windowsCached as (Any?) -> Unit
        comp.endReplaceGroup()
        // Unlike the single-choice sections, windows use the multi-option control, so
        // `config.windows` may hold several entries.
        GlassControls.EnumMultiOptions(windowsTitle, windowEntries, config.windows, windowLabel, windowsUpdater, comp, 3072)
      }
      comp.endReplaceGroup()
      // The note field gets the raw `onChange` rather than a remembered wrapper.
      GlassControls.NoteField(config, onChange, comp, 0)
      // The note row spans the full width with 8 of top padding. Its node is created on the first
      // composition (`inserting`) and reused on later ones.
      val rowModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.c_2.g(companion, 1.0F), 0.0F,
          8F, 0.0F, 0.0F, 13)
      val centerVertically = androidx.compose.ui.Alignment.CenterVertically
      val rowPolicy = s.h0_2.b(s.k_2.g(12F), centerVertically, comp, 54)
      val rowHash = comp.compoundKeyHash
      val rowLocals = comp.currentCompositionLocalMap
      val rowMaterialized = W.a_2.d(comp, rowModifier)
      val nodeFactory = u0.j_2.b
      comp.startReusableNode()
      if (comp.inserting) {
        comp.createNode(nodeFactory)
      } else {
        comp.useNode()
      }
      K.d_2.c0(comp, u0.j_2.f, rowPolicy)
      K.d_2.c0(comp, u0.j_2.e, rowLocals)
      val setHash = u0.j_2.g
      // The key hash is written again only when the node is new or the stored value differs from
      // `compoundKeyHash`. On a normal recomposition with an unchanged hash this step is skipped.
      if (comp.inserting || comp.rememberedValue() != rowHash) {
        ComposeSupport.setKeyHash(rowHash, comp, rowHash, setHash)
      }
      K.d_2.c0(comp, u0.j_2.d, rowMaterialized)
      val rowScope = s.l0_2.a
      val noteLabel = Strings.get("gr.not")
      val noteStyle = UiKit.bodyStyle(comp)
      // The label takes weight 1 with fill, pushing the reset link to the row's end.
      val noteModifier = with(rowScope) { companion.weight(1.0F, true) }
      H.K1_2.b(noteLabel, noteModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, comp, 0, 0, 65532)
      comp.startReplaceGroup(-80226012)
      // the reset link is hidden while everything is still at its default
      val isDefault = config.customTint == null &&
          config.surface == Finish.PARLAK &&
          config.rim == Rim.STANDART &&
          tint == noTint &&
          config.windows == Window.ALL &&
          config.note.length == 0 &&
          (selectedColor == null || selectedColor == PaintColor.ATLANTIS_GRISI || !colors.contains(PaintColor.ATLANTIS_GRISI))
      // All listed fields must match for the link to stay hidden. For example, `rim` set to
      // anything other than `STANDART`, or a one-character note, makes `isDefault` false and shows
      // the link. A selected color other than `ATLANTIS_GRISI` still counts as default when that
      // color is not in `colors`.
      if (!isDefault) {
        val resetLabel = Strings.get("gr.varsayilan")
        comp.startReplaceGroup(-80221159)
        // The reset action is keyed on the context instance and the color list, not on `config`,
        // so edits to the glass config reuse the same stored action.
        val resetChanged = comp.changedInstance(ctx) or comp.changed(colors)
        var resetCached = comp.rememberedValue()
        if (resetChanged || resetCached == empty) {
          resetCached = ResetAction(ctx, 26, colors)
          comp.updateRememberedValue(resetCached)
        }
        val resetAction = resetCached as () -> Unit
        comp.endReplaceGroup()
        Buttons.LinkButton(resetLabel, null, resetAction, comp, 0, 2)
      }
      comp.endReplaceGroup()
      // Closes the row node opened for the note label. It must follow `endReplaceGroup` to keep
      // node and group nesting in order.
      comp.endNode()
    }
    return Unit
  }

  private fun renderDeviceVerification(
      scope: Any?,
      composer: Any?,
      flags: Any?
  ): Any {
    val comp = composer as Composer
    val changed = (flags as Number).toInt()
    // Same skip rule as the other bodies without a scope argument: `(flags and 0x11) == 16` plus a
    // skipping composer skips the whole group.
    if ((changed and 0x11) == 16 && comp.skipping) {
      comp.skipToGroupEnd()
    } else {
      // Header row: icon and title share one node, closed at the `endNode` right after the title.
      val centerVertically = androidx.compose.ui.Alignment.CenterVertically
      val headerSpacing = Outlined.spacing(16, 1.5F)
      val companion = androidx.compose.ui.Modifier
      val headerPolicy = s.h0_2.b(headerSpacing, centerVertically, comp, 48)
      val headerHash = comp.compoundKeyHash
      val headerLocals = comp.currentCompositionLocalMap
      val headerModifier = W.a_2.d(comp, companion)
      val nodeFactory = u0.j_2.b
      comp.startReusableNode()
      if (comp.inserting) {
        comp.createNode(nodeFactory)
      } else {
        comp.useNode()
      }
      val setPolicy = u0.j_2.f
      K.d_2.c0(comp, setPolicy, headerPolicy)
      val setLocals = u0.j_2.e
      K.d_2.c0(comp, setLocals, headerLocals)
      val setHash = u0.j_2.g
      if (comp.inserting || comp.rememberedValue() != headerHash) {
        ComposeSupport.setKeyHash(headerHash, comp, headerHash, setHash)
      }
      val setModifier = u0.j_2.d
      K.d_2.c0(comp, setModifier, headerModifier)
      val headerIcon = AppIcons.handover()
      val palette = primary as Palette
      val accent = palette.accent
      // The icon is tinted with the palette accent and shifted down by a small top padding from
      // `Scale.dp`.
      H.e0_2.a(headerIcon, null, androidx.compose.foundation.layout.a_2.r(companion, 0.0F, Scale.dp(1.5F, 2), 0.0F, 0.0F, 13),
          accent, comp, 48, 0)
      val title = Strings.get("dv.baslik")
      H.K1_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          D0.L_2.a(Typography.title, palette.text, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), comp, 0, 0,
          65534)
      comp.endNode()
      val handoverState = secondary as MutableState<*>
      // Branching uses the status ordinal. Ordinal 2 shows the waiting view, 3 the rejected view,
      // 4 the passed view, and every other ordinal shows the method choice.
      val ordinal = (handoverState.value as HandoverState).status.ordinal
      val empty = Composer.Empty
      // `extra` holds the coroutine scope. Each network-style action below is keyed on it with
      // `changedInstance`, so a new scope rebuilds the action.
      val coroutineScope = extra as kotlinx.coroutines.CoroutineScope
      if (ordinal != 2) {
        if (ordinal != 3) {
          if (ordinal != 4) {
            comp.startReplaceGroup(1210414627)
            val subtitle = Strings.get("dv.alt")
            val body = Typography.body
            H.K1_2.b(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                D0.L_2.a(body, palette.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), comp, 0,
                0, 65534)
            val choicePolicy = s.h0_2.b(Scale.spacedBy(1.5F, 14), androidx.compose.ui.Alignment.Top, comp, 0)
            val choiceHash = comp.compoundKeyHash
            val choiceLocals = comp.currentCompositionLocalMap
            val choiceModifier = W.a_2.d(comp, companion)
            comp.startReusableNode()
            if (comp.inserting) {
              comp.createNode(nodeFactory)
            } else {
              comp.useNode()
            }
            K.d_2.c0(comp, setPolicy, choicePolicy)
            K.d_2.c0(comp, setLocals, choiceLocals)
            if (comp.inserting || comp.rememberedValue() != choiceHash) {
              ComposeSupport.setKeyHash(choiceHash, comp, choiceHash, setHash)
            }
            K.d_2.c0(comp, setModifier, choiceModifier)
            val rowScope = s.l0_2.a
            val haveCodeLabel = Strings.get("dv.kodVar")
            // `tertiary` holds the chosen method as a string: "kod", "iste" or anything else,
            // including null, which selects neither chip.
            val method = tertiary as MutableState<*>
            val codeSelected = (method.value as String?) == "kod"
            val codeModifier = with(rowScope) { companion.weight(1.0F, true) }
            comp.startReplaceGroup(1807619545)
            // The chip setters are remembered with no keys. They capture only the state object and
            // a fixed integer, so they are built once.
            var pickCodeCached = comp.rememberedValue()
            if (pickCodeCached == empty) {
              pickCodeCached = StateSetter(method, 9)
              comp.updateRememberedValue(pickCodeCached)
            }
            val pickCode = pickCodeCached as () -> Unit
            comp.endReplaceGroup()
            Buttons.ChoiceChip(3072, comp, pickCode, codeModifier, haveCodeLabel, codeSelected)
            val requestLabel = Strings.get("dv.iste")
            val requestSelected = (method.value as String?) == "iste"
            val requestModifier = with(rowScope) { companion.weight(1.0F, true) }
            comp.startReplaceGroup(1807622682)
            var pickRequestCached = comp.rememberedValue()
            if (pickRequestCached == empty) {
              pickRequestCached = StateSetter(method, 10)
              comp.updateRememberedValue(pickRequestCached)
            }
            val pickRequest = pickRequestCached as () -> Unit
            comp.endReplaceGroup()
            Buttons.ChoiceChip(3072, comp, pickRequest, requestModifier, requestLabel, requestSelected)
            comp.endNode()
            // The chip row node is closed before the detail section, so the code field and the
            // buttons sit below the chips rather than inside that row.
            val chosen = method.value as String?
            if (chosen == "kod") {
              comp.startReplaceGroup(1210818712)
              val codeState = quaternary as MutableState<*>
              val code = codeState.value as String?
              val keyboard = z.a0_2(1, null, 0, 0, 126)
              val fieldModifier = androidx.compose.foundation.layout.c_2.g(companion, 1.0F)
              comp.startReplaceGroup(2117272080)
              var codeInputCached = comp.rememberedValue()
              if (codeInputCached == empty) {
                codeInputCached = TextStateUpdater(codeState, 1)
                comp.updateRememberedValue(codeInputCached)
              }
              val onCodeChange = codeInputCached as (Any?) -> Unit
              comp.endReplaceGroup()
              H.z0_2.a(code, onCodeChange, fieldModifier, false, false, null, CodeLabels.codeLabel, null, null, null, null, null, null,
                  false, null, keyboard, null, true, 0, 0, null, null, null, comp, 1573296, 12779520, 0,
                  8224696)
              H.K1_2.b(Strings.get("dv.kodIpucu"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                  false, 0, 0, null,
                  D0.L_2.a(Typography.hint, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                  16777214), comp, 0, 0, 65534)
              // Submit is enabled only when `p4.d_2.O` returns non-null for the current code and
              // the handover is not busy. A null or empty code therefore depends on what that call
              // returns.
              val canSubmit = p4.d_2.O(codeState.value as String?) != null && !(handoverState.value as HandoverState).busy
              val submitLabel = Strings.get("dv.kodKullan")
              comp.startReplaceGroup(2117290328)
              val scopeChanged = comp.changedInstance(coroutineScope)
              var submitCached = comp.rememberedValue()
              if (scopeChanged || submitCached == empty) {
                // `CodeSubmit` captures the code state itself rather than its current value, so
                // the remembered action reads the latest code when it runs.
                submitCached = CodeSubmit(coroutineScope, 0, codeState)
                comp.updateRememberedValue(submitCached)
              }
              val submit = submitCached as () -> Unit
              comp.endReplaceGroup()
              Buttons.PrimaryButton(submitLabel, canSubmit, submit, comp, 0)
              comp.endReplaceGroup()
            } else if (chosen == "iste") {
              comp.startReplaceGroup(1211598331)
              H.K1_2.b(Strings.get("dv.isteAciklama"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                  false, 0, 0, null,
                  D0.L_2.a(body, palette.text, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), comp,
                  0, 0, 65534)
              H.K1_2.b(Strings.get("dv.isteKosul"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                  false, 0, 0, null,
                  D0.L_2.a(Typography.hint, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                  16777214), comp, 0, 0, 65534)
              val sendLabel = Strings.get("dv.isteGonder")
              val canSend = !(handoverState.value as HandoverState).busy
              comp.startReplaceGroup(2117301682)
              val scopeChanged = comp.changedInstance(coroutineScope)
              var sendCached = comp.rememberedValue()
              if (scopeChanged || sendCached == empty) {
                sendCached = HandoverAction(coroutineScope, 4)
                comp.updateRememberedValue(sendCached)
              }
              val send = sendCached as () -> Unit
              comp.endReplaceGroup()
              Buttons.PrimaryButton(sendLabel, canSend, send, comp, 0)
              comp.endReplaceGroup()
            } else {
              // An empty group keeps the slot structure the same shape as in the other two
              // branches when no method is chosen.
              comp.startReplaceGroup(1211921785)
              comp.endReplaceGroup()
            }
            val laterLabel = Strings.get("dv.sonra")
            comp.startReplaceGroup(2117305759)
            var laterCached = comp.rememberedValue()
            if (laterCached == empty) {
              // Each dismiss action has its own integer (10, 11 and 12 across the three views),
              // passed straight to `DismissAction`.
              laterCached = DismissAction(12)
              comp.updateRememberedValue(laterCached)
            }
            val later = laterCached as () -> Unit
            comp.endReplaceGroup()
            // The "later" button is passed `true`, so it is enabled even while busy, unlike the
            // refresh and submit buttons.
            Buttons.SecondaryButton(laterLabel, true, later, comp, 432)
            comp.endReplaceGroup()
          } else {
            comp.startReplaceGroup(1208881150)
            H.K1_2.b(Strings.get("dv.gecti"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null,
                D0.L_2.a(Typography.body, palette.success, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                comp, 0, 0, 65534)
            // The passed state shows its text in the success color followed by the progress call
            // with `palette.progress`.
            H.N0_2.a(null, palette.progress, 0.0F, 0L, 0, comp, 0, 29)
            comp.endReplaceGroup()
          }
        } else {
          comp.startReplaceGroup(1209891812)
          // The rejected text is filled with one named `adres` argument and drawn in the danger
          // color.
          H.K1_2.b(Strings.get("dv.reddedildi", Pair("adres", "contact@mail.example")), null, 0L, 0L, null,
              null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              D0.L_2.a(Typography.body, palette.danger, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), comp,
              0, 0, 65534)
          // The two action buttons share a row node, opened here and closed by `endNode` before
          // the group ends.
          val actionsPolicy = Scale.rowPolicy(24, 1.5F, centerVertically, comp, 48)
          val actionsHash = comp.compoundKeyHash
          val actionsLocals = comp.currentCompositionLocalMap
          val actionsModifier = W.a_2.d(comp, companion)
          comp.startReusableNode()
          if (comp.inserting) {
            comp.createNode(nodeFactory)
          } else {
            comp.useNode()
          }
          K.d_2.c0(comp, setPolicy, actionsPolicy)
          K.d_2.c0(comp, setLocals, actionsLocals)
          if (comp.inserting || comp.rememberedValue() != actionsHash) {
            ComposeSupport.setKeyHash(actionsHash, comp, actionsHash, setHash)
          }
          K.d_2.c0(comp, setModifier, actionsModifier)
          val refreshLabel = Strings.get("dv.yenile")
          val canRefresh = !(handoverState.value as HandoverState).busy
          comp.startReplaceGroup(1807606080)
          val scopeChanged = comp.changedInstance(coroutineScope)
          var refreshCached = comp.rememberedValue()
          if (scopeChanged || refreshCached == empty) {
            // Refresh actions differ only by their integer (2 in the waiting view, 3 here). Both
            // are keyed on the coroutine scope.
            refreshCached = HandoverAction(coroutineScope, 3)
            comp.updateRememberedValue(refreshCached)
          }
          val refresh = refreshCached as () -> Unit
          comp.endReplaceGroup()
          // Refresh is disabled while `busy` is set, which stops a second request from starting
          // during one that is running.
          Buttons.SecondaryButton(refreshLabel, canRefresh, refresh, comp, 0)
          val laterLabel = Strings.get("dv.sonra")
          comp.startReplaceGroup(1807609470)
          var laterCached = comp.rememberedValue()
          if (laterCached == empty) {
            laterCached = DismissAction(11)
            comp.updateRememberedValue(laterCached)
          }
          val later = laterCached as () -> Unit
          comp.endReplaceGroup()
          Buttons.SecondaryButton(laterLabel, true, later, comp, 432)
          comp.endNode()
          comp.endReplaceGroup()
        }
      } else {
        comp.startReplaceGroup(1209100413)
        val waitingText = Strings.get("dv.bekliyor")
        val body = Typography.body
        H.K1_2.b(waitingText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            D0.L_2.a(body, palette.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), comp, 0, 0, 65534)
        comp.startReplaceGroup(2117216044)
        // The day count is shown only for a positive deadline. A deadline of zero or less hides
        // the line entirely.
        if ((handoverState.value as HandoverState).deadline > 0L) {
          // `remaining` is in milliseconds. For example, 90,000,000 ms left gives (90,000,000 +
          // 86,399,999) / 86,400,000 = 2 days, exactly 86,400,000 gives 1, and a past deadline
          // gives 0.
          val remaining = (handoverState.value as HandoverState).deadline - System.currentTimeMillis()
          // whole days left, rounded up
          val daysLeft = if (remaining <= 0L) 0 else ((remaining + 86399999L) / 86400000L).toInt()
          H.K1_2.b(Strings.get("dv.kalanGun", Pair("n", daysLeft)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
              0, 0, null,
              D0.L_2.a(Typography.emphasis, palette.text, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), comp,
              0, 0, 65534)
        }
        comp.endReplaceGroup()
        H.K1_2.b(Strings.get("dv.bekliyorAlt"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, D0.L_2.a(body, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), comp, 0, 0,
            65534)
        val actionsPolicy = Scale.rowPolicy(24, 1.5F, centerVertically, comp, 48)
        val actionsHash = comp.compoundKeyHash
        val actionsLocals = comp.currentCompositionLocalMap
        val actionsModifier = W.a_2.d(comp, companion)
        comp.startReusableNode()
        if (comp.inserting) {
          comp.createNode(nodeFactory)
        } else {
          comp.useNode()
        }
        K.d_2.c0(comp, setPolicy, actionsPolicy)
        K.d_2.c0(comp, setLocals, actionsLocals)
        if (comp.inserting || comp.rememberedValue() != actionsHash) {
          ComposeSupport.setKeyHash(actionsHash, comp, actionsHash, setHash)
        }
        K.d_2.c0(comp, setModifier, actionsModifier)
        val refreshLabel = Strings.get("dv.yenile")
        val canRefresh = !(handoverState.value as HandoverState).busy
        comp.startReplaceGroup(1807589696)
        val scopeChanged = comp.changedInstance(coroutineScope)
        var refreshCached = comp.rememberedValue()
        if (scopeChanged || refreshCached == empty) {
          refreshCached = HandoverAction(coroutineScope, 2)
          comp.updateRememberedValue(refreshCached)
        }
        val refresh = refreshCached as () -> Unit
        comp.endReplaceGroup()
        Buttons.SecondaryButton(refreshLabel, canRefresh, refresh, comp, 0)
        val laterLabel = Strings.get("dv.sonra")
        comp.startReplaceGroup(1807593086)
        var laterCached = comp.rememberedValue()
        if (laterCached == empty) {
          laterCached = DismissAction(10)
          comp.updateRememberedValue(laterCached)
        }
        val later = laterCached as () -> Unit
        comp.endReplaceGroup()
        Buttons.SecondaryButton(laterLabel, true, later, comp, 432)
        comp.endNode()
        comp.endReplaceGroup()
      }
      comp.startReplaceGroup(2117307586)
      // The progress call is made after every branch whenever a request is busy, except in the
      // passed state, which already draws its own.
      if ((handoverState.value as HandoverState).busy && (handoverState.value as HandoverState).status != HandoverStatus.GECTI) {
        H.N0_2.a(null, palette.progress, 0.0F, 0L, 0, comp, 0, 29)
      }
      comp.endReplaceGroup()
      // Errors appear only once the request has finished. A blank error or a busy state hides both
      // the error text and the detail line taken from the `context` state.
      if (!(handoverState.value as HandoverState).error.isBlank() && !(handoverState.value as HandoverState).busy) {
        val error = (handoverState.value as HandoverState).error
        val body = Typography.body
        H.K1_2.b(error, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            D0.L_2.a(body, palette.danger, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), comp, 0, 0, 65534)
        Helpers.detailText((context as MutableState<*>).value as String?, body, palette.danger, null, comp, 48, 8)
      }
    }
    return Unit
  }

  private fun renderEnergySessions(
      scope: Any?,
      composer: Any?,
      flags: Any?
  ): Any {
    // This body gets a `ColumnScope`, which is needed for `weight` on the list below.
    val column = scope as androidx.compose.foundation.layout.ColumnScope
    val comp = composer as Composer
    val changed = (flags as Number).toInt()
    // If the caller left the scope bits (mask 6) empty, they are filled from
    // `comp.changed(column)`: 4 for changed, 2 for unchanged. For example, flags 16 with an
    // unchanged scope give 18, and `18 and 0x13 = 18` allows skipping. A changed scope gives 20,
    // and `20 and 0x13 = 16` forces rendering.
    val dirty = if ((changed and 6) == 0) changed or (if (comp.changed(column)) 4 else 2) else changed
    if ((dirty and 0x13) == 18 && comp.skipping) {
      comp.skipToGroupEnd()
    } else {
      val title = Strings.get("ya.enerji.oturumlar")
      val labelStyle = Typography.label
      val palette = primary as Palette
      val titleStyle = D0.L_2.a(labelStyle, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
      val companion = androidx.compose.ui.Modifier
      val startPadding = Scale.dp(1.5F, 28)
      val endPadding = Scale.dp(1.5F, 28)
      H.K1_2.b(title, androidx.compose.foundation.layout.a_2.q(companion, startPadding, Scale.dp(1.5F, 20), endPadding, Scale.dp(1.5F, 6)),
          0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, comp, 0, 0, 65532)
      val sessions = secondary as MutableState<*>
      // An empty session list shows only the padded empty-state text, and the lazy list is not
      // composed at all.
      if ((sessions.value as List<*>).isEmpty()) {
        comp.startReplaceGroup(2120629482)
        val emptyText = Strings.get("ya.enerji.oturumYok")
        val emptyStyle = D0.L_2.a(Typography.small, palette.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
        H.K1_2.b(emptyText,
            androidx.compose.foundation.layout.a_2.r(companion, Scale.dp(1.5F, 28), 0.0F, Scale.dp(1.5F, 28),
            Scale.dp(1.5F, 22), 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle,
            comp, 0, 0, 65532)
        comp.endReplaceGroup()
      } else {
        comp.startReplaceGroup(1592434572)
        // The list takes the remaining height with weight 1 and `fill = false`, so it may end up
        // shorter than the space left.
        val listModifier = with(column) { companion.weight(1.0F, false) }
        comp.startReplaceGroup(1592435998)
        // List content is rebuilt when the sessions state, the date format or battery instances,
        // or the reference value change. Otherwise the stored content lambda is reused.
        val contentChanged = comp.changed(sessions) or comp.changedInstance(extra as SimpleDateFormat) or comp.changedInstance(context as BatterySpec) or comp.changed(tertiary as Double?)
        var contentCached = comp.rememberedValue()
        if (contentChanged || contentCached == Composer.Empty) {
          contentCached = SessionListContent(sessions, extra as SimpleDateFormat, context as BatterySpec, tertiary as Double?, quaternary as String?, 1)
          comp.updateRememberedValue(contentCached)
        }
        val listContent = contentCached as (Any?) -> Unit
        comp.endReplaceGroup()
        // The remembered content is passed to `b3.h_2.G` with the weighted modifier.
        b3.h_2.G(listModifier, null, null, false, null, null, null, false, listContent, comp, 0, 254)
        comp.endReplaceGroup()
      }
    }
    return Unit
  }

  private fun renderParkingStatus(
      scope: Any?,
      composer: Any?,
      flags: Any?
  ): Any {
    val comp = composer as Composer
    val changed = (flags as Number).toInt()
    if ((changed and 0x11) == 16 && comp.skipping) {
      comp.skipToGroupEnd()
    } else {
      val centerVertically = androidx.compose.ui.Alignment.CenterVertically
      val companion = androidx.compose.ui.Modifier
      // The status row starts with a weighted label, so the daily figure is pushed to the end of
      // the row.
      val rowPolicy = s.h0_2.b(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, comp, 48)
      val rowHash = comp.compoundKeyHash
      val rowLocals = comp.currentCompositionLocalMap
      val rowModifier = W.a_2.d(comp, companion)
      val nodeFactory = u0.j_2.b
      comp.startReusableNode()
      if (comp.inserting) {
        comp.createNode(nodeFactory)
      } else {
        comp.useNode()
      }
      K.d_2.c0(comp, u0.j_2.f, rowPolicy)
      K.d_2.c0(comp, u0.j_2.e, rowLocals)
      val setHash = u0.j_2.g
      if (comp.inserting || comp.rememberedValue() != rowHash) {
        ComposeSupport.setKeyHash(rowHash, comp, rowHash, setHash)
      }
      K.d_2.c0(comp, u0.j_2.d, rowModifier)
      val rowScope = s.l0_2.a
      val label = Strings.get("ge.e.parkta")
      val labelStyle = Typography.label
      val palette = secondary as Palette
      val parkedStyle = D0.L_2.a(labelStyle, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
      H.K1_2.b(label, with(rowScope) { companion.weight(1.0F, true) }, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, parkedStyle,
          comp, 0, 0, 65532)
      // `primary` holds the parking energy data and `tertiary` an optional battery loss value.
      // `quaternary` is only read when a fallback daily figure has to be computed.
      val energy = primary as ParkingEnergy
      var dailyKwh = energy.dailyKwh
      val batteryLoss = tertiary as Double?
      val session = energy.session
      // The daily kWh comes from the stored value first. It is computed with `EnergyMath.dailyKwh`
      // only when it is missing and there is no session. With a session and no stored value it
      // stays null.
      if (dailyKwh == null) {
        if (session == null) {
          dailyKwh = EnergyMath.dailyKwh(batteryLoss, quaternary as Double?)
        } else {
          dailyKwh = null
        }
      }
      // A known daily figure wins and is formatted with unit "kWh". Without it, the loss
      // percentage is shown only when there is no session and a loss value exists.
      if (dailyKwh != null) {
        comp.startReplaceGroup(-1242991785)
        val formattedKwh = UiKit.formatWithUnit(dailyKwh, 2, "kWh")
        val dailyText = Strings.get("ge.e.gunlukKwh", Pair("kwh", formattedKwh))
        val dailyStyle = D0.L_2.a(Typography.small, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
        H.K1_2.b(dailyText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, dailyStyle, comp, 0,
            3072, 57342)
        comp.endReplaceGroup()
      } else {
        if (session == null) {
          // Both inner branches open a group and share the single `endReplaceGroup` below, so each
          // must open exactly one.
          comp.startReplaceGroup(237003946)
          if (batteryLoss != null) {
            val percent = UiKit.formatPercent(1, batteryLoss)
            H.K1_2.b(Strings.get("ge.e.gunlukKayip", Pair("yuzde", percent)), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 1, 0, null,
                D0.L_2.a(Typography.small, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                comp, 0, 3072, 57342)
          }
        } else {
          comp.startReplaceGroup(-1242699827)
        }
        comp.endReplaceGroup()
      }
      // Closes the row node. The status line below is placed outside that row.
      comp.endNode()
      val dateFormat: DateFormat = context as SimpleDateFormat
      // `context` holds the date format and `extra` the optional stay record for the status line.
      val stay = extra as ParkStay?
      val statusText: String
      // a finished session wins unless a newer stay is still running
      if (session != null && (stay == null || !stay.ongoing || stay.start <= session.end)) {
        // The session text shows its start date, its duration (end minus start) and its kWh. For
        // example, a session ending at 1000 loses to an ongoing stay starting at 1500, but wins
        // over one starting at 800.
        val sessionEnd = session.end
        val sessionStart = session.start
        statusText = Strings.get("ge.e.parkOturumu",
            Pair("tarih", dateFormat.format(Date(sessionStart))),
            Pair("sure", UiKit.formatDuration(sessionEnd - sessionStart)),
            Pair("kwh", UiKit.formatWithUnit(session.kwh, 1, "kWh")))
      } else if (stay == null) {
        // With neither a session nor a stay, a fixed "no parking" text is used.
        statusText = Strings.get("ge.e.parkYok")
      } else {
        val stayEnd = stay.end
        val stayStart = stay.start
        val ongoing = stay.ongoing
        val score = stay.score
        // Both stay texts show the duration as end minus start and the score through
        // `formatDecimal`. Only the finished form adds the start date.
        if (ongoing) {
          statusText = Strings.get("ge.e.parkSuruyor",
              Pair("sure", UiKit.formatDuration(stayEnd - stayStart)),
              Pair("puan", UiKit.formatDecimal(score, 0, 4)))
        } else {
          statusText = Strings.get("ge.e.parkBitti",
              Pair("tarih", dateFormat.format(Date(stayStart))),
              Pair("sure", UiKit.formatDuration(stayEnd - stayStart)),
              Pair("puan", UiKit.formatDecimal(score, 0, 4)))
        }
      }
      val smallStyle = Typography.small
      val fontSize = Dimens.sp(19)
      // The status style uses `Dimens.sp(19)` as font size and the secondary text color, and is
      // passed together with the extra arguments 2 and 1 to the text call.
      val statusStyle = D0.L_2.a(smallStyle, palette.textSecondary, fontSize, null, null, null, 0L, null, 0, 0L, null, null, 16777212)
      H.K1_2.b(statusText, androidx.compose.foundation.layout.a_2.r(companion, 0.0F, Scale.dp(1.5F, 8), 0.0F, 0.0F, 13), 0L, 0L,
          null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, statusStyle, comp, 0, 3120, 55292)
    }
    return Unit
  }

  private fun renderKeyBoxStatus(
      scope: Any?,
      composer: Any?,
      flags: Any?
  ): Any {
    // These two slots are read before the skip check, but they are only cast inside the loops, so
    // a skipped pass does not depend on their types.
    val selectionState = quaternary
    val controllerValue = extra
    val comp = composer as Composer
    val changed = (flags as Number).toInt()
    // This is the same skip rule written the other way round: render unless the flags equal 16
    // under mask `0x11` and the composer is skipping.
    if ((changed and 0x11) != 16 || !comp.skipping) {
      val settingsState = secondary as MutableState<*>
      val settings = settingsState.value as UploadSettings
      val off = UploadMode.KAPALI
      val active = settings.mode != off
      val statusState = tertiary as MutableState<*>
      val palette = primary as Palette
      val statusLine: Pair<String, androidx.compose.ui.graphics.Color>
      // The status line is chosen in priority order: mode off, then a missing key (or state
      // "anahtarYok"), then a missing token (or state "jetonYok"), then the state strings
      // "gonderiliyor", "agYok", "kapaliSeyrek" and "hata". Any other state shows the waiting
      // text.
      if (!active) {
        statusLine = Pair(Strings.get("ab.kapali"), d0.u_2(palette.textSecondary))
      } else {
        // Both the stored key check and the reported state must agree. Either a missing key or a
        // state of "anahtarYok" shows the no-key message.
        if (UploadKeys.hasKey() && (statusState.value as UploadStatus).state != "anahtarYok") {
          if ((settingsState.value as UploadSettings).hasToken()
              && (statusState.value as UploadStatus).state != "jetonYok") {
            if ((statusState.value as UploadStatus).state == "gonderiliyor") {
              statusLine = Pair(Strings.get("ab.gonderiliyor"), d0.u_2(palette.success))
            } else if ((statusState.value as UploadStatus).state == "agYok") {
              statusLine = Pair(Strings.get("ab.agYok"), d0.u_2(palette.text))
            } else if ((statusState.value as UploadStatus).state == "kapaliSeyrek") {
              statusLine = Pair(Strings.get("ab.kapaliSeyrek"), d0.u_2(palette.text))
            } else if ((statusState.value as UploadStatus).state == "hata") {
              statusLine = Pair(Strings.get("ab.hata"), d0.u_2(palette.danger))
            } else {
              statusLine = Pair(Strings.get("ab.bekliyor"), d0.u_2(palette.text))
            }
          } else {
            statusLine = Pair(Strings.get("ab.jetonYok"), d0.u_2(palette.danger))
          }
        } else {
          statusLine = Pair(Strings.get("ab.anahtarYok"), d0.u_2(palette.danger))
        }
      }
      val statusText = statusLine.first
      val statusColor = statusLine.second.a
      H.K1_2.b(statusText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          D0.L_2.a(Typography.status, statusColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), comp, 0, 0,
          65534)
      H.K1_2.b(Strings.get("ab.mod"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          D0.L_2.a(Typography.label, palette.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), comp, 0, 0,
          65534)
      // Mode segments are enabled only when both a token and a key exist. The `KAPALI` segment is
      // enabled regardless, so uploads can still be switched off.
      val modesEnabled = (settingsState.value as UploadSettings).hasToken() && UploadKeys.hasKey()
      val modeSpacing = Scale.spacedBy(1.5F, 10)
      val companion = androidx.compose.ui.Modifier
      val top = androidx.compose.ui.Alignment.Top
      val modePolicy = s.h0_2.b(modeSpacing, top, comp, 0)
      val modeHash = comp.compoundKeyHash
      val modeLocals = comp.currentCompositionLocalMap
      val modeModifier = W.a_2.d(comp, companion)
      val modeFactory = u0.j_2.b
      comp.startReusableNode()
      if (comp.inserting) {
        comp.createNode(modeFactory)
      } else {
        comp.useNode()
      }
      K.d_2.c0(comp, u0.j_2.f, modePolicy)
      K.d_2.c0(comp, u0.j_2.e, modeLocals)
      val setModeHash = u0.j_2.g
      if (comp.inserting || comp.rememberedValue() != modeHash) {
        ComposeSupport.setKeyHash(modeHash, comp, modeHash, setModeHash)
      }
      K.d_2.c0(comp, u0.j_2.d, modeModifier)
      val rowScope = s.l0_2.a
      comp.startReplaceGroup(-1691701978)
      // Three fixed options pair a mode with its string key. Their order is the left-to-right
      // order of the segments.
      val modes = listOf(Pair(off, "ab.kapali"), Pair(UploadMode.BIR, "ab.modBir"), Pair(UploadMode.HER, "ab.modHer"))
      val empty = Composer.Empty
      for (option in modes) {
        val mode = option.first
        val modeLabel = Strings.get(option.second)
        val selected = (settingsState.value as UploadSettings).mode == mode
        // Inside the loop each iteration opens the same group key, and the remembered select
        // action is keyed on that iteration's mode and on the controller instance.
        comp.startReplaceGroup(1728603644)
        val modeChanged = comp.changed(mode)
        val controller = controllerValue as UploadController
        val selectChanged = modeChanged or comp.changedInstance(controller)
        var selectCached = comp.rememberedValue()
        if (selectChanged || selectCached == empty) {
          // `ModeSelect` gets the settings state plus the selection state and the mode state from
          // `context`, so a tap can update all of them through the controller.
          val select = ModeSelect(mode, controller, settingsState, selectionState as MutableState<*>, context as MutableState<*>)
          comp.updateRememberedValue(select)
          selectCached = select
        }
        val selectAction = selectCached as () -> Unit
        comp.endReplaceGroup()
        Segments.Segment(0, 16, comp, selectAction, with(rowScope) { companion.weight(1.0F, true) }, null, modeLabel, selected, modesEnabled || mode == UploadMode.KAPALI)
      }
      comp.endReplaceGroup()
      comp.endNode()
      H.K1_2.b(Strings.get("ab.modAlt"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          D0.L_2.a(Typography.small, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), comp, 0, 0,
          65534)
      H.K1_2.b(Strings.get("ab.aralik"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          D0.L_2.a(Typography.label, palette.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), comp, 0, 0,
          65534)
      val intervalPolicy = s.h0_2.b(s.k_2.g(10.toFloat() / 1.5F), top, comp, 0)
      val intervalHash = comp.compoundKeyHash
      val intervalLocals = comp.currentCompositionLocalMap
      val intervalModifier = W.a_2.d(comp, companion)
      val intervalFactory = u0.j_2.b
      comp.startReusableNode()
      if (comp.inserting) {
        comp.createNode(intervalFactory)
      } else {
        comp.useNode()
      }
      K.d_2.c0(comp, u0.j_2.f, intervalPolicy)
      K.d_2.c0(comp, u0.j_2.e, intervalLocals)
      val setIntervalHash = u0.j_2.g
      if (comp.inserting || comp.rememberedValue() != intervalHash) {
        ComposeSupport.setKeyHash(intervalHash, comp, intervalHash, setIntervalHash)
      }
      K.d_2.c0(comp, u0.j_2.d, intervalModifier)
      comp.startReplaceGroup(-1691681048)
      // One segment per entry of `UploadIntervals.OPTIONS`. For example, an entry of 30 gives the
      // label "30 " followed by the `ab.sn` text, and it is selected when `intervalSeconds` equals
      // 30.
      for (interval in UploadIntervals.OPTIONS) {
        val seconds = (interval as Number).toInt()
        val intervalLabel = "$seconds " + Strings.get("ab.sn")
        val selected = (settingsState.value as UploadSettings).intervalSeconds == seconds
        comp.startReplaceGroup(1728624770)
        val controller = controllerValue as UploadController
        // The interval action is rebuilt when the controller instance or the seconds value
        // changes. It does not receive the mode state that the mode actions get.
        val selectChanged = comp.changedInstance(controller) or comp.changed(seconds)
        var selectCached = comp.rememberedValue()
        if (selectChanged || selectCached == empty) {
          selectCached = IntervalSelect(controller, seconds, settingsState, selectionState as MutableState<*>)
          comp.updateRememberedValue(selectCached)
        }
        val selectAction = selectCached as () -> Unit
        comp.endReplaceGroup()
        Segments.Segment(0, 48, comp, selectAction, with(rowScope) { companion.weight(1.0F, true) }, null, intervalLabel, selected, false)
      }
      comp.endReplaceGroup()
      comp.endNode()
      H.K1_2.b(Strings.get("ab.aralikAlt"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          D0.L_2.a(Typography.small, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), comp, 0, 0,
          65534)
      // Send details appear only after a first send (`lastSentAt > 0`). The time uses the default
      // medium time format, and the HTTP code is appended only when it is above zero.
      if ((statusState.value as UploadStatus).lastSentAt > 0L) {
        InfoRows.InfoRow(Strings.get("ab.sonGonderim"),
            Outlined.concat(DateFormat.getTimeInstance(DateFormat.MEDIUM).format(Date((statusState.value as UploadStatus).lastSentAt)),
            if ((statusState.value as UploadStatus).httpCode > 0)
              ComposeSupport.joinInt((statusState.value as UploadStatus).httpCode, " \u00b7 HTTP ") else ""), null, comp, 0, 4)
        // The sent count is shown as a plain integer string.
        InfoRows.InfoRow(Strings.get("ab.gonderilen"), (statusState.value as UploadStatus).sentCount.toString(), null, comp, 0, 4)
      }
    } else {
      comp.skipToGroupEnd()
    }
    return Unit
  }

  private fun renderPrimaryPanel(
      scope: Any?,
      composer: Any?,
      flags: Any?
  ): Any {
    val comp = composer as Composer
    val changed = (flags as Number).toInt()
    if ((changed and 0x11) == 16 && comp.skipping) {
      comp.skipToGroupEnd()
    } else {
      // `secondary` holds the current appearance value, and `primary` the set of allowed options
      // passed to the selector.
      val value = (secondary as MutableState<*>).value as AppearanceValue
      comp.startReplaceGroup(463862155)
      val themeStore = extra as ThemeStore
      val storeChanged = comp.changed(themeStore)
      val ctx = context as Context
      // The pick handler is rebuilt when the theme store changes or the context instance changes.
      // It writes the three captured states, of which `secondary` is also the source of the
      // displayed value.
      val pickChanged = storeChanged or comp.changedInstance(ctx)
      var pickCached = comp.rememberedValue()
      if (pickChanged || pickCached == Composer.Empty) {
        pickCached = AppearancePick(themeStore, ctx, secondary as MutableState<*>, tertiary as MutableState<*>, quaternary as MutableState<*>, 0)
        comp.updateRememberedValue(pickCached)
      }
      val onPick = pickCached as (Any?) -> Unit
      comp.endReplaceGroup()
      Controls.OptionSelector(value, primary as Set<*>, onPick, comp, 0)
    }
    return Unit
  }

  private fun renderCamGroup(
      scope: Any?,
      composer: Any?,
      flags: Any?
  ): Any {
    val comp = composer as Composer
    val changed = (flags as Number).toInt()
    if ((changed and 0x11) == 16 && comp.skipping) {
      comp.skipToGroupEnd()
    } else {
      // The suggestion text takes `suggestion.nights` as its "gece" argument and uses the accent
      // color of the widget palette in `extra`.
      val suggestion = primary as NightSuggestion
      val message = Strings.get("gy.oneriMetin", Pair("gece", suggestion.nights))
      val messageStyle = D0.L_2.a(TextStyles.sized(19, 0, 6), (extra as WidgetPalette).accent, 0L, null, null, null, 0L, null, 0, 0L, null,
          null, 16777214)
      val companion = androidx.compose.ui.Modifier
      val startPadding = Scale.dp(1.5F, 24)
      val endPadding = Scale.dp(1.5F, 24)
      H.K1_2.b(message, androidx.compose.foundation.layout.a_2.r(companion, startPadding, Scale.dp(1.5F, 20), endPadding, 0.0F, 8),
          0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, comp, 0, 0, 65532)
      // The button row gets a uniform padding of 20 / 1.5 ≈ 13.33 and 10-unit spacing.
      val rowOuter = androidx.compose.foundation.layout.a_2.n(companion, 20.toFloat() / 1.5F)
      val rowPolicy = s.h0_2.b(Scale.spacedBy(1.5F, 10), androidx.compose.ui.Alignment.Top, comp, 0)
      val rowHash = comp.compoundKeyHash
      val rowLocals = comp.currentCompositionLocalMap
      val rowModifier = W.a_2.d(comp, rowOuter)
      val nodeFactory = u0.j_2.b
      comp.startReusableNode()
      if (comp.inserting) {
        comp.createNode(nodeFactory)
      } else {
        comp.useNode()
      }
      K.d_2.c0(comp, u0.j_2.f, rowPolicy)
      K.d_2.c0(comp, u0.j_2.e, rowLocals)
      val setHash = u0.j_2.g
      if (comp.inserting || comp.rememberedValue() != rowHash) {
        ComposeSupport.setKeyHash(rowHash, comp, rowHash, setHash)
      }
      K.d_2.c0(comp, u0.j_2.d, rowModifier)
      val empty = Composer.Empty
      val addLabel = Strings.get("gy.oneriEkle")
      comp.startReplaceGroup(820382425)
      val ctx = context as Context
      // Accept is keyed on both the context and the suggestion, because the action carries the
      // suggestion into the two states it updates.
      val addChanged = comp.changedInstance(ctx) or comp.changed(suggestion)
      var addCached = comp.rememberedValue()
      val dismissState = quaternary as MutableState<*>
      if (addChanged || addCached == empty) {
        addCached = StateAction(suggestion, ctx, secondary as MutableState<*>, tertiary as MutableState<*>, dismissState, 7)
        comp.updateRememberedValue(addCached)
      }
      val addAction = addCached as () -> Unit
      comp.endReplaceGroup()
      Controls.PillButton(addLabel, true, null, null, false, false, addAction, comp, 48, 60)
      val laterLabel = Strings.get("gy.oneriSonra")
      comp.startReplaceGroup(820386258)
      // "Later" depends only on the context and the dismiss state, so a new suggestion reuses the
      // stored action.
      val laterChanged = comp.changedInstance(ctx)
      var laterCached = comp.rememberedValue()
      if (laterChanged || laterCached == empty) {
        laterCached = ContextStateAction(ctx, dismissState, 14)
        comp.updateRememberedValue(laterCached)
      }
      val laterAction = laterCached as () -> Unit
      comp.endReplaceGroup()
      Controls.PillButton(laterLabel, false, null, null, false, false, laterAction, comp, 0, 62)
      val declineLabel = Strings.get("gy.oneriRed")
      comp.startReplaceGroup(820389819)
      val declineChanged = comp.changedInstance(ctx) or comp.changed(suggestion)
      var declineCached = comp.rememberedValue()
      if (declineChanged || declineCached == empty) {
        // Decline is keyed like accept. It also shares the dismiss state, so any of the three
        // buttons can update it.
        declineCached = SuggestionDecline(ctx, suggestion, dismissState, 0)
        comp.updateRememberedValue(declineCached)
      }
      val declineAction = declineCached as () -> Unit
      comp.endReplaceGroup()
      Controls.PillButton(declineLabel, false, null, null, false, false, declineAction, comp, 0, 62)
      comp.endNode()
    }
    return Unit
  }

  private fun renderBoxWithConstraints(
      scope: Any?,
      composer: Any?,
      flags: Any?
  ): Any {
    // This body gets a `BoxWithConstraintsScope` and uses its `maxWidth` to choose the layout.
    val box = scope as androidx.compose.foundation.layout.BoxWithConstraintsScope
    val comp = composer as Composer
    val changed = (flags as Number).toInt()
    // The dirty bits are computed as in `renderEnergySessions`, but with the constraints scope as
    // the tracked argument, so new constraints force a re-render.
    val dirty = if ((6 and changed) == 0) changed or (if (comp.changed(box)) 4 else 2) else changed
    if ((dirty and 0x13) == 18 && comp.skipping) {
      comp.skipToGroupEnd()
    } else {
      // The threshold is 1400 / 1.5 ≈ 933.3. For example, a `maxWidth` of 800 is narrow and 1000
      // is wide. The result is also written into the shared `BooleanRef`, so code holding that ref
      // sees the current mode.
      val maxWidth = box.maxWidth.value
      // narrow layouts show one pane at a time
      val narrow = maxWidth < 1400.toFloat() / 1.5F
      (primary as Ref.BooleanRef).element = narrow
      val detailPane = context as ComposableLambda
      val listPane = extra as ComposableLambda
      val companion = androidx.compose.ui.Modifier
      // Wide layout: both panes in one row, weights 1.08 and 0.92, so the list gets 54% and the
      // detail 46% of the width left after the 24-unit gap.
      if (!narrow) {
        comp.startReplaceGroup(1393936948)
        val filled = androidx.compose.foundation.layout.c_2.e(companion, 1.0F)
        val rowPolicy = s.h0_2.b(Scale.spacedBy(1.5F, 24), androidx.compose.ui.Alignment.Top, comp, 0)
        val rowHash = comp.compoundKeyHash
        val rowLocals = comp.currentCompositionLocalMap
        val rowModifier = W.a_2.d(comp, filled)
        val nodeFactory = u0.j_2.b
        comp.startReusableNode()
        if (comp.inserting) {
          comp.createNode(nodeFactory)
        } else {
          comp.useNode()
        }
        K.d_2.c0(comp, u0.j_2.f, rowPolicy)
        K.d_2.c0(comp, u0.j_2.e, rowLocals)
        val setHash = u0.j_2.g
        if (comp.inserting || comp.rememberedValue() != rowHash) {
          ComposeSupport.setKeyHash(rowHash, comp, rowHash, setHash)
        }
        K.d_2.c0(comp, u0.j_2.d, rowModifier)
        val rowScope = s.l0_2.a
        listPane.invoke(with(rowScope) { companion.weight(1.08F, true) }, comp, 48)
        detailPane.invoke(with(rowScope) { companion.weight(0.92F, true) }, comp, 48)
        comp.endNode()
        comp.endReplaceGroup()
      } else {
        val showingDetail = secondary as MutableState<*>
        // In narrow mode the state decides which single pane is shown: `true` shows the detail
        // with a back link, `false` shows only the list.
        if (showingDetail.value as Boolean) {
          comp.startReplaceGroup(1393942776)
          val filled = androidx.compose.foundation.layout.c_2.e(companion, 1.0F)
          val columnPolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, comp, 0)
          val columnHash = comp.compoundKeyHash
          val columnLocals = comp.currentCompositionLocalMap
          val columnModifier = W.a_2.d(comp, filled)
          val nodeFactory = u0.j_2.b
          comp.startReusableNode()
          if (comp.inserting) {
            comp.createNode(nodeFactory)
          } else {
            comp.useNode()
          }
          K.d_2.c0(comp, u0.j_2.f, columnPolicy)
          K.d_2.c0(comp, u0.j_2.e, columnLocals)
          val setHash = u0.j_2.g
          if (comp.inserting || comp.rememberedValue() != columnHash) {
            ComposeSupport.setKeyHash(columnHash, comp, columnHash, setHash)
          }
          K.d_2.c0(comp, u0.j_2.d, columnModifier)
          val columnScope = s.x_2.a
          val name = (tertiary as Profile).name
          // The back label is "‹ " followed by the profile name, or a fallback string when the
          // name is blank or only whitespace.
          val backText = "\u2039 " + (if (name.isBlank()) Strings.get("oto5.ozet.ad") else name)
          val backStyle = D0.L_2.a(TextStyles.sized(19, 500, 4), (quaternary as WidgetPalette).muted, 0L, null, null, null, 0L, null, 0,
              0L, null, null, 16777214)
          val clipped = Helpers.clipTo(companion, y.e_2.a)
          val role = Scale.buttonRole(0, 1903281657, comp)
          // The back action is remembered with no keys and only captures the state it resets.
          var backCached = comp.rememberedValue()
          if (backCached == Composer.Empty) {
            backCached = BackAction(showingDetail, 9)
            comp.updateRememberedValue(backCached)
          }
          val backAction = backCached as () -> Unit
          comp.endReplaceGroup()
          val clickable = androidx.compose.foundation.a_2.f(clipped, false, null, role, backAction, 3)
          H.K1_2.b(backText, Scale.padded(1.5F, Scale.dp(1.5F, 12), 12, clickable), 0L, 0L, null, null, null, 0L,
              null, null, 0L, 2, false, 1, 0, null, backStyle, comp, 0, 3120, 55292)
          // The detail pane fills the width and takes weight 1 in the column, so it fills the
          // space under the back link.
          detailPane.invoke(androidx.compose.foundation.layout.c_2.g(with(columnScope) { companion.weight(1.0F, true) }, 1.0F), comp, 48)
          comp.endNode()
          comp.endReplaceGroup()
        } else {
          comp.startReplaceGroup(1393957091)
          listPane.invoke(androidx.compose.foundation.layout.c_2.g(companion, 1.0F), comp, 54)
          comp.endReplaceGroup()
        }
      }
    }
    return Unit
  }

  private fun renderBlok(
      scope: Any?,
      composer: Any?,
      flags: Any?
  ): Any {
    val comp = composer as Composer
    val changed = (flags as Number).toInt()
    if ((changed and 0x11) == 16 && comp.skipping) {
      comp.skipToGroupEnd()
    } else {
      // The summary joins three parts with " · ": the mode text, the refresh interval formatted in
      // the preferred unit, and an on/off text from the monthly preferences.
      val profile = primary as Profile
      val modeText = Strings.get(if (profile.shadowMode) "od.ay.golge" else "od.ay.gercek")
      val unit = (extra as UnitsPrefs).unit
      val interval = Durations.format(profile.refreshInterval, unit)
      val summary = listOf(modeText, Strings.get("od.ay.sik", Pair("sure", interval)),
          Strings.get(if ((context as MonthlyPrefs).enabled) "od.ay.acik" else "od.ay.kapali")).joinToString(" \u00b7 ")
      val icon = AppIcons.schedule()
      val sheetState = secondary as MutableState<*>
      // The row is marked selected only while the sheet state equals `MonthSheet`.
      val selected = sheetState.value == MonthSheet
      comp.startReplaceGroup(2100933336)
      var toggleCached = comp.rememberedValue()
      if (toggleCached == Composer.Empty) {
        // The toggle is remembered with no keys, and captures the sheet state and two other states
        // from `tertiary` and `quaternary`.
        toggleCached = SheetToggle(8, sheetState, tertiary as MutableState<*>, quaternary as MutableState<*>)
        comp.updateRememberedValue(toggleCached)
      }
      val toggle = toggleCached as () -> Unit
      comp.endReplaceGroup()
      Rows.NavRow(icon, summary, null, selected, false, 0, false, null, toggle, comp, 100663680, 240)
    }
    return Unit
  }

  private fun renderChipsList(
      scope: Any?,
      composer: Any?,
      flags: Any?
  ): Any {
    // Here the first argument is a `Modifier`, not a layout scope. It is tracked in the dirty bits
    // and applied to every chip.
    val modifier = scope as androidx.compose.ui.Modifier
    val comp = composer as Composer
    val changed = (flags as Number).toInt()
    val dirty = if ((6 and changed) == 0) changed or (if (comp.changed(modifier)) 4 else 2) else changed
    if ((dirty and 0x13) == 18 && comp.skipping) {
      comp.skipToGroupEnd()
    } else {
      val empty = Composer.Empty
      (primary as List<*>).forEachIndexed { index, item ->
        val label = item as String
        // A chip is selected when `extra` holds its index. A null `extra` leaves every chip
        // unselected.
        val selectedIndex = extra as Int?
        val selected = selectedIndex != null && index == selectedIndex
        val sized = Scale.sized(18, 1.5F, modifier)
        val palette = context as WidgetPalette
        // A selected chip uses the accent as background and `onAccent` for its text. Others use
        // the surface background and accent text.
        val background = if (selected) palette.accent else palette.surface
        val backed = androidx.compose.foundation.a_2.b(sized, background, d0.P_2.a)
        comp.startReplaceGroup(1324426655)
        // The long-press callback is optional. When it is null no action is remembered, and the
        // chip uses the single-action modifier call.
        val onLongPress = secondary as ((Any?) -> Unit)?
        val longAction: (() -> Unit)?
        if (onLongPress == null) {
          longAction = null
        } else {
          comp.startReplaceGroup(-1969617296)
          val longChanged = comp.changed(onLongPress) or comp.changed(index)
          var longCached = comp.rememberedValue()
          if (longChanged || longCached == empty) {
            // Long-press and tap actions both receive the chip index, and differ only by the
            // integer (3 or 4). They are keyed on their callback and the index.
            longCached = ChipAction(onLongPress, index, 3)
            comp.updateRememberedValue(longCached)
          }
          longAction = longCached as () -> Unit
          comp.endReplaceGroup()
        }
        comp.endReplaceGroup()
        comp.startReplaceGroup(182541173)
        val onTap = tertiary as (Any?) -> Unit
        val tapChanged = comp.changed(onTap) or comp.changed(index)
        var tapCached = comp.rememberedValue()
        if (tapChanged || tapCached == empty) {
          tapCached = ChipAction(onTap, index, 4)
          comp.updateRememberedValue(tapCached)
        }
        val tapAction = tapCached as () -> Unit
        comp.endReplaceGroup()
        // Which modifier call is used depends on whether a long-press action exists. Only the
        // second call receives `longAction` alongside the tap action.
        val clicked = if (longAction == null)
          androidx.compose.foundation.a_2.f(backed, false, null, B0.f_2(0), tapAction, 3)
        else androidx.compose.foundation.a_2.i(backed, B0.f_2(0), longAction, tapAction, 43)
        comp.startReplaceGroup(182542651)
        val selectedChanged = comp.changed(selected)
        val description = quaternary as String?
        val semanticsChanged = selectedChanged or comp.changed(description)
        var semanticsCached = comp.rememberedValue()
        if (semanticsChanged || semanticsCached == empty) {
          // Semantics are keyed on the selection flag and the optional description, so a change in
          // either rebuilds them.
          semanticsCached = SelectionSemantics(selected, description, 9)
          comp.updateRememberedValue(semanticsCached)
        }
        val semanticsBlock = semanticsCached as (Any?) -> Unit
        comp.endReplaceGroup()
        val chipModifier = B0.k_2.a(clicked, false, semanticsBlock)
        val boxPolicy = s.p_2.e(androidx.compose.ui.Alignment.Center, false)
        val boxHash = comp.compoundKeyHash
        val boxLocals = comp.currentCompositionLocalMap
        val boxModifier = W.a_2.d(comp, chipModifier)
        val nodeFactory = u0.j_2.b
        comp.startReusableNode()
        if (comp.inserting) {
          comp.createNode(nodeFactory)
        } else {
          comp.useNode()
        }
        K.d_2.c0(comp, u0.j_2.f, boxPolicy)
        K.d_2.c0(comp, u0.j_2.e, boxLocals)
        val setHash = u0.j_2.g
        if (comp.inserting || comp.rememberedValue() != boxHash) {
          ComposeSupport.setKeyHash(boxHash, comp, boxHash, setHash)
        }
        K.d_2.c0(comp, u0.j_2.d, boxModifier)
        val chipStyle = Typography.chip
        val fontSize = Dimens.sp(18)
        // The label is limited by the arguments 2 and 1 and uses an 18 sp font size.
        H.K1_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
            D0.L_2.a(chipStyle, if (selected) palette.onAccent else palette.accent, fontSize, null, null, null, 0L, null, 0, 0L, null, null,
            16777212), comp, 0, 3120, 55294)
        comp.endNode()
      }
    }
    return Unit
  }

  private fun renderWKart(
      scope: Any?,
      composer: Any?,
      flags: Any?
  ): Any {
    val comp = composer as Composer
    val changed = (flags as Number).toInt()
    if ((changed and 0x11) == 16 && comp.skipping) {
      comp.skipToGroupEnd()
    } else {
      val layout = primary as WidgetLayout
      // The layout ordinal decides the arrangement: 0 shows one preview, 2 a column of two, and
      // every other value a row of two.
      val ordinal = layout.ordinal
      val companion = androidx.compose.ui.Modifier
      if (ordinal != 0) {
        if (ordinal != 2) {
          comp.startReplaceGroup(-57100108)
          val filled = androidx.compose.foundation.layout.c_2.e(companion, 1.0F)
          val rowPolicy = s.h0_2.b(Outlined.spacing(8, 1.5F), androidx.compose.ui.Alignment.Top, comp, 0)
          val rowHash = comp.compoundKeyHash
          val rowLocals = comp.currentCompositionLocalMap
          val rowModifier = W.a_2.d(comp, filled)
          val nodeFactory = u0.j_2.b
          comp.startReusableNode()
          if (comp.inserting) {
            comp.createNode(nodeFactory)
          } else {
            comp.useNode()
          }
          K.d_2.c0(comp, u0.j_2.f, rowPolicy)
          K.d_2.c0(comp, u0.j_2.e, rowLocals)
          val setHash = u0.j_2.g
          if (comp.inserting || comp.rememberedValue() != rowHash) {
            ComposeSupport.setKeyHash(rowHash, comp, rowHash, setHash)
          }
          K.d_2.c0(comp, u0.j_2.d, rowModifier)
          val rowScope = s.l0_2.a
          val firstModifier = androidx.compose.foundation.layout.c_2.c(with(rowScope) { companion.weight(1.0F, true) }, 1.0F)
          val spec = secondary as WidgetSpec
          val palette = tertiary as WidgetPalette
          val text = quaternary as String
          val themeStore = extra as ThemeStore
          val ctx = context as Context
          // The two previews differ only in the boolean argument (`true` first, `false` second).
          // Each takes weight 1, so they share the space equally.
          WidgetPreviews.Preview(spec, palette, text, themeStore, ctx, layout, true, firstModifier, comp, 6)
          WidgetPreviews.Preview(spec, palette, text, themeStore, ctx, layout, false,
              androidx.compose.foundation.layout.c_2.c(with(rowScope) { companion.weight(1.0F, true) }, 1.0F), comp, 6)
          comp.endNode()
          comp.endReplaceGroup()
        } else {
          comp.startReplaceGroup(-57107501)
          val filled = androidx.compose.foundation.layout.c_2.e(companion, 1.0F)
          val columnPolicy = s.v_2.a(Outlined.spacing(8, 1.5F), androidx.compose.ui.Alignment.Start, comp, 0)
          val columnHash = comp.compoundKeyHash
          val columnLocals = comp.currentCompositionLocalMap
          val columnModifier = W.a_2.d(comp, filled)
          val nodeFactory = u0.j_2.b
          comp.startReusableNode()
          if (comp.inserting) {
            comp.createNode(nodeFactory)
          } else {
            comp.useNode()
          }
          K.d_2.c0(comp, u0.j_2.f, columnPolicy)
          K.d_2.c0(comp, u0.j_2.e, columnLocals)
          val setHash = u0.j_2.g
          if (comp.inserting || comp.rememberedValue() != columnHash) {
            ComposeSupport.setKeyHash(columnHash, comp, columnHash, setHash)
          }
          K.d_2.c0(comp, u0.j_2.d, columnModifier)
          val columnScope = s.x_2.a
          // In the column form each preview spans the full width and takes weight 1 of the height.
          val firstModifier = with(columnScope) { androidx.compose.foundation.layout.c_2.g(companion, 1.0F).weight(1.0F, true) }
          val spec = secondary as WidgetSpec
          val palette = tertiary as WidgetPalette
          val text = quaternary as String
          val themeStore = extra as ThemeStore
          val ctx = context as Context
          WidgetPreviews.Preview(spec, palette, text, themeStore, ctx, layout, true, firstModifier, comp, 6)
          WidgetPreviews.Preview(spec, palette, text, themeStore, ctx, layout, false,
              with(columnScope) { androidx.compose.foundation.layout.c_2.g(companion, 1.0F).weight(1.0F, true) }, comp, 6)
          comp.endNode()
          comp.endReplaceGroup()
        }
      } else {
        comp.startReplaceGroup(-57109724)
        val filled = androidx.compose.foundation.layout.c_2.e(companion, 1.0F)
        val ctx = context as Context
        // Single-preview form: one preview with `true`, filling the available space.
        WidgetPreviews.Preview(secondary as WidgetSpec, tertiary as WidgetPalette, quaternary as String, extra as ThemeStore, ctx, layout, true, filled, comp, 54)
        comp.endReplaceGroup()
      }
    }
    return Unit
  }

  private fun renderKart(
      scope: Any?,
      composer: Any?,
      flags: Any?
  ): Any {
    val comp = composer as Composer
    val changed = (flags as Number).toInt()
    if ((changed and 0x11) == 16 && comp.skipping) {
      comp.skipToGroupEnd()
    } else {
      val title = Strings.get("tn.baslik")
      val titleStyle = UiKit.headingStyle(comp)
      H.K1_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, comp,
          0, 0, 65534)
      H.K1_2.b(Strings.get("tn.aciklama"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
          0, 0, null, UiKit.bodyStyle(comp), comp, 0, 0, 65534)
      val runningState = secondary as MutableState<*>
      // The button is disabled while the running state is `true`, so the action cannot be started
      // twice at once.
      val enabled = !(runningState.value as Boolean)
      comp.startReplaceGroup(-1576156649)
      val coroutineScope = primary as kotlinx.coroutines.CoroutineScope
      // The action is rebuilt when the coroutine scope, the vehicle or the context changes. It
      // captures the running and result states so it can update both.
      val actionChanged = comp.changedInstance(coroutineScope) or comp.changed(extra as Vehicle) or comp.changedInstance(context as Context)
      var actionCached = comp.rememberedValue()
      if (actionChanged || actionCached == Composer.Empty) {
        actionCached = StateAction(coroutineScope, secondary as MutableState<*>, extra as Vehicle, context as Context, tertiary as MutableState<*>, 24)
        comp.updateRememberedValue(actionCached)
      }
      val action = actionCached as () -> Unit
      comp.endReplaceGroup()
      H.P0_2.d(action, null, enabled, null, null, null, null, null, null,
          S.f_2.c(-370814937, ButtonLabel(runningState, 6), comp), comp, 805306368, 506)
      // A result message from the `quaternary` state is shown under the button only when it is
      // non-null.
      val result = (quaternary as MutableState<*>).value as String?
      if (result != null) {
        H.K1_2.b(result, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            UiKit.bodyStyle(comp), comp, 0, 0, 65534)
      }
    }
    return Unit
  }

  private fun renderItem(
      scope: Any?,
      composer: Any?,
      flags: Any?
  ): Any {
    val comp = composer as Composer
    val changed = (flags as Number).toInt()
    if ((changed and 0x11) == 16 && comp.skipping) {
      comp.skipToGroupEnd()
    } else {
      val companion = androidx.compose.ui.Modifier
      // The footer box spans the full width with vertical padding of 8 / 1.5 ≈ 5.33 and centers
      // its content.
      val filled = androidx.compose.foundation.layout.c_2.g(companion, 1.0F)
      val padded = androidx.compose.foundation.layout.a_2.p(0.0F, 8.toFloat() / 1.5F, 1, filled)
      val boxPolicy = s.p_2.e(androidx.compose.ui.Alignment.Center, false)
      val boxHash = comp.compoundKeyHash
      val boxLocals = comp.currentCompositionLocalMap
      val boxModifier = W.a_2.d(comp, padded)
      val nodeFactory = u0.j_2.b
      comp.startReusableNode()
      if (comp.inserting) {
        comp.createNode(nodeFactory)
      } else {
        comp.useNode()
      }
      val setPolicy = u0.j_2.f
      K.d_2.c0(comp, setPolicy, boxPolicy)
      val setLocals = u0.j_2.e
      K.d_2.c0(comp, setLocals, boxLocals)
      val setHash = u0.j_2.g
      if (comp.inserting || comp.rememberedValue() != boxHash) {
        ComposeSupport.setKeyHash(boxHash, comp, boxHash, setHash)
      }
      val setModifier = u0.j_2.d
      K.d_2.c0(comp, setModifier, boxModifier)
      val failed = (secondary as MutableState<*>).value as Boolean
      val palette = primary as Palette
      // Failure takes priority over loading. When the failure state is `true`, the error text and
      // the retry button are shown regardless of the other flags.
      if (failed) {
        comp.startReplaceGroup(1775460540)
        val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
        val columnPolicy = s.v_2.a(s.k_2.g(10.toFloat() / 1.5F), centerHorizontally, comp, 48)
        val columnHash = comp.compoundKeyHash
        val columnLocals = comp.currentCompositionLocalMap
        val columnModifier = W.a_2.d(comp, companion)
        comp.startReusableNode()
        if (comp.inserting) {
          comp.createNode(nodeFactory)
        } else {
          comp.useNode()
        }
        K.d_2.c0(comp, setPolicy, columnPolicy)
        K.d_2.c0(comp, setLocals, columnLocals)
        if (comp.inserting || comp.rememberedValue() != columnHash) {
          ComposeSupport.setKeyHash(columnHash, comp, columnHash, setHash)
        }
        K.d_2.c0(comp, setModifier, columnModifier)
        val errorText = Strings.get("sn.hata")
        val errorStyle = D0.L_2.a(Typography.small, palette.accent, 0L, null, null, null, 0L, null, 0, 0L, null, null,
            16777214)
        H.K1_2.b(errorText, null, 0L, 0L, null, null, null, 0L, null, O0.i_2(3), 0L, 0, false, 0, 0,
            null, errorStyle, comp, 0, 0, 65022)
        // The retry button runs the `() -> Unit` stored in `context` directly, without a
        // remembered wrapper.
        ActionButtons.ActionButton(Strings.get("sn.tekrar"), null, AppIcons.refresh(), null, null, 0.0F, context as () -> Unit, comp, 0, 58)
        comp.endNode()
        comp.endReplaceGroup()
      } else if (!((tertiary as MutableState<*>).value as Boolean) && !((quaternary as MutableState<*>).value as Boolean)) {
        // An empty list shows the "empty" text, and a non-empty one the end-of-list text.
        if ((extra as SnapshotStateList<*>).isEmpty()) {
          comp.startReplaceGroup(1581309514)
          H.K1_2.b(Strings.get("sn.bos"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
              false, 0, 0, null,
              D0.L_2.a(Typography.small, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null,
              16777214), comp, 0, 0, 65534)
          comp.endReplaceGroup()
        } else {
          comp.startReplaceGroup(1581312490)
          H.K1_2.b(Strings.get("sn.son"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
              false, 0, 0, null,
              D0.L_2.a(Typography.small, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null,
              16777214), comp, 0, 0, 65534)
          comp.endReplaceGroup()
        }
      } else {
        comp.startReplaceGroup(1581305937)
        H.K1_2.b(Strings.get("sn.yukleniyor"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null,
            D0.L_2.a(Typography.small, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null,
            16777214), comp, 0, 0, 65534)
        comp.endReplaceGroup()
      }
      // Closes the outer box node opened at the top, which every branch above shares.
      comp.endNode()
    }
    return Unit
  }
}
