/*
 * Holds the text for the car appearance screen in thirteen languages and hands it out through the
 * TranslationSource interface. One static initializer builds a map from text key to text for each
 * language code and wraps each map in a Pair with its code. It collects the thirteen pairs in an
 * array and turns that array into the outer map stored in translations. The private constructor is
 * called only to create INSTANCE, and getTranslations returns the same shared outer map on every
 * call. Each language map carries the same 33 keys in the same order, so a key found under one
 * code is also found under every other listed code.
 */
package app.i18n;

import java.util.Map;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Serves a fixed table and loads nothing at run time. A lookup has two steps: the outer map by
 * language code, then the inner map by a dotted key such as gr.baslik. A language code missing
 * from the table gives null from Map.get, and so does a key missing from a language map. Callers
 * therefore have to choose their own fallback, for example trying en when the requested code is
 * absent.
 */
public final class AppearanceStrings implements TranslationSource {
    /**
     * Java runs static field initializers and static blocks in textual order, so this object is
     * created before the static block below assigns translations. That is harmless because the
     * constructor reads no fields. Outside code reaches the text through
     * INSTANCE.getTranslations(), which runs only after class initialization has finished.
     */
    public static final AppearanceStrings INSTANCE = new AppearanceStrings();
    /**
     * The outer key is a two-letter language code: tr, en, de, pt, pl, ar, ko, nl, es, fr, ru, th
     * or zh. The inner key is a dotted text key, and the inner value is the string for that
     * language. The field is final with no initializer, so the static block must assign it exactly
     * once. It is also public, so code may read it directly instead of calling getTranslations;
     * both routes give the same object.
     */
    public static final Map<String, Map<String, String>> translations;

    /**
     * Private so that INSTANCE stays the one instance this class creates. The body is empty
     * because every piece of data lives in static fields shared by all callers.
     */
    private AppearanceStrings() {
    }

    /**
     * Returns the shared static field rather than building a map, so repeated calls return the
     * identical object and cost only a field read. Every caller, whichever language it wants, gets
     * the whole table and picks its language code from it.
     */
    @Override
    public Map<String, Map<String, String>> getTranslations() {
        return translations;
    }

    static {
        // The outer array has one slot per language, and its length of 13 must equal the number of
        // language pairs. Writing a fourteenth language into index 13 would throw
        // ArrayIndexOutOfBoundsException, and a slot left null would make the final mapOf call
        // fail. The size here and the slot assignments at the end of this block must therefore
        // change together.
        Pair[] pairArr = new Pair[13];
        // Turkish goes straight into slot 0. The other twelve languages are first held in local
        // variables and only placed in slots 1 to 12 at the end. This map is built with the
        // varargs form of mapOf, passing its 33 pairs inline; from German onward an explicit array
        // is passed to the same function instead. Being in slot 0 also makes tr the first entry
        // when the outer map is iterated.
        pairArr[0] = new Pair("tr", MapsKt.mapOf(
                TuplesKt.to("gr.baslik", "Araç görünümü"),
                TuplesKt.to("gr.aciklama", "Renk, yüzey, jant, cam koyuluğu ve plaka. Yalnız ekrandaki çizimi değiştirir; araca komut gitmez."),
                TuplesKt.to("gr.onizleme", "Seçilen görünümle araç"),
                TuplesKt.to("gr.renk", "Gövde rengi"),
                TuplesKt.to("gr.ozelRenk", "Özel renk"),
                TuplesKt.to("gr.ton", "Ton"),
                TuplesKt.to("gr.aciklik", "Açıklık"),
                TuplesKt.to("gr.yuzey", "Yüzey"),
                TuplesKt.to("gr.yuzey.parlak", "Parlak"),
                TuplesKt.to("gr.yuzey.saten", "Saten"),
                TuplesKt.to("gr.yuzey.mat", "Mat"),
                TuplesKt.to("gr.jant", "Jant"),
                TuplesKt.to("gr.jant.standart", "Standart"),
                TuplesKt.to("gr.jant.siyah", "Siyah"),
                TuplesKt.to("gr.jant.gumus", "Gümüş"),
                TuplesKt.to("gr.jant.bronz", "Bronz"),
                TuplesKt.to("gr.cam", "Cam koyuluğu"),
                TuplesKt.to("gr.cam.yok", "Yok"),
                TuplesKt.to("gr.cam.acik", "Açık"),
                TuplesKt.to("gr.cam.orta", "Orta"),
                TuplesKt.to("gr.cam.koyu", "Koyu"),
                TuplesKt.to("gr.camlar", "Filmli camlar"),
                TuplesKt.to("gr.camlar.on", "Ön cam"),
                TuplesKt.to("gr.camlar.onYan", "Ön yan camlar"),
                TuplesKt.to("gr.camlar.arkaYan", "Arka yan camlar"),
                TuplesKt.to("gr.camlar.arka", "Arka cam"),
                TuplesKt.to("gr.plaka", "Plaka"),
                TuplesKt.to("gr.plakaOrnek", "07 ABC 123"),
                TuplesKt.to("gr.plakaKaydet", "Kaydet"),
                TuplesKt.to("gr.plakaGizle", "Plakayı gösterme"),
                TuplesKt.to("gr.plakaNot", "Plaka yalnız bu araçta ve hesabında saklanır, başka yere gönderilmez."),
                TuplesKt.to("gr.not", "Telefonla aynıdır: birinde değiştirince diğerine de geçer."),
                TuplesKt.to("gr.varsayilan", "Varsayılana dön")
        ));
        // English is built the same inline way as Turkish, with the same 33 keys in the same
        // order. Its pair is held in the local variable pair until it is placed in slot 1 near the
        // end of the block.
        Pair pair = new Pair("en", MapsKt.mapOf(
                TuplesKt.to("gr.baslik", "Car appearance"),
                TuplesKt.to("gr.aciklama", "Colour, finish, wheels, window tint and number plate. Only changes the picture on screen; nothing is sent to the car."),
                TuplesKt.to("gr.onizleme", "Your car with the chosen look"),
                TuplesKt.to("gr.renk", "Body colour"),
                TuplesKt.to("gr.ozelRenk", "Custom colour"),
                TuplesKt.to("gr.ton", "Hue"),
                TuplesKt.to("gr.aciklik", "Lightness"),
                TuplesKt.to("gr.yuzey", "Finish"),
                TuplesKt.to("gr.yuzey.parlak", "Gloss"),
                TuplesKt.to("gr.yuzey.saten", "Satin"),
                TuplesKt.to("gr.yuzey.mat", "Matte"),
                TuplesKt.to("gr.jant", "Wheels"),
                TuplesKt.to("gr.jant.standart", "Standard"),
                TuplesKt.to("gr.jant.siyah", "Black"),
                TuplesKt.to("gr.jant.gumus", "Silver"),
                TuplesKt.to("gr.jant.bronz", "Bronze"),
                TuplesKt.to("gr.cam", "Window tint"),
                TuplesKt.to("gr.cam.yok", "None"),
                TuplesKt.to("gr.cam.acik", "Light"),
                TuplesKt.to("gr.cam.orta", "Medium"),
                TuplesKt.to("gr.cam.koyu", "Dark"),
                TuplesKt.to("gr.camlar", "Tinted windows"),
                TuplesKt.to("gr.camlar.on", "Windscreen"),
                TuplesKt.to("gr.camlar.onYan", "Front side windows"),
                TuplesKt.to("gr.camlar.arkaYan", "Rear side windows"),
                TuplesKt.to("gr.camlar.arka", "Rear window"),
                TuplesKt.to("gr.plaka", "Number plate"),
                TuplesKt.to("gr.plakaOrnek", "AB12 CDE"),
                TuplesKt.to("gr.plakaKaydet", "Save"),
                TuplesKt.to("gr.plakaGizle", "Hide the plate"),
                TuplesKt.to("gr.plakaNot", "The plate is kept only in this car and your account; it is not sent anywhere else."),
                TuplesKt.to("gr.not", "Same as on your phone: change one and the other follows."),
                TuplesKt.to("gr.varsayilan", "Reset to default")
        ));
        // From German onward, each language fills a fixed array of 33 pairs by index and passes
        // that array to mapOf. Each key sits at the same index in every language, from gr.baslik
        // at 0 to gr.varsayilan at 32. Adding a key means growing every one of these arrays and
        // also extending the two inline lists above. A trailing slot left unfilled would stay null
        // and break the mapOf call for that language.
        Pair[] pairArr2 = new Pair[33];
        // Lookup example: translations.get("de").get("gr.baslik") returns this value. The same key
        // under "tr" returns the Turkish title instead, so switching language changes only the
        // outer key, never the inner one.
        pairArr2[0] = TuplesKt.to("gr.baslik", "Fahrzeugaussehen");
        pairArr2[1] = TuplesKt.to("gr.aciklama", "Farbe, Oberfläche, Felgen, Scheibentönung und Kennzeichen. Ändert nur das Bild auf dem Bildschirm; nichts wird ans Auto gesendet.");
        pairArr2[2] = TuplesKt.to("gr.onizleme", "Dein Auto im gewählten Aussehen");
        pairArr2[3] = TuplesKt.to("gr.renk", "Karosseriefarbe");
        pairArr2[4] = TuplesKt.to("gr.ozelRenk", "Eigene Farbe");
        pairArr2[5] = TuplesKt.to("gr.ton", "Farbton");
        pairArr2[6] = TuplesKt.to("gr.aciklik", "Helligkeit");
        pairArr2[7] = TuplesKt.to("gr.yuzey", "Oberfläche");
        pairArr2[8] = TuplesKt.to("gr.yuzey.parlak", "Glänzend");
        pairArr2[9] = TuplesKt.to("gr.yuzey.saten", "Satin");
        pairArr2[10] = TuplesKt.to("gr.yuzey.mat", "Matt");
        pairArr2[11] = TuplesKt.to("gr.jant", "Felgen");
        pairArr2[12] = TuplesKt.to("gr.jant.standart", "Standard");
        pairArr2[13] = TuplesKt.to("gr.jant.siyah", "Schwarz");
        pairArr2[14] = TuplesKt.to("gr.jant.gumus", "Silber");
        pairArr2[15] = TuplesKt.to("gr.jant.bronz", "Bronze");
        pairArr2[16] = TuplesKt.to("gr.cam", "Scheibentönung");
        pairArr2[17] = TuplesKt.to("gr.cam.yok", "Keine");
        pairArr2[18] = TuplesKt.to("gr.cam.acik", "Hell");
        pairArr2[19] = TuplesKt.to("gr.cam.orta", "Mittel");
        pairArr2[20] = TuplesKt.to("gr.cam.koyu", "Dunkel");
        pairArr2[21] = TuplesKt.to("gr.camlar", "Getönte Scheiben");
        pairArr2[22] = TuplesKt.to("gr.camlar.on", "Windschutzscheibe");
        pairArr2[23] = TuplesKt.to("gr.camlar.onYan", "Vordere Seitenscheiben");
        pairArr2[24] = TuplesKt.to("gr.camlar.arkaYan", "Hintere Seitenscheiben");
        pairArr2[25] = TuplesKt.to("gr.camlar.arka", "Heckscheibe");
        pairArr2[26] = TuplesKt.to("gr.plaka", "Kennzeichen");
        // Every gr.plakaOrnek value has a layout of its own per language, which is why this key is
        // translated rather than shared. Nothing in this class checks the value against any plate
        // format; it is stored as written.
        pairArr2[27] = TuplesKt.to("gr.plakaOrnek", "M AB 1234");
        pairArr2[28] = TuplesKt.to("gr.plakaKaydet", "Speichern");
        pairArr2[29] = TuplesKt.to("gr.plakaGizle", "Kennzeichen ausblenden");
        pairArr2[30] = TuplesKt.to("gr.plakaNot", "Das Kennzeichen wird nur in diesem Auto und deinem Konto gespeichert und nirgendwohin weitergegeben.");
        pairArr2[31] = TuplesKt.to("gr.not", "Gleich wie auf dem Handy: änderst du eins, folgt das andere.");
        // Index 32 is the last slot, matching the array length of 33. A key placed at index 33
        // would throw before the map is built.
        pairArr2[32] = TuplesKt.to("gr.varsayilan", "Auf Standard zurücksetzen");
        // When a key repeats, mapOf keeps the value of the last pair with that key. A duplicated
        // key in this array would therefore silently overwrite the earlier text instead of raising
        // an error, and the map would hold 32 entries instead of 33.
        Pair pair2 = new Pair("de", MapsKt.mapOf(pairArr2));
        // Portuguese text, in the same 33-slot layout. Its map is paired with the code pt and held
        // in pair3 until slot 3 of the outer array is filled.
        Pair[] pairArr3 = new Pair[33];
        pairArr3[0] = TuplesKt.to("gr.baslik", "Aparência do carro");
        pairArr3[1] = TuplesKt.to("gr.aciklama", "Cor, acabamento, rodas, película e placa. Muda só a imagem na tela; nada é enviado ao carro.");
        pairArr3[2] = TuplesKt.to("gr.onizleme", "Seu carro com a aparência escolhida");
        pairArr3[3] = TuplesKt.to("gr.renk", "Cor da carroceria");
        pairArr3[4] = TuplesKt.to("gr.ozelRenk", "Cor personalizada");
        pairArr3[5] = TuplesKt.to("gr.ton", "Tom");
        pairArr3[6] = TuplesKt.to("gr.aciklik", "Claridade");
        pairArr3[7] = TuplesKt.to("gr.yuzey", "Acabamento");
        pairArr3[8] = TuplesKt.to("gr.yuzey.parlak", "Brilhante");
        pairArr3[9] = TuplesKt.to("gr.yuzey.saten", "Acetinado");
        pairArr3[10] = TuplesKt.to("gr.yuzey.mat", "Fosco");
        pairArr3[11] = TuplesKt.to("gr.jant", "Rodas");
        pairArr3[12] = TuplesKt.to("gr.jant.standart", "Padrão");
        pairArr3[13] = TuplesKt.to("gr.jant.siyah", "Preto");
        pairArr3[14] = TuplesKt.to("gr.jant.gumus", "Prata");
        pairArr3[15] = TuplesKt.to("gr.jant.bronz", "Bronze");
        pairArr3[16] = TuplesKt.to("gr.cam", "Película nos vidros");
        pairArr3[17] = TuplesKt.to("gr.cam.yok", "Nenhuma");
        pairArr3[18] = TuplesKt.to("gr.cam.acik", "Clara");
        pairArr3[19] = TuplesKt.to("gr.cam.orta", "Média");
        pairArr3[20] = TuplesKt.to("gr.cam.koyu", "Escura");
        pairArr3[21] = TuplesKt.to("gr.camlar", "Vidros com película");
        pairArr3[22] = TuplesKt.to("gr.camlar.on", "Para-brisa");
        pairArr3[23] = TuplesKt.to("gr.camlar.onYan", "Vidros laterais dianteiros");
        pairArr3[24] = TuplesKt.to("gr.camlar.arkaYan", "Vidros laterais traseiros");
        pairArr3[25] = TuplesKt.to("gr.camlar.arka", "Vidro traseiro");
        pairArr3[26] = TuplesKt.to("gr.plaka", "Placa");
        pairArr3[27] = TuplesKt.to("gr.plakaOrnek", "ABC1D23");
        pairArr3[28] = TuplesKt.to("gr.plakaKaydet", "Salvar");
        pairArr3[29] = TuplesKt.to("gr.plakaGizle", "Ocultar a placa");
        pairArr3[30] = TuplesKt.to("gr.plakaNot", "A placa fica só neste carro e na sua conta; não é enviada para nenhum outro lugar.");
        pairArr3[31] = TuplesKt.to("gr.not", "Igual no celular: mude em um e o outro acompanha.");
        pairArr3[32] = TuplesKt.to("gr.varsayilan", "Voltar ao padrão");
        // The code string is the only thing that ties this map to a language. Callers must pass
        // exactly "pt" to reach it, and nothing checks that the code matches the language of the
        // text.
        Pair pair3 = new Pair("pt", MapsKt.mapOf(pairArr3));
        // Polish text, in the same layout. It is paired with pl and placed in slot 4 of the outer
        // array.
        Pair[] pairArr4 = new Pair[33];
        pairArr4[0] = TuplesKt.to("gr.baslik", "Wygląd auta");
        pairArr4[1] = TuplesKt.to("gr.aciklama", "Kolor, wykończenie, felgi, przyciemnienie szyb i tablica. Zmienia tylko obraz na ekranie; nic nie jest wysyłane do auta.");
        pairArr4[2] = TuplesKt.to("gr.onizleme", "Twoje auto w wybranym wyglądzie");
        pairArr4[3] = TuplesKt.to("gr.renk", "Kolor nadwozia");
        pairArr4[4] = TuplesKt.to("gr.ozelRenk", "Własny kolor");
        pairArr4[5] = TuplesKt.to("gr.ton", "Odcień");
        pairArr4[6] = TuplesKt.to("gr.aciklik", "Jasność");
        pairArr4[7] = TuplesKt.to("gr.yuzey", "Wykończenie");
        pairArr4[8] = TuplesKt.to("gr.yuzey.parlak", "Połysk");
        pairArr4[9] = TuplesKt.to("gr.yuzey.saten", "Satyna");
        pairArr4[10] = TuplesKt.to("gr.yuzey.mat", "Mat");
        pairArr4[11] = TuplesKt.to("gr.jant", "Felgi");
        pairArr4[12] = TuplesKt.to("gr.jant.standart", "Standard");
        pairArr4[13] = TuplesKt.to("gr.jant.siyah", "Czarne");
        pairArr4[14] = TuplesKt.to("gr.jant.gumus", "Srebrne");
        pairArr4[15] = TuplesKt.to("gr.jant.bronz", "Brązowe");
        pairArr4[16] = TuplesKt.to("gr.cam", "Przyciemnienie szyb");
        pairArr4[17] = TuplesKt.to("gr.cam.yok", "Brak");
        pairArr4[18] = TuplesKt.to("gr.cam.acik", "Jasne");
        pairArr4[19] = TuplesKt.to("gr.cam.orta", "Średnie");
        pairArr4[20] = TuplesKt.to("gr.cam.koyu", "Ciemne");
        pairArr4[21] = TuplesKt.to("gr.camlar", "Przyciemniane szyby");
        pairArr4[22] = TuplesKt.to("gr.camlar.on", "Przednia szyba");
        pairArr4[23] = TuplesKt.to("gr.camlar.onYan", "Przednie szyby boczne");
        pairArr4[24] = TuplesKt.to("gr.camlar.arkaYan", "Tylne szyby boczne");
        pairArr4[25] = TuplesKt.to("gr.camlar.arka", "Tylna szyba");
        pairArr4[26] = TuplesKt.to("gr.plaka", "Tablica rejestracyjna");
        pairArr4[27] = TuplesKt.to("gr.plakaOrnek", "WA 12345");
        pairArr4[28] = TuplesKt.to("gr.plakaKaydet", "Zapisz");
        pairArr4[29] = TuplesKt.to("gr.plakaGizle", "Ukryj tablicę");
        pairArr4[30] = TuplesKt.to("gr.plakaNot", "Tablica jest przechowywana tylko w tym aucie i na Twoim koncie; nie jest nigdzie wysyłana.");
        pairArr4[31] = TuplesKt.to("gr.not", "Tak samo jak w telefonie: zmień w jednym miejscu, a drugie się dostosuje.");
        pairArr4[32] = TuplesKt.to("gr.varsayilan", "Przywróć domyślne");
        Pair pair4 = new Pair("pl", MapsKt.mapOf(pairArr4));
        // Arabic text, stored in logical character order like every other string here.
        // Right-to-left display is left to whatever renders the string; this table only stores it.
        Pair[] pairArr5 = new Pair[33];
        pairArr5[0] = TuplesKt.to("gr.baslik", "مظهر السيارة");
        pairArr5[1] = TuplesKt.to("gr.aciklama", "اللون واللمسة النهائية والجنوط وتظليل الزجاج واللوحة. يغيّر الصورة على الشاشة فقط ولا يُرسل شيء إلى السيارة.");
        pairArr5[2] = TuplesKt.to("gr.onizleme", "سيارتك بالمظهر المختار");
        pairArr5[3] = TuplesKt.to("gr.renk", "لون الهيكل");
        pairArr5[4] = TuplesKt.to("gr.ozelRenk", "لون مخصص");
        pairArr5[5] = TuplesKt.to("gr.ton", "درجة اللون");
        pairArr5[6] = TuplesKt.to("gr.aciklik", "السطوع");
        pairArr5[7] = TuplesKt.to("gr.yuzey", "اللمسة النهائية");
        pairArr5[8] = TuplesKt.to("gr.yuzey.parlak", "لامع");
        pairArr5[9] = TuplesKt.to("gr.yuzey.saten", "ساتان");
        pairArr5[10] = TuplesKt.to("gr.yuzey.mat", "مطفي");
        pairArr5[11] = TuplesKt.to("gr.jant", "الجنوط");
        pairArr5[12] = TuplesKt.to("gr.jant.standart", "قياسي");
        pairArr5[13] = TuplesKt.to("gr.jant.siyah", "أسود");
        pairArr5[14] = TuplesKt.to("gr.jant.gumus", "فضي");
        pairArr5[15] = TuplesKt.to("gr.jant.bronz", "برونزي");
        pairArr5[16] = TuplesKt.to("gr.cam", "تظليل الزجاج");
        pairArr5[17] = TuplesKt.to("gr.cam.yok", "بدون");
        pairArr5[18] = TuplesKt.to("gr.cam.acik", "فاتح");
        pairArr5[19] = TuplesKt.to("gr.cam.orta", "متوسط");
        pairArr5[20] = TuplesKt.to("gr.cam.koyu", "داكن");
        pairArr5[21] = TuplesKt.to("gr.camlar", "النوافذ المظللة");
        pairArr5[22] = TuplesKt.to("gr.camlar.on", "الزجاج الأمامي");
        pairArr5[23] = TuplesKt.to("gr.camlar.onYan", "النوافذ الجانبية الأمامية");
        pairArr5[24] = TuplesKt.to("gr.camlar.arkaYan", "النوافذ الجانبية الخلفية");
        pairArr5[25] = TuplesKt.to("gr.camlar.arka", "الزجاج الخلفي");
        pairArr5[26] = TuplesKt.to("gr.plaka", "لوحة الأرقام");
        pairArr5[27] = TuplesKt.to("gr.plakaOrnek", "12345");
        pairArr5[28] = TuplesKt.to("gr.plakaKaydet", "حفظ");
        pairArr5[29] = TuplesKt.to("gr.plakaGizle", "إخفاء اللوحة");
        pairArr5[30] = TuplesKt.to("gr.plakaNot", "تُحفظ اللوحة في هذه السيارة وحسابك فقط ولا تُرسل إلى أي مكان آخر.");
        pairArr5[31] = TuplesKt.to("gr.not", "هو نفسه في الهاتف: غيّر أحدهما يتغيّر الآخر.");
        pairArr5[32] = TuplesKt.to("gr.varsayilan", "العودة إلى الافتراضي");
        // Paired with the code ar and held in pair5 until it is placed in slot 5 of the outer
        // array.
        Pair pair5 = new Pair("ar", MapsKt.mapOf(pairArr5));
        // Korean text, in the same 33-slot layout. It is paired with ko and placed in slot 6.
        Pair[] pairArr6 = new Pair[33];
        pairArr6[0] = TuplesKt.to("gr.baslik", "차량 외관");
        pairArr6[1] = TuplesKt.to("gr.aciklama", "색상, 마감, 휠, 창문 틴팅, 번호판. 화면의 그림만 바뀌며 차량에는 아무것도 보내지 않습니다.");
        pairArr6[2] = TuplesKt.to("gr.onizleme", "선택한 외관의 내 차");
        pairArr6[3] = TuplesKt.to("gr.renk", "차체 색상");
        pairArr6[4] = TuplesKt.to("gr.ozelRenk", "사용자 색상");
        pairArr6[5] = TuplesKt.to("gr.ton", "색조");
        pairArr6[6] = TuplesKt.to("gr.aciklik", "밝기");
        pairArr6[7] = TuplesKt.to("gr.yuzey", "마감");
        pairArr6[8] = TuplesKt.to("gr.yuzey.parlak", "유광");
        pairArr6[9] = TuplesKt.to("gr.yuzey.saten", "새틴");
        pairArr6[10] = TuplesKt.to("gr.yuzey.mat", "무광");
        pairArr6[11] = TuplesKt.to("gr.jant", "휠");
        pairArr6[12] = TuplesKt.to("gr.jant.standart", "기본");
        pairArr6[13] = TuplesKt.to("gr.jant.siyah", "블랙");
        pairArr6[14] = TuplesKt.to("gr.jant.gumus", "실버");
        pairArr6[15] = TuplesKt.to("gr.jant.bronz", "브론즈");
        pairArr6[16] = TuplesKt.to("gr.cam", "창문 틴팅");
        pairArr6[17] = TuplesKt.to("gr.cam.yok", "없음");
        pairArr6[18] = TuplesKt.to("gr.cam.acik", "옅게");
        pairArr6[19] = TuplesKt.to("gr.cam.orta", "중간");
        pairArr6[20] = TuplesKt.to("gr.cam.koyu", "진하게");
        pairArr6[21] = TuplesKt.to("gr.camlar", "틴팅할 유리");
        pairArr6[22] = TuplesKt.to("gr.camlar.on", "앞유리");
        pairArr6[23] = TuplesKt.to("gr.camlar.onYan", "앞좌석 옆유리");
        pairArr6[24] = TuplesKt.to("gr.camlar.arkaYan", "뒷좌석 옆유리");
        pairArr6[25] = TuplesKt.to("gr.camlar.arka", "뒷유리");
        pairArr6[26] = TuplesKt.to("gr.plaka", "번호판");
        pairArr6[27] = TuplesKt.to("gr.plakaOrnek", "12가 3456");
        pairArr6[28] = TuplesKt.to("gr.plakaKaydet", "저장");
        pairArr6[29] = TuplesKt.to("gr.plakaGizle", "번호판 숨기기");
        pairArr6[30] = TuplesKt.to("gr.plakaNot", "번호판은 이 차량과 내 계정에만 저장되며 다른 곳으로 보내지 않습니다.");
        pairArr6[31] = TuplesKt.to("gr.not", "휴대폰과 같습니다: 한쪽을 바꾸면 다른 쪽도 바뀝니다.");
        pairArr6[32] = TuplesKt.to("gr.varsayilan", "기본값으로 되돌리기");
        Pair pair6 = new Pair("ko", MapsKt.mapOf(pairArr6));
        // Dutch text, in the same layout. It is paired with nl and placed in slot 7.
        Pair[] pairArr7 = new Pair[33];
        pairArr7[0] = TuplesKt.to("gr.baslik", "Uiterlijk van de auto");
        pairArr7[1] = TuplesKt.to("gr.aciklama", "Kleur, afwerking, velgen, raamtint en kenteken. Verandert alleen het beeld op het scherm; er wordt niets naar de auto gestuurd.");
        pairArr7[2] = TuplesKt.to("gr.onizleme", "Je auto met het gekozen uiterlijk");
        pairArr7[3] = TuplesKt.to("gr.renk", "Carrosseriekleur");
        pairArr7[4] = TuplesKt.to("gr.ozelRenk", "Eigen kleur");
        pairArr7[5] = TuplesKt.to("gr.ton", "Tint");
        pairArr7[6] = TuplesKt.to("gr.aciklik", "Helderheid");
        pairArr7[7] = TuplesKt.to("gr.yuzey", "Afwerking");
        pairArr7[8] = TuplesKt.to("gr.yuzey.parlak", "Glanzend");
        pairArr7[9] = TuplesKt.to("gr.yuzey.saten", "Satijn");
        pairArr7[10] = TuplesKt.to("gr.yuzey.mat", "Mat");
        pairArr7[11] = TuplesKt.to("gr.jant", "Velgen");
        pairArr7[12] = TuplesKt.to("gr.jant.standart", "Standaard");
        pairArr7[13] = TuplesKt.to("gr.jant.siyah", "Zwart");
        pairArr7[14] = TuplesKt.to("gr.jant.gumus", "Zilver");
        pairArr7[15] = TuplesKt.to("gr.jant.bronz", "Brons");
        pairArr7[16] = TuplesKt.to("gr.cam", "Raamtint");
        pairArr7[17] = TuplesKt.to("gr.cam.yok", "Geen");
        pairArr7[18] = TuplesKt.to("gr.cam.acik", "Licht");
        pairArr7[19] = TuplesKt.to("gr.cam.orta", "Middel");
        pairArr7[20] = TuplesKt.to("gr.cam.koyu", "Donker");
        pairArr7[21] = TuplesKt.to("gr.camlar", "Getinte ruiten");
        pairArr7[22] = TuplesKt.to("gr.camlar.on", "Voorruit");
        pairArr7[23] = TuplesKt.to("gr.camlar.onYan", "Voorste zijruiten");
        pairArr7[24] = TuplesKt.to("gr.camlar.arkaYan", "Achterste zijruiten");
        pairArr7[25] = TuplesKt.to("gr.camlar.arka", "Achterruit");
        pairArr7[26] = TuplesKt.to("gr.plaka", "Kenteken");
        pairArr7[27] = TuplesKt.to("gr.plakaOrnek", "AB-123-C");
        pairArr7[28] = TuplesKt.to("gr.plakaKaydet", "Opslaan");
        pairArr7[29] = TuplesKt.to("gr.plakaGizle", "Kenteken verbergen");
        pairArr7[30] = TuplesKt.to("gr.plakaNot", "Het kenteken wordt alleen in deze auto en in je account bewaard en nergens anders naartoe gestuurd.");
        pairArr7[31] = TuplesKt.to("gr.not", "Hetzelfde als op je telefoon: verander je het ene, dan volgt het andere.");
        pairArr7[32] = TuplesKt.to("gr.varsayilan", "Terug naar standaard");
        Pair pair7 = new Pair("nl", MapsKt.mapOf(pairArr7));
        // Spanish text, in the same layout. It is paired with es and placed in slot 8.
        Pair[] pairArr8 = new Pair[33];
        pairArr8[0] = TuplesKt.to("gr.baslik", "Aspecto del coche");
        pairArr8[1] = TuplesKt.to("gr.aciklama", "Color, acabado, llantas, tintado de ventanillas y matrícula. Solo cambia el dibujo en pantalla; no se envía nada al coche.");
        pairArr8[2] = TuplesKt.to("gr.onizleme", "Tu coche con el aspecto elegido");
        pairArr8[3] = TuplesKt.to("gr.renk", "Color de carrocería");
        pairArr8[4] = TuplesKt.to("gr.ozelRenk", "Color personalizado");
        pairArr8[5] = TuplesKt.to("gr.ton", "Tono");
        pairArr8[6] = TuplesKt.to("gr.aciklik", "Luminosidad");
        pairArr8[7] = TuplesKt.to("gr.yuzey", "Acabado");
        pairArr8[8] = TuplesKt.to("gr.yuzey.parlak", "Brillante");
        pairArr8[9] = TuplesKt.to("gr.yuzey.saten", "Satinado");
        pairArr8[10] = TuplesKt.to("gr.yuzey.mat", "Mate");
        pairArr8[11] = TuplesKt.to("gr.jant", "Llantas");
        pairArr8[12] = TuplesKt.to("gr.jant.standart", "Estándar");
        pairArr8[13] = TuplesKt.to("gr.jant.siyah", "Negras");
        pairArr8[14] = TuplesKt.to("gr.jant.gumus", "Plateadas");
        pairArr8[15] = TuplesKt.to("gr.jant.bronz", "Bronce");
        pairArr8[16] = TuplesKt.to("gr.cam", "Tintado de ventanillas");
        pairArr8[17] = TuplesKt.to("gr.cam.yok", "Ninguno");
        pairArr8[18] = TuplesKt.to("gr.cam.acik", "Claro");
        pairArr8[19] = TuplesKt.to("gr.cam.orta", "Medio");
        pairArr8[20] = TuplesKt.to("gr.cam.koyu", "Oscuro");
        pairArr8[21] = TuplesKt.to("gr.camlar", "Cristales tintados");
        pairArr8[22] = TuplesKt.to("gr.camlar.on", "Parabrisas");
        pairArr8[23] = TuplesKt.to("gr.camlar.onYan", "Ventanillas delanteras");
        pairArr8[24] = TuplesKt.to("gr.camlar.arkaYan", "Ventanillas traseras");
        pairArr8[25] = TuplesKt.to("gr.camlar.arka", "Luneta trasera");
        pairArr8[26] = TuplesKt.to("gr.plaka", "Matrícula");
        pairArr8[27] = TuplesKt.to("gr.plakaOrnek", "1234 ABC");
        pairArr8[28] = TuplesKt.to("gr.plakaKaydet", "Guardar");
        pairArr8[29] = TuplesKt.to("gr.plakaGizle", "No mostrar la matrícula");
        pairArr8[30] = TuplesKt.to("gr.plakaNot", "La matrícula solo se guarda en este coche y en tu cuenta; no se envía a ningún otro sitio.");
        pairArr8[31] = TuplesKt.to("gr.not", "Igual que en el móvil: si lo cambias en uno, cambia también en el otro.");
        pairArr8[32] = TuplesKt.to("gr.varsayilan", "Restablecer");
        Pair pair8 = new Pair("es", MapsKt.mapOf(pairArr8));
        // French text, in the same layout. It is paired with fr and placed in slot 9.
        Pair[] pairArr9 = new Pair[33];
        pairArr9[0] = TuplesKt.to("gr.baslik", "Apparence de la voiture");
        // The typographic apostrophes and the space before the semicolon are part of the string.
        // The table stores each string exactly as written, so spacing and punctuation rules of a
        // language have to be kept in the literals themselves.
        pairArr9[1] = TuplesKt.to("gr.aciklama", "Couleur, finition, jantes, teinte des vitres et plaque. Ne change que le dessin à l’écran ; rien n’est envoyé à la voiture.");
        pairArr9[2] = TuplesKt.to("gr.onizleme", "Votre voiture avec l’apparence choisie");
        pairArr9[3] = TuplesKt.to("gr.renk", "Couleur de carrosserie");
        pairArr9[4] = TuplesKt.to("gr.ozelRenk", "Couleur personnalisée");
        pairArr9[5] = TuplesKt.to("gr.ton", "Teinte");
        pairArr9[6] = TuplesKt.to("gr.aciklik", "Luminosité");
        pairArr9[7] = TuplesKt.to("gr.yuzey", "Finition");
        pairArr9[8] = TuplesKt.to("gr.yuzey.parlak", "Brillant");
        pairArr9[9] = TuplesKt.to("gr.yuzey.saten", "Satiné");
        pairArr9[10] = TuplesKt.to("gr.yuzey.mat", "Mat");
        pairArr9[11] = TuplesKt.to("gr.jant", "Jantes");
        pairArr9[12] = TuplesKt.to("gr.jant.standart", "Standard");
        pairArr9[13] = TuplesKt.to("gr.jant.siyah", "Noires");
        pairArr9[14] = TuplesKt.to("gr.jant.gumus", "Argent");
        pairArr9[15] = TuplesKt.to("gr.jant.bronz", "Bronze");
        pairArr9[16] = TuplesKt.to("gr.cam", "Teinte des vitres");
        pairArr9[17] = TuplesKt.to("gr.cam.yok", "Aucune");
        pairArr9[18] = TuplesKt.to("gr.cam.acik", "Claire");
        pairArr9[19] = TuplesKt.to("gr.cam.orta", "Moyenne");
        pairArr9[20] = TuplesKt.to("gr.cam.koyu", "Foncée");
        pairArr9[21] = TuplesKt.to("gr.camlar", "Vitres teintées");
        pairArr9[22] = TuplesKt.to("gr.camlar.on", "Pare-brise");
        pairArr9[23] = TuplesKt.to("gr.camlar.onYan", "Vitres latérales avant");
        pairArr9[24] = TuplesKt.to("gr.camlar.arkaYan", "Vitres latérales arrière");
        pairArr9[25] = TuplesKt.to("gr.camlar.arka", "Lunette arrière");
        pairArr9[26] = TuplesKt.to("gr.plaka", "Plaque");
        pairArr9[27] = TuplesKt.to("gr.plakaOrnek", "AB-123-CD");
        pairArr9[28] = TuplesKt.to("gr.plakaKaydet", "Enregistrer");
        pairArr9[29] = TuplesKt.to("gr.plakaGizle", "Masquer la plaque");
        pairArr9[30] = TuplesKt.to("gr.plakaNot", "La plaque est conservée uniquement dans cette voiture et votre compte ; elle n’est envoyée nulle part ailleurs.");
        pairArr9[31] = TuplesKt.to("gr.not", "Identique sur le téléphone : une modification sur l’un s’applique à l’autre.");
        pairArr9[32] = TuplesKt.to("gr.varsayilan", "Rétablir par défaut");
        Pair pair9 = new Pair("fr", MapsKt.mapOf(pairArr9));
        // Russian text, in the same layout. It is paired with ru and placed in slot 10.
        Pair[] pairArr10 = new Pair[33];
        pairArr10[0] = TuplesKt.to("gr.baslik", "Внешний вид автомобиля");
        pairArr10[1] = TuplesKt.to("gr.aciklama", "Цвет, покрытие, диски, тонировка и номер. Меняется только изображение на экране, в автомобиль ничего не отправляется.");
        pairArr10[2] = TuplesKt.to("gr.onizleme", "Автомобиль в выбранном виде");
        pairArr10[3] = TuplesKt.to("gr.renk", "Цвет кузова");
        pairArr10[4] = TuplesKt.to("gr.ozelRenk", "Свой цвет");
        pairArr10[5] = TuplesKt.to("gr.ton", "Оттенок");
        pairArr10[6] = TuplesKt.to("gr.aciklik", "Яркость");
        pairArr10[7] = TuplesKt.to("gr.yuzey", "Покрытие");
        pairArr10[8] = TuplesKt.to("gr.yuzey.parlak", "Глянец");
        pairArr10[9] = TuplesKt.to("gr.yuzey.saten", "Сатин");
        pairArr10[10] = TuplesKt.to("gr.yuzey.mat", "Матовый");
        pairArr10[11] = TuplesKt.to("gr.jant", "Диски");
        pairArr10[12] = TuplesKt.to("gr.jant.standart", "Стандартные");
        pairArr10[13] = TuplesKt.to("gr.jant.siyah", "Чёрные");
        pairArr10[14] = TuplesKt.to("gr.jant.gumus", "Серебристые");
        pairArr10[15] = TuplesKt.to("gr.jant.bronz", "Бронзовые");
        pairArr10[16] = TuplesKt.to("gr.cam", "Тонировка");
        pairArr10[17] = TuplesKt.to("gr.cam.yok", "Нет");
        pairArr10[18] = TuplesKt.to("gr.cam.acik", "Светлая");
        pairArr10[19] = TuplesKt.to("gr.cam.orta", "Средняя");
        pairArr10[20] = TuplesKt.to("gr.cam.koyu", "Тёмная");
        pairArr10[21] = TuplesKt.to("gr.camlar", "Тонированные стёкла");
        pairArr10[22] = TuplesKt.to("gr.camlar.on", "Лобовое стекло");
        pairArr10[23] = TuplesKt.to("gr.camlar.onYan", "Передние боковые стёкла");
        pairArr10[24] = TuplesKt.to("gr.camlar.arkaYan", "Задние боковые стёкла");
        pairArr10[25] = TuplesKt.to("gr.camlar.arka", "Заднее стекло");
        pairArr10[26] = TuplesKt.to("gr.plaka", "Номер");
        // This literal is written partly with Java Unicode escapes, which the language resolves
        // before the string is formed. The stored value is the same as if those characters had
        // been typed directly, and lookups by key are unaffected.
        pairArr10[27] = TuplesKt.to("gr.plakaOrnek", "\u0410123\u0412\u0421 77");
        pairArr10[28] = TuplesKt.to("gr.plakaKaydet", "Сохранить");
        pairArr10[29] = TuplesKt.to("gr.plakaGizle", "Не показывать номер");
        pairArr10[30] = TuplesKt.to("gr.plakaNot", "Номер хранится только в этом автомобиле и в вашем аккаунте и никуда больше не отправляется.");
        pairArr10[31] = TuplesKt.to("gr.not", "Как и на телефоне: изменение в одном месте переносится в другое.");
        pairArr10[32] = TuplesKt.to("gr.varsayilan", "Сбросить");
        Pair pair10 = new Pair("ru", MapsKt.mapOf(pairArr10));
        // Thai text, in the same layout. It is paired with th and placed in slot 11. The strings
        // separate phrases with spaces rather than sentence punctuation, and they are stored as
        // written.
        Pair[] pairArr11 = new Pair[33];
        pairArr11[0] = TuplesKt.to("gr.baslik", "รูปลักษณ์ของรถ");
        pairArr11[1] = TuplesKt.to("gr.aciklama", "สี ผิวสี ล้อ ความเข้มฟิล์ม และป้ายทะเบียน เปลี่ยนเฉพาะภาพบนหน้าจอ ไม่มีคำสั่งส่งไปที่รถ");
        pairArr11[2] = TuplesKt.to("gr.onizleme", "รถของคุณในรูปลักษณ์ที่เลือก");
        pairArr11[3] = TuplesKt.to("gr.renk", "สีตัวถัง");
        pairArr11[4] = TuplesKt.to("gr.ozelRenk", "สีกำหนดเอง");
        pairArr11[5] = TuplesKt.to("gr.ton", "เฉดสี");
        pairArr11[6] = TuplesKt.to("gr.aciklik", "ความสว่าง");
        pairArr11[7] = TuplesKt.to("gr.yuzey", "ผิวสี");
        pairArr11[8] = TuplesKt.to("gr.yuzey.parlak", "เงา");
        pairArr11[9] = TuplesKt.to("gr.yuzey.saten", "ซาติน");
        pairArr11[10] = TuplesKt.to("gr.yuzey.mat", "ด้าน");
        pairArr11[11] = TuplesKt.to("gr.jant", "ล้อ");
        pairArr11[12] = TuplesKt.to("gr.jant.standart", "มาตรฐาน");
        pairArr11[13] = TuplesKt.to("gr.jant.siyah", "ดำ");
        pairArr11[14] = TuplesKt.to("gr.jant.gumus", "เงิน");
        pairArr11[15] = TuplesKt.to("gr.jant.bronz", "บรอนซ์");
        pairArr11[16] = TuplesKt.to("gr.cam", "ความเข้มฟิล์ม");
        pairArr11[17] = TuplesKt.to("gr.cam.yok", "ไม่มี");
        pairArr11[18] = TuplesKt.to("gr.cam.acik", "อ่อน");
        pairArr11[19] = TuplesKt.to("gr.cam.orta", "กลาง");
        pairArr11[20] = TuplesKt.to("gr.cam.koyu", "เข้ม");
        pairArr11[21] = TuplesKt.to("gr.camlar", "กระจกที่ติดฟิล์ม");
        pairArr11[22] = TuplesKt.to("gr.camlar.on", "กระจกหน้า");
        pairArr11[23] = TuplesKt.to("gr.camlar.onYan", "กระจกข้างคู่หน้า");
        pairArr11[24] = TuplesKt.to("gr.camlar.arkaYan", "กระจกข้างคู่หลัง");
        pairArr11[25] = TuplesKt.to("gr.camlar.arka", "กระจกหลัง");
        pairArr11[26] = TuplesKt.to("gr.plaka", "ป้ายทะเบียน");
        pairArr11[27] = TuplesKt.to("gr.plakaOrnek", "1กข 1234");
        pairArr11[28] = TuplesKt.to("gr.plakaKaydet", "บันทึก");
        pairArr11[29] = TuplesKt.to("gr.plakaGizle", "ไม่แสดงป้ายทะเบียน");
        pairArr11[30] = TuplesKt.to("gr.plakaNot", "ป้ายทะเบียนเก็บไว้ในรถคันนี้และบัญชีของคุณเท่านั้น ไม่ส่งไปที่อื่น");
        pairArr11[31] = TuplesKt.to("gr.not", "เหมือนกับในโทรศัพท์: เปลี่ยนที่หนึ่ง อีกที่ก็เปลี่ยนตาม");
        pairArr11[32] = TuplesKt.to("gr.varsayilan", "กลับเป็นค่าเริ่มต้น");
        Pair pair11 = new Pair("th", MapsKt.mapOf(pairArr11));
        // Chinese text, in the same layout. It is paired with zh and placed in slot 12. Full-width
        // punctuation is part of each string, as written.
        Pair[] pairArr12 = new Pair[33];
        pairArr12[0] = TuplesKt.to("gr.baslik", "车辆外观");
        pairArr12[1] = TuplesKt.to("gr.aciklama", "颜色、漆面、轮毂、车窗膜深浅和车牌。仅改变屏幕上的图像，不会向车辆发送指令。");
        pairArr12[2] = TuplesKt.to("gr.onizleme", "所选外观的车辆");
        pairArr12[3] = TuplesKt.to("gr.renk", "车身颜色");
        pairArr12[4] = TuplesKt.to("gr.ozelRenk", "自定义颜色");
        pairArr12[5] = TuplesKt.to("gr.ton", "色相");
        pairArr12[6] = TuplesKt.to("gr.aciklik", "亮度");
        pairArr12[7] = TuplesKt.to("gr.yuzey", "漆面");
        pairArr12[8] = TuplesKt.to("gr.yuzey.parlak", "亮光");
        pairArr12[9] = TuplesKt.to("gr.yuzey.saten", "缎面");
        pairArr12[10] = TuplesKt.to("gr.yuzey.mat", "哑光");
        pairArr12[11] = TuplesKt.to("gr.jant", "轮毂");
        pairArr12[12] = TuplesKt.to("gr.jant.standart", "标准");
        pairArr12[13] = TuplesKt.to("gr.jant.siyah", "黑色");
        pairArr12[14] = TuplesKt.to("gr.jant.gumus", "银色");
        pairArr12[15] = TuplesKt.to("gr.jant.bronz", "古铜色");
        pairArr12[16] = TuplesKt.to("gr.cam", "车窗膜深浅");
        pairArr12[17] = TuplesKt.to("gr.cam.yok", "无");
        pairArr12[18] = TuplesKt.to("gr.cam.acik", "浅");
        pairArr12[19] = TuplesKt.to("gr.cam.orta", "中");
        pairArr12[20] = TuplesKt.to("gr.cam.koyu", "深");
        pairArr12[21] = TuplesKt.to("gr.camlar", "贴膜车窗");
        pairArr12[22] = TuplesKt.to("gr.camlar.on", "前挡风玻璃");
        pairArr12[23] = TuplesKt.to("gr.camlar.onYan", "前侧窗");
        pairArr12[24] = TuplesKt.to("gr.camlar.arkaYan", "后侧窗");
        pairArr12[25] = TuplesKt.to("gr.camlar.arka", "后挡风玻璃");
        pairArr12[26] = TuplesKt.to("gr.plaka", "车牌");
        pairArr12[27] = TuplesKt.to("gr.plakaOrnek", "粤B 12345");
        pairArr12[28] = TuplesKt.to("gr.plakaKaydet", "保存");
        pairArr12[29] = TuplesKt.to("gr.plakaGizle", "不显示车牌");
        pairArr12[30] = TuplesKt.to("gr.plakaNot", "车牌仅保存在本车和你的账户中，不会发送到其他地方。");
        pairArr12[31] = TuplesKt.to("gr.not", "与手机相同：在一处更改，另一处会同步。");
        pairArr12[32] = TuplesKt.to("gr.varsayilan", "恢复默认");
        // This is the last language map to be built. All twelve deferred pairs now exist, so the
        // outer array can be filled.
        Pair pair12 = new Pair("zh", MapsKt.mapOf(pairArr12));
        // Slots 1 to 12 are filled in the order the languages were built: en, de, pt, pl, ar, ko,
        // nl, es, fr, ru, th, zh. Together with tr in slot 0, this becomes the iteration order of
        // the outer map. Every slot must be set before the final mapOf call reads the array.
        pairArr[1] = pair;
        pairArr[2] = pair2;
        pairArr[3] = pair3;
        pairArr[4] = pair4;
        pairArr[5] = pair5;
        pairArr[6] = pair6;
        pairArr[7] = pair7;
        pairArr[8] = pair8;
        pairArr[9] = pair9;
        pairArr[10] = pair10;
        pairArr[11] = pair11;
        pairArr[12] = pair12;
        // Builds the outer map from the 13 pairs and assigns the final field as the last step of
        // class initialization. A lookup such as translations.get("fr").get("gr.plakaKaydet") goes
        // through this map to the French inner map and then to its save label. An unlisted code
        // such as "it" gives null at the first step.
        translations = MapsKt.mapOf(pairArr);
    }
}
