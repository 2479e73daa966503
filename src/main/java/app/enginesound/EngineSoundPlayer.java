/*
 * Owns an AudioTrack and an EngineSynth, and starts a daemon worker thread that runs TaskRunnable
 * with this player and code 15. The volatile fields state, profile, ready and running are written
 * here and shared with that thread. stop raises the running flag and then waits a bounded time for
 * the worker to end.
 */
package app.enginesound;

import android.media.AudioTrack;

import app.actions.TaskRunnable;

/** Motor sesi çalıcısı: AudioTrack'i ve arka plan ses iş parçacığını tutar. */
public final class EngineSoundPlayer
{

    public final AudioTrack track;

    public final EngineSynth queue;

    public volatile EngineSoundParams state;

    public volatile EngineType profile;

    public volatile boolean ready;

    // stop() çağrıldığında true olur.
    public volatile boolean running;

    public final Thread worker;

    public EngineSoundPlayer(AudioTrack track)
    {
        this.track = track;
        this.queue = new EngineSynth();
        this.state = EngineSoundParams.SILENT;
        this.profile = EngineType.ELEKTRIK;
        this.ready = true;
        // Daemon status means this thread never keeps the process alive by itself.
        Thread thread = new Thread(new TaskRunnable(this, 15), "torvetro-motor-sesi");
        thread.setDaemon(true);
        this.worker = thread;
        // Starting the thread last means the worker sees every field set above, because
        // Thread.start happens-before the thread's first action.
        this.worker.start();
    }


    public final void stop()
    {
        this.running = true;
        try
        {
            // Waits at most 1500 ms. If the worker is still alive after that, stop returns anyway.
            this.worker.join(1500L);
        }
        catch (Throwable e)
        {
            Q3.a_2.m(e);
        }
    }
}
