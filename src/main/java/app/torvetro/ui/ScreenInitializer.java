/*
 * Reset callbacks for an automation editing screen, all writing into four captured Compose states.
 * Variant 0 sets a fixed selection and an empty warning, then calls ScreenCatalog.reset. Variant 1
 * empties the selection and updates the other states with a LibraryTypeHolder for
 * ActionKind.KOSUL. Variant 2 and the default branch each build a blank AutomationRule, wrap it
 * with its model node in a new draft and hand the draft on.
 */
package app.torvetro.ui;

import app.automation.AutomationRule;
import app.automation2.ActionKind;
import app.automation2.OtomasyonTaslagi;
import androidx.compose.runtime.MutableState;
import app.drafts.DraftSelection;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.torvetro.ui2.ComponentUtils;

import java.util.List;

public final class ScreenInitializer implements Function0<Object> {
  public final int $variant;
  /**
   * Holds a String in variant 0 and a List in variant 1, so each instance must be given the state
   * its variant expects.
   */
  public final MutableState $selected;
  public final MutableState $warning;
  public final MutableState $loading;
  public final MutableState $error;

  public ScreenInitializer(MutableState selected, MutableState warning, MutableState loading, MutableState error, int variant) {
    this.$variant = variant;
    this.$selected = selected;
    this.$warning = warning;
    this.$loading = loading;
    this.$error = error;
  }

  @Override
  public final Object invoke() {
    switch (this.$variant) {
      case 0: {
        // ensures ScreenCatalog is initialized
        List entries = ScreenCatalog.ENTRIES;
        this.$selected.setValue("byd");
        this.$warning.setValue("");
        ScreenCatalog.reset(this.$loading, this.$error, null);
        return Unit.INSTANCE;
      }
      case 1:
        this.$selected.setValue(kotlin.collections.EmptyList.INSTANCE);
        ComposeScreens.updateStates(this.$warning, this.$loading, this.$error, new LibraryTypeHolder(ActionKind.KOSUL));
        return Unit.INSTANCE;
      case 2: {
        // A new rule is built on every call, so repeated resets never share one draft object.
        AutomationRule rule = new AutomationRule(null, null, false, kotlin.collections.EmptySet.INSTANCE, 0, null, null, null, null, null, 131063);
        // Unlike the default branch, this one copies the draft with the fifth argument set to true
        // before handing it to ComposeScreens.selectDraft.
        ComposeScreens.selectDraft(this.$selected, this.$warning, this.$loading, this.$error, OtomasyonTaslagi.copy(new OtomasyonTaslagi(rule, ComponentUtils.toModelNode(rule), null, null, false, false, 124), null, null, null, null, true, null, 95));
        return Unit.INSTANCE;
      }
      default: {
        AutomationRule rule2 = new AutomationRule(null, null, false, kotlin.collections.EmptySet.INSTANCE, 0, null, null, null, null, null, 131063);
        DraftSelection.select(this.$selected, this.$warning, this.$loading, this.$error, new OtomasyonTaslagi(rule2, ComponentUtils.toModelNode(rule2), null, null, false, false, 124));
        return Unit.INSTANCE;
      }
    }
  }
}
