package app.torvetro.arac.guncelleme.adb

/**
 * Yardımcı gösterge sürecini yönetmek için ADB üzerinden çalıştırılan kabuk komutları.
 */
object YardimciKomutlari {

    /**
     * Çalışan yardımcıyı durdurup verilen APK'dan `app_process` ile yeniden başlatan komut.
     * Çıktısı [GUNLUK] dosyasına yazılır.
     */
    fun gosterge(apk: String, uid: Int): String {
        require(uid in 10_000..999_999)
        require(
            apk.startsWith("/data/app/") && apk.endsWith("/base.apk") &&
                apk.matches(Regex("/[A-Za-z0-9_./=+~-]+")) && ".." !in apk
        )
        return "exec:/system/bin/pkill -f '${ESKI_YARDIMCI}' ; " +
            "sleep 1; " +
            "CLASSPATH='$apk:/system/framework/services.jar' " +
            "/system/bin/setsid /system/bin/nohup /system/bin/app_process /system/bin app.torvetro.arac.gosterge.GostergeMain $uid " +
            "</dev/null >${GUNLUK} 2>&1 & sleep 1"
    }

    /** Yardımcının günlük dosyası. */
    const val GUNLUK = "/data/local/tmp/torvetro-gosterge.log"

    /** Çalışan yardımcı süreçlerini bulmak için kullanılan desen. */
    const val ESKI_YARDIMCI = "GostergeMain( [0-9]+| --watch [0-9]+)$"

    /** Yardımcı süreç sayısını ve günlüğün son satırlarını tek satırda döndüren tanı komutu. */
    const val TANI =
        "exec:echo S=\$(ps -A -o ARGS | grep -c '$ESKI_YARDIMCI') L=\$(tail -n 6 $GUNLUK 2>&1 | tr '\\n' '|' | cut -c1-105)"

    /**
     * Hedef sürüm kurulana dek bekleyip ardından kurtarma çağrısını yineleyen betik.
     * `@H@` hedef sürüm koduyla, `§` ise `$` ile değiştirilir.
     */
    private const val IZLEYICI_BETIGI = "H=@H@;" +
        "i=0;" +
        "while [ §i -lt 90 ]; do " +
        "if pm list packages --show-versioncode app.torvetro.arac 2>/dev/null | grep -q \"app.torvetro.arac versionCode:§{H}\"; then break; fi; " +
        "i=§((i+1)); sleep 2; done; " +
        "j=0; " +
        "while [ §j -lt 8 ]; do " +
        "r=§(content call --uri content://app.torvetro.arac.gosterge.esleme --method kurtar 2>&1); " +
        "case \"§r\" in *baslatildi=true*) exit 0;; esac; " +
        "j=§((j+1)); sleep 4; done"

    /**
     * Güncelleme sonrasında göstergeyi yeniden başlatan, arka planda çalışan izleyici komutu.
     */
    fun guncellemeIzleyici(hedefKod: Int): String {
        require(hedefKod in 1..99_999_999)
        return "exec:/system/bin/setsid /system/bin/nohup /system/bin/sh -c '" +
            IZLEYICI_BETIGI
                .replace("@H@", hedefKod.toString())
                .replace('§', '$') +
            "' </dev/null >/dev/null 2>&1 & sleep 1"
    }

    /** Verilen paketteki bildirim dinleyicisine izin veren komut. */
    fun medyaDinleyiciIzni(paket: String): String {
        require(paket.matches(Regex("[a-zA-Z][a-zA-Z0-9_]*(\\.[a-zA-Z0-9_]+)+")))
        return "exec:cmd notification allow_listener $paket/app.torvetro.arac.medya.TorvetroBildirimDinleyici"
    }
}
