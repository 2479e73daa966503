package app.automation

/** Result of [RequestSender.nextAction]: keep the record and send it again later. */
class RetryRecord(@JvmField val record: RunRecord) : RemovalAction()
