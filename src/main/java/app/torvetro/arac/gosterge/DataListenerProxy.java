/*
 * Handles calls on a dynamic proxy. Object methods get identity-based answers. Calls named
 * onDataEventChanged or onDataChanged whose first argument is an Integer found in registeredEvents
 * are passed to the host's callback, with an int read from the second argument. All other calls
 * return null.
 */
package app.torvetro.arac.gosterge;

import java.util.HashSet;

/**
 * Dynamic proxy handler that forwards data-change events for registered ids
 * to the callback of its host.
 */
public final class DataListenerProxy implements java.lang.reflect.InvocationHandler {
    public final BydFeatureRegistrar host;
    /**
     * Stored as given, not copied, so later changes by its owner change which ids pass. Lookups
     * use autoboxed Integer keys.
     */
    public final HashSet registeredEvents;

    public DataListenerProxy(BydFeatureRegistrar host, HashSet registeredEvents) {
        this.host = host;
        this.registeredEvents = registeredEvents;
    }

    @Override
    public final Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
        Class<?> declaringClass = method.getDeclaringClass();
        if (declaringClass == Object.class) {
            String methodName = method.getName();
            switch (methodName) {
                case "equals" -> {
                    return proxy == (args == null ? null : args[0]);
                }
                case "hashCode" -> {
                    return System.identityHashCode(proxy);
                }
                default -> {
                    return "AygitOlayDinleyici";
                }
            }
        } else {
            String methodName = method.getName();
            if (!methodName.equals("onDataEventChanged") && !methodName.equals("onDataChanged") || args == null || args.length < 1 || !(args[0] instanceof Integer)) {
                return null;
            }
            int key = ((Integer) args[0]);
            if (!this.registeredEvents.contains(key)) {
                return null;
            }
            // -1 stands for a missing or null second argument, or one without a readable public
            // int field intValue.
            int value = -1;
            if (args.length >= 2 && args[1] != null) {
                try {
                    value = args[1].getClass().getField("intValue").getInt(args[1]);
                } catch (Throwable e) {
                    value = -1;
                }
            }

            // Callback exceptions are caught so none reach the proxy's caller.
            try {
                this.host.callback.onResult(key, value);
            } catch (Throwable ignored) {
            }

            return null;
        }
    }
}
