/*
 * Registers keyed value providers, checks whether values can be stored, and hands back saved
 * values.
 */
package app.saveable;

public interface SaveableRegistry {
    androidx.compose.runtime.saveable.SaveableStateRegistry.Entry register(String key, kotlin.jvm.functions.Function0 valueProvider);

    boolean isSupported(Object value);

    Object consume(String key);
}
