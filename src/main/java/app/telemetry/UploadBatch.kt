package app.telemetry

/**
 * The event batch a suspended upload loop works on (FlagContinuation's and TimeoutContinuation's
 * `batch`): the [DiagnosticsReporter] whose queued events [RecognitionUploader.runEventLoop] sends.
 */
class UploadBatch(@JvmField val reporter: DiagnosticsReporter)
