package app.support;

import app.sync.CloudSync;
import app.sync.ProbeApproval;
import app.torvetro.arac.byd.AracOkuyucu;
import app.torvetro.arac.servis.TorvetroServisi;

/**
 * Keeps the locals and resume point of TorvetroServisi.start while it is suspended.
 */
public final class ServiceStartContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TorvetroServisi serviceRef;
    public AracOkuyucu vehicleReader;
    public CloudSync dataSource;
    public ProbeApproval timer;
    public boolean connected;
    public Object result;
    public int label;
    /**
     * The service that start is called again with on each resume.
     */
    public final TorvetroServisi flow;

    public ServiceStartContinuation(TorvetroServisi torvetroServisi, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        flow = torvetroServisi;
    }

    // Stores the result, flags the resumed state and re-enters the suspend function
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // start finds its saved state in this object.
        return TorvetroServisi.start(this.flow, this);
    }
}
