/*
 * No-argument handler that builds an updated LayoutConfig from the captured config and index, then
 * passes it to the callback. Variant 0 copies the config with its first copied field set to the
 * index. It keeps oem2Code unless oem2Code already equals the index, in which case the copy gets
 * null. Every other variant hands the update to SourceUtils.withPriority.
 */
package app.torvetro.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.recording.LayoutConfig;
import app.recording.SourceUtils;
import kotlin.Unit;

public final /* synthetic */ class ItemSelectAction implements Function0<Object> {
    public final /* synthetic */ int variant;
    public final /* synthetic */ LayoutConfig item;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ int index;

    public /* synthetic */ ItemSelectAction(Function1 function1, LayoutConfig layoutConfig, int index, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.item = layoutConfig;
        this.index = index;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Function1 function1 = this.callback;
                LayoutConfig layoutConfig = this.item;
                int selected = this.index;
                SourceUtils sourceUtils = SourceUtils.INSTANCE;
                Integer num = layoutConfig.oem2Code;
                int same = 0;
                // Example: oem2Code 2 with index 2 gives null in the copy, oem2Code 3 with index 2
                // keeps 3, and a null oem2Code stays null.
                if (num != null && num.intValue() == selected) {
                    same = 1;
                }
                function1.invoke(LayoutConfig.copy$default(layoutConfig, selected, same == 0 ? num : null, false, 4));
                return unit;
            default:
                Function1 function12 = this.callback;
                LayoutConfig layoutConfig2 = this.item;
                int selected2 = this.index;
                SourceUtils sourceUtils2 = SourceUtils.INSTANCE;
                function12.invoke(SourceUtils.withPriority(layoutConfig2, selected2));
                return unit;
        }
    }
}
