/*
 * Handles the Uri returned by a file picker, dispatching on lambdaId. For a chosen file, id 0
 * starts UriLoadCoroutine in the captured scope. When the picker returns null, id 0 instead sets
 * the first state to false and reports the step. Ids 1 and 2 treat the first state as a file name
 * and start SaveFileTask or SaveFileTask2 only when both the Uri and that name are non-null;
 * otherwise nothing happens.
 */
package app.ui2;

import app.byd.ui.SaveFileTask;
import app.byd.ui.SaveFileTask2;
import androidx.compose.runtime.MutableState;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import app.recording.ErrorReporter;
import app.recording.ModifierExtensions;
import kotlin.Unit;

import android.content.Context;
import android.net.Uri;

public final class FilePickResultLambda implements Function1<Object, Object> {
    public final MutableState $actionName;
    public final Context $label;
    public final CoroutineScope $scope;
    public final int lambdaId;
    public final MutableState $viewModel;

    public FilePickResultLambda(CoroutineScope appFlowStore, MutableState mutableState, Context context, MutableState mutableState2, int i) {
        this.lambdaId = i;
        this.$scope = appFlowStore;
        this.$actionName = mutableState;
        this.$label = context;
        this.$viewModel = mutableState2;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                Uri uri = (Uri) obj;
                MutableState mutableState = this.$actionName;
                // A null Uri is the only case that clears the boolean state and logs. With a Uri,
                // the coroutine receives both states and the state is not touched here.
                if (uri != null) {
                    CoroutineLauncher.launch$default(this.$scope, null, null, new UriLoadCoroutine(this.$label, uri, this.$viewModel, mutableState, null), 3);
                } else {
                    ModifierExtensions.setBooleanState(mutableState, false);
                    ErrorReporter.reportStep("dosya", "vazgecti", true, null);
                }
                return Unit.INSTANCE;
            case 1:
                Uri uri2 = (Uri) obj;
                String str = (String) this.$actionName.getValue();
                // The name is read once, at pick time. A null Uri or a null name skips the save
                // silently.
                if (uri2 != null && str != null) {
                    CoroutineLauncher.launch$default(this.$scope, null, null, new SaveFileTask(this.$label, uri2, str, this.$viewModel, null), 3);
                }
                return Unit.INSTANCE;
            default:
                Uri uri3 = (Uri) obj;
                String str2 = (String) this.$actionName.getValue();
                // Same rule as id 1, but it launches SaveFileTask2 instead.
                if (uri3 != null && str2 != null) {
                    CoroutineLauncher.launch$default(this.$scope, null, null, new SaveFileTask2(this.$label, uri3, str2, this.$viewModel, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
