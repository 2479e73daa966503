/*
 * Coroutine body that hands the manifest URL and a part file under the pack root to
 * PackManager.downloader. It then parses the resulting text, publishes it on
 * PackManager.manifestState and moves the part file onto the destination. Any Throwable from these
 * steps is caught and passed to Q3.a_2.m, so a failure before setValue leaves manifestState
 * unchanged.
 */
package app.torvetro.ui;

import android.content.Context;
import app.support.ReportFunctions;

import java.io.File;
import java.net.URL;
import java.util.Map;

public final class ManifestDownloader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $ctx;
    public final File $dest;
    public Object receiver;

    public ManifestDownloader(Context context, File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$ctx = context;
        this.$dest = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ManifestDownloader manifestDownloader = new ManifestDownloader(this.$ctx, this.$dest, continuation);
        manifestDownloader.receiver = obj;
        return manifestDownloader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ManifestDownloader manifestDownloader = (ManifestDownloader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        manifestDownloader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.receiver;
        Context context = this.$ctx;
        File file = this.$dest;
        try {
            kotlin.text.Regex regex = PackManager.idPattern;
            File rootDir = PackManager.rootDir(context);
            // Makes sure the pack root exists before the part file is placed inside it.
            rootDir.mkdirs();
            // Downloaded into a part file first, then moved over the destination
            File file2 = new File(rootDir, "manifest.json.part");
            // The server base comes from a system property with a default, and
            // arac3b/manifest.json is appended directly, so the base must end with a slash.
            PackManager.downloader.invoke(new URL(System.getProperty("torvetro.paketSunucu", "https://downloads.example/") + "arac3b/manifest.json"), file2, new ReportFunctions(25));
            String text = L3.l_2.I0(file2, kotlin.text.Charsets.UTF_8);
            kotlinx.coroutines.flow.MutableStateFlow stateHolder = PackManager.manifestState;
            Map parseManifest = PackManager.parseManifest(text);
            // The state is published before the rename, so observers see the new manifest even if
            // moving it to the destination then fails.
            stateHolder.setValue(parseManifest);
            // renameTo can return false, for example across filesystems; the held text and the
            // destination then go to L3.l_2.N0, and the part file is deleted.
            if (!file2.renameTo(file)) {
                L3.l_2.N0(text, file);
                file2.delete();
            }
        } catch (Throwable th) {
            Q3.a_2.m(th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
