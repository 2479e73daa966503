package app.entries

/**
 * A task on the list: [id] and [title], where and with what it was done ([place], [photo]), its
 * [level] (from its [TaskTemplate]), how often it repeated, its times (created, due, done), whether
 * it is [done], a [note] and when to remind.
 */
data class TaskRecord(
    val id: String,
    val title: String,
    val place: String?,
    val photo: String?,
    val level: Int,
    val repeatCount: Int,
    val createdAt: Long,
    val dueAt: Long,
    val doneAt: Long,
    val done: Boolean,
    val note: String?,
    val remindAt: Long,
) {
    companion object {
        /** The copy with its compiled default mask: a set bit i keeps [record]'s field i (in the order above). */
        @JvmStatic
        fun copy(
            record: TaskRecord,
            id: String?,
            title: String?,
            place: String?,
            photo: String?,
            level: Int,
            repeatCount: Int,
            createdAt: Long,
            dueAt: Long,
            doneAt: Long,
            done: Boolean,
            note: String?,
            remindAt: Long,
            mask: Int,
        ): TaskRecord = TaskRecord(
            if (mask and 1 != 0) record.id else id!!,
            if (mask and 2 != 0) record.title else title!!,
            if (mask and 4 != 0) record.place else place,
            if (mask and 8 != 0) record.photo else photo,
            if (mask and 16 != 0) record.level else level,
            if (mask and 32 != 0) record.repeatCount else repeatCount,
            if (mask and 64 != 0) record.createdAt else createdAt,
            if (mask and 128 != 0) record.dueAt else dueAt,
            if (mask and 256 != 0) record.doneAt else doneAt,
            if (mask and 512 != 0) record.done else done,
            if (mask and 1024 != 0) record.note else note,
            if (mask and 2048 != 0) record.remindAt else remindAt,
        )
    }
}
