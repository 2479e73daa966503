/*
 * Holds the texts of the screen that links an account from a phone by code or QR code, in thirteen
 * languages, and hands them out through the LocalizedTexts interface. The static field byLocale is
 * built once, while the class is initialized, from nested kotlin.Pair values. Each outer pair
 * couples a locale code with an inner structure, and each inner pair couples a text key with the
 * text in that language. getTranslations takes no arguments and returns that same object, cast to
 * a map from locale code to a key-to-text map. Every caller and every instance therefore sees one
 * shared table, and nothing in the class changes it after initialization.
 */
package app.i18n;

import java.util.Map;

/**
 * Lokalisierte Texte des QR-Bildschirms zur Kontoverknüpfung,
 * je Sprachcode eine Tabelle von Textschlüsseln.
 */
public final class LinkAccountStrings implements LocalizedTexts {

    /**
     * Shared instance created during class initialization. Because it is declared before byLocale,
     * it is constructed while byLocale is still null. That is harmless only because the implicit
     * default constructor reads nothing. Any constructor or instance initializer added later that
     * calls getTranslations would get null at this point. No private constructor is declared, so
     * further instances can be created, and they all read the same static byLocale.
     */
    public static final LinkAccountStrings INSTANCE = new LinkAccountStrings();

    /**
     * Typed as Object, so the nested map type exists only through the cast in getTranslations. The
     * thirteen locale codes are tr, en, de, pt, pl, ar, ko, nl, es, fr, ru, th and zh, and none is
     * repeated. Every locale carries the same six keys, with none repeated within a locale:
     * es.baslik, es.aciklama, es.hazirlaniyor, es.bekleniyor, es.epostaGiris and es.qrDon. A new
     * language should supply all six, so that each key keeps a text in every locale. For example,
     * in the en pair es.hazirlaniyor carries "Preparing code…" and es.qrDon carries "Back to QR
     * code".
     */
    public static final Object byLocale =
            B3.D_2.N(
                    new kotlin.Pair("tr", B3.D_2.N(
                            new kotlin.Pair("es.baslik", "Hesabını telefondan bağla"),
                            new kotlin.Pair("es.aciklama", "Telefonundaki Yolda\u015f uygulamasında Araç ekle\u2019ye dokun. Bu kodu yaz ya da QR kodunu okut."),
                            new kotlin.Pair("es.hazirlaniyor", "Kod hazırlanıyor\u2026"),
                            new kotlin.Pair("es.bekleniyor", "Telefondan onay bekleniyor"),
                            new kotlin.Pair("es.epostaGiris", "E-posta ile giriş yap"),
                            new kotlin.Pair("es.qrDon", "QR koduna dön"))),
                    new kotlin.Pair("en", B3.D_2.N(
                            new kotlin.Pair("es.baslik", "Link your account from your phone"),
                            new kotlin.Pair("es.aciklama", "In the Yolda\u015f app on your phone, tap Add a car. Enter this code or scan the QR code."),
                            new kotlin.Pair("es.hazirlaniyor", "Preparing code\u2026"),
                            new kotlin.Pair("es.bekleniyor", "Waiting for approval on your phone"),
                            new kotlin.Pair("es.epostaGiris", "Sign in with email"),
                            new kotlin.Pair("es.qrDon", "Back to QR code"))),
                    new kotlin.Pair("de", B3.D_2.N(
                            new kotlin.Pair("es.baslik", "Konto per Telefon verknüpfen"),
                            new kotlin.Pair("es.aciklama", "Tippe in der Yolda\u015f-App auf deinem Telefon auf Auto hinzufügen. Gib diesen Code ein oder scanne den QR-Code."),
                            new kotlin.Pair("es.hazirlaniyor", "Code wird vorbereitet\u2026"),
                            new kotlin.Pair("es.bekleniyor", "Warte auf Bestätigung am Telefon"),
                            new kotlin.Pair("es.epostaGiris", "Mit E-Mail anmelden"),
                            new kotlin.Pair("es.qrDon", "Zurück zum QR-Code"))),
                    new kotlin.Pair("pt", B3.D_2.N(
                            new kotlin.Pair("es.baslik", "Vincule sua conta pelo celular"),
                            new kotlin.Pair("es.aciklama", "No app Yolda\u015f do celular, toque em Adicionar carro. Digite este código ou leia o QR code."),
                            new kotlin.Pair("es.hazirlaniyor", "Preparando o código\u2026"),
                            new kotlin.Pair("es.bekleniyor", "Aguardando aprovação no celular"),
                            new kotlin.Pair("es.epostaGiris", "Entrar com e-mail"),
                            new kotlin.Pair("es.qrDon", "Voltar ao QR code"))),
                    new kotlin.Pair("pl", B3.D_2.N(
                            new kotlin.Pair("es.baslik", "Połącz konto z telefonu"),
                            new kotlin.Pair("es.aciklama", "W aplikacji Yolda\u015f na telefonie dotknij Dodaj samochód. Wpisz ten kod lub zeskanuj kod QR."),
                            new kotlin.Pair("es.hazirlaniyor", "Przygotowywanie kodu\u2026"),
                            new kotlin.Pair("es.bekleniyor", "Czekam na zatwierdzenie w telefonie"),
                            new kotlin.Pair("es.epostaGiris", "Zaloguj się e-mailem"),
                            new kotlin.Pair("es.qrDon", "Wróć do kodu QR"))),
                    new kotlin.Pair("ar", B3.D_2.N(
                            new kotlin.Pair("es.baslik", "\u0627\u0631\u0628\u0637 \u062d\u0633\u0627\u0628\u0643 \u0645\u0646 \u0627\u0644\u0647\u0627\u062a\u0641"),
                            new kotlin.Pair("es.aciklama", "\u0641\u064a \u062a\u0637\u0628\u064a\u0642 Yolda\u015f \u0639\u0644\u0649 \u0647\u0627\u062a\u0641\u0643 \u0627\u0636\u063a\u0637 \u0639\u0644\u0649 \u0625\u0636\u0627\u0641\u0629 \u0633\u064a\u0627\u0631\u0629. \u0627\u0643\u062a\u0628 \u0647\u0630\u0627 \u0627\u0644\u0631\u0645\u0632 \u0623\u0648 \u0627\u0645\u0633\u062d \u0631\u0645\u0632 QR."),
                            new kotlin.Pair("es.hazirlaniyor", "\u062c\u0627\u0631\u064d \u062a\u062c\u0647\u064a\u0632 \u0627\u0644\u0631\u0645\u0632\u2026"),
                            new kotlin.Pair("es.bekleniyor", "\u0628\u0627\u0646\u062a\u0638\u0627\u0631 \u0627\u0644\u0645\u0648\u0627\u0641\u0642\u0629 \u0645\u0646 \u0627\u0644\u0647\u0627\u062a\u0641"),
                            new kotlin.Pair("es.epostaGiris", "\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644 \u0628\u0627\u0644\u0628\u0631\u064a\u062f \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a"),
                            new kotlin.Pair("es.qrDon", "\u0627\u0644\u0639\u0648\u062f\u0629 \u0625\u0644\u0649 \u0631\u0645\u0632 QR"))),
                    new kotlin.Pair("ko", B3.D_2.N(
                            new kotlin.Pair("es.baslik", "휴대전화로 계정 연결"),
                            new kotlin.Pair("es.aciklama", "휴대전화의 Yolda\u015f 앱에서 차량 추가를 누르세요. 이 코드를 입력하거나 QR 코드를 스캔하세요."),
                            new kotlin.Pair("es.hazirlaniyor", "코드를 준비하는 중\u2026"),
                            new kotlin.Pair("es.bekleniyor", "휴대전화에서 승인을 기다리는 중"),
                            new kotlin.Pair("es.epostaGiris", "이메일로 로그인"),
                            new kotlin.Pair("es.qrDon", "QR 코드로 돌아가기"))),
                    new kotlin.Pair("nl", B3.D_2.N(
                            new kotlin.Pair("es.baslik", "Koppel je account via je telefoon"),
                            new kotlin.Pair("es.aciklama", "Tik in de Yolda\u015f-app op je telefoon op Auto toevoegen. Typ deze code of scan de QR-code."),
                            new kotlin.Pair("es.hazirlaniyor", "Code wordt voorbereid\u2026"),
                            new kotlin.Pair("es.bekleniyor", "Wachten op goedkeuring via je telefoon"),
                            new kotlin.Pair("es.epostaGiris", "Inloggen met e-mail"),
                            new kotlin.Pair("es.qrDon", "Terug naar QR-code"))),
                    new kotlin.Pair("es", B3.D_2.N(
                            new kotlin.Pair("es.baslik", "Vincula tu cuenta desde el móvil"),
                            new kotlin.Pair("es.aciklama", "En la app Yolda\u015f de tu móvil, toca Añadir coche. Escribe este código o escanea el código QR."),
                            new kotlin.Pair("es.hazirlaniyor", "Preparando el código\u2026"),
                            new kotlin.Pair("es.bekleniyor", "Esperando la confirmación en el móvil"),
                            new kotlin.Pair("es.epostaGiris", "Iniciar sesión con correo"),
                            new kotlin.Pair("es.qrDon", "Volver al código QR"))),
                    new kotlin.Pair("fr", B3.D_2.N(
                            new kotlin.Pair("es.baslik", "Associez votre compte depuis le téléphone"),
                            new kotlin.Pair("es.aciklama", "Dans l’application Yolda\u015f de votre téléphone, touchez Ajouter une voiture. Saisissez ce code ou scannez le code QR."),
                            new kotlin.Pair("es.hazirlaniyor", "Préparation du code\u2026"),
                            new kotlin.Pair("es.bekleniyor", "En attente de validation sur le téléphone"),
                            new kotlin.Pair("es.epostaGiris", "Se connecter par e-mail"),
                            new kotlin.Pair("es.qrDon", "Retour au code QR"))),
                    new kotlin.Pair("ru", B3.D_2.N(
                            new kotlin.Pair("es.baslik", "\u041f\u0440\u0438\u0432\u044f\u0436\u0438\u0442\u0435 \u0430\u043a\u043a\u0430\u0443\u043d\u0442 \u0441 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430"),
                            new kotlin.Pair("es.aciklama", "\u0412 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438 Yolda\u015f \u043d\u0430 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0435 \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u00ab\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c\u00bb. \u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u044d\u0442\u043e\u0442 \u043a\u043e\u0434 \u0438\u043b\u0438 \u043e\u0442\u0441\u043a\u0430\u043d\u0438\u0440\u0443\u0439\u0442\u0435 QR-\u043a\u043e\u0434."),
                            new kotlin.Pair("es.hazirlaniyor", "\u0413\u043e\u0442\u043e\u0432\u0438\u043c \u043a\u043e\u0434\u2026"),
                            new kotlin.Pair("es.bekleniyor", "\u041e\u0436\u0438\u0434\u0430\u0435\u043c \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u044f \u043d\u0430 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0435"),
                            new kotlin.Pair("es.epostaGiris", "\u0412\u043e\u0439\u0442\u0438 \u043f\u043e \u044d\u043b. \u043f\u043e\u0447\u0442\u0435"),
                            new kotlin.Pair("es.qrDon", "\u0412\u0435\u0440\u043d\u0443\u0442\u044c\u0441\u044f \u043a QR-\u043a\u043e\u0434\u0443"))),
                    new kotlin.Pair("th", B3.D_2.N(
                            new kotlin.Pair("es.baslik", "เชื่อมบัญชีจากโทรศัพท์"),
                            new kotlin.Pair("es.aciklama", "ในแอป Yolda\u015f บนโทรศัพท์ แตะ เพิ่มรถ แล้วป้อนรหัสนี้หรือสแกนคิวอาร์โค้ด"),
                            new kotlin.Pair("es.hazirlaniyor", "กำลังเตรียมรหัส\u2026"),
                            new kotlin.Pair("es.bekleniyor", "กำลังรอการอนุมัติจากโทรศัพท์"),
                            new kotlin.Pair("es.epostaGiris", "เข้าสู่ระบบด้วยอีเมล"),
                            new kotlin.Pair("es.qrDon", "กลับไปที่คิวอาร์โค้ด"))),
                    new kotlin.Pair("zh", B3.D_2.N(
                            new kotlin.Pair("es.baslik", "从手机关联账户"),
                            new kotlin.Pair("es.aciklama", "在手机上的 Yolda\u015f 应用中点按“添加车辆”。输入此代码或扫描二维码。"),
                            new kotlin.Pair("es.hazirlaniyor", "正在生成代码\u2026"),
                            new kotlin.Pair("es.bekleniyor", "正在等待手机确认"),
                            new kotlin.Pair("es.epostaGiris", "使用邮箱登录"),
                            new kotlin.Pair("es.qrDon", "返回二维码")))
            );

    /**
     * Fulfils the LocalizedTexts contract by exposing the single static table. The outer key is a
     * locale code such as en, and the inner key is a text key such as es.bekleniyor, whose en text
     * is "Waiting for approval on your phone".
     */
    @Override
    public Map<String, Map<String, String>> getTranslations() {
        // The raw cast checks at run time only that byLocale is a Map and throws
        // ClassCastException if it is not. Its generic key and value types are not checked here,
        // so an entry of the wrong type would fail only where a caller reads it as a String. The
        // method makes no copy and returns the field itself on each call, so callers share one
        // object, and a change made through one reference would be seen by all others.
        return (Map) byLocale;
    }
}
