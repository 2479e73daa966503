package trip

import app.trip.Recording

/** Kayıtların budama sırası. */
object RecordingComparator {
    /** En eski kayıt önce (yaşa göre azalan): başlangıç zamanı, eşitse klasör ve ad. */
    val BY_DATE_FOLDER_DESC: Comparator<Recording> =
        compareBy<Recording>({ it.baslangicMs }, { it.video.parent }, { it.ad })
}
