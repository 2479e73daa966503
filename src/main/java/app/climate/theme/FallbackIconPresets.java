/*
 * Holds one KeyedLambda, built once at class initialization from AppDispatchers.fallbackContent
 * with a fixed key.
 */
package app.climate.theme;

import lambdas.KeyedLambda;

public abstract class FallbackIconPresets {
    public static final KeyedLambda fallbackStyle;

    static {
        AppDispatchers appDispatchers = AppDispatchers.fallbackContent;
        fallbackStyle = new KeyedLambda(-2140662914, appDispatchers, false);
    }
}
