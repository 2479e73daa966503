/*
 * Flow collector with two behaviours chosen by kind.
 */
package app.recording;

import app.torvetro.arac.byd.Platform;

public final class PlatformHandler implements kotlinx.coroutines.flow.FlowCollector {
    public static final PlatformHandler PLATFORM_HANDLER = new PlatformHandler(1);
    public static final PlatformHandler FLAG_HANDLER = new PlatformHandler(0);
    /**
     * A kind of 0 expects Boolean values; every other kind takes any value.
     */
    public final int kind;

    public PlatformHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Object unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // A true flag triggers a status sync.
                if ((Boolean) value) {
                    Object syncIfChanged = CdrAppStatusManager.syncStatus(continuation);
                    // Passing COROUTINE_SUSPENDED back lets the collector suspend until the sync
                    // finishes; otherwise emission completes with Unit.
                    return syncIfChanged == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? syncIfChanged : unit;
                }
                return unit;
            default:
                // Any platform change requests a refresh.
                Platform platform = (Platform) value;
                CameraDiscovery cdrWebSyncManager = CameraDiscovery.instance;
                CameraDiscovery.requestScan();
                return unit;
        }
    }
}
