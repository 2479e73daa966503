/*
 * Resolves a list of feature field names to integer ids by reflection on a vendor feature-id
 * class. It then obtains a manager singleton by class name and registers a dynamic proxy listener
 * with it, recording each outcome as a status string. registerFeatures and unregisterFeatures are
 * synchronized and share registeredTarget, registeredListener and status. Once a registration
 * succeeds, later registerFeatures calls return the stored status without probing again. The
 * proxy's handler is a DataListenerProxy built from this registrar and the set of resolved ids.
 * isFeatureSupported decides whether the one-argument registration form is looked for at all.
 */
package app.torvetro.arac.gosterge;

import android.content.Context;
import android.os.SystemClock;

import app.torvetro.arac.byd.BydBaglami;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;

public final class BydFeatureRegistrar {

    public final String managerClassName;
    public final String[] featureNames;
    public final DataEventCallback callback;

    /**
     * Latest outcome, volatile so it can be read without the lock; it starts as "yok" and
     * unregisterFeatures always sets it back to "yok".
     */
    public volatile String status = "yok";
    public Object registeredTarget;
    public Object registeredListener;

    /**
     * Starts so far in the past that the first call's difference exceeds 30000, so the first
     * registerFeatures always probes; elapsedRealtime plus 2^62 still fits in a long.
     */
    public long lastProbeTime = -4611686018427387904L;

    public BydFeatureRegistrar(String managerClassName, String[] featureNames, DataEventCallback callback) {
        this.managerClassName = managerClassName;
        this.featureNames = featureNames;
        this.callback = callback;
    }

    public final synchronized String registerFeatures(BydBaglami baglami) {
        // A live registration short-circuits: no new probe, proxy or throttle update.
        if (registeredListener != null) return status;
        long now = SystemClock.elapsedRealtime();
        // At most one probe per 30 seconds, e.g. a call at 12000 ms after a probe at 0 returns the
        // old status. The time is stamped before the attempt, so failed probes are throttled too.
        if (now - lastProbeTime < 30_000) return status;
        lastProbeTime = now;
        try {
            Class<?> featureIdsClass = Class.forName("android.hardware.bydauto.BYDAutoFeatureIds");
            ArrayList<Integer> featureIds = new ArrayList<>();
            // Names that are missing or inaccessible on the id class are skipped silently; only
            // resolved ids are counted. getInt(null) reads a static field.
            for (String featureName : featureNames) {
                try {
                    Field field = featureIdsClass.getField(featureName);
                    featureIds.add(field.getInt(null));
                } catch (NoSuchFieldException | IllegalAccessException ignored) {
                }
            }
            // With no resolved id, the manager is never looked up.
            if (featureIds.isEmpty()) {
                status = "kimlikYok";
                return status;
            }
            int featureIdsCount = featureIds.size();
            int[] featureIdsArray = new int[featureIdsCount];
            // Copied to a primitive array because the reflective calls below expect int[].
            for (int i = 0; i < featureIdsCount; i++) featureIdsArray[i] = featureIds.get(i);

            Class<?> managerClass = Class.forName(managerClassName);
            // Static getInstance(Context) is invoked with baglami as the Context argument.
            Object manager = managerClass.getMethod("getInstance", Context.class).invoke(null, baglami);
            if (manager == null) {
                status = "cihazYok";
                return status;
            }

            HashSet<Integer> featureIdSet = new HashSet<>(featureIds);
            Class<?> listenerClass;
            // The listener interface is tried under two package names; if both are absent, the
            // ClassNotFoundException reaches the catch block and yields a "hata:" status.
            try {
                listenerClass = Class.forName("android.hardware.IBYDAutoListener");
            } catch (ClassNotFoundException e) {
                listenerClass = Class.forName("android.hardware.bydauto.IBYDAutoListener");
            }
            Object listener = Proxy.newProxyInstance(
                    listenerClass.getClassLoader(),
                    new Class<?>[]{listenerClass},
                    new DataListenerProxy(this, featureIdSet));

            java.lang.reflect.Method registerBulkMethod = null;
            // The one-argument form is searched only when isFeatureSupported returns false. When
            // the ids are reported supported, or the check cannot be made, control goes straight
            // to the two-argument form.
            if (!isFeatureSupported(manager, featureIdsArray)) {
                Class<?> searchClass = managerClass;
                // getDeclaredMethods on the class and each superclass finds non-public and
                // inherited methods; the first match wins.
                while (searchClass != null && registerBulkMethod == null) {
                    for (java.lang.reflect.Method method : searchClass.getDeclaredMethods()) {
                        Class<?>[] params = method.getParameterTypes();
                        if (method.getName().equals("registerListener") && params.length == 1 && params[0].isInstance(listener)) {
                            registerBulkMethod = method;
                            break;
                        }
                    }
                    searchClass = searchClass.getSuperclass();
                }
            }

            // Status carries the resolved id count, e.g. "kayitliTumu:3".
            if (registerBulkMethod != null) {
                registerBulkMethod.setAccessible(true);
                registerBulkMethod.invoke(manager, listener);
                registeredTarget = manager;
                registeredListener = listener;
                status = "kayitliTumu:" + featureIdsCount;
                return status;
            }

            // The (listener, int[]) form; also the fallback when no one-argument method was found.
            java.lang.reflect.Method registerSpecificMethod = null;
            Class<?> searchClass = managerClass;
            while (searchClass != null && registerSpecificMethod == null) {
                for (java.lang.reflect.Method method : searchClass.getDeclaredMethods()) {
                    Class<?>[] params = method.getParameterTypes();
                    if (method.getName().equals("registerListener") && params.length == 2 &&
                            params[1] == int[].class && params[0].isInstance(listener)) {
                        registerSpecificMethod = method;
                        break;
                    }
                }
                searchClass = searchClass.getSuperclass();
            }

            if (registerSpecificMethod == null) {
                status = "kayitYontemiYok";
                return status;
            }

            registerSpecificMethod.setAccessible(true);
            registerSpecificMethod.invoke(manager, listener, featureIdsArray);
            registeredTarget = manager;
            registeredListener = listener;
            // E.g. two resolved ids give "kayitli:2".
            status = "kayitli:" + featureIdsCount;

        } catch (Throwable throwable) {
            String detail;
            // Unwraps InvocationTargetException so the report names the exception thrown inside
            // the invoked method.
            Throwable target = (throwable instanceof java.lang.reflect.InvocationTargetException
                    && throwable.getCause() != null) ? throwable.getCause() : throwable;
            String msg = target.getMessage() == null ? "" : target.getMessage();
            if (msg.length() > 40) msg = msg.substring(0, 40);
            detail = target.getClass().getSimpleName() + " / " + msg;
            // Trace: "IllegalStateException / no svc" becomes "Illegal State Exception / no svc".
            // Then each digit becomes "_", and any run of 20 or more letters, underscores or dots
            // collapses to one space.
            detail = detail.replaceAll("([a-z])([A-Z])", "$1 $2");
            detail = detail.replaceAll("[0-9]", "_");
            detail = detail.replaceAll("[A-Za-z_.]{20,}", " ");
            status = "hata:" + detail;
            // Cleared so the guard at the top does not block a later retry once the throttle
            // allows it.
            registeredListener = null;
            registeredTarget = null;
        }
        return status;
    }

    public final synchronized void unregisterFeatures() {
        // Fields are cleared before any reflection, so the registrar counts as unregistered even
        // if the call below fails.
        Object target = registeredTarget;
        Object listener = registeredListener;
        registeredTarget = null;
        registeredListener = null;
        if (target == null || listener == null) {
            status = "yok";
            return;
        }
        try {
            Class<?> searchClass = target.getClass();
            // Invokes the first one-argument unregisterListener accepting the listener, searching
            // up the hierarchy; errors are swallowed and status ends as "yok" either way.
            while (searchClass != null) {
                for (java.lang.reflect.Method method : searchClass.getDeclaredMethods()) {
                    if (method.getName().equals("unregisterListener") && method.getParameterTypes().length == 1 &&
                            method.getParameterTypes()[0].isInstance(listener)) {
                        method.setAccessible(true);
                        method.invoke(target, listener);
                        status = "yok";
                        return;
                    }
                }
                searchClass = searchClass.getSuperclass();
            }
        } catch (Throwable ignored) {
        }
        status = "yok";
    }

    /**
     * Returns false only when the manager has both getDevicetype() returning int and
     * checkDeviceFeatures(int, int[]) returning boolean, and that call yields false. A missing
     * method, a non-Boolean result or any throwable gives true.
     */
    public static boolean isFeatureSupported(Object manager, int[] featureIds) {
        try {
            Class<?> managerClass = manager.getClass();
            java.lang.reflect.Method getDeviceTypeMethod = null;
            java.lang.reflect.Method checkDeviceFeaturesMethod = null;
            Class<?> searchClass = managerClass;
            while (searchClass != null && (getDeviceTypeMethod == null || checkDeviceFeaturesMethod == null)) {
                for (java.lang.reflect.Method method : searchClass.getDeclaredMethods()) {
                    Class<?>[] params = method.getParameterTypes();
                    if (getDeviceTypeMethod == null && method.getName().equals("getDevicetype") && params.length == 0 && method.getReturnType() == int.class) {
                        getDeviceTypeMethod = method;
                    }
                    if (checkDeviceFeaturesMethod == null && method.getName().equals("checkDeviceFeatures") && params.length == 2 &&
                            params[0] == int.class && params[1] == int[].class && method.getReturnType() == boolean.class) {
                        checkDeviceFeaturesMethod = method;
                    }
                }
                searchClass = searchClass.getSuperclass();
            }
            if (getDeviceTypeMethod == null || checkDeviceFeaturesMethod == null) return true;
            getDeviceTypeMethod.setAccessible(true);
            checkDeviceFeaturesMethod.setAccessible(true);
            Object deviceType = getDeviceTypeMethod.invoke(manager);
            // The device type obtained above is passed back as the first argument.
            Object result = checkDeviceFeaturesMethod.invoke(manager, deviceType, featureIds);
            if (!(result instanceof Boolean)) return true;
            return (Boolean) result;
        } catch (Throwable ignored) {
            return true;
        }
    }
}
