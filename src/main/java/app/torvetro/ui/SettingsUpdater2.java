/*
 * Turns a single UI value into a new ProcessingResult. It reads a Float or Boolean from the
 * argument, copies the stored settings with one value replaced, and passes the copy to callback.
 * Kinds 0 to 2 take a Float and round it to an int. Kinds 3, 4 and any other value take a Boolean.
 */
package app.torvetro.ui;

import app.recording.ProcessingResult;

public final class SettingsUpdater2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * kind selects which field the incoming value replaces. settings is the base every copy starts
     * from, so repeated calls on one instance never build on each other's results.
     */
    public SettingsUpdater2(int kind, ProcessingResult processingResult, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.settings = processingResult;
    }

    public final ProcessingResult settings;

    // Each case copies the settings with one field replaced; the last argument marks the fields kept as they are.
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Math.round rounds half up, so 2.5f becomes 3 and -2.5f becomes -2. A null or
                // non-Float argument throws before callback runs.
                int round = Math.round(((Float) obj).floatValue());
                ProcessingResult result = ProcessingResult.copy(this.settings, false, null, 0, null, false, 0, false, false, null, null, null, null, null, 0, false, round, 0, false, 0, 491519);
                // The callback receives the new copy. Its return value is discarded and Unit is
                // returned.
                this.callback.invoke(result);
                return kotlin.Unit.INSTANCE;

            case 1:
                int round2 = Math.round(((Float) obj).floatValue());
                ProcessingResult result2 = ProcessingResult.copy(this.settings, false, null, 0, null, false, 0, false, false, null, null, null, null, null, 0, false, 0, round2, false, 0, 458751);
                this.callback.invoke(result2);
                return kotlin.Unit.INSTANCE;

            case 2:
                int round3 = Math.round(((Float) obj).floatValue());
                ProcessingResult result3 = ProcessingResult.copy(this.settings, false, null, 0, null, false, 0, false, false, null, null, null, null, null, 0, false, 0, 0, false, round3, 262143);
                this.callback.invoke(result3);
                return kotlin.Unit.INSTANCE;

            case 3:
                // The Boolean is unboxed before copying, so a null argument fails without calling
                // callback.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ProcessingResult result4 = ProcessingResult.copy(this.settings, false, null, 0, null, false, 0, false, false, null, null, null, null, null, 0, booleanValue, 0, 0, false, 0, 507903);
                this.callback.invoke(result4);
                return kotlin.Unit.INSTANCE;

            case 4:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ProcessingResult result5 = ProcessingResult.copy(this.settings, false, null, 0, null, booleanValue2, 0, false, false, null, null, null, null, null, 0, false, 0, 0, false, 0, 524271);
                this.callback.invoke(result5);
                return kotlin.Unit.INSTANCE;

            // The default covers kind 5 and any other value not listed.
            default:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                ProcessingResult result6 = ProcessingResult.copy(this.settings, false, null, 0, null, false, 0, false, false, null, null, null, null, null, 0, false, 0, 0, booleanValue3, 0, 393215);
                this.callback.invoke(result6);
                return kotlin.Unit.INSTANCE;
        }
    }
}
