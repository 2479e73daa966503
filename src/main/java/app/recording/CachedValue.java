/*
 * Two volatile fields, a millisecond time and a name, shared across threads.
 */
package app.recording;

public final class CachedValue {
    public volatile long cachedTimeMs;
    public volatile String cachedName;
}
