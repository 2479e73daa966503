/*
 * A no-argument callback that removes one repository entry, keyed by the captured type's code and
 * the topic, and then clears a captured Compose state to null.
 */
package app.torvetro.ui;

import app.automation.AppRepository;
import app.automation.ProcessStatus;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CacheClearTask implements Function0<Object> {
  public final int $variant;
  public final ProcessStatus $type;
  public final String $topic;
  public final MutableState $status;

  public CacheClearTask(ProcessStatus type, String topic, MutableState status, int variant) {
    this.$variant = variant;
    this.$type = type;
    this.$topic = topic;
    this.$status = status;
  }

  @Override
  public final Object invoke() {
    // Both branches run the same steps, so every variant gives the same result. The entry is
    // always removed before the state is cleared.
    switch (this.$variant) {
      case 0:
        AppRepository.INSTANCE.removeEntry(this.$type.code, this.$topic);
        this.$status.setValue(null);
        return Unit.INSTANCE;
      default:
        AppRepository.INSTANCE.removeEntry(this.$type.code, this.$topic);
        this.$status.setValue(null);
        return Unit.INSTANCE;
    }
  }
}
