/*
 * Turns a table of wallpaper and scene labels, where each key holds thirteen texts, into one label
 * map per language when the class loads. The static initializer walks the language codes in order.
 * For each position, it copies that position's text from every key into a fresh map, then hands
 * the code, the map and a shared entries list to ComposeUtil.addEntry. The gathered list becomes
 * labels, which getTranslations returns through the single INSTANCE.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WallpaperLabels implements LocalizedTexts {

    /**
     * Created before the static block runs, but getTranslations reads labels only when called, so
     * by then class initialization has finished and labels is set.
     */
    public static final WallpaperLabels INSTANCE = new WallpaperLabels();

    // Each key holds one text per language, in the order of the language codes below
    public static final Object translations = B3.D_2.N(new kotlin.Pair[]{
        new kotlin.Pair("dz.w.sahne", B3.q.U(new String[]{"Sahne", "Scene", "Szene", "Cena", "Scena", "المشهد", "장면", "Scène", "Escena", "Scène", "Сцена", "ฉาก", "场景"})), 
        new kotlin.Pair("dk.studyo", B3.q.U(new String[]{"Stüdyo", "Studio", "Studio", "Estúdio", "Studio", "الاستوديو", "스튜디오", "Studio", "Estudio", "Studio", "Студия", "สตูดิโอ", "工作室"})), 
        new kotlin.Pair("dk.yoldaYok", B3.q.U(new String[]{"Bu araç modelinde Yolda sahnesi yok", "The On the road scene is not available for this car model", "Die Szene „Unterwegs“ gibt es für dieses Modell nicht", "A cena Na estrada não está disponível para este modelo", "Scena W drodze nie jest dostępna dla tego modelu", "مشهد على الطريق غير متاح لطراز هذه السيارة", "이 차종에서는 도로 위 장면을 쓸 수 없어요", "De scène Onderweg is niet beschikbaar voor dit model", "La escena En carretera no está disponible para este modelo", "La scène Sur la route n’est pas disponible pour ce modèle", "Сцена «На дороге» недоступна для этой модели", "รุ่นรถนี้ไม่มีฉากบนถนน", "此车型没有道路场景"})), 
        new kotlin.Pair("dk.arkaPlan", B3.q.U(new String[]{"Arka plan", "Background", "Hintergrund", "Fundo", "Tło", "الخلفية", "배경", "Achtergrond", "Fondo", "Arrière-plan", "Фон", "พื้นหลัง", "背景"})), 
        new kotlin.Pair("dk.arkaPlanAlt", B3.q.U(new String[]{"Stüdyo ya da kendi duvar kağıdın", "The studio or your own wallpaper", "Studio oder dein eigenes Hintergrundbild", "O estúdio ou o seu próprio papel de parede", "Studio lub własna tapeta", "الاستوديو أو خلفيتك الخاصة", "스튜디오 또는 내 배경화면", "De studio of je eigen achtergrond", "El estudio o tu propio fondo de pantalla", "Le studio ou votre propre fond d’écran", "Студия или ваши собственные обои", "สตูดิโอหรือวอลเปเปอร์ของคุณเอง", "工作室或你自己的壁纸"})), 
        new kotlin.Pair("dk.duvar", B3.q.U(new String[]{"Duvar kağıdı", "Wallpaper", "Hintergrundbild", "Papel de parede", "Tapeta", "خلفية", "배경화면", "Achtergrond", "Fondo de pantalla", "Fond d’écran", "Обои", "วอลเปเปอร์", "壁纸"})), 
        new kotlin.Pair("dk.resim", B3.q.U(new String[]{"Resim", "Picture", "Bild", "Imagem", "Obraz", "الصورة", "사진", "Afbeelding", "Imagen", "Image", "Изображение", "รูปภาพ", "图片"})), 
        new kotlin.Pair("dk.resimAlt", B3.q.U(new String[]{"Yalnız bu araçta saklanır; ekranı ortadan kırparak doldurur", "Stored only on this car; cropped from the centre to fill the screen", "Nur in diesem Auto gespeichert; mittig zugeschnitten, um den Bildschirm zu füllen", "Guardada só neste carro; recortada a partir do centro para preencher o ecrã", "Zapisywana tylko w tym aucie; przycinana od środka, by wypełnić ekran", "تُحفظ في هذه السيارة فقط؛ وتُقص من المنتصف لتملأ الشاشة", "이 차에만 저장돼요. 화면에 맞게 가운데를 기준으로 잘려요", "Alleen in deze auto opgeslagen; vanuit het midden bijgesneden om het scherm te vullen", "Se guarda solo en este coche; se recorta desde el centro para llenar la pantalla", "Enregistrée uniquement dans cette voiture ; recadrée depuis le centre pour remplir l’écran", "Хранится только в этом автомобиле; обрезается от центра по размеру экрана", "เก็บไว้ในรถคันนี้เท่านั้น ครอปจากตรงกลางให้เต็มหน้าจอ", "只保存在这辆车上；从中心裁剪以填满屏幕"})), 
        new kotlin.Pair("dk.degistir", B3.q.U(new String[]{"Değiştir", "Change", "Ändern", "Alterar", "Zmień", "تغيير", "변경", "Wijzigen", "Cambiar", "Modifier", "Изменить", "เปลี่ยน", "更换"})), 
        new kotlin.Pair("dk.resimSec", B3.q.U(new String[]{"Duvar kağıdı seç", "Choose a wallpaper", "Hintergrundbild wählen", "Escolher papel de parede", "Wybierz tapetę", "اختر خلفية", "배경화면 선택", "Kies een achtergrond", "Elegir fondo de pantalla", "Choisir un fond d’écran", "Выберите обои", "เลือกวอลเปเปอร์", "选择壁纸"})), 
        new kotlin.Pair("dk.arac", B3.q.U(new String[]{"Araç", "Car", "Fahrzeug", "Carro", "Samochód", "السيارة", "차량", "Auto", "Coche", "Voiture", "Автомобиль", "รถ", "车辆"})), 
        new kotlin.Pair("dk.aracAlt", B3.q.U(new String[]{"Araç duvar kağıdının üstünde, arkadan görünür", "The car appears on top of the wallpaper, seen from behind", "Das Fahrzeug erscheint von hinten auf dem Hintergrundbild", "O carro aparece sobre o papel de parede, visto de trás", "Samochód widać na tapecie od tyłu", "تظهر السيارة فوق الخلفية من الخلف", "차량이 배경화면 위에 뒷모습으로 보여요", "De auto staat op de achtergrond, van achteren gezien", "El coche aparece sobre el fondo, visto desde atrás", "La voiture apparaît sur le fond d’écran, vue de l’arrière", "Автомобиль виден на обоях сзади", "รถจะแสดงบนวอลเปเปอร์ในมุมด้านหลัง", "车辆以背面视角显示在壁纸上"})), 
        new kotlin.Pair("dk.aracYok", B3.q.U(new String[]{"Bu araç modelinde araç duvar kağıdının üstüne konamıyor", "The car cannot be placed on the wallpaper for this car model", "Für dieses Modell kann das Fahrzeug nicht auf das Hintergrundbild gesetzt werden", "Neste modelo o carro não pode ser colocado sobre o papel de parede", "W tym modelu samochodu nie można umieścić na tapecie", "لا يمكن وضع السيارة فوق الخلفية في هذا الطراز", "이 차종에서는 차량을 배경화면 위에 놓을 수 없어요", "Voor dit model kan de auto niet op de achtergrond worden gezet", "En este modelo el coche no se puede poner sobre el fondo", "Pour ce modèle, la voiture ne peut pas être placée sur le fond d’écran", "Для этой модели автомобиль нельзя разместить на обоях", "รุ่นรถนี้ไม่สามารถวางรถบนวอลเปเปอร์ได้", "此车型无法将车辆放在壁纸上"})), 
    });

    /**
     * Assigned once, at the end of the static block, from the entries gathered for all languages;
     * nothing else in this class writes it.
     */
    public static final Map labels;

    @Override
    public Map getTranslations() {
        // Returns the same labels object on every call rather than building a new one.
        return labels;
    }

    static {
        // A code's position in this list is the index into each key's texts, so its texts must sit
        // at that same position in every row; for example "de" is third, index 2, so "dk.duvar"
        // yields "Hintergrundbild".
        Iterable languageCodes = B3.q.U(new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh"});
        ArrayList entries = new ArrayList(B3.r_2.b0(languageCodes, 10));
        // index is the zero-based position of the current code; languageIndex holds the next value
        // and is stored back only after the body, so the whole body sees the current position.
        int index = 0;
        for (Object item : languageCodes) {
            int languageIndex = index + 1;
            // A negative index could only come from the counter wrapping past the int maximum,
            // which thirteen codes never reach, so this branch is not taken here.
            if (index < 0) {
                B3.q.a0();
                throw null;
            }
            String language = (String) item;
            Map translations = (Map) WallpaperLabels.translations;
            // A new map for each language, so languages never share one map; LinkedHashMap keeps
            // keys in the order the table's entry set yields them.
            LinkedHashMap labelMap = new LinkedHashMap(B3.D_2.L(translations.size()));
            for (Map.Entry entry : (Set<Map.Entry>) translations.entrySet()) {
                Object key = entry.getKey();
                // Every key must have exactly thirteen texts, one per code. A row with twelve
                // would make the last language's get fail, and a row with fourteen would leave a
                // text unused. This check stops class initialization with IllegalArgumentException
                // instead.
                if (!(((List) entry.getValue()).size() == 13)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Picks this language's text by position; with index 1 ("en"), "dk.resim" maps to
                // "Picture".
                labelMap.put(key, ((List) entry.getValue()).get(index));
            }
            // One call per language, each given the same entries list.
            ComposeUtil.addEntry(language, labelMap, entries);
            index = languageIndex;
        }
        // Runs once after every code has been processed, so labels is built from all thirteen
        // passes.
        labels = B3.D_2.U(entries);
    }
}
