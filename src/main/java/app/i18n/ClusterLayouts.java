/*
 * Holds display text for instrument-cluster designs, gauge captions, drive modes and setting
 * messages in thirteen languages, served as a map from language code to a map of prefixed setting
 * key to label. A static initializer builds everything once, during class initialization. Each
 * language supplies a label list in the same order as settingKeys, and the list length is checked.
 * Every key gets the "kdn." prefix, and keys and labels are combined per language into one shared
 * map. getTranslations only returns that prebuilt map, so class loading is the only ordering
 * involved, and adding or removing a setting key means editing every language list at the same
 * position.
 */
package app.i18n;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements LocalizedTexts through one static map and keeps no per-instance state, so every
 * instance answers getTranslations with the same object.
 */
public final class ClusterLayouts implements LocalizedTexts {
    /**
     * Shared instance for callers that need a LocalizedTexts value; all data lives in static
     * fields, so this adds no state of its own.
     */
    public static final ClusterLayouts INSTANCE = new ClusterLayouts();

    // Setting keys; each one is prefixed with "kdn." and paired with the label at the same index.
    public static final List settingKeys = B3.q.U(new String[]{
        "ufuk", "ufuk.ac", "kronograf", "kronograf.ac", "akis", "akis.ac",
        "kanat", "kanat.ac", "yalin", "yalin.ac",
        "hiz", "guc", "rejen", "batarya", "menzil", "tuketim", "toplam",
        "vites", "kip", "disarisi", "fren", "hazir", "mod0", "mod1", "mod2", "mod3", "kart", "kartAlt",
        "tasarim", "kameraKalkar", "kameraOrtada", "kameraKapandi", "kameraAktarir", "hazirKisa", "hizSiniri",
        "yakit", "bakis", "bakisAlt", "bakisTepe", "bakisArka", "boyut", "boyutAlt", "boyutKucuk", "boyutBuyuk"
    });

    /**
     * Returns the static map itself, not a copy, so every caller receives the same LinkedHashMap
     * and any change made through it would be seen everywhere; the map is filled in the static
     * block below, which completes before this method can run.
     */
    @Override
    public final Map getTranslations() { return layoutsByLanguage; }

    // Language code -> ("kdn." + setting key -> label).
    public static final LinkedHashMap layoutsByLanguage;

    static {
        // Thirteen slots, indices 0 through 12, each assigned exactly once below; every Pair
        // carries the two-letter lowercase language code first and its label list second, and
        // lookups must use exactly these code strings.
        kotlin.Pair[] languages = new kotlin.Pair[13];
        // Each list follows settingKeys position by position: the layout keys alternate a name and
        // its ".ac" entry, so index 0 "ufuk" gets a layout name and index 1 "ufuk.ac" its
        // description line; inserting a label without a matching key shifts every later pairing by
        // one.
        languages[0] = new kotlin.Pair("tr", B3.q.U(new String[]{
        "Ufuk",
        "Aracın arkadan görünüşü, akan yol, cam kartlar",
        "Kronograf",
        "İki saat kadranı: hız ve güç, gece ışıldayan rakamlar",
        "Akış",
        "Güç ışıkları, dev hız, kayan hız şeridi",
        "Kanat",
        "Köşeli iki gösterge, sürüş kipinin rengi, ortada araç",
        "Yalın",
        "Yalnız gerekenler; BYD göstergeleriyle çakışmaz",
        "HIZ", "GÜÇ", "REJEN", "BATARYA", "MENZİL", "TÜKETİM", "TOPLAM",
        "VİTES", "KİP",
        "DIŞARISI",
        "FREN",
        "Araç hazır",
        "ECO", "NORMAL", "SPOR", "KAR",
        "Yoldaş kadranı", "Beş tasarım, gece ve gündüz", "Kadran tasarımı",
        "Sinyal kamerası kadrandan kalkar", "Sinyal kamerası artık yalnız orta ekranda.", "Kadrandaki sinyal kamerası kapatıldı. Yeniden açmak için kadrana Yoldaş kadranını, bir uygulamayı ya da orta ekranı aktar.", "Kadranda göstermek için kadranın Yoldaş'ta olması gerekir. Seçince Yoldaş kadranı açılır.",
        "HAZIR", "Hız sınırı", "YAKIT",         "Bakış açısı", "Ufuk kadranında aracı nereden görürsün", "Tepeden", "Arkadan",         "Aracın boyutu", "Ufuk kadranında aracın ve yolun büyüklüğü", "Küçük", "Büyük"
        }));
        // Trace for this list: settingKeys index 11 is "guc", which becomes "kdn.guc" and pairs
        // with index 11 here, "POWER"; index 22 "mod0" pairs with "ECO", and index 33 "hazirKisa"
        // pairs with "READY", separate from index 21 "hazir", which gets "Car ready".
        languages[1] = new kotlin.Pair("en", B3.q.U(new String[]{
        "Horizon",
        "Rear view of your car, flowing road, glass cards",
        "Chronograph",
        "Two watch dials for speed and power, glowing numerals at night",
        "Flow",
        "Power lights, giant speed, sliding speed tape",
        "Wing",
        "Two angular gauges, drive-mode colour, car in the centre",
        "Minimal",
        "Only the essentials; never clashes with BYD indicators",
        "SPEED", "POWER", "REGEN", "BATTERY", "RANGE", "CONSUMPTION", "ODOMETER",
        "GEAR", "MODE",
        "OUTSIDE",
        "BRAKE",
        "Car ready",
        "ECO", "NORMAL", "SPORT", "SNOW",
        "Yoldaş cluster", "Five designs, day and night", "Cluster design",
        "Turn camera leaves the cluster", "The turn camera now shows only on the centre screen.", "The turn camera on the cluster was turned off. To turn it on again, project the Yoldaş cluster, an app or the centre screen to the cluster.", "To show it on the cluster, the cluster must be with Yoldaş. Choosing it opens the Yoldaş cluster.",
        "READY", "Speed limit",         "FUEL",         "Viewing angle", "Where you see the car from on the Horizon cluster", "From above", "From behind",         "Car size", "Size of the car and the road on the Horizon cluster", "Small", "Large"
        }));
        // Only the length of each list is checked, so two neighbouring captions swapped within a
        // list still pass initialization and simply appear under each other's keys.
        languages[2] = new kotlin.Pair("de", B3.q.U(new String[]{
        "Horizont",
        "Heckansicht deines Autos, fließende Straße, Glaskarten",
        "Chronograph",
        "Zwei Uhrenzifferblätter für Tempo und Leistung, nachts leuchtende Ziffern",
        "Fluss",
        "Leistungsleuchten, riesiges Tempo, laufendes Tempoband",
        "Flügel",
        "Zwei kantige Anzeigen, Farbe des Fahrmodus, Auto in der Mitte",
        "Schlicht",
        "Nur das Nötige; überdeckt keine BYD-Anzeigen",
        "TEMPO", "LEISTUNG", "REKUP", "AKKU", "REICHWEITE", "VERBRAUCH", "GESAMT",
        "GANG", "MODUS",
        "AUSSEN",
        "BREMSE",
        "Fahrzeug bereit",
        "ECO", "NORMAL", "SPORT", "SCHNEE",
        "Yoldaş-Tacho", "Fünf Designs, Tag und Nacht", "Tacho-Design",
        "Blinkerkamera verlässt den Tacho", "Die Blinkerkamera erscheint jetzt nur auf dem Mittelbildschirm.", "Die Blinkerkamera im Tacho wurde ausgeschaltet. Zum Wiedereinschalten den Yoldaş-Tacho, eine App oder den Mittelbildschirm auf den Tacho übertragen.", "Für die Anzeige im Tacho muss der Tacho bei Yoldaş sein. Bei Auswahl öffnet sich der Yoldaş-Tacho.",
        "BEREIT", "Tempolimit",         "TANK",         "Blickwinkel", "Von wo du das Auto im Horizont-Tacho siehst", "Von oben", "Von hinten",         "Fahrzeuggröße", "Größe von Auto und Straße im Horizont-Tacho", "Klein", "Groß"
        }));
        // Long message strings count as one label each, just like the short captions; the camera
        // messages fill indices 29 to 32, matching "kameraKalkar" through "kameraAktarir".
        languages[3] = new kotlin.Pair("pt", B3.q.U(new String[]{
        "Horizonte",
        "Traseira do seu carro, estrada em movimento, cartões de vidro",
        "Cronógrafo",
        "Dois mostradores de relógio para velocidade e potência, números que brilham à noite",
        "Fluxo",
        "Luzes de potência, velocidade gigante, fita de velocidade deslizante",
        "Asa",
        "Dois medidores angulares, cor do modo de condução, carro no centro",
        "Essencial",
        "Só o necessário; não colide com os indicadores BYD",
        "VELOCIDADE", "POTÊNCIA", "REGEN", "BATERIA", "AUTONOMIA", "CONSUMO", "TOTAL",
        "MARCHA", "MODO",
        "EXTERIOR",
        "FREIO",
        "Carro pronto",
        "ECO", "NORMAL", "ESPORTE", "NEVE",
        "Painel Yoldaş", "Cinco designs, dia e noite", "Design do painel",
        "A câmera de seta sai do painel", "A câmera de seta agora aparece só na tela central.", "A câmera de seta no painel foi desligada. Para ligá-la de novo, projete no painel o painel Yoldaş, um app ou a tela central.", "Para mostrar no painel, o painel precisa estar com o Yoldaş. Ao escolher, o painel Yoldaş abre.",
        "PRONTO", "Limite de velocidade",         "COMBUSTÍVEL",         "Ângulo de visão", "De onde você vê o carro no painel Horizonte", "De cima", "De trás",         "Tamanho do carro", "Tamanho do carro e da estrada no painel Horizonte", "Pequeno", "Grande"
        }));
        // Labels may contain spaces and accented letters freely; only the string's slot in the
        // list decides which key it belongs to.
        languages[4] = new kotlin.Pair("pl", B3.q.U(new String[]{
        "Horyzont",
        "Tył twojego auta, płynąca droga, szklane karty",
        "Chronograf",
        "Dwie tarcze zegarka dla prędkości i mocy, cyfry świecące nocą",
        "Przepływ",
        "Światła mocy, ogromna prędkość, przesuwana taśma prędkości",
        "Skrzydło",
        "Dwa kanciaste wskaźniki, kolor trybu jazdy, auto pośrodku",
        "Minimalny",
        "Tylko to, co potrzebne; nie koliduje ze wskaźnikami BYD",
        "PRĘDKOŚĆ", "MOC", "REKUPERACJA", "AKUMULATOR", "ZASIĘG", "ZUŻYCIE", "PRZEBIEG",
        "BIEG", "TRYB",
        "NA ZEWNĄTRZ",
        "HAMULEC",
        "Auto gotowe",
        "ECO", "NORMAL", "SPORT", "ŚNIEG",
        "Zegary Yoldaş", "Pięć projektów, dzień i noc", "Projekt zegarów",
        "Kamera kierunkowskazu znika z zegarów", "Kamera kierunkowskazu jest teraz tylko na ekranie środkowym.", "Kamera kierunkowskazu na zegarach została wyłączona. Aby ją włączyć, przekaż na zegary zegary Yoldaş, aplikację lub ekran środkowy.", "Aby pokazać na zegarach, zegary muszą być w Yoldaş. Po wybraniu otworzą się zegary Yoldaş.",
        "GOTOWY", "Ograniczenie prędkości",         "PALIWO",         "Kąt widzenia", "Skąd widzisz auto na zegarach Horyzont", "Z góry", "Z tyłu",         "Rozmiar auta", "Rozmiar auta i drogi na zegarach Horyzont", "Mały", "Duży"
        }));
        // Right-to-left text is stored as ordinary Java strings; pairing still goes by list index
        // and not by display direction, so the first string here belongs to "ufuk".
        languages[5] = new kotlin.Pair("ar", B3.q.U(new String[]{
        "الأفق",
        "منظر خلفي لسيارتك وطريق متحرك وبطاقات زجاجية",
        "كرونوغراف",
        "قرصا ساعة للسرعة والقدرة وأرقام تتوهج ليلًا",
        "تدفق",
        "أضواء القدرة وسرعة كبيرة وشريط سرعة منزلق",
        "جناح",
        "مؤشران زاويان ولون وضع القيادة والسيارة في الوسط",
        "بسيط",
        "الضروري فقط؛ لا يتداخل مع مؤشرات BYD",
        "السرعة", "القدرة", "الاسترداد", "البطارية", "المدى", "الاستهلاك", "الإجمالي",
        "الناقل", "الوضع",
        "الخارج",
        "فرامل",
        "السيارة جاهزة",
        "ECO", "عادي", "رياضي", "ثلج",
        "عدادات Yoldaş", "خمسة تصاميم، نهارًا وليلًا", "تصميم العدادات",
        "تغادر كاميرا الإشارة لوحة العدادات", "تظهر كاميرا الإشارة الآن على الشاشة الوسطى فقط.", "أُوقفت كاميرا الإشارة على العدادات. لتشغيلها مجددًا انقل إلى العدادات عدادات Yoldaş أو تطبيقًا أو الشاشة الوسطى.", "للعرض على العدادات يجب أن تكون العدادات مع Yoldaş. عند الاختيار تُفتح عدادات Yoldaş.",
        "جاهز", "حد السرعة",         "الوقود",         "زاوية الرؤية", "من أين ترى السيارة في عدادات الأفق", "من الأعلى", "من الخلف",         "حجم السيارة", "حجم السيارة والطريق في عدادات الأفق", "صغير", "كبير"
        }));
        // The last four entries answer "boyut", "boyutAlt", "boyutKucuk" and "boyutBuyuk" (indices
        // 40 to 43), closing the list at the same length as settingKeys.
        languages[6] = new kotlin.Pair("ko", B3.q.U(new String[]{
        "호라이즌",
        "차량 뒷모습, 흐르는 도로, 유리 카드",
        "크로노그래프",
        "속도와 출력을 위한 두 개의 시계 다이얼, 밤에 빛나는 숫자",
        "플로우",
        "출력 조명, 큰 속도, 움직이는 속도 띠",
        "윙",
        "각진 두 게이지, 주행 모드 색상, 가운데 차량",
        "미니멀",
        "꼭 필요한 것만; BYD 표시와 겹치지 않음",
        "속도", "출력", "회생", "배터리", "주행 가능 거리", "소비", "총 거리",
        "기어", "모드",
        "외부",
        "브레이크",
        "차량 준비됨",
        "ECO", "노멀", "스포츠", "스노우",
        "Yoldaş 계기판", "다섯 가지 디자인, 주간과 야간", "계기판 디자인",
        "방향지시등 카메라가 계기판에서 빠집니다", "방향지시등 카메라는 이제 중앙 화면에만 표시됩니다.", "계기판의 방향지시등 카메라가 꺼졌습니다. 다시 켜려면 계기판에 Yoldaş 계기판, 앱 또는 중앙 화면을 전송하세요.", "계기판에 표시하려면 계기판이 Yoldaş에 있어야 합니다. 선택하면 Yoldaş 계기판이 열립니다.",
        "준비", "제한 속도",         "연료",         "보는 각도", "호라이즌 계기판에서 차량을 보는 위치", "위에서", "뒤에서",         "차량 크기", "호라이즌 계기판의 차량과 도로 크기", "작게", "크게"
        }));
        // Identical strings in different languages, such as a layout name left unchanged, never
        // collide, because each language gets its own inner map under its own code.
        languages[7] = new kotlin.Pair("nl", B3.q.U(new String[]{
        "Horizon",
        "Achteraanzicht van je auto, stromende weg, glazen kaarten",
        "Chronograaf",
        "Twee wijzerplaten voor snelheid en vermogen, 's nachts oplichtende cijfers",
        "Stroom",
        "Vermogenslampjes, enorme snelheid, schuivende snelheidsband",
        "Vleugel",
        "Twee hoekige meters, kleur van de rijmodus, auto in het midden",
        "Minimaal",
        "Alleen het nodige; botst niet met de BYD-indicatoren",
        "SNELHEID", "VERMOGEN", "REGEN", "ACCU", "BEREIK", "VERBRUIK", "TOTAAL",
        "VERSNELLING", "MODUS",
        "BUITEN",
        "REM",
        "Auto klaar",
        "ECO", "NORMAAL", "SPORT", "SNEEUW",
        "Yoldaş-instrumenten", "Vijf ontwerpen, dag en nacht", "Instrumentontwerp",
        "Richtingaanwijzercamera verdwijnt van het instrumentenpaneel", "De richtingaanwijzercamera staat nu alleen op het middenscherm.", "De richtingaanwijzercamera op het instrumentenpaneel is uitgezet. Zet hem weer aan door de Yoldaş-instrumenten, een app of het middenscherm naar het instrumentenpaneel te sturen.", "Om het op het instrumentenpaneel te tonen moet het paneel bij Yoldaş zijn. Kiezen opent de Yoldaş-instrumenten.",
        "GEREED", "Snelheidslimiet",         "BRANDSTOF",         "Kijkhoek", "Vanwaar je de auto ziet op de Horizon-instrumenten", "Van boven", "Van achteren",         "Autogrootte", "Grootte van auto en weg op de Horizon-instrumenten", "Klein", "Groot"
        }));
        // Indices 35 to 39 cover "hizSiniri", "yakit" and the three "bakis" keys, so any new key
        // added in that region of settingKeys needs a label inserted here at the same spot.
        languages[8] = new kotlin.Pair("es", B3.q.U(new String[]{
        "Horizonte",
        "Vista trasera de tu coche, carretera en movimiento, tarjetas de cristal",
        "Cronógrafo",
        "Dos esferas de reloj para velocidad y potencia, números que brillan de noche",
        "Flujo",
        "Luces de potencia, velocidad gigante, cinta de velocidad deslizante",
        "Ala",
        "Dos indicadores angulares, color del modo de conducción, coche en el centro",
        "Mínimo",
        "Solo lo esencial; no choca con los indicadores de BYD",
        "VELOCIDAD", "POTENCIA", "REGEN", "BATERÍA", "AUTONOMÍA", "CONSUMO", "TOTAL",
        "MARCHA", "MODO",
        "EXTERIOR",
        "FRENO",
        "Coche listo",
        "ECO", "NORMAL", "SPORT", "NIEVE",
        "Cuadro Yoldaş", "Cinco diseños, día y noche", "Diseño del cuadro",
        "La cámara del intermitente sale del cuadro", "La cámara del intermitente ahora solo se muestra en la pantalla central.", "Se apagó la cámara del intermitente en el cuadro. Para volver a encenderla, proyecta en el cuadro el cuadro Yoldaş, una app o la pantalla central.", "Para mostrarla en el cuadro, el cuadro debe estar con Yoldaş. Al elegirla se abre el cuadro Yoldaş.",
        "LISTO", "Límite de velocidad",         "COMBUSTIBLE",         "Ángulo de visión", "Desde dónde ves el coche en el cuadro Horizonte", "Desde arriba", "Desde atrás",         "Tamaño del coche", "Tamaño del coche y la carretera en el cuadro Horizonte", "Pequeño", "Grande"
        }));
        // Typographic apostrophes are kept as written inside the strings; nothing in this class
        // normalizes or escapes label text.
        languages[9] = new kotlin.Pair("fr", B3.q.U(new String[]{
        "Horizon",
        "Vue arrière de votre voiture, route qui défile, cartes en verre",
        "Chronographe",
        "Deux cadrans de montre pour la vitesse et la puissance, chiffres lumineux la nuit",
        "Flux",
        "Voyants de puissance, vitesse géante, bande de vitesse défilante",
        "Aile",
        "Deux jauges anguleuses, couleur du mode de conduite, voiture au centre",
        "Épuré",
        "L’essentiel seulement ; ne gêne pas les indicateurs BYD",
        "VITESSE", "PUISSANCE", "RÉGÉN", "BATTERIE", "AUTONOMIE", "CONSOMMATION", "TOTAL",
        "RAPPORT", "MODE",
        "EXTÉRIEUR",
        "FREIN",
        "Voiture prête",
        "ECO", "NORMAL", "SPORT", "NEIGE",
        "Combiné Yoldaş", "Cinq designs, jour et nuit", "Design du combiné",
        "La caméra de clignotant quitte le combiné", "La caméra de clignotant ne s’affiche plus que sur l’écran central.", "La caméra de clignotant sur le combiné a été désactivée. Pour la réactiver, projetez sur le combiné le combiné Yoldaş, une app ou l’écran central.", "Pour l’afficher sur le combiné, le combiné doit être sur Yoldaş. La choisir ouvre le combiné Yoldaş.",
        "PRÊT", "Limitation de vitesse",         "CARBURANT",         "Angle de vue", "D’où vous voyez la voiture sur le combiné Horizon", "Du dessus", "De derrière",         "Taille de la voiture", "Taille de la voiture et de la route sur le combiné Horizon", "Petite", "Grande"
        }));
        // The mode labels here mix Latin and Cyrillic text; each is just a string in its slot, and
        // the list still has to match the length of settingKeys exactly.
        languages[10] = new kotlin.Pair("ru", B3.q.U(new String[]{
        "Горизонт",
        "Вид вашего автомобиля сзади, бегущая дорога, стеклянные карточки",
        "Хронограф",
        "Два часовых циферблата для скорости и мощности, светящиеся ночью цифры",
        "Поток",
        "Индикаторы мощности, огромная скорость, бегущая шкала скорости",
        "Крыло",
        "Два угловатых прибора, цвет режима езды, автомобиль в центре",
        "Минимум",
        "Только главное; не перекрывает индикаторы BYD",
        "СКОРОСТЬ", "МОЩНОСТЬ", "РЕКУП", "БАТАРЕЯ", "ЗАПАС ХОДА", "РАСХОД", "ПРОБЕГ",
        "ПЕРЕДАЧА", "РЕЖИМ",
        "СНАРУЖИ",
        "ТОРМОЗ",
        "Автомобиль готов",
        "ECO", "NORMAL", "SPORT", "СНЕГ",
        "Панель Yoldaş", "Пять дизайнов, день и ночь", "Дизайн панели",
        "Камера поворотника уходит с панели приборов", "Камера поворотника теперь показывается только на центральном экране.", "Камера поворотника на панели приборов выключена. Чтобы снова включить её, выведите на панель приборов панель Yoldaş, приложение или центральный экран.", "Чтобы показать её на панели приборов, панель должна быть у Yoldaş. При выборе откроется панель Yoldaş.",
        "ГОТОВ", "Ограничение скорости",         "ТОПЛИВО",         "Угол обзора", "Откуда вы видите автомобиль на панели «Горизонт»", "Сверху", "Сзади",         "Размер автомобиля", "Размер автомобиля и дороги на панели «Горизонт»", "Маленький", "Большой"
        }));
        // Labels need not differ between languages: this list, like several others, repeats the
        // English drive-mode words at indices 22 to 25, and only the label count is checked.
        languages[11] = new kotlin.Pair("th", B3.q.U(new String[]{
        "ขอบฟ้า",
        "มุมมองรถจากด้านหลัง ถนนที่เคลื่อนไหว การ์ดแบบกระจก",
        "โครโนกราฟ",
        "หน้าปัดนาฬิกาสองวง: ความเร็วและกำลัง ตัวเลขเรืองแสงตอนกลางคืน",
        "โฟลว์",
        "ไฟแสดงกำลัง ความเร็วตัวใหญ่ แถบความเร็วแบบเลื่อน",
        "ปีก",
        "มาตรวัดเหลี่ยมสองตัว สีตามโหมดการขับขี่ รถอยู่ตรงกลาง",
        "เรียบง่าย",
        "เฉพาะสิ่งที่จำเป็น ไม่ทับกับสัญลักษณ์ของ BYD",
        "ความเร็ว", "กำลัง", "รีเจน", "แบตเตอรี่", "ระยะทาง", "อัตราสิ้นเปลือง", "ระยะรวม",
        "เกียร์", "โหมด",
        "ภายนอก",
        "เบรก",
        "รถพร้อมขับ",
        "ECO", "NORMAL", "SPORT", "SNOW",
        "หน้าปัด Yoldaş", "ห้าดีไซน์ ทั้งกลางวันและกลางคืน", "ดีไซน์หน้าปัด",
        "กล้องไฟเลี้ยวออกจากหน้าปัด", "ตอนนี้กล้องไฟเลี้ยวแสดงเฉพาะบนหน้าจอกลาง", "ปิดกล้องไฟเลี้ยวบนหน้าปัดแล้ว หากต้องการเปิดอีกครั้ง ให้ฉายหน้าปัด Yoldaş แอป หรือหน้าจอกลางไปยังหน้าปัด", "หากต้องการแสดงบนหน้าปัด หน้าปัดต้องอยู่กับ Yoldaş เมื่อเลือกแล้วหน้าปัด Yoldaş จะเปิดขึ้น",
        "พร้อม", "จำกัดความเร็ว",         "เชื้อเพลิง",         "มุมมอง", "มองรถจากตำแหน่งใดบนหน้าปัดขอบฟ้า", "จากด้านบน", "จากด้านหลัง",         "ขนาดรถ", "ขนาดของรถและถนนบนหน้าปัดขอบฟ้า", "เล็ก", "ใหญ่"
        }));
        // Last of the thirteen assignments; here even the mode labels at indices 22 to 25 are
        // translated, since each slot is free text as long as its position matches its key.
        languages[12] = new kotlin.Pair("zh", B3.q.U(new String[]{
        "地平线",
        "车辆后视图、流动的道路、玻璃卡片",
        "计时码表",
        "两个表盘：车速与功率，夜间数字发光",
        "流光",
        "功率灯效、超大车速、滚动车速带",
        "翼",
        "两个棱角仪表、驾驶模式配色、车辆居中",
        "简约",
        "只显示必要信息；不与 BYD 指示灯冲突",
        "车速", "功率", "能量回收", "电池", "续航", "能耗", "总里程",
        "挡位", "模式",
        "车外",
        "制动",
        "车辆就绪",
        "经济", "标准", "运动", "雪地",
        "Yoldaş 仪表盘", "五款设计，日夜两用", "仪表盘设计",
        "转向灯摄像头移出仪表盘", "转向灯摄像头现在只在中控屏显示。", "仪表盘上的转向灯摄像头已关闭。如需重新开启，请将 Yoldaş 仪表盘、某个应用或中控屏投屏到仪表盘。", "要在仪表盘上显示，仪表盘需由 Yoldaş 接管。选择后将打开 Yoldaş 仪表盘。",
        "就绪", "限速",         "燃油",         "视角", "在地平线仪表盘上从哪里看车辆", "俯视", "后视",         "车辆大小", "地平线仪表盘上车辆和道路的大小", "小", "大"
        }));
        // The thirteen pairs are passed to B3.D_2.N, and the result is read as a raw Map from
        // language code to label list; the loop below walks that map's entries, so its entry order
        // fixes the order of layoutsByLanguage.
        Map byLanguage = B3.D_2.N(languages);
        // A LinkedHashMap keeps languages in the order they are put; its initial capacity comes
        // from B3.D_2.L applied to the language count.
        LinkedHashMap result = new LinkedHashMap<>(B3.D_2.L(byLanguage.size()));
        // The raw entry set is cast to Set<Map.Entry> so it can drive an enhanced for loop; keys
        // are then handled as Object and values as List.
        for (Map.Entry entry : (Set<Map.Entry>) byLanguage.entrySet()) {
            Object language = entry.getKey();
            List labels = (List) entry.getValue();
            // Every language must give one label per setting key.
            if (labels.size() != settingKeys.size()) {
                // The check runs before anything for this language is stored, so a wrong-length
                // list aborts the whole static initializer. The error surfaces as
                // ExceptionInInitializerError on first use of the class, later uses get
                // NoClassDefFoundError, and no partial map is ever published. With 44 setting
                // keys, a list of 43 or 45 labels fails here.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Rebuilt on every pass from the same settingKeys, so each language gets the same 44
            // prefixed strings in the same order; the starting capacity comes from B3.r_2.b0.
            ArrayList qualifiedKeys = new ArrayList<>(B3.r_2.b0(settingKeys, 10));
            Iterator iterator = settingKeys.iterator();
            while (iterator.hasNext()) {
                // For example, "ufuk.ac" becomes "kdn.ufuk.ac"; lookups in the inner maps must use
                // this prefixed form, not the bare key.
                qualifiedKeys.add("kdn." + (String) iterator.next());
            }
            // The prefixed keys go in as the first list and the labels as the second, passed
            // through B3.p_2.k1 and then B3.D_2.U. The result is stored under the language code,
            // and since the thirteen codes are distinct, no entry overwrites another.
            result.put(language, B3.D_2.U(B3.p_2.k1(qualifiedKeys, labels)));
        }
        // Assigned only after every language has passed the length check, so the static field is
        // either fully built or never set.
        layoutsByLanguage = result;
    }
}
