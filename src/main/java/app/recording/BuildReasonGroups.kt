package app.recording

/** The badge groups ([ReasonGrouper.buildReasonGroups]) of a list holding recording reasons. */
fun List<Any?>.buildReasonGroups(): List<ReasonGroup> = ReasonGrouper.buildReasonGroups(filterIsInstance<Reason>())
