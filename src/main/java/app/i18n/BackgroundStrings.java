package app.i18n;

import java.util.Map;

import app.i18n.MapFactory;
import app.i18n.Entry;

/**
 * Arka plan işletimi çeviri kaynağı.
 * Anahtar ön eki cs.*.
 */
public final class BackgroundStrings implements TranslationSource {

    /**
     * INSTANCE is declared before TRANSLATIONS, so it is created first during class
     * initialization, while TRANSLATIONS is still null. The constructor is empty, so this order is
     * harmless now. If the constructor ever reads TRANSLATIONS, move this declaration below the
     * table, or the constructor will see null. The table has thirteen language blocks, and each
     * one lists the same ten cs.* keys. When a key is added or renamed, change it in every block,
     * because this class has no fallback of its own for a key that one language lacks.
     */
    public static final BackgroundStrings INSTANCE = new BackgroundStrings();

    // Dil kodu -> (anahtar -> metin)
    public static final Object TRANSLATIONS = MapFactory.mapOf(
            new Entry("tr", MapFactory.mapOf(
                    new Entry("cs.baslik", "Arka planda çalışma"),
                    new Entry("cs.aciklama", "Araç verilerinin uygulama kapalıyken de yenilenmesi için bu iki ayarı kontrol edin."),
                    new Entry("cs.pil", "Pil kısıtlaması dışında"),
                    new Entry("cs.pilDugme", "Pil ayarını aç"),
                    new Entry("cs.erisim", "Otomatik başlatma desteği"),
                    new Entry("cs.erisimDugme", "Erişilebilirlik ayarını aç"),
                    new Entry("cs.acik", "Açık"),
                    new Entry("cs.kapali", "Kapalı"),
                    new Entry("cs.uyku", "Bu izinler, araç uyuduğunda elektriği kesilen üniteyi açık tutmaz. Ekran içeriği okunmaz."),
                    new Entry("cs.ayarHata", "Ayar ekranı açılamadı. Android ayarlarından kontrol edin.")
            )),
            new Entry("en", MapFactory.mapOf(
                    new Entry("cs.baslik", "Background operation"),
                    new Entry("cs.aciklama", "Check these two settings to keep vehicle data updating when the app is not open."),
                    new Entry("cs.pil", "Battery exemption"),
                    new Entry("cs.pilDugme", "Open battery setting"),
                    new Entry("cs.erisim", "Automatic start support"),
                    new Entry("cs.erisimDugme", "Open accessibility setting"),
                    new Entry("cs.acik", "On"),
                    new Entry("cs.kapali", "Off"),
                    new Entry("cs.uyku", "These permissions cannot keep a powered-off head unit running. Screen content is not read."),
                    new Entry("cs.ayarHata", "Could not open settings. Check Android settings.")
            )),
            new Entry("de", MapFactory.mapOf(
                    new Entry("cs.baslik", "Betrieb im Hintergrund"),
                    new Entry("cs.aciklama", "Diese zwei Einstellungen prüfen, damit Fahrzeugdaten auch bei geschlossener App aktualisiert werden."),
                    new Entry("cs.pil", "Von Akkuoptimierung ausgenommen"),
                    new Entry("cs.pilDugme", "Akkueinstellung öffnen"),
                    new Entry("cs.erisim", "Automatischer Start"),
                    new Entry("cs.erisimDugme", "Bedienungshilfen öffnen"),
                    new Entry("cs.acik", "Ein"),
                    new Entry("cs.kapali", "Aus"),
                    new Entry("cs.uyku", "Diese Rechte halten eine stromlose Einheit nicht aktiv. Bildschirminhalte werden nicht gelesen."),
                    new Entry("cs.ayarHata", "Einstellungen konnten nicht geöffnet werden. In Android prüfen.")
            )),
            new Entry("pt", MapFactory.mapOf(
                    new Entry("cs.baslik", "Funcionamento em segundo plano"),
                    new Entry("cs.aciklama", "Confira estas duas opções para atualizar os dados do veículo mesmo com o aplicativo fechado."),
                    new Entry("cs.pil", "Exceção de bateria"),
                    new Entry("cs.pilDugme", "Abrir ajuste de bateria"),
                    new Entry("cs.erisim", "Suporte ao início automático"),
                    new Entry("cs.erisimDugme", "Abrir acessibilidade"),
                    new Entry("cs.acik", "Ativo"),
                    new Entry("cs.kapali", "Inativo"),
                    new Entry("cs.uyku", "Estas permissões não mantêm uma central sem energia ligada. O conteúdo da tela não é lido."),
                    new Entry("cs.ayarHata", "Não foi possível abrir. Confira os ajustes do Android.")
            )),
            new Entry("pl", MapFactory.mapOf(
                    new Entry("cs.baslik", "Praca w tle"),
                    new Entry("cs.aciklama", "Sprawdź te dwa ustawienia, aby dane pojazdu odświeżały się także przy zamkniętej aplikacji."),
                    new Entry("cs.pil", "Wyjątek optymalizacji baterii"),
                    new Entry("cs.pilDugme", "Otwórz ustawienia baterii"),
                    new Entry("cs.erisim", "Automatyczne uruchamianie"),
                    new Entry("cs.erisimDugme", "Otwórz ułatwienia dostępu"),
                    new Entry("cs.acik", "Włączone"),
                    new Entry("cs.kapali", "Wyłączone"),
                    new Entry("cs.uyku", "Uprawnienia nie podtrzymają pracy urządzenia bez zasilania. Treść ekranu nie jest odczytywana."),
                    new Entry("cs.ayarHata", "Nie udało się otworzyć ustawień. Sprawdź ustawienia Androida.")
            )),
            new Entry("ar", MapFactory.mapOf(
                    new Entry("cs.baslik", "العمل في الخلفية"),
                    new Entry("cs.aciklama", "تحقق من هذين الإعدادين لتحديث بيانات السيارة حتى عندما يكون التطبيق مغلقاً."),
                    new Entry("cs.pil", "استثناء تحسين البطارية"),
                    new Entry("cs.pilDugme", "فتح إعداد البطارية"),
                    new Entry("cs.erisim", "دعم التشغيل التلقائي"),
                    new Entry("cs.erisimDugme", "فتح إعداد تسهيل الاستخدام"),
                    new Entry("cs.acik", "مفعّل"),
                    new Entry("cs.kapali", "متوقف"),
                    new Entry("cs.uyku", "لا تبقي هذه الأذونات الوحدة تعمل بعد انقطاع طاقتها. لا تتم قراءة محتوى الشاشة."),
                    new Entry("cs.ayarHata", "تعذر فتح الإعدادات. تحقق من إعدادات أندرويد.")
            )),
            new Entry("ko", MapFactory.mapOf(
                    new Entry("cs.baslik", "백그라운드 실행"),
                    new Entry("cs.aciklama", "앱을 열지 않아도 차량 정보가 갱신되도록 두 설정을 확인하세요."),
                    new Entry("cs.pil", "배터리 최적화 제외"),
                    new Entry("cs.pilDugme", "배터리 설정 열기"),
                    new Entry("cs.erisim", "자동 시작 지원"),
                    new Entry("cs.erisimDugme", "접근성 설정 열기"),
                    new Entry("cs.acik", "켜짐"),
                    new Entry("cs.kapali", "꺼짐"),
                    new Entry("cs.uyku", "이 권한으로 전원이 꺼진 기기를 계속 실행할 수는 없습니다. 화면 내용은 읽지 않습니다."),
                    new Entry("cs.ayarHata", "설정을 열 수 없습니다. 안드로이드 설정을 확인하세요.")
            )),
            new Entry("nl", MapFactory.mapOf(
                    new Entry("cs.baslik", "Werken op de achtergrond"),
                    new Entry("cs.aciklama", "Controleer deze twee instellingen, zodat de autogegevens ook worden bijgewerkt als de app gesloten is."),
                    new Entry("cs.pil", "Uitgezonderd van accubeperking"),
                    new Entry("cs.pilDugme", "Accu-instelling openen"),
                    new Entry("cs.erisim", "Ondersteuning voor automatisch starten"),
                    new Entry("cs.erisimDugme", "Toegankelijkheidsinstelling openen"),
                    new Entry("cs.acik", "Aan"),
                    new Entry("cs.kapali", "Uit"),
                    new Entry("cs.uyku", "Deze toestemmingen houden een unit niet aan als de stroom uitvalt wanneer de auto slaapt. De scherminhoud wordt niet gelezen."),
                    new Entry("cs.ayarHata", "De instelling kon niet worden geopend. Controleer de Android-instellingen.")
            )),
            new Entry("es", MapFactory.mapOf(
                    new Entry("cs.baslik", "Funcionamiento en segundo plano"),
                    new Entry("cs.aciklama", "Revisa estos dos ajustes para que los datos del coche se actualicen también con la app cerrada."),
                    new Entry("cs.pil", "Sin restricción de batería"),
                    new Entry("cs.pilDugme", "Abrir ajuste de batería"),
                    new Entry("cs.erisim", "Soporte de inicio automático"),
                    new Entry("cs.erisimDugme", "Abrir ajuste de accesibilidad"),
                    new Entry("cs.acik", "Activado"),
                    new Entry("cs.kapali", "Desactivado"),
                    new Entry("cs.uyku", "Estos permisos no mantienen encendida la unidad cuando el coche se duerme y se corta la corriente. No se lee el contenido de la pantalla."),
                    new Entry("cs.ayarHata", "No se pudo abrir la pantalla de ajustes. Revísalo en los ajustes de Android.")
            )),
            new Entry("fr", MapFactory.mapOf(
                    new Entry("cs.baslik", "Fonctionnement en arrière-plan"),
                    new Entry("cs.aciklama", "Vérifiez ces deux réglages pour que les données de la voiture se mettent à jour même app fermée."),
                    new Entry("cs.pil", "Exempté des restrictions de batterie"),
                    new Entry("cs.pilDugme", "Ouvrir le réglage de batterie"),
                    new Entry("cs.erisim", "Prise en charge du démarrage automatique"),
                    new Entry("cs.erisimDugme", "Ouvrir le réglage d’accessibilité"),
                    new Entry("cs.acik", "Activé"),
                    new Entry("cs.kapali", "Désactivé"),
                    new Entry("cs.uyku", "Ces autorisations ne maintiennent pas l’unité allumée quand la voiture se met en veille et coupe l’alimentation. Le contenu de l’écran n’est pas lu."),
                    new Entry("cs.ayarHata", "Impossible d’ouvrir l’écran de réglages. Vérifiez dans les réglages Android.")
            )),
            new Entry("ru", MapFactory.mapOf(
                    new Entry("cs.baslik", "Работа в фоне"),
                    new Entry("cs.aciklama", "Проверьте эти две настройки, чтобы данные автомобиля обновлялись и при закрытом приложении."),
                    new Entry("cs.pil", "Без ограничений батареи"),
                    new Entry("cs.pilDugme", "Открыть настройку батареи"),
                    new Entry("cs.erisim", "Поддержка автозапуска"),
                    new Entry("cs.erisimDugme", "Открыть настройку специальных возможностей"),
                    new Entry("cs.acik", "Включено"),
                    new Entry("cs.kapali", "Выключено"),
                    new Entry("cs.uyku", "Эти разрешения не удерживают блок включённым, когда автомобиль засыпает и отключает питание. Содержимое экрана не считывается."),
                    new Entry("cs.ayarHata", "Не удалось открыть экран настроек. Проверьте в настройках Android.")
            )),
            new Entry("th", MapFactory.mapOf(
                    new Entry("cs.baslik", "การทำงานเบื้องหลัง"),
                    new Entry("cs.aciklama", "ตรวจสอบการตั้งค่าทั้งสองนี้ เพื่อให้ข้อมูลรถอัปเดตต่อไปแม้แอปปิดอยู่"),
                    new Entry("cs.pil", "ไม่จำกัดการใช้แบตเตอรี่"),
                    new Entry("cs.pilDugme", "เปิดการตั้งค่าแบตเตอรี่"),
                    new Entry("cs.erisim", "รองรับการเริ่มอัตโนมัติ"),
                    new Entry("cs.erisimDugme", "เปิดการตั้งค่าการช่วยการเข้าถึง"),
                    new Entry("cs.acik", "เปิด"),
                    new Entry("cs.kapali", "ปิด"),
                    new Entry("cs.uyku", "สิทธิ์เหล่านี้ทำให้เฮดยูนิตที่ถูกตัดไฟขณะรถพักทำงานต่อไม่ได้ ไม่มีการอ่านเนื้อหาบนหน้าจอ"),
                    new Entry("cs.ayarHata", "เปิดหน้าการตั้งค่าไม่ได้ โปรดตรวจสอบในการตั้งค่า Android")
            )),
            new Entry("zh", MapFactory.mapOf(
                    new Entry("cs.baslik", "后台运行"),
                    new Entry("cs.aciklama", "请检查以下两项设置，以便应用关闭时车辆数据也能继续更新。"),
                    new Entry("cs.pil", "不受电池优化限制"),
                    new Entry("cs.pilDugme", "打开电池设置"),
                    new Entry("cs.erisim", "自启动支持"),
                    new Entry("cs.erisimDugme", "打开无障碍设置"),
                    new Entry("cs.acik", "开启"),
                    new Entry("cs.kapali", "关闭"),
                    new Entry("cs.uyku", "车辆休眠断电后，这些权限无法让车机保持运行。不会读取屏幕内容。"),
                    new Entry("cs.ayarHata", "无法打开设置页面。请在 Android 设置中检查。")
            ))
    );

    /**
     * The constructor is private and the class is final, so INSTANCE is the only object of this
     * type. Code outside the class must use INSTANCE and cannot create another copy.
     */
    private BackgroundStrings() {
    }

    /**
     * The outer map is keyed by two-letter language code, such as "tr" or "en". Each inner map
     * goes from a cs.* key to its display text in that language. For example, "en" with "cs.acik"
     * gives "On", and "de" with the same key gives "Ein". The values of cs.acik and cs.kapali form
     * an on/off pair in every language, so change both together.
     */
    @Override
    public Map<String, Map<String, String>> getTranslations() {
        // The cast is unchecked because TRANSLATIONS is declared as Object. At runtime it only
        // checks that the value is a Map. A wrong key or value type inside the table would not
        // fail here; it would surface later as a ClassCastException wherever an entry is read as a
        // String or a Map. If TRANSLATIONS stays declared as Object, any change to how it is built
        // must still yield a map of language code to a map of key to text. Every call returns the
        // same object held in TRANSLATIONS, so all callers share one table.
        return (Map<String, Map<String, String>>) TRANSLATIONS;
    }
}
