package app.input

import app.sync.CloudSync

/**
 * The cloud-queue group ("tur") of the sample whose code ("ornekKod") is [ornekKod], read from its queued row
 * (parameterised); "olcum", the group of the measurement samples that carry a code, when the row is no longer
 * queued. ActionHandler kind 27 holds that group's pending rows when the archive cannot be written.
 */
fun grup(ornekKod: String): String =
    CloudSync.queue.readableDatabase.rawQuery(
        "SELECT tur FROM ornek WHERE json LIKE ? LIMIT 1",
        arrayOf("%\"ornekKod\":\"$ornekKod\"%"),
    ).use { if (it.moveToFirst()) it.getString(0) else "olcum" }
