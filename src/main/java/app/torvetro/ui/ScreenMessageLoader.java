/*
 * Callback that resolves the message shown for an automation rule and then clears a loading state.
 * It first asks AppRepository for the rule's stored value under a fixed key. Only when no value
 * exists does it try to start the rule. If starting is refused it shows a localized message; if
 * starting succeeds it keeps the current warning.
 */
package app.torvetro.ui;

import android.content.Context;

import app.automation.AppRepository;
import app.automation.AutomationRule;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.input.MediaUtilsKt;
import kotlin.Unit;

public final class ScreenMessageLoader implements Function0<Object> {
  public final int $variant;
  public final AutomationRule $rule;
  public final Context $context;
  public final MutableState $warning;
  public final MutableState $loading;

  public ScreenMessageLoader(AutomationRule rule, Context context, MutableState warning, MutableState loading, int variant) {
    this.$variant = variant;
    this.$rule = rule;
    this.$context = context;
    this.$warning = warning;
    this.$loading = loading;
  }

  @Override
  public final Object invoke() {
    // Both branches run the same steps, so the variant does not change the behavior.
    switch (this.$variant) {
      case 0: {
        AppRepository repository = AppRepository.INSTANCE;
        AutomationRule rule = this.$rule;
        String it = repository.findValue(rule, "ekran");
        if (it == null) {
          if (!AppRepository.tryStart(repository, this.$context, rule, null, null, null, null, 60)) {
            it = MediaUtilsKt.localize("v9.oto.mesgul");
          } else {
            it = (String) this.$warning.getValue();
          }
        }
        // A stored value overrides the warning without tryStart being called. On every path
        // loading is set to null afterwards.
        this.$warning.setValue(it);
        this.$loading.setValue(null);
        return Unit.INSTANCE;
      }
      default: {
        AppRepository repository2 = AppRepository.INSTANCE;
        AutomationRule rule2 = this.$rule;
        String it2 = repository2.findValue(rule2, "ekran");
        if (it2 == null) {
          if (!AppRepository.tryStart(repository2, this.$context, rule2, null, null, null, null, 60)) {
            it2 = MediaUtilsKt.localize("v9.oto.mesgul");
          } else {
            it2 = (String) this.$warning.getValue();
          }
        }
        this.$warning.setValue(it2);
        this.$loading.setValue(null);
        return Unit.INSTANCE;
      }
    }
  }
}
