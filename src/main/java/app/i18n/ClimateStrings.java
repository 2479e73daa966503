/*
 * Holds the climate-control UI labels as one table that maps each label key to a list of
 * translated strings, and at class load regroups it into one map per language from key to text.
 * The static block stores the table in localizedStrings. It then walks the language codes by
 * position and, for each code, copies the value at that position from every key's list into an
 * insertion-ordered map. Before indexing, each list is checked to hold exactly 13 values, so a row
 * that is too short or too long stops the class from loading. getTranslations hands out the
 * resulting byLanguage map, and INSTANCE is the shared object through which TranslationSource
 * callers reach it.
 */
package app.i18n;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Climate-control labels in 13 languages, in the order
 * tr, en, de, pt, pl, ar, ko, nl, es, fr, ru, th, zh.
 */
public final class ClimateStrings implements TranslationSource {

    /**
     * Created eagerly as the shared instance. Static fields are initialized in source order, so
     * this object exists before the static block below fills localizedStrings and byLanguage. That
     * causes no trouble because creating it reads neither field. No constructor is declared, so
     * the implicit public one lets other code create more instances, but every instance reads the
     * same static maps.
     */
    public static final ClimateStrings INSTANCE = new ClimateStrings();

    /**
     * Meets the TranslationSource contract by handing over the per-language table built in the
     * static block. Code in other classes runs only after class initialization has finished, so it
     * sees byLanguage already assigned.
     */
    @Override
    public Map<String, Map<String, String>> getTranslations() {
        // Returns the field itself rather than building a new map, so every call and every
        // instance get the same object. Its outer keys are language codes and its inner keys are
        // the label keys.
        return ClimateStrings.byLanguage;
    }

    /** key → 13 values, one per language in the order listed above. */
    public static final Object localizedStrings;

    /** language → (key → value). */
    public static final Map<String, Map<String, String>> byLanguage;

    static {
        // Builds the master table, where each entry pairs a label key with a 13-string array. The
        // loop below reads m as a Map and each value as a List, and tells languages apart by
        // position alone. A new label therefore needs a full array whose strings follow the same
        // order as the language codes. Some texts carry the token {n} at a place that differs by
        // language, for example "Level {n}" against "{n}단계" and "Kalan yer %{n}". The number must
        // therefore be put in by replacing the token, not by appending it to the text.
        Object m = B3.D_2.N(
        a.a_2.M("kl.baslik", B3.q.U(new String[]{"Klima", "Climate", "Klima", "Climatização", "Klimatyzacja", "المكيف", "공조", "Klimaat", "Climatización", "Climatisation", "Климат", "แอร์", "空调"})),
        a.a_2.M("kl.durumAcik", B3.q.U(new String[]{"Klima açık", "Climate on", "Klima an", "Climatização ligada", "Klimatyzacja wł.", "المكيف يعمل", "공조 켜짐", "Klimaat aan", "Climatización encendida", "Climatisation allumée", "Климат включён", "แอร์เปิดอยู่", "空调已开启"})),
        a.a_2.M("kl.durumKapali", B3.q.U(new String[]{"Klima kapalı", "Climate off", "Klima aus", "Climatização desligada", "Klimatyzacja wył.", "المكيف متوقف", "공조 꺼짐", "Klimaat uit", "Climatización apagada", "Climatisation éteinte", "Климат выключен", "แอร์ปิดอยู่", "空调已关闭"})),
        a.a_2.M("kl.durumYok", B3.q.U(new String[]{"Klima okunamadı", "Climate not readable", "Klima nicht lesbar", "Climatização ilegível", "Brak odczytu klimatyzacji", "تعذرت قراءة المكيف", "공조를 읽을 수 없음", "Klimaat niet leesbaar", "No se pudo leer la climatización", "Climatisation illisible", "Не удалось прочитать климат", "อ่านค่าแอร์ไม่ได้", "无法读取空调状态"})),
        a.a_2.M("kl.ac", B3.q.U(new String[]{"Klimayı aç", "Turn climate on", "Klima einschalten", "Ligar climatização", "Włącz klimatyzację", "تشغيل المكيف", "공조 켜기", "Klimaat aanzetten", "Encender climatización", "Allumer la climatisation", "Включить климат", "เปิดแอร์", "打开空调"})),
        a.a_2.M("kl.kapat", B3.q.U(new String[]{"Klimayı kapat", "Turn climate off", "Klima ausschalten", "Desligar climatização", "Wyłącz klimatyzację", "إيقاف المكيف", "공조 끄기", "Klimaat uitzetten", "Apagar climatización", "Éteindre la climatisation", "Выключить климат", "ปิดแอร์", "关闭空调"})),
        a.a_2.M("kl.kapatPencere", B3.q.U(new String[]{"Kapat", "Close", "Schließen", "Fechar", "Zamknij", "إغلاق", "닫기", "Sluiten", "Cerrar", "Fermer", "Закрыть", "ปิด", "关闭"})),
        a.a_2.M("kl.surucu", B3.q.U(new String[]{"Sürücü", "Driver", "Fahrer", "Condutor", "Kierowca", "السائق", "운전석", "Bestuurder", "Conductor", "Conducteur", "Водитель", "คนขับ", "主驾"})),
        a.a_2.M("kl.yolcu", B3.q.U(new String[]{"Yolcu", "Passenger", "Beifahrer", "Passageiro", "Pasażer", "الراكب", "조수석", "Passagier", "Acompañante", "Passager", "Пассажир", "ผู้โดยสาร", "副驾"})),
        a.a_2.M("te.rozet", B3.q.U(new String[]{"test", "test", "Test", "teste", "test", "اختبار", "테스트", "test", "prueba", "test", "тест", "ทดสอบ", "测试"})),
        a.a_2.M("te.tamam", B3.q.U(new String[]{"Tamam", "OK", "OK", "OK", "OK", "حسنًا", "확인", "OK", "Aceptar", "OK", "OK", "ตกลง", "确定"})),
        a.a_2.M("kl.senkron", B3.q.U(new String[]{"SYNC", "SYNC", "SYNC", "SYNC", "SYNC", "SYNC", "SYNC", "SYNC", "SYNC", "SYNC", "SYNC", "SYNC", "SYNC"})),

        a.a_2.M("kl.esitle", B3.q.U(new String[]{"Sürücüyle eşitle", "Match driver", "Wie Fahrer", "Igualar ao condutor", "Jak kierowca", "مطابقة السائق", "운전석과 맞추기", "Gelijk aan bestuurder", "Igualar al conductor", "Aligner sur le conducteur", "Как у водителя", "ตั้งให้เท่าฝั่งคนขับ", "与主驾同步"})),

        a.a_2.M("kl.azalt", B3.q.U(new String[]{"Sıcaklığı azalt", "Lower temperature", "Temperatur senken", "Baixar temperatura", "Obniż temperaturę", "خفض الحرارة", "온도 낮추기", "Temperatuur omlaag", "Bajar temperatura", "Baisser la température", "Уменьшить температуру", "ลดอุณหภูมิ", "降低温度"})),

        a.a_2.M("kl.artir", B3.q.U(new String[]{"Sıcaklığı artır", "Raise temperature", "Temperatur erhöhen", "Subir temperatura", "Podnieś temperaturę", "رفع الحرارة", "온도 높이기", "Temperatuur omhoog", "Subir temperatura", "Augmenter la température", "Увеличить температуру", "เพิ่มอุณหภูมิ", "升高温度"})),

        a.a_2.M("kl.fan", B3.q.U(new String[]{"Fan", "Fan", "Gebläse", "Ventilação", "Nawiew", "المروحة", "풍량", "Ventilator", "Ventilador", "Ventilation", "Вентилятор", "พัดลม", "风量"})),

        a.a_2.M("kl.fanAzalt", B3.q.U(new String[]{"Fanı azalt", "Lower fan", "Gebläse schwächer", "Menos ventilação", "Słabszy nawiew", "خفض المروحة", "풍량 낮추기", "Ventilator lager", "Bajar ventilador", "Réduire la ventilation", "Уменьшить обдув", "ลดพัดลม", "减小风量"})),

        a.a_2.M("kl.fanArtir", B3.q.U(new String[]{"Fanı artır", "Raise fan", "Gebläse stärker", "Mais ventilação", "Mocniejszy nawiew", "رفع المروحة", "풍량 높이기", "Ventilator hoger", "Subir ventilador", "Augmenter la ventilation", "Увеличить обдув", "เพิ่มพัดลม", "增大风量"})),

        a.a_2.M("kl.fanSeviye", B3.q.U(new String[]{"Fan {n}", "Fan {n}", "Gebläse {n}", "Ventilação {n}", "Nawiew {n}", "المروحة {n}", "풍량 {n}", "Ventilator {n}", "Ventilador {n}", "Ventilation {n}", "Вентилятор {n}", "พัดลม {n}", "风量 {n}"})),

        a.a_2.M("kl.dolasim", B3.q.U(new String[]{"Hava dolaşımı", "Air circulation", "Luftumwälzung", "Circulação do ar", "Obieg powietrza", "دوران الهواء", "공기 순환", "Luchtcirculatie", "Circulación del aire", "Circulation d’air", "Циркуляция воздуха", "การหมุนเวียนอากาศ", "空气循环"})),
        a.a_2.M("kl.disHava", B3.q.U(new String[]{"Dış hava", "Fresh air", "Frischluft", "Ar exterior", "Z zewnątrz", "هواء خارجي", "외기", "Buitenlucht", "Aire exterior", "Air extérieur", "Внешний воздух", "อากาศภายนอก", "外循环"})),
        a.a_2.M("kl.icHava", B3.q.U(new String[]{"İç hava", "Recirculate", "Umluft", "Recircular", "Obieg wewn.", "هواء داخلي", "내기", "Recirculatie", "Recirculación", "Recyclage", "Рециркуляция", "หมุนเวียนภายใน", "内循环"})),

        a.a_2.M("kl.buzCozme", B3.q.U(new String[]{"Buz çözme", "Defrost", "Enteisen", "Desembaciar", "Odmrażanie", "إزالة الضباب", "성에 제거", "Ontwasemen", "Desempañado", "Désembuage", "Обогрев стекла", "ไล่ฝ้า", "除霜"})),
        a.a_2.M("kl.onCam", B3.q.U(new String[]{"Ön cam", "Windscreen", "Frontscheibe", "Para-brisas", "Przednia szyba", "الزجاج الأمامي", "앞 유리", "Voorruit", "Parabrisas", "Pare-brise", "Лобовое стекло", "กระจกหน้า", "前挡风玻璃"})),
        a.a_2.M("kl.arkaCam", B3.q.U(new String[]{"Arka cam", "Rear window", "Heckscheibe", "Vidro traseiro", "Tylna szyba", "الزجاج الخلفي", "뒷 유리", "Achterruit", "Luneta trasera", "Lunette arrière", "Заднее стекло", "กระจกหลัง", "后窗"})),

        a.a_2.M("kl.koltukIsitma", B3.q.U(new String[]{"Koltuk ısıtma", "Seat heating", "Sitzheizung", "Aquecimento do banco", "Podgrzewanie fotela", "تدفئة المقعد", "시트 열선", "Stoelverwarming", "Asientos calefactados", "Sièges chauffants", "Подогрев сидений", "ทำความร้อนเบาะ", "座椅加热"})),
        a.a_2.M("kl.havalandirma", B3.q.U(new String[]{"Koltuk havalandırma", "Seat ventilation", "Sitzbelüftung", "Ventilação do banco", "Wentylacja fotela", "تهوية المقعد", "시트 통풍", "Stoelventilatie", "Ventilación de asientos", "Ventilation des sièges", "Вентиляция сидений", "ระบายอากาศเบาะ", "座椅通风"})),
        a.a_2.M("kl.direksiyon", B3.q.U(new String[]{"Direksiyon ısıtma", "Steering wheel heating", "Lenkradheizung", "Aquecimento do volante", "Podgrzewanie kierownicy", "تدفئة المقود", "스티어링 열선", "Stuurverwarming", "Volante calefactado", "Volant chauffant", "Подогрев руля", "ทำความร้อนพวงมาลัย", "方向盘加热"})),

        a.a_2.M("kl.seviyeKapali", B3.q.U(new String[]{"Kapalı", "Off", "Aus", "Desl.", "Wył.", "إيقاف", "끔", "Uit", "Apagado", "Désactivé", "Выкл.", "ปิด", "关闭"})),

        a.a_2.M("kl.seviye", B3.q.U(new String[]{"{n}. kademe", "Level {n}", "Stufe {n}", "Nível {n}", "Poziom {n}", "المستوى {n}", "{n}단계", "Stand {n}", "Nivel {n}", "Niveau {n}", "Уровень {n}", "ระดับ {n}", "{n} 档"})),

        a.a_2.M("kl.byd", B3.q.U(new String[]{"AUTO kipi", "AUTO mode", "AUTO-Modus", "Modo AUTO", "Tryb AUTO", "وضع AUTO", "AUTO 모드", "AUTO-modus", "Modo AUTO", "Mode AUTO", "Режим AUTO", "โหมด AUTO", "AUTO 模式"})),
        a.a_2.M("kl.yon", B3.q.U(new String[]{"Hava yönü", "Air direction", "Luftverteilung", "Direção do ar", "Kierunek nawiewu", "اتجاه الهواء", "바람 방향", "Luchtrichting", "Dirección del aire", "Diffusion de l’air", "Направление воздуха", "ทิศทางลม", "出风模式"})),
        a.a_2.M("kl.yon.cam", B3.q.U(new String[]{"Ön cam", "Windscreen", "Frontscheibe", "Para-brisas", "Szyba", "الزجاج الأمامي", "앞유리", "Voorruit", "Parabrisas", "Pare-brise", "Лобовое стекло", "กระจกหน้า", "前挡风玻璃"})),
        a.a_2.M("kl.yon.yuz", B3.q.U(new String[]{"Yüz", "Face", "Gesicht", "Rosto", "Twarz", "الوجه", "얼굴", "Gezicht", "Cara", "Visage", "Лицо", "หน้า", "吹面"})),
        a.a_2.M("kl.yon.ayak", B3.q.U(new String[]{"Ayak", "Feet", "Füße", "Pés", "Stopy", "القدمان", "발", "Voeten", "Pies", "Pieds", "Ноги", "เท้า", "吹脚"})),
        a.a_2.M("kl.bydAc", B3.q.U(new String[]{"BYD klimayı aç", "Open BYD climate", "BYD-Klima öffnen", "Abrir climatização BYD", "Otwórz klimatyzację BYD", "فتح مكيف BYD", "BYD 공조 열기", "BYD-klimaat openen", "Abrir climatización BYD", "Ouvrir la climatisation BYD", "Открыть климат BYD", "เปิดแอร์ของ BYD", "打开 BYD 空调"})),

        a.a_2.M("kl.gucYok", B3.q.U(new String[]{"Klima ayarları için aracı çalıştırın. Kapatma her zaman çalışır.", "Start the car to change climate settings. Turning off always works.", "Fahrzeug starten, um die Klima einzustellen. Ausschalten geht immer.", "Ligue o carro para ajustar a climatização. Desligar funciona sempre.", "Uruchom auto, aby zmienić klimatyzację. Wyłączenie działa zawsze.", "شغّل السيارة لتغيير إعدادات المكيف. الإيقاف يعمل دائمًا.", "공조를 바꾸려면 차량 시동을 켜세요. 끄기는 항상 됩니다.", "Start de auto om het klimaat in te stellen. Uitzetten werkt altijd.", "Arranca el coche para cambiar los ajustes de climatización. Apagarla siempre funciona.", "Démarrez la voiture pour modifier la climatisation. L’arrêt fonctionne toujours.", "Включите автомобиль, чтобы менять настройки климата. Выключение работает всегда.", "สตาร์ทรถเพื่อเปลี่ยนการตั้งค่าแอร์ การปิดแอร์ใช้ได้เสมอ", "请启动车辆后再调整空调设置。关闭空调随时可用。"})),
        a.a_2.M("kl.okunamadi", B3.q.U(new String[]{"Bu araçta okunamadı", "Not readable in this car", "In diesem Fahrzeug nicht lesbar", "Ilegível neste carro", "Brak odczytu w tym aucie", "غير مقروء في هذه السيارة", "이 차량에서 읽을 수 없음", "Niet leesbaar in deze auto", "No se puede leer en este coche", "Illisible sur cette voiture", "В этом автомобиле не считывается", "อ่านค่าในรถคันนี้ไม่ได้", "此车无法读取"})),

        a.a_2.M("kl.duzenle", B3.q.U(new String[]{"Çubuğu düzenle", "Edit bar", "Leiste anpassen", "Editar barra", "Edytuj pasek", "تعديل الشريط", "바 편집", "Balk aanpassen", "Editar barra", "Modifier la barre", "Изменить панель", "แก้ไขแถบ", "编辑栏"})),
        a.a_2.M("kl.duzenBaslik", B3.q.U(new String[]{"Alt çubukta klima", "Climate in the bottom bar", "Klima in der Leiste", "Climatização na barra", "Klimatyzacja na pasku", "المكيف في الشريط السفلي", "하단 바의 공조", "Klimaat in de onderbalk", "Climatización en la barra inferior", "Climatisation dans la barre inférieure", "Климат на нижней панели", "แอร์บนแถบด้านล่าง", "底部栏中的空调"})),
        a.a_2.M("kl.duzenAlt", B3.q.U(new String[]{"Dokunarak ekle ya da çıkar. Basılı tutup sürükleyerek sırala.", "Tap to add or remove. Hold and drag to reorder.", "Tippen zum Hinzufügen oder Entfernen. Halten und ziehen zum Sortieren.", "Toque para adicionar ou remover. Mantenha premido e arraste para ordenar.", "Dotknij, aby dodać lub usunąć. Przytrzymaj i przeciągnij, aby zmienić kolejność.", "اضغط للإضافة أو الإزالة. اضغط مطولًا واسحب لإعادة الترتيب.", "탭하여 추가하거나 빼고, 길게 눌러 끌어서 순서를 바꾸세요.", "Tik om toe te voegen of te verwijderen. Houd vast en sleep om te ordenen.", "Toca para añadir o quitar. Mantén pulsado y arrastra para ordenar.", "Touchez pour ajouter ou retirer. Maintenez et faites glisser pour réordonner.", "Нажмите, чтобы добавить или убрать. Удерживайте и перетаскивайте для сортировки.", "แตะเพื่อเพิ่มหรือนำออก กดค้างแล้วลากเพื่อจัดลำดับ", "点按添加或移除。长按并拖动可调整顺序。"})),
        a.a_2.M("kl.hazir", B3.q.U(new String[]{"Hazır düzenler", "Presets", "Vorlagen", "Predefinições", "Gotowe układy", "تخطيطات جاهزة", "기본 배치", "Voorinstellingen", "Diseños predefinidos", "Dispositions prédéfinies", "Готовые раскладки", "เลย์เอาต์สำเร็จรูป", "预设布局"})),
        a.a_2.M("kl.h.sade", B3.q.U(new String[]{"Sade", "Minimal", "Schlicht", "Simples", "Prosty", "بسيط", "간단", "Eenvoudig", "Sencillo", "Minimal", "Минимум", "เรียบง่าย", "简洁"})),
        a.a_2.M("kl.h.sadeAlt", B3.q.U(new String[]{"Yalnız sıcaklık", "Temperature only", "Nur Temperatur", "Só temperatura", "Tylko temperatura", "الحرارة فقط", "온도만", "Alleen temperatuur", "Solo temperatura", "Température seule", "Только температура", "เฉพาะอุณหภูมิ", "仅温度"})),
        a.a_2.M("kl.h.dengeli", B3.q.U(new String[]{"Dengeli", "Balanced", "Ausgewogen", "Equilibrado", "Zrównoważony", "متوازن", "균형", "Gebalanceerd", "Equilibrado", "Équilibré", "Сбалансированная", "สมดุล", "均衡"})),
        a.a_2.M("kl.h.dengeliAlt", B3.q.U(new String[]{"Varsayılan düzen", "Default layout", "Standardlayout", "Esquema predefinido", "Układ domyślny", "التخطيط الافتراضي", "기본 배치", "Standaardindeling", "Diseño predeterminado", "Disposition par défaut", "Раскладка по умолчанию", "เลย์เอาต์เริ่มต้น", "默认布局"})),
        a.a_2.M("kl.h.tam", B3.q.U(new String[]{"Tam", "Full", "Voll", "Completo", "Pełny", "كامل", "전체", "Volledig", "Completo", "Complet", "Полная", "เต็ม", "全屏"})),
        a.a_2.M("kl.h.tamAlt", B3.q.U(new String[]{"Fan ve iki koltuk", "Fan and both seats", "Gebläse und beide Sitze", "Ventilação e os dois bancos", "Nawiew i oba fotele", "المروحة والمقعدان", "풍량과 두 좌석", "Ventilator en beide stoelen", "Ventilador y ambos asientos", "Ventilation et deux sièges", "Вентилятор и оба сиденья", "พัดลมและเบาะทั้งสอง", "风量和两侧座椅"})),

        a.a_2.M("kl.cubukta", B3.q.U(new String[]{"Çubukta, soldan sağa", "In the bar, left to right", "In der Leiste, von links nach rechts", "Na barra, da esquerda para a direita", "Na pasku, od lewej do prawej", "في الشريط، من اليسار إلى اليمين", "바에 표시 (왼쪽부터)", "In de balk, van links naar rechts", "En la barra, de izquierda a derecha", "Dans la barre, de gauche à droite", "На панели, слева направо", "บนแถบ จากซ้ายไปขวา", "栏中，从左到右"})),
        a.a_2.M("kl.eklenebilir", B3.q.U(new String[]{"Eklenebilir", "Available", "Verfügbar", "Disponível", "Dostępne", "متاح", "추가 가능", "Beschikbaar", "Disponibles", "Disponibles", "Можно добавить", "เพิ่มได้", "可添加"})),
        a.a_2.M("kl.yer", B3.q.U(new String[]{"Kalan yer %{n}", "{n}% space left", "{n} % Platz frei", "{n}% de espaço livre", "Wolne miejsce: {n}%", "المساحة المتبقية {n}٪", "남은 공간 {n}%", "Nog {n}% ruimte", "Espacio libre: {n} %", "Espace restant : {n} %", "Свободно {n}%", "เหลือพื้นที่ {n}%", "剩余空间 {n}%"})),
        a.a_2.M("kl.yerYok", B3.q.U(new String[]{"Çubukta yer kalmadı; önce bir öğe çıkar.", "No room left; remove an item first.", "Kein Platz mehr; zuerst ein Element entfernen.", "Sem espaço; remova primeiro um item.", "Brak miejsca; najpierw usuń element.", "لا توجد مساحة؛ أزل عنصرًا أولًا.", "공간이 없어요. 먼저 항목을 빼세요.", "Geen ruimte meer; verwijder eerst een item.", "No queda espacio en la barra; quita antes un elemento.", "Plus de place dans la barre ; retirez d’abord un élément.", "На панели нет места; сначала уберите элемент.", "แถบเต็มแล้ว นำรายการออกก่อน", "栏中已无空间；请先移除一项。"})),
        a.a_2.M("kl.sonSicaklik", B3.q.U(new String[]{"En az bir sıcaklık kalmalı; rakama dokununca bu pencere açılır.", "Keep at least one temperature; tapping it opens this window.", "Mindestens eine Temperatur behalten; sie öffnet dieses Fenster.", "Mantenha pelo menos uma temperatura; tocar nela abre esta janela.", "Zostaw co najmniej jedną temperaturę; jej dotknięcie otwiera to okno.", "أبقِ درجة حرارة واحدة على الأقل؛ لمسها يفتح هذه النافذة.", "온도는 하나 이상 남겨 두세요. 누르면 이 창이 열립니다.", "Houd minstens één temperatuur; tikken opent dit venster.", "Debe quedar al menos una temperatura; al tocar la cifra se abre esta ventana.", "Gardez au moins une température ; toucher le chiffre ouvre cette fenêtre.", "Должна остаться хотя бы одна температура; нажатие на число открывает это окно.", "ต้องมีอุณหภูมิอย่างน้อยหนึ่งรายการ แตะที่ตัวเลขจะเปิดหน้าต่างนี้", "至少保留一个温度项；点按数字会打开此窗口。"})),

        a.a_2.M("kl.sola", B3.q.U(new String[]{"Sola taşı", "Move left", "Nach links", "Mover para a esquerda", "W lewo", "تحريك لليسار", "왼쪽으로", "Naar links", "Mover a la izquierda", "Déplacer à gauche", "Сдвинуть влево", "ย้ายไปซ้าย", "左移"})),
        a.a_2.M("kl.saga", B3.q.U(new String[]{"Sağa taşı", "Move right", "Nach rechts", "Mover para a direita", "W prawo", "تحريك لليمين", "오른쪽으로", "Naar rechts", "Mover a la derecha", "Déplacer à droite", "Сдвинуть вправо", "ย้ายไปขวา", "右移"})),
        a.a_2.M("kl.cikar", B3.q.U(new String[]{"Çıkar", "Remove", "Entfernen", "Remover", "Usuń", "إزالة", "빼기", "Verwijderen", "Quitar", "Retirer", "Убрать", "นำออก", "移除"})),
        a.a_2.M("kl.kaydet", B3.q.U(new String[]{"Kaydet", "Save", "Speichern", "Guardar", "Zapisz", "حفظ", "저장", "Opslaan", "Guardar", "Enregistrer", "Сохранить", "บันทึก", "保存"})),
        a.a_2.M("kl.vazgec", B3.q.U(new String[]{"Vazgeç", "Cancel", "Abbrechen", "Cancelar", "Anuluj", "إلغاء", "취소", "Annuleren", "Cancelar", "Annuler", "Отмена", "ยกเลิก", "取消"})),
        a.a_2.M("kl.ipucu", B3.q.U(new String[]{"Rakama dokun: bütün klima. Basılı tut: düzenle.", "Tap the number for all climate controls. Hold to edit.", "Zahl antippen: alle Klimafunktionen. Halten: anpassen.", "Toque no número: toda a climatização. Mantenha premido: editar.", "Dotknij liczby: cała klimatyzacja. Przytrzymaj: edycja.", "اضغط الرقم لكل عناصر المكيف، واضغط مطولًا للتعديل.", "숫자를 누르면 전체 공조, 길게 누르면 편집.", "Tik op het getal voor alle klimaatknoppen. Houd vast om aan te passen.", "Toca la cifra: toda la climatización. Mantén pulsado: editar.", "Touchez le chiffre : toute la climatisation. Maintenez : modifier.", "Нажмите на число — весь климат. Удерживайте — изменить.", "แตะตัวเลข: ควบคุมแอร์ทั้งหมด กดค้าง: แก้ไข", "点按数字：全部空调控制。长按：编辑。"})),

        a.a_2.M("kl.o.surucu", B3.q.U(new String[]{"Sürücü sıcaklığı", "Driver temperature", "Fahrertemperatur", "Temperatura do condutor", "Temperatura kierowcy", "حرارة السائق", "운전석 온도", "Temperatuur bestuurder", "Temperatura del conductor", "Température conducteur", "Температура водителя", "อุณหภูมิฝั่งคนขับ", "主驾温度"})),
        a.a_2.M("kl.o.yolcu", B3.q.U(new String[]{"Yolcu sıcaklığı", "Passenger temperature", "Beifahrertemperatur", "Temperatura do passageiro", "Temperatura pasażera", "حرارة الراكب", "조수석 온도", "Temperatuur passagier", "Temperatura del acompañante", "Température passager", "Температура пассажира", "อุณหภูมิฝั่งผู้โดยสาร", "副驾温度"})),
        a.a_2.M("kl.o.ac", B3.q.U(new String[]{"Klima aç/kapat", "Climate on/off", "Klima an/aus", "Climatização lig./desl.", "Klimatyzacja wł./wył.", "تشغيل/إيقاف المكيف", "공조 켜기/끄기", "Klimaat aan/uit", "Climatización on/off", "Climatisation marche/arrêt", "Климат вкл./выкл.", "เปิด/ปิดแอร์", "空调开/关"})),
        a.a_2.M("kl.o.fan", B3.q.U(new String[]{"Fan", "Fan", "Gebläse", "Ventilação", "Nawiew", "المروحة", "풍량", "Ventilator", "Ventilador", "Ventilation", "Вентилятор", "พัดลม", "风量"})),
        a.a_2.M("kl.o.hava", B3.q.U(new String[]{"Hava dolaşımı", "Air circulation", "Luftumwälzung", "Circulação do ar", "Obieg powietrza", "دوران الهواء", "공기 순환", "Luchtcirculatie", "Circulación del aire", "Circulation d’air", "Циркуляция воздуха", "การหมุนเวียนอากาศ", "空气循环"})),
        a.a_2.M("kl.o.onBuz", B3.q.U(new String[]{"Ön cam buz çözme", "Front defrost", "Frontscheibe enteisen", "Desembaciar para-brisas", "Odmrażanie przedniej szyby", "إزالة ضباب الزجاج الأمامي", "앞 유리 성에 제거", "Voorruit ontwasemen", "Desempañado delantero", "Désembuage avant", "Обогрев лобового стекла", "ไล่ฝ้ากระจกหน้า", "前除霜"})),
        a.a_2.M("kl.o.arkaBuz", B3.q.U(new String[]{"Arka cam ısıtma", "Rear defrost", "Heckscheibenheizung", "Desembaciar vidro traseiro", "Ogrzewanie tylnej szyby", "تدفئة الزجاج الخلفي", "뒷 유리 열선", "Achterruitverwarming", "Desempañado trasero", "Désembuage arrière", "Обогрев заднего стекла", "ไล่ฝ้ากระจกหลัง", "后除霜"})),
        a.a_2.M("kl.o.koltukSurucu", B3.q.U(new String[]{"Sürücü koltuk ısıtma", "Driver seat heating", "Fahrersitzheizung", "Aquecimento banco condutor", "Podgrzewanie fotela kierowcy", "تدفئة مقعد السائق", "운전석 열선", "Stoelverwarming bestuurder", "Asiento del conductor calefactado", "Siège conducteur chauffant", "Подогрев сиденья водителя", "ทำความร้อนเบาะคนขับ", "主驾座椅加热"})),
        a.a_2.M("kl.o.koltukYolcu", B3.q.U(new String[]{"Yolcu koltuk ısıtma", "Passenger seat heating", "Beifahrersitzheizung", "Aquecimento banco passageiro", "Podgrzewanie fotela pasażera", "تدفئة مقعد الراكب", "조수석 열선", "Stoelverwarming passagier", "Asiento del acompañante calefactado", "Siège passager chauffant", "Подогрев сиденья пассажира", "ทำความร้อนเบาะผู้โดยสาร", "副驾座椅加热"})),
        a.a_2.M("kl.o.havaSurucu", B3.q.U(new String[]{"Sürücü koltuk havalandırma", "Driver seat ventilation", "Fahrersitzbelüftung", "Ventilação banco condutor", "Wentylacja fotela kierowcy", "تهوية مقعد السائق", "운전석 통풍", "Stoelventilatie bestuurder", "Ventilación del asiento del conductor", "Ventilation du siège conducteur", "Вентиляция сиденья водителя", "ระบายอากาศเบาะคนขับ", "主驾座椅通风"})),
        a.a_2.M("kl.o.havaYolcu", B3.q.U(new String[]{"Yolcu koltuk havalandırma", "Passenger seat ventilation", "Beifahrersitzbelüftung", "Ventilação banco passageiro", "Wentylacja fotela pasażera", "تهوية مقعد الراكب", "조수석 통풍", "Stoelventilatie passagier", "Ventilación del asiento del acompañante", "Ventilation du siège passager", "Вентиляция сиденья пассажира", "ระบายอากาศเบาะผู้โดยสาร", "副驾座椅通风"})),
        a.a_2.M("kl.o.direksiyon", B3.q.U(new String[]{"Direksiyon ısıtma", "Steering wheel heating", "Lenkradheizung", "Aquecimento do volante", "Podgrzewanie kierownicy", "تدفئة المقود", "스티어링 열선", "Stuurverwarming", "Volante calefactado", "Volant chauffant", "Подогрев руля", "ทำความร้อนพวงมาลัย", "方向盘加热"})),
        a.a_2.M("kl.o.sync", B3.q.U(new String[]{"SYNC (sürücü ve yolcu aynı sıcaklık)", "SYNC (same temperature for driver and passenger)", "SYNC (gleiche Temperatur für Fahrer und Beifahrer)", "SYNC (mesma temperatura para condutor e passageiro)", "SYNC (ta sama temperatura dla kierowcy i pasażera)", "SYNC (نفس الحرارة للسائق والراكب)", "SYNC (운전석과 조수석 같은 온도)", "SYNC (zelfde temperatuur voor bestuurder en passagier)", "SYNC (misma temperatura para conductor y acompañante)", "SYNC (même température conducteur et passager)", "SYNC (одна температура для водителя и пассажира)", "SYNC (คนขับและผู้โดยสารอุณหภูมิเดียวกัน)", "SYNC（主副驾温度相同）"})),
        a.a_2.M("kl.o.havalandirma", B3.q.U(new String[]{"ONLY (klimasız dış hava)", "ONLY (outside air without A/C)", "ONLY (Außenluft ohne Klima)", "ONLY (ar exterior sem A/C)", "ONLY (powietrze z zewnątrz bez klimy)", "ONLY (هواء خارجي بدون تكييف)", "ONLY (에어컨 없이 외기)", "ONLY (buitenlucht zonder airco)", "ONLY (aire exterior sin A/C)", "ONLY (air extérieur sans A/C)", "ONLY (внешний воздух без A/C)", "ONLY (อากาศภายนอกโดยไม่เปิดแอร์)", "ONLY（不开压缩机，仅外部空气）"})),
        a.a_2.M("kl.o.kompresor", B3.q.U(new String[]{"A/C (kompresör; kapatınca ısıtma ve fan sürer)", "A/C (compressor; turning it off keeps heating and fan on)", "A/C (Kompressor; aus: Heizung und Gebläse laufen weiter)", "A/C (compressor; desligado, o aquecimento e a ventilação continuam)", "A/C (sprężarka; po wyłączeniu ogrzewanie i nawiew działają dalej)", "A/C (الضاغط؛ عند إيقافه تستمر التدفئة والمروحة)", "A/C (컴프레서, 꺼도 난방과 송풍은 계속)", "A/C (compressor; uit: verwarming en ventilator blijven aan)", "A/C (compresor; al apagarlo siguen la calefacción y el ventilador)", "A/C (compresseur ; éteint, le chauffage et la ventilation continuent)", "A/C (компрессор; при выключении обогрев и вентилятор продолжают работать)", "A/C (คอมเพรสเซอร์ ปิดแล้วระบบทำความร้อนและพัดลมยังทำงาน)", "A/C（压缩机；关闭后制热和风扇继续工作）"})),
        a.a_2.M("ak.klimaDesteklenmiyor", B3.q.U(new String[]{"Bu araç bu klima ayarını desteklemiyor.", "This car doesn't support this climate setting.", "Dieses Auto unterstützt diese Klimaeinstellung nicht.", "Este carro não suporta esta definição de climatização.", "To auto nie obsługuje tego ustawienia klimatyzacji.", "هذه السيارة لا تدعم إعداد التكييف هذا.", "이 차량은 이 공조 설정을 지원하지 않아요.", "Deze auto ondersteunt deze klimaatinstelling niet.", "Este coche no admite este ajuste de climatización.", "Cette voiture ne prend pas en charge ce réglage de climatisation.", "Этот автомобиль не поддерживает эту настройку климата.", "รถคันนี้ไม่รองรับการตั้งค่าแอร์นี้", "此车不支持该空调设置。"})),
        a.a_2.M("kl.o.yon", B3.q.U(new String[]{"Hava yönü", "Air direction", "Luftverteilung", "Direção do ar", "Kierunek nawiewu", "اتجاه الهواء", "바람 방향", "Luchtrichting", "Dirección del aire", "Diffusion de l’air", "Направление воздуха", "ทิศทางลม", "出风模式"})),
        a.a_2.M("kl.o.bydKlima", B3.q.U(new String[]{"BYD klima uygulaması", "BYD climate app", "BYD-Klima-App", "App de climatização BYD", "Aplikacja klimatyzacji BYD", "تطبيق مكيف BYD", "BYD 공조 앱", "BYD-klimaatapp", "App de climatización BYD", "Application climatisation BYD", "Приложение климата BYD", "แอปแอร์ของ BYD", "BYD 空调应用"})),

        a.a_2.M("kl.k.surucu", B3.q.U(new String[]{"Sürücü °", "Driver °", "Fahrer °", "Condutor °", "Kierowca °", "السائق °", "운전석 °", "Bestuurder °", "Conductor °", "Conducteur °", "Водитель °", "คนขับ °", "主驾 °"})),
        a.a_2.M("kl.k.yolcu", B3.q.U(new String[]{"Yolcu °", "Passenger °", "Beifahrer °", "Passageiro °", "Pasażer °", "الراكب °", "조수석 °", "Passagier °", "Acompañante °", "Passager °", "Пассажир °", "ผู้โดยสาร °", "副驾 °"})),
        a.a_2.M("kl.k.ac", B3.q.U(new String[]{"Aç / kapat", "On / off", "An / aus", "Lig. / desl.", "Wł. / wył.", "تشغيل / إيقاف", "켜기 / 끄기", "Aan / uit", "On / off", "Marche / arrêt", "Вкл. / выкл.", "เปิด / ปิด", "开 / 关"})),
        a.a_2.M("kl.k.fan", B3.q.U(new String[]{"Fan", "Fan", "Gebläse", "Ventilação", "Nawiew", "المروحة", "풍량", "Ventilator", "Ventilador", "Ventilation", "Вентилятор", "พัดลม", "风量"})),
        a.a_2.M("kl.k.hava", B3.q.U(new String[]{"Dolaşım", "Circulation", "Umluft", "Circulação", "Obieg", "الدوران", "순환", "Circulatie", "Circulación", "Circulation", "Циркуляция", "การหมุนเวียนอากาศ", "循环"})),
        a.a_2.M("kl.k.onBuz", B3.q.U(new String[]{"Ön cam", "Front glass", "Frontscheibe", "Para-brisas", "Przód", "الأمامي", "앞 유리", "Voorruit", "Parabrisas", "Pare-brise", "Лобовое", "กระจกหน้า", "前挡"})),
        a.a_2.M("kl.k.arkaBuz", B3.q.U(new String[]{"Arka cam", "Rear glass", "Heckscheibe", "Traseiro", "Tył", "الخلفي", "뒷 유리", "Achterruit", "Luneta trasera", "Lunette arrière", "Заднее", "กระจกหลัง", "后挡"})),
        a.a_2.M("kl.k.koltukSurucu", B3.q.U(new String[]{"Sürücü ısıtma", "Driver heat", "Fahrer heizen", "Aquec. condutor", "Grzanie kier.", "تدفئة السائق", "운전석 열선", "Verw. bestuurder", "Calor conductor", "Chauffage conducteur", "Подогрев водителя", "อุ่นเบาะคนขับ", "主驾加热"})),
        a.a_2.M("kl.k.koltukYolcu", B3.q.U(new String[]{"Yolcu ısıtma", "Passenger heat", "Beifahrer heizen", "Aquec. passageiro", "Grzanie pas.", "تدفئة الراكب", "조수석 열선", "Verw. passagier", "Calor acompañante", "Chauffage passager", "Подогрев пассажира", "อุ่นเบาะผู้โดยสาร", "副驾加热"})),
        a.a_2.M("kl.k.havaSurucu", B3.q.U(new String[]{"Sürücü serinletme", "Driver cool", "Fahrer kühlen", "Vent. condutor", "Chłodz. kier.", "تهوية السائق", "운전석 통풍", "Koel. bestuurder", "Frescor conductor", "Ventilation conducteur", "Охлаждение водителя", "เป่าเย็นเบาะคนขับ", "主驾通风"})),
        a.a_2.M("kl.k.havaYolcu", B3.q.U(new String[]{"Yolcu serinletme", "Passenger cool", "Beifahrer kühlen", "Vent. passageiro", "Chłodz. pas.", "تهوية الراكب", "조수석 통풍", "Koel. passagier", "Frescor acompañante", "Ventilation passager", "Охлаждение пассажира", "เป่าเย็นเบาะผู้โดยสาร", "副驾通风"})),
        a.a_2.M("kl.k.direksiyon", B3.q.U(new String[]{"Direksiyon", "Steering", "Lenkrad", "Volante", "Kierownica", "المقود", "스티어링", "Stuur", "Volante", "Volant", "Руль", "พวงมาลัย", "方向盘"})),
        a.a_2.M("kl.k.bydKlima", B3.q.U(new String[]{"BYD klima", "BYD climate", "BYD-Klima", "Clima BYD", "Klima BYD", "مكيف BYD", "BYD 공조", "BYD-klimaat", "Climatización BYD", "Climatisation BYD", "Климат BYD", "แอร์ BYD", "BYD 空调"})),
        a.a_2.M("kl.k.sync", B3.q.U(new String[]{"Aynı sıcaklık", "Same temp", "Gleiche Temp.", "Mesma temp.", "Ta sama temp.", "نفس الحرارة", "온도 동일", "Zelfde temp.", "Misma temp.", "Même temp.", "Одна темп.", "อุณหภูมิเดียวกัน", "温度同步"})),
        a.a_2.M("kl.k.kompresor", B3.q.U(new String[]{"A/C kompresörü", "A/C compressor", "A/C-Kompressor", "Compressor A/C", "Sprężarka A/C", "ضاغط A/C", "A/C 컴프레서", "A/C-compressor", "Compresor A/C", "Compresseur A/C", "Компрессор A/C", "คอมเพรสเซอร์ A/C", "A/C 压缩机"})),
        a.a_2.M("kl.k.havalandirma", B3.q.U(new String[]{"Yalnız havalandırma", "Vent only", "Nur Lüftung", "Só ventilação", "Tylko nawiew", "تهوية فقط", "송풍만", "Alleen ventilatie", "Solo ventilación", "Ventilation seule", "Только обдув", "ระบายอากาศอย่างเดียว", "仅通风"})),
        a.a_2.M("kl.k.yon", B3.q.U(new String[]{"Hava yönü", "Air direction", "Luftverteilung", "Direção do ar", "Kierunek nawiewu", "اتجاه الهواء", "바람 방향", "Luchtrichting", "Dirección del aire", "Diffusion de l’air", "Направление воздуха", "ทิศทางลม", "出风模式"})));
        // Keeps the key-to-list table as its own public field. It is typed Object, so users must
        // cast it before reading entries, and it remains the source from which byLanguage is
        // derived below.
        localizedStrings = m;

        // The position of each code in this list is the index used into every value list: the code
        // at position k takes element k of each key's list. Reordering the codes without
        // reordering every array would pair languages with the wrong text. A fourteenth code would
        // pass the size check and then fail in get(row) on the 13-element lists.
        Iterable langs = B3.q.U(new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh"});
        // Collects one row per language code. The constructor argument only sets the starting
        // capacity, because ArrayList grows as rows are added, so it does not cap how many rows
        // fit.
        List rows = new ArrayList(B3.r_2.b0(langs, 10));
        // Walks the codes with an explicit iterator and a separate counter, so the position of
        // each code is known while its map is being built.
        Iterator iter = langs.iterator();
        // row is the 0-based position of the current code and the index read from every value
        // list. It starts at 0, matching the first code and the first string of each array.
        int row = 0;
        // Runs once per language code. Each pass builds one complete key-to-text map before moving
        // on.
        while (iter.hasNext()) {
            Object element = iter.next();
            // i holds the next position and is written back to row only at the end of the body, so
            // row stays the current code's index throughout the inner loop. Trace: on the first
            // pass row is 0 and i is 1, and after the pass row becomes 1 for the second code.
            int i = row + 1;
            // row starts at 0 and rises by one per code, so it could become negative only through
            // int overflow, which would take more than two billion codes.
            if (row < 0) {
                B3.q.a0();
                throw null;
            }
            // The code becomes the outer key of byLanguage, for example "tr" for position 0.
            String lang = (String) element;
            // Reads the same master map on every pass, so each language's map gets an entry for
            // every label key in that table.
            Map row1 = (Map) m;
            // Creates a new insertion-ordered map for each language, so its keys iterate in the
            // order the master map's entrySet yields them. No two languages share a map object.
            Map map2 = new LinkedHashMap(B3.D_2.L(row1.size()));
            // Visits every key once for this language. With K keys, the whole build makes K visits
            // per code, and each visit repeats the size check.
            Iterator iter2 = row1.entrySet().iterator();
            while (iter2.hasNext()) {
                Map.Entry entry = (Map.Entry) iter2.next();
                // The label key, for example kl.fan, is copied unchanged as the inner key, so
                // every language map ends up with the same key set.
                Object key = entry.getKey();
                // Every key must carry exactly one value per language.
                if (((List) entry.getValue()).size() != 13) {
                    // Throwing inside the static initializer makes the JVM wrap the exception in
                    // ExceptionInInitializerError, so the class fails to load and later uses of
                    // ClimateStrings fail with NoClassDefFoundError. A list with 12 values, for
                    // instance, is caught on the first pass at row 0, before any row has been
                    // added.
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Takes the string at this language's position from the key's list. For kl.fan and
                // "de" at position 2, that is "Gebläse" when the list keeps the order of its
                // array. The size check just above keeps the index valid as long as row stays
                // below 13.
                map2.put(key, ((List) entry.getValue()).get(row));
            }
            // Stores this language's finished map together with its code. rows ends up with one
            // element per code, in the same order as the codes.
            rows.add(a.a_2.M(lang, map2));
            // Advanced only after the map has been added, so every read of row in the body used
            // the same index.
            row = i;
        }
        // Turns the per-language rows into the final lookup, read language first and key second.
        // For example, byLanguage.get("en").get("kl.k.fan") gives that key's text at position 1,
        // "Fan". The cast is unchecked, and the values going in are the String-keyed maps built
        // above.
        byLanguage = (Map) B3.D_2.U(rows);
    }
}
