package app.dashboard

/**
 * The label the dial shows (camera status, app title or plain title, as drawDashboard picks it) with the
 * callback that stores the image made for it ([LabelCallback]); provided to the dial content through
 * [LabelLocal]. A new label makes a new holder.
 */
class LabelHolder(val label: String?, val onImage: (Any?) -> Unit)
