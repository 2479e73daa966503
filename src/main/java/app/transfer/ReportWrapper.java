/*
 * A Wrapper that holds one TextStateHolder report.
 */
package app.transfer;

import app.kayit.TextStateHolder;
import app.lazy.Wrapper;

public final class ReportWrapper extends Wrapper {
    public final TextStateHolder report;

    public ReportWrapper(TextStateHolder textStateHolder) {
        this.report = textStateHolder;
    }
}
