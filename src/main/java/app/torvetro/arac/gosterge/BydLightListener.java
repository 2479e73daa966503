/*
 * Registers a dynamic-proxy listener, backed by ListenerHandler built with this object and mode 1,
 * with the BYD light device found by reflection. It covers whichever light feature ids resolve,
 * and unregister removes it again. register records every outcome as a short string in status;
 * status is volatile, so getStatus reads it without the lock.
 */
package app.torvetro.arac.gosterge;

import android.content.Context;
import android.os.SystemClock;

import app.torvetro.arac.byd.BydBaglami;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class BydLightListener { public static final String[] LIGHT_FEATURE_IDS = {"LIGHT_LEFT_TURN_SIGNAL_LIGHT", "LIGHT_RIGHT_TURN_SIGNAL_LIGHT", "LIGHT_TURN_SIGNAL_LIGHT", "LIGHT_TURN_SIGNAL_LIGHT_SWITCH_STATE", "LIGHT_EMERGENCY_WARNING_LIGHT_STATE", "LIGHT_CMD_DOUBLE_FLASH_STATE"}; public final IntPairListener callback; public Object device; public Object listener; public volatile String status = "yok";
    // Far in the past, yet now - lastAttempt cannot overflow
    public long lastAttempt = -4611686018427387904L;
    public BydLightListener(IntPairListener callback) { this.callback = callback; }
    /**
     * While registered, or within 30000 ms of the last attempt, the last status is returned
     * without retrying. lastAttempt is set before trying, so a failed attempt also waits 30
     * seconds.
     */
    public final synchronized String register(BydBaglami connection) { if (this.listener != null) return this.status; long now = SystemClock.elapsedRealtime(); if (now - this.lastAttempt < 30000) return this.status; this.lastAttempt = now;
        try {
            Class<?> ids = Class.forName("android.hardware.bydauto.BYDAutoFeatureIds"); List<Integer> found = new ArrayList<>();
            for (String name : LIGHT_FEATURE_IDS) {
                // Ids missing on this device are skipped, and "kimlikYok" is set only when none of
                // them resolve.
                try { found.add(ids.getField(name).getInt(null)); } catch (NoSuchFieldException | IllegalAccessException ignored) {}
            }
            if (found.isEmpty()) { this.status = "kimlikYok"; return this.status; }
            int[] values = new int[found.size()];
            for (int index = 0; index < values.length; index++) values[index] = found.get(index); Class<?> deviceClass = Class.forName("android.hardware.bydauto.light.BYDAutoLightDevice");
            // connection is passed as the Context argument of getInstance.
            Object getInstance = deviceClass.getMethod("getInstance", Context.class).invoke(null, connection);
            if (getInstance == null) { this.status = "cihazYok"; return this.status; }
            Object registration = Proxy.newProxyInstance(Class.forName("android.hardware.bydauto.IBYDAutoListener").getClassLoader(), new Class[]{Class.forName("android.hardware.bydauto.IBYDAutoListener")}, new ListenerHandler(this, 1));
            Method method = null;
            // Walks the class and its superclasses looking for a two-argument registerListener
            // whose first parameter accepts the proxy and whose second is int[]. The first match
            // found wins.
            for (Class<?> current = deviceClass; current != null && method == null; current = current.getSuperclass()) {
                for (Method candidate : current.getDeclaredMethods()) {
                    Class<?>[] args = candidate.getParameterTypes();
                    if (candidate.getName().equals("registerListener") && args.length == 2 && args[1] == int[].class && args[0].isInstance(registration)) { method = candidate; break; }
                }
            }
            if (method == null) { this.status = "kayitYontemiYok"; return this.status; }
            // device and listener are set only after the invoke succeeds, so a throwing
            // registration leaves the object unregistered and able to retry once the throttle
            // expires.
            method.setAccessible(true); method.invoke(getInstance, registration, values); this.device = getInstance; this.listener = registration;
            this.status = "kayitli:" + values.length;
        } catch (Throwable failure) {
            // Unwrapping InvocationTargetException makes status name the exception thrown inside
            // the device call, for example "hata:SecurityException".
            Throwable cause = failure instanceof InvocationTargetException && failure.getCause() != null ? failure.getCause() : failure;
            this.status = "hata:" + cause.getClass().getSimpleName(); this.listener = null; this.device = null;
        }
        return this.status;
    }
    public final synchronized void unregister() {
        Object getInstance = this.device;
        Object registration = this.listener;
        // The fields are cleared before the call, so a register that follows always starts fresh,
        // even if unregisterListener is not found or throws.
        this.device = null;
        this.listener = null;
        if (getInstance == null || registration == null) { this.status = "yok"; return; }
        try {
            for (Class<?> deviceClass = getInstance.getClass(); deviceClass != null; deviceClass = deviceClass.getSuperclass()) {
                for (Method method : deviceClass.getDeclaredMethods()) {
                    Class<?>[] args = method.getParameterTypes();
                    if (method.getName().equals("unregisterListener") && args.length == 1 && args[0].isInstance(registration)) {
                        method.setAccessible(true); method.invoke(getInstance, registration); this.status = "yok"; return;
                    }
                }
            }
        } catch (Throwable ignored) {}
        this.status = "yok";
    }
    public final String getStatus() { return this.status; }
}
