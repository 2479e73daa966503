package app.torvetro.arac;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.bydauto.StandInCar;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComposeHost;
import app.torvetro.arac.byd.OlcumSonucu;
import app.torvetro.arac.byd.YetenekDeposu;
import app.torvetro.arac.servis.TorvetroServisi;
import app.trip.CarSnapshot;
import app.trip.ReadingCache;
import java.io.File;
import java.util.Map;
import java.util.TreeMap;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.StandIns;

/**
 * Starts the app's launcher Activity under Robolectric and writes its screen as a PNG. Not matched by
 * surefire's default includes, so plain `mvn test` skips it. Run with `mvn -B test -Dtest=LaunchApp`.
 * The stand-ins of the servers and of adbd (stubs/server) run beside it over the folder of the "standins.dir"
 * setting (default target/stand-in), and the app's server settings point at them while it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The Activity that the manifest declares for MAIN/LAUNCHER. */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> launcher(Context context) throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
        return (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The stand-ins of the world outside the app (README, "The start").
        // The car: a plain parked car; the car's system hands the app its "auto" service.
        StandInCar.parkedCar();
        shadowOf(RuntimeEnvironment.getApplication()).setSystemService("auto", StandInCar.AUTO);
        Class<? extends Activity> cls = launcher(context);
        long seconds = Long.getLong("launch.seconds", 3);
        File folder = new File(System.getProperty("standins.dir", "target/stand-in"));
        try (StandIns standIns = new StandIns(folder);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls).setup()) {
            System.out.println("Stand-ins over " + folder + ":\n" + standIns.describe());
            // Android starts the services the app asks for (the Activity's, then the recording Service that
            // TorvetroServisi starts); the car readings come from TorvetroServisi's read loop.
            Intent servis;
            while ((servis = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Class<? extends Service> sinif = Class.forName(servis.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(sinif, servis).create().startCommand(0, 1);
            }
            long end = System.currentTimeMillis() + 15_000;
            while (ReadingCache.snapshotView.getValue() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            CarSnapshot anlik = ReadingCache.snapshotView.getValue();
            Map<String, Integer> durumlar = new TreeMap<>();
            if (anlik != null) for (OlcumSonucu s : anlik.getResults().values()) durumlar.merge(s.getDurum().name(), 1, Integer::sum);
            System.out.println("Car: platform=" + YetenekDeposu.INSTANCE.getGuncel().getPlatform() + " readings=" + durumlar);
            System.out.println("Launched " + cls.getName() + " finishing=" + controller.get().isFinishing()
                    + " png=" + ComposeHost.render((ComponentActivity) controller.get()));
            System.out.println("Stand-in requests: " + standIns.getServer().getRequests());
        }
    }
}
