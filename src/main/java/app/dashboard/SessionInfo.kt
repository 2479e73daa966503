package app.dashboard

/** What renderDashboard provides under [ConditionGroup.local]: profile, preview and its end, badge, message, index. */
class SessionInfo(
    @JvmField val profile: Profile?,
    @JvmField val session: Session?,
    @JvmField val end: Long,
    @JvmField val badgeCount: Int?,
    @JvmField val message: String?,
    @JvmField val index: Int?,
)
