package app.torvetro.arac.gosterge;

/** The shared instance the mirror's display-binding check touches before comparing bindings; it holds no state. */
public final class CacheHolder {
    public static final CacheHolder instance = new CacheHolder();

    private CacheHolder() {
    }
}
