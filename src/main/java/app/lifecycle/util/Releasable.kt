package app.lifecycle.util

/**
 * What a start-to-stop lifecycle effect hands back (LifecycleEffectObserver keeps it from ON_START and releases it
 * on ON_STOP). The compiled effects implement it under two names: ReleaseAction and AnimationLaunchAction as [a],
 * CacheCleanupTask as [release]; each name hands on to the other, so an effect overrides just one of them.
 */
interface Releasable {
    /** Releases what the effect holds. */
    fun release() {
        a()
    }

    /** [release] under the compiled effects' name. */
    fun a() {
        release()
    }
}
