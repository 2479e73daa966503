/*
 * Holds the user-facing texts for a GPS height display in thirteen languages and serves them
 * through the LocalizedTexts contract. A static initializer builds one nested structure from
 * kotlin.Pair entries. The outer pairs are keyed by language code and the inner pairs by text key.
 * The result is stored in STRINGS once, when the class is initialized. Callers share the single
 * INSTANCE, and getTranslations returns that stored structure viewed as a map of maps, so no work
 * is done per call. Every language block lists the same eight keys in the same order.
 */
package app.i18n;

import java.util.Map;

/** GPS height texts, keyed by language code and then by text key. */
public final class GpsHeightStrings implements LocalizedTexts {

    /**
     * Shared instance for code that needs a LocalizedTexts object. Static initializers run in text
     * order, so this object is constructed before the static block assigns STRINGS. The implicit
     * constructor reads nothing, so this causes no problem now. A constructor that read STRINGS,
     * though, would see null at this point, because the assignment below has not yet run.
     */
    public static final GpsHeightStrings INSTANCE = new GpsHeightStrings();

    /**
     * Typed as Object, so code that reads the field directly gets no generic type; getTranslations
     * supplies the Map view. Being final, it is assigned exactly once, in the static block, and
     * then kept for the life of the class. Every caller of getTranslations receives this same
     * reference, because a cast never copies.
     */
    public static final Object STRINGS;

    static {
        // Builds the table from kotlin.Pair values, where the first element is the key and the
        // second is the value. At the outer level, each pair joins a language code (tr, en, de,
        // pt, pl, ar, ko, nl, es, fr, ru, th, zh) with an inner B3.D_2.N result. At each inner
        // level, the same eight keys, gps.baslik through gps.rakimNot, are paired with that
        // language's text. For example, the "de" block pairs "gps.yok" with "Höhe nicht
        // verfügbar". A new key has to be added to all thirteen blocks to keep them aligned.
        STRINGS = B3.D_2.N(
            new kotlin.Pair("tr", B3.D_2.N(
                new kotlin.Pair("gps.baslik", "GPS yüksekliği"),
                new kotlin.Pair("gps.not", "WGS84 referansına göredir; deniz seviyesinden rakım değildir. Konum izni ve geçerli GPS ölçümü gerekir."),
                new kotlin.Pair("gps.dogruluk", "Dikey belirsizlik (yaklaşık %68)"),
                new kotlin.Pair("gps.yok", "Yükseklik okunamadı"),
                new kotlin.Pair("gps.son", "Son konum ölçümü"),
                new kotlin.Pair("gps.jeoit", "Jeoit ayrımı (alıcının modeli)"),
                new kotlin.Pair("gps.jeoitModel", "Jeoit ayrımı (Yoldaş'ın EGM2008 modeli)"),
                new kotlin.Pair("gps.rakimNot", "Deniz seviyesine göre; GPS alıcısının kendi ölçümü (NMEA GGA). Üst şerit, Hava widget'ı ve telefon aynı değeri gösterir.")
            )),
            new kotlin.Pair("en", B3.D_2.N(
                new kotlin.Pair("gps.baslik", "GPS height"),
                new kotlin.Pair("gps.not", "Relative to WGS84; not height above sea level. Requires location permission and a valid GPS fix."),
                new kotlin.Pair("gps.dogruluk", "Vertical uncertainty (about 68%)"),
                new kotlin.Pair("gps.yok", "Height unavailable"),
                new kotlin.Pair("gps.son", "Last location fix"),
                new kotlin.Pair("gps.jeoit", "Geoid separation (receiver model)"),
                new kotlin.Pair("gps.jeoitModel", "Geoid separation (Yoldaş EGM2008 model)"),
                new kotlin.Pair("gps.rakimNot", "Above sea level; the GPS receiver's own reading (NMEA GGA). The top bar, Weather widget and phone show the same value.")
            )),
            new kotlin.Pair("de", B3.D_2.N(
                new kotlin.Pair("gps.baslik", "GPS-Höhe"),
                new kotlin.Pair("gps.not", "Bezogen auf WGS84, nicht auf den Meeresspiegel. Standortfreigabe und gültige GPS-Messung erforderlich."),
                new kotlin.Pair("gps.dogruluk", "Vertikale Unsicherheit (ca. 68 %)"),
                new kotlin.Pair("gps.yok", "Höhe nicht verfügbar"),
                new kotlin.Pair("gps.son", "Letzte Positionsmessung"),
                new kotlin.Pair("gps.jeoit", "Geoidabstand (Empfängermodell)"),
                new kotlin.Pair("gps.jeoitModel", "Geoidabstand (EGM2008-Modell von Yoldaş)"),
                new kotlin.Pair("gps.rakimNot", "Über dem Meeresspiegel; Messung des GPS-Empfängers (NMEA GGA). Obere Leiste, Wetter-Widget und Handy zeigen denselben Wert.")
            )),
            new kotlin.Pair("pt", B3.D_2.N(
                new kotlin.Pair("gps.baslik", "Altura GPS"),
                new kotlin.Pair("gps.not", "Relativa ao WGS84; não é altitude acima do nível do mar. Requer permissão de localização e uma leitura GPS válida."),
                new kotlin.Pair("gps.dogruluk", "Incerteza vertical (cerca de 68%)"),
                new kotlin.Pair("gps.yok", "Altura indisponível"),
                new kotlin.Pair("gps.son", "Última leitura de localização"),
                new kotlin.Pair("gps.jeoit", "Separação do geoide (modelo do receptor)"),
                new kotlin.Pair("gps.jeoitModel", "Separação do geoide (modelo EGM2008 do Yoldaş)"),
                new kotlin.Pair("gps.rakimNot", "Acima do nível do mar; leitura do próprio receptor GPS (NMEA GGA). A barra superior, o widget Tempo e o celular mostram o mesmo valor.")
            )),
            new kotlin.Pair("pl", B3.D_2.N(
                new kotlin.Pair("gps.baslik", "Wysokość GPS"),
                new kotlin.Pair("gps.not", "Względem WGS84, nie poziomu morza. Wymaga zgody na lokalizację i poprawnego pomiaru GPS."),
                new kotlin.Pair("gps.dogruluk", "Niepewność pionowa (około 68%)"),
                new kotlin.Pair("gps.yok", "Wysokość niedostępna"),
                new kotlin.Pair("gps.son", "Ostatni pomiar pozycji"),
                new kotlin.Pair("gps.jeoit", "Odstęp geoidy (model odbiornika)"),
                new kotlin.Pair("gps.jeoitModel", "Odstęp geoidy (model EGM2008 Yoldaş)"),
                new kotlin.Pair("gps.rakimNot", "Nad poziomem morza; pomiar samego odbiornika GPS (NMEA GGA). Górny pasek, widżet Pogoda i telefon pokazują tę samą wartość.")
            )),
            new kotlin.Pair("ar", B3.D_2.N(
                new kotlin.Pair("gps.baslik", "ارتفاع GPS"),
                new kotlin.Pair("gps.not", "بالنسبة إلى WGS84، وليس إلى سطح البحر. يتطلب إذن الموقع وقراءة GPS صالحة."),
                new kotlin.Pair("gps.dogruluk", "عدم اليقين الرأسي (نحو 68٪)"),
                new kotlin.Pair("gps.yok", "الارتفاع غير متاح"),
                new kotlin.Pair("gps.son", "آخر قياس للموقع"),
                new kotlin.Pair("gps.jeoit", "فرق الجيود (نموذج المستقبِل)"),
                new kotlin.Pair("gps.jeoitModel", "فرق الجيود (نموذج EGM2008 في Yoldaş)"),
                new kotlin.Pair("gps.rakimNot", "فوق مستوى سطح البحر؛ قراءة مستقبِل GPS نفسه (NMEA GGA). يعرض الشريط العلوي وأداة الطقس والهاتف القيمة نفسها.")
            )),
            new kotlin.Pair("ko", B3.D_2.N(
                new kotlin.Pair("gps.baslik", "GPS 높이"),
                new kotlin.Pair("gps.not", "WGS84 기준이며 해발 고도가 아닙니다. 위치 권한과 유효한 GPS 측정이 필요합니다."),
                new kotlin.Pair("gps.dogruluk", "수직 불확실성 (약 68%)"),
                new kotlin.Pair("gps.yok", "높이를 읽을 수 없음"),
                new kotlin.Pair("gps.son", "마지막 위치 측정"),
                new kotlin.Pair("gps.jeoit", "지오이드 고도차(수신기 모델)"),
                new kotlin.Pair("gps.jeoitModel", "지오이드 고도차(Yoldaş EGM2008 모델)"),
                new kotlin.Pair("gps.rakimNot", "해발 기준, GPS 수신기 자체 측정값(NMEA GGA)이에요. 상단 바, 날씨 위젯, 휴대폰에 같은 값이 보여요.")
            )),
            new kotlin.Pair("nl", B3.D_2.N(
                new kotlin.Pair("gps.baslik", "GPS-hoogte"),
                new kotlin.Pair("gps.not", "Gebaseerd op WGS84; dit is geen hoogte boven zeeniveau. Locatietoestemming en een geldige GPS-meting zijn nodig."),
                new kotlin.Pair("gps.dogruluk", "Verticale onzekerheid (ongeveer 68%)"),
                new kotlin.Pair("gps.yok", "Hoogte niet beschikbaar"),
                new kotlin.Pair("gps.son", "Laatste locatiemeting"),
                new kotlin.Pair("gps.jeoit", "Geoïdescheiding (ontvangermodel)"),
                new kotlin.Pair("gps.jeoitModel", "Geoïdescheiding (EGM2008-model van Yoldaş)"),
                new kotlin.Pair("gps.rakimNot", "Boven zeeniveau; meting van de gps-ontvanger zelf (NMEA GGA). Bovenbalk, Weer-widget en telefoon tonen dezelfde waarde.")
            )),
            new kotlin.Pair("es", B3.D_2.N(
                new kotlin.Pair("gps.baslik", "Altura GPS"),
                new kotlin.Pair("gps.not", "Referida a WGS84; no es la altitud sobre el nivel del mar. Requiere permiso de ubicación y una posición GPS válida."),
                new kotlin.Pair("gps.dogruluk", "Incertidumbre vertical (aprox. 68 %)"),
                new kotlin.Pair("gps.yok", "No se pudo leer la altura"),
                new kotlin.Pair("gps.son", "Última posición medida"),
                new kotlin.Pair("gps.jeoit", "Separación del geoide (modelo del receptor)"),
                new kotlin.Pair("gps.jeoitModel", "Separación del geoide (modelo EGM2008 de Yoldaş)"),
                new kotlin.Pair("gps.rakimNot", "Sobre el nivel del mar; lectura del propio receptor GPS (NMEA GGA). La barra superior, el widget del tiempo y el teléfono muestran el mismo valor.")
            )),
            new kotlin.Pair("fr", B3.D_2.N(
                new kotlin.Pair("gps.baslik", "Altitude GPS"),
                new kotlin.Pair("gps.not", "Par rapport au WGS84 ; ce n’est pas l’altitude au-dessus du niveau de la mer. Nécessite l’autorisation de localisation et une position GPS valide."),
                new kotlin.Pair("gps.dogruluk", "Incertitude verticale (environ 68 %)"),
                new kotlin.Pair("gps.yok", "Altitude indisponible"),
                new kotlin.Pair("gps.son", "Dernière position mesurée"),
                new kotlin.Pair("gps.jeoit", "Ondulation du géoïde (modèle du récepteur)"),
                new kotlin.Pair("gps.jeoitModel", "Ondulation du géoïde (modèle EGM2008 de Yoldaş)"),
                new kotlin.Pair("gps.rakimNot", "Au-dessus du niveau de la mer ; mesure du récepteur GPS lui-même (NMEA GGA). La barre supérieure, le widget Météo et le téléphone affichent la même valeur.")
            )),
            new kotlin.Pair("ru", B3.D_2.N(
                new kotlin.Pair("gps.baslik", "Высота по GPS"),
                new kotlin.Pair("gps.not", "Относительно WGS84, это не высота над уровнем моря. Нужны разрешение на геолокацию и действительные данные GPS."),
                new kotlin.Pair("gps.dogruluk", "Вертикальная погрешность (около 68%)"),
                new kotlin.Pair("gps.yok", "Не удалось определить высоту"),
                new kotlin.Pair("gps.son", "Последнее определение местоположения"),
                new kotlin.Pair("gps.jeoit", "Высота геоида (модель приёмника)"),
                new kotlin.Pair("gps.jeoitModel", "Высота геоида (модель EGM2008 в Yoldaş)"),
                new kotlin.Pair("gps.rakimNot", "Над уровнем моря; измерение самого GPS-приёмника (NMEA GGA). Верхняя панель, виджет погоды и телефон показывают одно и то же значение.")
            )),
            new kotlin.Pair("th", B3.D_2.N(
                new kotlin.Pair("gps.baslik", "ความสูง GPS"),
                new kotlin.Pair("gps.not", "อ้างอิง WGS84 ไม่ใช่ความสูงจากระดับน้ำทะเล ต้องมีสิทธิ์ตำแหน่งและสัญญาณ GPS ที่ถูกต้อง"),
                new kotlin.Pair("gps.dogruluk", "ความคลาดเคลื่อนแนวตั้ง (ประมาณ 68%)"),
                new kotlin.Pair("gps.yok", "อ่านความสูงไม่ได้"),
                new kotlin.Pair("gps.son", "การระบุตำแหน่งล่าสุด"),
                new kotlin.Pair("gps.jeoit", "ระยะห่างจีออยด์ (แบบจำลองของเครื่องรับ)"),
                new kotlin.Pair("gps.jeoitModel", "ระยะห่างจีออยด์ (แบบจำลอง EGM2008 ของ Yoldaş)"),
                new kotlin.Pair("gps.rakimNot", "เหนือระดับน้ำทะเล ค่าจากเครื่องรับ GPS เอง (NMEA GGA) แถบด้านบน วิดเจ็ตสภาพอากาศ และโทรศัพท์แสดงค่าเดียวกัน")
            )),
            new kotlin.Pair("zh", B3.D_2.N(
                new kotlin.Pair("gps.baslik", "GPS 高度"),
                new kotlin.Pair("gps.not", "相对于 WGS84，并非海拔高度。需要位置权限和有效的 GPS 定位。"),
                new kotlin.Pair("gps.dogruluk", "垂直误差（约 68%）"),
                new kotlin.Pair("gps.yok", "无法读取高度"),
                new kotlin.Pair("gps.son", "上次定位"),
                new kotlin.Pair("gps.jeoit", "大地水准面差距（接收机模型）"),
                new kotlin.Pair("gps.jeoitModel", "大地水准面差距（Yoldaş 的 EGM2008 模型）"),
                new kotlin.Pair("gps.rakimNot", "相对海平面；GPS 接收机自身的读数（NMEA GGA）。顶部栏、天气小组件和手机显示同一数值。")
            ))
        );
    }

    /**
     * Implements the LocalizedTexts contract with a final method in a final class, so no subclass
     * can change what it returns. The unchecked suppression is there only for the generic cast
     * below, which the compiler cannot verify against the Object-typed field.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Map<String, Map<String, String>> getTranslations() {
        // At run time the cast checks only that STRINGS is a Map, because generic type arguments
        // are erased. If the stored values were not maps from String to String, the cast would
        // still pass here. The failure would then show up later, as a ClassCastException at the
        // point where a caller reads an entry. No copy is made, so each call returns the same
        // object built in the static block.
        return (Map<String, Map<String, String>>) STRINGS;
    }
}
