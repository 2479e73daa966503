/*
 * One setup action; execute may throw any of the listed checked exceptions directly instead of
 * wrapping them.
 */
package app.torvetro.arac.gosterge;

import android.content.pm.PackageManager;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public interface SetupStep {
    void execute() throws PackageManager.NameNotFoundException, IOException, ClassNotFoundException, IllegalAccessException, InterruptedException, NoSuchMethodException, InvocationTargetException;
}
