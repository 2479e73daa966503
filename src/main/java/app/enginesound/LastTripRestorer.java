/*
 * Restores the last saved media source from preferences when its package is still installed. The
 * package is read from "sonPaket" and the activity from "sonEtkinlik". The package is checked
 * against the PackageManager before BydMediaControl.rememberTarget is called. The method returns
 * Unit when it restores the source and null when it skips it.
 */
package app.enginesound;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;

/** Kayitli son kaynagi, uygulamasi hala yukluyse yeniden getirir. */
public final class LastTripRestorer extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final Context context;
    public final MediaPrefs holder;

    public LastTripRestorer(MediaPrefs prefs, Context context, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.holder = prefs;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        LastTripRestorer lastTripRestorer = new LastTripRestorer(this.holder, this.context, completion);
        // The scope passed in is copied onto the fresh instance because invokeSuspend reads it
        // back from value.
        lastTripRestorer.value = value;
        return lastTripRestorer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The result passes through unchanged, so callers receive null when nothing was restored.
        return ((LastTripRestorer) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.value;
        SharedPreferences sharedPreferences = this.holder.prefs;
        kotlin.Unit result = null;
        // If the key is missing, the value is null and every later step is skipped.
        String packageName = sharedPreferences.getString("sonPaket", null);
        LastSource lastSource;
        if (packageName != null) {
            // When W3.k_2.Z0 returns true for the saved name, it is treated as absent.
            if (W3.k_2.Z0(packageName)) {
                packageName = null;
            }
            if (packageName != null) {
                // Only the package has to be present; the activity is null when "sonEtkinlik" is
                // missing.
                lastSource = new LastSource(packageName, sharedPreferences.getString("sonEtkinlik", null));
            } else {
                lastSource = null;
            }
        } else {
            lastSource = null;
        }
        if (lastSource != null) {
            Object packageInfo;
            try {
                // Flags 0 request no extra details. getPackageInfo throws NameNotFoundException
                // for a package that is not installed, and the catch takes any Throwable.
                packageInfo = context.getPackageManager().getPackageInfo(lastSource.packageName, 0);
            } catch (Throwable th) {
                packageInfo = Q3.a_2.m(th);
            }
            // Paket artik yuklu degilse kaynak geri getirilmez.
            if (packageInfo instanceof kotlin.Result.Failure) {
                lastSource = null;
            }
            if (lastSource != null) {
                BydMediaControl controller = BydMediaControl.INSTANCE;
                // Reached only when a package name passed both the preference check and the
                // installation check.
                BydMediaControl.rememberTarget(context, lastSource, false);
                result = kotlin.Unit.INSTANCE;
            }
        }
        return result;
    }
}
