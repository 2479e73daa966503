/*
 * Packs the arguments of one composable call so it can run later as a (Composer, Object) function.
 * invoke picks one of eight screen functions by kind, casts the generic slots text, label, payload
 * and state back to the types that kind's constructor stored, and forwards them with the Composer.
 * Each of the eight constructors fixes one kind. For kinds 1, 4, 5, 6 and 7, index becomes the
 * change flags and changed is passed as a trailing int; for kinds 0, 2 and 3, changed becomes the
 * flags and index is an ordinary argument.
 */
package app.climate.ui;

import androidx.compose.runtime.Composer;
import cache.ComposeFlags;
import app.climate.theme.CarStatusScreen;
import app.climate.theme.ItemSpec;
import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.torvetro.ui.CamColorScheme;
import app.torvetro.ui.DashboardComponents;
import app.torvetro.ui.PreviewPanel;
import app.torvetro.ui.ComposeScreens;
import app.torvetro.ui2.ComponentUtils;
import app.automation2.ComponentsKt;
import app.automation2.SettingsScreensKt;
import app.lazy.AppUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

// Composable callback; kind selects which screen function is rendered.
public final class ScreenInvoker implements Function2<Object, Object, Object> {
    /**
     * Set by each constructor to a value from 0 to 7; invoke has cases for 0 to 6 and sends 7, or
     * any other value, to the default branch.
     */
    public final int kind;
    /**
     * Has two roles: it is the flag source for kinds 1, 4, 5, 6 and 7, and a plain int argument to
     * the screen function for kinds 0, 2 and 3.
     */
    public final int index;
    public final Object text;
    public final Object label;
    public final Object payload;
    public final Object state;
    /**
     * The mirror of index: forwarded as the trailing int for kinds 1, 4, 5, 6 and 7, and turned
     * into the flag word for kinds 0, 2 and 3.
     */
    public final int changed;

    public ScreenInvoker(int index, String text, String label, List payload, ComposableLambda state, int changed) {
        kind = 3;
        this.index = index;
        this.text = text;
        this.label = label;
        this.payload = payload;
        this.state = state;
        this.changed = changed;
    }

    /**
     * label and payload both hold Function0 callbacks here and state holds a Function1; case 1
     * hands them to showTitledDialog in the order label, text, payload, state.
     */
    public ScreenInvoker(Function0 label, String text, Function0 payload, Function1 state, int index, int changed) {
        kind = 1;
        this.label = label;
        this.text = text;
        this.payload = payload;
        this.state = state;
        this.index = index;
        this.changed = changed;
    }

    /**
     * The PreviewPanel goes in label and the ScreenState in payload; case 2 passes index through
     * as an argument and derives the flags from changed.
     */
    public ScreenInvoker(PreviewPanel label, int index, String text, ScreenState payload, Modifier state, int changed) {
        kind = 2;
        this.label = label;
        this.index = index;
        this.text = text;
        this.payload = payload;
        this.state = state;
        this.changed = changed;
    }

    /**
     * Kind 7 has no case of its own in invoke; it is served by the default branch, which calls
     * SettingsScreensKt.showCard.
     */
    public ScreenInvoker(Modifier state, String text, String label, Function3 payload, int index, int changed) {
        kind = 7;
        this.state = state;
        this.text = text;
        this.label = label;
        this.payload = payload;
        this.index = index;
        this.changed = changed;
    }

    public ScreenInvoker(String text, Function0 payload, String label, ComposableLambda state, int index, int changed) {
        kind = 5;
        this.text = text;
        this.payload = payload;
        this.label = label;
        this.state = state;
        this.index = index;
        this.changed = changed;
    }

    public ScreenInvoker(String text, String label, CamColorScheme payload, Modifier state, int index, int changed) {
        kind = 0;
        this.text = text;
        this.label = label;
        this.payload = payload;
        this.state = state;
        this.index = index;
        this.changed = changed;
    }

    public ScreenInvoker(String text, List label, Modifier state, Function0 payload, int index, int changed) {
        kind = 6;
        this.text = text;
        this.label = label;
        this.state = state;
        this.payload = payload;
        this.index = index;
        this.changed = changed;
    }

    /**
     * Here text holds a List and label holds an ItemSpec, so for kind 4 the slot names say nothing
     * about the stored types.
     */
    public ScreenInvoker(List text, Modifier state, ItemSpec label, Function1 payload, int index, int changed) {
        kind = 4;
        this.text = text;
        this.state = state;
        this.label = label;
        this.payload = payload;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 4: {
                Composer composer = (Composer) arg0;
                // Null-checks the second argument by dereferencing it; a null throws
                // NullPointerException, and the value is otherwise unused.
                arg1.getClass();
                // Sets bit 0 of index before calling ComposeFlags.changedFlags, so index 4 becomes
                // 5; changed is forwarded unmodified as the last argument.
                int updatedChecks = ComposeFlags.changedFlags(index | 1);
                List list = (List) text;
                Modifier modifier = (Modifier) state;
                ItemSpec itemSpec = (ItemSpec) label;
                Function1 callback = (Function1) payload;
                CarStatusScreen.CarStatusContent(list, modifier, itemSpec, callback, composer, updatedChecks, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) arg0;
                arg1.getClass();
                int updatedChecks = ComposeFlags.changedFlags(index | 1);
                String text = (String) this.text;
                Function0 action = (Function0) payload;
                String label = (String) this.label;
                ComposableLambda block = (ComposableLambda) state;
                ComponentUtils.showDialogHeader(text, action, label, block, composer, updatedChecks, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) arg0;
                arg1.getClass();
                int updatedChecks = ComposeFlags.changedFlags(index | 1);
                String text = (String) this.text;
                List list = (List) label;
                Modifier modifier = (Modifier) state;
                Function0 action = (Function0) payload;
                ComponentsKt.ListSection(text, list, modifier, action, composer, updatedChecks, changed);
                return Unit.INSTANCE;
            }
            // Written before cases 0 to 3, but by Java switch rules it is still taken only when no
            // case matches, which for the shown constructors means kind 7.
            default: {
                Composer composer = (Composer) arg0;
                arg1.getClass();
                int updatedChecks = ComposeFlags.changedFlags(index | 1);
                Modifier modifier = (Modifier) state;
                String text = (String) this.text;
                String label = (String) this.label;
                Function3 content = (Function3) payload;
                SettingsScreensKt.showCard(modifier, text, label, content, composer, updatedChecks, changed);
                return Unit.INSTANCE;
            }
            case 0: {
                Composer composer = (Composer) arg0;
                arg1.getClass();
                // Here the flags come from changed, so changed 2 becomes 3, and index is handed to
                // drawTitleAndSubtitle as an ordinary parameter.
                int updatedChecks = ComposeFlags.changedFlags(changed | 1);
                String text = (String) this.text;
                String label = (String) this.label;
                CamColorScheme colorScheme = (CamColorScheme) payload;
                Modifier modifier = (Modifier) state;
                int index = this.index;
                AppUtils.drawTitleAndSubtitle(text, label, colorScheme, modifier, index, composer, updatedChecks);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg0;
                arg1.getClass();
                int updatedChecks = ComposeFlags.changedFlags(index | 1);
                Function0 labelAction = (Function0) label;
                String text = (String) this.text;
                Function0 payloadAction = (Function0) payload;
                Function1 callback = (Function1) state;
                int changed = this.changed;
                // The trailing int is changed as stored, while the flag word above came from
                // index.
                DashboardComponents.showTitledDialog(labelAction, text, payloadAction, callback, composer, updatedChecks, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) arg0;
                arg1.getClass();
                // As in case 0, the flags come from changed and index is a normal argument to
                // renderDialCard.
                int updatedChecks = ComposeFlags.changedFlags(changed | 1);
                PreviewPanel previewPanel = (PreviewPanel) label;
                int index = this.index;
                String text = (String) this.text;
                ScreenState screenState = (ScreenState) payload;
                Modifier modifier = (Modifier) state;
                DashboardComponents.renderDialCard(previewPanel, index, text, screenState, modifier, composer, updatedChecks);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) arg0;
                arg1.getClass();
                // Same pattern as cases 0 and 2; index is the first parameter of
                // showNumberedItems.
                int updatedChecks = ComposeFlags.changedFlags(changed | 1);
                int index = this.index;
                String text = (String) this.text;
                String label = (String) this.label;
                List list = (List) payload;
                ComposableLambda block = (ComposableLambda) state;
                ComposeScreens.showNumberedItems(index, text, label, list, block, composer, updatedChecks);
                return Unit.INSTANCE;
            }
        }
    }
}
