/*
 * Tracks failures and successes of an open operation. recordResult sorts an error text into a
 * short deferral, a retry scheduled with a growing delay, or a give-up, and isRetryDue says when
 * to try again. markSeen, takeOpenResult and buildPeriodicSummary keep hourly counters and build
 * short summary strings. updateWindows clears the 10- and 30-second window counters. All methods
 * except setFinalState are synchronized; setFinalState is reached from recordResult.
 */
package app.torvetro.arac.gosterge;

import java.util.ArrayDeque;

public final class OpenAttemptTracker {
    public static final long[] RETRY_DELAYS_MS = {2500L, 8000L, 20000L};
    public static final long[] FALLBACK_DELAYS_MS = {1500L, 4000L, 10000L};

    public int attemptCount;
    public long retryAtMillis;
    public long lastDelayMillis;
    public final ArrayDeque windowTimes = new ArrayDeque();

    public final ArrayDeque openTimes = new ArrayDeque();

    public long windowStartMillis = -1L;

    public long firstSeenMillis = -1L;

    public int eventCount;

    public int openedCount;

    public int errorCount;

    public int giveUpCount;

    public String lastText = "";
    public String lastReason;

    public boolean confirmed;

    public long stateSinceMillis;


    public boolean pollingDone;

    public boolean skipped;


    public int windowErrors;

    public int windowOpens;

    public int longWindowCount;

    /**
     * Returns 2 for a deferral, 1 for a scheduled retry and 4 for a give-up.
     */
    public synchronized int recordResult(long now, String text) {
        // A pending message counts neither as an error nor as an attempt; the retry comes 5
        // seconds later.
        for (String msg : GaugeUtils.pendingMessages) {
            if (text.contains(msg)) {
                retryAtMillis = now + 5000L;
                lastDelayMillis = 5000L;
                return 2;
            }
        }
        errorCount++;
        lastText = text;
        boolean fatal = false;
        for (String msg : GaugeUtils.fatalMessages) {
            if (text.contains(msg)) {
                fatal = true;
                break;
            }
        }
        if (fatal) {
            setFinalState(now, text, true);
            return 4;
        }
        attemptCount++;
        if (attemptCount >= 4) {
            setFinalState(now, text, false);
            return 4;
        }
        // Trace: the first error waits 2500 ms, the second 8000 and the third 20000; the fourth
        // gives up above. Math.min keeps the index within the table.
        lastDelayMillis = RETRY_DELAYS_MS[Math.min(attemptCount, RETRY_DELAYS_MS.length) - 1];
        retryAtMillis = now + lastDelayMillis;
        return 1;
    }

    /**
     * Runs under the caller's lock. Null or empty text is recorded as "bilinmeyen"; isFatal
     * decides whether the give-up counts as confirmed.
     */
    public void setFinalState(long now, String text, boolean isFatal) {
        lastReason = text == null || text.isEmpty() ? "bilinmeyen" : text;
        confirmed = isFatal;
        stateSinceMillis = now;
        pollingDone = false;
        skipped = false;
        giveUpCount++;
    }

    public synchronized void markSeen(long now) {
        if (firstSeenMillis < 0L) {
            firstSeenMillis = now;
        }
        eventCount++;
        // Clearing a give-up sets attemptCount to 3, so the next ordinary error gives up at once,
        // and marks skipped so the next success reports "yoklama".
        if (lastReason != null) {
            lastReason = null;
            confirmed = false;
            pollingDone = false;
            attemptCount = RETRY_DELAYS_MS.length;
            skipped = true;
        }
    }

    public synchronized boolean isRetryDue(long now) {
        if (lastReason != null) {
            if (pollingDone) {
                return true;
            }
            // Vazgeçilen denemeye yalnızca kesinleşmiş durumda altı saat sonra dönülür.
            if (!confirmed || now - stateSinceMillis < 21600000L) {
                return false;
            }
            return true;
        }
        return now >= retryAtMillis;
    }

    public synchronized String takeOpenResult() {
        openedCount++;
        // A first-try success returns null; success after two failed attempts gives "sonuc=acildi
        // deneme=3".
        String summary = (attemptCount > 0 || skipped)
                ? "sonuc=acildi deneme=" + (skipped ? "yoklama" : String.valueOf(attemptCount + 1))
                : null;
        attemptCount = 0;
        lastReason = null;
        confirmed = false;
        pollingDone = false;
        skipped = false;
        return summary;
    }

    /**
     * The hourly counters used by buildPeriodicSummary are left untouched.
     */
    public synchronized void resetAll() {
        attemptCount = 0;
        windowErrors = 0;
        windowOpens = 0;
        longWindowCount = 0;
        windowTimes.clear();
        openTimes.clear();
        retryAtMillis = 0L;
        lastDelayMillis = 0L;
        windowStartMillis = -1L;
        lastReason = null;
        confirmed = false;
        pollingDone = false;
        skipped = false;
    }

    public synchronized boolean isConfirmedOpen() {
        return lastReason != null && confirmed;
    }

    public synchronized long getLastDelay() {
        return lastDelayMillis;
    }

    public synchronized void updateWindows(long now) {
        if (windowStartMillis < 0L) {
            windowStartMillis = now;
        }
        // windowStartMillis is not moved here, so after 10 or 30 seconds every call clears again
        // until resetWindowStart.
        if (now - windowStartMillis >= 10000L) {
            windowErrors = 0;
            windowOpens = 0;
            windowTimes.clear();
        }
        if (now - windowStartMillis >= 30000L) {
            longWindowCount = 0;
            openTimes.clear();
        }
    }

    public synchronized void resetWindowStart() {
        windowStartMillis = -1L;
    }

    /**
     * The hour starts at the first markSeen or the first call after an error. Until an hour passes
     * this returns null; then the hour restarts and the counters are reset.
     */
    public synchronized String buildPeriodicSummary(long now) {
        if (firstSeenMillis < 0L) {
            if (errorCount > 0) {
                firstSeenMillis = now;
            }
            return null;
        }
        if (now - firstSeenMillis < 3600000L) {
            return null;
        }
        firstSeenMillis = now;
        if (eventCount == 0 && errorCount == 0) {
            return null;
        }
        // 0 means no give-up, 1 an unconfirmed give-up and 2 a confirmed one.
        int state = lastReason == null ? 0 : (confirmed ? 2 : 1);
        String text = lastText.length() > 40 ? lastText.substring(0, 40) : lastText;
        String summary = "sonuc=ozet deneme=" + eventCount + " acildi=" + openedCount + " hata=" + errorCount
                + " vazgec=" + giveUpCount + " durdu=" + state + (text.isEmpty() ? "" : " son=" + text);
        eventCount = 0;
        openedCount = 0;
        errorCount = 0;
        giveUpCount = 0;
        lastText = "";
        return summary;
    }

}
