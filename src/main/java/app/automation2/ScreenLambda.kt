/*
 * Builds the Compose content for several automation and vehicle-data screens from one function
 * object. invoke reads kind and runs one branch, and each branch casts the three untyped slots to
 * the values it needs. The constructors fix kind and the slots once, so an instance always draws
 * the same card, list or chip row, while the composer passed to each call holds its group, node
 * and remembered state. Branches that emit layout nodes follow one sequence: start a reusable
 * node, create or reuse it, apply its settings, emit children, then end the node. Click handlers
 * are built inside replace groups and cached in the composer's remembered slots, and each is
 * rebuilt only when one of its keyed inputs changes.
 */
package app.automation2

import app.automation2.Kategori as ActionCategory
import android.content.Context
import app.actions.LayoutMath
import app.actions.MultiLambda
import app.climate.theme.AppIcons
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles2
import app.climate.theme.Dimens as Units
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.arac.guncelleme.UpdateState
import callbacks.KeyAction
import callbacks.PairAction
import callbacks.TripleAction
import components.TextLambda
import editor.AutomationEditor
import editor.SlotOption
import localization.MainViewModel
import sizing.Sizing
import widgets.Formatters
import widgets.Widgets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.climate.theme.background
import app.climate.theme.danger
import app.climate.theme.surface3
import app.climate.theme.text

/**
 * Composable content lambdas for several cards and chip rows; [kind] selects which one runs.
 */
class ScreenLambda : (Any?, Any?, Any?) -> Any? {

  /**
   * Selects the branch of invoke: 0 to 7 run the numbered cases, 8 goes to renderSummary, and any
   * other value draws the pedals card.
   */
  @JvmField val kind: Int
  /**
   * The slots have no fixed type and each branch casts them itself. For example, kind 2 reads
   * slot2 as TestRun, slot3 as AutomationEditor and slot1 as CarColorPalette. A slot of the wrong
   * type for the chosen kind fails with a ClassCastException only when invoke runs.
   */
  @JvmField val slot2: Any?
  @JvmField val slot3: Any?
  @JvmField val slot1: Any?

  /** Test-run section: button plus optional status text. */
  constructor(testRun: TestRun, editor: AutomationEditor, palette: CarColorPalette) {
    // Kind is fixed to 2, so an instance built this way only runs the test-run branch.
    kind = 2
    slot2 = testRun
    slot3 = editor
    slot1 = palette
  }

  /**
   * General constructor: the caller chooses kind and must fill each slot with the type that branch
   * casts to, and nothing is checked here.
   */
  constructor(slot1: Any?, slot2: Any?, slot3: Any?, kind: Int) {
    this.kind = kind
    this.slot1 = slot1
    this.slot2 = slot2
    this.slot3 = slot3
  }

  /** Acceleration card: title, gauge with labels, current value and note. */
  private fun renderSummary(scope: Any?, composer: Any?, changed: Any?): Any {
    // This is reached only from invoke with kind 8. slot1 is the palette, slot2 the peak value as
    // Double? and slot3 a State handed to the gauge drawer.
    val column = scope as androidx.compose.foundation.layout.ColumnScope
    val p = composer as Composer
    val changedFlags = (changed as Number).toInt()
    // When bits 1 and 2 of changed are both clear, this adds 4 if the composer reports the column
    // scope as changed and 2 otherwise. For example, changed 16 with an unchanged scope becomes
    // 18, and with a changed scope it becomes 20.
    val flags = if ((changedFlags and 6) == 0) changedFlags or (if (p.changed(column)) 4 else 2) else changedFlags
    // The body is skipped only when flags masked with 0x13 equals 18 and the composer is skipping.
    // With 18 this gives 18 & 19 = 18, which skips; with 20 it gives 20 & 19 = 16, which
    // recomposes.
    if ((flags and 0x13) == 18 && p.skipping) {
      p.skipToGroupEnd()
    } else {
      val s1 = MainViewModel.get("as.ivme.baslik")
      val bodyStyle = TextStyles2.body
      val palette = slot1 as CarColorPalette
      H.K1_2.b(s1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        D0.L_2.a(bodyStyle, palette.background, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), p, 0, 0, 65534)
      val modifier = androidx.compose.ui.Modifier
      val alignment = androidx.compose.ui.Alignment.CenterHorizontally
      // The box is centred in the column with top padding from LayoutMath.dp(1.5f, 6), and its
      // last argument is 300 / 1.5 = 200.
      val q1 = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.r(with(column) { modifier.align(alignment) }, 0.0f,
        LayoutMath.dp(1.5f, 6), 0.0f, 0.0f, 13), 300.toFloat() / 1.5f)
      val boxPolicy = s.p_2.e(androidx.compose.ui.Alignment.TopStart, false)
      val keyHash = p.compoundKeyHash
      val locals = p.currentCompositionLocalMap
      val materialized = W.a_2.d(p, q1)
      val factory = u0.j_2.b
      // This opens a layout node. It is created on first insertion and reused on recomposition,
      // and endNode at the end of the box must close it so that the children emitted in between
      // belong to it.
      p.startReusableNode()
      if (p.inserting) {
        p.createNode(factory)
      } else {
        p.useNode()
      }
      K.d_2.c0(p, u0.j_2.f, boxPolicy)
      K.d_2.c0(p, u0.j_2.e, locals)
      val setHash = u0.j_2.g
      // The compound key hash is reapplied only on first insertion or when the remembered value
      // differs from the current hash, which avoids redundant updates on ordinary recomposition.
      if (p.inserting || p.rememberedValue() != keyHash) {
        HashCombiner.setCompoundKeyHash(keyHash, p, keyHash, setHash)
      }
      K.d_2.c0(p, u0.j_2.d, materialized)
      val box = androidx.compose.foundation.layout.b_2.a
      val q3 = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
      p.startReplaceGroup(-1702542440)
      // The three changed() results are combined with or, so a change in any one of palette, peak
      // or holder invalidates the cached drawer.
      val paletteChanged = p.changed(palette)
      val peak = slot2 as Double?
      val peakChanged = paletteChanged or p.changed(peak)
      val holder = slot3 as State<Any?>
      val changedAny = peakChanged or p.changed(holder)
      var drawer = p.rememberedValue()
      // The drawer is rebuilt when any key changed or when the slot still holds Composer.Empty,
      // which is the case on first composition.
      if (changedAny || drawer === Composer.Empty) {
        drawer = MultiLambda(palette, peak, holder, 28)
        p.updateRememberedValue(drawer)
      }
      val draw = drawer as (Any?) -> Unit
      p.endReplaceGroup()
      // The gauge fills the box at full width. The two captions that follow are then aligned to
      // the top centre and bottom centre of the same box.
      Widgets.gauge(q3, draw, p, 6)
      val s2 = MainViewModel.get("as.ivme.hizlanma")
      val captionStyle = TextStyles2.caption
      val accelStyle = D0.L_2.a(captionStyle, palette.background, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
      val q4 = with(box) { modifier.align(androidx.compose.ui.Alignment.TopCenter) }
      // The acceleration caption is shifted by -4 / 1.5 ≈ -2.67 vertically, while the brake
      // caption below uses +4 / 1.5, so the two move in opposite directions.
      H.K1_2.b(s2, androidx.compose.foundation.layout.a_2.l(0.0f, (-4).toFloat() / 1.5f, 1, q4),
        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, accelStyle, p, 0, 0, 65532)
      val s3 = MainViewModel.get("as.ivme.fren")
      val brakeStyle = D0.L_2.a(captionStyle, palette.background, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
      val q5 = with(box) { modifier.align(androidx.compose.ui.Alignment.BottomCenter) }
      H.K1_2.b(s3, androidx.compose.foundation.layout.a_2.l(0.0f, 4.toFloat() / 1.5f, 1, q5),
        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, brakeStyle, p, 0, 0, 65532)
      // This closes the box node, so the value and note texts after it are added to the column
      // rather than the box.
      p.endNode()
      // The sign of the peak is dropped before formatting, so -0.37 and 0.37 produce the same
      // text. A null peak shows an em dash instead.
      val s4 = peak?.let { Formatters.formatWithUnit(Math.abs(it), 2, "g") } ?: "\u2014"
      val valueStyle = D0.L_2.a(TextStyles2.display(-0.02f, 44, 620), palette.text, 0L, null, null, null, 0L, null, 0, 0L, null, null,
        16777214)
      H.K1_2.b(s4, androidx.compose.foundation.layout.a_2.r(with(column) { modifier.align(alignment) }, 0.0f, LayoutMath.dp(1.5f, 8), 0.0f, 0.0f, 13),
        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, p, 0, 0, 65532)
      val s5 = MainViewModel.get("as.ivme.not")
      val noteStyle = D0.L_2.a(TextStyles2.note, palette.background, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
      // The note takes the full column width with top padding from LayoutMath.dp(1.5f, 8) and also
      // receives O0.i_2(3).
      H.K1_2.b(s5,
        androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.c_2.g(modifier, 1.0f), 0.0f,
          LayoutMath.dp(1.5f, 8), 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, O0.i_2(3), 0L, 0, false,
        0, 0, null, noteStyle, p, 0, 0, 65020)
    }
    return Unit
  }

  /**
   * Each branch casts scope to the receiver it expects (ColumnScope or FlowRowScope) and composer
   * to Composer, reads changed as a Number, and returns Unit.
   */
  override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
    // This value is compared by identity with rememberedValue() to tell whether a remembered slot
    // has not been filled yet.
    val empty = Composer.Empty
    when (kind) {
      0 -> {
        // Empty list: title, hint, examples and the two create buttons
        scope as androidx.compose.foundation.layout.ColumnScope
        val p = composer as Composer
        val changedFlags = (changed as Number).toInt()
        // The skip test masks changed with 0x11. For example, 16 & 17 = 16 allows skipping while
        // the composer is skipping, but 17 or 0 always recomposes.
        if ((changedFlags and 0x11) == 16 && p.skipping) {
          p.skipToGroupEnd()
        } else {
          // slot1 is the palette, and slot2 and slot3 are the no-argument callbacks for the two
          // buttons.
          val s1 = MainViewModel.get("oto5.bos.baslik")
          val titleStyle = TextStyles2.title
          val palette = slot1 as CarColorPalette
          H.K1_2.b(s1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            D0.L_2.a(titleStyle, palette.text, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), p, 0,
            0, 65534)
          val s2 = MainViewModel.get("oto5.bos.ac")
          val labelStyle = TextStyles2.label
          val weight = androidx.compose.ui.text.font.FontWeight.Normal
          H.K1_2.b(s2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            D0.L_2.a(labelStyle, palette.textSecondary, 0L, weight, null, null, 0L, null, 0, 0L, null, null, 16777210), p, 0, 0,
            65534)
          val spacing = LayoutMath.spacedBy(1.5f, 8)
          val modifier = androidx.compose.ui.Modifier
          // The child column stacks its children from the start edge with spacing from
          // LayoutMath.spacedBy(1.5f, 8).
          val columnPolicy = s.v_2.a(spacing, androidx.compose.ui.Alignment.Start, p, 0)
          val keyHash = p.compoundKeyHash
          val locals = p.currentCompositionLocalMap
          val materialized = W.a_2.d(p, modifier)
          val factory = u0.j_2.b
          p.startReusableNode()
          if (p.inserting) {
            p.createNode(factory)
          } else {
            p.useNode()
          }
          K.d_2.c0(p, u0.j_2.f, columnPolicy)
          K.d_2.c0(p, u0.j_2.e, locals)
          val setHash = u0.j_2.g
          if (p.inserting || p.rememberedValue() != keyHash) {
            HashCombiner.setCompoundKeyHash(keyHash, p, keyHash, setHash)
          }
          K.d_2.c0(p, u0.j_2.d, materialized)
          // This replace group wraps the loop so that the example texts form a single group inside
          // the column node.
          p.startReplaceGroup(1517413591)
          // Each example line is the bullet prefix joined to the localized text, which gives
          // exactly three lines in this order.
          for (key in listOf("oto5.bos.ornek1", "oto5.bos.ornek2", "oto5.bos.ornek3")) {
            H.K1_2.b(HashCombiner.concat("\u2022  ", MainViewModel.get(key)), null,
              0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              D0.L_2.a(TextStyles2.body, palette.text, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                16777214), p, 0, 0, 65534)
          }
          p.endReplaceGroup()
          // This ends the column of example lines before the button row starts as a sibling.
          p.endNode()
          val rowSpacing = LayoutMath.spacedBy(1.5f, 16)
          // The button row gets top padding from LayoutMath.dp(1.5f, 8) and a horizontal spacing
          // of LayoutMath.spacedBy(1.5f, 16).
          val q2 = androidx.compose.foundation.layout.a_2.r(modifier, 0.0f, LayoutMath.dp(1.5f, 8), 0.0f, 0.0f, 13)
          val rowPolicy = s.h0_2.b(rowSpacing, androidx.compose.ui.Alignment.Top, p, 0)
          val rowKeyHash = p.compoundKeyHash
          val rowLocals = p.currentCompositionLocalMap
          val rowMaterialized = W.a_2.d(p, q2)
          val rowFactory = u0.j_2.b
          p.startReusableNode()
          if (p.inserting) {
            p.createNode(rowFactory)
          } else {
            p.useNode()
          }
          K.d_2.c0(p, u0.j_2.f, rowPolicy)
          K.d_2.c0(p, u0.j_2.e, rowLocals)
          val rowSetHash = u0.j_2.g
          if (p.inserting || p.rememberedValue() != rowKeyHash) {
            HashCombiner.setCompoundKeyHash(rowKeyHash, p, rowKeyHash, rowSetHash)
          }
          K.d_2.c0(p, u0.j_2.d, rowMaterialized)
          val s3 = MainViewModel.get("oto5.bos.sablonlarla")
          val templatesIcon = AppIcons.sablon()
          // slot2 is attached to the templates button and slot3 to the start-from-scratch button.
          // Both are cast to () -> Unit, so any other type fails here.
          Controls.secondaryButton(0, 20, p, slot2 as () -> Unit, null, templatesIcon, s3, false)
          val s4 = MainViewModel.get("oto5.bos.sifirdan")
          val blankIcon = AppIcons.sifirdan()
          Controls.primaryButton(0, 52, p, slot3 as () -> Unit, null, blankIcon, s4, false, false)
          p.endNode()
        }
        return Unit
      }
      1 -> {
        // Dropdown menu entries
        scope as androidx.compose.foundation.layout.ColumnScope
        val p = composer as Composer
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && p.skipping) {
          p.skipToGroupEnd()
        } else {
          // Each pair holds the value in first, which goes to the select action, and the label in
          // second, which becomes the entry text.
          for (entry in slot1 as List<Pair<String, String>>) {
            val value = entry.first
            val label = entry.second
            val text = S.f_2.c(2146925873, TextLambda(label, 7), p)
            p.startReplaceGroup(-180701239)
            val onSelect = slot2 as (Any?) -> Unit
            // The cached entry action is keyed on the select callback and the entry value. The
            // same replace group key is reused on every pass through the loop.
            val changedAny = p.changed(onSelect) or p.changed(value)
            var action = p.rememberedValue()
            if (changedAny || action === empty) {
              // MenuSelectAction receives the callback, the entry value and the MutableState from
              // slot3.
              action = MenuSelectAction(onSelect, value, slot3 as MutableState<Any?>, 1)
              p.updateRememberedValue(action)
            }
            val onClick = action as () -> Unit
            p.endReplaceGroup()
            H.p_2.b(text, onClick, null, null, null, false, null, null, null, p, 6, 508)
          }
        }
        return Unit
      }
      2 -> {
        scope as androidx.compose.foundation.layout.ColumnScope
        val p = composer as Composer
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && p.skipping) {
          p.skipToGroupEnd()
        } else {
          val testRun = slot2 as TestRun
          // The button label switches to the running text while the test run reports isRunning().
          val s1 = MainViewModel.get(if (testRun.isRunning()) "v9.oto.prova.suruyor" else "v9.oto.prova")
          p.startReplaceGroup(879973922)
          val runChanged = p.changed(testRun)
          val editor = slot3 as AutomationEditor
          // The editor is compared with changedInstance, so a different editor instance rebuilds
          // the action even if the test run is unchanged.
          val changedAny = runChanged or p.changedInstance(editor)
          var action = p.rememberedValue()
          if (changedAny || action === empty) {
            action = PairAction(testRun, editor, 3)
            p.updateRememberedValue(action)
          }
          val onClick = action as () -> Unit
          p.endReplaceGroup()
          // The button is enabled only when the editor is valid and no test is running. For
          // example, a valid editor during a run gives true && false, so the button is disabled.
          Controls.primaryButton(0, 44, p, onClick, null, null, s1, editor.isValid() && !testRun.isRunning(), false)
          // The status line is added only when statusText() is non-empty. An empty status adds no
          // text and no padding.
          if (testRun.statusText().length > 0) {
            val s2 = testRun.statusText()
            val noteStyle = D0.L_2.a(TextStyles2.note, (slot1 as CarColorPalette).textSecondary, 0L, null, null, null, 0L, null, 0, 0L,
              null, null, 16777214)
            H.K1_2.b(s2,
              androidx.compose.foundation.layout.a_2.r(androidx.compose.ui.Modifier, 0.0f, LayoutMath.dp(1.5f, 4), 0.0f,
                0.0f, 13), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle,
              p, 0, 0, 65532)
          }
        }
        return Unit
      }
      3 -> {
        scope as androidx.compose.foundation.layout.FlowRowScope
        val p = composer as Composer
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && p.skipping) {
          p.skipToGroupEnd()
        } else {
          for (option in slot1 as List<SlotOption>) {
            val label = option.label
            val editor = slot2 as AutomationEditor
            val selected = editor.selectedOption
            // A chip counts as selected when the editor's selected option has the same start and
            // end as this option, even if it is a different object. A null selection marks no
            // chip.
            val isSelected = selected != null && selected.start == option.start && selected.end == option.end
            p.startReplaceGroup(1115496381)
            val onPick = slot3 as (Any?) -> Unit
            // The action is rebuilt when the pick callback, the editor instance or this option
            // changes.
            val changedAny = p.changed(onPick) or p.changedInstance(editor) or p.changed(option)
            var action = p.rememberedValue()
            if (changedAny || action === empty) {
              // SelectionAction receives the pick callback, the editor and this option.
              action = SelectionAction(onPick, editor, option, 1)
              p.updateRememberedValue(action)
            }
            val onClick = action as () -> Unit
            p.endReplaceGroup()
            Controls.optionChip(0, 56, p, onClick, null, null, label, isSelected, false)
          }
        }
        return Unit
      }
      4 -> {
        scope as androidx.compose.foundation.layout.FlowRowScope
        val p = composer as Composer
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && p.skipping) {
          p.skipToGroupEnd()
        } else {
          for (category in slot1 as List<ActionCategory>) {
            val s1 = MainViewModel.get(category.titleKey)
            val state: State<Any?> = slot2 as MutableState<Any?>
            // Selection compares by identity (===), so only the exact category object held in the
            // state counts as selected.
            val isSelected = state.value as ActionCategory === category
            p.startReplaceGroup(-557375547)
            val categoryChanged = p.changed(category)
            var action = p.rememberedValue()
            // The cached action is keyed on the category alone. The states from slot2 and slot3
            // are captured when it is first built.
            if (categoryChanged || action === empty) {
              action = TripleAction(category, state, slot3 as MutableState<Any?>, 24)
              p.updateRememberedValue(action)
            }
            val onClick = action as () -> Unit
            p.endReplaceGroup()
            Controls.optionChip(0, 40, p, onClick, null, Controls.iconOf(category), s1, isSelected, false)
          }
        }
        return Unit
      }
      5 -> {
        // Media chips followed by the volume chip
        scope as androidx.compose.foundation.layout.FlowRowScope
        val p = composer as Composer
        val changedFlags = (changed as Number).toInt()
        // This is the inverse of the usual skip test, so the chips are drawn unless the masked
        // bits equal 16 while the composer is skipping. Otherwise control falls through to
        // skipToGroupEnd.
        if ((changedFlags and 0x11) != 16 || !p.skipping) {
          p.startReplaceGroup(-185847360)
          // The outer replace group wraps all the media chips. Each chip's action gets its own
          // nested group inside it.
          for (mediaKind in AutomationOptions.mediaKinds) {
            val onPick = slot2 as (Any?) -> Unit
            val s2 = MainViewModel.get(HashCombiner.concat("v9.oto.medya.", mediaKind))
            // A media chip is selected when slot3 equals its kind string. A null slot3 selects
            // none of the media chips.
            val isSelected = (slot3 as String?) == mediaKind
            p.startReplaceGroup(-614025631)
            val changedAny = p.changed(onPick) or p.changed(mediaKind)
            var action = p.rememberedValue()
            if (changedAny || action === empty) {
              // The cached KeyAction holds the constant 5, the media kind and the pick callback,
              // and it is rebuilt when either the callback or the kind changes.
              action = KeyAction(5, mediaKind, onPick)
              p.updateRememberedValue(action)
            }
            val onClick = action as () -> Unit
            p.endReplaceGroup()
            Controls.optionChip(0, 56, p, onClick, null, null, s2, isSelected, false)
          }
          val onPick = slot2 as (Any?) -> Unit
          p.endReplaceGroup()
          val s1 = MainViewModel.get("v9.oto.medya.ses")
          // The volume chip is shown as selected whenever slot1 holds any number, including 0, and
          // unselected only when it is null.
          val volume = slot1 as Int?
          val hasVolume = volume != null
          p.startReplaceGroup(-185843101)
          val changedAny = p.changed(volume) or p.changed(onPick)
          var action = p.rememberedValue()
          if (changedAny || action === empty) {
            // VolumeToggleAction receives the current volume, which may be null, and the pick
            // callback. It is rebuilt whenever either one changes.
            action = VolumeToggleAction(volume, onPick)
            p.updateRememberedValue(action)
          }
          val onClick = action as () -> Unit
          p.endReplaceGroup()
          Controls.optionChip(0, 56, p, onClick, null, null, s1, hasVolume, false)
          return Unit
        }
        p.skipToGroupEnd()
        return Unit
      }
      6 -> {
        scope as androidx.compose.foundation.layout.FlowRowScope
        val p = composer as Composer
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && p.skipping) {
          p.skipToGroupEnd()
        } else {
          for (status in AutomationOptions.statusKinds) {
            val s2 = MainViewModel.get(HashCombiner.concat("v9.oto.durum.", status))
            // slot1 is cast to a non-null String, so a null value there fails at this cast.
            val current = slot1 as String
            // Nothing is selected while slot1 is empty. For example, slot1 "" with slot2 equal to
            // this status still gives false.
            val isSelected = current.length > 0 && (slot2 as String?) == status
            p.startReplaceGroup(2120082538)
            val onPick = slot3 as (Any?) -> Unit
            val changedAny = p.changed(onPick) or p.changed(current) or p.changed(status)
            var action = p.rememberedValue()
            if (changedAny || action === empty) {
              // TripleAction is built from the pick callback, the current text and this status,
              // and the action is rebuilt when any of the three changes.
              action = TripleAction(onPick, current, status, 25)
              p.updateRememberedValue(action)
            }
            val onClick = action as () -> Unit
            p.endReplaceGroup()
            // The final argument repeats the non-empty test on slot1, so every status chip
            // receives the same flag.
            Controls.optionChip(0, 24, p, onClick, null, null, s2, isSelected, current.length > 0)
          }
        }
        return Unit
      }
      7 -> {
        scope as androidx.compose.foundation.layout.ColumnScope
        val p = composer as Composer
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && p.skipping) {
          p.skipToGroupEnd()
        } else {
          val s1 = MainViewModel.get("ts.goster")
          val s2 = MainViewModel.get("ts.gosterAlt")
          val keys = SettingRows.keys
          val state: State<Any?> = slot3 as MutableState<Any?>
          // The switch value is taken from the enabled field of the UpdateState held in slot3.
          val enabled = (state.value as UpdateState).enabled
          p.startReplaceGroup(546570849)
          val onToggle = slot1 as (Any?) -> Unit
          val toggleChanged = p.changed(onToggle)
          val context = slot2 as Context
          val changedAny = toggleChanged or p.changedInstance(context)
          var action = p.rememberedValue()
          if (changedAny || action === empty) {
            // The change handler gets the toggle callback, the Context from slot2 and the state.
            // It is keyed on the callback and the context instance.
            action = MultiLambda(onToggle, context, state, 27)
            p.updateRememberedValue(action)
          }
          val onChange = action as (Any?) -> Unit
          p.endReplaceGroup()
          SettingRows.toggleRow(s1, s2, enabled, onChange, p, 0)
        }
        return Unit
      }
      // Kind 8 is delegated to renderSummary, which applies its own skip rule.
      8 -> return renderSummary(scope, composer, changed)
      else -> {
        // Pedals card: gas bar with percentage and brake state
        scope as androidx.compose.foundation.layout.ColumnScope
        val p = composer as Composer
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x11) == 16 && p.skipping) {
          p.skipToGroupEnd()
        } else {
          val s1 = MainViewModel.get("as.pedallar")
          val bodyStyle = TextStyles2.body
          val palette = slot1 as CarColorPalette
          H.K1_2.b(s1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            D0.L_2.a(bodyStyle, palette.background, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), p, 0,
            0, 65534)
          val modifier = androidx.compose.ui.Modifier
          // The gas row fills the width and has top padding from LayoutMath.dp(1.5f, 12).
          val q1 = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.c_2.g(modifier,
            1.0f), 0.0f, LayoutMath.dp(1.5f, 12), 0.0f, 0.0f, 13)
          val centerVertically = androidx.compose.ui.Alignment.CenterVertically
          // Row children are centred vertically and spaced by 14 / 1.5 ≈ 9.33.
          val rowPolicy = s.h0_2.b(s.k_2.g(14.toFloat() / 1.5f), centerVertically, p, 48)
          val keyHash = p.compoundKeyHash
          val locals = p.currentCompositionLocalMap
          val materialized = W.a_2.d(p, q1)
          val factory = u0.j_2.b
          p.startReusableNode()
          if (p.inserting) {
            p.createNode(factory)
          } else {
            p.useNode()
          }
          val setMeasurePolicy = u0.j_2.f
          K.d_2.c0(p, setMeasurePolicy, rowPolicy)
          val setLocals = u0.j_2.e
          K.d_2.c0(p, setLocals, locals)
          val setHash = u0.j_2.g
          if (p.inserting || p.rememberedValue() != keyHash) {
            HashCombiner.setCompoundKeyHash(keyHash, p, keyHash, setHash)
          }
          val setModifier = u0.j_2.d
          K.d_2.c0(p, setModifier, materialized)
          // The row scope is needed for weight(), which lets the bar take the width left over
          // after the fixed-width label and value.
          val row = s.l0_2.a
          val s2 = MainViewModel.get("sr.gaz")
          val headingStyle = TextStyles2.heading
          val gasFontSize = Units.sp(20)
          val gasStyle = D0.L_2.a(headingStyle, palette.text, gasFontSize, null, null, null, 0L, null, 0, 0L, null, null, 16777212)
          // The gas label has a fixed width from Sizing.width(110, 1.5f, ...), so the bar starts
          // at the same place in both rows.
          H.K1_2.b(s2, Sizing.width(110, 1.5f, modifier), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            1, 0, null, gasStyle, p, 0, 3072, 57340)
          val q4 = LayoutMath.paddingModifier(1.5f, 9, LayoutMath.heightModifier(1.5f, 18, with(row) { modifier.weight(1.0f, true) }))
          val shape = d0.P_2.a
          // The track is painted in surface3 with the shape d0.P_2.a, and the fill drawn on top
          // uses the same shape.
          val q5 = androidx.compose.foundation.a_2.b(q4, palette.surface3, shape)
          val boxPolicy = s.p_2.e(androidx.compose.ui.Alignment.TopStart, false)
          val boxKeyHash = p.compoundKeyHash
          val boxLocals = p.currentCompositionLocalMap
          val boxMaterialized = W.a_2.d(p, q5)
          // The bar box is a nested node inside the row. It reuses the row's factory and setter
          // values and is closed by the first endNode after the fill.
          p.startReusableNode()
          if (p.inserting) {
            p.createNode(factory)
          } else {
            p.useNode()
          }
          K.d_2.c0(p, setMeasurePolicy, boxPolicy)
          K.d_2.c0(p, setLocals, boxLocals)
          if (p.inserting || p.rememberedValue() != boxKeyHash) {
            HashCombiner.setCompoundKeyHash(boxKeyHash, p, boxKeyHash, setHash)
          }
          K.d_2.c0(p, setModifier, boxMaterialized)
          p.startReplaceGroup(1216391007)
          // With a null gas value the replace group stays empty, so only the track is drawn.
          val gas = slot2 as Double?
          if (gas != null) {
            // Fill width is the gas percentage, clamped to the bar
            s.p_2.a(androidx.compose.foundation.a_2.b(LayoutMath.heightModifier(1.5f, 18,
              androidx.compose.foundation.layout.c_2.g(modifier, (gas / 100).coerceIn(0.0, 1.0).toFloat())),
              palette.fillColor, shape), p, 0)
          }
          p.endReplaceGroup()
          p.endNode()
          // formatPercent receives gas even when it is null, and the percentage text is placed
          // after the bar in the same row.
          val s3 = Formatters.formatPercent(0, gas)
          val valueStyle = D0.L_2.a(TextStyles2.display(-0.02f, 22, 620), palette.text, 0L, null, null, null, 0L, null, 0, 0L,
            null, null, 16777214)
          H.K1_2.b(s3, Sizing.width(70, 1.5f, modifier), 0L, 0L, null, null, null, 0L, null, O0.i_2(6), 0L, 0,
            false, 1, 0, null, valueStyle, p, 0, 3072, 56828)
          // This closes the gas row. The brake row below repeats the same padding and spacing.
          p.endNode()
          val q7 = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.c_2.g(modifier,
            1.0f), 0.0f, LayoutMath.dp(1.5f, 12), 0.0f, 0.0f, 13)
          val brakeRowPolicy = s.h0_2.b(s.k_2.g(14.toFloat() / 1.5f), centerVertically, p, 48)
          val brakeKeyHash = p.compoundKeyHash
          val brakeLocals = p.currentCompositionLocalMap
          val brakeMaterialized = W.a_2.d(p, q7)
          p.startReusableNode()
          if (p.inserting) {
            p.createNode(factory)
          } else {
            p.useNode()
          }
          K.d_2.c0(p, setMeasurePolicy, brakeRowPolicy)
          K.d_2.c0(p, setLocals, brakeLocals)
          if (p.inserting || p.rememberedValue() != brakeKeyHash) {
            HashCombiner.setCompoundKeyHash(brakeKeyHash, p, brakeKeyHash, setHash)
          }
          K.d_2.c0(p, setModifier, brakeMaterialized)
          val s4 = MainViewModel.get("sr.fren")
          val brakeFontSize = Units.sp(20)
          val brakeStyle = D0.L_2.a(headingStyle, palette.text, brakeFontSize, null, null, null, 0L, null, 0, 0L, null, null, 16777212)
          // The brake label uses the same 110 width and heading style as the gas label, so the two
          // columns line up.
          H.K1_2.b(s4, Sizing.width(110, 1.5f, modifier), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            1, 0, null, brakeStyle, p, 0, 3072, 57340)
          // The badge text follows the three states: true uses "sr.basili", false uses
          // "as.fren.birakilmis", and null shows an em dash.
          val pressed = slot3 as Boolean?
          val s5 = when (pressed) {
            true -> MainViewModel.get("sr.basili")
            false -> MainViewModel.get("as.fren.birakilmis")
            null -> "\u2014"
          }
          val badgeHeight = LayoutMath.dp(1.5f, 40)
          // The danger colour is used only when pressed is exactly true. Both false and null use
          // the normal text colour.
          val color = if (pressed == true) palette.danger else palette.text
          // The badge height comes from LayoutMath.dp(1.5f, 40), and the colour is passed through
          // d0.u_2.
          Widgets.statusBadge(s5, null, null, null, d0.u_2(color), badgeHeight, null, p, 0, 78)
          // This closes the brake row, which ends the pedals card's content.
          p.endNode()
        }
        return Unit
      }
    }
  }
}
