/*
 * Builds, once during class initialization, a two-level lookup table of user-facing texts about
 * park monitoring and hands it out through getTranslations. The static block fills one array of
 * kotlin Pair objects per language, each pair holding a message key and its text. It turns every
 * array into a Map through MapFactory.ofEntries, then wraps the thirteen language maps, keyed by a
 * two-letter language code, into the outer map stored in translations. Nothing changes the field
 * after initialization, so every caller reads the same outer map. All thirteen languages carry the
 * same sixteen keys in the same order.
 */
package app.i18n;

import kotlin.Pair;
import app.i18n.MapFactory;

import java.util.Map;

/**
 * Standard text catalog for park monitor
 */
public final class ParkMonitorMessages implements LocalizedTexts {

    /**
     * Shared instance for callers that go through the LocalizedTexts interface rather than the
     * static field. Java runs static initializers in textual order, so this object is built before
     * the static block below assigns translations. That is harmless because the implicit
     * constructor reads nothing, and getTranslations reads the field only when it is called, after
     * class initialization has finished.
     */
    public static final ParkMonitorMessages INSTANCE = new ParkMonitorMessages();

    /**
     * Declared as Object although it only ever receives the outer Map built at the end of the
     * static block, which is why getTranslations has to cast it. As a static final field it is
     * assigned exactly once. The Java compiler rejects the class if any path through the static
     * block leaves it unassigned or assigns it twice.
     */
    public static final Object translations;

    static {
        // Outer array with one slot per language, and its size must equal the number of language
        // blocks below, thirteen. A slot left unfilled stays null and is passed to
        // MapFactory.ofEntries as it is. An index at or beyond the size throws
        // ArrayIndexOutOfBoundsException during class initialization, which surfaces as
        // ExceptionInInitializerError, and every later use of the class then fails. Adding a
        // language means raising this size and giving the new block index 13.
        Pair[] localeEntries = new Pair[13];

        // Turkish texts. Every language block follows the same pattern: a sixteen-slot array, one
        // Pair per key at indices 0 to 15 in a fixed key order, then a map built from the array
        // and a Pair tying that map to its language code. The size 16 must be raised in all
        // thirteen blocks when a key is added. Without that, the new entry's index throws during
        // class initialization.
        Pair[] trEntries = new Pair[16];
        // Each Pair puts the key first and the displayed text second. The same key strings recur
        // in every language block, so a key spelled even slightly differently in one block,
        // including in letter case, no longer lines up with its counterparts in the other twelve.
        Pair trMessage0 = new Pair("nk.acildi", "Park gözlemi açıldı ve izliyor.");
        trEntries[0] = trMessage0;
        // Going by the texts, nk.acildi and nk.zatenAcik both end with monitoring on and watching.
        // They differ only in whether it was already on before the request, so the caller picks
        // between them from the prior state, not from the outcome.
        Pair trMessage1 = new Pair("nk.zatenAcik", "Park gözlemi zaten açık ve izliyor.");
        trEntries[1] = trMessage1;
        // This is the only key whose text carries a placeholder, {durum}, and it does so in all
        // thirteen languages. Nothing in this class replaces it. Unless the caller substitutes a
        // value for the braces and name before display, the raw token is shown to the user.
        Pair trMessage2 = new Pair("nk.izlemiyor", "Park gözlemi açıldı ama henüz izlemiyor: {durum}.");
        trEntries[2] = trMessage2;
        // nk.kapandi and nk.zatenKapali mirror the two "on" keys above for turning off: the first
        // for a change that happened, the second for a request that found monitoring already off.
        Pair trMessage3 = new Pair("nk.kapandi", "Park gözlemi kapatıldı.");
        trEntries[3] = trMessage3;
        Pair trMessage4 = new Pair("nk.zatenKapali", "Park gözlemi zaten kapalı.");
        trEntries[4] = trMessage4;
        // Going by the English texts, three keys cover an unclean outcome when changing the
        // setting. nk.kapanmadi means the setting went off but stopping could not be confirmed,
        // while nk.kaydedilemedi means the setting could not be saved at all. Keep them distinct
        // from the plain nk.kapandi when choosing a key for a result.
        Pair trMessage5 = new Pair("nk.kapanmadi", "Ayar kapatıldı ama algılamanın durduğu araçtan doğrulanamadı.");
        trEntries[5] = trMessage5;
        Pair trMessage6 = new Pair("nk.kaydedilemedi", "Ayar araçta kaydedilemedi.");
        trEntries[6] = trMessage6;
        // Keys from here to index 15 share the nk.red. prefix. Going by the English texts, each
        // gives one reason monitoring couldn't be turned on. nk.red.diger at index 15 is the
        // general one that names no specific reason.
        Pair trMessage7 = new Pair("nk.red.park", "Park gözlemi yalnız araç P'deyken ve dururken açılır.");
        trEntries[7] = trMessage7;
        Pair trMessage8 = new Pair("nk.red.veriYok", "Araçtan güncel vites ve hız bilgisi alınamadı.");
        trEntries[8] = trMessage8;
        Pair trMessage9 = new Pair("nk.red.lisans", "Kullanım hakkı etkin değil.");
        trEntries[9] = trMessage9;
        Pair trMessage10 = new Pair("nk.red.izin", "Araçta kamera veya ekran işareti izni verilmemiş.");
        trEntries[10] = trMessage10;
        // nk.red.izin and nk.red.kaynakYok both concern the camera, going by their texts. The
        // first covers a permission not granted in the car, and the second a camera that was not
        // chosen or could not be found, so pick between them by cause rather than by device.
        Pair trMessage11 = new Pair("nk.red.kaynakYok", "Araçta kamera seçilmemiş ya da seçilen kamera bulunamadı.");
        trEntries[11] = trMessage11;
        // nk.red.sicak and nk.red.modelYok are the two refusal texts that ask the user to try
        // again later. The other refusal texts name a condition that has to change first, or, for
        // nk.red.diger, give no reason.
        Pair trMessage12 = new Pair("nk.red.sicak", "Araç ekranı ısınmış. Soğuyunca yeniden deneyin.");
        trEntries[12] = trMessage12;
        Pair trMessage13 = new Pair("nk.red.modelYok", "Algılama modeli indiriliyor. Birkaç dakika sonra yeniden dene.");
        trEntries[13] = trMessage13;
        Pair trMessage14 = new Pair("nk.red.maskeYok", "Algılama alanı seçilmemiş. Araç ekranından en az bir alan seçin.");
        trEntries[14] = trMessage14;
        Pair trMessage15 = new Pair("nk.red.diger", "Park gözlemi şu an açılamıyor.");
        trEntries[15] = trMessage15;
        // MapFactory.ofEntries turns the sixteen pairs into this language's message map. It is a
        // project helper, so how it treats a null slot or a repeated key is decided there, not
        // here. The raw Map type drops the key and value types, but by construction both are
        // String.
        Map trMap = MapFactory.ofEntries(trEntries);
        // The language code becomes the outer key for this map. All thirteen codes are bare
        // lowercase two-letter strings with no region part, so a regional tag such as en-US is not
        // equal, as a string, to any of them.
        Pair trLocale = new Pair("tr", trMap);
        // Outer indices follow the order of the blocks, 0 for Turkish through 12 for Chinese. Each
        // index must be used exactly once: reusing one overwrites the earlier language's Pair and
        // leaves another slot null.
        localeEntries[0] = trLocale;

        // English texts, with the same sixteen keys at the same indices as the Turkish block.
        Pair[] enEntries = new Pair[16];
        Pair enMessage0 = new Pair("nk.acildi", "Park monitoring is on and watching.");
        enEntries[0] = enMessage0;
        Pair enMessage1 = new Pair("nk.zatenAcik", "Park monitoring was already on and watching.");
        enEntries[1] = enMessage1;
        // The placeholder sits right before the closing period. A substituted value that itself
        // ends in a period therefore yields two, for example "not watching yet: starting.." from a
        // value of "starting.".
        Pair enMessage2 = new Pair("nk.izlemiyor", "Park monitoring is on but not watching yet: {durum}.");
        enEntries[2] = enMessage2;
        Pair enMessage3 = new Pair("nk.kapandi", "Park monitoring turned off.");
        enEntries[3] = enMessage3;
        Pair enMessage4 = new Pair("nk.zatenKapali", "Park monitoring was already off.");
        enEntries[4] = enMessage4;
        Pair enMessage5 = new Pair("nk.kapanmadi", "The setting is off, but the car couldn't confirm that detection stopped.");
        enEntries[5] = enMessage5;
        Pair enMessage6 = new Pair("nk.kaydedilemedi", "The setting couldn't be saved in the car.");
        enEntries[6] = enMessage6;
        // The gear letter P stays a literal Latin letter in every language's version of this key,
        // for example "P 挡" in Chinese and "P에" in Korean. A change to how the gear is named has
        // to be made in all thirteen texts.
        Pair enMessage7 = new Pair("nk.red.park", "Park monitoring turns on only when the car is in P and stopped.");
        enEntries[7] = enMessage7;
        Pair enMessage8 = new Pair("nk.red.veriYok", "No current gear and speed data from the car.");
        enEntries[8] = enMessage8;
        Pair enMessage9 = new Pair("nk.red.lisans", "Usage right is not active.");
        enEntries[9] = enMessage9;
        Pair enMessage10 = new Pair("nk.red.izin", "Camera or on-screen indicator permission isn't granted in the car.");
        enEntries[10] = enMessage10;
        Pair enMessage11 = new Pair("nk.red.kaynakYok", "No camera chosen in the car, or the chosen camera wasn't found.");
        enEntries[11] = enMessage11;
        Pair enMessage12 = new Pair("nk.red.sicak", "The car screen is too warm. Try again once it cools down.");
        enEntries[12] = enMessage12;
        Pair enMessage13 = new Pair("nk.red.modelYok", "The detection model is downloading. Try again in a few minutes.");
        enEntries[13] = enMessage13;
        Pair enMessage14 = new Pair("nk.red.maskeYok", "No detection area selected. Select at least one area on the car screen.");
        enEntries[14] = enMessage14;
        Pair enMessage15 = new Pair("nk.red.diger", "Park monitoring can't be turned on right now.");
        enEntries[15] = enMessage15;
        // Built the same way as the Turkish map. This class has no check that the thirteen maps
        // hold the same keys, so a key added to one language must be added to every other block by
        // hand.
        Map enMap = MapFactory.ofEntries(enEntries);
        Pair enLocale = new Pair("en", enMap);
        localeEntries[1] = enLocale;

        // German texts, in the same key order.
        Pair[] deEntries = new Pair[16];
        Pair deMessage0 = new Pair("nk.acildi", "Parkbeobachtung ist an und beobachtet.");
        deEntries[0] = deMessage0;
        Pair deMessage1 = new Pair("nk.zatenAcik", "Parkbeobachtung war bereits an und beobachtet.");
        deEntries[1] = deMessage1;
        // Here the placeholder follows a comma clause and a colon, the same position as in
        // English, so a value written for the English sentence also reads in place here.
        Pair deMessage2 = new Pair("nk.izlemiyor", "Parkbeobachtung ist an, beobachtet aber noch nicht: {durum}.");
        deEntries[2] = deMessage2;
        Pair deMessage3 = new Pair("nk.kapandi", "Parkbeobachtung ausgeschaltet.");
        deEntries[3] = deMessage3;
        Pair deMessage4 = new Pair("nk.zatenKapali", "Parkbeobachtung war bereits aus.");
        deEntries[4] = deMessage4;
        Pair deMessage5 = new Pair("nk.kapanmadi", "Die Einstellung ist aus, aber das Auto konnte das Ende der Erkennung nicht bestätigen.");
        deEntries[5] = deMessage5;
        Pair deMessage6 = new Pair("nk.kaydedilemedi", "Die Einstellung konnte im Auto nicht gespeichert werden.");
        deEntries[6] = deMessage6;
        Pair deMessage7 = new Pair("nk.red.park", "Parkbeobachtung lässt sich nur in P und im Stillstand einschalten.");
        deEntries[7] = deMessage7;
        Pair deMessage8 = new Pair("nk.red.veriYok", "Keine aktuellen Gang- und Geschwindigkeitsdaten vom Auto.");
        deEntries[8] = deMessage8;
        Pair deMessage9 = new Pair("nk.red.lisans", "Nutzungsrecht ist nicht aktiv.");
        deEntries[9] = deMessage9;
        Pair deMessage10 = new Pair("nk.red.izin", "Kamera- oder Bildschirmhinweis-Berechtigung fehlt im Auto.");
        deEntries[10] = deMessage10;
        Pair deMessage11 = new Pair("nk.red.kaynakYok", "Im Auto ist keine Kamera gewählt oder die gewählte Kamera wurde nicht gefunden.");
        deEntries[11] = deMessage11;
        Pair deMessage12 = new Pair("nk.red.sicak", "Der Autobildschirm ist zu warm. Nach dem Abkühlen erneut versuchen.");
        deEntries[12] = deMessage12;
        Pair deMessage13 = new Pair("nk.red.modelYok", "Das Erkennungsmodell wird geladen. In einigen Minuten erneut versuchen.");
        deEntries[13] = deMessage13;
        Pair deMessage14 = new Pair("nk.red.maskeYok", "Kein Erkennungsbereich gewählt. Am Autobildschirm mindestens einen Bereich wählen.");
        deEntries[14] = deMessage14;
        Pair deMessage15 = new Pair("nk.red.diger", "Parkbeobachtung lässt sich gerade nicht einschalten.");
        deEntries[15] = deMessage15;
        Map deMap = MapFactory.ofEntries(deEntries);
        Pair deLocale = new Pair("de", deMap);
        localeEntries[2] = deLocale;

        // Portuguese texts, filed under the bare code pt.
        Pair[] ptEntries = new Pair[16];
        Pair ptMessage0 = new Pair("nk.acildi", "A observação no estacionamento foi ligada e está vigiando.");
        ptEntries[0] = ptMessage0;
        Pair ptMessage1 = new Pair("nk.zatenAcik", "A observação no estacionamento já estava ligada e vigiando.");
        ptEntries[1] = ptMessage1;
        Pair ptMessage2 = new Pair("nk.izlemiyor", "A observação no estacionamento foi ligada, mas ainda não está vigiando: {durum}.");
        ptEntries[2] = ptMessage2;
        Pair ptMessage3 = new Pair("nk.kapandi", "A observação no estacionamento foi desligada.");
        ptEntries[3] = ptMessage3;
        Pair ptMessage4 = new Pair("nk.zatenKapali", "A observação no estacionamento já estava desligada.");
        ptEntries[4] = ptMessage4;
        Pair ptMessage5 = new Pair("nk.kapanmadi", "A configuração foi desligada, mas o carro não confirmou que a detecção parou.");
        ptEntries[5] = ptMessage5;
        Pair ptMessage6 = new Pair("nk.kaydedilemedi", "Não foi possível salvar a configuração no carro.");
        ptEntries[6] = ptMessage6;
        Pair ptMessage7 = new Pair("nk.red.park", "A observação no estacionamento só liga com o carro em P e parado.");
        ptEntries[7] = ptMessage7;
        Pair ptMessage8 = new Pair("nk.red.veriYok", "Sem dados atuais de marcha e velocidade do carro.");
        ptEntries[8] = ptMessage8;
        Pair ptMessage9 = new Pair("nk.red.lisans", "O direito de uso não está ativo.");
        ptEntries[9] = ptMessage9;
        Pair ptMessage10 = new Pair("nk.red.izin", "Falta a permissão de câmera ou do aviso na tela no carro.");
        ptEntries[10] = ptMessage10;
        Pair ptMessage11 = new Pair("nk.red.kaynakYok", "Nenhuma câmera escolhida no carro, ou a câmera escolhida não foi encontrada.");
        ptEntries[11] = ptMessage11;
        Pair ptMessage12 = new Pair("nk.red.sicak", "A tela do carro está quente. Tente de novo quando esfriar.");
        ptEntries[12] = ptMessage12;
        Pair ptMessage13 = new Pair("nk.red.modelYok", "O modelo de detecção está sendo baixado. Tente novamente em alguns minutos.");
        ptEntries[13] = ptMessage13;
        Pair ptMessage14 = new Pair("nk.red.maskeYok", "Nenhuma área de detecção escolhida. Escolha pelo menos uma área na tela do carro.");
        ptEntries[14] = ptMessage14;
        Pair ptMessage15 = new Pair("nk.red.diger", "Não é possível ligar a observação no estacionamento agora.");
        ptEntries[15] = ptMessage15;
        Map ptMap = MapFactory.ofEntries(ptEntries);
        Pair ptLocale = new Pair("pt", ptMap);
        localeEntries[3] = ptLocale;

        // Polish texts.
        Pair[] plEntries = new Pair[16];
        // Non-ASCII letters such as ł and ę, like every non-Latin script in this file, sit
        // directly in the string literals. The source must be compiled as UTF-8 for them to come
        // out as written.
        Pair plMessage0 = new Pair("nk.acildi", "Obserwacja na postoju włączona i działa.");
        plEntries[0] = plMessage0;
        Pair plMessage1 = new Pair("nk.zatenAcik", "Obserwacja na postoju była już włączona i działa.");
        plEntries[1] = plMessage1;
        Pair plMessage2 = new Pair("nk.izlemiyor", "Obserwacja na postoju włączona, ale jeszcze nie działa: {durum}.");
        plEntries[2] = plMessage2;
        Pair plMessage3 = new Pair("nk.kapandi", "Obserwacja na postoju wyłączona.");
        plEntries[3] = plMessage3;
        Pair plMessage4 = new Pair("nk.zatenKapali", "Obserwacja na postoju była już wyłączona.");
        plEntries[4] = plMessage4;
        Pair plMessage5 = new Pair("nk.kapanmadi", "Ustawienie wyłączono, ale auto nie potwierdziło zatrzymania wykrywania.");
        plEntries[5] = plMessage5;
        Pair plMessage6 = new Pair("nk.kaydedilemedi", "Nie udało się zapisać ustawienia w aucie.");
        plEntries[6] = plMessage6;
        Pair plMessage7 = new Pair("nk.red.park", "Obserwację na postoju można włączyć tylko w P, gdy auto stoi.");
        plEntries[7] = plMessage7;
        Pair plMessage8 = new Pair("nk.red.veriYok", "Brak aktualnych danych o biegu i prędkości z auta.");
        plEntries[8] = plMessage8;
        Pair plMessage9 = new Pair("nk.red.lisans", "Prawo do użytkowania nie jest aktywne.");
        plEntries[9] = plMessage9;
        Pair plMessage10 = new Pair("nk.red.izin", "Brak w aucie uprawnienia do kamery lub znacznika na ekranie.");
        plEntries[10] = plMessage10;
        Pair plMessage11 = new Pair("nk.red.kaynakYok", "W aucie nie wybrano kamery albo nie znaleziono wybranej kamery.");
        plEntries[11] = plMessage11;
        Pair plMessage12 = new Pair("nk.red.sicak", "Ekran auta jest zbyt ciepły. Spróbuj ponownie, gdy ostygnie.");
        plEntries[12] = plMessage12;
        Pair plMessage13 = new Pair("nk.red.modelYok", "Model wykrywania jest pobierany. Spróbuj ponownie za kilka minut.");
        plEntries[13] = plMessage13;
        Pair plMessage14 = new Pair("nk.red.maskeYok", "Nie wybrano obszaru wykrywania. Wybierz co najmniej jeden obszar na ekranie auta.");
        plEntries[14] = plMessage14;
        Pair plMessage15 = new Pair("nk.red.diger", "Nie można teraz włączyć obserwacji na postoju.");
        plEntries[15] = plMessage15;
        Map plMap = MapFactory.ofEntries(plEntries);
        Pair plLocale = new Pair("pl", plMap);
        localeEntries[4] = plLocale;

        // Arabic texts, stored in logical order. The Latin pieces inside them, the letter P and
        // the {durum} placeholder, end up within right-to-left text, so where they appear on
        // screen depends on bidirectional rendering by whatever widget shows the string.
        Pair[] arEntries = new Pair[16];
        Pair arMessage0 = new Pair("nk.acildi", "تم تشغيل مراقبة الوقوف وهي تراقب الآن.");
        arEntries[0] = arMessage0;
        Pair arMessage1 = new Pair("nk.zatenAcik", "مراقبة الوقوف كانت تعمل وتراقب بالفعل.");
        arEntries[1] = arMessage1;
        // The placeholder here sits inside Arabic text. A Latin or numeric value substituted for
        // it is also subject to bidirectional reordering when displayed.
        Pair arMessage2 = new Pair("nk.izlemiyor", "تم تشغيل مراقبة الوقوف لكنها لا تراقب بعد: {durum}.");
        arEntries[2] = arMessage2;
        Pair arMessage3 = new Pair("nk.kapandi", "تم إيقاف مراقبة الوقوف.");
        arEntries[3] = arMessage3;
        Pair arMessage4 = new Pair("nk.zatenKapali", "مراقبة الوقوف كانت متوقفة بالفعل.");
        arEntries[4] = arMessage4;
        Pair arMessage5 = new Pair("nk.kapanmadi", "أُوقف الإعداد، لكن السيارة لم تؤكد توقف الاكتشاف.");
        arEntries[5] = arMessage5;
        Pair arMessage6 = new Pair("nk.kaydedilemedi", "تعذر حفظ الإعداد في السيارة.");
        arEntries[6] = arMessage6;
        Pair arMessage7 = new Pair("nk.red.park", "لا تعمل مراقبة الوقوف إلا والسيارة على P ومتوقفة.");
        arEntries[7] = arMessage7;
        Pair arMessage8 = new Pair("nk.red.veriYok", "لا توجد بيانات حديثة عن ناقل الحركة والسرعة من السيارة.");
        arEntries[8] = arMessage8;
        Pair arMessage9 = new Pair("nk.red.lisans", "حق الاستخدام غير مفعّل.");
        arEntries[9] = arMessage9;
        Pair arMessage10 = new Pair("nk.red.izin", "لم يُمنح إذن الكاميرا أو مؤشر الشاشة في السيارة.");
        arEntries[10] = arMessage10;
        Pair arMessage11 = new Pair("nk.red.kaynakYok", "لم تُختر كاميرا في السيارة أو لم يُعثر على الكاميرا المختارة.");
        arEntries[11] = arMessage11;
        Pair arMessage12 = new Pair("nk.red.sicak", "شاشة السيارة ساخنة. أعد المحاولة بعد أن تبرد.");
        arEntries[12] = arMessage12;
        Pair arMessage13 = new Pair("nk.red.modelYok", "جارٍ تنزيل نموذج الاكتشاف. حاول مجددًا بعد بضع دقائق.");
        arEntries[13] = arMessage13;
        Pair arMessage14 = new Pair("nk.red.maskeYok", "لم تُختر منطقة اكتشاف. اختر منطقة واحدة على الأقل من شاشة السيارة.");
        arEntries[14] = arMessage14;
        Pair arMessage15 = new Pair("nk.red.diger", "لا يمكن تشغيل مراقبة الوقوف الآن.");
        arEntries[15] = arMessage15;
        Map arMap = MapFactory.ofEntries(arEntries);
        Pair arLocale = new Pair("ar", arMap);
        localeEntries[5] = arLocale;

        // Korean texts.
        Pair[] koEntries = new Pair[16];
        Pair koMessage0 = new Pair("nk.acildi", "주차 관찰을 켰고 지켜보는 중입니다.");
        koEntries[0] = koMessage0;
        Pair koMessage1 = new Pair("nk.zatenAcik", "주차 관찰이 이미 켜져 있고 지켜보는 중입니다.");
        koEntries[1] = koMessage1;
        Pair koMessage2 = new Pair("nk.izlemiyor", "주차 관찰을 켰지만 아직 지켜보지 않습니다: {durum}.");
        koEntries[2] = koMessage2;
        Pair koMessage3 = new Pair("nk.kapandi", "주차 관찰을 껐습니다.");
        koEntries[3] = koMessage3;
        Pair koMessage4 = new Pair("nk.zatenKapali", "주차 관찰이 이미 꺼져 있습니다.");
        koEntries[4] = koMessage4;
        Pair koMessage5 = new Pair("nk.kapanmadi", "설정은 꺼졌지만 감지가 멈췄는지 차량에서 확인하지 못했습니다.");
        koEntries[5] = koMessage5;
        Pair koMessage6 = new Pair("nk.kaydedilemedi", "차량에 설정을 저장하지 못했습니다.");
        koEntries[6] = koMessage6;
        Pair koMessage7 = new Pair("nk.red.park", "주차 관찰은 차량이 P에 있고 정지했을 때만 켜집니다.");
        koEntries[7] = koMessage7;
        Pair koMessage8 = new Pair("nk.red.veriYok", "차량의 최신 기어 및 속도 정보가 없습니다.");
        koEntries[8] = koMessage8;
        Pair koMessage9 = new Pair("nk.red.lisans", "사용 권한이 활성 상태가 아닙니다.");
        koEntries[9] = koMessage9;
        Pair koMessage10 = new Pair("nk.red.izin", "차량에서 카메라 또는 화면 표시 권한이 허용되지 않았습니다.");
        koEntries[10] = koMessage10;
        Pair koMessage11 = new Pair("nk.red.kaynakYok", "차량에서 카메라를 선택하지 않았거나 선택한 카메라를 찾지 못했습니다.");
        koEntries[11] = koMessage11;
        Pair koMessage12 = new Pair("nk.red.sicak", "차량 화면이 뜨겁습니다. 식은 뒤 다시 시도하세요.");
        koEntries[12] = koMessage12;
        Pair koMessage13 = new Pair("nk.red.modelYok", "감지 모델을 내려받는 중입니다. 몇 분 뒤 다시 시도하세요.");
        koEntries[13] = koMessage13;
        Pair koMessage14 = new Pair("nk.red.maskeYok", "감지 영역을 선택하지 않았습니다. 차량 화면에서 영역을 하나 이상 선택하세요.");
        koEntries[14] = koMessage14;
        Pair koMessage15 = new Pair("nk.red.diger", "지금은 주차 관찰을 켤 수 없습니다.");
        koEntries[15] = koMessage15;
        Map koMap = MapFactory.ofEntries(koEntries);
        Pair koLocale = new Pair("ko", koMap);
        localeEntries[6] = koLocale;

        // Dutch texts.
        Pair[] nlEntries = new Pair[16];
        Pair nlMessage0 = new Pair("nk.acildi", "Parkeerbewaking is ingeschakeld en bewaakt.");
        nlEntries[0] = nlMessage0;
        Pair nlMessage1 = new Pair("nk.zatenAcik", "Parkeerbewaking stond al aan en bewaakt.");
        nlEntries[1] = nlMessage1;
        Pair nlMessage2 = new Pair("nk.izlemiyor", "Parkeerbewaking is ingeschakeld, maar bewaakt nog niet: {durum}.");
        nlEntries[2] = nlMessage2;
        Pair nlMessage3 = new Pair("nk.kapandi", "Parkeerbewaking is uitgeschakeld.");
        nlEntries[3] = nlMessage3;
        Pair nlMessage4 = new Pair("nk.zatenKapali", "Parkeerbewaking stond al uit.");
        nlEntries[4] = nlMessage4;
        Pair nlMessage5 = new Pair("nk.kapanmadi", "De instelling is uit, maar het stoppen van de detectie kon niet vanuit de auto worden bevestigd.");
        nlEntries[5] = nlMessage5;
        Pair nlMessage6 = new Pair("nk.kaydedilemedi", "De instelling kon niet in de auto worden opgeslagen.");
        nlEntries[6] = nlMessage6;
        Pair nlMessage7 = new Pair("nk.red.park", "Parkeerbewaking kan alleen worden ingeschakeld in P en bij stilstand.");
        nlEntries[7] = nlMessage7;
        Pair nlMessage8 = new Pair("nk.red.veriYok", "Geen actuele versnellings- en snelheidsgegevens van de auto ontvangen.");
        nlEntries[8] = nlMessage8;
        Pair nlMessage9 = new Pair("nk.red.lisans", "Het gebruiksrecht is niet actief.");
        nlEntries[9] = nlMessage9;
        Pair nlMessage10 = new Pair("nk.red.izin", "In de auto ontbreekt toestemming voor de camera of het schermsymbool.");
        nlEntries[10] = nlMessage10;
        Pair nlMessage11 = new Pair("nk.red.kaynakYok", "In de auto is geen camera gekozen of de gekozen camera is niet gevonden.");
        nlEntries[11] = nlMessage11;
        Pair nlMessage12 = new Pair("nk.red.sicak", "Het autoscherm is te warm. Probeer het opnieuw als het is afgekoeld.");
        nlEntries[12] = nlMessage12;
        Pair nlMessage13 = new Pair("nk.red.modelYok", "Het detectiemodel wordt gedownload. Probeer het over een paar minuten opnieuw.");
        nlEntries[13] = nlMessage13;
        Pair nlMessage14 = new Pair("nk.red.maskeYok", "Er is geen detectiegebied gekozen. Kies op het autoscherm minstens één gebied.");
        nlEntries[14] = nlMessage14;
        Pair nlMessage15 = new Pair("nk.red.diger", "Parkeerbewaking kan nu niet worden ingeschakeld.");
        nlEntries[15] = nlMessage15;
        Map nlMap = MapFactory.ofEntries(nlEntries);
        Pair nlLocale = new Pair("nl", nlMap);
        localeEntries[7] = nlLocale;

        // Spanish texts.
        Pair[] esEntries = new Pair[16];
        Pair esMessage0 = new Pair("nk.acildi", "Vigilancia en aparcamiento activada y vigilando.");
        esEntries[0] = esMessage0;
        Pair esMessage1 = new Pair("nk.zatenAcik", "La vigilancia en aparcamiento ya estaba activada y vigilando.");
        esEntries[1] = esMessage1;
        Pair esMessage2 = new Pair("nk.izlemiyor", "Vigilancia en aparcamiento activada, pero aún no vigila: {durum}.");
        esEntries[2] = esMessage2;
        Pair esMessage3 = new Pair("nk.kapandi", "Vigilancia en aparcamiento desactivada.");
        esEntries[3] = esMessage3;
        Pair esMessage4 = new Pair("nk.zatenKapali", "La vigilancia en aparcamiento ya estaba desactivada.");
        esEntries[4] = esMessage4;
        Pair esMessage5 = new Pair("nk.kapanmadi", "El ajuste está desactivado, pero el coche no pudo confirmar que la detección se detuvo.");
        esEntries[5] = esMessage5;
        Pair esMessage6 = new Pair("nk.kaydedilemedi", "No se pudo guardar el ajuste en el coche.");
        esEntries[6] = esMessage6;
        Pair esMessage7 = new Pair("nk.red.park", "La vigilancia en aparcamiento solo se activa con el coche en P y parado.");
        esEntries[7] = esMessage7;
        Pair esMessage8 = new Pair("nk.red.veriYok", "No se recibieron datos actuales de marcha y velocidad del coche.");
        esEntries[8] = esMessage8;
        Pair esMessage9 = new Pair("nk.red.lisans", "El derecho de uso no está activo.");
        esEntries[9] = esMessage9;
        Pair esMessage10 = new Pair("nk.red.izin", "No se ha concedido en el coche el permiso de cámara o de indicador en pantalla.");
        esEntries[10] = esMessage10;
        Pair esMessage11 = new Pair("nk.red.kaynakYok", "No hay cámara elegida en el coche o no se encontró la cámara elegida.");
        esEntries[11] = esMessage11;
        Pair esMessage12 = new Pair("nk.red.sicak", "La pantalla del coche está demasiado caliente. Vuelve a intentarlo cuando se enfríe.");
        esEntries[12] = esMessage12;
        Pair esMessage13 = new Pair("nk.red.modelYok", "El modelo de detección se está descargando. Vuelve a intentarlo en unos minutos.");
        esEntries[13] = esMessage13;
        Pair esMessage14 = new Pair("nk.red.maskeYok", "No hay zona de detección elegida. Elige al menos una zona en la pantalla del coche.");
        esEntries[14] = esMessage14;
        Pair esMessage15 = new Pair("nk.red.diger", "Ahora no se puede activar la vigilancia en aparcamiento.");
        esEntries[15] = esMessage15;
        Map esMap = MapFactory.ofEntries(esEntries);
        Pair esLocale = new Pair("es", esMap);
        localeEntries[8] = esLocale;

        // French texts. They use the typographic apostrophe ’ rather than the ASCII ', so a text
        // search using a straight apostrophe, for example for "n'a", does not find them.
        Pair[] frEntries = new Pair[16];
        Pair frMessage0 = new Pair("nk.acildi", "Surveillance au stationnement activée et en veille active.");
        frEntries[0] = frMessage0;
        Pair frMessage1 = new Pair("nk.zatenAcik", "La surveillance au stationnement était déjà activée et en veille active.");
        frEntries[1] = frMessage1;
        // Following French typography, a space comes before the colon ahead of the placeholder,
        // unlike the other Latin-script languages. Keep that space if this text is edited.
        Pair frMessage2 = new Pair("nk.izlemiyor", "Surveillance au stationnement activée, mais pas encore active : {durum}.");
        frEntries[2] = frMessage2;
        Pair frMessage3 = new Pair("nk.kapandi", "Surveillance au stationnement désactivée.");
        frEntries[3] = frMessage3;
        Pair frMessage4 = new Pair("nk.zatenKapali", "La surveillance au stationnement était déjà désactivée.");
        frEntries[4] = frMessage4;
        Pair frMessage5 = new Pair("nk.kapanmadi", "Le réglage est désactivé, mais la voiture n’a pas pu confirmer l’arrêt de la détection.");
        frEntries[5] = frMessage5;
        Pair frMessage6 = new Pair("nk.kaydedilemedi", "Le réglage n’a pas pu être enregistré dans la voiture.");
        frEntries[6] = frMessage6;
        Pair frMessage7 = new Pair("nk.red.park", "La surveillance au stationnement ne s’active que voiture en P et à l’arrêt.");
        frEntries[7] = frMessage7;
        Pair frMessage8 = new Pair("nk.red.veriYok", "Aucune donnée actuelle de rapport et de vitesse reçue de la voiture.");
        frEntries[8] = frMessage8;
        Pair frMessage9 = new Pair("nk.red.lisans", "Le droit d’utilisation n’est pas actif.");
        frEntries[9] = frMessage9;
        Pair frMessage10 = new Pair("nk.red.izin", "L’autorisation de caméra ou d’indicateur à l’écran n’est pas accordée dans la voiture.");
        frEntries[10] = frMessage10;
        Pair frMessage11 = new Pair("nk.red.kaynakYok", "Aucune caméra choisie dans la voiture, ou la caméra choisie est introuvable.");
        frEntries[11] = frMessage11;
        Pair frMessage12 = new Pair("nk.red.sicak", "L’écran de la voiture est trop chaud. Réessayez une fois refroidi.");
        frEntries[12] = frMessage12;
        Pair frMessage13 = new Pair("nk.red.modelYok", "Le modèle de détection est en cours de téléchargement. Réessayez dans quelques minutes.");
        frEntries[13] = frMessage13;
        Pair frMessage14 = new Pair("nk.red.maskeYok", "Aucune zone de détection choisie. Choisissez au moins une zone sur l’écran de la voiture.");
        frEntries[14] = frMessage14;
        Pair frMessage15 = new Pair("nk.red.diger", "Impossible d’activer la surveillance au stationnement pour le moment.");
        frEntries[15] = frMessage15;
        Map frMap = MapFactory.ofEntries(frEntries);
        Pair frLocale = new Pair("fr", frMap);
        localeEntries[9] = frLocale;

        // Russian texts.
        Pair[] ruEntries = new Pair[16];
        Pair ruMessage0 = new Pair("nk.acildi", "Наблюдение на парковке включено и работает.");
        ruEntries[0] = ruMessage0;
        Pair ruMessage1 = new Pair("nk.zatenAcik", "Наблюдение на парковке уже было включено и работает.");
        ruEntries[1] = ruMessage1;
        Pair ruMessage2 = new Pair("nk.izlemiyor", "Наблюдение на парковке включено, но пока не работает: {durum}.");
        ruEntries[2] = ruMessage2;
        Pair ruMessage3 = new Pair("nk.kapandi", "Наблюдение на парковке выключено.");
        ruEntries[3] = ruMessage3;
        Pair ruMessage4 = new Pair("nk.zatenKapali", "Наблюдение на парковке уже было выключено.");
        ruEntries[4] = ruMessage4;
        Pair ruMessage5 = new Pair("nk.kapanmadi", "Настройка выключена, но автомобиль не подтвердил остановку обнаружения.");
        ruEntries[5] = ruMessage5;
        Pair ruMessage6 = new Pair("nk.kaydedilemedi", "Не удалось сохранить настройку в автомобиле.");
        ruEntries[6] = ruMessage6;
        Pair ruMessage7 = new Pair("nk.red.park", "Наблюдение на парковке включается, только когда автомобиль в P и стоит.");
        ruEntries[7] = ruMessage7;
        Pair ruMessage8 = new Pair("nk.red.veriYok", "Не удалось получить от автомобиля актуальные передачу и скорость.");
        ruEntries[8] = ruMessage8;
        Pair ruMessage9 = new Pair("nk.red.lisans", "Право использования не активно.");
        ruEntries[9] = ruMessage9;
        Pair ruMessage10 = new Pair("nk.red.izin", "В автомобиле не выдано разрешение на камеру или индикатор на экране.");
        ruEntries[10] = ruMessage10;
        Pair ruMessage11 = new Pair("nk.red.kaynakYok", "В автомобиле не выбрана камера или выбранная камера не найдена.");
        ruEntries[11] = ruMessage11;
        Pair ruMessage12 = new Pair("nk.red.sicak", "Экран автомобиля перегрелся. Попробуйте снова, когда он остынет.");
        ruEntries[12] = ruMessage12;
        Pair ruMessage13 = new Pair("nk.red.modelYok", "Модель обнаружения скачивается. Попробуйте снова через несколько минут.");
        ruEntries[13] = ruMessage13;
        Pair ruMessage14 = new Pair("nk.red.maskeYok", "Не выбрана зона обнаружения. Выберите хотя бы одну зону на экране автомобиля.");
        ruEntries[14] = ruMessage14;
        Pair ruMessage15 = new Pair("nk.red.diger", "Сейчас наблюдение на парковке включить нельзя.");
        ruEntries[15] = ruMessage15;
        Map ruMap = MapFactory.ofEntries(ruEntries);
        Pair ruLocale = new Pair("ru", ruMap);
        localeEntries[10] = ruLocale;

        // Thai texts. They end without any closing punctuation, and where one text has two
        // sentences, as in nk.red.sicak, a single space separates them.
        Pair[] thEntries = new Pair[16];
        Pair thMessage0 = new Pair("nk.acildi", "เปิดการเฝ้าดูขณะจอดแล้วและกำลังเฝ้าดูอยู่");
        thEntries[0] = thMessage0;
        Pair thMessage1 = new Pair("nk.zatenAcik", "การเฝ้าดูขณะจอดเปิดอยู่แล้วและกำลังเฝ้าดูอยู่");
        thEntries[1] = thMessage1;
        // Unlike most languages, nothing follows the placeholder here, so the substituted value
        // ends the displayed string.
        Pair thMessage2 = new Pair("nk.izlemiyor", "เปิดการเฝ้าดูขณะจอดแล้ว แต่ยังไม่ได้เฝ้าดู: {durum}");
        thEntries[2] = thMessage2;
        Pair thMessage3 = new Pair("nk.kapandi", "ปิดการเฝ้าดูขณะจอดแล้ว");
        thEntries[3] = thMessage3;
        Pair thMessage4 = new Pair("nk.zatenKapali", "การเฝ้าดูขณะจอดปิดอยู่แล้ว");
        thEntries[4] = thMessage4;
        Pair thMessage5 = new Pair("nk.kapanmadi", "ปิดการตั้งค่าแล้ว แต่ยืนยันจากรถไม่ได้ว่าการตรวจจับหยุดแล้ว");
        thEntries[5] = thMessage5;
        Pair thMessage6 = new Pair("nk.kaydedilemedi", "บันทึกการตั้งค่าในรถไม่ได้");
        thEntries[6] = thMessage6;
        Pair thMessage7 = new Pair("nk.red.park", "การเฝ้าดูขณะจอดเปิดได้เฉพาะเมื่อรถอยู่ที่ P และหยุดนิ่ง");
        thEntries[7] = thMessage7;
        Pair thMessage8 = new Pair("nk.red.veriYok", "ไม่ได้รับข้อมูลเกียร์และความเร็วล่าสุดจากรถ");
        thEntries[8] = thMessage8;
        Pair thMessage9 = new Pair("nk.red.lisans", "สิทธิ์การใช้งานไม่ได้เปิดใช้อยู่");
        thEntries[9] = thMessage9;
        Pair thMessage10 = new Pair("nk.red.izin", "ยังไม่ได้ให้สิทธิ์กล้องหรือสัญลักษณ์บนหน้าจอในรถ");
        thEntries[10] = thMessage10;
        Pair thMessage11 = new Pair("nk.red.kaynakYok", "ยังไม่ได้เลือกกล้องในรถ หรือไม่พบกล้องที่เลือก");
        thEntries[11] = thMessage11;
        Pair thMessage12 = new Pair("nk.red.sicak", "หน้าจอรถร้อนเกินไป ลองอีกครั้งเมื่อเย็นลง");
        thEntries[12] = thMessage12;
        Pair thMessage13 = new Pair("nk.red.modelYok", "กำลังดาวน์โหลดโมเดลการตรวจจับ ลองอีกครั้งในอีกไม่กี่นาที");
        thEntries[13] = thMessage13;
        Pair thMessage14 = new Pair("nk.red.maskeYok", "ยังไม่ได้เลือกพื้นที่ตรวจจับ เลือกอย่างน้อยหนึ่งพื้นที่จากหน้าจอรถ");
        thEntries[14] = thMessage14;
        Pair thMessage15 = new Pair("nk.red.diger", "ขณะนี้เปิดการเฝ้าดูขณะจอดไม่ได้");
        thEntries[15] = thMessage15;
        Map thMap = MapFactory.ofEntries(thEntries);
        Pair thLocale = new Pair("th", thMap);
        localeEntries[11] = thLocale;

        // Chinese texts. They use full-width punctuation, so the placeholder is framed by a
        // full-width colon and a full-width full stop rather than ASCII ones. Only the gear letter
        // P is set off by a space.
        Pair[] zhEntries = new Pair[16];
        Pair zhMessage0 = new Pair("nk.acildi", "驻车监测已开启，正在监视。");
        zhEntries[0] = zhMessage0;
        Pair zhMessage1 = new Pair("nk.zatenAcik", "驻车监测原本已开启，正在监视。");
        zhEntries[1] = zhMessage1;
        Pair zhMessage2 = new Pair("nk.izlemiyor", "驻车监测已开启，但尚未开始监视：{durum}。");
        zhEntries[2] = zhMessage2;
        Pair zhMessage3 = new Pair("nk.kapandi", "驻车监测已关闭。");
        zhEntries[3] = zhMessage3;
        Pair zhMessage4 = new Pair("nk.zatenKapali", "驻车监测原本已关闭。");
        zhEntries[4] = zhMessage4;
        Pair zhMessage5 = new Pair("nk.kapanmadi", "设置已关闭，但无法从车辆确认检测已停止。");
        zhEntries[5] = zhMessage5;
        Pair zhMessage6 = new Pair("nk.kaydedilemedi", "无法在车上保存设置。");
        zhEntries[6] = zhMessage6;
        Pair zhMessage7 = new Pair("nk.red.park", "驻车监测仅在车辆处于 P 挡且静止时可开启。");
        zhEntries[7] = zhMessage7;
        Pair zhMessage8 = new Pair("nk.red.veriYok", "无法从车辆获取当前挡位和车速。");
        zhEntries[8] = zhMessage8;
        Pair zhMessage9 = new Pair("nk.red.lisans", "使用权未生效。");
        zhEntries[9] = zhMessage9;
        Pair zhMessage10 = new Pair("nk.red.izin", "车上未授予摄像头或屏幕标识权限。");
        zhEntries[10] = zhMessage10;
        Pair zhMessage11 = new Pair("nk.red.kaynakYok", "车上未选择摄像头，或找不到所选摄像头。");
        zhEntries[11] = zhMessage11;
        Pair zhMessage12 = new Pair("nk.red.sicak", "车机屏幕过热。冷却后再试。");
        zhEntries[12] = zhMessage12;
        Pair zhMessage13 = new Pair("nk.red.modelYok", "检测模型正在下载。请几分钟后再试。");
        zhEntries[13] = zhMessage13;
        Pair zhMessage14 = new Pair("nk.red.maskeYok", "未选择检测区域。请在车机屏幕上至少选择一个区域。");
        zhEntries[14] = zhMessage14;
        Pair zhMessage15 = new Pair("nk.red.diger", "目前无法开启驻车监测。");
        zhEntries[15] = zhMessage15;
        Map zhMap = MapFactory.ofEntries(zhEntries);
        Pair zhLocale = new Pair("zh", zhMap);
        localeEntries[12] = zhLocale;

        // The outer map is built from the thirteen language Pairs, each holding a language code
        // first and that language's message map second. Its values are themselves Maps, so a
        // lookup here returns a whole language, not a single text.
        Map localeBundles = MapFactory.ofEntries(localeEntries);
        // Last statement of the static block. Once it runs, class initialization is complete and
        // any call to getTranslations sees the finished map.
        translations = localeBundles;
    }

    /**
     * Expose the standard text catalog
     *
     * @return standard text catalog
     */
    @Override
    public final Map getTranslations() {
        // Returns the same outer map object on every call rather than a copy, shared by INSTANCE
        // and any other instance. The cast is unchecked only in the generic sense and cannot fail
        // at runtime, because the field only ever holds a Map. For a language code not among the
        // thirteen, Map.get on the result returns null, and any fallback is left to the caller.
        return (Map) translations;
    }
}
