/*
 * Shows one labelled switch row bound to a single boolean of a Layout2 plan, chosen by classId: 0
 * auto, 1 roadEdge, 2 gateIcons, 3 tires, and any other value roadFlow. Each branch reads the flag
 * and fetches a label by key. It also remembers a FlagUpdater built from the update callback and
 * the plan. The flag, label and updater all go to DashboardComponents.settingSwitchRow. The
 * updater is rebuilt only when the callback or the plan changes. The body is skipped when nothing
 * changed and the composer can skip.
 */
package app.torvetro.ui;

import app.input.MediaUtilsKt;
import androidx.compose.runtime.Composer;

public final class DrivingToggleContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Ids 0 to 3 map to fixed fields, and every other value falls to the default branch, so an
     * out-of-range id still shows the roadFlow row.
     */
    public final int classId;
    public final Layout2 $layout;
    public final kotlin.jvm.functions.Function1 $onUpdate;

    /**
     * The id comes first; the callback and the plan are kept by reference and read again on each
     * invocation.
     */
    public DrivingToggleContent(int i, kotlin.jvm.functions.Function1 onUpdate, Layout2 layout) {
        this.classId = i;
        this.$layout = layout;
        this.$onUpdate = onUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared by the branches; each case assigns it before use.
        String localize;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Skipped when the low two changed bits equal 2 and the composer permits it, so
                // the row from the previous composition stays.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Layout2 plan = this.$layout;
                    boolean checked = plan.auto;
                    // The label is looked up by key on every composition that is not skipped.
                    localize = MediaUtilsKt.localize("dz.baglamOto");
                    // Each branch has its own group key, so the remembered updater of one flag is
                    // kept apart from another's.
                    composer.startReplaceGroup(1436036831);
                    kotlin.jvm.functions.Function1 onUpdate = this.$onUpdate;
                    // The non-short-circuit | runs both checks so each updates its slot; a change
                    // in either rebuilds the updater.
                    boolean changed = composer.changed(onUpdate) | composer.changed(plan);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // Each branch passes a different FlagUpdater id (1, 2, 5, 6 and 7 in
                        // branch order), always with the same callback and plan.
                        remembered = new FlagUpdater(1, onUpdate, plan);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered slot holds Object, so it is cast back to Function1 before
                    // use.
                    kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) remembered;
                    composer.endReplaceGroup();
                    // The third argument false and the trailing 0, 4 are the same in every branch;
                    // only the checked value, label and updater vary.
                    DashboardComponents.settingSwitchRow(checked, localize, false, onChange, composer, 0, 4);
                }
                return kotlin.Unit.INSTANCE;
            // Same steps as case 0, but the switch reflects roadEdge and changes go through
            // FlagUpdater id 2.
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Layout2 plan2 = this.$layout;
                    boolean checked2 = plan2.roadEdge;
                    localize = MediaUtilsKt.localize("dz.yoldaKenar");
                    composer2.startReplaceGroup(635266883);
                    kotlin.jvm.functions.Function1 onUpdate2 = this.$onUpdate;
                    boolean changed2 = composer2.changed(onUpdate2) | composer2.changed(plan2);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new FlagUpdater(2, onUpdate2, plan2);
                        composer2.updateRememberedValue(remembered2);
                    }
                    kotlin.jvm.functions.Function1 onChange2 = (kotlin.jvm.functions.Function1) remembered2;
                    composer2.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(checked2, localize, false, onChange2, composer2, 0, 4);
                }
                return kotlin.Unit.INSTANCE;
            // Mirrors case 0 for gateIcons, with updater id 5 and its own group key.
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Layout2 plan3 = this.$layout;
                    boolean checked3 = plan3.gateIcons;
                    localize = MediaUtilsKt.localize("dz.kapiSimgeleri");
                    composer3.startReplaceGroup(635151654);
                    kotlin.jvm.functions.Function1 onUpdate3 = this.$onUpdate;
                    boolean changed3 = composer3.changed(onUpdate3) | composer3.changed(plan3);
                    Object remembered3 = composer3.rememberedValue();
                    if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new FlagUpdater(5, onUpdate3, plan3);
                        composer3.updateRememberedValue(remembered3);
                    }
                    kotlin.jvm.functions.Function1 onChange3 = (kotlin.jvm.functions.Function1) remembered3;
                    composer3.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(checked3, localize, false, onChange3, composer3, 0, 4);
                }
                return kotlin.Unit.INSTANCE;
            // Mirrors case 0 for tires, with updater id 6.
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    Layout2 plan4 = this.$layout;
                    boolean checked4 = plan4.tires;
                    localize = MediaUtilsKt.localize("dz.lastikler");
                    composer4.startReplaceGroup(635157922);
                    kotlin.jvm.functions.Function1 onUpdate4 = this.$onUpdate;
                    boolean changed4 = composer4.changed(onUpdate4) | composer4.changed(plan4);
                    Object remembered4 = composer4.rememberedValue();
                    if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                        remembered4 = new FlagUpdater(6, onUpdate4, plan4);
                        composer4.updateRememberedValue(remembered4);
                    }
                    kotlin.jvm.functions.Function1 onChange4 = (kotlin.jvm.functions.Function1) remembered4;
                    composer4.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(checked4, localize, false, onChange4, composer4, 0, 4);
                }
                return kotlin.Unit.INSTANCE;
            // Every id other than 0 to 3, negatives included, lands here and binds roadFlow with
            // updater id 7.
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    Layout2 plan5 = this.$layout;
                    boolean checked5 = plan5.roadFlow;
                    localize = MediaUtilsKt.localize("dz.yoldaAkis");
                    composer5.startReplaceGroup(635260290);
                    kotlin.jvm.functions.Function1 onUpdate5 = this.$onUpdate;
                    boolean changed5 = composer5.changed(onUpdate5) | composer5.changed(plan5);
                    Object remembered5 = composer5.rememberedValue();
                    if (changed5 || remembered5 == Composer.Companion.getEmpty()) {
                        remembered5 = new FlagUpdater(7, onUpdate5, plan5);
                        composer5.updateRememberedValue(remembered5);
                    }
                    kotlin.jvm.functions.Function1 onChange5 = (kotlin.jvm.functions.Function1) remembered5;
                    composer5.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(checked5, localize, false, onChange5, composer5, 0, 4);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
