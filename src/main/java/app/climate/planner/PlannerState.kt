package app.climate.planner

/** The planner's selected week day (0..6, named by "gy.gun.<index>"); ActionRouter kinds 15/16 step it. */
data class PlannerState(val index: Int)
