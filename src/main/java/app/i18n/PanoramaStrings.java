/*
 * Builds, once when the class is initialized, a table of interface texts for the front camera
 * panorama feature, keyed by language code and then by text key. The static initializer pairs
 * thirteen language codes with ordered text lists and turns them into a map. It checks that each
 * list has exactly as many entries as the shared key list, then matches texts to keys by position
 * to make one key-to-text map per language. All data lives in static fields, and getTranslations
 * hands out the finished table through the LocalizedTexts interface.
 */
package app.i18n;

import kotlin.Pair;
import app.util.IterableUtils;
import app.util.ListUtils;
import app.util.MapBuilder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no per-instance state, so every instance, including INSTANCE, returns the same static
 * table from getTranslations.
 */
public final class PanoramaStrings implements LocalizedTexts {

    /**
     * Shared instance for callers that need a LocalizedTexts value; creating it does no work
     * beyond what the static initializer has already done.
     */
    public static final PanoramaStrings INSTANCE = new PanoramaStrings();

    /**
     * Order is the contract here: the text at position i in every language list belongs to the key
     * at position i. There are 24 keys: 15 labels and descriptions, then 9 kkm.durum.* status
     * messages. Adding, removing or reordering a key means changing all thirteen lists in step, or
     * the size check below fails when the class loads.
     */
    public static final List<String> keys = ListUtils.of("kkm.panorama", "kkm.mercek", "kkm.her", "kkm.donus", "kkm.yavas", "kkm.yok", "kkm.baslik", "kkm.zaman", "kkm.zamanAlt", "kkm.goruntu", "kkm.goruntuAlt", "kkm.duzeltme", "kkm.ufuk", "kkm.ayna", "kkm.aynaAlt", "kkm.durum.bekle", "kkm.durum.aciliyor", "kkm.durum.hazir", "kkm.durum.yok", "kkm.durum.izin", "kkm.durum.isi", "kkm.durum.mesgul", "kkm.durum.hata", "kkm.durum.lisans");

    /**
     * Maps a language code such as "en" to that language's key-to-text map. It is assigned once,
     * at the end of the static initializer, and only if every language passed the size check.
     */
    public static final LinkedHashMap<String, Map<String, String>> stringsByLanguage;

    static {
        // The array size must match the number of slots filled below (indexes 0 to 12); adding a
        // language means raising this number and assigning the new slot.
        Pair[] pairs = new Pair[13];
        // Each Pair is a language code and its texts in key order. For example, "Mercek" at index
        // 1 becomes the text for "kkm.mercek". Figures such as 300 m, 40 km/h and 5 s are fixed
        // parts of the wording in every language, not values filled in at run time.
        pairs[0] = new Pair("tr", ListUtils.of("Panorama", "Mercek", "Her zaman", "Dönüşe 300 m kala", "40 km/s altında", "Bu araçta ön kamera kadrana alınamıyor", "Ön kameranın kadrandaki görünümü", "Ne zaman gösterilsin", "Kamera gösterilmediğinde kadranda seçili tasarım durur. Geri viteste gösterilmez.", "Görüntü", "Balık gözü açılır; ufku ve genişliği kendi aracına göre ayarla.", "Düzeltme", "Ufuk", "Yatay çevir", "Görüntü ters geliyorsa aç", "Kamera şu an gösterilmiyor; seçtiğin koşul gelince açılır.", "Kamera açılıyor…", "Kamera kadranda.", "Bu araçta 360° kameranın ön görüntüsü alınamıyor.", "Kamera izni yok.", "Araç ısındığı için kamera kapalı.", "Kamera başka işlerle dolu; 5 sn sonra yeniden denenecek.", "Kamera açılamadı; 5 sn sonra yeniden denenecek.", "Lisans gerekli."));
        pairs[1] = new Pair("en", ListUtils.of("Panorama", "Lens", "Always", "300 m before a turn", "Below 40 km/h", "The front camera can't be shown on this car's cluster", "How the front camera sits on the cluster", "When to show it", "When the camera isn't shown, the cluster keeps the selected design. Never shown in reverse.", "Image", "The fisheye view is flattened; adjust the horizon and width to suit your car.", "Correction", "Horizon", "Flip horizontally", "Turn on if the image is mirrored", "The camera isn't showing right now; it opens when your chosen condition is met.", "Opening the camera…", "Camera is on the cluster.", "This car's 360° camera has no usable front view.", "No camera permission.", "Camera is off because the car is running hot.", "The camera is busy with other tasks; retrying in 5 s.", "The camera couldn't be opened; retrying in 5 s.", "Licence required."));
        pairs[2] = new Pair("de", ListUtils.of("Panorama", "Linse", "Immer", "300 m vor dem Abbiegen", "Unter 40 km/h", "Die Frontkamera kann in diesem Auto nicht im Tacho erscheinen", "Darstellung der Frontkamera im Tacho", "Wann anzeigen", "Wenn die Kamera nicht angezeigt wird, bleibt das gewählte Design im Tacho. Im Rückwärtsgang nie.", "Bild", "Das Fischaugenbild wird entzerrt; Horizont und Breite an dein Auto anpassen.", "Entzerrung", "Horizont", "Waagerecht spiegeln", "Einschalten, wenn das Bild gespiegelt ist", "Die Kamera wird gerade nicht angezeigt; sie öffnet, sobald deine Bedingung erfüllt ist.", "Kamera wird geöffnet…", "Kamera ist im Tacho.", "Die 360°-Kamera dieses Autos liefert kein nutzbares Frontbild.", "Keine Kameraberechtigung.", "Kamera aus, weil das Auto zu warm ist.", "Die Kamera ist mit anderen Aufgaben belegt; neuer Versuch in 5 s.", "Kamera konnte nicht geöffnet werden; neuer Versuch in 5 s.", "Lizenz erforderlich."));
        pairs[3] = new Pair("pt", ListUtils.of("Panorama", "Lente", "Sempre", "300 m antes de uma curva", "Abaixo de 40 km/h", "A câmara frontal não pode aparecer no painel deste carro", "Como a câmara frontal aparece no painel", "Quando mostrar", "Quando a câmara não aparece, o painel mantém o design escolhido. Nunca em marcha-atrás.", "Imagem", "A imagem olho de peixe é endireitada; ajuste o horizonte e a largura ao seu carro.", "Correção", "Horizonte", "Inverter na horizontal", "Ative se a imagem estiver espelhada", "A câmara não está a aparecer agora; abre quando a condição escolhida se verificar.", "A abrir a câmara…", "A câmara está no painel.", "A câmara 360° deste carro não tem imagem frontal utilizável.", "Sem permissão de câmara.", "Câmara desligada porque o carro está quente.", "A câmara está ocupada com outras tarefas; nova tentativa em 5 s.", "Não foi possível abrir a câmara; nova tentativa em 5 s.", "É necessária licença."));
        pairs[4] = new Pair("pl", ListUtils.of("Panorama", "Soczewka", "Zawsze", "300 m przed skrętem", "Poniżej 40 km/h", "Przedniej kamery nie można pokazać na zegarach tego auta", "Wygląd przedniej kamery na zegarach", "Kiedy pokazywać", "Gdy kamera nie jest pokazywana, na zegarach zostaje wybrany motyw. Nigdy na biegu wstecznym.", "Obraz", "Obraz typu rybie oko jest prostowany; dopasuj horyzont i szerokość do swojego auta.", "Korekta", "Horyzont", "Odbij poziomo", "Włącz, jeśli obraz jest odwrócony", "Kamera nie jest teraz pokazywana; włączy się, gdy spełni się wybrany warunek.", "Otwieranie kamery…", "Kamera jest na zegarach.", "Kamera 360° tego auta nie daje użytecznego obrazu z przodu.", "Brak uprawnienia do kamery.", "Kamera wyłączona, bo auto jest rozgrzane.", "Kamera jest zajęta innymi zadaniami; ponowna próba za 5 s.", "Nie udało się otworzyć kamery; ponowna próba za 5 s.", "Wymagana licencja."));
        // Right-to-left and non-Latin texts are stored as plain strings in the same key order, so
        // position alone decides which key each text belongs to.
        pairs[5] = new Pair("ar", ListUtils.of("بانوراما", "عدسة", "دائمًا", "قبل المنعطف بـ 300 م", "أقل من 40 كم/س", "لا يمكن عرض الكاميرا الأمامية على عدّاد هذه السيارة", "طريقة عرض الكاميرا الأمامية على العدّاد", "متى تُعرض", "عندما لا تُعرض الكاميرا يبقى التصميم المختار على العدّاد. لا تُعرض أبدًا عند الرجوع للخلف.", "الصورة", "تُصحَّح صورة عين السمكة؛ اضبط الأفق والعرض بما يناسب سيارتك.", "التصحيح", "الأفق", "قلب أفقي", "فعّله إذا ظهرت الصورة معكوسة", "الكاميرا غير معروضة الآن؛ تُفتح عند تحقق الشرط الذي اخترته.", "جارٍ فتح الكاميرا…", "الكاميرا على العدّاد.", "كاميرا 360° في هذه السيارة لا توفر صورة أمامية قابلة للاستخدام.", "لا يوجد إذن للكاميرا.", "الكاميرا متوقفة لأن السيارة ساخنة.", "الكاميرا مشغولة بمهام أخرى؛ إعادة المحاولة بعد 5 ث.", "تعذّر فتح الكاميرا؛ إعادة المحاولة بعد 5 ث.", "الترخيص مطلوب."));
        pairs[6] = new Pair("ko", ListUtils.of("파노라마", "렌즈", "항상", "회전 300m 전", "40km/h 미만", "이 차량은 전방 카메라를 계기판에 표시할 수 없습니다", "계기판의 전방 카메라 표시 방식", "표시 시점", "카메라가 표시되지 않을 때는 선택한 디자인이 계기판에 유지됩니다. 후진 중에는 표시하지 않습니다.", "화면", "어안 영상을 펴서 보여 줍니다. 차량에 맞게 수평선과 폭을 조정하세요.", "보정", "수평선", "좌우 반전", "영상이 거울처럼 뒤집혀 보이면 켜세요", "지금은 카메라가 표시되지 않습니다. 선택한 조건이 되면 열립니다.", "카메라 여는 중…", "카메라가 계기판에 표시 중입니다.", "이 차량의 360° 카메라에서 사용할 수 있는 전방 영상이 없습니다.", "카메라 권한이 없습니다.", "차량이 뜨거워 카메라가 꺼져 있습니다.", "카메라가 다른 작업에 사용 중입니다. 5초 후 다시 시도합니다.", "카메라를 열 수 없습니다. 5초 후 다시 시도합니다.", "라이선스가 필요합니다."));
        pairs[7] = new Pair("nl", ListUtils.of("Panorama", "Lens", "Altijd", "300 m voor een afslag", "Onder 40 km/u", "De voorcamera kan in deze auto niet op het instrumentenpaneel", "Hoe de voorcamera op het instrumentenpaneel staat", "Wanneer tonen", "Als de camera niet wordt getoond, blijft het gekozen ontwerp staan. Nooit in de achteruit.", "Beeld", "Het visoogbeeld wordt rechtgetrokken; stel horizon en breedte af op je auto.", "Correctie", "Horizon", "Horizontaal spiegelen", "Zet aan als het beeld gespiegeld is", "De camera wordt nu niet getoond; hij opent zodra je gekozen voorwaarde geldt.", "Camera openen…", "Camera staat op het instrumentenpaneel.", "De 360°-camera van deze auto heeft geen bruikbaar voorbeeld.", "Geen cameratoestemming.", "Camera uit omdat de auto te warm is.", "De camera is bezig met andere taken; opnieuw over 5 s.", "Camera kon niet worden geopend; opnieuw over 5 s.", "Licentie vereist."));
        pairs[8] = new Pair("es", ListUtils.of("Panorama", "Lente", "Siempre", "300 m antes de un giro", "Por debajo de 40 km/h", "La cámara frontal no se puede mostrar en el cuadro de este coche", "Cómo se ve la cámara frontal en el cuadro", "Cuándo mostrarla", "Cuando no se muestra la cámara, el cuadro mantiene el diseño elegido. Nunca en marcha atrás.", "Imagen", "La imagen de ojo de pez se endereza; ajusta el horizonte y el ancho a tu coche.", "Corrección", "Horizonte", "Voltear en horizontal", "Actívalo si la imagen sale invertida", "La cámara no se muestra ahora; se abrirá cuando se cumpla la condición elegida.", "Abriendo la cámara…", "La cámara está en el cuadro.", "La cámara 360° de este coche no tiene una imagen frontal utilizable.", "Sin permiso de cámara.", "Cámara apagada porque el coche está caliente.", "La cámara está ocupada con otras tareas; se reintentará en 5 s.", "No se pudo abrir la cámara; se reintentará en 5 s.", "Se necesita licencia."));
        pairs[9] = new Pair("fr", ListUtils.of("Panorama", "Objectif", "Toujours", "300 m avant un virage", "Sous 40 km/h", "La caméra avant ne peut pas s'afficher au combiné de cette voiture", "Affichage de la caméra avant au combiné", "Quand l'afficher", "Quand la caméra n'est pas affichée, le combiné garde le design choisi. Jamais en marche arrière.", "Image", "L'image fisheye est redressée ; réglez l'horizon et la largeur selon votre voiture.", "Correction", "Horizon", "Retourner horizontalement", "Activez si l'image est inversée", "La caméra n'est pas affichée pour l'instant ; elle s'ouvre quand la condition choisie est remplie.", "Ouverture de la caméra…", "La caméra est au combiné.", "La caméra 360° de cette voiture n'a pas d'image avant exploitable.", "Pas d'autorisation caméra.", "Caméra coupée car la voiture chauffe.", "La caméra est occupée par d'autres tâches ; nouvel essai dans 5 s.", "Impossible d'ouvrir la caméra ; nouvel essai dans 5 s.", "Licence requise."));
        pairs[10] = new Pair("ru", ListUtils.of("Панорама", "Линза", "Всегда", "За 300 м до поворота", "Ниже 40 км/ч", "На приборной панели этой машины нельзя показать переднюю камеру", "Как передняя камера выглядит на приборной панели", "Когда показывать", "Когда камера не показана, на панели остаётся выбранный дизайн. На задней передаче не показывается.", "Изображение", "Изображение «рыбий глаз» выпрямляется; настройте горизонт и ширину под свою машину.", "Коррекция", "Горизонт", "Отразить по горизонтали", "Включите, если изображение зеркальное", "Сейчас камера не показана; она откроется, когда выполнится выбранное условие.", "Открываем камеру…", "Камера на приборной панели.", "Камера 360° этой машины не даёт пригодного переднего изображения.", "Нет разрешения на камеру.", "Камера выключена: машина перегрета.", "Камера занята другими задачами; повтор через 5 с.", "Не удалось открыть камеру; повтор через 5 с.", "Нужна лицензия."));
        pairs[11] = new Pair("th", ListUtils.of("พาโนรามา", "เลนส์", "ตลอดเวลา", "ก่อนเลี้ยว 300 ม.", "ต่ำกว่า 40 กม./ชม.", "รถคันนี้แสดงกล้องหน้าบนหน้าปัดไม่ได้", "การแสดงกล้องหน้าบนหน้าปัด", "แสดงเมื่อใด", "เมื่อไม่แสดงกล้อง หน้าปัดจะแสดงดีไซน์ที่เลือกไว้ ไม่แสดงขณะถอยหลัง", "ภาพ", "ภาพตาปลาจะถูกปรับให้ตรง ปรับเส้นขอบฟ้าและความกว้างให้เหมาะกับรถของคุณ", "การแก้ภาพ", "เส้นขอบฟ้า", "พลิกแนวนอน", "เปิดถ้าภาพกลับด้าน", "ตอนนี้ไม่ได้แสดงกล้อง จะเปิดเมื่อเงื่อนไขที่เลือกเป็นจริง", "กำลังเปิดกล้อง…", "กล้องแสดงบนหน้าปัดแล้ว", "กล้อง 360° ของรถคันนี้ไม่มีภาพด้านหน้าที่ใช้ได้", "ไม่มีสิทธิ์ใช้กล้อง", "ปิดกล้องเพราะรถร้อน", "กล้องกำลังใช้งานอื่นอยู่ จะลองใหม่ใน 5 วินาที", "เปิดกล้องไม่ได้ จะลองใหม่ใน 5 วินาที", "ต้องมีใบอนุญาต"));
        pairs[12] = new Pair("zh", ListUtils.of("全景", "镜头", "始终", "转弯前 300 米", "低于 40 公里/小时", "此车无法在仪表上显示前摄像头", "前摄像头在仪表上的显示方式", "何时显示", "不显示摄像头时，仪表保持所选设计。倒车时不显示。", "画面", "鱼眼画面会被展平；请按你的车调整地平线和宽度。", "校正", "地平线", "水平翻转", "画面左右颠倒时打开", "摄像头现在未显示；满足所选条件时会打开。", "正在打开摄像头…", "摄像头已显示在仪表上。", "此车的 360° 摄像头没有可用的前方画面。", "没有摄像头权限。", "车辆过热，摄像头已关闭。", "摄像头正被其他任务占用；5 秒后重试。", "无法打开摄像头；5 秒后重试。", "需要许可证。"));
        // Collapses the pair array into a map from language code to text list. This map is read by
        // the loop below, not exposed directly.
        Map map = MapBuilder.ofPairs(pairs);
        // Sized from the number of languages through MapBuilder.capacityFor, so all thirteen
        // entries go in without the map having to grow. The LinkedHashMap keeps the order in which
        // the loop inserts languages.
        LinkedHashMap result = new LinkedHashMap<>(MapBuilder.capacityFor(map.size()));
        // Each language's texts are matched to the keys by position, so every list must have one text per key.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // The language code becomes the outer key of the result, unchanged.
            Object key = entry.getKey();
            // The raw cast relies on every Pair above carrying a List as its second element.
            List value = (List) entry.getValue();
            int size = value.size();
            List keyList = keys;
            // A list whose length differs from the key list is rejected outright rather than
            // padded or truncated. For example, a list of 23 texts against 24 keys fails here.
            if (size != keyList.size()) {
                // Because this throws inside a static initializer, the JVM wraps it in an
                // ExceptionInInitializerError, and any later use of the class gets
                // NoClassDefFoundError. One bad list therefore makes the whole class unavailable,
                // not just that language.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Pairs each key with the text at the same index and builds a map from those pairs.
            // For "en", "kkm.durum.hazir" is key index 17 and maps to "Camera is on the cluster.",
            // the text at index 17.
            result.put(key, MapBuilder.fromPairs(IterableUtils.zip(keyList, value)));
        }
        // Published only after the loop finishes, so the field never holds a partly built table.
        stringsByLanguage = result;
    }

    /**
     * Satisfies LocalizedTexts by exposing the table built at class initialization; no work is
     * done per call.
     */
    @Override
    public final Map getTranslations() {
        // Returns the same map object on every call, not a copy, so changes made through the
        // result are seen by every later caller.
        return stringsByLanguage;
    }
}
