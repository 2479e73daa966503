package app.torvetro.arac.gosterge;

/**
 * Proxy handler of BydLightListener's registration: a data-change event (onDataEventChanged or
 * onDataChanged with an Integer feature id) goes to the host's callback with the event's intValue,
 * or -1 when it has none. Object methods answer from the proxy's identity; other calls return
 * null.
 */
public final class ListenerHandler implements java.lang.reflect.InvocationHandler {
    public final BydLightListener host;
    public final int kind;

    public ListenerHandler(BydLightListener host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
        String methodName = method.getName();
        if (method.getDeclaringClass() == Object.class) {
            switch (methodName) {
                case "equals":
                    return proxy == (args == null ? null : args[0]);
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "IsikDinleyici";
            }
        }
        if (!methodName.equals("onDataEventChanged") && !methodName.equals("onDataChanged")
                || args == null || args.length < 1 || !(args[0] instanceof Integer)) {
            return null;
        }
        int key = (Integer) args[0];
        int value = -1;
        if (args.length >= 2 && args[1] != null) {
            try {
                value = args[1].getClass().getField("intValue").getInt(args[1]);
            } catch (Throwable e) {
                value = -1;
            }
        }
        // Callback exceptions stay here, away from whoever invoked the listener.
        try {
            this.host.callback.onResult(key, value);
        } catch (Throwable ignored) {
        }
        return null;
    }
}
