package app.torvetro.record

import app.recording.Reason
import app.recording.ReasonGroup
import app.recording.ReasonGrouper

/** Kaydin rozetleri: nedenlerinin rozet gruplari (oynaticinin alt yazisi gibi [ReasonGrouper] ile). */
object Badges {
    /** Each group's [ReasonGroup.key] is its "kk.rozet.<key>" text (RozetListItem). */
    fun forReasons(reasons: List<Reason>): List<ReasonGroup> = ReasonGrouper.buildReasonGroups(reasons)
}
