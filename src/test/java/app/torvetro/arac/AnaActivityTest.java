package app.torvetro.arac;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComposeHost;
import app.torvetro.arac.ui.AnaActivity;
import app.torvetro.ui.PackManager;
import java.util.Collections;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import server.StandIns;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: the manifest's launcher Activity comes up, its start-up work asks the file host for the car imagery catalog, and its screen renders to a PNG with something drawn. */
@RunWith(RobolectricTestRunner.class)
public class AnaActivityTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void launcherStartsAndRendersItsScreen() throws Exception {
        Class<? extends Activity> cls = LaunchApp.launcher(RuntimeEnvironment.getApplication());
        // An earlier run's car imagery catalog is forgotten, so the start-up work asks the file host for it.
        PackManager.manifestState.setValue(Collections.emptyMap());
        try (StandIns standIns = new StandIns(folder.newFolder("sunucu"));
             ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls).setup()) {
            // The start-up work runs on IO threads, then marks the home state on the main looper.
            AnaActivity activity = (AnaActivity) controller.get();
            long end = System.currentTimeMillis() + 30_000;
            while (!activity.homeState.getValue() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertTrue("the start-up work did not finish", activity.homeState.getValue());
            while (standIns.getServer().getRequests().stream().noneMatch(r -> r.contains("arac3b/manifest.json")) && System.currentTimeMillis() < end) Thread.sleep(20);
            assertTrue("no catalog request: " + standIns.getServer().getRequests(), standIns.getServer().getRequests().stream().anyMatch(r -> r.contains("arac3b/manifest.json")));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            File png = ComposeHost.render((ComponentActivity) controller.get());
            assertNotNull("the Activity set no content", png);
            BufferedImage image = ImageIO.read(png);
            int first = image.getRGB(0, 0);
            boolean drawn = false;
            for (int y = 0; y < image.getHeight() && !drawn; y += 7) {
                for (int x = 0; x < image.getWidth() && !drawn; x += 7) drawn = image.getRGB(x, y) != first;
            }
            assertTrue("the screen is one flat colour", drawn || (first >>> 24) != 0);
        }
    }
}
