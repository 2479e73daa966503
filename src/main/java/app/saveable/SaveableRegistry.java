package app.saveable;

/**
 * SaveableStateStore calls isSupported on each new key and throws for unsupported ones.
 */
public interface SaveableRegistry {
    T.j_2 register(String key, O3.a_2 valueProvider);

    boolean isSupported(Object value);

    Object consume(String key);
}
