package app.torvetro.messages

/**
 * The options of a [MessageCenter] post, as the diagnostic event takes them: [payment] the event's
 * detail (hash field), [password] whether a support code is asked for, [isUsername] whether the
 * queue is sent out on an error (null: the reporter's default).
 */
class MessageOptions(
    val payment: String?,
    val password: Boolean,
    val isUsername: Boolean?,
)
