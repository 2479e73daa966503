package app.dashboard

/** The preview the dial shows for a while (DashboardState.session): the road condition of the frame. */
class Session(@JvmField val condition: RoadCondition)
