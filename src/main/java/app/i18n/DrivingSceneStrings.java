/*
 * Holds the driving-scene texts in thirteen languages and turns them, once during class
 * initialization, into the table that getTranslations returns. The static block first builds
 * entries from key and list pairs, where each list holds one string per language. It then walks
 * the locale codes in order and, for each code, copies the string at that code's position from
 * every key into its own map. Each map goes with the code to ComposeUtil.addEntry, and localized
 * is derived from the collected results. All state is static and built once, so INSTANCE and any
 * other instance read the same table.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Localized strings for the driving scene: road designs, weather, mode colours,
 * the scene's widgets and the layout switching between Park and Driving.
 *
 * Every value has exactly 13 entries, one per supported locale, in the order of
 * the locale codes listed in the static initializer.
 */
public final class DrivingSceneStrings implements TranslationSource {
    /**
     * Shared instance.
     */
    public static final DrivingSceneStrings INSTANCE = new DrivingSceneStrings();

    /**
     * Strings by key, each a list with one entry per locale.
     */
    public static final Object entries;

    /**
     * Merged translation table.
     */
    public static final Map localized;

    /**
     * No-argument constructor.
     */
    public DrivingSceneStrings() {
    }

    /**
     * Returns the table built in the static block, without copying it or rebuilding it, so every
     * call gets the same object. The class creates INSTANCE before the static block runs, because
     * static fields are set in the order they are written. The constructor is empty, so building
     * INSTANCE never reaches this method before localized is set.
     */
    @Override
    public final Map getTranslations() {
        // localized is set only at the last step of the static block. Once any outside code can
        // use the class, class initialization has finished, so the value returned here is the
        // finished table and not null.
        return localized;
    }

    static {
        // Each pair joins a key with thirteen strings, and the position of a string in its list
        // must match the position of its locale code in the list built just below. For
        // "yol.h.sis", position 0 holds "Sis" for "tr" and position 1 holds "Fog" for "en".
        // Nothing checks which language sits at which position, so swapping two strings silently
        // shows the wrong language. Only the list length is checked later. The loop below reads
        // the result as a Map whose values are Lists.
        entries = B3.D_2.N(new kotlin.Pair[]{
            new kotlin.Pair("yol.t.ufuk", B3.q.U(new String[]{"Ufuk", "Horizon", "Horizont", "Horizonte", "Horyzont", "الأفق", "지평선", "Horizon", "Horizonte", "Horizon", "Горизонт", "ขอบฟ้า", "地平线"})),
            new kotlin.Pair("yol.t.isik", B3.q.U(new String[]{"Işık izi", "Light trail", "Lichtspur", "Rasto de luz", "Smuga światła", "أثر الضوء", "빛의 궤적", "Lichtspoor", "Estela de luz", "Traînée lumineuse", "Световой след", "แสงไฟลากยาว", "光迹"})),
            new kotlin.Pair("yol.t.kontur", B3.q.U(new String[]{"Kontur", "Contour", "Kontur", "Contorno", "Kontur", "خطوط الكنتور", "등고선", "Contour", "Contorno", "Contour", "Контур", "เส้นขอบ", "轮廓"})),
            new kotlin.Pair("yol.t.safak", B3.q.U(new String[]{"Şafak", "Daybreak", "Morgenrot", "Alvorada", "Świt", "الفجر", "새벽", "Dageraad", "Alba", "Aube", "Рассвет", "รุ่งอรุณ", "破晓"})),
            new kotlin.Pair("yol.t.tunel", B3.q.U(new String[]{"Cam tünel", "Glass tunnel", "Glastunnel", "Túnel de vidro", "Szklany tunel", "نفق زجاجي", "유리 터널", "Glazen tunnel", "Túnel de cristal", "Tunnel de verre", "Стеклянный тоннель", "อุโมงค์กระจก", "玻璃隧道"})),
            new kotlin.Pair("yol.t.lidar", B3.q.U(new String[]{"Nokta bulutu", "Point cloud", "Punktwolke", "Nuvem de pontos", "Chmura punktów", "سحابة نقاط", "포인트 클라우드", "Puntenwolk", "Nube de puntos", "Nuage de points", "Облако точек", "พอยต์คลาวด์", "点云"})),
            new kotlin.Pair("dz.yoldaDl5Yok", B3.q.U(new String[]{"Bu modelde araçtan okunamıyor", "Not readable from the car on this model", "Bei diesem Modell nicht vom Auto lesbar", "Não é possível ler do carro neste modelo", "W tym modelu nie da się odczytać z auta", "لا يمكن قراءته من السيارة في هذا الطراز", "이 모델에서는 차에서 읽을 수 없어요", "Bij dit model niet uit de auto te lezen", "No se puede leer del coche en este modelo", "Illisible depuis la voiture sur ce modèle", "На этой модели не считывается с автомобиля", "รุ่นนี้อ่านข้อมูลจากรถไม่ได้", "此车型无法从车辆读取"})),
            new kotlin.Pair("yol.h.acik", B3.q.U(new String[]{"Açık", "Clear", "Klar", "Limpo", "Bezchmurnie", "صافٍ", "맑음", "Helder", "Despejado", "Dégagé", "Ясно", "ท้องฟ้าแจ่มใส", "晴"})),
            new kotlin.Pair("yol.h.bulut", B3.q.U(new String[]{"Bulutlu", "Cloudy", "Bewölkt", "Nublado", "Pochmurno", "غائم", "흐림", "Bewolkt", "Nublado", "Nuageux", "Облачно", "มีเมฆ", "多云"})),
            new kotlin.Pair("yol.h.yagmur", B3.q.U(new String[]{"Yağmur", "Rain", "Regen", "Chuva", "Deszcz", "مطر", "비", "Regen", "Lluvia", "Pluie", "Дождь", "ฝน", "雨"})),
            new kotlin.Pair("yol.h.kar", B3.q.U(new String[]{"Kar", "Snow", "Schnee", "Neve", "Śnieg", "ثلج", "눈", "Sneeuw", "Nieve", "Neige", "Снег", "หิมะ", "雪地"})),
            new kotlin.Pair("yol.h.sis", B3.q.U(new String[]{"Sis", "Fog", "Nebel", "Nevoeiro", "Mgła", "ضباب", "안개", "Mist", "Niebla", "Brouillard", "Туман", "หมอก", "雾"})),
            new kotlin.Pair("yol.h.firtina", B3.q.U(new String[]{"Fırtına", "Storm", "Gewitter", "Tempestade", "Burza", "عاصفة", "폭풍우", "Onweer", "Tormenta", "Orage", "Гроза", "พายุ", "风暴"})),
            new kotlin.Pair("yol.baslik", B3.q.U(new String[]{"Yol", "Road", "Straße", "Estrada", "Droga", "الطريق", "도로", "Weg", "Carretera", "Route", "Дорога", "ถนน", "道路"})),
            new kotlin.Pair("yol.not", B3.q.U(new String[]{"Sürüş sahnesindeki yolun görünümü", "How the road looks in the driving scene", "Aussehen der Straße in der Fahrszene", "Aspeto da estrada na cena de condução", "Wygląd drogi w scenie jazdy", "مظهر الطريق في مشهد القيادة", "주행 화면의 도로 모양", "Uiterlijk van de weg in de rijscène", "Aspecto de la carretera en la escena de conducción", "Aspect de la route dans la scène de conduite", "Вид дороги в сцене вождения", "รูปลักษณ์ของถนนในฉากการขับขี่", "驾驶场景中道路的外观"})),
            new kotlin.Pair("yol.cevre", B3.q.U(new String[]{"Çevredeki araçlar", "Surrounding vehicles", "Fahrzeuge in der Umgebung", "Veículos à volta", "Pojazdy wokół", "المركبات المحيطة", "주변 차량", "Voertuigen rondom", "Vehículos alrededor", "Véhicules autour", "Транспорт вокруг", "ยานพาหนะรอบข้าง", "周围车辆"})),
            new kotlin.Pair("yol.cevreAlt", B3.q.U(new String[]{"Yolu olan tasarımlarda BYD'nin algıladığı araçlar, yayalar ve şerit çizgileri", "Vehicles, pedestrians and lane lines detected by BYD, on designs with a road", "Von BYD erkannte Fahrzeuge, Fußgänger und Fahrstreifen in Designs mit Straße", "Veículos, peões e linhas de faixa detetados pela BYD, nos designs com estrada", "Pojazdy, piesi i linie pasa wykryte przez BYD, w motywach z drogą", "المركبات والمشاة وخطوط المسار التي ترصدها BYD، في التصاميم التي فيها طريق", "도로가 있는 디자인에서 BYD가 감지한 차량, 보행자, 차선", "Voertuigen, voetgangers en rijstrooklijnen die BYD ziet, in ontwerpen met een weg", "Vehículos, peatones y líneas de carril detectados por BYD, en los diseños con carretera", "Véhicules, piétons et lignes de voie détectés par BYD, dans les designs avec route", "Машины, пешеходы и разметка, которые видит BYD, в дизайнах с дорогой", "ยานพาหนะ คนเดินถนน และเส้นช่องทางที่ BYD ตรวจพบ ในดีไซน์ที่มีถนน", "在带道路的设计中显示 BYD 检测到的车辆、行人和车道线"})),
            new kotlin.Pair("yol.sonLevha", B3.q.U(new String[]{"Son hız levhasını tut", "Keep last speed sign", "Letztes Tempolimit behalten", "Manter a última placa de velocidade", "Zachowaj ostatni znak ograniczenia", "الاحتفاظ بآخر لافتة سرعة", "마지막 제한속도 표지 유지", "Laatste snelheidsbord behouden", "Mantener la última señal de velocidad", "Garder le dernier panneau de vitesse", "Сохранять последний знак скорости", "คงป้ายจำกัดความเร็วล่าสุด", "保留最后的限速标志"})),
            new kotlin.Pair("yol.sonLevhaAlt", B3.q.U(new String[]{"Kadranda ve sürüş sahnesinde son algılanan hız sınırı yeni levha gelene kadar görünür", "The last detected speed limit stays on the cluster and in the driving scene until a new sign appears", "Das zuletzt erkannte Tempolimit bleibt im Kombiinstrument und in der Fahrszene, bis ein neues Schild kommt", "O último limite de velocidade detectado fica no painel e na cena de condução até aparecer uma nova placa", "Ostatnio wykryte ograniczenie prędkości zostaje na zegarach i w scenie jazdy, aż pojawi się nowy znak", "يبقى آخر حد سرعة مكتشف على لوحة العدادات وفي مشهد القيادة حتى تظهر لافتة جديدة", "마지막으로 감지된 제한속도가 새 표지가 나올 때까지 계기판과 주행 화면에 남습니다", "De laatst herkende snelheidslimiet blijft op het instrumentenpaneel en in de rijscène tot er een nieuw bord komt", "El último límite de velocidad detectado se mantiene en el cuadro y en la escena de conducción hasta que aparezca una nueva señal", "La dernière limite de vitesse détectée reste sur le combiné et dans la scène de conduite jusqu’à un nouveau panneau", "Последнее распознанное ограничение скорости остаётся на приборной панели и в сцене вождения, пока не появится новый знак", "ขีดจำกัดความเร็วล่าสุดที่ตรวจพบจะแสดงบนหน้าปัดและในฉากการขับขี่จนกว่าจะมีป้ายใหม่", "最后识别的限速会保留在仪表和驾驶场景中，直到出现新的标志"})),
            new kotlin.Pair("yol.havaya", B3.q.U(new String[]{"Hava durumuna göre", "Follow the weather", "Dem Wetter folgen", "Seguir o tempo", "Według pogody", "حسب الطقس", "날씨에 맞추기", "Volgens het weer", "Según el tiempo", "Selon la météo", "По погоде", "ตามสภาพอากาศ", "跟随天气"})),
            new kotlin.Pair("yol.havayaAlt", B3.q.U(new String[]{"Yağmur, kar, sis ve bulut yolda görünür", "Rain, snow, fog and clouds show on the road", "Regen, Schnee, Nebel und Wolken erscheinen auf der Straße", "Chuva, neve, nevoeiro e nuvens aparecem na estrada", "Deszcz, śnieg, mgła i chmury widać na drodze", "يظهر المطر والثلج والضباب والغيوم على الطريق", "비, 눈, 안개, 구름이 도로에 보여요", "Regen, sneeuw, mist en wolken zie je op de weg", "La lluvia, la nieve, la niebla y las nubes se ven en la carretera", "Pluie, neige, brouillard et nuages apparaissent sur la route", "Дождь, снег, туман и облака видны на дороге", "ฝน หิมะ หมอก และเมฆจะแสดงบนถนน", "雨、雪、雾和云会显示在道路上"})),
            new kotlin.Pair("yol.moda", B3.q.U(new String[]{"Sürüş moduna göre", "Follow the drive mode", "Dem Fahrmodus folgen", "Seguir o modo de condução", "Według trybu jazdy", "حسب وضع القيادة", "주행 모드에 맞추기", "Volgens de rijmodus", "Según el modo de conducción", "Selon le mode de conduite", "По режиму вождения", "ตามโหมดการขับขี่", "跟随驾驶模式"})),
            new kotlin.Pair("yol.modaAlt", B3.q.U(new String[]{"Eko yeşil, Spor mor, Kar buz mavisi; Normal'de tasarımın kendi rengi", "Eco green, Sport violet, Snow ice blue; Normal keeps the design's colour", "Eco grün, Sport violett, Schnee eisblau; Normal behält die Farbe des Designs", "Eco verde, Desportivo violeta, Neve azul-gelo; Normal mantém a cor do design", "Eco zielony, Sport fioletowy, Śnieg lodowy błękit; Normal zachowuje kolor motywu", "إيكو أخضر، رياضي بنفسجي، ثلج أزرق جليدي؛ العادي يبقى لون التصميم", "에코 초록, 스포츠 보라, 스노우 얼음빛 파랑, 노멀은 디자인 색 그대로", "Eco groen, Sport paars, Sneeuw ijsblauw; Normaal houdt de kleur van het ontwerp", "Eco verde, Sport violeta, Nieve azul hielo; Normal mantiene el color del diseño", "Éco vert, Sport violet, Neige bleu glace ; Normal garde la couleur du design", "Эко — зелёный, Спорт — фиолетовый, Снег — ледяной синий; в Обычном цвет дизайна", "Eco สีเขียว Sport สีม่วง Snow สีฟ้าน้ำแข็ง ส่วน Normal ใช้สีของดีไซน์เอง", "经济为绿色，运动为紫色，雪地为冰蓝色；标准模式保留设计自身的颜色"})),
            new kotlin.Pair("yol.dene", B3.q.U(new String[]{"Dene (20 sn önizleme)", "Try it (20 s preview)", "Ausprobieren (20 s Vorschau)", "Experimentar (pré-visualização de 20 s)", "Wypróbuj (podgląd 20 s)", "جرّب (معاينة 20 ث)", "미리 보기 (20초)", "Probeer (20 s voorbeeld)", "Probar (vista previa de 20 s)", "Essayer (aperçu de 20 s)", "Попробовать (предпросмотр 20 с)", "ลอง (ดูตัวอย่าง 20 วินาที)", "试一试（预览 20 秒）"})),
            new kotlin.Pair("yol.kadranBaslik", B3.q.U(new String[]{"Yolun görünümü", "Road appearance", "Straßenansicht", "Aspeto da estrada", "Wygląd drogi", "مظهر الطريق", "도로 모양", "Uiterlijk van de weg", "Aspecto de la carretera", "Aspect de la route", "Вид дороги", "รูปลักษณ์ของถนน", "道路外观"})),
            new kotlin.Pair("sw.ekle", B3.q.U(new String[]{"Widget ekle", "Add widget", "Widget hinzufügen", "Adicionar widget", "Dodaj widżet", "إضافة أداة", "위젯 추가", "Widget toevoegen", "Añadir widget", "Ajouter un widget", "Добавить виджет", "เพิ่มวิดเจ็ต", "添加小组件"})),
            new kotlin.Pair("sw.uygunDegil", B3.q.U(new String[]{"Bu widget sürüş sahnesine eklenemez", "This widget can't be added to the driving scene", "Dieses Widget kann nicht zur Fahrszene hinzugefügt werden", "Este widget não pode ser adicionado à cena de condução", "Tego widżetu nie można dodać do sceny jazdy", "لا يمكن إضافة هذه الأداة إلى مشهد القيادة", "이 위젯은 주행 화면에 추가할 수 없어요", "Deze widget kan niet aan de rijscène worden toegevoegd", "Este widget no se puede añadir a la escena de conducción", "Ce widget ne peut pas être ajouté à la scène de conduite", "Этот виджет нельзя добавить в сцену вождения", "เพิ่มวิดเจ็ตนี้ในฉากการขับขี่ไม่ได้", "此小组件无法添加到驾驶场景"})),
            new kotlin.Pair("sw.duzenIpucu", B3.q.U(new String[]{"Sürükle: yer · köşe: boyut · dokun: biçim", "Drag: position · corner: size · tap: shape", "Ziehen: Position · Ecke: Größe · Tippen: Form", "Arrastar: posição · canto: tamanho · tocar: forma", "Przeciągnij: miejsce · róg: rozmiar · dotknij: kształt", "اسحب: الموضع · الزاوية: الحجم · انقر: الشكل", "끌기: 위치 · 모서리: 크기 · 누르기: 모양", "Slepen: plek · hoek: grootte · tik: vorm", "Arrastra: posición · esquina: tamaño · toca: forma", "Glisser : position · coin : taille · toucher : forme", "Перетащите: место · угол: размер · касание: форма", "ลาก: ตำแหน่ง · มุม: ขนาด · แตะ: รูปทรง", "拖动：位置 · 拐角：大小 · 点按：形状"})),
            new kotlin.Pair("sw.kaldir", B3.q.U(new String[]{"Widget'ı kaldır", "Remove widget", "Widget entfernen", "Remover widget", "Usuń widżet", "إزالة الأداة", "위젯 삭제", "Widget verwijderen", "Quitar widget", "Retirer le widget", "Удалить виджет", "นำวิดเจ็ตออก", "移除小组件"})),
            new kotlin.Pair("sw.boyut", B3.q.U(new String[]{"Boyutu değiştir", "Resize", "Größe ändern", "Redimensionar", "Zmień rozmiar", "تغيير الحجم", "크기 조절", "Formaat wijzigen", "Cambiar tamaño", "Redimensionner", "Изменить размер", "ปรับขนาด", "调整大小"})),
            new kotlin.Pair("sw.duzenle", B3.q.U(new String[]{"Sahnedeki widget'ları düzenle", "Edit widgets on the scene", "Widgets in der Szene bearbeiten", "Editar widgets na cena", "Edytuj widżety na scenie", "تعديل الأدوات في المشهد", "화면 위 위젯 편집", "Widgets in de scène bewerken", "Editar widgets de la escena", "Modifier les widgets de la scène", "Изменить виджеты сцены", "แก้ไขวิดเจ็ตในฉาก", "编辑场景中的小组件"})),
            new kotlin.Pair("bol.yoldasaDon", B3.q.U(new String[]{"Yoldaş ana ekranına dön", "Back to the Yoldaş home screen", "Zurück zum Yoldaş-Startbildschirm", "Voltar ao ecrã inicial do Yoldaş", "Wróć do ekranu głównego Yoldaş", "العودة إلى شاشة Yoldaş الرئيسية", "Yoldaş 홈 화면으로", "Terug naar het Yoldaş-startscherm", "Volver a la pantalla de inicio de Yoldaş", "Revenir à l’écran d’accueil Yoldaş", "Вернуться на главный экран Yoldaş", "กลับไปหน้าจอหลักของ Yoldaş", "返回 Yoldaş 主屏幕"})),
            new kotlin.Pair("bol.ne", B3.q.U(new String[]{"Bu düzen ne zaman görünsün", "When this layout shows", "Wann dieses Layout erscheint", "Quando esta disposição aparece", "Kiedy ten układ się pojawia", "متى يظهر هذا التخطيط", "이 배치를 보여줄 때", "Wanneer deze indeling verschijnt", "Cuándo se muestra este diseño", "Quand cette disposition s’affiche", "Когда показывать эту раскладку", "แสดงเลย์เอาต์นี้เมื่อใด", "此布局何时显示"})),
            new kotlin.Pair("bol.neAlt", B3.q.U(new String[]{"Park P'de, Sürüş D/R/N'de, Şarj şarjdayken. Park tam ekran, Sürüş bölmeliyse vites değişince araç döner ve bölmeler açılır, P'ye dönünce kapanır.", "Park in P, Driving in D/R/N, Charging while charging. If Park is full screen and Driving is split, the car turns and the panes open when you shift, and close back in P.", "Parken in P, Fahren in D/R/N, Laden beim Laden. Ist Parken Vollbild und Fahren geteilt, dreht sich das Auto beim Schalten und die Bereiche öffnen sich; in P schließen sie sich.", "Estacionado em P, Condução em D/R/N, Carregamento ao carregar. Se Estacionado é ecrã inteiro e Condução está dividida, o carro roda e os painéis abrem ao mudar; em P fecham.", "Postój w P, Jazda w D/R/N, Ładowanie podczas ładowania. Gdy Postój jest pełnoekranowy, a Jazda podzielona, auto obraca się i panele otwierają przy zmianie biegu, a w P zamykają.", "الوقوف في P، والقيادة في D/R/N، والشحن أثناء الشحن. إذا كان الوقوف ملء الشاشة والقيادة مقسّمة، تدور السيارة وتُفتح الأقسام عند تبديل الناقل، وتُغلق في P.", "주차는 P, 주행은 D/R/N, 충전은 충전 중. 주차가 전체 화면이고 주행이 분할이면 변속할 때 차가 돌아서며 영역이 열리고, P에서 닫혀요.", "Parkeren in P, Rijden in D/R/N, Laden tijdens laden. Is Parkeren volledig scherm en Rijden gesplitst, dan draait de auto en openen de delen bij schakelen; in P sluiten ze.", "Aparcado en P, Conducción en D/R/N, Carga al cargar. Si Aparcado es pantalla completa y Conducción está dividida, el coche gira y se abren los paneles al cambiar; en P se cierran.", "Stationnement en P, Conduite en D/R/N, Recharge pendant la recharge. Si Stationnement est en plein écran et Conduite partagée, la voiture tourne et les volets s’ouvrent au passage de vitesse, puis se ferment en P.", "Стоянка — в P, Движение — в D/R/N, Зарядка — при зарядке. Если на стоянке весь экран, а в движении разделение, при переключении машина поворачивается и панели открываются, в P закрываются.", "จอดอยู่ที่ P ขับขี่ที่ D/R/N ชาร์จเมื่อกำลังชาร์จ หากโหมดจอดเป็นเต็มหน้าจอและโหมดขับขี่แบ่งหน้าจอ เมื่อเปลี่ยนเกียร์รถจะหมุนและหน้าจอย่อยจะเปิด และปิดเมื่อกลับไปที่ P", "驻车用于 P 挡，驾驶用于 D/R/N 挡，充电用于充电时。若驻车为全屏而驾驶为分屏，换挡时车辆会转向并打开分屏窗格，回到 P 挡时关闭。"})),
            new kotlin.Pair("bol.otoKapali", B3.q.U(new String[]{"Kapalı: vites ne olursa olsun her zaman Park düzeni görünür", "Off: the Park layout always shows, whatever the gear", "Aus: Unabhängig vom Gang wird immer das Park-Layout gezeigt", "Desligado: aparece sempre a disposição de Estacionado, seja qual for a mudança", "Wyłączone: zawsze widać układ Postoju, niezależnie od biegu", "متوقف: يظهر تخطيط الوقوف دائمًا مهما كان الناقل", "꺼짐: 기어와 상관없이 항상 주차 배치가 보여요", "Uit: altijd de parkeerindeling, welke versnelling ook", "Desactivado: siempre se ve el diseño de Aparcado, sea cual sea la marcha", "Désactivé : la disposition Stationnement s’affiche toujours, quel que soit le rapport", "Выключено: всегда показывается раскладка стоянки, при любой передаче", "ปิด: แสดงเลย์เอาต์โหมดจอดเสมอ ไม่ว่าอยู่เกียร์ใด", "关闭：无论挡位如何，始终显示驻车布局"})),
            new kotlin.Pair("bol.surusaTasi", B3.q.U(new String[]{"D'de bölmeli, P'de tam ekran", "Split in D, full screen in P", "Geteilt in D, Vollbild in P", "Dividido em D, ecrã inteiro em P", "Podział w D, pełny ekran w P", "مقسّم في D، ملء الشاشة في P", "D에서 분할, P에서 전체 화면", "Gesplitst in D, volledig scherm in P", "Dividido en D, pantalla completa en P", "Partagé en D, plein écran en P", "Разделение в D, весь экран в P", "แบ่งหน้าจอที่ D เต็มหน้าจอที่ P", "D 挡分屏，P 挡全屏"})),
            new kotlin.Pair("bol.surusaTasiAlt", B3.q.U(new String[]{"Bu bölme Sürüş'e taşınır; P'de Yoldaş tam ekran olur, D'ye geçince araç döner ve bölme açılır", "This split moves to Driving; Yoldaş is full screen in P, and when you shift to D the car turns and the split opens", "Diese Teilung wird zu Fahren verschoben; in P ist Yoldaş Vollbild, beim Schalten in D dreht sich das Auto und die Teilung öffnet sich", "Esta divisão passa para Condução; em P o Yoldaş fica em ecrã inteiro e, ao passar para D, o carro roda e a divisão abre", "Ten podział trafia do Jazdy; w P Yoldaş jest na pełnym ekranie, a po zmianie na D auto się obraca i podział się otwiera", "يُنقل هذا التقسيم إلى القيادة؛ يكون Yoldaş ملء الشاشة في P، وعند التبديل إلى D تدور السيارة ويُفتح التقسيم", "이 분할을 주행으로 옮겨요. P에서는 Yoldaş가 전체 화면이고, D로 바꾸면 차가 돌아서며 분할이 열려요", "Deze splitsing gaat naar Rijden; in P staat Yoldaş volledig scherm en bij D draait de auto en opent de splitsing", "Esta división pasa a Conducción; en P Yoldaş ocupa toda la pantalla y al pasar a D el coche gira y se abre la división", "Ce partage passe en Conduite ; en P, Yoldaş est en plein écran, et en passant en D la voiture tourne et le partage s’ouvre", "Разделение переносится в Движение; в P Yoldaş на весь экран, при переходе в D машина поворачивается и разделение открывается", "การแบ่งหน้าจอนี้จะย้ายไปที่โหมดขับขี่ ที่ P Yoldaş จะเต็มหน้าจอ เมื่อเปลี่ยนเป็น D รถจะหมุนและการแบ่งหน้าจอจะเปิด", "此分屏将移至驾驶布局；P 挡时 Yoldaş 全屏，换到 D 挡时车辆会转向并打开分屏"})),
            new kotlin.Pair("bol.tasindi", B3.q.U(new String[]{"Bölme Sürüş'e taşındı; P'de Yoldaş tam ekran", "Split moved to Driving; Yoldaş is full screen in P", "Teilung zu Fahren verschoben; Yoldaş in P im Vollbild", "Divisão passada para Condução; Yoldaş em ecrã inteiro em P", "Podział przeniesiony do Jazdy; Yoldaş na pełnym ekranie w P", "نُقل التقسيم إلى القيادة؛ Yoldaş ملء الشاشة في P", "분할을 주행으로 옮겼어요. P에서는 Yoldaş 전체 화면", "Splitsing naar Rijden verplaatst; Yoldaş volledig scherm in P", "División movida a Conducción; Yoldaş a pantalla completa en P", "Partage déplacé en Conduite ; Yoldaş en plein écran en P", "Разделение перенесено в Движение; в P Yoldaş на весь экран", "ย้ายการแบ่งหน้าจอไปที่โหมดขับขี่แล้ว ที่ P Yoldaş เต็มหน้าจอ", "分屏已移至驾驶布局；P 挡时 Yoldaş 全屏"})),
            new kotlin.Pair("dz.sahne.yolda", B3.q.U(new String[]{"Yolda", "On the road", "Unterwegs", "Na estrada", "W drodze", "على الطريق", "도로 위", "Onderweg", "En carretera", "Sur la route", "В пути", "บนถนน", "在路上"})),
            new kotlin.Pair("dz.yoldaPark", B3.q.U(new String[]{"P'ye geçince", "When you shift to P", "Beim Schalten auf P", "Ao passar para P", "Po zmianie na P", "عند التبديل إلى P", "P로 바꾸면", "Bij schakelen naar P", "Al pasar a P", "En passant en P", "При переключении на P", "เมื่อเปลี่ยนเป็น P", "挂入 P 挡时"})),
            new kotlin.Pair("dz.yoldaParkAlt", B3.q.U(new String[]{"Araç durunca ne olsun", "What happens when the car stops", "Was passiert, wenn das Auto hält", "O que acontece quando o carro para", "Co dzieje się po zatrzymaniu", "ماذا يحدث عند توقف السيارة", "차가 멈추면", "Wat er gebeurt als de auto stopt", "Qué pasa cuando el coche se detiene", "Ce qui se passe à l’arrêt", "Что происходит при остановке", "ให้ทำอะไรเมื่อรถหยุด", "车辆停下时怎么做"})),
            new kotlin.Pair("dz.yoldaBakis", B3.q.U(new String[]{"Bakış", "View", "Ansicht", "Vista", "Widok", "المنظر", "시점", "Weergave", "Vista", "Vue", "Вид", "มุมมอง", "视角"})),
            new kotlin.Pair("dz.yoldaBakisAlt", B3.q.U(new String[]{"Uzakta araç küçülür, yol ve çevredeki araçlar daha çok görünür", "Far makes your car smaller and shows more of the road and the traffic around it", "Weit: Ihr Auto wird kleiner, Straße und Verkehr ringsum sind besser zu sehen", "Longe: o seu carro fica mais pequeno e vê-se mais estrada e trânsito à volta", "Daleko: Twoje auto jest mniejsze, widać więcej drogi i ruchu wokół", "البعيد يصغّر سيارتك ويُظهر جزءًا أكبر من الطريق والمركبات حوله", "멀리는 내 차가 작아지고 도로와 주변 차량이 더 많이 보여요", "Ver: je auto wordt kleiner en je ziet meer van de weg en het verkeer eromheen", "Lejos: tu coche se ve más pequeño y se ve más carretera y tráfico alrededor", "Loin : votre voiture est plus petite et vous voyez davantage la route et la circulation autour", "Далеко: ваша машина меньше, лучше видно дорогу и машины вокруг", "ไกล: รถของคุณจะเล็กลง และเห็นถนนกับรถรอบข้างมากขึ้น", "远：您的车辆变小，可看到更多道路和周围车辆"})),
            new kotlin.Pair("dz.yoldaBakis.yakin", B3.q.U(new String[]{"Yakın", "Near", "Nah", "Perto", "Blisko", "قريب", "가까이", "Dichtbij", "Cerca", "Proche", "Близко", "ใกล้", "近"})),
            new kotlin.Pair("dz.yoldaBakis.orta", B3.q.U(new String[]{"Orta", "Medium", "Mittel", "Médio", "Średnio", "متوسط", "보통", "Middel", "Media", "Moyen", "Средне", "กลาง", "中"})),
            new kotlin.Pair("dz.yoldaBakis.uzak", B3.q.U(new String[]{"Uzak", "Far", "Weit", "Longe", "Daleko", "بعيد", "멀리", "Ver", "Lejos", "Loin", "Далеко", "ไกล", "远"})),
            new kotlin.Pair("dz.yoldaGovde", B3.q.U(new String[]{"Araçlar", "Vehicles", "Fahrzeuge", "Veículos", "Pojazdy", "المركبات", "차량", "Voertuigen", "Vehículos", "Véhicules", "Машины", "รถคันอื่น", "车辆"})),
            new kotlin.Pair("dz.yoldaGovdeAlt", B3.q.U(new String[]{"Çevredeki araçlar gerçekçi ya da kadrandaki gibi sade çizilir", "Traffic around you is drawn realistic or simple, as on the instrument cluster", "Der Verkehr ringsum wird realistisch oder schlicht wie im Kombiinstrument gezeigt", "Os veículos ao redor aparecem realistas ou simples, como no painel", "Pojazdy wokół są rysowane realistycznie albo prosto, jak na zegarach", "تُرسم المركبات حولك بشكل واقعي أو مبسّط كما في لوحة العدادات", "주변 차량을 실감 나게 또는 계기판처럼 단순하게 그려요", "Verkeer om je heen wordt realistisch of eenvoudig getekend, zoals op het dashboard", "Los vehículos a tu alrededor se dibujan realistas o sencillos, como en el cuadro", "Les véhicules autour sont dessinés réalistes ou simples, comme sur le combiné", "Машины вокруг рисуются реалистично или просто, как на приборной панели", "วาดรถรอบข้างแบบสมจริง หรือแบบเรียบง่ายเหมือนหน้าปัด", "周围车辆以写实或与仪表盘相同的简洁方式显示"})),
            new kotlin.Pair("dz.yoldaGovde.gercekci", B3.q.U(new String[]{"Gerçekçi", "Realistic", "Realistisch", "Realista", "Realistyczne", "واقعي", "실감", "Realistisch", "Realista", "Réaliste", "Реалистично", "สมจริง", "写实"})),
            new kotlin.Pair("dz.yoldaGovde.sade", B3.q.U(new String[]{"Sade", "Simple", "Schlicht", "Simples", "Proste", "مبسّط", "단순", "Eenvoudig", "Sencillo", "Simple", "Просто", "เรียบง่าย", "简洁"})),
            new kotlin.Pair("dz.yoldaStudyo", B3.q.U(new String[]{"Stüdyoya dön", "Back to studio", "Zurück ins Studio", "Voltar ao estúdio", "Wróć do studia", "العودة إلى الاستوديو", "스튜디오로", "Terug naar studio", "Volver al estudio", "Retour au studio", "Вернуться в студию", "กลับไปสตูดิโอ", "返回工作室"})),
            new kotlin.Pair("dz.yoldaBekle", B3.q.U(new String[]{"Yolda bekle", "Stay on the road", "Auf der Straße bleiben", "Ficar na estrada", "Zostań na drodze", "البقاء على الطريق", "도로에 머물기", "Op de weg blijven", "Quedarse en la carretera", "Rester sur la route", "Остаться на дороге", "อยู่บนถนนต่อ", "保持在路上"})),
            new kotlin.Pair("dz.yoldaKenar", B3.q.U(new String[]{"Yol kenarları", "Road edges", "Straßenränder", "Bermas da estrada", "Krawędzie drogi", "حواف الطريق", "도로 가장자리", "Wegranden", "Bordes de la carretera", "Bords de la route", "Края дороги", "ขอบถนน", "道路边缘"})),
            new kotlin.Pair("dz.yoldaKenarAlt", B3.q.U(new String[]{"Kapalıyken araç yalnız şeritlerin üstünde kayar", "When off, the car just glides over the lane lines", "Aus: Das Auto gleitet nur über die Fahrstreifen", "Desligado: o carro desliza só sobre as faixas", "Wyłączone: auto sunie tylko po liniach pasów", "عند الإيقاف تنزلق السيارة فوق خطوط المسارات فقط", "끄면 차가 차선 위로만 미끄러져요", "Uit: de auto glijdt alleen over de rijstrookstrepen", "Desactivado: el coche solo se desliza sobre los carriles", "Désactivé : la voiture glisse seulement sur les lignes de voie", "Выключено: машина просто скользит по разметке", "เมื่อปิด รถจะเคลื่อนไปบนเส้นแบ่งช่องจราจรเท่านั้น", "关闭时，车辆仅在车道线上滑行"})),
            new kotlin.Pair("dz.yoldaKor", B3.q.U(new String[]{"Kör nokta uyarısı", "Blind spot warning", "Totwinkelwarnung", "Aviso de ponto cego", "Ostrzeżenie o martwym polu", "تحذير النقطة العمياء", "사각지대 경고", "Dodehoekwaarschuwing", "Aviso de ángulo muerto", "Alerte d'angle mort", "Предупреждение о слепой зоне", "เตือนจุดบอด", "盲区警告"})),
            new kotlin.Pair("dz.yoldaCevre", B3.q.U(new String[]{"Çevredeki araçlar", "Surrounding vehicles", "Umgebende Fahrzeuge", "Veículos ao redor", "Pojazdy wokół", "المركبات المحيطة", "주변 차량", "Voertuigen rondom", "Vehículos alrededor", "Véhicules autour", "Машины вокруг", "รถรอบข้าง", "周围车辆"})),
            new kotlin.Pair("dz.yoldaCevreAlt", B3.q.U(new String[]{"Aracın gördüğü araçlar, yayalar ve şerit çizgileri yolda çizilir", "Vehicles, pedestrians and lane lines your car sees are drawn on the road", "Fahrzeuge, Fußgänger und Fahrstreifen, die dein Auto erkennt, erscheinen auf der Straße", "Veículos, pedestres e faixas que o carro vê aparecem na estrada", "Pojazdy, piesi i linie pasów widziane przez auto pojawiają się na drodze", "تُرسم على الطريق المركبات والمشاة وخطوط المسارات التي تراها سيارتك", "차가 보는 차량, 보행자, 차선이 도로에 그려져요", "Voertuigen, voetgangers en rijstrookstrepen die je auto ziet, verschijnen op de weg", "Los vehículos, peatones y carriles que ve tu coche aparecen en la carretera", "Les véhicules, piétons et lignes que voit ta voiture s'affichent sur la route", "Машины, пешеходы и разметка, которые видит автомобиль, рисуются на дороге", "รถ คนเดินถนน และเส้นช่องจราจรที่รถมองเห็นจะแสดงบนถนน", "车辆识别到的车辆、行人和车道线会显示在道路上"})),
            new kotlin.Pair("dz.yoldaKorAlt", B3.q.U(new String[]{"Araç uyarınca o taraftaki şerit kırmızı yanar", "The lane on that side turns red when the car warns", "Bei Warnung leuchtet die Spur auf dieser Seite rot", "Quando o carro avisa, a faixa desse lado fica vermelha", "Gdy auto ostrzega, pas po tej stronie świeci na czerwono", "عند تحذير السيارة يضيء المسار في ذلك الجانب باللون الأحمر", "차가 경고하면 그쪽 차선이 빨갛게 켜져요", "Bij een waarschuwing kleurt de rijstrook aan die kant rood", "Cuando el coche avisa, el carril de ese lado se pone rojo", "Quand la voiture alerte, la voie de ce côté devient rouge", "При предупреждении полоса с этой стороны загорается красным", "เมื่อรถเตือน ช่องจราจรด้านนั้นจะเป็นสีแดง", "车辆警告时该侧车道变红"})),
            new kotlin.Pair("dz.yoldaAkis", B3.q.U(new String[]{"Yol hareketli", "Moving road", "Bewegte Straße", "Estrada em movimento", "Ruchoma droga", "طريق متحرك", "움직이는 도로", "Bewegende weg", "Carretera en movimiento", "Route en mouvement", "Движущаяся дорога", "ถนนเคลื่อนที่", "动态道路"})),
            new kotlin.Pair("dz.yoldaAkisAlt", B3.q.U(new String[]{"Kapalıyken yol akmaz, çizgiler düz ve sabit kalır; kör nokta ve çevredeki araçlar yine çalışır", "When off, the road doesn't move and the lines stay straight; blind spot and surrounding vehicles still work", "Aus: Die Straße bewegt sich nicht, die Linien bleiben gerade; Toter Winkel und umgebende Fahrzeuge funktionieren weiter", "Desligado: a estrada não se move e as linhas ficam retas; o ângulo morto e os veículos ao redor continuam a funcionar", "Wyłączone: droga się nie porusza, linie są proste; martwe pole i pojazdy wokół nadal działają", "عند الإيقاف لا يتحرك الطريق وتبقى الخطوط مستقيمة؛ وتظل النقطة العمياء والمركبات المحيطة تعمل", "끄면 도로가 움직이지 않고 선이 곧게 고정돼요. 사각지대와 주변 차량은 그대로 작동해요", "Uit: de weg beweegt niet en de lijnen blijven recht; dode hoek en voertuigen rondom werken nog", "Desactivado: la carretera no se mueve y las líneas quedan rectas; el ángulo muerto y los vehículos alrededor siguen funcionando", "Désactivé : la route ne défile pas et les lignes restent droites ; l'angle mort et les véhicules autour fonctionnent toujours", "Выключено: дорога не движется, линии остаются прямыми; слепые зоны и машины вокруг работают", "เมื่อปิด ถนนจะไม่เคลื่อนที่และเส้นจะตรงนิ่ง จุดบอดและรถรอบข้างยังทำงานตามปกติ", "关闭后道路不移动，线条保持笔直；盲区和周围车辆仍然有效"})),
            new kotlin.Pair("dz.yoldaOrtak", B3.q.U(new String[]{"Hava ve mod ayarı kadranla ortaktır", "Weather and mode settings are shared with the cluster", "Wetter- und Modus-Einstellung gilt auch für das Kombiinstrument", "As definições de tempo e modo são partilhadas com o painel", "Ustawienia pogody i trybu są wspólne z zegarami", "إعدادا الطقس والوضع مشتركان مع لوحة العدادات", "날씨와 모드 설정은 계기판과 같아요", "Weer- en modusinstelling geldt ook voor het instrumentenpaneel", "Los ajustes de tiempo y modo se comparten con el cuadro", "Les réglages météo et mode sont partagés avec le combiné", "Настройки погоды и режима общие с приборной панелью", "การตั้งค่าสภาพอากาศและโหมดใช้ร่วมกับหน้าปัด", "天气和模式设置与仪表盘共用"}))
        });
        // The order of these codes fixes the index that each locale reads from every list: "tr"
        // reads 0, "en" reads 1, and so on up to "zh", which reads 12. To add a locale, a
        // maintainer must add its code here, add one string at the matching position in every list
        // above, and change the literal 13 in the size check to match. Otherwise the size check
        // fails on the first key for every locale.
        Iterable localeCodes = B3.q.U(new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh"});
        // perLocale starts empty and is the one collection passed to every addEntry call, thirteen
        // in all. After the loop, localized is derived from this collection alone, so what
        // addEntry leaves in it decides the final translation table.
        ArrayList perLocale = new ArrayList(B3.r_2.b0(localeCodes, 10));

        // Split the per-key lists into one map per locale, picking the entry at that locale's index.
        int index = 0;
        // The outer loop runs over locales and the inner loop over keys. Every key is therefore
        // read once for each locale, and its list size is checked thirteen times. The locales are
        // handled strictly in code order, so "tr" is handed to addEntry first and "zh" last.
        for (Object item : localeCodes) {
            // The next position is worked out first, but index is only advanced at the bottom of
            // the body. Everything in between therefore uses the current locale's position. For
            // "de", index is 2 through the whole pass and becomes 3 only after addEntry returns.
            int nextIndex = index + 1;
            if (index < 0) {
                B3.q.a0();
                throw null;
            }

            // The codes are all String literals, so this cast matches. code is used only as the
            // first argument to addEntry and does not affect which strings are picked. The pick
            // depends on index alone.
            String code = (String) item;
            // entries was assigned at the top of this same static block, before the loop starts,
            // so it is already filled here. It is cast to Map each time because the field is
            // declared as Object.
            Object source = entries;
            // Each locale gets a fresh map, so no two locales share mutable state. A LinkedHashMap
            // keeps insertion order, and keys go in following the entrySet order of entries. Every
            // locale map therefore lists the keys in the same sequence, which keeps the thirteen
            // maps aligned key for key.
            LinkedHashMap localeStrings = new LinkedHashMap(B3.D_2.L(((Map) source).size()));
            // The raw entry set is cast to a Set of Map.Entry so the loop can read keys and values
            // directly. The values are used as Lists of Strings below, and a value of any other
            // type would fail one of those casts during initialization.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) source).entrySet()) {
                // The key is copied unchanged into every locale map. The same key therefore
                // appears in all thirteen maps, each time paired with that locale's string.
                Object key = entry.getKey();
                // Every list must hold exactly thirteen strings, one per code. A list with twelve
                // or fourteen strings fails here on the first pass, when index is 0 for "tr". This
                // happens before any addEntry call, so no locale is registered at all. The check
                // is exact, so an extra string is rejected just like a missing one.
                if (((List) entry.getValue()).size() != 13) {
                    // This exception is thrown from a static initializer. Java wraps it in
                    // ExceptionInInitializerError, and after that the class cannot be used. Any
                    // later use of INSTANCE or getTranslations fails with NoClassDefFoundError
                    // instead of returning partial data.
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                // This picks the string at the current locale's position. With index 2 ("de"),
                // "yol.h.kar" gives "Schnee"; with index 12 ("zh"), it gives "雪地". The size check
                // just above guarantees that every index from 0 to 12 is in range, so get never
                // runs past the end of a list.
                localeStrings.put(key, (String) ((List) entry.getValue()).get(index));
            }

            // The code, its filled map and the shared perLocale collection are passed together,
            // once per locale, after all keys for that locale are in the map. The call is made
            // only if every list passed the size check, so a locale map is never passed with some
            // keys missing.
            ComposeUtil.addEntry(code, localeStrings, perLocale);
            // The index is advanced only after the locale is fully handled, so the next code reads
            // the next position in every list. After "zh", index ends at 13 and the loop stops,
            // because there are no more codes.
            index = nextIndex;
        }

        // localized is a static final field, assigned only here, after all thirteen locales have
        // gone through addEntry. If the size check throws earlier, this line never runs and the
        // class fails to initialize, so getTranslations cannot return partial data. Its result
        // comes from perLocale alone.
        localized = B3.D_2.U(perLocale);
    }
}
