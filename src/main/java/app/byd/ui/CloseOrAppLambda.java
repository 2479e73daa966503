/*
 * Click action with two outcomes. When built with closeApp true it shows GostergeOverlay with the
 * captured context. Otherwise it selects the "uygulama" mode in GaugeAssistController with the
 * captured entry's package name.
 */
package app.byd.ui;

import android.content.Context;

import app.torvetro.arac.gosterge.GostergeOverlay;
import app.torvetro.arac.gosterge.GaugeAssistController;

public final class CloseOrAppLambda implements kotlin.jvm.functions.Function0<Object> {
    public final LauncherAppEntry appName;
    public final Context lambdaContext;
    public final boolean closeApp;

    public CloseOrAppLambda(boolean z, Context context, LauncherAppEntry launcherAppEntry) {
        this.closeApp = z;
        this.lambdaContext = context;
        this.appName = launcherAppEntry;
    }

    @Override
    public final Object invoke() {
        boolean z = this.closeApp;
        Context context = this.lambdaContext;
        // The launcher entry is read only in the false branch, so the true branch never touches
        // appName.
        if (z) {
            GostergeOverlay.show(context);
        } else {
            GaugeAssistController gaugeAssistController = GaugeAssistController.INSTANCE;
            GaugeAssistController.selectMode("uygulama", this.appName.packageName);
        }
        return kotlin.Unit.INSTANCE;
    }
}
