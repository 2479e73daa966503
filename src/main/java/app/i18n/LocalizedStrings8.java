/*
 * Supplies a fixed, per-language table of five message texts about downloading an update and
 * waiting for a car image. Callers get the same map either through the INSTANCE singleton's
 * getTranslations or by reading TRANSLATIONS directly. The table is built once when the class
 * initializes and cannot change afterwards. Every language block carries the same five keys. Only
 * gn.wifiBekleniyor holds a placeholder, {surum}, which stays in the returned text for the caller
 * to fill.
 */
package app.i18n;

import java.util.Map;

/** Translations for the update and car image messages. */
public final class LocalizedStrings8 implements TranslationSource {

    /**
     * Shared instance handed to code that works with TranslationSource; the class holds no
     * per-instance state, so one object serves all callers. Static fields initialize in textual
     * order, so this object exists before TRANSLATIONS is assigned. That is harmless because the
     * implicit constructor does nothing, and getTranslations reads the field only when called,
     * after class initialization has finished.
     */
    public static final LocalizedStrings8 INSTANCE = new LocalizedStrings8();

    /**
     * Translation table keyed as `language -> key -> text`. The 13 supported languages are:
     * {@code tr, en, de, pt, pl, ar, ko, nl, es, fr, ru, th, zh}.
     */
    @Override
    public Map<String, Map<String, String>> getTranslations() {
        // Returns the static table itself rather than a copy, so every caller sees the same object
        // and repeated calls cost nothing extra. Because Map.ofEntries builds unmodifiable maps,
        // any put or remove on the result, or on an inner language map, throws
        // UnsupportedOperationException. A language code outside the table, or a key missing from
        // a language, makes Map.get return null, so callers must handle their own fallback; for
        // example get("ja") yields null.
        return TRANSLATIONS;
    }

    /**
     * Outer map from language code to an inner map from message key to text. Both levels come from
     * Map.ofEntries, so a repeated key, or a null key or value, throws during class initialization
     * and the class fails to load. Iteration order of these maps is unspecified, so code must look
     * entries up by key rather than rely on the listed order. When adding a language, give it all
     * five keys used below so every language answers the same lookups; when adding a key, add it
     * to each of the thirteen blocks. The {surum} token inside gn.wifiBekleniyor is plain text
     * here: for "en" the stored value is "Update {surum} is available. Waiting for an internet
     * connection.", and replacing the token with a version string is left to whoever reads it.
     * Keep the token spelled identically in every translation, as each block now uses the same
     * form.
     */
    public static final Map<String, Map<String, String>> TRANSLATIONS = Map.ofEntries(
            Map.entry("tr", Map.ofEntries(
                    Map.entry("gn.wifiBekleniyor", "{surum} güncellemesi var. İnternet bağlantısı bekleniyor."),
                    Map.entry("gn.wifiAciklama", "Güncellemeler Wi-Fi'de ya da aracın kendi mobil verisinde indirilir (yaklaşık 13 MB). Dolaşımdayken indirme yapılmaz."),
                    Map.entry("gn.baglantiHatasi", "Güncelleme indirilemedi. Bağlantını kontrol edip yeniden dene."),
                    Map.entry("gorsel.bekleniyor", "Araç görseli bekleniyor"),
                    Map.entry("gorsel.baglanti", "İnternet gelince yeniden denenecek. İndirilen görseller çevrimdışı da açılır."))),
            Map.entry("en", Map.ofEntries(
                    Map.entry("gn.wifiBekleniyor", "Update {surum} is available. Waiting for an internet connection."),
                    Map.entry("gn.wifiAciklama", "Updates download over Wi-Fi or the car's own mobile data (about 13 MB). Nothing is downloaded while roaming."),
                    Map.entry("gn.baglantiHatasi", "Couldn't download the update. Check your connection and try again."),
                    Map.entry("gorsel.bekleniyor", "Waiting for the car image"),
                    Map.entry("gorsel.baglanti", "We'll retry when connected. Downloaded images also work offline."))),
            Map.entry("de", Map.ofEntries(
                    Map.entry("gn.wifiBekleniyor", "Update {surum} ist verfügbar. Warten auf eine Internetverbindung."),
                    Map.entry("gn.wifiAciklama", "Updates werden über WLAN oder die eigenen Mobilfunkdaten des Autos geladen (etwa 13 MB). Im Roaming wird nichts geladen."),
                    Map.entry("gn.baglantiHatasi", "Update konnte nicht geladen werden. Prüfe die Verbindung und versuche es erneut."),
                    Map.entry("gorsel.bekleniyor", "Fahrzeugbild wird erwartet"),
                    Map.entry("gorsel.baglanti", "Bei Verbindung versuchen wir es erneut. Geladene Bilder sind auch offline verfügbar."))),
            Map.entry("pt", Map.ofEntries(
                    Map.entry("gn.wifiBekleniyor", "Atualização {surum} disponível. Aguardando conexão com a internet."),
                    Map.entry("gn.wifiAciklama", "As atualizações são baixadas por Wi-Fi ou pelos dados móveis do próprio carro (cerca de 13 MB). Em roaming nada é baixado."),
                    Map.entry("gn.baglantiHatasi", "Não foi possível baixar a atualização. Verifique a conexão e tente novamente."),
                    Map.entry("gorsel.bekleniyor", "Aguardando a imagem do carro"),
                    Map.entry("gorsel.baglanti", "Tentaremos novamente quando houver conexão. Imagens baixadas também abrem sem internet."))),
            Map.entry("pl", Map.ofEntries(
                    Map.entry("gn.wifiBekleniyor", "Aktualizacja {surum} jest dostępna. Oczekiwanie na połączenie z internetem."),
                    Map.entry("gn.wifiAciklama", "Aktualizacje pobierają się przez Wi-Fi lub dane komórkowe samochodu (około 13 MB). W roamingu nic nie jest pobierane."),
                    Map.entry("gn.baglantiHatasi", "Nie udało się pobrać aktualizacji. Sprawdź połączenie i spróbuj ponownie."),
                    Map.entry("gorsel.bekleniyor", "Oczekiwanie na obraz samochodu"),
                    Map.entry("gorsel.baglanti", "Spróbujemy ponownie po połączeniu. Pobrane obrazy działają także bez internetu."))),
            Map.entry("ar", Map.ofEntries(
                    Map.entry("gn.wifiBekleniyor", "التحديث {surum} متاح. بانتظار الاتصال بالإنترنت."),
                    Map.entry("gn.wifiAciklama", "تُنزل التحديثات عبر Wi-Fi أو عبر بيانات السيارة الخاصة (نحو 13 ميغابايت). لا يتم التنزيل أثناء التجوال."),
                    Map.entry("gn.baglantiHatasi", "تعذر تنزيل التحديث. تحقق من الاتصال وحاول مرة أخرى."),
                    Map.entry("gorsel.bekleniyor", "بانتظار صورة السيارة"),
                    Map.entry("gorsel.baglanti", "سنحاول مجددًا عند الاتصال. الصور المنزلة متاحة دون إنترنت أيضًا."))),
            Map.entry("ko", Map.ofEntries(
                    Map.entry("gn.wifiBekleniyor", "{surum} 업데이트가 있습니다. 인터넷 연결을 기다리는 중입니다."),
                    Map.entry("gn.wifiAciklama", "업데이트는 Wi-Fi 또는 차량 자체 모바일 데이터로 다운로드합니다(약 13MB). 로밍 중에는 다운로드하지 않습니다."),
                    Map.entry("gn.baglantiHatasi", "업데이트를 다운로드하지 못했습니다. 연결을 확인하고 다시 시도하세요."),
                    Map.entry("gorsel.bekleniyor", "차량 이미지를 기다리는 중"),
                    Map.entry("gorsel.baglanti", "연결되면 다시 시도합니다. 다운로드한 이미지는 인터넷 없이도 볼 수 있습니다."))),
            Map.entry("nl", Map.ofEntries(
                    Map.entry("gn.wifiBekleniyor", "Update {surum} is beschikbaar. Wachten op een internetverbinding."),
                    Map.entry("gn.wifiAciklama", "Updates worden gedownload via wifi of via de eigen mobiele data van de auto (ongeveer 13 MB). Tijdens roaming wordt er niets gedownload."),
                    Map.entry("gn.baglantiHatasi", "De update kon niet worden gedownload. Controleer je verbinding en probeer het opnieuw."),
                    Map.entry("gorsel.bekleniyor", "Wachten op de afbeelding van de auto"),
                    Map.entry("gorsel.baglanti", "Zodra er verbinding is, proberen we het opnieuw. Gedownloade afbeeldingen werken ook offline."))),
            Map.entry("es", Map.ofEntries(
                    Map.entry("gn.wifiBekleniyor", "Hay una actualización {surum}. Esperando conexión a internet."),
                    Map.entry("gn.wifiAciklama", "Las actualizaciones se descargan con Wi-Fi o con los datos móviles del propio coche (unos 13 MB). En itinerancia no se descarga nada."),
                    Map.entry("gn.baglantiHatasi", "No se pudo descargar la actualización. Comprueba la conexión y vuelve a intentarlo."),
                    Map.entry("gorsel.bekleniyor", "Esperando la imagen del coche"),
                    Map.entry("gorsel.baglanti", "Se reintentará cuando haya internet. Las imágenes descargadas también funcionan sin conexión."))),
            Map.entry("fr", Map.ofEntries(
                    Map.entry("gn.wifiBekleniyor", "Mise à jour {surum} disponible. En attente de connexion Internet."),
                    Map.entry("gn.wifiAciklama", "Les mises à jour se téléchargent en Wi-Fi ou via les données mobiles de la voiture (environ 13 Mo). Rien n’est téléchargé en itinérance."),
                    Map.entry("gn.baglantiHatasi", "Impossible de télécharger la mise à jour. Vérifiez la connexion et réessayez."),
                    Map.entry("gorsel.bekleniyor", "En attente de l’image de la voiture"),
                    Map.entry("gorsel.baglanti", "Nouvel essai dès qu’Internet sera disponible. Les images téléchargées s’affichent aussi hors ligne."))),
            Map.entry("ru", Map.ofEntries(
                    Map.entry("gn.wifiBekleniyor", "Доступно обновление {surum}. Ожидание подключения к интернету."),
                    Map.entry("gn.wifiAciklama", "Обновления скачиваются по Wi-Fi или через мобильную связь самого автомобиля (около 13 МБ). В роуминге ничего не скачивается."),
                    Map.entry("gn.baglantiHatasi", "Не удалось скачать обновление. Проверьте подключение и повторите попытку."),
                    Map.entry("gorsel.bekleniyor", "Ожидание изображения автомобиля"),
                    Map.entry("gorsel.baglanti", "Повторим, когда появится интернет. Скачанные изображения открываются и офлайн."))),
            Map.entry("th", Map.ofEntries(
                    Map.entry("gn.wifiBekleniyor", "มีอัปเดต {surum} กำลังรอการเชื่อมต่ออินเทอร์เน็ต"),
                    Map.entry("gn.wifiAciklama", "อัปเดตจะดาวน์โหลดผ่าน Wi-Fi หรืออินเทอร์เน็ตมือถือของรถเอง (ประมาณ 13 MB) จะไม่ดาวน์โหลดขณะโรมมิ่ง"),
                    Map.entry("gn.baglantiHatasi", "ดาวน์โหลดอัปเดตไม่ได้ ตรวจสอบการเชื่อมต่อแล้วลองอีกครั้ง"),
                    Map.entry("gorsel.bekleniyor", "กำลังรอภาพรถ"),
                    Map.entry("gorsel.baglanti", "จะลองอีกครั้งเมื่อมีอินเทอร์เน็ต ภาพที่ดาวน์โหลดแล้วเปิดได้แม้ออฟไลน์"))),
            Map.entry("zh", Map.ofEntries(
                    Map.entry("gn.wifiBekleniyor", "有 {surum} 更新。正在等待网络连接。"),
                    Map.entry("gn.wifiAciklama", "更新通过 Wi-Fi 或车辆自带的移动数据下载（约 13 MB）。漫游时不会下载。"),
                    Map.entry("gn.baglantiHatasi", "更新下载失败。请检查网络连接后重试。"),
                    Map.entry("gorsel.bekleniyor", "正在等待车辆图片"),
                    Map.entry("gorsel.baglanti", "联网后将重试。已下载的图片离线也可查看。"))));
}
