package app.i18n;

import java.util.Map;

/** GPS height texts, keyed by language code and then by text key. */
public final class GpsHeightStrings implements LocalizedTexts {

    /**
     * Static fields and the static block run in textual order, so INSTANCE is created before
     * STRINGS is assigned below. Any code that ran during this construction and read STRINGS would
     * see null. Keep the constructor free of work that touches the table.
     */
    public static final GpsHeightStrings INSTANCE = new GpsHeightStrings();

    /**
     * This is assigned exactly once, in the static block below, and is public so other code can
     * read the table without going through getTranslations.
     */
    public static final Object STRINGS;

    static {
        // The outer table pairs each two-letter language code with its own inner table of text key
        // to text. Every language block carries the same eight keys, so a new key needs an entry
        // in all thirteen blocks. A lookup in a language that lacks it finds no text here.
        // "gps.not" describes height relative to the WGS84 ellipsoid, while "gps.rakimNot"
        // describes height above sea level from the receiver's GGA sentence. The "gps.jeoit" keys
        // label the geoid separation that links the two: an ellipsoid height of 100 m with a
        // separation of 36 m is about 64 m above sea level. Translations must keep these two kinds
        // of height distinct. The 68 % in "gps.dogruluk" is the share of a normal distribution
        // within one standard deviation.
        STRINGS = B3.D_2.N(
            new A3.h_2("tr", B3.D_2.N(
                new A3.h_2("gps.baslik", "GPS yüksekliği"),
                new A3.h_2("gps.not", "WGS84 referansına göredir; deniz seviyesinden rakım değildir. Konum izni ve geçerli GPS ölçümü gerekir."),
                new A3.h_2("gps.dogruluk", "Dikey belirsizlik (yaklaşık %68)"),
                new A3.h_2("gps.yok", "Yükseklik okunamadı"),
                new A3.h_2("gps.son", "Son konum ölçümü"),
                new A3.h_2("gps.jeoit", "Jeoit ayrımı (alıcının modeli)"),
                new A3.h_2("gps.jeoitModel", "Jeoit ayrımı (Yoldaş'ın EGM2008 modeli)"),
                new A3.h_2("gps.rakimNot", "Deniz seviyesine göre; GPS alıcısının kendi ölçümü (NMEA GGA). Üst şerit, Hava widget'ı ve telefon aynı değeri gösterir.")
            )),
            new A3.h_2("en", B3.D_2.N(
                new A3.h_2("gps.baslik", "GPS height"),
                new A3.h_2("gps.not", "Relative to WGS84; not height above sea level. Requires location permission and a valid GPS fix."),
                new A3.h_2("gps.dogruluk", "Vertical uncertainty (about 68%)"),
                new A3.h_2("gps.yok", "Height unavailable"),
                new A3.h_2("gps.son", "Last location fix"),
                new A3.h_2("gps.jeoit", "Geoid separation (receiver model)"),
                new A3.h_2("gps.jeoitModel", "Geoid separation (Yoldaş EGM2008 model)"),
                new A3.h_2("gps.rakimNot", "Above sea level; the GPS receiver's own reading (NMEA GGA). The top bar, Weather widget and phone show the same value.")
            )),
            new A3.h_2("de", B3.D_2.N(
                new A3.h_2("gps.baslik", "GPS-Höhe"),
                new A3.h_2("gps.not", "Bezogen auf WGS84, nicht auf den Meeresspiegel. Standortfreigabe und gültige GPS-Messung erforderlich."),
                new A3.h_2("gps.dogruluk", "Vertikale Unsicherheit (ca. 68 %)"),
                new A3.h_2("gps.yok", "Höhe nicht verfügbar"),
                new A3.h_2("gps.son", "Letzte Positionsmessung"),
                new A3.h_2("gps.jeoit", "Geoidabstand (Empfängermodell)"),
                new A3.h_2("gps.jeoitModel", "Geoidabstand (EGM2008-Modell von Yoldaş)"),
                new A3.h_2("gps.rakimNot", "Über dem Meeresspiegel; Messung des GPS-Empfängers (NMEA GGA). Obere Leiste, Wetter-Widget und Handy zeigen denselben Wert.")
            )),
            new A3.h_2("pt", B3.D_2.N(
                new A3.h_2("gps.baslik", "Altura GPS"),
                new A3.h_2("gps.not", "Relativa ao WGS84; não é altitude acima do nível do mar. Requer permissão de localização e uma leitura GPS válida."),
                new A3.h_2("gps.dogruluk", "Incerteza vertical (cerca de 68%)"),
                new A3.h_2("gps.yok", "Altura indisponível"),
                new A3.h_2("gps.son", "Última leitura de localização"),
                new A3.h_2("gps.jeoit", "Separação do geoide (modelo do receptor)"),
                new A3.h_2("gps.jeoitModel", "Separação do geoide (modelo EGM2008 do Yoldaş)"),
                new A3.h_2("gps.rakimNot", "Acima do nível do mar; leitura do próprio receptor GPS (NMEA GGA). A barra superior, o widget Tempo e o celular mostram o mesmo valor.")
            )),
            new A3.h_2("pl", B3.D_2.N(
                new A3.h_2("gps.baslik", "Wysokość GPS"),
                new A3.h_2("gps.not", "Względem WGS84, nie poziomu morza. Wymaga zgody na lokalizację i poprawnego pomiaru GPS."),
                new A3.h_2("gps.dogruluk", "Niepewność pionowa (około 68%)"),
                new A3.h_2("gps.yok", "Wysokość niedostępna"),
                new A3.h_2("gps.son", "Ostatni pomiar pozycji"),
                new A3.h_2("gps.jeoit", "Odstęp geoidy (model odbiornika)"),
                new A3.h_2("gps.jeoitModel", "Odstęp geoidy (model EGM2008 Yoldaş)"),
                new A3.h_2("gps.rakimNot", "Nad poziomem morza; pomiar samego odbiornika GPS (NMEA GGA). Górny pasek, widżet Pogoda i telefon pokazują tę samą wartość.")
            )),
            new A3.h_2("ar", B3.D_2.N(
                new A3.h_2("gps.baslik", "ارتفاع GPS"),
                new A3.h_2("gps.not", "بالنسبة إلى WGS84، وليس إلى سطح البحر. يتطلب إذن الموقع وقراءة GPS صالحة."),
                new A3.h_2("gps.dogruluk", "عدم اليقين الرأسي (نحو 68٪)"),
                new A3.h_2("gps.yok", "الارتفاع غير متاح"),
                new A3.h_2("gps.son", "آخر قياس للموقع"),
                new A3.h_2("gps.jeoit", "فرق الجيود (نموذج المستقبِل)"),
                new A3.h_2("gps.jeoitModel", "فرق الجيود (نموذج EGM2008 في Yoldaş)"),
                new A3.h_2("gps.rakimNot", "فوق مستوى سطح البحر؛ قراءة مستقبِل GPS نفسه (NMEA GGA). يعرض الشريط العلوي وأداة الطقس والهاتف القيمة نفسها.")
            )),
            new A3.h_2("ko", B3.D_2.N(
                new A3.h_2("gps.baslik", "GPS 높이"),
                new A3.h_2("gps.not", "WGS84 기준이며 해발 고도가 아닙니다. 위치 권한과 유효한 GPS 측정이 필요합니다."),
                new A3.h_2("gps.dogruluk", "수직 불확실성 (약 68%)"),
                new A3.h_2("gps.yok", "높이를 읽을 수 없음"),
                new A3.h_2("gps.son", "마지막 위치 측정"),
                new A3.h_2("gps.jeoit", "지오이드 고도차(수신기 모델)"),
                new A3.h_2("gps.jeoitModel", "지오이드 고도차(Yoldaş EGM2008 모델)"),
                new A3.h_2("gps.rakimNot", "해발 기준, GPS 수신기 자체 측정값(NMEA GGA)이에요. 상단 바, 날씨 위젯, 휴대폰에 같은 값이 보여요.")
            )),
            new A3.h_2("nl", B3.D_2.N(
                new A3.h_2("gps.baslik", "GPS-hoogte"),
                new A3.h_2("gps.not", "Gebaseerd op WGS84; dit is geen hoogte boven zeeniveau. Locatietoestemming en een geldige GPS-meting zijn nodig."),
                new A3.h_2("gps.dogruluk", "Verticale onzekerheid (ongeveer 68%)"),
                new A3.h_2("gps.yok", "Hoogte niet beschikbaar"),
                new A3.h_2("gps.son", "Laatste locatiemeting"),
                new A3.h_2("gps.jeoit", "Geoïdescheiding (ontvangermodel)"),
                new A3.h_2("gps.jeoitModel", "Geoïdescheiding (EGM2008-model van Yoldaş)"),
                new A3.h_2("gps.rakimNot", "Boven zeeniveau; meting van de gps-ontvanger zelf (NMEA GGA). Bovenbalk, Weer-widget en telefoon tonen dezelfde waarde.")
            )),
            new A3.h_2("es", B3.D_2.N(
                new A3.h_2("gps.baslik", "Altura GPS"),
                new A3.h_2("gps.not", "Referida a WGS84; no es la altitud sobre el nivel del mar. Requiere permiso de ubicación y una posición GPS válida."),
                new A3.h_2("gps.dogruluk", "Incertidumbre vertical (aprox. 68 %)"),
                new A3.h_2("gps.yok", "No se pudo leer la altura"),
                new A3.h_2("gps.son", "Última posición medida"),
                new A3.h_2("gps.jeoit", "Separación del geoide (modelo del receptor)"),
                new A3.h_2("gps.jeoitModel", "Separación del geoide (modelo EGM2008 de Yoldaş)"),
                new A3.h_2("gps.rakimNot", "Sobre el nivel del mar; lectura del propio receptor GPS (NMEA GGA). La barra superior, el widget del tiempo y el teléfono muestran el mismo valor.")
            )),
            new A3.h_2("fr", B3.D_2.N(
                new A3.h_2("gps.baslik", "Altitude GPS"),
                new A3.h_2("gps.not", "Par rapport au WGS84 ; ce n’est pas l’altitude au-dessus du niveau de la mer. Nécessite l’autorisation de localisation et une position GPS valide."),
                new A3.h_2("gps.dogruluk", "Incertitude verticale (environ 68 %)"),
                new A3.h_2("gps.yok", "Altitude indisponible"),
                new A3.h_2("gps.son", "Dernière position mesurée"),
                new A3.h_2("gps.jeoit", "Ondulation du géoïde (modèle du récepteur)"),
                new A3.h_2("gps.jeoitModel", "Ondulation du géoïde (modèle EGM2008 de Yoldaş)"),
                new A3.h_2("gps.rakimNot", "Au-dessus du niveau de la mer ; mesure du récepteur GPS lui-même (NMEA GGA). La barre supérieure, le widget Météo et le téléphone affichent la même valeur.")
            )),
            new A3.h_2("ru", B3.D_2.N(
                new A3.h_2("gps.baslik", "Высота по GPS"),
                new A3.h_2("gps.not", "Относительно WGS84, это не высота над уровнем моря. Нужны разрешение на геолокацию и действительные данные GPS."),
                new A3.h_2("gps.dogruluk", "Вертикальная погрешность (около 68%)"),
                new A3.h_2("gps.yok", "Не удалось определить высоту"),
                new A3.h_2("gps.son", "Последнее определение местоположения"),
                new A3.h_2("gps.jeoit", "Высота геоида (модель приёмника)"),
                new A3.h_2("gps.jeoitModel", "Высота геоида (модель EGM2008 в Yoldaş)"),
                new A3.h_2("gps.rakimNot", "Над уровнем моря; измерение самого GPS-приёмника (NMEA GGA). Верхняя панель, виджет погоды и телефон показывают одно и то же значение.")
            )),
            new A3.h_2("th", B3.D_2.N(
                new A3.h_2("gps.baslik", "ความสูง GPS"),
                new A3.h_2("gps.not", "อ้างอิง WGS84 ไม่ใช่ความสูงจากระดับน้ำทะเล ต้องมีสิทธิ์ตำแหน่งและสัญญาณ GPS ที่ถูกต้อง"),
                new A3.h_2("gps.dogruluk", "ความคลาดเคลื่อนแนวตั้ง (ประมาณ 68%)"),
                new A3.h_2("gps.yok", "อ่านความสูงไม่ได้"),
                new A3.h_2("gps.son", "การระบุตำแหน่งล่าสุด"),
                new A3.h_2("gps.jeoit", "ระยะห่างจีออยด์ (แบบจำลองของเครื่องรับ)"),
                new A3.h_2("gps.jeoitModel", "ระยะห่างจีออยด์ (แบบจำลอง EGM2008 ของ Yoldaş)"),
                new A3.h_2("gps.rakimNot", "เหนือระดับน้ำทะเล ค่าจากเครื่องรับ GPS เอง (NMEA GGA) แถบด้านบน วิดเจ็ตสภาพอากาศ และโทรศัพท์แสดงค่าเดียวกัน")
            )),
            new A3.h_2("zh", B3.D_2.N(
                new A3.h_2("gps.baslik", "GPS 高度"),
                new A3.h_2("gps.not", "相对于 WGS84，并非海拔高度。需要位置权限和有效的 GPS 定位。"),
                new A3.h_2("gps.dogruluk", "垂直误差（约 68%）"),
                new A3.h_2("gps.yok", "无法读取高度"),
                new A3.h_2("gps.son", "上次定位"),
                new A3.h_2("gps.jeoit", "大地水准面差距（接收机模型）"),
                new A3.h_2("gps.jeoitModel", "大地水准面差距（Yoldaş 的 EGM2008 模型）"),
                new A3.h_2("gps.rakimNot", "相对海平面；GPS 接收机自身的读数（NMEA GGA）。顶部栏、天气小组件和手机显示同一数值。")
            ))
        );
    }

    /**
     * This returns the single shared table, so every call yields the same object rather than a
     * fresh map.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Map<String, Map<String, String>> getTranslations() {
        // STRINGS is declared as Object, so this cast is unchecked: at runtime it only checks that
        // the value is a Map. A wrong key or value type inside the nested maps is not caught here.
        // It surfaces as a ClassCastException later, wherever an entry is read as a String. If
        // STRINGS is not a Map at all, this line throws.
        return (Map<String, Map<String, String>>) STRINGS;
    }
}
