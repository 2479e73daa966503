/*
 * Calls CamKontrolu.etkinleriDurdur once this job is cancelled.
 */
package app.byd.ui

import app.torvetro.arac.byd.CamKontrolu
import kotlinx.coroutines.awaitCancellation

internal suspend fun StopActivitiesJob() {
  try {
    awaitCancellation()
  } finally {
    CamKontrolu.etkinleriDurdur()
  }
}
