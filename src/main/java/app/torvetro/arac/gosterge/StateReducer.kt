package app.torvetro.arac.gosterge

/**
 * Written from its one caller (DefaultUserLoader: burstFetch("kullanici", "orta")): the user's release of the
 * middle screen's projection, which ProjectionManager2.releaseProjection does (and marks it manually closed).
 */
object StateReducer {
    suspend fun burstFetch(neden: String, hedef: String): String = ProjectionManager2.releaseProjection(neden, hedef)
}
