/*
 * Holds the media player panel's texts for thirteen languages and exposes them as one map from a
 * language code to a map of key to text. A static initializer pairs each language code with a list
 * of eighteen strings and checks each list's length against the shared key list. It then derives
 * the lookup keys from that key list and zips them with each language's texts. The result is
 * stored once in byLanguage, and getTranslations on the shared instance returns that same map. To
 * add a text, add a key and one string at the same position in every language list.
 */
package app.i18n;

import kotlin.Pair;
import app.text4.StringUtils2;
import util.CollectionUtils;
import util.IterableUtils;
import app.util.ListUtils;
import app.i18n.MapUtils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Medya (müzik) oynatıcı paneli için dillere göre çeviriler. "sistem." ile başlayan anahtarlar olduğu gibi kalır,
 * diğerlerine "md." öneki eklenir; her dilin listesi anahtar listesiyle aynı sırada ve uzunlukta olmalıdır.
 */
public final class MediaStrings implements LocalizedTexts {

    /**
     * Shared instance through which callers reach the translations via LocalizedTexts. Static
     * fields are set in textual order, so this object exists before keys and byLanguage are
     * assigned. Anything that reads them through it while the class is still initializing sees
     * null.
     */
    public static final MediaStrings INSTANCE = new MediaStrings();

    /**
     * Base key names, in the order every language list must follow: the string at index i of each
     * list is the text for the key at index i here. There are eighteen entries, so each language
     * list must hold exactly eighteen strings. These are not the final lookup keys, because the
     * static block adds the "md." prefix to every name not beginning with "sistem.".
     */
    public static final List<String> keys = ListUtils.of(
        "sistem.MEDYA",
        "sistem.MEDYA.alt",
        "ac",
        "acAlt",
        "kapali",
        "izinYok",
        "izinVer",
        "izinNot",
        "oturumYok",
        "simdi",
        "sira",
        "gizlilik",
        "onceki",
        "sonraki",
        "oynat",
        "duraklat",
        "bekliyor",
        "sarma"
    );

    /**
     * Maps a language code to a map of final key to text. It is filled once by the static block
     * and never reassigned, and its iteration order is the order in which the loop below puts the
     * languages.
     */
    public static final LinkedHashMap<String, Map<String, String>> byLanguage;

    /**
     * Returns the shared byLanguage map itself rather than a copy, so any change a caller makes to
     * it is seen by every other caller and by later calls.
     */
    @Override
    public Map<String, Map<String, String>> getTranslations() {
        return byLanguage;
    }

    static {
        // Each Pair links a language code to its texts, written in key order. For example, the
        // third string in the "en" list is the text for key "ac", which the loop turns into
        // "md.ac". The raw Pair type means element types are not checked here, and byCode later
        // reads the first element as the code and the second as the text list.
        Pair[] entries = new Pair[]{
            new Pair("tr", ListUtils.of(
                "Müzik oynatıcı",
                "Şimdi çalan parça ve kumanda",
                "Müzik oynatıcıyı göster",
                "Çalan parçayı, kapağı ve sırayı gösterir; önceki, sonraki ve oynat-duraklat düğmeleri sunar.",
                "Kapalı",
                "Müzik uygulamalarını görmek için bir kez erişim vermek gerekiyor",
                "Erişimi ver",
                "Araçta yetki otomatik verilir. Verilmediyse Ayarlar › Bildirim erişimi bölümünden Yolda\u015f'ı aç.",
                "Şu an müzik çalmıyor",
                "Şimdi çalıyor",
                "Sıradakiler",
                "Bilgi yalnız araçta kalır, sunucuya gönderilmez.",
                "Önceki",
                "Sonraki",
                "Oynat",
                "Duraklat",
                "Müzik çalmıyor",
                "Parçada ileri-geri sarmak için sürükle"
            )),
            new Pair("en", ListUtils.of(
                "Music player",
                "Now playing and controls",
                "Show the music player",
                "Shows the current track, cover and queue, with previous, next and play-pause buttons.",
                "Off",
                "Access is needed once to see your music apps",
                "Grant access",
                "On the car this is granted automatically. If not, turn Yolda\u015f on under Settings › Notification access.",
                "Nothing is playing right now",
                "Now playing",
                "Up next",
                "The information stays in the car and is not sent to a server.",
                "Previous",
                "Next",
                "Play",
                "Pause",
                "Nothing playing",
                "Drag to seek within the track"
            )),
            new Pair("de", ListUtils.of(
                "Musikplayer",
                "Aktueller Titel und Steuerung",
                "Musikplayer anzeigen",
                "Zeigt Titel, Cover und Warteschlange und bietet Zurück, Weiter und Wiedergabe/Pause.",
                "Aus",
                "Einmalig ist ein Zugriff nötig, um Ihre Musik-Apps zu sehen",
                "Zugriff erteilen",
                "Im Fahrzeug wird er automatisch erteilt. Falls nicht, Yolda\u015f unter Einstellungen › Benachrichtigungszugriff aktivieren.",
                "Es läuft gerade nichts",
                "Aktuelle Wiedergabe",
                "Als Nächstes",
                "Die Informationen bleiben im Fahrzeug und werden nicht an einen Server gesendet.",
                "Zurück",
                "Weiter",
                "Wiedergabe",
                "Pause",
                "Nichts wird abgespielt",
                "Ziehen, um im Titel vor- oder zurückzuspulen"
            )),
            new Pair("pt", ListUtils.of(
                "Leitor de música",
                "Faixa atual e controlos",
                "Mostrar o leitor de música",
                "Mostra a faixa atual, a capa e a fila, com botões de anterior, seguinte e reproduzir/pausar.",
                "Desligado",
                "É preciso dar acesso uma vez para ver as aplicações de música",
                "Dar acesso",
                "No carro o acesso é dado automaticamente. Se não, ative o Yolda\u015f em Definições › Acesso às notificações.",
                "Nada está a tocar agora",
                "A tocar agora",
                "A seguir",
                "A informação fica só no carro e não é enviada a um servidor.",
                "Anterior",
                "Seguinte",
                "Reproduzir",
                "Pausar",
                "Nada a tocar",
                "Arraste para avançar ou recuar na faixa"
            )),
            new Pair("pl", ListUtils.of(
                "Odtwarzacz muzyki",
                "Aktualny utwór i sterowanie",
                "Pokaż odtwarzacz muzyki",
                "Pokazuje bieżący utwór, okładkę i kolejkę oraz przyciski poprzedni, następny i odtwarzaj/pauza.",
                "Wyłączony",
                "Aby zobaczyć aplikacje muzyczne, trzeba raz przyznać dostęp",
                "Przyznaj dostęp",
                "W aucie dostęp jest nadawany automatycznie. Jeśli nie, włącz Yolda\u015f w Ustawienia › Dostęp do powiadomień.",
                "Nic teraz nie gra",
                "Teraz gra",
                "Następne",
                "Informacje zostają w aucie i nie są wysyłane na serwer.",
                "Poprzedni",
                "Następny",
                "Odtwarzaj",
                "Pauza",
                "Nic nie gra",
                "Przeciągnij, aby przewinąć utwór"
            )),
            new Pair("ar", ListUtils.of(
                "مشغّل الموسيقى",
                "المقطع الحالي وأزرار التحكم",
                "إظهار مشغّل الموسيقى",
                "يعرض المقطع الحالي والغلاف وقائمة التشغيل مع أزرار السابق والتالي والتشغيل/الإيقاف المؤقت.",
                "متوقف",
                "يلزم منح الوصول مرة واحدة لرؤية تطبيقات الموسيقى",
                "منح الوصول",
                "في السيارة يُمنح الوصول تلقائياً. إن لم يُمنح، فعّل Yolda\u015f من الإعدادات › الوصول إلى الإشعارات.",
                "لا شيء قيد التشغيل الآن",
                "قيد التشغيل الآن",
                "التالي في القائمة",
                "تبقى المعلومات في السيارة ولا تُرسل إلى خادم.",
                "السابق",
                "التالي",
                "تشغيل",
                "إيقاف مؤقت",
                "لا شيء قيد التشغيل",
                "اسحب للتقديم أو الإرجاع في المقطع"
            )),
            new Pair("ko", ListUtils.of(
                "음악 플레이어",
                "재생 중인 곡과 제어",
                "음악 플레이어 표시",
                "재생 중인 곡, 커버, 대기열을 보여 주고 이전, 다음, 재생/일시정지 버튼을 제공합니다.",
                "꺼짐",
                "음악 앱을 보려면 한 번 접근 권한이 필요합니다",
                "권한 허용",
                "차량에서는 자동으로 허용됩니다. 허용되지 않으면 설정 › 알림 접근에서 Yolda\u015f를 켜세요.",
                "지금 재생 중인 곡이 없습니다",
                "지금 재생 중",
                "다음 곡",
                "정보는 차량에만 남고 서버로 전송되지 않습니다.",
                "이전",
                "다음",
                "재생",
                "일시정지",
                "재생 중인 곡 없음",
                "드래그하여 곡의 재생 위치 이동"
            )),
            new Pair("nl", ListUtils.of(
                "Muziekspeler",
                "Huidig nummer en bediening",
                "Muziekspeler tonen",
                "Toont het huidige nummer, de hoes en de wachtrij, met knoppen voor vorige, volgende en afspelen/pauzeren.",
                "Uit",
                "Eenmalig toegang nodig om je muziek-apps te zien",
                "Toegang geven",
                "In de auto wordt dit automatisch gegeven. Zo niet, zet Yolda\u015f aan onder Instellingen › Toegang tot meldingen.",
                "Er speelt nu niets",
                "Nu aan het spelen",
                "Hierna",
                "De gegevens blijven in de auto en worden niet naar een server gestuurd.",
                "Vorige",
                "Volgende",
                "Afspelen",
                "Pauzeren",
                "Niets aan het spelen",
                "Sleep om door het nummer te spoelen"
            )),
            new Pair("es", ListUtils.of(
                "Reproductor de música",
                "Reproduciendo ahora y controles",
                "Mostrar el reproductor de música",
                "Muestra la pista actual, la carátula y la cola, con botones de anterior, siguiente y reproducir/pausa.",
                "Desactivado",
                "Hay que dar acceso una vez para ver tus apps de música",
                "Dar acceso",
                "En el coche se concede automáticamente. Si no, activa Yolda\u015f en Ajustes › Acceso a notificaciones.",
                "Ahora no suena música",
                "Reproduciendo",
                "A continuación",
                "La información se queda en el coche y no se envía a ningún servidor.",
                "Anterior",
                "Siguiente",
                "Reproducir",
                "Pausa",
                "No suena nada",
                "Arrastra para avanzar o retroceder en la pista"
            )),
            new Pair("fr", ListUtils.of(
                "Lecteur de musique",
                "Lecture en cours et commandes",
                "Afficher le lecteur de musique",
                "Affiche le morceau en cours, la pochette et la file d’attente, avec les boutons précédent, suivant et lecture/pause.",
                "Désactivé",
                "Un accès unique est nécessaire pour voir vos applis de musique",
                "Autoriser l’accès",
                "Dans la voiture, l’accès est accordé automatiquement. Sinon, activez Yolda\u015f dans Réglages › Accès aux notifications.",
                "Aucune musique en cours",
                "En cours de lecture",
                "À suivre",
                "Les informations restent dans la voiture et ne sont envoyées à aucun serveur.",
                "Précédent",
                "Suivant",
                "Lecture",
                "Pause",
                "Aucune lecture",
                "Faites glisser pour avancer ou reculer dans le morceau"
            )),
            new Pair("ru", ListUtils.of(
                "Музыкальный плеер",
                "Сейчас играет и управление",
                "Показать музыкальный плеер",
                "Показывает текущий трек, обложку и очередь, а также кнопки «назад», «вперёд» и «воспроизведение/пауза».",
                "Выключено",
                "Чтобы видеть музыкальные приложения, нужно один раз дать доступ",
                "Дать доступ",
                "В автомобиле доступ выдаётся автоматически. Если нет, включите Yolda\u015f в разделе Настройки › Доступ к уведомлениям.",
                "Сейчас музыка не играет",
                "Сейчас играет",
                "Далее",
                "Информация остаётся в автомобиле и не отправляется на сервер.",
                "Назад",
                "Вперёд",
                "Воспроизвести",
                "Пауза",
                "Ничего не играет",
                "Перетащите, чтобы перемотать трек"
            )),
            new Pair("th", ListUtils.of(
                "เครื่องเล่นเพลง",
                "เพลงที่กำลังเล่นและปุ่มควบคุม",
                "แสดงเครื่องเล่นเพลง",
                "แสดงเพลงที่กำลังเล่น ปก และคิว พร้อมปุ่มก่อนหน้า ถัดไป และเล่น-หยุดชั่วคราว",
                "ปิด",
                "ต้องให้สิทธิ์เข้าถึงหนึ่งครั้งเพื่อดูแอปเพลงของคุณ",
                "ให้สิทธิ์เข้าถึง",
                "ในรถจะได้รับสิทธิ์โดยอัตโนมัติ หากยังไม่ได้รับ ให้เปิด Yolda\u015f ใน การตั้งค่า › การเข้าถึงการแจ้งเตือน",
                "ขณะนี้ไม่มีเพลงเล่นอยู่",
                "กำลังเล่น",
                "ถัดไปในคิว",
                "ข้อมูลจะอยู่ในรถเท่านั้น ไม่ส่งไปยังเซิร์ฟเวอร์",
                "ก่อนหน้า",
                "ถัดไป",
                "เล่น",
                "หยุดชั่วคราว",
                "ไม่มีเพลงเล่นอยู่",
                "ลากเพื่อเลื่อนตำแหน่งในเพลง"
            )),
            new Pair("zh", ListUtils.of(
                "音乐播放器",
                "正在播放和控制",
                "显示音乐播放器",
                "显示当前曲目、封面和播放队列，并提供上一首、下一首和播放/暂停按钮。",
                "关闭",
                "需要授予一次访问权限才能看到你的音乐应用",
                "授予访问权限",
                "车上会自动授予此权限。如未授予，请在 设置 › 通知使用权 中开启 Yolda\u015f。",
                "当前没有播放音乐",
                "正在播放",
                "即将播放",
                "信息只保留在车上，不会发送到服务器。",
                "上一首",
                "下一首",
                "播放",
                "暂停",
                "未在播放",
                "拖动以快进或快退"
            ))
        };
        // Turns the pairs into a map from language code to text list, keyed by each pair's first
        // element. Every language code in entries is distinct, so each pair contributes its own
        // entry.
        Map<String, List<String>> byCode = MapUtils.ofPairs(entries);
        // Presized from byCode's size through MapUtils.capacity, which is thirteen languages here.
        // It is filled locally and published only after the loop finishes.
        LinkedHashMap<String, Map<String, String>> byLanguage2 = new LinkedHashMap<>(MapUtils.capacity(byCode.size()));
        // Makes one pass per language, building that language's key-to-text map and putting it
        // under the language code.
        for (Map.Entry<String, List<String>> entry : byCode.entrySet()) {
            // The language code, such as "tr" or "zh", becomes the outer key of byLanguage.
            String lane = entry.getKey();
            // The language's texts, in the same order as keys.
            List<String> tr = entry.getValue();
            // The length check guards the index pairing. A list with seventeen or nineteen strings
            // would shift texts onto the wrong keys or leave some out, so class loading fails
            // instead.
            if (!(tr.size() == keys.size())) {
                // Thrown from a static initializer, this exception reaches the first user of the
                // class as an ExceptionInInitializerError. Later uses of the class then fail with
                // NoClassDefFoundError, so one short list disables every language.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // "sistem." anahtarları olduğu gibi kalır, diğerleri "md." önekini alır
            ArrayList<String> prefixed = new ArrayList<>(CollectionUtils.sizeOrDefault(keys, 10));
            // Walks keys in order so that prefixed keeps the same indexes as keys, and therefore
            // as tr. The resulting list depends only on keys, so it comes out the same for every
            // language.
            for (String key : keys) {
                // Worked example: "sistem.MEDYA" and "sistem.MEDYA.alt" stay as written, while
                // "izinVer" becomes "md.izinVer" and "sarma" becomes "md.sarma". Of the eighteen
                // keys, two keep their names and sixteen get the prefix.
                prefixed.add(StringUtils2.startsWith(key, "sistem.", false) ? key : "md." + key);
            }
            // Pairs prefixed[i] with tr[i] and builds the language's map from those pairs. The
            // length check above makes both lists eighteen long, so each key gets exactly one
            // text. For instance, under "tr" the key "md.oynat" (index 14) maps to the fifteenth
            // Turkish string, and "md.duraklat" maps to the sixteenth.
            byLanguage2.put(lane, MapUtils.toMap(IterableUtils.zip(prefixed, tr)));
        }
        // Assigned only after every language has passed the check, so once class initialization
        // completes byLanguage is never seen partly built.
        byLanguage = byLanguage2;
    }
}
