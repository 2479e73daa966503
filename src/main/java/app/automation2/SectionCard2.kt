/*
 * Renders one section of a panel according to kind. Kind 0 shows the section's conditions in a
 * ConditionRow and adds an empty-state text when they have no items. Any other kind shows a
 * ShortcutEditor for the section's name. Both branches remember their change handler in a replace
 * group and rebuild it when onClick changes or when section is a different instance.
 */
package app.automation2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.actions.ConditionChangeAction
import app.actions.SectionActions
import app.editor.ShortcutEditor
import app.localization.Translations
import app.widgets.ConditionRow

class SectionCard2(
  val kind: Int,
  val onClick: (Int) -> Unit,
  val section: PanelSectionData,
) : Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
    // Skip when nothing changed since the last composition
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    when (kind) {
      0 -> {
        composer.startReplaceGroup(-1019894022)
        // changedInstance compares section by identity. A new but equal section object still
        // rebuilds the handler.
        val invalid = composer.changedInstance(section) or composer.changed(onClick)
        var onChange = composer.rememberedValue()
        if (invalid || onChange === Composer.Empty) {
          onChange = ConditionChangeAction(section, onClick)
          composer.updateRememberedValue(onChange)
        }
        composer.endReplaceGroup()
        val conditions = section.conditions
        ConditionRow(conditions, emptyList<Any?>(), conditions, false, onChange as (Any?) -> Unit, composer, 48, 8)
        // The ConditionRow is still drawn when there are no items, and the empty text is added
        // below it.
        if (section.conditions.items.isEmpty()) {
          EmptyText(Translations.text("oto5.kosul.yok"), null, composer, 0)
        }
      }
      else -> {
        composer.startReplaceGroup(-1019886509)
        val invalid = composer.changed(onClick) or composer.changedInstance(section)
        var onChange = composer.rememberedValue()
        if (invalid || onChange === Composer.Empty) {
          onChange = SectionActions(3, onClick, section)
          composer.updateRememberedValue(onChange)
        }
        composer.endReplaceGroup()
        ShortcutEditor(section.name, onChange as (Any?) -> Unit, true, composer, 384, 0)
      }
    }
  }
}
