/*
 * Suspend lambda that opens the app named by a Step's value. create copies the context and step
 * into a fresh instance for each start, and invoke runs invokeSuspend on that copy at once. The
 * body never suspends, so it always returns a Boolean rather than the suspended marker.
 */
package app.automation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import app.torvetro.arac.gosterge.DeviceDiagnostics;
import app.torvetro.arac.gosterge.ProjectionManager;
import app.torvetro.arac.gosterge.ProjeksiyonTamEkranActivity;

/**
 * Opens the step's app: returns true if {@link DeviceDiagnostics} already handles it,
 * otherwise starts its launch intent with the projection options, returning false if there is none.
 */
public final class LaunchAppCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context field_index;
    public final Step target;

    public LaunchAppCoroutine(Context context, Step controlDefinition, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.field_index = context;
        this.target = controlDefinition;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets a new instance, and the scope argument is not kept.
        return new LaunchAppCoroutine(field_index, target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchAppCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        boolean _shouldShowProjection = false;
        int _index = ProjeksiyonTamEkranActivity.DEFAULT_FLAG;
        Step _controlDefinition2 = target;
        String _actionName2 = _controlDefinition2.value;
        Context _context = field_index;
        // The step's value serves both as the name checked here and as the package name used
        // below.
        if (DeviceDiagnostics.shouldShowProjection((_context), _actionName2)) {
            return true;
        } else {
            PackageManager _packageManager = _context.getPackageManager();
            String _packageName = _controlDefinition2.value;
            Intent launchIntent = _packageManager.getLaunchIntentForPackage(_packageName);
            // PackageManager returns null when the package has no launcher activity or is not
            // installed, which leads to false.
            if (launchIntent == null) {
                return false;
            } else {
                // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when
                // starting an activity from a context that is not an Activity.
                Intent _addFlag = launchIntent.addFlags(0x10000000);
                ProjectionManager _projectionManager = ProjectionManager.instance;
                Bundle _options = ProjectionManager.buildLaunchBundle(_packageName);
                // The Bundle from buildLaunchBundle is passed as the activity options. Any
                // exception from startActivity propagates out of the lambda.
                _context.startActivity(_addFlag, _options);
                _shouldShowProjection = true;
            }
        }
        return _shouldShowProjection;
    }
}
