/*
 * Result of LogSummarizer.summarize: counts per level, up to eight summary lines, and two offsets
 * in ms that stay -1 when their line never appears.
 */
package app.torvetro.arac.gosterge;

import java.util.ArrayList;

public final class LogSummary {
    public int errorCount;
    public int infoCount;
    public long startProcTime = -1;
    public final ArrayList summaryLines = new ArrayList();
    public int warningCount;
    public long displayedTime = -1;
}
