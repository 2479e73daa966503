/*
 * Within runInContext for tv, takes SampleRepository.nextSample for the given scope and 3, then
 * marks it handled.
 */
package app.ui2

import app.data.SampleRepository
import app.sensor.PdfPage
import app.torvetro.ui2.runInContext

internal suspend fun collectSuspend(tv: PdfPage) {
    runInContext(tv) { scope ->
        SampleRepository.nextSample(scope, 3).markHandled()
    }
}
