/*
 * Builds a per-language catalog of settings-screen texts for how a map is shown on a cluster
 * display, all sharing the "kdp.*" key list. Each language supplies its texts as a plain list in
 * key order, and the static initializer pairs every list with configKeys by index to make one
 * key-to-text map per language code. Static fields initialize top to bottom, so configKeys and
 * stringsByLocale must stay above the static block that reads them. A list whose length differs
 * from the key count stops class loading with an exception. Callers reach the result through
 * INSTANCE and getTranslations, which return the map built once at class load.
 */
package app.i18n;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** Harita görünümü ayarlarının "kdp.*" anahtarlı çeviri kataloğu. */
public final class ClusterMapStrings implements LocalizedTexts {

    /** Her dildeki metin listesiyle sırası sırasına eşleşen anahtarlar. */
    public static final List<String> configKeys = CollectionsKt.listOf(
            "kdp.baslik", "kdp.tam", "kdp.gostergeli", "kdp.kutu", "kdp.doldur",
            "kdp.doldurAlt", "kdp.otomatik", "kdp.otomatikAlt", "kdp.kirp", "kdp.kirpAlt",
            "kdp.yakin", "kdp.yatay", "kdp.dikey", "kdp.sifirla", "kdp.not",
            "kdp.yer", "kdp.yerAlt", "kdp.yerUst", "kdp.yerSol", "kdp.yerSag",
            "kdp.panel", "kdp.panelAlt", "kdp.yakinAlt", "kdp.yakinAltDoldur", "kdp.kirpPayYok",
            "kdp.yatayPayYok", "kdp.dikeyPayYok");

    /**
     * Maps each language code to its texts, where position i holds the text for configKeys.get(i);
     * with 27 keys, each list must have exactly 27 entries. For example, index 13 is
     * "kdp.sifirla", so it maps to "Varsayılana dön" in tr and "Zurücksetzen" in de, and index 10,
     * "kdp.yakin", maps to "Ölçek" and "Maßstab". The size check below catches a missing or extra
     * text, but not two texts swapped within a list, or a key moved in configKeys without moving
     * the text at that position in every list. Kotlin's mapOf keeps the order of its pairs,
     * starting with tr and en, and if a language code appeared twice, the later pair would replace
     * the earlier one.
     */
    private static final Map<String, List<String>> stringsByLocale = MapsKt.mapOf(
            new Pair<>("tr", CollectionsKt.listOf(
                    "Haritanın kadrandaki görünümü", "Tam kadran", "Harita ve göstergeler",
                    "Küçük kutu", "Alanı doldur", "Boşluk kalmaz; taşan kenarlar kırpılır",
                    "Kenarları kendiliğinden bul",
                    "Uygulamanın boş bıraktığı kenarlar atılır", "Kırp",
                    "Soldaki uygulama çubuğu ve kenarlar", "Ölçek", "Yatay kaydır",
                    "Dikey kaydır", "Varsayılana dön", "Değişiklik kadranda anında görünür.",
                    "Göstergelerin yeri", "Alt köşeler", "Üst köşeler", "Solda", "Sağda",
                    "Dashboard haritası",
                    "CarPlay'in Dashboard ekranında yalnız haritayı alır (yaklaşık; kırpmayla ince ayar yapılır)",
                    "1'in altında haritanın daha fazlası görünür; yanlarda koyu bant kalır",
                    "Uzaklaştırma yalnız Alanı doldur açıkken ve görüntü kırpılırken çalışır",
                    "Soluk kenarlar bu görünümde görüntüyü değiştirmiyor; kaydırmayı kullanın",
                    "Bu görünümde yatay kaydıracak pay yok",
                    "Bu görünümde dikey kaydıracak pay yok")
            ),
            new Pair<>("en", CollectionsKt.listOf(
                    "How the map sits on the cluster", "Full cluster", "Map and gauges",
                    "Small box", "Fill the area", "No empty space; overflowing edges are cropped",
                    "Find edges automatically", "Empty margins left by the app are removed",
                    "Crop", "The app rail on the left and the edges", "Scale", "Pan horizontally",
                    "Pan vertically", "Reset", "Changes show on the cluster instantly.",
                    "Gauge position", "Bottom corners", "Top corners", "Left", "Right",
                    "Dashboard map",
                    "Shows only the map from CarPlay's Dashboard (approximate; fine-tune with crop)",
                    "Below 1 more of the map shows; dark bands stay at the sides",
                    "Zooming out works only with Fill the area on and the image cropped",
                    "Dimmed edges don't change the image in this view; use panning",
                    "No room to pan horizontally in this view", "No room to pan vertically in this view")),
            new Pair<>("de", CollectionsKt.listOf(
                    "Darstellung der Karte im Tacho", "Ganzer Tacho", "Karte und Anzeigen",
                    "Kleines Feld", "Fläche füllen", "Kein Leerraum; überstehende Ränder werden abgeschnitten",
                    "Ränder automatisch finden", "Leere Ränder der App werden entfernt", "Zuschneiden",
                    "Die App-Leiste links und die Ränder", "Maßstab", "Waagerecht verschieben",
                    "Senkrecht verschieben", "Zurücksetzen", "Änderungen erscheinen sofort im Tacho.",
                    "Position der Anzeigen", "Untere Ecken", "Obere Ecken", "Links", "Rechts",
                    "Dashboard-Karte",
                    "Zeigt nur die Karte aus dem CarPlay-Dashboard (ungefähr; mit Zuschneiden feinjustieren)",
                    "Unter 1 ist mehr von der Karte zu sehen; seitlich bleiben dunkle Streifen",
                    "Verkleinern geht nur mit „Fläche füllen“ und beschnittenem Bild",
                    "Ausgegraute Ränder ändern das Bild in dieser Ansicht nicht; verschieben Sie stattdessen",
                    "In dieser Ansicht gibt es waagerecht keinen Spielraum zum Verschieben",
                    "In dieser Ansicht gibt es senkrecht keinen Spielraum zum Verschieben")),
            new Pair<>("pt", CollectionsKt.listOf(
                    "Como o mapa aparece no painel", "Painel inteiro", "Mapa e indicadores",
                    "Caixa pequena", "Preencher a área", "Sem espaço vazio; as margens a mais são cortadas",
                    "Encontrar margens automaticamente", "As margens vazias da app são removidas",
                    "Recortar", "A barra de apps à esquerda e as margens", "Escala",
                    "Deslocar na horizontal", "Deslocar na vertical", "Repor",
                    "As alterações aparecem logo no painel.", "Posição dos indicadores",
                    "Cantos inferiores", "Cantos superiores", "À esquerda", "À direita",
                    "Mapa do Dashboard",
                    "Mostra só o mapa do Dashboard do CarPlay (aproximado; ajuste com o recorte)",
                    "Abaixo de 1 vê-se mais do mapa; ficam faixas escuras nas laterais",
                    "Reduzir só funciona com Preencher a área ligado e a imagem recortada",
                    "As margens esbatidas não mudam a imagem nesta vista; use o deslocamento",
                    "Nesta vista não há margem para deslocar na horizontal",
                    "Nesta vista não há margem para deslocar na vertical")),
            new Pair<>("pl", CollectionsKt.listOf(
                    "Wygląd mapy na zegarach", "Całe zegary", "Mapa i wskaźniki", "Małe okno",
                    "Wypełnij obszar", "Bez pustych miejsc; nadmiar krawędzi jest przycinany",
                    "Wykryj krawędzie automatycznie", "Puste marginesy aplikacji są usuwane",
                    "Przytnij", "Pasek aplikacji po lewej i krawędzie", "Skala",
                    "Przesuń w poziomie", "Przesuń w pionie", "Przywróć domyślne",
                    "Zmiany od razu widać na zegarach.", "Położenie wskaźników",
                    "Dolne rogi", "Górne rogi", "Po lewej", "Po prawej",
                    "Mapa z Dashboardu",
                    "Pokazuje tylko mapę z ekranu Dashboard CarPlay (w przybliżeniu; dopasuj przycinaniem)",
                    "Poniżej 1 widać więcej mapy; po bokach zostają ciemne pasy",
                    "Pomniejszanie działa tylko przy włączonym „Wypełnij obszar” i przyciętym obrazie",
                    "Wyszarzone krawędzie nie zmieniają obrazu w tym widoku; użyj przesuwania",
                    "W tym widoku nie ma miejsca na przesunięcie w poziomie",
                    "W tym widoku nie ma miejsca na przesunięcie w pionie")),
            new Pair<>("ar", CollectionsKt.listOf(
                    "طريقة عرض الخريطة على لوحة العدادات", "اللوحة كاملة",
                    "الخريطة والمؤشرات", "مربع صغير", "ملء المساحة",
                    "دون فراغ؛ تُقص الحواف الزائدة", "اكتشاف الحواف تلقائيًا",
                    "تُزال الهوامش الفارغة التي يتركها التطبيق", "قص",
                    "شريط التطبيقات على اليسار والحواف", "المقياس", "تحريك أفقي",
                    "تحريك عمودي", "إعادة التعيين",
                    "تظهر التغييرات على لوحة العدادات فورًا.", "موضع المؤشرات",
                    "الزاويتان السفليتان", "الزاويتان العلويتان", "يسارًا", "يمينًا",
                    "خريطة Dashboard",
                    "تعرض الخريطة فقط من شاشة Dashboard في CarPlay (تقريبيًا؛ اضبطها بالقص)",
                    "تحت 1 يظهر جزء أكبر من الخريطة، وتبقى أشرطة داكنة على الجانبين",
                    "التصغير يعمل فقط عند تفعيل ملء المساحة وقص الصورة",
                    "الحواف الباهتة لا تغيّر الصورة في هذا العرض؛ استخدم التحريك",
                    "لا توجد مساحة للتحريك الأفقي في هذا العرض",
                    "لا توجد مساحة للتحريك العمودي في هذا العرض")),
            new Pair<>("ko", CollectionsKt.listOf(
                    "계기판에서 지도 표시 방식", "계기판 전체", "지도와 게이지", "작은 상자",
                    "영역 채우기", "빈 공간 없이 넘치는 가장자리를 잘라요",
                    "가장자리 자동 찾기", "앱이 남긴 빈 여백을 없애요", "자르기",
                    "왼쪽 앱 막대와 가장자리", "배율", "가로 이동", "세로 이동",
                    "기본값으로", "변경 사항은 계기판에 바로 보여요.", "게이지 위치",
                    "아래 모서리", "위 모서리", "왼쪽", "오른쪽", "대시보드 지도",
                    "CarPlay 대시보드에서 지도만 보여요 (대략적; 자르기로 조정)",
                    "1보다 작으면 지도가 더 많이 보이고 양옆에 어두운 띠가 남아요",
                    "축소는 영역 채우기가 켜져 있고 화면이 잘릴 때만 돼요",
                    "흐린 가장자리는 이 화면에서 효과가 없어요. 이동을 사용하세요",
                    "이 화면에서는 가로로 이동할 여유가 없어요",
                    "이 화면에서는 세로로 이동할 여유가 없어요")),
            new Pair<>("nl", CollectionsKt.listOf(
                    "Hoe de kaart op het dashboard staat", "Heel dashboard", "Kaart en meters",
                    "Klein vak", "Vlak vullen", "Geen lege ruimte; uitstekende randen worden bijgesneden",
                    "Randen automatisch vinden", "Lege marges van de app worden verwijderd",
                    "Bijsnijden", "De app-balk links en de randen", "Schaal",
                    "Horizontaal verschuiven", "Verticaal verschuiven", "Herstellen",
                    "Wijzigingen zie je meteen op het dashboard.", "Positie van de meters",
                    "Onderhoeken", "Bovenhoeken", "Links", "Rechts",
                    "Dashboard-kaart",
                    "Toont alleen de kaart uit het CarPlay-Dashboard (bij benadering; stel bij met bijsnijden)",
                    "Onder 1 zie je meer van de kaart; aan de zijkanten blijven donkere banden",
                    "Uitzoomen werkt alleen met Vlak vullen aan en een bijgesneden beeld",
                    "Gedimde randen veranderen het beeld in deze weergave niet; gebruik verschuiven",
                    "In deze weergave is er geen ruimte om horizontaal te verschuiven",
                    "In deze weergave is er geen ruimte om verticaal te verschuiven")),
            new Pair<>("es", CollectionsKt.listOf(
                    "Cómo se ve el mapa en el cuadro", "Cuadro completo", "Mapa e indicadores",
                    "Recuadro pequeño", "Rellenar el área", "Sin huecos; se recortan los bordes que sobran",
                    "Detectar bordes automáticamente", "Se quitan los márgenes vacíos de la app",
                    "Recortar", "La barra de apps a la izquierda y los bordes", "Escala",
                    "Desplazar en horizontal", "Desplazar en vertical", "Restablecer",
                    "Los cambios se ven al instante en el cuadro.", "Posición de los indicadores",
                    "Esquinas inferiores", "Esquinas superiores", "A la izquierda", "A la derecha",
                    "Mapa del Dashboard",
                    "Muestra solo el mapa del Dashboard de CarPlay (aproximado; ajústalo con el recorte)",
                    "Por debajo de 1 se ve más mapa; quedan bandas oscuras a los lados",
                    "Alejar solo funciona con Rellenar el área activado y la imagen recortada",
                    "Los bordes atenuados no cambian la imagen en esta vista; usa el desplazamiento",
                    "En esta vista no hay margen para desplazar en horizontal",
                    "En esta vista no hay margen para desplazar en vertical")),
            new Pair<>("fr", CollectionsKt.listOf(
                    "Affichage de la carte sur le combiné", "Combiné entier", "Carte et jauges",
                    "Petit cadre", "Remplir la zone", "Aucun vide ; les bords en trop sont rognés",
                    "Trouver les bords automatiquement", "Les marges vides de l’app sont supprimées",
                    "Rogner", "La barre d’apps à gauche et les bords", "Échelle",
                    "Décaler horizontalement", "Décaler verticalement", "Réinitialiser",
                    "Les modifications s’affichent aussitôt sur le combiné.",
                    "Position des jauges", "Coins inférieurs", "Coins supérieurs", "À gauche",
                    "À droite", "Carte du Dashboard",
                    "Affiche seulement la carte du Dashboard CarPlay (approximatif ; à ajuster avec le rognage)",
                    "Sous 1, on voit davantage de carte ; des bandes sombres restent sur les côtés",
                    "Le dézoom ne fonctionne qu’avec Remplir la zone activé et l’image rognée",
                    "Les bords grisés ne changent pas l’image dans cette vue ; utilisez le décalage",
                    "Aucune marge pour décaler horizontalement dans cette vue",
                    "Aucune marge pour décaler verticalement dans cette vue")),
            new Pair<>("ru", CollectionsKt.listOf(
                    "Как карта выглядит на приборной панели", "Вся панель", "Карта и показатели",
                    "Маленькое окно", "Заполнить область", "Без пустот; лишние края обрезаются",
                    "Находить края автоматически", "Пустые поля приложения убираются", "Обрезка",
                    "Панель приложений слева и края", "Масштаб",
                    "Сдвиг по горизонтали", "Сдвиг по вертикали", "Сбросить",
                    "Изменения сразу видны на панели.", "Расположение показателей",
                    "Нижние углы", "Верхние углы", "Слева", "Справа",
                    "Карта из Dashboard",
                    "Показывает только карту с экрана Dashboard в CarPlay (примерно; уточните обрезкой)",
                    "Ниже 1 видно больше карты; по бокам остаются тёмные полосы",
                    "Уменьшение работает только при включённом «Заполнить область» и обрезанном изображении",
                    "Затемнённые края в этом виде не меняют изображение; используйте сдвиг",
                    "В этом виде нет запаса для сдвига по горизонтали",
                    "В этом виде нет запаса для сдвига по вертикали")),
            new Pair<>("th", CollectionsKt.listOf(
                    "การแสดงแผนที่บนหน้าปัด", "เต็มหน้าปัด", "แผนที่และมาตรวัด",
                    "กล่องเล็ก", "เติมพื้นที่", "ไม่มีพื้นที่ว่าง ขอบที่เกินจะถูกตัด",
                    "หาขอบอัตโนมัติ", "ตัดขอบว่างที่แอปเว้นไว้ออก", "ตัด",
                    "แถบแอปด้านซ้ายและขอบ", "มาตราส่วน", "เลื่อนแนวนอน",
                    "เลื่อนแนวตั้ง", "คืนค่าเริ่มต้น", "การเปลี่ยนแปลงจะแสดงบนหน้าปัดทันที",
                    "ตำแหน่งมาตรวัด", "มุมล่าง", "มุมบน", "ซ้าย", "ขวา",
                    "แผนที่จาก Dashboard",
                    "แสดงเฉพาะแผนที่จากหน้า Dashboard ของ CarPlay (โดยประมาณ ปรับด้วยการตัด)",
                    "ต่ำกว่า 1 จะเห็นแผนที่มากขึ้น และมีแถบมืดที่ด้านข้าง",
                    "ย่อได้เฉพาะเมื่อเปิดเติมพื้นที่และภาพถูกตัดอยู่",
                    "ขอบที่จางไม่เปลี่ยนภาพในมุมมองนี้ ให้ใช้การเลื่อนแทน",
                    "มุมมองนี้ไม่มีพื้นที่ให้เลื่อนแนวนอน",
                    "มุมมองนี้ไม่มีพื้นที่ให้เลื่อนแนวตั้ง")),
            new Pair<>("zh", CollectionsKt.listOf(
                    "地图在仪表上的显示方式", "整个仪表", "地图和仪表信息", "小窗口",
                    "填满区域", "不留空白；多出的边缘会被裁掉", "自动识别边缘",
                    "去掉应用留下的空白边距", "裁剪", "左侧的应用栏和边缘", "比例",
                    "水平移动", "垂直移动", "恢复默认",
                    "更改会立即显示在仪表上。", "仪表信息位置", "下方两角",
                    "上方两角", "左侧", "右侧", "Dashboard 地图",
                    "只显示 CarPlay Dashboard 中的地图（大致范围，可用裁剪微调）",
                    "小于 1 时可看到更多地图，两侧留有深色边带",
                    "只有开启“填满区域”且画面被裁剪时才能缩小",
                    "在此视图中，变暗的边缘不会改变画面；请使用移动",
                    "此视图中没有可水平移动的余量",
                    "此视图中没有可垂直移动的余量"))
    );

    /** Dil kodundan anahtar–metin eşlemesine. */
    public static final LinkedHashMap<String, Map<String, String>> translations;

    static {
        // Sizes the table from the language count, so that adding all 13 languages does not grow
        // it mid-loop. The table is filled locally and assigned to the final field only after
        // every language has passed the check.
        LinkedHashMap<String, Map<String, String>> ayni = new LinkedHashMap<>(MapsKt.mapCapacity(stringsByLocale.size()));
        // Visits languages in stringsByLocale's insertion order, so translations lists them in the
        // same order, tr first and zh last.
        for (var su : stringsByLocale.entrySet()) {
            // The positional text list for this language, read only here to check its length and
            // zip it with the keys.
            List<String> deger = su.getValue();
            // Her dilde anahtar sayısı kadar metin olmalı.
            if (deger.size() != configKeys.size()) {
                // The message matches Kotlin's default for a failed require. Because it is thrown
                // from a static initializer, the first use of the class fails with
                // ExceptionInInitializerError, and later uses fail with NoClassDefFoundError, so a
                // bad list stops every language, not just one. For example, a list of 26 texts or
                // one of 28 texts against the 27 keys both land here. The check is needed because
                // zip below would quietly stop at the shorter side, dropping extra texts or
                // leaving keys without a text.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // zip pairs element i of configKeys with element i of the list, giving pairs like
            // ("kdp.tam", "Full cluster") for en. toMap turns those pairs into a key-to-text map
            // in key order, which is safe from clashes here because the 27 keys are all distinct.
            // A lookup such as get("kdp.dikey") on the en map then gives "Pan vertically".
            ayni.put(su.getKey(), MapsKt.toMap(CollectionsKt.zip(configKeys, deger)));
        }
        // Assigns the final field once, after all languages are validated and stored, so code that
        // reads translations after class load sees the complete table.
        translations = ayni;
    }

    /**
     * The one shared instance, created after the static block has run, so translations is already
     * filled when it exists. Callers that need a LocalizedTexts object can pass this instead of
     * going through the static field.
     */
    public static final ClusterMapStrings INSTANCE = new ClusterMapStrings();

    /**
     * Private, so INSTANCE is the only object of this class, and all callers share one catalog.
     */
    private ClusterMapStrings() {}

    /**
     * Satisfies LocalizedTexts by exposing the per-language maps built in the static block.
     */
    @Override
    public Map<String, Map<String, String>> getTranslations() {
        // Returns the same LinkedHashMap object on every call, the same one held by the public
        // static field, not a fresh copy. A put or remove through it therefore changes what every
        // later caller sees. For example, getTranslations().get("fr").get("kdp.kirp") gives
        // "Rogner". A language code not in the table gives null from the outer get, and it is up
        // to the caller to handle that case.
        return translations;
    }
}
