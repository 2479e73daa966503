package app.sync

import org.json.JSONObject

/** The cloud sample queue's database (bulut-gecmis.db) as payload senders write to it. */
object LogDatabase {
    /** Adds [json] as a [tur] row of the account [hesap] with consent code [onay] ([CloudQueue.enqueueMeasurement]). */
    fun enqueue(hesap: String, onay: String, json: JSONObject, tur: String) =
        CloudSync.queue.enqueueMeasurement(hesap, onay, json, tur)
}
