/*
 * Creates threads for executors, and the kind given at construction selects how each thread is
 * built. Kinds 0 to 3 and 8 give daemon threads with fixed names. Kinds 4 to 7 hand creation to
 * the matching GostergeMain factory method, and any other value takes the default branch. The kind
 * is final, so a factory never switches branch between calls. Threads from one of the fixed-name
 * branches all share that single name.
 */
package app.torvetro.arac.gosterge;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    public final int kind;

    public DaemonThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
                Thread thread = new Thread(runnable, "TorvetroAdasKutu");
                thread.setDaemon(true);
                return thread;
            case 1:
                Thread thread2 = new Thread(runnable, "TorvetroAyna");
                thread2.setDaemon(true);
                return thread2;
            case 2:
                Thread thread3 = new Thread(runnable, "torvetro-anahtar");
                thread3.setDaemon(true);
                return thread3;
            case 3:
                Thread thread4 = new Thread(runnable, "torvetro-anahtar-sorgu");
                thread4.setDaemon(true);
                return thread4;
            case 4:
                return GostergeMain.newWorkerThread(runnable);
            case 5:
                return GostergeMain.newServiceThread(runnable);
            case 6:
                return GostergeMain.newTaskThread(runnable);
            case 7:
                return GostergeMain.newLoopThread(runnable);
            case 8:
                Thread thread5 = new Thread(runnable, "TorvetroKadranSerit");
                thread5.setDaemon(true);
                return thread5;
            // Any kind outside 0 to 8 gets the "torvetro-rssi" thread.
            default:
                Thread thread6 = new Thread(runnable, "torvetro-rssi");
                thread6.setDaemon(true);
                return thread6;
        }
    }
}
