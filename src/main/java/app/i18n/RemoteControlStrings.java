/*
 * Holds the texts of a feature that lets a phone view and control this screen, each in thirteen
 * languages, and serves them per language. The first static block fills stringTable so that each
 * text key maps to a list of thirteen translations. The second block walks the language codes in
 * that same order, reads slot i from every key's list to form one language's key-to-text map, and
 * gathers these into translations. Both maps are built once when the class loads, and
 * getTranslations returns the shared result. The two static blocks must stay in this order because
 * the second reads what the first builds.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements LocalizedTexts by returning the map prepared in the static blocks; a shared instance
 * is kept in INSTANCE.
 */
public final class RemoteControlStrings implements LocalizedTexts {

    /**
     * Maps each text key to its list of translations. It is raw-typed, so the second block casts
     * each value to List and each element to String.
     */
    public static final Map stringTable;
    /**
     * Built from stringTable by the second static block and returned by getTranslations; it is
     * never rebuilt after class load.
     */
    public static final Map<String, Map<String, String>> translations;

    public static final RemoteControlStrings INSTANCE;

    static {
        // INSTANCE is assigned before either table is filled, so it exists even if a later step in
        // class initialization throws.
        RemoteControlStrings remoteStrings = new RemoteControlStrings();
        INSTANCE = remoteStrings;
        // One list per key, in the language order used below
        kotlin.collections.builders.MapBuilder values = new kotlin.collections.builders.MapBuilder();
        // Position matters in every array: slot 0 is tr, slot 1 is en, and so on up to slot 12 for
        // zh. A text placed in the wrong slot would show under the wrong language without any
        // error, because the only check is on the array's length.
        values.put("ue.isaret", B3.q.U(new String[]{
                "Telefondan ekran yönetiliyor · Durdur",
                "Screen controlled from phone · Stop",
                "Bildschirm wird vom Handy gesteuert · Stopp",
                "Ecrã controlado pelo telemóvel · Parar",
                "Ekran sterowany z telefonu · Zatrzymaj",
                "الشاشة تُدار من الهاتف · إيقاف",
                "휴대폰에서 화면 제어 중 · 중지",
                "Scherm wordt via telefoon bediend · Stop",
                "Pantalla controlada desde el móvil · Detener",
                "Écran contrôlé depuis le téléphone · Arrêter",
                "Экран управляется с телефона · Стоп",
                "กำลังควบคุมหน้าจอจากโทรศัพท์ · หยุด",
                "正在从手机控制屏幕 · 停止"
        }));
        values.put("ue.ayar", B3.q.U(new String[]{
                "Telefondan ekran yönetimi",
                "Screen control from phone",
                "Bildschirmsteuerung vom Handy",
                "Controlo do ecrã pelo telemóvel",
                "Sterowanie ekranem z telefonu",
                "إدارة الشاشة من الهاتف",
                "휴대폰으로 화면 제어",
                "Scherm bedienen via telefoon",
                "Control de pantalla desde el móvil",
                "Contrôle de l’écran depuis le téléphone",
                "Управление экраном с телефона",
                "ควบคุมหน้าจอจากโทรศัพท์",
                "从手机控制屏幕"
        }));
        values.put("ue.ayar.alt", B3.q.U(new String[]{
                "Bu ekranı telefondaki Yoldaş'tan görün ve yönetin",
                "See and control this screen from Yoldaş on your phone",
                "Diesen Bildschirm in Yoldaş auf dem Handy sehen und steuern",
                "Ver e controlar este ecrã no Yoldaş do telemóvel",
                "Oglądaj i steruj tym ekranem w Yoldaş na telefonie",
                "اعرض هذه الشاشة وتحكّم بها من Yoldaş على هاتفك",
                "휴대폰의 Yoldaş에서 이 화면을 보고 제어하세요",
                "Bekijk en bedien dit scherm in Yoldaş op je telefoon",
                "Ve y controla esta pantalla desde Yoldaş en el móvil",
                "Voir et contrôler cet écran depuis Yoldaş sur le téléphone",
                "Смотрите и управляйте этим экраном в Yoldaş на телефоне",
                "ดูและควบคุมหน้าจอนี้จาก Yoldaş ในโทรศัพท์",
                "在手机上的 Yoldaş 中查看并控制此屏幕"
        }));
        // When a key is added or a text changes, all thirteen entries must be supplied; a shorter
        // or longer array makes class loading fail in the second block.
        values.put("ue.aciklama1", B3.q.U(new String[]{
                "Açıkken araç sahibi telefondaki Yoldaş'tan bu ekranı canlı görür. Dokunarak yönetmek yalnız araç P'deyken ve dururken çalışır.",
                "When on, the car owner sees this screen live in Yoldaş on the phone. Touch control works only in P with the car stopped.",
                "Wenn aktiv, sieht der Fahrzeughalter diesen Bildschirm live in Yoldaş auf dem Handy. Steuern per Berührung nur in P und im Stand.",
                "Quando ligado, o dono do carro vê este ecrã em direto no Yoldaş do telemóvel. O controlo por toque só funciona em P e com o carro parado.",
                "Po włączeniu właściciel auta widzi ten ekran na żywo w Yoldaş na telefonie. Sterowanie dotykiem działa tylko na P i gdy auto stoi.",
                "عند التفعيل يرى مالك السيارة هذه الشاشة مباشرةً في Yoldaş على الهاتف. التحكم باللمس يعمل فقط على P والسيارة متوقفة.",
                "켜면 차량 소유자가 휴대폰의 Yoldaş에서 이 화면을 실시간으로 봅니다. 터치 제어는 P에서 정차 중일 때만 됩니다.",
                "Als dit aan staat, ziet de eigenaar dit scherm live in Yoldaş op de telefoon. Bedienen met aanraken werkt alleen in P en stilstaand.",
                "Activado, el propietario ve esta pantalla en directo en Yoldaş en el móvil. El control táctil solo funciona en P y con el coche parado.",
                "Activé, le propriétaire voit cet écran en direct dans Yoldaş sur le téléphone. Le contrôle tactile ne fonctionne qu’en P, voiture à l’arrêt.",
                "Когда включено, владелец видит этот экран вживую в Yoldaş на телефоне. Управление касанием работает только в P и на стоящей машине.",
                "เมื่อเปิด เจ้าของรถจะเห็นหน้าจอนี้แบบสดจาก Yoldaş ในโทรศัพท์ การควบคุมด้วยการแตะใช้ได้เฉพาะเมื่อรถอยู่ที่ P และหยุดนิ่ง",
                "开启后，车主可在手机上的 Yoldaş 中实时查看此屏幕。触控操作仅在车辆处于 P 挡且静止时可用。"
        }));
        values.put("ue.aciklama2", B3.q.U(new String[]{
                "Oturum sürdükçe ekranın üstünde kırmızı işaret görünür; dokununca oturum biter. Görüntü uçtan uca şifreli gider, hiçbir yerde kaydedilmez.",
                "While a session runs, a red badge stays at the top of the screen; tap it to end the session. The picture is end-to-end encrypted and never recorded.",
                "Während einer Sitzung bleibt oben ein rotes Abzeichen; Antippen beendet sie. Das Bild ist Ende-zu-Ende verschlüsselt und wird nirgends aufgezeichnet.",
                "Durante a sessão aparece um aviso vermelho no topo; toque nele para terminar. A imagem é cifrada ponta a ponta e nunca é gravada.",
                "Podczas sesji u góry ekranu widać czerwony znacznik; dotknij go, aby zakończyć. Obraz jest szyfrowany end-to-end i nigdzie nie jest nagrywany.",
                "طوال الجلسة تظهر علامة حمراء أعلى الشاشة؛ المسها لإنهاء الجلسة. الصورة مشفّرة من طرف إلى طرف ولا تُسجَّل في أي مكان.",
                "세션 중에는 화면 위에 빨간 표시가 보이고, 누르면 세션이 끝납니다. 화면은 종단 간 암호화되며 어디에도 저장되지 않습니다.",
                "Tijdens een sessie staat bovenaan een rood label; tik erop om te stoppen. Het beeld is end-to-end versleuteld en wordt nergens opgenomen.",
                "Mientras dura la sesión se ve una marca roja arriba; tócala para terminar. La imagen va cifrada de extremo a extremo y no se graba en ningún sitio.",
                "Pendant la session, un badge rouge reste en haut de l’écran ; touchez-le pour l’arrêter. L’image est chiffrée de bout en bout et n’est jamais enregistrée.",
                "Во время сеанса вверху экрана виден красный значок; нажмите на него, чтобы завершить. Изображение передаётся со сквозным шифрованием и нигде не записывается.",
                "ระหว่างเซสชันจะมีเครื่องหมายสีแดงที่ด้านบนของหน้าจอ แตะเพื่อจบเซสชัน ภาพถูกเข้ารหัสตั้งแต่ต้นทางถึงปลายทางและไม่ถูกบันทึกที่ใด",
                "会话期间屏幕顶部会显示红色标记；点按即可结束会话。画面端到端加密传输，不会在任何地方保存。"
        }));
        values.put("ue.aciklama3", B3.q.U(new String[]{
                "Bu ayar yalnız araç ekranından açılır.",
                "This setting can only be turned on from the car screen.",
                "Diese Einstellung lässt sich nur am Fahrzeugbildschirm einschalten.",
                "Esta opção só pode ser ligada no ecrã do carro.",
                "To ustawienie można włączyć tylko na ekranie auta.",
                "لا يمكن تفعيل هذا الإعداد إلا من شاشة السيارة.",
                "이 설정은 차량 화면에서만 켤 수 있습니다.",
                "Deze instelling kan alleen op het autoscherm worden aangezet.",
                "Este ajuste solo se puede activar desde la pantalla del coche.",
                "Ce réglage ne s’active que depuis l’écran de la voiture.",
                "Этот параметр включается только на экране автомобиля.",
                "การตั้งค่านี้เปิดได้จากหน้าจอรถเท่านั้น",
                "此设置只能在车机屏幕上开启。"
        }));
        values.put("ue.yardimciGerek", B3.q.U(new String[]{
                "Yoldaş yardımcısı bağlı değilken telefon ekranı göremez.",
                "The phone cannot see the screen while the Yoldaş helper is not connected.",
                "Ohne verbundenen Yoldaş-Helfer kann das Handy den Bildschirm nicht sehen.",
                "Sem o assistente Yoldaş ligado, o telemóvel não vê o ecrã.",
                "Bez połączonego pomocnika Yoldaş telefon nie widzi ekranu.",
                "لا يرى الهاتف الشاشة ما دام مساعد Yoldaş غير متصل.",
                "Yoldaş 도우미가 연결되지 않으면 휴대폰이 화면을 볼 수 없습니다.",
                "Zonder verbonden Yoldaş-helper ziet de telefoon het scherm niet.",
                "Sin el asistente de Yoldaş conectado, el móvil no ve la pantalla.",
                "Sans l’assistant Yoldaş connecté, le téléphone ne voit pas l’écran.",
                "Пока помощник Yoldaş не подключён, телефон не видит экран.",
                "โทรศัพท์จะไม่เห็นหน้าจอขณะที่ตัวช่วย Yoldaş ไม่ได้เชื่อมต่อ",
                "Yoldaş 助手未连接时，手机无法查看屏幕。"
        }));
        // Java runs static blocks in textual order, so stringTable is set here before the next
        // block reads it; swapping the blocks would leave it null when it is read.
        stringTable = values.build();
    }

    static {
        // Builds one key -> text map per language, picking the entry at the language's index
        Iterable<String> keys = B3.q.U(new String[]{
                "tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh"
        });
        // pairs gains one item per language code through ComposeUtil.addEntry and is then turned
        // into translations.
        ArrayList pairs = new ArrayList<>(
                B3.r_2.b0(keys, 10)
        );
        // index is the position of the current language code (tr 0, en 1, de 2, … zh 12), and it
        // is also the slot read from every key's list.
        int index = 0;
        for (String key : keys) {
            int nextIndex = index + 1;
            if (index < 0) {
                B3.q.a0();
                throw null;
            }
            // lang is the language code, such as "ko", and becomes the key under which this
            // language's map is registered.
            String lang = key;
            Map table = stringTable;
            // A new map is made for each language, so the per-language maps share no state;
            // LinkedHashMap keeps keys in the order stringTable yields them.
            LinkedHashMap resolved = new LinkedHashMap<>(B3.D_2.L(table.size()));
            // Every key in stringTable is copied into each language's map, so all thirteen maps
            // end up with the same set of keys.
            for (Map.Entry entry : (Set<Map.Entry>) table.entrySet()) {
                Object tableKey = entry.getKey();
                List values = (List) entry.getValue();
                // Each list must hold exactly thirteen texts, one per language code. A mismatch
                // throws IllegalArgumentException during static initialization, which the JVM
                // reports as ExceptionInInitializerError, and the class then cannot be used.
                if (values.size() != 13) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Worked case: for "de" index is 2, so "ue.ayar" resolves to "Bildschirmsteuerung
                // vom Handy" and "ue.aciklama3" to "Diese Einstellung lässt sich nur am
                // Fahrzeugbildschirm einschalten."
                resolved.put(tableKey, (String) values.get(index));
            }
            // This runs only after the inner loop has filled resolved with every key, so the map
            // passed along is complete for lang.
            ComposeUtil.addEntry(lang, resolved, pairs);
            // nextIndex was taken at the top of the loop body, so the advance happens only after
            // the current slot has been read for every key.
            index = nextIndex;
        }
        // Runs once, after all thirteen codes have been handled; pairs then holds one item per
        // language.
        translations = B3.D_2.U(pairs);
    }

    /**
     * Returns the same map object on every call, so reading texts costs no rebuilding, and every
     * caller sees the same per-language maps.
     */
    @Override
    public final Map<String, Map<String, String>> getTranslations() {
        return translations;
    }
}
