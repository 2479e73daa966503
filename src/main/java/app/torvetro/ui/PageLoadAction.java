/*
 * Click handler for a page slot that handles the stored SignalResponse in one of three ways. If it
 * is not ready, a localized message goes to onMessage. If it is the NONE instance, the page index
 * is stored in selectedIndex. Otherwise the response is wrapped in a Partition,
 * SegmentHelper.replaceSegment puts it at pageIndex in pageData, onLoaded receives the result, and
 * loadingState is cleared.
 */
package app.torvetro.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.text.Regex;
import kotlin.Unit;
import app.input.MediaUtilsKt;

public final class PageLoadAction implements Function0<Object> {
    public final SignalResponse state;
    public final Function1 onMessage;
    public final int pageIndex;
    public final Function1 onLoaded;
    public final PartitionLayoutState pageData;
    public final MutableState selectedIndex;
    public final MutableState loadingState;

    public PageLoadAction(SignalResponse signalResponse, Function1 function1, int i, Function1 function12, PartitionLayoutState partitionLayoutState, MutableState mutableState, MutableState mutableState2) {
        this.state = signalResponse;
        this.onMessage = function1;
        this.pageIndex = i;
        this.onLoaded = function12;
        this.pageData = partitionLayoutState;
        this.selectedIndex = mutableState;
        this.loadingState = mutableState2;
    }

    @Override
    public final Object invoke() {
        SignalResponse other = this.state;
        // ready is tested first, so a NONE whose ready flag is false gets the message, not the
        // selection.
        if (!other.ready) {
            this.onMessage.invoke(MediaUtilsKt.localize("bol.yakinda"));
        } else if (other == SignalResponse.NONE) {
            this.selectedIndex.setValue(Integer.valueOf(this.pageIndex));
        } else {
            Partition partition = new Partition(other);
            Regex regex = SegmentHelper.PACKAGE_PATTERN;
            this.onLoaded.invoke(SegmentHelper.replaceSegment(this.pageData, this.pageIndex, partition));
            // loadingState is cleared only after onLoaded has received the new layout.
            this.loadingState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
