/*
 * Composable content lambda that shows a rule's text in one of two forms chosen by variant:
 * variant 1 shows a localized message built from the key "oto5.sil.onay" with the rule name bound
 * to "ad", and every other variant shows the rule name itself. Each branch first checks whether
 * the composition can be skipped, and otherwise hands the text to H.K1_2.b together with the
 * composer.
 */
package app.automation2;

import app.automation.AutomationRule;
import app.input.MediaUtilsKt;
import androidx.compose.runtime.Composer;

public final class DialogContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final AutomationRule rule;

    public DialogContent(AutomationRule rule, int variant) {
        this.variant = variant;
        this.rule = rule;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Skip when the composition is unchanged
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Only the first argument differs between the branches; the rest,
                        // including the final 131070, are identical in all three calls, so the
                        // calls stay alike only if they are edited together.
                        H.K1_2.b(rule.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    // Example: changedArg 6 gives 6 & 3 = 2, so the body is skipped when the
                    // composer is also skipping; 7 gives 3 and always renders.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // One-element pair array, so the localized template receives the rule name
                        // under the key "ad".
                        kotlin.Pair[] args = new kotlin.Pair[1];
                        String name = rule.name;
                        args[0] = new kotlin.Pair("ad", name);
                        H.K1_2.b(MediaUtilsKt.localize("oto5.sil.onay", args), null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        H.K1_2.b(rule.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
