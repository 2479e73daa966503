/*
 * Compose content for one list entry's menu, with three rows: move up, move down and remove. The
 * arrow icons are built on first use and kept in the static fields MediaUtilsKt.ioScope and
 * TelemetriKt.cacheB, so later compositions reuse them. Each row's click action is a
 * ValueStepAction with step 0, 1 or 2. Each action is remembered in its own replace group and
 * rebuilt when context, selectedItem or listener change. AracHelpers.drawToggleRow draws each row
 * with its icon, localized label and enabled flag.
 */
package app.ui2;

import android.content.Context;

import app.climate.util.TelemetriKt;
import app.input.MediaUtilsKt;
import app.lazy.AppUtils;
import app.recording.AracHelpers;
import dashboard.DashboardListener;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ReorderControls implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Position of the entry in items; decides which arrow rows are enabled.
     */
    public final int index;
    public final Context context;
    public final MutableState selectedItem;
    public final DashboardListener listener;
    public final List items;
    /**
     * Handed to each ValueStepAction but not used as a remember key. A remembered action therefore
     * keeps the dialogState instance it was built with until context, selectedItem or listener
     * changes.
     */
    public final MutableState dialogState;

    public ReorderControls(int index, Context context, MutableState selectedItem, DashboardListener listener, List items, MutableState dialogState) {
        this.index = index;
        this.context = context;
        this.selectedItem = selectedItem;
        this.listener = listener;
        this.items = items;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skips drawing when no inputs changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.vector.ImageVector upIcon = MediaUtilsKt.ioScope;
            if (upIcon == null) {
                // Builds the up-arrow icon once and caches it
                androidx.compose.ui.graphics.vector.ImageVector.Builder builder = i0.e_2.invoke("Outlined.KeyboardArrowUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = i0.G_2.a;
                androidx.compose.ui.graphics.SolidColor solidColor = d0.X_2.invoke(d0.u_2.b);
                ArrayList nodes = new ArrayList<>(32);
                // Traced in the 24 by 24 viewport: (7.41,15.41) to (12,10.83), then relative
                // (4.59,4.58) to (16.59,15.41), then (18,14). Relative (-6,-6) reaches the apex
                // (12,8), relative (-6,6) reaches (6,14), and relative (1.41,1.41) returns to the
                // start, giving an upward chevron.
                nodes.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(7.41F, 15.41F));
                nodes.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(12.0F, 10.83F));
                nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(4.59F, 4.58F));
                nodes.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(18.0F, 14.0F));
                nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-6.0F, -6.0F));
                nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-6.0F, 6.0F));
                nodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(1.41F, 1.41F));
                nodes.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
                i0.e_2.b(builder, nodes, 0, "", solidColor, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
                upIcon = builder.c();
                MediaUtilsKt.ioScope = upIcon;
            }
            String upLabel = MediaUtilsKt.localize("pp.yukari");
            // The first entry, index 0, gets a disabled up row.
            boolean upEnabled = this.index > 0;
            composer.startReplaceGroup(-1561367819);
            // The non-short-circuit | makes all three change checks run on every composition,
            // which keeps the composer's recorded slots in step. The context is compared by
            // instance with changedInstance.
            boolean invalid = composer.changedInstance(this.context) | composer.changed(this.selectedItem) | composer.changed(this.listener);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A fresh action is made when a key changed or nothing has been remembered yet, which
            // the Composer empty sentinel marks. The new action is then stored for later
            // compositions.
            if (invalid || remembered == empty) {
                remembered = new ValueStepAction(this.context, this.listener, this.selectedItem, this.dialogState, 0);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            AracHelpers.drawToggleRow(upIcon, upLabel, upEnabled, (kotlin.jvm.functions.Function0) remembered, composer, 0);
            androidx.compose.ui.graphics.vector.ImageVector downIcon = TelemetriKt.cacheB;
            if (downIcon == null) {
                // Builds the down-arrow icon once and caches it
                androidx.compose.ui.graphics.vector.ImageVector.Builder builder2 = i0.e_2.invoke("Outlined.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType2 = i0.G_2.a;
                androidx.compose.ui.graphics.SolidColor solidColor2 = d0.X_2.invoke(d0.u_2.b);
                ArrayList nodes2 = new ArrayList<>(32);
                // Mirror of the up path about y = 12: (7.41,8.59), (12,13.17), (16.59,8.59),
                // (18,10), apex (12,16), (6,10) and back to the start, giving a downward chevron.
                nodes2.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(7.41F, 8.59F));
                nodes2.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(12.0F, 13.17F));
                nodes2.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(4.59F, -4.58F));
                nodes2.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(18.0F, 10.0F));
                nodes2.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-6.0F, 6.0F));
                nodes2.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-6.0F, -6.0F));
                nodes2.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(1.41F, -1.41F));
                nodes2.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
                i0.e_2.b(builder2, nodes2, 0, "", solidColor2, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
                downIcon = builder2.c();
                TelemetriKt.cacheB = downIcon;
            }
            String downLabel = MediaUtilsKt.localize("pp.asagi");
            // The down row is enabled only while index is below the value B3.q.T returns for
            // items.
            boolean downEnabled = this.index < B3.q.T(this.items);
            composer.startReplaceGroup(-1561362156);
            boolean invalid2 = composer.changedInstance(this.context) | composer.changed(this.selectedItem) | composer.changed(this.listener);
            Object remembered2 = composer.rememberedValue();
            if (invalid2 || remembered2 == empty) {
                // Same remember keys as the up row, and step 1 instead of 0.
                remembered2 = new ValueStepAction(this.context, this.listener, this.selectedItem, this.dialogState, 1);
                composer.updateRememberedValue(remembered2);
            }
            composer.endReplaceGroup();
            AracHelpers.drawToggleRow(downIcon, downLabel, downEnabled, (kotlin.jvm.functions.Function0) remembered2, composer, 0);
            androidx.compose.ui.graphics.vector.ImageVector closeIcon = AppUtils.getCloseIcon();
            String closeLabel = MediaUtilsKt.localize("pp.cikar");
            composer.startReplaceGroup(-1561357390);
            boolean invalid3 = composer.changedInstance(this.context) | composer.changed(this.selectedItem) | composer.changed(this.listener);
            Object remembered3 = composer.rememberedValue();
            if (invalid3 || remembered3 == empty) {
                remembered3 = new ValueStepAction(this.context, this.listener, this.selectedItem, this.dialogState, 2);
                composer.updateRememberedValue(remembered3);
            }
            composer.endReplaceGroup();
            // The remove row is always enabled and, unlike the arrow rows, passes 384 as its
            // flags.
            AracHelpers.drawToggleRow(closeIcon, closeLabel, true, (kotlin.jvm.functions.Function0) remembered3, composer, 384);
        }
        return kotlin.Unit.INSTANCE;
    }
}
