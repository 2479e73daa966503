/*
 * Builds, once at class initialisation, a fixed table of user-facing texts in thirteen languages
 * and exposes it through the TranslationSource contract. The static block pairs one ordered key
 * list with each locale's ordered list of texts by position, prefixes every key with "kd.", and
 * rejects any locale whose list length differs from the key count. The result maps a locale code
 * to a map from prefixed key to text. getTranslations hands back that same shared table.
 */
package app.i18n;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Each instance, including INSTANCE, returns the one static table, so creating more instances adds
 * no new data.
 */
public final class ClusterCardTexts implements TranslationSource {
    public static final ClusterCardTexts INSTANCE;
    /**
     * Maps a locale code to its texts keyed by prefixed key; for example,
     * TEXTS.get("en").get("kd.iyi") yields "Correct". The field is assigned only after every
     * locale has passed the length check.
     */
    public static final LinkedHashMap<String, Map<String, String>> TEXTS;
    /**
     * The position of each of the eleven keys decides which text it gets. A new key must be
     * appended here and also given a text at the same index in every locale list below, or
     * initialisation fails.
     */
    public static final List<String> KEYS;

    /**
     * Returns the field itself rather than a copy, so every caller sees the same map object.
     */
    @Override
    public final Map<String, Map<String, String>> getTranslations() {
        return TEXTS;
    }

    static {
        INSTANCE = new ClusterCardTexts();
        // KEYS must be assigned before the loop below reads it, because static initialisation runs
        // top to bottom.
        KEYS = CollectionsKt.listOf("baslik", "standart", "adas", "not", "gozlem", "iyi", "kotu", "kayit", "aynaTekrar", "kameraHazir", "kameraHazirNot");
        // Each list gives one text per KEYS entry in KEYS order, so index 5 ("iyi") is "Correct"
        // in the English list and "Düzgün" in the Turkish one. Kotlin's mapOf keeps this
        // declaration order, and that order becomes the iteration order of TEXTS.
        Map<String, List<String>> byLocale = MapsKt.mapOf(
                new Pair<String, List<String>>("tr", CollectionsKt.listOf("Sürüş destek kartı", "Standart", "Kart düzeni", "Standart araç düzenini korur. Kart düzeni, desteklenen kadranlarda büyük kart için alternatif yerleşimi dener; kapatınca araç profiline döner. Sonuç araç yazılımına bağlıdır.", "Kadrandaki kartın görünümü nasıl?", "Düzgün", "Hâlâ büyük", "Gözlem kaydedildi", "Kontrol bağlantısı yeniden kuruluyor…", "Sinyal kamerası hazır", "Uygulama aktarımı kapalı. Kamera hızlı açılmak için hazır bekliyor. Orijinal kadrana tamamen dönmek için sinyal kamerasını kapat.")),
                new Pair<String, List<String>>("en", CollectionsKt.listOf("Driver assistance card", "Standard", "Card layout", "Standard keeps the vehicle layout. Card layout tries an alternative on supported clusters and restores the vehicle profile on close. Results depend on vehicle firmware.", "How does the cluster card look?", "Correct", "Still large", "Observation saved", "Reconnecting cluster control…", "Turn camera ready", "App projection is off. The camera stays ready for a fast start. Turn off the turn camera to fully restore the original cluster.")),
                new Pair<String, List<String>>("de", CollectionsKt.listOf("Fahrassistenzkarte", "Standard", "Kartenlayout", "Standard behält das Fahrzeuglayout. Kartenlayout erprobt eine Alternative bei unterstützten Tachos und stellt beim Schließen das Fahrzeugprofil wieder her. Das Ergebnis hängt von der Firmware ab.", "Wie sieht die Karte im Tacho aus?", "Korrekt", "Noch groß", "Beobachtung gespeichert", "Steuerverbindung wird erneuert…", "Blinkerkamera bereit", "Die App-Übertragung ist aus. Die Kamera bleibt für einen schnellen Start bereit. Für die vollständige Originalanzeige die Blinkerkamera ausschalten.")),
                new Pair<String, List<String>>("pt", CollectionsKt.listOf("Cartão de assistência", "Padrão", "Layout do cartão", "Padrão mantém o layout do veículo. Layout do cartão testa uma alternativa em painéis compatíveis e restaura o perfil ao fechar. O resultado depende do firmware.", "Como está o cartão no painel?", "Correto", "Ainda grande", "Observação salva", "Reconectando o controle…", "Câmera de seta pronta", "A projeção do app está desligada. A câmera permanece pronta para iniciar rapidamente. Desative a câmera de seta para restaurar totalmente o painel original.")),
                new Pair<String, List<String>>("pl", CollectionsKt.listOf("Karta asystenta jazdy", "Standard", "Układ karty", "Standard zachowuje układ pojazdu. Układ karty próbuje alternatywy na obsługiwanych zegarach i przywraca profil po zamknięciu. Wynik zależy od oprogramowania pojazdu.", "Jak wygląda karta na zegarach?", "Poprawnie", "Nadal duża", "Obserwacja zapisana", "Ponowne łączenie sterowania…", "Kamera kierunkowskazu gotowa", "Wyświetlanie aplikacji jest wyłączone. Kamera pozostaje gotowa do szybkiego startu. Wyłącz kamerę kierunkowskazu, aby w pełni przywrócić oryginalne zegary.")),
                new Pair<String, List<String>>("ar", CollectionsKt.listOf("بطاقة مساعدة القيادة", "قياسي", "تخطيط البطاقة", "يحافظ القياسي على تخطيط السيارة. يجرب تخطيط البطاقة بديلاً في العدادات المدعومة ويستعيد ملف السيارة عند الإغلاق. تعتمد النتيجة على برنامج السيارة.", "كيف تبدو البطاقة في العدادات؟", "صحيحة", "ما زالت كبيرة", "تم حفظ الملاحظة", "إعادة اتصال التحكم…", "كاميرا الإشارة جاهزة", "عرض التطبيق متوقف. تبقى الكاميرا جاهزة للظهور بسرعة. أوقف كاميرا الإشارة لاستعادة شاشة العدادات الأصلية بالكامل.")),
                new Pair<String, List<String>>("ko", CollectionsKt.listOf("주행 보조 카드", "기본", "카드 배치", "기본은 차량 배치를 유지합니다. 카드 배치는 지원되는 계기판에서 대체 배치를 시도하고 종료 시 차량 프로필을 복원합니다. 결과는 차량 펌웨어에 따라 다릅니다.", "계기판 카드가 어떻게 보이나요?", "정상", "여전히 큼", "관찰 저장됨", "제어 다시 연결 중…", "방향지시등 카메라 준비됨", "앱 전송이 꺼져 있습니다. 카메라는 빠르게 켜지도록 대기합니다. 원래 계기판으로 완전히 돌아가려면 방향지시등 카메라를 끄세요.")),
                new Pair<String, List<String>>("nl", CollectionsKt.listOf("Rijassistentiekaart", "Standaard", "Kaartindeling", "Standaard behoudt de indeling van de auto. Kaartindeling probeert een alternatieve indeling op ondersteunde instrumentenpanelen en herstelt het autoprofiel bij het sluiten. Het resultaat hangt af van de software van de auto.", "Hoe ziet de kaart op het instrumentenpaneel eruit?", "Goed", "Nog te groot", "Waarneming opgeslagen", "Besturingsverbinding wordt hersteld…", "Richtingaanwijzercamera klaar", "Appweergave staat uit. De camera blijft klaar voor een snelle start. Zet de richtingaanwijzercamera uit om het originele instrumentenpaneel volledig te herstellen.")),
                new Pair<String, List<String>>("es", CollectionsKt.listOf("Tarjeta de asistencia a la conducción", "Estándar", "Diseño de tarjeta", "Estándar mantiene el diseño del coche. Diseño de tarjeta prueba una disposición alternativa para la tarjeta grande en los cuadros compatibles; al cerrarlo vuelve al perfil del coche. El resultado depende del software del coche.", "¿Cómo se ve la tarjeta en el cuadro?", "Correcta", "Sigue grande", "Observación guardada", "Reconectando el control del cuadro…", "Cámara de intermitente lista", "La proyección de apps está desactivada. La cámara queda preparada para arrancar rápido. Para volver del todo al cuadro original, desactiva la cámara de intermitente.")),
                new Pair<String, List<String>>("fr", CollectionsKt.listOf("Carte d’aide à la conduite", "Standard", "Disposition carte", "Standard conserve la disposition de la voiture. Disposition carte essaie une autre disposition de la grande carte sur les combinés compatibles ; à la fermeture, le profil de la voiture est rétabli. Le résultat dépend du logiciel de la voiture.", "Comment s’affiche la carte sur le combiné ?", "Correcte", "Toujours trop grande", "Observation enregistrée", "Reconnexion du contrôle du combiné…", "Caméra de clignotant prête", "La projection d’applications est désactivée. La caméra reste prête pour un démarrage rapide. Pour revenir complètement au combiné d’origine, désactivez la caméra de clignotant.")),
                new Pair<String, List<String>>("ru", CollectionsKt.listOf("Карточка помощи водителю", "Стандарт", "Карточный макет", "«Стандарт» сохраняет раскладку автомобиля. «Карточный макет» пробует другую раскладку большой карточки на поддерживаемых приборных панелях; при закрытии возвращается профиль автомобиля. Результат зависит от ПО автомобиля.", "Как выглядит карточка на приборной панели?", "Нормально", "Всё ещё крупная", "Наблюдение сохранено", "Переподключение управления приборной панелью…", "Камера поворотника готова", "Трансляция приложений выключена. Камера остаётся наготове для быстрого запуска. Чтобы полностью вернуть штатную приборную панель, выключите камеру поворотника.")),
                new Pair<String, List<String>>("th", CollectionsKt.listOf("การ์ดระบบช่วยขับขี่", "มาตรฐาน", "เลย์เอาต์การ์ด", "มาตรฐานจะคงเลย์เอาต์ของรถไว้ เลย์เอาต์การ์ดจะลองจัดวางแบบอื่นสำหรับการ์ดขนาดใหญ่บนหน้าปัดที่รองรับ และกลับสู่โปรไฟล์ของรถเมื่อปิด ผลลัพธ์ขึ้นอยู่กับซอฟต์แวร์ของรถ", "การ์ดบนหน้าปัดดูเป็นอย่างไร", "ถูกต้อง", "ยังใหญ่อยู่", "บันทึกผลการสังเกตแล้ว", "กำลังเชื่อมต่อการควบคุมหน้าปัดใหม่…", "กล้องไฟเลี้ยวพร้อมแล้ว", "การฉายภาพแอปปิดอยู่ กล้องพร้อมเปิดได้อย่างรวดเร็ว ปิดกล้องไฟเลี้ยวเพื่อกลับสู่หน้าปัดเดิมทั้งหมด")),
                new Pair<String, List<String>>("zh", CollectionsKt.listOf("驾驶辅助卡片", "标准", "卡片布局", "“标准”保留车辆原有布局。“卡片布局”会在支持的仪表盘上为大卡片尝试另一种排布，关闭后恢复车辆配置。效果取决于车机软件。", "仪表盘上的卡片显示如何？", "正常", "仍然过大", "已记录反馈", "正在重新连接仪表盘控制…", "转向灯摄像头已就绪", "应用投屏已关闭。摄像头保持就绪以便快速启动。关闭转向灯摄像头即可完全恢复原厂仪表盘。")));
        // The map is sized with Kotlin's capacity helper so that all thirteen locales fit without
        // a resize.
        LinkedHashMap<String, Map<String, String>> texts = new LinkedHashMap<>(MapsKt.mapCapacity(byLocale.size()));
        // Each locale is validated and converted independently, in declaration order.
        for (Map.Entry<String, List<String>> entry : byLocale.entrySet()) {
            String locale = entry.getKey();
            List<String> values = entry.getValue();
            // every locale must provide exactly one text per key
            if (values.size() != KEYS.size()) {
                // Throwing inside a static initialiser makes class loading fail with
                // ExceptionInInitializerError, and later uses of the class fail as well. For
                // example, a locale list with ten texts against eleven keys stops the whole table
                // from being built, not just that locale.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The prefixed key list comes out the same on every iteration because it depends only
            // on KEYS. collectionSizeOrDefault returns the real size (11) for a list, so the
            // default of 10 is not used.
            ArrayList<String> prefixedKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(KEYS, 10));
            Iterator<String> iterator = KEYS.iterator();
            while (iterator.hasNext()) {
                // The "kd." prefix turns "kayit" into "kd.kayit", so these keys keep their own
                // namespace when tables from several sources are combined by key.
                prefixedKeys.add("kd." + iterator.next());
            }
            // zip pairs keys and texts by index and would silently drop the excess of the longer
            // list, so the length check above is what guarantees that no key is left without a
            // text. toMap keeps the last value for a repeated key, but KEYS has no duplicates.
            texts.put(locale, MapsKt.toMap(CollectionsKt.zip(prefixedKeys, values)));
        }
        // TEXTS is assigned only after every locale has been processed, so a failure above leaves
        // no partly filled table visible.
        TEXTS = texts;
    }
}
