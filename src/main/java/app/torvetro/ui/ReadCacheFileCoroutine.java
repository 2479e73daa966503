/*
 * Suspend lambda that loads an OverlayData summary from a recording part's side file. It returns
 * null when useCache is set, when the side file is not a regular file, or when reading or parsing
 * throws. create copies the captured flag and part into a fresh instance and stores the scope in
 * value; invoke builds that instance and runs invokeSuspend.
 */
package app.torvetro.ui;

import app.recording.RecordedPart;
import model.OverlayData;
import java.io.File;

public final class ReadCacheFileCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final boolean useCache;
    public final RecordedPart fileHolder;

    public ReadCacheFileCoroutine(boolean z, RecordedPart recordedPart, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.useCache = z;
        this.fileHolder = recordedPart;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ReadCacheFileCoroutine readCacheFileCoroutine = new ReadCacheFileCoroutine(this.useCache, this.fileHolder, continuation);
        readCacheFileCoroutine.value = obj;
        return readCacheFileCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ReadCacheFileCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Q3.a_2.I(obj);
        // With useCache true no file is touched and the result is always null.
        if (this.useCache) {
            return null;
        }
        RecordedPart recordedPart = this.fileHolder;
        Object result;
        try {
            File cacheFile = recordedPart.sideFile();
            // A missing path and a directory both count as absent, which gives null without an
            // exception.
            if (!cacheFile.isFile()) {
                cacheFile = null;
            }
            if (cacheFile != null) {
                byte[] cachedData = L3.l_2.G0(cacheFile);
                result = OverlayData.SummaryParserCompanion.parse(cachedData);
            } else {
                result = null;
            }
        } catch (Throwable th) {
            // The caught Throwable goes to Q3.a_2.m, and the check below returns null when that
            // result is a kotlin.Result.Failure.
            result = Q3.a_2.m(th);
        }
        // A failed read yields no summary
        if (result instanceof kotlin.Result.Failure) {
            return null;
        }
        return (OverlayData) result;
    }
}
