/*
 * Composable content for one recorded section row. It remembers up to four callbacks and passes
 * them, with the section, its index and the list size, to ListDefaults.sectionItem. The previous
 * and current parts are optional, and when either is null its callback is null too. Each callback
 * is cached in its own replace group and rebuilt only when the inputs it captures change, so
 * recomposition reuses the same lambda instances. The row sits in a movable group keyed by the
 * section name.
 */
package app.torvetro.ui;

import app.climate.ui.LicenseCheckLambda;
import app.recording.RecordedPart;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class DrivingPlanSection implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RecordedPart $cur;
    public final List $list;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final kotlin.jvm.functions.Function0 $onTap;
    public final kotlin.jvm.functions.Function1 $onTapSession;
    public final RecordedPart $prev;
    public final int $s;
    /**
     * One state shared by the TitleSyncAction callbacks and the LicenseCheckLambda; the title
     * callbacks write a part's name into it.
     */
    public final MutableState $tempOn$delegate;
    public final RecordedPart $this_section;

    public DrivingPlanSection(RecordedPart section, int s, List list, RecordedPart prev, RecordedPart cur, kotlin.jvm.functions.Function0 onTap, kotlin.jvm.functions.Function1 onTapSession, kotlin.jvm.functions.Function1 onSelect, MutableState tempOn) {
        this.$this_section = section;
        this.$s = s;
        this.$list = list;
        this.$prev = prev;
        this.$cur = cur;
        this.$onTap = onTap;
        this.$onTapSession = onTapSession;
        this.$onSelect = onSelect;
        this.$tempOn$delegate = tempOn;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.jvm.functions.Function0 onPrev;
        kotlin.jvm.functions.Function0 onCur;
        Composer composer = (Composer) obj;
        // When the low two changed bits equal 2, no input changed; if skipping is also allowed,
        // the previous output is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RecordedPart section = this.$this_section;
            // Because the key is section.name, rows are matched across recompositions by name
            // rather than by position.
            composer.startMovableGroup(-49962837, section.name);
            int size = this.$list.size();
            RecordedPart prev = this.$prev;
            MutableState mutableState = this.$tempOn$delegate;
            Object empty = Composer.Companion.getEmpty();
            // With no prev part, onPrev stays null, and sectionItem receives null in that slot.
            if (prev == null) {
                onPrev = null;
            } else {
                composer.startReplaceGroup(1958728391);
                boolean prevChanged = composer.changedInstance(prev);
                Object remembered = composer.rememberedValue();
                // A new callback is built when prev is a different instance, or on first
                // composition when the slot is still empty.
                if (prevChanged || remembered == empty) {
                    // DrivingPlanSection passes id 0 for prev and id 1 for cur; both set the
                    // shared state to the part's name.
                    remembered = new TitleSyncAction(prev, mutableState, 0);
                    composer.updateRememberedValue(remembered);
                }
                onPrev = (kotlin.jvm.functions.Function0) remembered;
                composer.endReplaceGroup();
            }
            RecordedPart cur = this.$cur;
            if (cur == null) {
                onCur = null;
            } else {
                composer.startReplaceGroup(1958729575);
                boolean curChanged = composer.changedInstance(cur);
                Object remembered2 = composer.rememberedValue();
                if (curChanged || remembered2 == empty) {
                    remembered2 = new TitleSyncAction(cur, mutableState, 1);
                    composer.updateRememberedValue(remembered2);
                }
                onCur = (kotlin.jvm.functions.Function0) remembered2;
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(-49958169);
            kotlin.jvm.functions.Function1 onTapSession = this.$onTapSession;
            // Because the non-short-circuit | always runs both changed checks, each one records
            // its slot even when the first already reports a change.
            boolean sessionChanged = composer.changed(onTapSession) | composer.changedInstance(section);
            Object remembered3 = composer.rememberedValue();
            if (sessionChanged || remembered3 == empty) {
                remembered3 = new TaskRunner(onTapSession, 13, section);
                composer.updateRememberedValue(remembered3);
            }
            kotlin.jvm.functions.Function0 onSession = (kotlin.jvm.functions.Function0) remembered3;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-49957702);
            boolean selectChanged = composer.changed(this.$onSelect);
            // A change in any of the five captured inputs (section, select callback, cur, prev,
            // tap callback) rebuilds the select action.
            boolean anyChanged = composer.changedInstance(section) | selectChanged | composer.changedInstance(cur) | composer.changedInstance(prev) | composer.changed(this.$onTap);
            Object remembered4 = composer.rememberedValue();
            if (anyChanged || remembered4 == empty) {
                remembered4 = new LicenseCheckLambda(this.$onSelect, section, cur, prev, this.$onTap, mutableState, 5);
                composer.updateRememberedValue(remembered4);
            }
            kotlin.jvm.functions.Function0 onSelectAction = (kotlin.jvm.functions.Function0) remembered4;
            composer.endReplaceGroup();
            ListDefaults.sectionItem(this.$this_section, this.$s, size, onPrev, onCur, this.$onTap, onSession, onSelectAction, false, null, false, composer, 0, 0, 1792);
            composer.endReplaceGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}
