/*
 * Supplies the localized text for a background-operation settings screen: battery exemption,
 * accessibility start support, on/off labels, a note on power loss and a settings error message.
 * The table is built once during class initialization by nesting MapFactory.mapOf calls over
 * kotlin Pair entries. Outer pairs are keyed by language code and inner pairs by cs.-prefixed
 * message key. Thirteen language codes are listed, and each one defines the same ten keys, so a
 * key present for one language is present for all. Callers reach the table through the shared
 * INSTANCE and getTranslations, which returns that same table object on every call.
 */
package app.i18n;

import java.util.Map;

import app.i18n.MapFactory;
import kotlin.Pair;

/**
 * Arka plan işletimi çeviri kaynağı.
 * Anahtar ön eki cs.*.
 */
public final class BackgroundStrings implements TranslationSource {

    /**
     * Sole instance, because the constructor is private; other code reaches this translation
     * source only through this field. Static fields are initialized in textual order, so INSTANCE
     * is created while TRANSLATIONS is still null. The constructor must therefore not read
     * TRANSLATIONS. Keeping it empty avoids the problem. If logic that touches the table is ever
     * added there, the two fields would need to swap places. getTranslations reads the field only
     * when it is called, so a call made after class initialization has finished sees the fully
     * built table.
     */
    public static final BackgroundStrings INSTANCE = new BackgroundStrings();

    // Dil kodu -> (anahtar -> metin)
    public static final Object TRANSLATIONS = MapFactory.mapOf(
            new Pair("tr", MapFactory.mapOf(
                    new Pair("cs.baslik", "Arka planda çalışma"),
                    new Pair("cs.aciklama", "Araç verilerinin uygulama kapalıyken de yenilenmesi için bu iki ayarı kontrol edin."),
                    new Pair("cs.pil", "Pil kısıtlaması dışında"),
                    new Pair("cs.pilDugme", "Pil ayarını aç"),
                    new Pair("cs.erisim", "Otomatik başlatma desteği"),
                    new Pair("cs.erisimDugme", "Erişilebilirlik ayarını aç"),
                    new Pair("cs.acik", "Açık"),
                    new Pair("cs.kapali", "Kapalı"),
                    new Pair("cs.uyku", "Bu izinler, araç uyuduğunda elektriği kesilen üniteyi açık tutmaz. Ekran içeriği okunmaz."),
                    new Pair("cs.ayarHata", "Ayar ekranı açılamadı. Android ayarlarından kontrol edin.")
            )),
            new Pair("en", MapFactory.mapOf(
                    new Pair("cs.baslik", "Background operation"),
                    new Pair("cs.aciklama", "Check these two settings to keep vehicle data updating when the app is not open."),
                    new Pair("cs.pil", "Battery exemption"),
                    new Pair("cs.pilDugme", "Open battery setting"),
                    new Pair("cs.erisim", "Automatic start support"),
                    new Pair("cs.erisimDugme", "Open accessibility setting"),
                    new Pair("cs.acik", "On"),
                    new Pair("cs.kapali", "Off"),
                    new Pair("cs.uyku", "These permissions cannot keep a powered-off head unit running. Screen content is not read."),
                    new Pair("cs.ayarHata", "Could not open settings. Check Android settings.")
            )),
            new Pair("de", MapFactory.mapOf(
                    new Pair("cs.baslik", "Betrieb im Hintergrund"),
                    new Pair("cs.aciklama", "Diese zwei Einstellungen prüfen, damit Fahrzeugdaten auch bei geschlossener App aktualisiert werden."),
                    new Pair("cs.pil", "Von Akkuoptimierung ausgenommen"),
                    new Pair("cs.pilDugme", "Akkueinstellung öffnen"),
                    new Pair("cs.erisim", "Automatischer Start"),
                    new Pair("cs.erisimDugme", "Bedienungshilfen öffnen"),
                    new Pair("cs.acik", "Ein"),
                    new Pair("cs.kapali", "Aus"),
                    new Pair("cs.uyku", "Diese Rechte halten eine stromlose Einheit nicht aktiv. Bildschirminhalte werden nicht gelesen."),
                    new Pair("cs.ayarHata", "Einstellungen konnten nicht geöffnet werden. In Android prüfen.")
            )),
            new Pair("pt", MapFactory.mapOf(
                    new Pair("cs.baslik", "Funcionamento em segundo plano"),
                    new Pair("cs.aciklama", "Confira estas duas opções para atualizar os dados do veículo mesmo com o aplicativo fechado."),
                    new Pair("cs.pil", "Exceção de bateria"),
                    new Pair("cs.pilDugme", "Abrir ajuste de bateria"),
                    new Pair("cs.erisim", "Suporte ao início automático"),
                    new Pair("cs.erisimDugme", "Abrir acessibilidade"),
                    new Pair("cs.acik", "Ativo"),
                    new Pair("cs.kapali", "Inativo"),
                    new Pair("cs.uyku", "Estas permissões não mantêm uma central sem energia ligada. O conteúdo da tela não é lido."),
                    new Pair("cs.ayarHata", "Não foi possível abrir. Confira os ajustes do Android.")
            )),
            new Pair("pl", MapFactory.mapOf(
                    new Pair("cs.baslik", "Praca w tle"),
                    new Pair("cs.aciklama", "Sprawdź te dwa ustawienia, aby dane pojazdu odświeżały się także przy zamkniętej aplikacji."),
                    new Pair("cs.pil", "Wyjątek optymalizacji baterii"),
                    new Pair("cs.pilDugme", "Otwórz ustawienia baterii"),
                    new Pair("cs.erisim", "Automatyczne uruchamianie"),
                    new Pair("cs.erisimDugme", "Otwórz ułatwienia dostępu"),
                    new Pair("cs.acik", "Włączone"),
                    new Pair("cs.kapali", "Wyłączone"),
                    new Pair("cs.uyku", "Uprawnienia nie podtrzymają pracy urządzenia bez zasilania. Treść ekranu nie jest odczytywana."),
                    new Pair("cs.ayarHata", "Nie udało się otworzyć ustawień. Sprawdź ustawienia Androida.")
            )),
            new Pair("ar", MapFactory.mapOf(
                    new Pair("cs.baslik", "العمل في الخلفية"),
                    new Pair("cs.aciklama", "تحقق من هذين الإعدادين لتحديث بيانات السيارة حتى عندما يكون التطبيق مغلقاً."),
                    new Pair("cs.pil", "استثناء تحسين البطارية"),
                    new Pair("cs.pilDugme", "فتح إعداد البطارية"),
                    new Pair("cs.erisim", "دعم التشغيل التلقائي"),
                    new Pair("cs.erisimDugme", "فتح إعداد تسهيل الاستخدام"),
                    new Pair("cs.acik", "مفعّل"),
                    new Pair("cs.kapali", "متوقف"),
                    new Pair("cs.uyku", "لا تبقي هذه الأذونات الوحدة تعمل بعد انقطاع طاقتها. لا تتم قراءة محتوى الشاشة."),
                    new Pair("cs.ayarHata", "تعذر فتح الإعدادات. تحقق من إعدادات أندرويد.")
            )),
            new Pair("ko", MapFactory.mapOf(
                    new Pair("cs.baslik", "백그라운드 실행"),
                    new Pair("cs.aciklama", "앱을 열지 않아도 차량 정보가 갱신되도록 두 설정을 확인하세요."),
                    new Pair("cs.pil", "배터리 최적화 제외"),
                    new Pair("cs.pilDugme", "배터리 설정 열기"),
                    new Pair("cs.erisim", "자동 시작 지원"),
                    new Pair("cs.erisimDugme", "접근성 설정 열기"),
                    new Pair("cs.acik", "켜짐"),
                    new Pair("cs.kapali", "꺼짐"),
                    new Pair("cs.uyku", "이 권한으로 전원이 꺼진 기기를 계속 실행할 수는 없습니다. 화면 내용은 읽지 않습니다."),
                    new Pair("cs.ayarHata", "설정을 열 수 없습니다. 안드로이드 설정을 확인하세요.")
            )),
            new Pair("nl", MapFactory.mapOf(
                    new Pair("cs.baslik", "Werken op de achtergrond"),
                    new Pair("cs.aciklama", "Controleer deze twee instellingen, zodat de autogegevens ook worden bijgewerkt als de app gesloten is."),
                    new Pair("cs.pil", "Uitgezonderd van accubeperking"),
                    new Pair("cs.pilDugme", "Accu-instelling openen"),
                    new Pair("cs.erisim", "Ondersteuning voor automatisch starten"),
                    new Pair("cs.erisimDugme", "Toegankelijkheidsinstelling openen"),
                    new Pair("cs.acik", "Aan"),
                    new Pair("cs.kapali", "Uit"),
                    new Pair("cs.uyku", "Deze toestemmingen houden een unit niet aan als de stroom uitvalt wanneer de auto slaapt. De scherminhoud wordt niet gelezen."),
                    new Pair("cs.ayarHata", "De instelling kon niet worden geopend. Controleer de Android-instellingen.")
            )),
            new Pair("es", MapFactory.mapOf(
                    new Pair("cs.baslik", "Funcionamiento en segundo plano"),
                    new Pair("cs.aciklama", "Revisa estos dos ajustes para que los datos del coche se actualicen también con la app cerrada."),
                    new Pair("cs.pil", "Sin restricción de batería"),
                    new Pair("cs.pilDugme", "Abrir ajuste de batería"),
                    new Pair("cs.erisim", "Soporte de inicio automático"),
                    new Pair("cs.erisimDugme", "Abrir ajuste de accesibilidad"),
                    new Pair("cs.acik", "Activado"),
                    new Pair("cs.kapali", "Desactivado"),
                    new Pair("cs.uyku", "Estos permisos no mantienen encendida la unidad cuando el coche se duerme y se corta la corriente. No se lee el contenido de la pantalla."),
                    new Pair("cs.ayarHata", "No se pudo abrir la pantalla de ajustes. Revísalo en los ajustes de Android.")
            )),
            new Pair("fr", MapFactory.mapOf(
                    new Pair("cs.baslik", "Fonctionnement en arrière-plan"),
                    new Pair("cs.aciklama", "Vérifiez ces deux réglages pour que les données de la voiture se mettent à jour même app fermée."),
                    new Pair("cs.pil", "Exempté des restrictions de batterie"),
                    new Pair("cs.pilDugme", "Ouvrir le réglage de batterie"),
                    new Pair("cs.erisim", "Prise en charge du démarrage automatique"),
                    new Pair("cs.erisimDugme", "Ouvrir le réglage d’accessibilité"),
                    new Pair("cs.acik", "Activé"),
                    new Pair("cs.kapali", "Désactivé"),
                    new Pair("cs.uyku", "Ces autorisations ne maintiennent pas l’unité allumée quand la voiture se met en veille et coupe l’alimentation. Le contenu de l’écran n’est pas lu."),
                    new Pair("cs.ayarHata", "Impossible d’ouvrir l’écran de réglages. Vérifiez dans les réglages Android.")
            )),
            new Pair("ru", MapFactory.mapOf(
                    new Pair("cs.baslik", "Работа в фоне"),
                    new Pair("cs.aciklama", "Проверьте эти две настройки, чтобы данные автомобиля обновлялись и при закрытом приложении."),
                    new Pair("cs.pil", "Без ограничений батареи"),
                    new Pair("cs.pilDugme", "Открыть настройку батареи"),
                    new Pair("cs.erisim", "Поддержка автозапуска"),
                    new Pair("cs.erisimDugme", "Открыть настройку специальных возможностей"),
                    new Pair("cs.acik", "Включено"),
                    new Pair("cs.kapali", "Выключено"),
                    new Pair("cs.uyku", "Эти разрешения не удерживают блок включённым, когда автомобиль засыпает и отключает питание. Содержимое экрана не считывается."),
                    new Pair("cs.ayarHata", "Не удалось открыть экран настроек. Проверьте в настройках Android.")
            )),
            new Pair("th", MapFactory.mapOf(
                    new Pair("cs.baslik", "การทำงานเบื้องหลัง"),
                    new Pair("cs.aciklama", "ตรวจสอบการตั้งค่าทั้งสองนี้ เพื่อให้ข้อมูลรถอัปเดตต่อไปแม้แอปปิดอยู่"),
                    new Pair("cs.pil", "ไม่จำกัดการใช้แบตเตอรี่"),
                    new Pair("cs.pilDugme", "เปิดการตั้งค่าแบตเตอรี่"),
                    new Pair("cs.erisim", "รองรับการเริ่มอัตโนมัติ"),
                    new Pair("cs.erisimDugme", "เปิดการตั้งค่าการช่วยการเข้าถึง"),
                    new Pair("cs.acik", "เปิด"),
                    new Pair("cs.kapali", "ปิด"),
                    new Pair("cs.uyku", "สิทธิ์เหล่านี้ทำให้เฮดยูนิตที่ถูกตัดไฟขณะรถพักทำงานต่อไม่ได้ ไม่มีการอ่านเนื้อหาบนหน้าจอ"),
                    new Pair("cs.ayarHata", "เปิดหน้าการตั้งค่าไม่ได้ โปรดตรวจสอบในการตั้งค่า Android")
            )),
            new Pair("zh", MapFactory.mapOf(
                    new Pair("cs.baslik", "后台运行"),
                    new Pair("cs.aciklama", "请检查以下两项设置，以便应用关闭时车辆数据也能继续更新。"),
                    new Pair("cs.pil", "不受电池优化限制"),
                    new Pair("cs.pilDugme", "打开电池设置"),
                    new Pair("cs.erisim", "自启动支持"),
                    new Pair("cs.erisimDugme", "打开无障碍设置"),
                    new Pair("cs.acik", "开启"),
                    new Pair("cs.kapali", "关闭"),
                    new Pair("cs.uyku", "车辆休眠断电后，这些权限无法让车机保持运行。不会读取屏幕内容。"),
                    new Pair("cs.ayarHata", "无法打开设置页面。请在 Android 设置中检查。")
            ))
    );

    /**
     * Private and empty, so no other instance can be created from outside and nothing reads a
     * static field while INSTANCE is being built. Every instance would return the identical
     * TRANSLATIONS object anyway, so a second instance would only duplicate the singleton and add
     * no data of its own.
     */
    private BackgroundStrings() {
    }

    /**
     * Meets the TranslationSource contract by handing out the static table instead of building a
     * new map, so repeated calls yield the same object identity. A lookup takes two steps: first
     * the outer map by language code, then the inner map by message key. For example, "en" then
     * "cs.acik" gives "On", "de" with the same key gives "Ein", and "fr" then "cs.kapali" gives
     * "Désactivé". A language code outside the thirteen listed, or a key missing from the ten, is
     * not present in these maps. What a missing entry leads to depends on the caller.
     */
    @Override
    public Map<String, Map<String, String>> getTranslations() {
        // The field is declared as Object, so a cast is needed to match the declared return type.
        // Because of generic type erasure, the cast checks at runtime only that the value is a
        // Map. The String keys and the nested Map<String, String> values are not verified here. An
        // entry of any other type would therefore fail as a ClassCastException later, at the
        // caller's read, and not at this line. New languages or keys must keep that shape: a
        // String code mapped to a map of String keys to String texts. They must also add the same
        // key to all thirteen languages, so that every language keeps an identical key set.
        return (Map<String, Map<String, String>>) TRANSLATIONS;
    }
}
