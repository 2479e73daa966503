package app.sync

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.json.JSONObject

/**
 * Buluta gidecek örneklerin kuyruğu (bulut-gecmis.db, tablo ornek). Her satır bir hesap ve onay
 * koduna aittir; gitti 0 bekleyen, 1 gönderilmiş, -1 eski onayla kalmış,
 * 2 tutulmuş (markHeld) satırdır.
 */
class CloudQueue(context: Context) : SQLiteOpenHelper(context, "bulut-gecmis.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE ornek (id INTEGER PRIMARY KEY AUTOINCREMENT, hesap TEXT NOT NULL, onay TEXT NOT NULL, " +
                "tur TEXT NOT NULL, zaman INTEGER NOT NULL, gitti INTEGER NOT NULL DEFAULT 0, json TEXT NOT NULL)",
        )
        db.execSQL("CREATE INDEX ornek_bekleyen ON ornek (hesap, onay, tur, gitti, zaman)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** Örneği kuyruğa ekler; zamanı örneğin tarihMs alanıdır, yoksa şimdi. */
    @Synchronized
    fun enqueueMeasurement(hesap: String, onay: String, json: JSONObject, kind: String = "olcum") {
        writableDatabase.insert(
            "ornek",
            null,
            ContentValues().apply {
                put("hesap", hesap)
                put("onay", onay)
                put("tur", kind)
                put("zaman", json.optLong("tarihMs", System.currentTimeMillis()))
                put("gitti", 0)
                put("json", json.toString())
            },
        )
    }

    /** Hesap ve onayın [sinceMs] sonrasındaki gönderilmemiş satır sayısı. */
    @Synchronized
    fun countPending(sinceMs: Long, hesap: String, onay: String): Int =
        readableDatabase.rawQuery(
            "SELECT COUNT(*) FROM ornek WHERE hesap=? AND onay=? AND gitti=0 AND zaman>?",
            arrayOf(hesap, onay, sinceMs.toString()),
        ).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /** Satır sayısı ve JSON metinlerinin toplam boyutu. */
    @Synchronized
    fun stats(): Pair<Int, Long> =
        readableDatabase.rawQuery("SELECT COUNT(*), COALESCE(SUM(LENGTH(json)), 0) FROM ornek", null)
            .use { if (it.moveToFirst()) it.getInt(0) to it.getLong(1) else 0 to 0L }

    /** Yeni onaydan önce bekleyen satırlar gönderilmeyecek olarak işaretlenir. */
    @Synchronized
    fun markPendingFailed() {
        writableDatabase.update("ornek", ContentValues().apply { put("gitti", -1) }, "gitti=0", null)
    }

    /**
     * Arşive yazılamayan grubun ([tur]) bekleyen satırları tutulur (gitti 2): artık bekleyen
     * sayılmaz ve gönderilmez, ama silinmez.
     */
    @Synchronized
    fun markHeld(tur: String) {
        writableDatabase.update("ornek", ContentValues().apply { put("gitti", 2) }, "tur=? AND gitti=0", arrayOf(tur))
    }

    @Synchronized
    fun clearAll() {
        writableDatabase.delete("ornek", null, null)
    }

    /** Toplam boyut [limitBayt] altına inene kadar en eski satırları siler. */
    @Synchronized
    fun trim(limitBayt: Long) {
        val db = writableDatabase
        val silinecek = ArrayList<Long>()
        var toplam = 0L
        db.rawQuery("SELECT id, LENGTH(json) FROM ornek ORDER BY zaman DESC, id DESC", null).use {
            while (it.moveToNext()) {
                toplam += it.getLong(1)
                if (toplam > limitBayt) silinecek.add(it.getLong(0))
            }
        }
        db.beginTransaction()
        try {
            for (id in silinecek) db.delete("ornek", "id=?", arrayOf(id.toString()))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Marks the account's pending rows stamped at or before [sinceMs] as sent (gitti 1), so only
     * newer ones count as pending; returns how many rows changed.
     */
    @Synchronized
    fun markSentBefore(sinceMs: Long, hesap: String, onay: String): Int =
        writableDatabase.update(
            "ornek",
            ContentValues().apply { put("gitti", 1) },
            "hesap=? AND onay=? AND gitti=0 AND zaman<=?",
            arrayOf(hesap, onay, sinceMs.toString()),
        )
}
