package app.telemetry

/**
 * The summary a suspended upload works on (WriteContinuation's, TimeoutContinuation's and
 * ProcessContinuation's `item`): the daily [Analytics] store whose past days
 * [RecognitionUploader.uploadSummary] sends.
 */
class UploadItem(@JvmField val summary: Analytics)
