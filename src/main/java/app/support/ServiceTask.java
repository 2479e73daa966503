/*
 * A Runnable that performs one of three actions on the access service, chosen by the kind fixed at
 * construction. Kind 0 runs the scheduled job, kind 2 checks the shared deadline, and kind 1 or
 * any other value refreshes.
 */
package app.support;

import android.os.SystemClock;

import app.torvetro.arac.servis.TorvetroErisimServisi;

public final class ServiceTask implements Runnable {
    public final int kind;
    public final TorvetroErisimServisi service;

    public ServiceTask(TorvetroErisimServisi torvetroErisimServisi, int kind) {
        this.kind = kind;
        this.service = torvetroErisimServisi;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.service.onScheduledRun();
                break;
            case 1:
                this.service.refresh();
                break;
            case 2:
                TorvetroErisimServisi torvetroErisimServisi = this.service;
                DeadlineState deadlineState = TorvetroErisimServisi.deadline;
                long now = SystemClock.elapsedRealtime();
                // A deadlineMs of 0 or below counts as no deadline. Because the check uses >=, a
                // deadline of 5000 finishes at now 5000 but does nothing at 4999.
                long deadlineMs = deadlineState.deadlineMs;
                // Once the deadline has passed, finish with a reason depending on whether a line was seen
                if (deadlineMs > 0 && now >= deadlineMs) {
                    torvetroErisimServisi.finish(torvetroErisimServisi.currentResult(), TorvetroErisimServisi.lineSeen ? "zamanAsimi" : "satirYok");
                }
                break;
            // Unknown kinds fall back to refresh, the same as kind 1.
            default:
                this.service.refresh();
                break;
        }
    }
}
