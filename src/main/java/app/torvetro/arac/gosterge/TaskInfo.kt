package app.torvetro.arac.gosterge

/** One task in the helper's task list. */
data class TaskInfo(val packageName: String, val id: Int, val running: Boolean) {
    /** An empty entry that TaskDisplayHelper.toTaskInfo fills field by field. */
    constructor() : this("", -1, false)

    /** The same task as TaskDisplayHelper (Java) reads and fills it: id, package, running, and its component. */
    @JvmField var TaskId: Int? = id
    @JvmField var Package: String? = packageName
    @JvmField var gs1Mode: Boolean = running
    @JvmField var encoderInfo: Any? = null
}
