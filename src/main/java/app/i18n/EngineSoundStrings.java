/*
 * Holds the on-screen text for the engine sound settings panel and turns it into one lookup table
 * per language. STRINGS maps each message key to a list of thirteen translations in a fixed
 * language order. The static initializer walks the language codes in that same order and takes the
 * entry at each position, building one key-to-text map per language. The result, TRANSLATIONS,
 * maps a language code to its table and is returned by getTranslations through the
 * TranslationSource interface. All of it is built once, when the class is initialized, and a key
 * with the wrong number of translations stops initialization outright.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Motor sesi paneli metinleri; her anahtar için 13 dilde çeviri.
 */
public final class EngineSoundStrings implements TranslationSource {

    /**
     * Shared instance for callers that need a TranslationSource object rather than the static
     * fields. The class declares no constructor and no instance fields, so any instance would
     * return the same static TRANSLATIONS. Static fields are initialized in textual order, so
     * INSTANCE exists before STRINGS and TRANSLATIONS are set. That is harmless here because the
     * implicit constructor reads neither field, but code added to a constructor must not depend on
     * them.
     */
    public static final EngineSoundStrings INSTANCE = new EngineSoundStrings();

    /**
     * Key-to-translations table and the only source of text in this class. Each list must hold
     * exactly thirteen strings in the order tr, en, de, pt, pl, ar, ko, nl, es, fr, ru, th, zh,
     * matching the language list in the static block. Only the count is checked, so two swapped
     * entries would silently put text under the wrong language. Kotlin's mapOf keeps insertion
     * order and lets a repeated key overwrite the earlier one; the 22 keys here are distinct,
     * giving 22 entries. Strings such as mts.seviyeAlt keep the {deger} token verbatim, because
     * nothing in this class fills it in.
     */
    public static final Map<String, List<String>> STRINGS = MapsKt.mapOf(
            new Pair<>("mts.baslik", CollectionsKt.listOf(
                    "Kabin motor sesi",          // tr
                    "Cabin engine sound",        // en
                    "Motorsound im Innenraum",   // de
                    "Som de motor na cabine",    // pt
                    "Dźwięk silnika w kabinie",  // pl
                    "صوت المحرك في المقصورة",    // ar
                    "실내 엔진 사운드",           // ko
                    "Motorgeluid in de cabine",  // nl
                    "Sonido de motor en el habitáculo", // es
                    "Son moteur dans l’habitacle",      // fr
                    "Звук мотора в салоне",      // ru
                    "เสียงเครื่องยนต์ในห้องโดยสาร", // th
                    "车内引擎声浪"                  // zh
            )),
            new Pair<>("mts.alt", CollectionsKt.listOf(
                    // tr
                    "Hıza ve gaza göre motor sesi; yalnız araç içinde",
                    // en
                    "Engine sound from speed and throttle; inside the car only",
                    // de
                    "Motorsound nach Tempo und Gas; nur im Auto",
                    // pt
                    "Som de motor pela velocidade e acelerador; só dentro do carro",
                    // pl
                    "Dźwięk silnika zależny od prędkości i gazu; tylko w aucie",
                    // ar
                    "صوت محرك حسب السرعة والدواسة؛ داخل السيارة فقط",
                    // ko
                    "속도와 가속 페달에 맞춘 엔진 소리, 차 안에서만",
                    // nl
                    "Motorgeluid volgens snelheid en gas; alleen in de auto",
                    // es
                    "Sonido de motor según velocidad y acelerador; solo dentro del coche",
                    // fr
                    "Son moteur selon la vitesse et l’accélérateur ; seulement dans la voiture",
                    // ru
                    "Звук мотора по скорости и педали газа; только в салоне",
                    // th
                    "เสียงเครื่องยนต์ตามความเร็วและคันเร่ง เฉพาะในรถ",
                    // zh
                    "根据车速和油门生成引擎声；仅限车内"
            )),
            new Pair<>("mts.aciklama", CollectionsKt.listOf(
                    // tr
                    "Yoldaş, aracın hızına ve gaz pedalına göre kendi motor sesini üretir. " +
                            "Ses yalnız araç içindeki hoparlörlerden, medya sesinden çalar; " +
                            "dışarıdaki yaya uyarı sesi değişmez.",
                    // en
                    "Yoldaş creates its own engine sound from the car's speed and throttle. " +
                            "It plays only through the cabin speakers, on the media volume; " +
                            "the external pedestrian warning sound doesn't change.",
                    // de
                    "Yoldaş erzeugt einen eigenen Motorsound aus Tempo und Gaspedal. " +
                            "Er läuft nur über die Lautsprecher im Innenraum, mit der Medienlautstärke; " +
                            "der Fußgänger-Warnton außen bleibt unverändert.",
                    // pt
                    "O Yoldaş cria o seu próprio som de motor a partir da velocidade e do acelerador. " +
                            "Toca só nos altifalantes da cabine, no volume de multimédia; o som de aviso " +
                            "a peões no exterior não muda.",
                    // pl
                    "Yoldaş tworzy własny dźwięk silnika na podstawie prędkości i pedału gazu. " +
                            "Gra tylko z głośników w kabinie, na głośności multimediów; zewnętrzny dźwięk ostrzegający pieszych się nie zmienia.",
                    // ar
                    "ينشئ Yoldaş صوت محرك خاصًا به من سرعة السيارة ودواسة الوقود. " +
                            "يُشغَّل فقط عبر سماعات المقصورة بمستوى صوت الوسائط؛ ولا يتغير صوت تحذير المشاة الخارجي.",
                    // ko
                    "Yoldaş가 차량 속도와 가속 페달로 자체 엔진 소리를 만들어요. " +
                            "실내 스피커에서 미디어 볼륨으로만 재생되고, 외부 보행자 경고음은 바뀌지 않아요.",
                    // nl
                    "Yoldaş maakt een eigen motorgeluid op basis van snelheid en gaspedaal. " +
                            "Het speelt alleen via de speakers in de cabine, op het mediavolume; " +
                            "het waarschuwingsgeluid voor voetgangers buiten verandert niet.",
                    // es
                    "Yoldaş genera su propio sonido de motor a partir de la velocidad y el acelerador. " +
                            "Suena solo por los altavoces del habitáculo, con el volumen multimedia; " +
                            "el aviso acústico exterior para peatones no cambia.",
                    // fr
                    "Yoldaş crée son propre son moteur à partir de la vitesse et de l’accélérateur. " +
                            "Il est diffusé uniquement par les haut-parleurs de l’habitacle, au volume multimédia ; " +
                            "le son d’avertissement extérieur pour les piétons ne change pas.",
                    // ru
                    "Yoldaş создаёт собственный звук мотора по скорости и педали газа. " +
                            "Он звучит только из динамиков салона, на громкости медиа; внешний звук предупреждения пешеходов не меняется.",
                    // th
                    "Yoldaş สร้างเสียงเครื่องยนต์ของตัวเองตามความเร็วและคันเร่งของรถ " +
                            "เสียงจะเล่นผ่านลำโพงในห้องโดยสารด้วยระดับเสียงสื่อเท่านั้น เสียงเตือนคนเดินเท้าภายนอกไม่เปลี่ยนแปลง",
                    // zh
                    "Yoldaş 根据车速和加速踏板生成自己的引擎声。声音只通过车内扬声器以媒体音量播放；车外的低速行人提示音不变。"
            )),
            new Pair<>("mts.anahtarAlt", CollectionsKt.listOf(
                    "Sürüşte çalar; P'de susar",                             // tr
                    "Plays while driving; silent in P",                      // en
                    "Läuft beim Fahren; still in P",                         // de
                    "Toca a conduzir; em silêncio em P",                     // pt
                    "Gra podczas jazdy; cichnie na P",                       // pl
                    "يعمل أثناء القيادة؛ يصمت في P",                        // ar
                    "주행 중 재생, P에서는 꺼져요",                            // ko
                    "Speelt tijdens het rijden; stil in P",                  // nl
                    "Suena al conducir; en silencio en P",                   // es
                    "Joue en roulant ; silencieux en P",                     // fr
                    "Звучит при движении; молчит в P",                       // ru
                    "เล่นขณะขับ เงียบเมื่ออยู่ที่ P",                          // th
                    "行驶时播放；P 挡时静音"                                   // zh
            )),
            new Pair<>("mts.karakter", CollectionsKt.listOf(
                    "Ses karakteri",        // tr
                    "Sound character",      // en
                    "Soundcharakter",       // de
                    "Carácter do som",      // pt
                    "Charakter dźwięku",    // pl
                    "طابع الصوت",           // ar
                    "사운드 스타일",         // ko
                    "Geluidskarakter",      // nl
                    "Carácter del sonido",  // es
                    "Caractère du son",     // fr
                    "Характер звука",       // ru
                    "ลักษณะเสียง",          // th
                    "声音风格"               // zh
            )),
            new Pair<>("mts.k.elektrik", CollectionsKt.listOf(
                    "Elektrik",         // tr
                    "Electric",         // en
                    "Elektrisch",       // de
                    "Elétrico",         // pt
                    "Elektryczny",      // pl
                    "كهربائي",          // ar
                    "일렉트릭",          // ko
                    "Elektrisch",       // nl
                    "Eléctrico",        // es
                    "Électrique",       // fr
                    "Электро",          // ru
                    "ไฟฟ้า",            // th
                    "电动"              // zh
            )),
            new Pair<>("mts.k.elektrik.alt", CollectionsKt.listOf(
                    // tr
                    "Hızla yükselen gelecekçi uğultu",
                    // en
                    "A futuristic hum that rises with speed",
                    // de
                    "Futuristisches Summen, das mit dem Tempo steigt",
                    // pt
                    "Zumbido futurista que sobe com a velocidade",
                    // pl
                    "Futurystyczny szum rosnący z prędkością",
                    // ar
                    "طنين مستقبلي يرتفع مع السرعة",
                    // ko
                    "속도에 따라 높아지는 미래적인 음색",
                    // nl
                    "Futuristisch gezoem dat stijgt met de snelheid",
                    // es
                    "Zumbido futurista que sube con la velocidad",
                    // fr
                    "Un bourdonnement futuriste qui monte avec la vitesse",
                    // ru
                    "Футуристичный гул, растущий со скоростью",
                    // th
                    "เสียงหึ่งล้ำยุคที่ดังขึ้นตามความเร็ว",
                    // zh
                    "随车速升高的未来感嗡鸣"
            )),
            new Pair<>("mts.k.v8", CollectionsKt.listOf(
                    "V8", "V8", "V8", "V8", "V8", "V8", "V8", "V8", "V8", "V8", "V8", "V8", "V8"
            )),
            new Pair<>("mts.k.v8.alt", CollectionsKt.listOf(
                    // tr
                    "Derin gürleme, sanal vites geçişleri",
                    // en
                    "Deep rumble with virtual gear shifts",
                    // de
                    "Tiefes Grollen mit virtuellen Gangwechseln",
                    // pt
                    "Ronco grave com passagens de caixa virtuais",
                    // pl
                    "Głęboki pomruk z wirtualną zmianą biegów",
                    // ar
                    "هدير عميق مع تبديل غيارات افتراضي",
                    // ko
                    "깊은 배기음과 가상 변속",
                    // nl
                    "Diep gerommel met virtuele schakelmomenten",
                    // es
                    "Rugido grave con cambios de marcha virtuales",
                    // fr
                    "Grondement profond avec passages de rapports virtuels",
                    // ru
                    "Низкий рокот с виртуальными переключениями",
                    // th
                    "เสียงคำรามทุ้มลึก พร้อมการเปลี่ยนเกียร์เสมือน",
                    // zh
                    "低沉轰鸣，带虚拟换挡"
            )),
            new Pair<>("mts.k.uzay", CollectionsKt.listOf(
                    "Uzay",        // tr
                    "Space",       // en
                    "Weltraum",    // de
                    "Espaço",      // pt
                    "Kosmos",      // pl
                    "فضائي",       // ar
                    "스페이스",     // ko
                    "Ruimte",      // nl
                    "Espacial",    // es
                    "Espace",      // fr
                    "Космос",      // ru
                    "อวกาศ",       // th
                    "太空"         // zh
            )),
            new Pair<>("mts.k.uzay.alt", CollectionsKt.listOf(
                    // tr
                    "Titreşen, bilim kurgu tonu",
                    // en
                    "A shimmering sci-fi tone",
                    // de
                    "Schwebender Science-Fiction-Klang",
                    // pt
                    "Tom de ficção científica vibrante",
                    // pl
                    "Drgający dźwięk science fiction",
                    // ar
                    "نغمة خيال علمي متموجة",
                    // ko
                    "일렁이는 SF 사운드",
                    // nl
                    "Zinderende sciencefictiontoon",
                    // es
                    "Tono de ciencia ficción vibrante",
                    // fr
                    "Une tonalité de science-fiction scintillante",
                    // ru
                    "Мерцающий научно-фантастический тон",
                    // th
                    "โทนเสียงไซไฟที่สั่นระยิบ",
                    // zh
                    "闪烁颤动的科幻音色"
            )),
            new Pair<>("mts.ses", CollectionsKt.listOf(
                    "Ses",          // tr
                    "Sound",        // en
                    "Klang",        // de
                    "Som",          // pt
                    "Dźwięk",       // pl
                    "الصوت",        // ar
                    "소리",          // ko
                    "Geluid",       // nl
                    "Sonido",       // es
                    "Son",          // fr
                    "Звук",         // ru
                    "เสียง",         // th
                    "声音"           // zh
            )),
            new Pair<>("mts.seviye", CollectionsKt.listOf(
                    "Ses seviyesi",        // tr
                    "Volume",              // en
                    "Lautstärke",          // de
                    "Volume",              // pt
                    "Głośność",            // pl
                    "مستوى الصوت",         // ar
                    "음량",                 // ko
                    "Volume",              // nl
                    "Volumen",             // es
                    "Volume",              // fr
                    "Громкость",           // ru
                    "ระดับเสียง",           // th
                    "音量"                  // zh
            )),
            new Pair<>("mts.seviyeAlt", CollectionsKt.listOf(
                    // tr
                    "{deger} · medya sesine göre; müzik çalarken yarıya iner",
                    // en
                    "{deger} · relative to media volume; halved while music plays",
                    // de
                    "{deger} · relativ zur Medienlautstärke; halbiert bei Musik",
                    // pt
                    "{deger} · relativo ao volume de multimédia; metade com música",
                    // pl
                    "{deger} · względem głośności multimediów; o połowę ciszej przy muzyce",
                    // ar
                    "{deger} · نسبةً إلى صوت الوسائط؛ ينخفض للنصف أثناء الموسيقى",
                    // ko
                    "{deger} · 미디어 볼륨 기준, 음악 재생 중에는 절반",
                    // nl
                    "{deger} · ten opzichte van het mediavolume; gehalveerd bij muziek",
                    // es
                    "{deger} · respecto al volumen multimedia; a la mitad con música",
                    // fr
                    "{deger} · par rapport au volume multimédia ; réduit de moitié avec la musique",
                    // ru
                    "{deger} · от громкости медиа; вдвое тише при музыке",
                    // th
                    "{deger} · เทียบกับระดับเสียงสื่อ ลดลงครึ่งหนึ่งขณะเล่นเพลง",
                    // zh
                    "{deger} · 相对于媒体音量；播放音乐时减半"
            )),
            new Pair<>("mts.duyarlilik", CollectionsKt.listOf(
                    "Pedal duyarlılığı",        // tr
                    "Pedal sensitivity",        // en
                    "Pedalempfindlichkeit",     // de
                    "Sensibilidade do pedal",   // pt
                    "Czułość pedału",           // pl
                    "حساسية الدواسة",           // ar
                    "페달 감도",                 // ko
                    "Pedaalgevoeligheid",       // nl
                    "Sensibilidad del pedal",   // es
                    "Sensibilité de la pédale", // fr
                    "Чувствительность педали",  // ru
                    "ความไวของคันเร่ง",          // th
                    "踏板灵敏度"                 // zh
            )),
            new Pair<>("mts.duyarlilikAlt", CollectionsKt.listOf(
                    // tr
                    "{deger} · yüksekse az gazda da güçlü ses",
                    // en
                    "{deger} · higher means a strong sound with little throttle",
                    // de
                    "{deger} · höher: kräftiger Klang schon bei wenig Gas",
                    // pt
                    "{deger} · mais alto: som forte com pouco acelerador",
                    // pl
                    "{deger} · wyżej: mocny dźwięk przy małym gazie",
                    // ar
                    "{deger} · الأعلى يعني صوتًا قويًا مع ضغط خفيف",
                    // ko
                    "{deger} · 높을수록 살짝 밟아도 강한 소리",
                    // nl
                    "{deger} · hoger: krachtig geluid bij weinig gas",
                    // es
                    "{deger} · más alto: sonido fuerte con poco acelerador",
                    // fr
                    "{deger} · plus élevé : son puissant avec peu d’accélérateur",
                    // ru
                    "{deger} · выше — мощный звук при слабом нажатии",
                    // th
                    "{deger} · ยิ่งสูง ยิ่งได้เสียงแรงแม้เหยียบคันเร่งน้อย",
                    // zh
                    "{deger} · 越高，轻踩油门声音越强"
            )),
            new Pair<>("mts.rolanti", CollectionsKt.listOf(
                    "Dururken rölanti",         // tr
                    "Idle when stopped",        // en
                    "Leerlauf im Stand",        // de
                    "Ralenti parado",           // pt
                    "Bieg jałowy na postoju",   // pl
                    "صوت خامل عند التوقف",      // ar
                    "정차 중 공회전음",           // ko
                    "Stationair bij stilstand", // nl
                    "Ralentí al detenerse",     // es
                    "Ralenti à l’arrêt",        // fr
                    "Холостой ход на остановке", // ru
                    "เสียงเดินเบาขณะหยุด",        // th
                    "停车怠速声"                 // zh
            )),
            new Pair<>("mts.rolantiAlt", CollectionsKt.listOf(
                    // tr
                    "D'de beklerken çok kısık ses; kapalıysa susar",
                    // en
                    "Very quiet sound while waiting in D; off means silence",
                    // de
                    "Sehr leiser Klang beim Warten in D; aus bedeutet Stille",
                    // pt
                    "Som muito baixo à espera em D; desligado fica em silêncio",
                    // pl
                    "Bardzo cichy dźwięk przy czekaniu na D; wyłączone to cisza",
                    // ar
                    "صوت خافت جدًا أثناء الانتظار في D؛ عند الإيقاف يصمت",
                    // ko
                    "D에서 대기 중 아주 작은 소리, 끄면 무음",
                    // nl
                    "Heel zacht geluid bij wachten in D; uit betekent stilte",
                    // es
                    "Sonido muy bajo esperando en D; desactivado, silencio",
                    // fr
                    "Son très discret en attente en D ; désactivé, silence",
                    // ru
                    "Очень тихий звук при ожидании в D; выключено — тишина",
                    // th
                    "เสียงเบามากขณะรอที่ D หากปิดจะเงียบ",
                    // zh
                    "D 挡等待时声音很轻；关闭则静音"
            )),
            new Pair<>("mts.dene", CollectionsKt.listOf(
                    "Dene",                 // tr
                    "Try it",               // en
                    "Ausprobieren",         // de
                    "Experimentar",         // pt
                    "Wypróbuj",             // pl
                    "جرّب",                 // ar
                    "들어 보기",             // ko
                    "Probeer",              // nl
                    "Probar",               // es
                    "Essayer",              // fr
                    "Попробовать",          // ru
                    "ลองฟัง",                // th
                    "试听"                   // zh
            )),
            new Pair<>("mts.caliyor", CollectionsKt.listOf(
                    "Çalıyor…",             // tr
                    "Playing…",             // en
                    "Läuft…",               // de
                    "A tocar…",             // pt
                    "Odtwarzanie…",         // pl
                    "قيد التشغيل…",          // ar
                    "재생 중…",              // ko
                    "Speelt…",              // nl
                    "Sonando…",             // es
                    "Lecture…",             // fr
                    "Звучит…",              // ru
                    "กำลังเล่น…",           // th
                    "正在播放…"              // zh
            )),
            new Pair<>("mts.not", CollectionsKt.listOf(
                    // tr
                    "Dene: 3 saniyelik sanal hızlanma. Müzik durmaz; motor sesi onunla karışır.",
                    // en
                    "Try it: a 3-second virtual acceleration. Music doesn't stop; the engine sound mixes with it.",
                    // de
                    "Ausprobieren: 3 Sekunden virtuelles Beschleunigen. Musik stoppt nicht; der Motorsound mischt sich dazu.",
                    // pt
                    "Experimentar: aceleração virtual de 3 segundos. A música não para; o som do motor mistura-se com ela.",
                    // pl
                    "Wypróbuj: 3 sekundy wirtualnego przyspieszania. Muzyka nie milknie; dźwięk silnika się z nią miesza.",
                    // ar
                    "جرّب: تسارع افتراضي لمدة 3 ثوانٍ. لا تتوقف الموسيقى؛ يمتزج صوت المحرك معها.",
                    // ko
                    "들어 보기: 3초간 가상 가속. 음악은 멈추지 않고 엔진 소리와 섞여요.",
                    // nl
                    "Probeer: 3 seconden virtueel optrekken. Muziek stopt niet; het motorgeluid mengt erdoorheen.",
                    // es
                    "Probar: 3 segundos de aceleración virtual. La música no se detiene; el sonido del motor se mezcla con ella.",
                    // fr
                    "Essayer : 3 secondes d’accélération virtuelle. La musique ne s’arrête pas ; le son moteur s’y mêle.",
                    // ru
                    "Попробовать: 3 секунды виртуального разгона. Музыка не останавливается; звук мотора смешивается с ней.",
                    // th
                    "ลองฟัง: การเร่งเสมือน 3 วินาที เพลงไม่หยุด เสียงเครื่องยนต์จะผสมกับเพลง",
                    // zh
                    "试听：3 秒虚拟加速。音乐不会停止；引擎声与音乐混合。"
            )),
            new Pair<>("mts.denemeSuruste", CollectionsKt.listOf(
                    // tr
                    "Dene yalnız araç dururken çalışır.",
                    // en
                    "Try it works only while the car is stopped.",
                    // de
                    "Ausprobieren geht nur im Stand.",
                    // pt
                    "Experimentar só funciona com o carro parado.",
                    // pl
                    "Wypróbuj działa tylko na postoju.",
                    // ar
                    "تعمل التجربة فقط والسيارة متوقفة.",
                    // ko
                    "들어 보기는 정차 중에만 돼요.",
                    // nl
                    "Probeer werkt alleen bij stilstand.",
                    // es
                    "Probar solo funciona con el coche detenido.",
                    // fr
                    "Essayer ne fonctionne qu’à l’arrêt.",
                    // ru
                    "Попробовать можно только на остановке.",
                    // th
                    "ลองฟังได้เฉพาะเมื่อรถหยุดนิ่ง",
                    // zh
                    "试听仅在车辆静止时可用。"
            )));

    /**
     * Maps a language code to that language's key-to-text table and is assigned exactly once, in
     * the static block below. For example, TRANSLATIONS.get("en").get("mts.dene") yields "Try it",
     * and TRANSLATIONS.get("tr").get("mts.dene") yields "Dene". There are thirteen tables, one per
     * listed code, and each holds every STRINGS key. A known key is therefore found under any
     * listed language, while a code outside the list has no table at all.
     */
    public static final Map<String, Map<String, String>> TRANSLATIONS;

    static {
        // Dil kodlarının sırası, STRINGS listelerindeki çeviri sırasıyla aynıdır.
        Iterable<String> languages = CollectionsKt.listOf("tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es",
                "fr", "ru", "th", "zh");
        // Collects one (language, table) pair per code before they are turned into the final map.
        // collectionSizeOrDefault returns the size of a real collection and falls back to 10 for
        // other iterables. languages is a list, so the initial capacity is 13, one slot per
        // language, and the list never has to grow while it is filled.
        ArrayList<Pair<String, Map<String, String>>> tables =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
        // Position read from every translation list for the current language. It starts at 0 for
        // "tr" and rises by one per language, so the n-th code reads the n-th string of each list.
        // With index 2, for "de", the mts.baslik list gives "Motorsound im Innenraum".
        int index = 0;
        // Visits the codes in list order, which is what keeps index and language in step.
        // Reordering this list without reordering every STRINGS list in the same way would file
        // all the text under the wrong codes, and no check here would notice.
        for (String lang : languages) {
            // Builds a fresh table for each language, so the thirteen tables share no map and
            // filling one never touches another. LinkedHashMap keeps keys in STRINGS order.
            // mapCapacity derives an initial capacity from STRINGS.size(), 22 here, that lets all
            // keys go in without a rehash.
            LinkedHashMap<String, String> table = new LinkedHashMap<>(MapsKt.mapCapacity(STRINGS.size()));
            // Walks every STRINGS entry in insertion order for the current language. Each table
            // therefore ends up with the same keys in the same order, and only the chosen string
            // differs between languages.
            for (Map.Entry<String, List<String>> entry : STRINGS.entrySet()) {
                String key = entry.getKey();
                // Guards the position lookup below: every list must have exactly thirteen entries,
                // one per language. Without it, a shorter list would fail with
                // IndexOutOfBoundsException only when the loop reaches the language it lacks, and
                // a longer list would silently drop its extra strings. The check runs again for
                // every language, but the first pass, at index 0, already rejects a bad list. This
                // is why mts.k.v8 repeats "V8" thirteen times even though its text never changes.
                if (entry.getValue().size() != 13) {
                    // Thrown during static initialization, so the JVM wraps it in
                    // ExceptionInInitializerError on first use of the class, and any later use
                    // fails with NoClassDefFoundError. INSTANCE and both maps then stay out of
                    // reach. The message does not name the key, so finding the bad list means
                    // comparing the list lengths.
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Stores the string at this language's position under the key. With index 10, for
                // "ru", and key mts.caliyor, this stores "Звучит…". put replaces nothing, because
                // each key arrives once per table.
                table.put(key, entry.getValue().get(index));
            }
            // Hands the code, its finished table and the collecting list to ComposeUtil.addPair.
            // This is the only call in the class through which tables can gain entries. The table
            // is fully filled before this line, so no key is added to a map after it has been
            // handed over.
            ComposeUtil.addPair(lang, table, (List) tables);
            // Advances only after the current table is complete, so the next code reads the next
            // position. Advancing before the lookup would shift every language by one, giving "tr"
            // the English text, and the final read would use index 13, past the end of every list.
            index++;
        }
        // Turns the collected pairs into the final map. Kotlin's toMap keeps pair order, so
        // iteration runs from "tr" to "zh", and a language code listed twice would keep only its
        // later table. From here on, nothing in this class changes TRANSLATIONS or the tables
        // inside it.
        TRANSLATIONS = MapsKt.toMap(tables);
    }

    /**
     * Meets the TranslationSource contract by returning the map built when the class loaded. Each
     * call does no work and builds no new map, so every caller and every call gets the same map
     * instance. It also gets the same contents, since nothing in this class changes them after the
     * static block ends.
     */
    @Override
    public Map<String, Map<String, String>> getTranslations() {
        // Never null once the class is usable, because the static block either assigns this field
        // or aborts class initialization with the length error above.
        return TRANSLATIONS;
    }
}
