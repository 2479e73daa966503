package app.torvetro.records

import app.automation.AppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes the stored record [code] after the user confirmed it, off the main thread. */
suspend fun confirmDeletion(code: String) = withContext(Dispatchers.IO) { AppRepository.deleteRule(code) }
