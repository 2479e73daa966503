/*
 * Calls one of eleven single-text composable branches again with a Composer, chosen by classId.
 * Each branch passes the stored text, the Composer, and changed with its lowest bit set and run
 * through changedBits. Values 0 to 9 select fixed targets in CameraScreens, DashboardComponents,
 * ComposeScreens, SectionHeaders, DashboardCardsKt and AppScreens. Any other value falls to
 * MathUtils.render. Cases 6 and 7 both call DashboardCardsKt.labelText, so they render the same
 * way.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import app.recording.AppScreens;
import app.recording.MathUtils;
import kotlin.Unit;

public final class IndexedAction implements Function2<Object, Object, Object> {
    public final String text;
    public final int changed;
    /**
     * Any int is accepted. Values 0 to 9 are matched exactly, and everything else reaches the
     * default branch. For example, 10 or -1 calls MathUtils.render.
     */
    public final int classId;

    public IndexedAction(String text, int changed, int classId) {
        this.text = text;
        this.changed = changed;
        this.classId = classId;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // From here on the branches differ only in the target method. A new target needs
                // its own case label, because an unlisted number lands on MathUtils.render.
                CameraScreens.showSectionTitle(this.text, composer, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DashboardComponents.showTextLine(this.text, composer2, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeScreens.showTitleText(this.text, composer3, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeScreens.simpleText(this.text, composer4, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeScreens.showModelDetails(this.text, composer5, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                SectionHeaders.show(this.text, composer6, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The next case repeats this exact call, so classIds 6 and 7 are interchangeable.
                DashboardCardsKt.labelText(this.text, composer7, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                DashboardCardsKt.labelText(this.text, composer8, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 8 and 9 both call AppScreens from the app.recording package, and the text
                // is their only payload.
                AppScreens.RiskChip(this.text, composer9, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppScreens.ShowCodeDialog(this.text, composer10, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                MathUtils.render(this.text, composer11, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
