/*
 * Builds per-language text tables for an air quality and cabin purification screen once, while the
 * class is being initialized. translationTable pairs each text key with a row of translations
 * whose positions follow the language code list in the static block. For each language position,
 * the static block builds an ordered map from every key to the text at that position. Before
 * reading any row, it checks that the row holds 13 texts. The per-language maps go into a list
 * that becomes translationsByLanguage, which getTranslations returns through the shared INSTANCE.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Air quality screen texts. Every key holds one translation per language, in the order of the language codes below.
 */
public final class LocalizedStrings4 implements TranslationSource {
    /**
     * Java runs static initializers in textual order, so INSTANCE is constructed while
     * translationTable and translationsByLanguage are still null. Its constructor reads neither
     * field. Any code that calls getTranslations during that construction would get null.
     */
    public static final LocalizedStrings4 INSTANCE = new LocalizedStrings4();

    /**
     * Declared as Object, and the static block casts it to a Map whose values are Lists. Position
     * i in every row must be the text for the i-th code in the static block's list, so position 0
     * is Turkish and position 5 is Arabic. Adding a language means adding a text at the same
     * position in every row and changing the literal 13 below. This field must stay declared above
     * the static block, or the block would read null and class initialization would fail.
     */
    public static final Object translationTable = B3.D_2.N(new kotlin.Pair[]{
        new kotlin.Pair("pm.baslik", B3.q.U(
            new String[]{"Hava kalitesi",
"Air quality",
"Luftqualität",
"Qualidade do ar",
"Jakość powietrza",
"جودة الهواء",
"공기 질",
"Luchtkwaliteit",
"Calidad del aire",
"Qualité de l’air",
"Качество воздуха",
"คุณภาพอากาศ",
"空气质量"})
        ),
        new kotlin.Pair("pm.ic", B3.q.U(
            new String[]{"İçeride",
"Inside",
"Innen",
"Interior",
"Wewnątrz",
"في الداخل",
"실내",
"Binnen",
"Interior",
"Intérieur",
"Внутри",
"ภายในรถ",
"车内"})
        ),
        new kotlin.Pair("pm.dis", B3.q.U(
            new String[]{"Dışarıda",
"Outside",
"Außen",
"Exterior",
"Na zewnątrz",
"في الخارج",
"실외",
"Buiten",
"Exterior",
"Extérieur",
"Снаружи",
"ภายนอก",
"车外"})
        ),
        new kotlin.Pair("pm.seviye.1", B3.q.U(
            new String[]{"Mükemmel",
"Excellent",
"Ausgezeichnet",
"Excelente",
"Doskonała",
"ممتازة",
"매우 좋음",
"Uitstekend",
"Excelente",
"Excellente",
"Отличное",
"ดีเยี่ยม",
"优"})
        ),
        new kotlin.Pair("pm.seviye.2", B3.q.U(
            new String[]{"İyi",
"Good",
"Gut",
"Boa",
"Dobra",
"جيدة",
"좋음",
"Goed",
"Buena",
"Bonne",
"Хорошее",
"ดี",
"良"})
        ),
        new kotlin.Pair("pm.seviye.3", B3.q.U(
            new String[]{"Hafif kirli",
"Slightly polluted",
"Leicht belastet",
"Pouco poluído",
"Lekko zanieczyszczone",
"ملوث قليلًا",
"약간 나쁨",
"Licht vervuild",
"Ligeramente contaminado",
"Légèrement pollué",
"Слегка загрязнён",
"มลพิษเล็กน้อย",
"轻度污染"})
        ),
        new kotlin.Pair("pm.seviye.4", B3.q.U(
            new String[]{"Orta kirli",
"Moderately polluted",
"Mäßig belastet",
"Moderadamente poluído",
"Średnio zanieczyszczone",
"ملوث بدرجة متوسطة",
"나쁨",
"Matig vervuild",
"Moderadamente contaminado",
"Modérément pollué",
"Умеренно загрязнён",
"มลพิษปานกลาง",
"中度污染"})
        ),
        new kotlin.Pair("pm.seviye.5", B3.q.U(
            new String[]{"Çok kirli",
"Heavily polluted",
"Stark belastet",
"Muito poluído",
"Mocno zanieczyszczone",
"ملوث بشدة",
"매우 나쁨",
"Sterk vervuild",
"Muy contaminado",
"Très pollué",
"Сильно загрязнён",
"มลพิษสูง",
"重度污染"})
        ),
        new kotlin.Pair("pm.seviye.6", B3.q.U(
            new String[]{"Ciddi kirli",
"Severely polluted",
"Extrem belastet",
"Poluição grave",
"Skrajnie zanieczyszczone",
"تلوث خطير",
"위험",
"Ernstig vervuild",
"Contaminación grave",
"Pollution grave",
"Опасно загрязнён",
"มลพิษรุนแรง",
"严重污染"})
        ),
        new kotlin.Pair("pm.uyari.ic", B3.q.U(
            new String[]{"Kabinde PM2.5 sınırın üstünde",
"Cabin PM2.5 is above the limit",
"PM2.5 im Innenraum über dem Grenzwert",
"PM2.5 na cabine acima do limite",
"PM2.5 w kabinie powyżej normy",
"PM2.5 داخل المقصورة فوق الحد",
"실내 PM2.5가 기준을 넘었어요",
"PM2.5 in de cabine boven de grens",
"PM2.5 en la cabina por encima del límite",
"PM2.5 dans l’habitacle au-dessus du seuil",
"PM2.5 в салоне выше нормы",
"PM2.5 ในห้องโดยสารเกินเกณฑ์",
"车内 PM2.5 超标"})
        ),
        new kotlin.Pair("pm.uyari.dis", B3.q.U(
            new String[]{"Dışarıda PM2.5 sınırın üstünde",
"Outdoor PM2.5 is above the limit",
"PM2.5 außen über dem Grenzwert",
"PM2.5 externo acima do limite",
"PM2.5 na zewnątrz powyżej normy",
"PM2.5 في الخارج فوق الحد",
"실외 PM2.5가 기준을 넘었어요",
"PM2.5 buiten boven de grens",
"PM2.5 exterior por encima del límite",
"PM2.5 extérieur au-dessus du seuil",
"PM2.5 снаружи выше нормы",
"PM2.5 ภายนอกเกินเกณฑ์",
"车外 PM2.5 超标"})
        ),
        new kotlin.Pair("pm.uyariAlt", B3.q.U(
            new String[]{"BYD aşım uyarısı",
"BYD limit warning",
"BYD-Grenzwertwarnung",
"Aviso de limite da BYD",
"Ostrzeżenie BYD o przekroczeniu",
"تحذير تجاوز الحد من BYD",
"BYD 초과 경고",
"BYD-grenswaarschuwing",
"Aviso de límite de BYD",
"Alerte de dépassement BYD",
"Предупреждение BYD о превышении",
"คำเตือนเกินเกณฑ์จาก BYD",
"BYD 超标提醒"})
        ),
        new kotlin.Pair("pm.oneri.klima", B3.q.U(
            new String[]{"Klimayı açın",
"Turn on the climate control",
"Klimaanlage einschalten",
"Ligue a climatização",
"Włącz klimatyzację",
"شغّل المكيف",
"에어컨을 켜세요",
"Zet de airco aan",
"Enciende la climatización",
"Allumez la climatisation",
"Включите климат-контроль",
"เปิดแอร์",
"请打开空调"})
        ),
        new kotlin.Pair("pm.oneri.icHava", B3.q.U(
            new String[]{"İç sirkülasyona alın",
"Switch to recirculation",
"Auf Umluft schalten",
"Mude para recirculação",
"Włącz obieg wewnętrzny",
"انتقل إلى تدوير الهواء الداخلي",
"내기 순환으로 바꾸세요",
"Zet op recirculatie",
"Cambia a recirculación",
"Passez en recyclage",
"Включите рециркуляцию",
"เปลี่ยนเป็นหมุนเวียนอากาศภายใน",
"请切换为内循环"})
        ),
        new kotlin.Pair("pm.oneriAlt", B3.q.U(
            new String[]{"BYD önerisi",
"BYD suggestion",
"BYD-Empfehlung",
"Sugestão da BYD",
"Sugestia BYD",
"اقتراح BYD",
"BYD 권장",
"BYD-advies",
"Sugerencia de BYD",
"Conseil BYD",
"Рекомендация BYD",
"คำแนะนำจาก BYD",
"BYD 建议"})
        ),
        new kotlin.Pair("pm.icHavaAl", B3.q.U(
            new String[]{"İç sirkülasyon",
"Recirculate",
"Umluft",
"Recircular",
"Obieg wewn.",
"تدوير داخلي",
"내기 순환",
"Recirculatie",
"Recircular",
"Recycler",
"Рециркуляция",
"หมุนเวียนภายใน",
"内循环"})
        ),
        new kotlin.Pair("pm.iyon", B3.q.U(
            new String[]{"İyon",
"Ionizer",
"Ionisator",
"Ionizador",
"Jonizator",
"المؤيّن",
"이오나이저",
"Ionisator",
"Ionizador",
"Ioniseur",
"Ионизатор",
"ไอออนไนเซอร์",
"负离子"})
        ),
        new kotlin.Pair("pm.iyonAlt", B3.q.U(
            new String[]{"Kabin havasını iyonla tazeler",
"Freshens cabin air with ions",
"Frischt die Innenraumluft mit Ionen auf",
"Renova o ar da cabine com íons",
"Odświeża powietrze w kabinie jonami",
"ينعش هواء المقصورة بالأيونات",
"이온으로 실내 공기를 상쾌하게",
"Verfrist de cabinelucht met ionen",
"Renueva el aire de la cabina con iones",
"Rafraîchit l’air de l’habitacle avec des ions",
"Освежает воздух в салоне ионами",
"ฟอกอากาศในห้องโดยสารด้วยไอออน",
"用负离子净化车内空气"})
        ),
        new kotlin.Pair("pm.hizli", B3.q.U(
            new String[]{"Hızlı arındırma",
"Quick purification",
"Schnellreinigung",
"Purificação rápida",
"Szybkie oczyszczanie",
"تنقية سريعة",
"빠른 공기 정화",
"Snelle zuivering",
"Purificación rápida",
"Purification rapide",
"Быстрая очистка",
"ฟอกอากาศแบบเร็ว",
"一键净化"})
        ),
        new kotlin.Pair("pm.hizliAlt", B3.q.U(
            new String[]{"Kabin havasını kısa sürede temizler",
"Cleans the cabin air in a short time",
"Reinigt die Innenraumluft in kurzer Zeit",
"Limpa o ar da cabine em pouco tempo",
"Szybko oczyszcza powietrze w kabinie",
"ينظّف هواء المقصورة خلال وقت قصير",
"짧은 시간에 실내 공기를 정화해요",
"Reinigt de cabinelucht in korte tijd",
"Limpia el aire de la cabina en poco tiempo",
"Purifie l’air de l’habitacle en peu de temps",
"Быстро очищает воздух в салоне",
"ทำความสะอาดอากาศในห้องโดยสารในเวลาสั้น ๆ",
"短时间内净化车内空气"})
        ),
        new kotlin.Pair("pm.hizli.suruyor", B3.q.U(
            new String[]{"Sürüyor",
"Running",
"Läuft",
"Em curso",
"Trwa",
"قيد التشغيل",
"진행 중",
"Bezig",
"En curso",
"En cours",
"Идёт",
"กำลังทำงาน",
"进行中"})
        ),
        new kotlin.Pair("pm.hizli.bitti", B3.q.U(
            new String[]{"Bitti",
"Finished",
"Beendet",
"Concluída",
"Zakończone",
"انتهت",
"완료",
"Klaar",
"Terminada",
"Terminée",
"Завершена",
"เสร็จแล้ว",
"已完成"})
        ),
        new kotlin.Pair("pm.hizli.kesildi", B3.q.U(
            new String[]{"Kesildi",
"Stopped",
"Abgebrochen",
"Interrompida",
"Przerwane",
"توقفت",
"중단됨",
"Onderbroken",
"Interrumpida",
"Interrompue",
"Прервана",
"หยุดแล้ว",
"已中断"})
        ),
        new kotlin.Pair("pm.baslat", B3.q.U(
            new String[]{"Başlat",
"Start",
"Starten",
"Iniciar",
"Uruchom",
"ابدأ",
"시작",
"Starten",
"Iniciar",
"Démarrer",
"Запустить",
"เริ่ม",
"开始"})
        ),
        new kotlin.Pair("pm.durdur", B3.q.U(
            new String[]{"Durdur",
"Stop",
"Stoppen",
"Parar",
"Zatrzymaj",
"أوقف",
"중지",
"Stoppen",
"Detener",
"Arrêter",
"Остановить",
"หยุด",
"停止"})
        ),
        new kotlin.Pair("pm.oto", B3.q.U(
            new String[]{"Otomatik arındırma",
"Auto purification",
"Automatische Reinigung",
"Purificação automática",
"Automatyczne oczyszczanie",
"تنقية تلقائية",
"자동 공기 정화",
"Automatische zuivering",
"Purificación automática",
"Purification automatique",
"Автоочистка",
"ฟอกอากาศอัตโนมัติ",
"自动净化"})
        ),
        new kotlin.Pair("pm.otoAlt", B3.q.U(
            new String[]{"Hava kirlenince arındırma kendiliğinden başlar",
"Purification starts by itself when the air gets dirty",
"Die Reinigung startet von selbst, wenn die Luft belastet ist",
"A purificação começa sozinha quando o ar fica poluído",
"Oczyszczanie włącza się samo, gdy powietrze jest zanieczyszczone",
"تبدأ التنقية تلقائيًا عند تلوث الهواء",
"공기가 나빠지면 정화가 자동으로 시작돼요",
"Zuivering start vanzelf als de lucht vervuild raakt",
"La purificación empieza sola cuando el aire se ensucia",
"La purification démarre seule quand l’air se dégrade",
"Очистка включается сама, когда воздух загрязнён",
"เริ่มฟอกอากาศเองเมื่ออากาศไม่ดี",
"空气变差时自动开始净化"})
        ),
        new kotlin.Pair("pm.desteklenmiyor", B3.q.U(
            new String[]{"Bu araçta yok",
"Not available on this car",
"In diesem Fahrzeug nicht vorhanden",
"Não disponível neste carro",
"Niedostępne w tym aucie",
"غير متوفر في هذه السيارة",
"이 차량에는 없어요",
"Niet beschikbaar in deze auto",
"No disponible en este coche",
"Non disponible sur cette voiture",
"Нет в этом автомобиле",
"รถคันนี้ไม่มีฟังก์ชันนี้",
"本车不支持"})
        ),
        new kotlin.Pair("pm.gucYok", B3.q.U(
            new String[]{"Araç çalışırken kullanılabilir",
"Available while the car is on",
"Verfügbar, wenn das Fahrzeug eingeschaltet ist",
"Disponível com o carro ligado",
"Dostępne przy włączonym aucie",
"متاح عندما تكون السيارة قيد التشغيل",
"차량이 켜져 있을 때 사용할 수 있어요",
"Beschikbaar als de auto aan staat",
"Disponible con el coche encendido",
"Disponible quand la voiture est allumée",
"Доступно при включённом автомобиле",
"ใช้ได้เมื่อรถติดเครื่อง",
"车辆启动后可用"})
        ),
        new kotlin.Pair("pm.zaten", B3.q.U(
            new String[]{"Zaten istenen durumda.",
"Already set.",
"Bereits eingestellt.",
"Já está assim.",
"Już ustawione.",
"مضبوط بالفعل.",
"이미 설정되어 있어요.",
"Al ingesteld.",
"Ya está así.",
"Déjà réglé.",
"Уже установлено.",
"ตั้งค่าไว้แล้ว",
"已是该状态。"})
        ),
        new kotlin.Pair("pm.not", B3.q.U(
            new String[]{"Değerler araçtan okunur; pencere açıkken birkaç saniyede bir yenilenir.",
"Values are read from the car and refresh every few seconds while this window is open.",
"Die Werte kommen vom Fahrzeug und werden bei geöffnetem Fenster alle paar Sekunden aktualisiert.",
"Os valores vêm do carro e são atualizados a cada poucos segundos com esta janela aberta.",
"Wartości pochodzą z auta i odświeżają się co kilka sekund, gdy to okno jest otwarte.",
"تُقرأ القيم من السيارة وتتحدث كل بضع ثوانٍ ما دامت هذه النافذة مفتوحة.",
"값은 차량에서 읽으며, 이 창이 열려 있는 동안 몇 초마다 새로 고쳐져요.",
"De waarden komen uit de auto en worden elke paar seconden bijgewerkt zolang dit venster open is.",
"Los valores se leen del coche y se actualizan cada pocos segundos con esta ventana abierta.",
"Les valeurs sont lues dans la voiture et se mettent à jour toutes les quelques secondes tant que cette fenêtre est ouverte.",
"Значения читаются из автомобиля и обновляются каждые несколько секунд, пока окно открыто.",
"ค่าอ่านจากรถและอัปเดตทุกไม่กี่วินาทีขณะเปิดหน้าต่างนี้",
"数值读取自车辆，窗口打开期间每隔几秒刷新一次。"})
        )
    });

    /**
     * Assigned once, at the end of the static block, from the list of per-language maps. Every
     * call to getTranslations returns this same object.
     */
    public static final Map translationsByLanguage;

    static {
        // The order of these codes defines which column of each row belongs to which language.
        // There are 13 codes, which is the row length the size check demands.
        Iterable languages = B3.q.U(
            new String[]{"tr",
"en",
"de",
"pt",
"pl",
"ar",
"ko",
"nl",
"es",
"fr",
"ru",
"th",
"zh"}
        );
        // Collects one entry per language, and the entries appear in the same order as the codes
        // above.
        ArrayList tables = new ArrayList<>(B3.r_2.b0(languages, 10));
        // The current column: it starts at 0 and grows by one per language code.
        int index = 0;
        for (Object item : languages) {
            // Holds the next column. index itself is only advanced at the end of the loop, so
            // every lookup inside this pass uses the current column.
            int ii = index + 1;
            // index can only turn negative through int overflow, which 13 iterations never reach.
            // If it did, the code calls B3.q.a0 and then `throw null`, which Java raises as a
            // NullPointerException.
            if (index < 0) {
                B3.q.a0();
                throw null;
            }
            String language = (String) item;
            // The cast is repeated on each pass. It is the same table object every time, read once
            // per language, so all 13 maps draw on one source.
            Map translations = (Map) translationTable;
            // A LinkedHashMap keeps keys in the order the table's entry set yields them, so each
            // language's map lists the keys in the same order. The initial capacity comes from
            // B3.D_2.L applied to the number of keys.
            LinkedHashMap acc = new LinkedHashMap<>(B3.D_2.L(translations.size()));
            // Every key is visited once per language, so every row's length is checked 13 times.
            // The first language pass already stops on a bad row.
            for (Map.Entry entry : (Set<Map.Entry>) translations.entrySet()) {
                Object key = entry.getKey();
                List translated = (List) entry.getValue();
                // every key needs exactly one text per language
                if (translated.size() != 13) {
                    // The key's text becomes the exception message. For example, a "pm.not" row
                    // with 12 texts aborts initialization with message "pm.not". Java then wraps
                    // the exception in an ExceptionInInitializerError, and the class is unusable
                    // afterwards.
                    Object key0 = entry.getKey();
                    throw new IllegalArgumentException(key0.toString());
                }
                // Picks the text in this language's column. For index 1 (code "en"), key "pm.ic"
                // maps to "Inside". For index 12 ("zh"), it maps to "车内". The size check above
                // guarantees that the index is in range.
                String value = (String) ((List) entry.getValue()).get(index);
                acc.put(key, value);
            }
            Map table = acc;
            // Passes the language code, its finished map and the shared list to
            // ComposeUtil.addEntry. This runs before index advances, so each map is handed over
            // with the code it was built for.
            ComposeUtil.addEntry(language, table, tables);
            index = ii;
        }
        // Runs only after every language has been processed. If any row fails the size check, this
        // field is never assigned.
        translationsByLanguage = B3.D_2.U(tables);
    }

    /**
     * Implements TranslationSource by returning the shared table built during class
     * initialization. No work is done per call.
     */
    @Override
    public Map getTranslations() {
        return translationsByLanguage;
    }
}
