package app.panel;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.recording.RecordedPart;
import kotlin.Unit;
import app.torvetro.ui2.CarControlScreensKt;

/**
 * Click action that toggles the file's name through toggleSelection with the four captured states.
 * Both tag branches run the same call, so tag does not change behaviour.
 */
public final class ActionCallback implements Function0<Object> {
   public final int tag;
   public final RecordedPart file;
   public final MutableState queryState;
   public final MutableState resultState;
   public final MutableState errorState;
   public final MutableState loadingState;

   public ActionCallback(RecordedPart file, MutableState queryState, MutableState resultState, MutableState errorState, MutableState loadingState, int tag) {
      this.tag = tag;
      this.file = file;
      this.queryState = queryState;
      this.resultState = resultState;
      this.errorState = errorState;
      this.loadingState = loadingState;
   }

   @Override
   public final Object invoke() {
      switch (this.tag) {
         case 0: {
            // The name is read from the file when clicked, not at construction.
            String name = this.file.name;
            MutableState errorState = this.errorState;
            MutableState loadingState = this.loadingState;
            CarControlScreensKt.toggleSelection(this.queryState, this.resultState, errorState, loadingState, name);
            return Unit.INSTANCE;
         }
         default: {
            String name = this.file.name;
            MutableState errorState = this.errorState;
            MutableState loadingState = this.loadingState;
            CarControlScreensKt.toggleSelection(this.queryState, this.resultState, errorState, loadingState, name);
            return Unit.INSTANCE;
         }
      }
   }
}
