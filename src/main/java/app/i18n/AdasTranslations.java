/*
 * Builds, once at class load, a per-language lookup of driver-assistance labels and error messages
 * from a single table in which each key holds thirteen texts in a fixed language order. The static
 * initializer walks the language codes with a running index. For each code it picks the text at
 * that index from every key's list and adds two mt.adas.* alias keys copied from the
 * lane-assistance and sign-recognition labels. It then collects the results into translations.
 * getTranslations exposes that static map through LocalizedTexts, so every caller sees the same
 * map, and the code order in the static block must match the table's column order.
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

/** ADAS texts for every supported language, keyed by language code. */
public final class AdasTranslations implements LocalizedTexts {

    /**
     * Created before the table and translations in textual static order, so both of those static
     * fields are still null while this instance is built. The implicit constructor reads neither
     * of them. getTranslations reads the static field only when it is called from outside, by
     * which time the static block has run.
     */
    public static final AdasTranslations INSTANCE = new AdasTranslations();

    /** One list per key, with one entry per language in the order tr, en, de, pt, pl, ar, ko, nl, es, fr, ru, th, zh. */
    public static final java.util.Map<String, List<String>> __keyToAllTranslations = MapsKt.mapOf(

            // cb.* — driver assistance setting labels
            kotlin.TuplesKt.to("cb.espKapatma0",     CollectionsKt.listOf("ESP etkin",               "ESP enabled",               "ESP aktiv",                  "ESP ativado",                "ESP włączone",               "ESP مفعّل",                 "ESP 활성화",               "ESP ingeschakeld",          "ESP activado",              "ESP activé",                 "ESP включён",              "ESP ทำงาน",               "ESP 已启用")),
            kotlin.TuplesKt.to("cb.espKapatma1",     CollectionsKt.listOf("ESP devre dışı",          "ESP disabled",              "ESP deaktiviert",            "ESP desativado",             "ESP wyłączone",              "ESP معطّل",                  "ESP 비활성화",             "ESP uitgeschakeld",         "ESP desactivado",           "ESP désactivé",              "ESP отключён",            "ESP ปิดใช้งาน",            "ESP 已关闭")),
            kotlin.TuplesKt.to("cb.acilSeritKoruma", CollectionsKt.listOf("Acil şerit koruma",      "Emergency lane keeping",    "Notfall-Spurhalteassistent", "Manutenção de faixa de emergência", 
                    "Awaryjne utrzymanie pasa", "الحفاظ الطارئ على المسار", "긴급 차선 유지", "Noodrijstrookassistent", "Mantenimiento de carril de emergencia",
                       "Maintien de voie d’urgence", "Экстренное удержание в полосе", "ระบบช่วยรักษาช่องทางฉุกเฉิน", "紧急车道保持")),
            kotlin.TuplesKt.to("cb.hizSiniriUyarisi", CollectionsKt.listOf("Hız sınırı uyarısı",      "Speed limit warning",       "Tempolimitwarnung",          
                    "Aviso de limite de velocidade", "Ostrzeżenie o limicie prędkości", "تحذير حد السرعة", "제한 속도 경고", "Snelheidslimietwaarschuwing", "Aviso de límite de velocidad",
                       "Alerte de limitation de vitesse", "Предупреждение об ограничении скорости", "เตือนขีดจำกัดความเร็ว", "限速提醒")),
            kotlin.TuplesKt.to("cb.hizSiniriKontrolu", CollectionsKt.listOf("Akıllı hız sınırı kontrolü", "Intelligent speed limit control",  "Intelligente Tempolimitregelung", 
                    "Controle inteligente de velocidade", "Inteligentna kontrola prędkości", "التحكم الذكي في حد السرعة", "지능형 제한 속도 제어", "Intelligente snelheidsbegrenzing", 
                    "Control inteligente del límite de velocidad", "Régulation intelligente de la limitation de vitesse", "Интеллектуальный контроль ограничения скорости",
                     "ระบบควบคุมความเร็วตามป้ายจำกัดอัจฉริยะ", "智能限速控制")),
            kotlin.TuplesKt.to("cb.acilFren",        CollectionsKt.listOf("Otomatik acil fren (AEB)", "Automatic emergency braking (AEB)",  "Automatische Notbremsung (AEB)", 
                    "Frenagem automática de emergência (AEB)", "Automatyczne hamowanie awaryjne (AEB)", "الكبح التلقائي للطوارئ (AEB)", "자동 긴급 제동 (AEB)", 
                    "Automatische noodrem (AEB)", "Frenada automática de emergencia (AEB)", "Freinage d’urgence automatique (AEB)", 
                    "Автоматическое экстренное торможение (AEB)", "เบรกฉุกเฉินอัตโนมัติ (AEB)", "自动紧急制动（AEB）")),
            kotlin.TuplesKt.to("cb.espKapatma",      CollectionsKt.listOf("ESP devre dışı bırakma", "ESP deactivation",                   "ESP-Deaktivierung",                  
                    "Desativação do ESP", "Wyłączenie ESP", "تعطيل ESP", "ESP 비활성화", "ESP uitschakelen", "Desactivación del ESP", "Désactivation de l’ESP", "Отключение ESP", "การปิดใช้งาน ESP", "关闭 ESP")),
            kotlin.TuplesKt.to("cb.korNokta",        CollectionsKt.listOf("Kör nokta uyarısı",        "Blind spot detection",        "Totwinkelwarnung",            
                    "Detecção de ponto cego", "Wykrywanie martwego pola", "كشف النقطة العمياء", "사각지대 감지", "Dodehoekdetectie", "Aviso de ángulo muerto", "Alerte d’angle mort", 
                    "Контроль слепых зон", "เตือนจุดบอด", "盲区监测")),
            kotlin.TuplesKt.to("cb.arkaCaprazUyari",  CollectionsKt.listOf("Arka çapraz trafik uyarısı",  "Rear cross traffic alert",    "Querverkehrswarnung hinten", 
                    "Alerta de tráfego cruzado traseiro", "Ostrzeżenie o ruchu poprzecznym z tyłu", "تحذير حركة المرور الخلفية المتقاطعة", "후방 교차 교통 경고", 
                    "Waarschuwing kruisend verkeer achter", "Alerta de tráfico cruzado trasero", "Alerte de trafic transversal arrière", 
                    "Предупреждение о поперечном движении сзади", "เตือนรถตัดผ่านด้านหลัง", "后方横向来车预警")),
            kotlin.TuplesKt.to("cb.onCaprazUyari",    CollectionsKt.listOf("Ön çapraz trafik uyarısı",   "Front cross traffic alert",   "Querverkehrswarnung vorne",  
                    "Alerta de tráfego cruzado dianteiro", "Ostrzeżenie o ruchu poprzecznym z przodu", "تحذير حركة المرور الأمامية المتقاطعة", "전방 교차 교통 경고", 
                    "Waarschuwing kruisend verkeer voor", "Alerta de tráfico cruzado delantero", "Alerte de trafic transversal avant", 
                    "Предупреждение о поперечном движении спереди", "เตือนรถตัดผ่านด้านหน้า", "前方横向来车预警")),
            kotlin.TuplesKt.to("cb.arkaCaprazFren",   CollectionsKt.listOf("Arka çapraz trafik freni",  "Rear cross traffic braking",  "Querverkehrsbremsung hinten", 
                    "Frenagem de tráfego cruzado traseiro", "Hamowanie przy ruchu poprzecznym z tyłu", "كبح حركة المرور الخلفية المتقاطعة", "후방 교차 교통 제동", 
                    "Remmen bij kruisend verkeer achter", "Frenado por tráfico cruzado trasero", "Freinage sur trafic transversal arrière", 
                    "Торможение при поперечном движении сзади", "เบรกเมื่อมีรถตัดผ่านด้านหลัง", "后方横向来车制动")),
            kotlin.TuplesKt.to("cb.onCaprazFren",     CollectionsKt.listOf("Ön çapraz trafik freni",   "Front cross traffic braking",  "Querverkehrsbremsung vorne",  "Frenagem de tráfego cruzado dianteiro", 
                    "Hamowanie przy ruchu poprzecznym z przodu", "كبح حركة المرور الأمامية المتقاطعة", "전방 교차 교통 제동", "Remmen bij kruisend verkeer voor", 
                    "Frenado por tráfico cruzado delantero", "Freinage sur trafic transversal avant", "Торможение при поперечном движении спереди", "เบรกเมื่อมีรถตัดผ่านด้านหน้า", 
                    "前方横向来车制动")),
            kotlin.TuplesKt.to("cb.kapiAcmaUyarisi",  CollectionsKt.listOf("Kapı açma uyarısı",  "Door opening warning",  "Türöffnungswarnung",  "Aviso de abertura de porta", 
                    "Ostrzeżenie przy otwieraniu drzwi", "تحذير فتح الباب", "도어 열림 경고", "Waarschuwing bij openen deur", "Aviso de apertura de puertas", "Alerte d’ouverture de porte", 
                    "Предупреждение при открывании двери", "เตือนการเปิดประตู", "开门预警")),
            kotlin.TuplesKt.to("cb.arkaCarpismaUyarisi",  CollectionsKt.listOf("Arka çarpışma uyarısı",  "Rear collision warning",  "Heckkollisionswarnung",  "Aviso de colisão traseira", 
                    "Ostrzeżenie o kolizji z tyłu", "تحذير الاصطدام الخلفي", "후방 충돌 경고", "Waarschuwing voor aanrijding achter", 
                    "Aviso de colisión trasera",  "Alerte de collision arrière", "Предупреждение о столкновении сзади", "เตือนการชนด้านหลัง", "后方碰撞预警")),
            kotlin.TuplesKt.to("cb.onCarpismaUyarisi", CollectionsKt.listOf("Ön çarpışma uyarısı",  "Forward collision warning",  "Frontkollisionswarnung",  "Aviso de colisão frontal", 
                    "Ostrzeżenie o kolizji z przodu", "تحذير الاصطدام الأمامي", "전방 충돌 경고", "Waarschuwing voor aanrijding voor", 
                    "Aviso de colisión frontal",  "Alerte de collision avant", "Предупреждение о фронтальном столкновении", "เตือนการชนด้านหน้า", "前方碰撞预警")),
            kotlin.TuplesKt.to("cb.onCarpismaUyarisi0", CollectionsKt.listOf("Kapalı",    "Off",    "Aus",    "Desligado", "Wyłączone",  "متوقف",    "끄기",    "Uit",    "Desactivado",  "Désactivé",    "Выкл.", "ปิด",    "关闭")),
            kotlin.TuplesKt.to("cb.onCarpismaUyarisi1", CollectionsKt.listOf("Geç",     "Late",   "Spät",   "Tardio",    "Późno", "متأخر",   "늦게",     "Laat",   "Tarde",    "Tardif",       "Поздно", "ช้า",     "晚")),
            kotlin.TuplesKt.to("cb.onCarpismaUyarisi2", CollectionsKt.listOf("Orta",    "Medium", "Mittel", "Médio",   "Średnio", "متوسط",  "중간",   "Gemiddeld", "Medio", "Moyen",   "Средне", "กลาง",   "中")),
            kotlin.TuplesKt.to("cb.onCarpismaUyarisi3", CollectionsKt.listOf("Erken",    "Early",  "Früh",   "Antecipado","Wcześnie", "مبكر", "일찍",   "Vroeg",  "Pronto",  "Précoce",  "Рано", "เร็ว",    "早")),
            kotlin.TuplesKt.to("cb.itac", CollectionsKt.listOf(
                    "iTAC tork kontrolü",          "iTAC torque control",        "iTAC-Drehmomentregelung",  
                    "Controle de torque iTAC", "Sterowanie momentem iTAC", "التحكم في عزم الدوران iTAC", "iTAC 토크 제어", "iTAC-koppelregeling", 
                    "Control de par iTAC", "Contrôle de couple iTAC", "Контроль крутящего момента iTAC", "ระบบควบคุมแรงบิด iTAC", "iTAC 扭矩控制")),
            kotlin.TuplesKt.to("cb.surucuIzleme", CollectionsKt.listOf(
                    "Sürücü izleme (DMS)",       "Driver monitoring (DMS)",    "Fahrerüberwachung (DMS)",  
                    "Monitoramento do motorista (DMS)", "Monitorowanie kierowcy (DMS)", "مراقبة السائق (DMS)", "운전자 모니터링 (DMS)", "Bestuurdersbewaking (DMS)", 
                    "Monitorización del conductor (DMS)", "Surveillance du conducteur (DMS)", "Мониторинг водителя (DMS)", "ระบบตรวจจับผู้ขับขี่ (DMS)", "驾驶员监测（DMS）")),
            kotlin.TuplesKt.to("cb.seritYardimi", CollectionsKt.listOf(
                    "Şerit yardımı",        "Lane assistance",       "Spurassistent",  
                    "Assistência de faixa", "Asystent pasa", "مساعدة المسار", "차선 보조", "Rijstrookassistent", "Asistente de carril", "Aide au maintien de voie", 
                    "Помощь в полосе", "ระบบช่วยรักษาช่องทาง", "车道辅助")),
            kotlin.TuplesKt.to("cb.seritYardimi0", CollectionsKt.listOf("Kapalı",  "Off", "Aus", "Desligado", "Wyłączony", "متوقف", "끄기", "Uit", "Desactivado", "Désactivé", "Выкл.", "ปิด", "关闭")),
            kotlin.TuplesKt.to("cb.seritYardimi1", CollectionsKt.listOf(
                    "Şeritten ayrılma uyarısı",  "Lane departure warning",  "Spurverlassenswarnung", 
                    "Aviso de saída de faixa", "Ostrzeżenie o zjeździe z pasa", "تحذير مغادرة المسار", "차선 이탈 경고", "Waarschuwing bij verlaten rijstrook", "Aviso de salida de carril", 
                    "Alerte de franchissement de ligne", "Предупреждение о выходе из полосы", "เตือนการออกนอกเลน", "车道偏离预警")),
            kotlin.TuplesKt.to("cb.seritYardimi2", CollectionsKt.listOf(
                    "Şeritten ayrılmayı önleme",  "Lane departure prevention",  "Spurhaltefunktion", 
                    "Prevenção de saída de faixa", "Zapobieganie zjazdowi z pasa", "منع مغادرة المسار", "차선 이탈 방지", "Voorkomen van rijstrookverlating", 
                    "Prevención de salida de carril", "Prévention de sortie de voie", "Предотвращение выхода из полосы", "ป้องกันการออกนอกเลน", "车道偏离抑制")),
            kotlin.TuplesKt.to("cb.seritYardimi3", CollectionsKt.listOf(
                    "Uyarı ve önleme",   "Warning and prevention",  "Warnung und Eingriff",   
                    "Aviso e prevenção",  "Ostrzeganie i zapobieganie", "تحذير ومنع", "경고 및 방지", "Waarschuwing en preventie", "Aviso y prevención", "Alerte et prévention", 
                    "Предупреждение и предотвращение", "เตือนและป้องกัน", "预警和抑制")),
            kotlin.TuplesKt.to("cb.tabelaTanima", CollectionsKt.listOf(
                    "Trafik tabelası tanıma",   "Traffic sign recognition",  "Verkehrszeichenerkennung",   
                    "Reconhecimento de sinais", "Rozpoznawanie znaków", "التعرف على إشارات المرور", "교통 표지 인식", "Verkeersbordherkenning", "Reconocimiento de señales de tráfico", "Reconnaissance des panneaux", 
                    "Распознавание дорожных знаков", "การจดจำป้ายจราจร", "交通标志识别")),
            kotlin.TuplesKt.to("cb.tabelaTanima0", CollectionsKt.listOf("Kapalı",   "Off", "Aus", "Desligado",  "Wyłączone", "متوقف", "끄기", "Uit",  "Desactivado", "Désactivé", "Выкл.", "ปิด",    "关闭")),
            kotlin.TuplesKt.to("cb.tabelaTanima1", CollectionsKt.listOf("Açık",    "On",  "Ein",  "Ligado",   "Włączone", "مفعّل",  "켜기",   "Aan",  "Activado", "Activé",   "Вкл.", "เปิด",    "开启")),


            // ADAS error strings.
            kotlin.TuplesKt.to("adas.aracKapali", CollectionsKt.listOf(
                    "Araç açık değil veya güç durumu okunamadı; ayar gönderilmedi.", // tr
                    "Car power is off or unknown; no setting was sent.", // en
                    "Fahrzeug aus oder Stromstatus unbekannt; nichts gesendet.", // de
                    "Carro desligado ou estado desconhecido; nada enviado.", // pt
                    "Auto wyłączone lub stan nieznany; nic nie wysłano.", // pl
                    "السيارة متوقفة أو حالتها غير معروفة؛ لم يُرسل الإعداد.", // ar
                    "차량 전원이 꺼져 있거나 상태를 알 수 없어 설정을 보내지 않았습니다.", // ko
                    "Auto uit of stroomstatus onbekend; niets verstuurd.", // nl
                    "El coche no está encendido o no se pudo leer el estado de alimentación; no se ha enviado el ajuste.", // es
                    "La voiture n’est pas allumée ou l’état d’alimentation est illisible ; réglage non envoyé.", // fr
                    "Автомобиль не включён или состояние питания не прочитано; настройка не отправлена.", // ru
                    "รถไม่ได้เปิดอยู่หรือ\u0E2D่านสถานะพลังงานไม่ได้ จึงไม่ได้ส่งการตั้งค่า", // th
                    "车辆未上电或无法读取电源状态，未发送设置。" // zh
            )),
            kotlin.TuplesKt.to("adas.okunamadi", CollectionsKt.listOf(
                    "Bu ayar araçtan okunamadı; komut gönderilmedi.", // tr
                    "This setting could not be read; no command was sent.", // en
                    "Einstellung nicht lesbar; kein Befehl gesendet.", // de
                    "Não foi possível ler a configuração; comando não enviado.", // pt
                    "Nie można odczytać ustawienia; polecenia nie wysłano.", // pl
                    "تعذرت قراءة الإعداد؛ لم يُرسل الأمر.", // ar
                    "설정을 읽을 수 없어 명령을 보내지 않았습니다.", // ko
                    "Instelling niet leesbaar; geen opdracht verstuurd.", // nl
                    "No se pudo leer este ajuste del coche; no se ha enviado el comando.", // es
                    "Impossible de lire ce réglage sur la voiture ; commande non envoyée.", // fr
                    "Не удалось прочитать эту настройку из автомобиля; команда не отправлена.", // ru
                    "อ่านการตั้งค่านี้จากรถไม่ได้ จึงไม่ได้ส่งคำสั่ง", // th
                    "无法从车辆读取此设置，未发送指令。" // zh
            ))

    );

    /** Language code to its key/text map. */
    public static final Map<String, Map<String, String>> translations;

    static {
        // This order is the column order of every list in __keyToAllTranslations, because a
        // language's position here is the index used to pick its text. Reordering or inserting a
        // code without moving the matching column in every list gives that language another
        // language's texts.
        Iterable<String> languages = CollectionsKt.listOf(
                "tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh"
        );
        // collectionSizeOrDefault yields the list's size, 13, because listOf returns a collection;
        // the 10 would apply only to a non-collection iterable. The value serves only as the
        // initial capacity of entries.
        ArrayList<Pair<String, Map<String, String>>> entries =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
        // Running position of the current language in the list above, from 0 for tr up to 12 for
        // zh.
        int index = 0;
        // Each pass builds one language's complete key/text map from the whole table, then adds
        // that map to entries.
        for (String language : languages) {
            // nextIndex is taken before the body runs, and it is written back only at the end of
            // the pass, so the counter advances exactly once per language.
            int nextIndex = index + 1;
            // index turns negative only if the counter wraps past Integer.MAX_VALUE, so with
            // thirteen languages this branch does not run.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                // Throwing null raises a NullPointerException, so control cannot continue past the
                // guard even if the helper returned normally.
                throw null;
            }
            // A fresh insertion-ordered map for this language, sized by mapCapacity so that one
            // entry per table key fits without resizing. Keys come out in the table's declared
            // order because Kotlin's mapOf over several pairs keeps insertion order.
            Map<String, String> texts = new LinkedHashMap<>(MapsKt.mapCapacity(__keyToAllTranslations.size()));
            // Every language pass reads the whole table, so each key's list is checked and indexed
            // thirteen times in total.
            for (Map.Entry<String, List<String>> entry : __keyToAllTranslations.entrySet()) {
                String key = entry.getKey();
                List<String> value = entry.getValue();
                // Every key must carry exactly one text per language.
                if (value.size() != 13) {
                    // The message matches the one Kotlin's require uses. Because this runs in the
                    // static initializer, a list with more or fewer than thirteen texts stops
                    // class loading on the first (tr) pass. The first access to AdasTranslations
                    // then fails with ExceptionInInitializerError instead of yielding a partial
                    // map.
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Example: for de the index is 2, so cb.tabelaTanima1 maps to Ein and
                // cb.onCarpismaUyarisi2 maps to Mittel.
                texts.put(key, value.get(index));
            }
            // Lane assistance and sign recognition labels are also published under their mt.adas.* keys.
            Map<String, String> aliases = MapsKt.mapOf(
                    new Pair<>("mt.adas.getLKSMode", MapsKt.getValue(__keyToAllTranslations, "cb.seritYardimi").get(index)),
                    new Pair<>("mt.adas.getSLAState", MapsKt.getValue(__keyToAllTranslations, "cb.tabelaTanima").get(index))
            );
            // MapsKt.plus builds a new map of texts followed by aliases, and an alias would
            // override a same-named table key. No mt.adas.* key exists in the table, so the call
            // only adds two entries; for de they are mt.adas.getLKSMode = Spurassistent and
            // mt.adas.getSLAState = Verkehrszeichenerkennung. MapsKt.getValue throws
            // NoSuchElementException for an absent key, so renaming cb.seritYardimi or
            // cb.tabelaTanima without updating the alias lookups also stops class loading. The
            // merged map and language code go to ComposeUtil.addPair together with entries, the
            // list that becomes translations below.
            ComposeUtil.addPair(language, MapsKt.plus(texts, aliases), (List) entries);
            // Advance only after this language's map is finished, so the text lookup and both
            // alias lookups in this pass used the same position.
            index = nextIndex;
        }
        // Turns the collected language/map pairs into translations. Kotlin's toMap keeps
        // first-seen key order and keeps the last value for a repeated key.
        translations = MapsKt.toMap(entries);
    }

    /**
     * Returns the static map itself rather than a copy, so every instance and every call share the
     * one object built in the static block.
     */
    @Override
    public final Map<String, Map<String, String>> getTranslations() {
        return translations;
    }
}
