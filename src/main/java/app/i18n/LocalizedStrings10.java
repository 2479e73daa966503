/*
 * Holds the app's user-interface texts as one table: each text key maps to a list of thirteen
 * translations. When the class is first initialised, the static block splits that table into one
 * key-to-text map per language code. The position of each code in the language list is the index
 * used into every translation list, so the two orders must stay aligned. The table and the derived
 * maps are built once, in field-declaration order, and getTranslations hands out the derived map
 * through the shared INSTANCE. Callers then look up a language code first and a text key second.
 */
package app.i18n;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

// ---------------------------------------------------------
// Tüm metinler (anahtar → 13 dilde karşılık)
// Sıra: tr, en, de, pt, pl, ar, ko, nl, es, fr, ru, th, zh
// ---------------------------------------------------------
public final class LocalizedStrings10 implements LocalizedTexts {
    /**
     * Shared instance for code that works through the LocalizedTexts interface. Java runs static
     * initialisers in textual order, so this object is created before translationTable and
     * translationsByLanguage are assigned, while both are still null. The class has only the
     * default constructor, which reads neither field, so that order does no harm here. A
     * constructor or instance initialiser that called getTranslations or read the table would see
     * null. Once initialisation has finished, INSTANCE.getTranslations() returns the completed
     * per-language map.
     */
    public static final LocalizedStrings10 INSTANCE = new LocalizedStrings10();

    /**
     * Source of all texts: each key maps to a List of exactly thirteen strings whose positions
     * follow the language list in the static block. Index 0 is "tr", 1 is "en" and so on up to 12
     * for "zh". For example, "ae.ara" yields "Ara" at index 0, "Search" at 1 and "搜索" at 12.
     * Kotlin's mapOf builds an insertion-ordered map, so keys keep the order written here, and a
     * key written twice would keep only its later list. Keys with identical texts, such as
     * "ae.ayarlar" and "ae.cb.ayarlar", are separate entries, so editing one does not change the
     * other.
     */
    public static final Object translationTable = MapsKt.mapOf(
        TuplesKt.to("ae.gunaydin", CollectionsKt.listOf(
                new String[]{"Günaydın", "Good morning", "Guten Morgen", "Bom dia", "Dzień dobry", "صباح الخير", "좋은 아침이에요", "Goedemorgen", "Buenos días", "Bonjour", "Доброе утро", "อรุณสวัสดิ์", "早上好"}
            )
        ),
        TuplesKt.to("ae.iyiGunler", CollectionsKt.listOf(
                new String[]{"İyi günler", "Good afternoon", "Guten Tag", "Boa tarde", "Dzień dobry", "مساء الخير", "좋은 오후예요", "Goedemiddag", "Buenas tardes", "Bon après-midi", "Добрый день", "สวัสดีตอนบ่าย", "下午好"}
            )
        ),
        TuplesKt.to("ae.iyiAksamlar", CollectionsKt.listOf(
                new String[]{"İyi akşamlar", "Good evening", "Guten Abend", "Boa noite", "Dobry wieczór", "مساء الخير", "좋은 저녁이에요", "Goedenavond", "Buenas tardes", "Bonsoir", "Добрый вечер", "สวัสดีตอนเย็น", "晚上好"}
            )
        ),
        TuplesKt.to("ae.iyiGeceler", CollectionsKt.listOf(
                new String[]{"İyi geceler", "Good night", "Gute Nacht", "Boa noite", "Dobranoc", "تصبح على خير", "편안한 밤 되세요", "Goedenacht", "Buenas noches", "Bonne nuit", "Доброй ночи", "ราตรีสวัสดิ์", "晚安"}
            )
        ),
        TuplesKt.to("ae.park", CollectionsKt.listOf(
                new String[]{"Park", "Parked", "Geparkt", "Estacionado", "Zaparkowany", "متوقفة", "주차", "Geparkeerd", "Aparcado", "En stationnement", "На парковке", "จอดอยู่", "已驻车"}
            )
        ),
        TuplesKt.to("ae.ara", CollectionsKt.listOf(
                new String[]{"Ara", "Search", "Suchen", "Pesquisar", "Szukaj", "بحث", "검색", "Zoeken", "Buscar", "Rechercher", "Поиск", "ค้นหา", "搜索"}
            )
        ),
        TuplesKt.to("ae.ayarlar", CollectionsKt.listOf(
                new String[]{"Ayarlar", "Settings", "Einstellungen", "Definições", "Ustawienia", "الإعدادات", "설정", "Instellingen", "Ajustes", "Réglages", "Настройки", "การตั้งค่า", "设置"}
            )
        ),
        TuplesKt.to("ae.duzenle", CollectionsKt.listOf(
                new String[]{"Düzenle", "Edit", "Bearbeiten", "Editar", "Edytuj", "تعديل", "편집", "Bewerken", "Editar", "Modifier", "Изменить", "แก้ไข", "编辑"}
            )
        ),
        TuplesKt.to("ae.duzenleSonra", CollectionsKt.listOf(
                new String[]{"Ana ekranı düzenleme sonraki sürümde geliyor.", "Editing the Home screen comes in the next version.", "Startbildschirm bearbeiten kommt in der nächsten Version.", "A edição do ecrã inicial chega na próxima versão.", "Edycja ekranu głównego pojawi się w następnej wersji.", "تعديل الشاشة الرئيسية يأتي في الإصدار القادم.", "홈 화면 편집은 다음 버전에서 제공됩니다.", "Het startscherm bewerken komt in de volgende versie.", "La edición de la pantalla de inicio llega en la próxima versión.", "La modification de l’écran d’accueil arrive dans la prochaine version.", "Редактирование главного экрана появится в следующей версии.", "การแก้ไขหน้าจอหลักจะมาในเวอร์ชันถัดไป", "主屏幕编辑功能将在下一版本推出。"}
            )
        ),
        TuplesKt.to("ae.seninSurusunle", CollectionsKt.listOf(
                new String[]{"senin sürüşünle", "based on your driving", "nach deiner Fahrweise", "com a sua condução", "według Twojej jazdy", "حسب قيادتك", "내 주행 기준", "op basis van jouw rijstijl", "según tu conducción", "selon votre conduite", "по вашему стилю вождения", "ตามการขับของคุณ", "按你的驾驶习惯"}
            )
        ),
        TuplesKt.to("ae.seninSurusunleElektrik", CollectionsKt.listOf(
                new String[]{"elektrikle, senin sürüşünle", "on electric, based on your driving", "elektrisch, nach deiner Fahrweise", "em elétrico, com a sua condução", "na prądzie, według Twojej jazdy", "بالكهرباء، حسب قيادتك", "전기로, 내 주행 기준", "elektrisch, op basis van jouw rijstijl", "en eléctrico, según tu conducción", "en électrique, selon votre conduite", "на электричестве, по вашему стилю вождения", "ด้วยไฟฟ้า ตามการขับของคุณ", "纯电，按你的驾驶习惯"}
            )
        ),
        TuplesKt.to("mt.bugunSurusunle", CollectionsKt.listOf(
                new String[]{"bugünkü sürüşünle", "based on today's driving", "nach deiner heutigen Fahrweise", "com a condução de hoje", "według dzisiejszej jazdy", "حسب قيادتك اليوم", "오늘 주행 기준", "op basis van je rit van vandaag", "según tu conducción de hoy", "selon votre conduite du jour", "по сегодняшней езде", "ตามการขับวันนี้", "按今天的驾驶"}
            )
        ),
        TuplesKt.to("mt.bugunSurusunleElektrik", CollectionsKt.listOf(
                new String[]{"elektrikle, bugünkü sürüşünle", "on electric, based on today's driving", "elektrisch, nach deiner heutigen Fahrweise", "em elétrico, com a condução de hoje", "na prądzie, według dzisiejszej jazdy", "بالكهرباء، حسب قيادتك اليوم", "전기로, 오늘 주행 기준", "elektrisch, op basis van je rit van vandaag", "en eléctrico, según tu conducción de hoy", "en électrique, selon votre conduite du jour", "на электричестве, по сегодняшней езде", "ด้วยไฟฟ้า ตามการขับวันนี้", "纯电，按今天的驾驶"}
            )
        ),
        TuplesKt.to("mt.buSurusunle", CollectionsKt.listOf(
                new String[]{"bu sürüşünle", "based on this drive", "nach dieser Fahrt", "com esta condução", "według tej jazdy", "حسب هذه القيادة", "이번 주행 기준", "op basis van deze rit", "según este trayecto", "selon ce trajet", "по этой поездке", "ตามการขับครั้งนี้", "按本次驾驶"}
            )
        ),
        TuplesKt.to("mt.buSurusunleElektrik", CollectionsKt.listOf(
                new String[]{"elektrikle, bu sürüşünle", "on electric, based on this drive", "elektrisch, nach dieser Fahrt", "em elétrico, com esta condução", "na prądzie, według tej jazdy", "بالكهرباء، حسب هذه القيادة", "전기로, 이번 주행 기준", "elektrisch, op basis van deze rit", "en eléctrico, según este trayecto", "en électrique, selon ce trajet", "на электричестве, по этой поездке", "ด้วยไฟฟ้า ตามการขับครั้งนี้", "纯电，按本次驾驶"}
            )
        ),
        TuplesKt.to("mt.son300", CollectionsKt.listOf(
                new String[]{"Son 300 km", "Last 300 km", "Letzte 300 km", "Últimos 300 km", "Ostatnie 300 km", "آخر 300 كم", "최근 300km", "Laatste 300 km", "Últimos 300 km", "300 derniers km", "Последние 300 км", "300 กม. ล่าสุด", "最近 300 公里"}
            )
        ),
        TuplesKt.to("mt.bugun", CollectionsKt.listOf(
                new String[]{"Bugün", "Today", "Heute", "Hoje", "Dziś", "اليوم", "오늘", "Vandaag", "Hoy", "Aujourd’hui", "Сегодня", "วันนี้", "今天"}
            )
        ),
        TuplesKt.to("mt.surus", CollectionsKt.listOf(
                new String[]{"Bu sürüş", "This drive", "Diese Fahrt", "Esta condução", "Ta jazda", "هذه القيادة", "이번 주행", "Deze rit", "Este trayecto", "Ce trajet", "Эта поездка", "การขับครั้งนี้", "本次驾驶"}
            )
        ),
        TuplesKt.to("mt.secim", CollectionsKt.listOf(
                new String[]{"Kişisel menzil neye göre", "Personal range based on", "Persönliche Reichweite nach", "Autonomia pessoal com base em", "Osobisty zasięg według", "المدى الشخصي حسب", "개인 주행거리 기준", "Persoonlijke actieradius op basis van", "Autonomía personal según", "Autonomie personnelle selon", "Личный запас хода по", "ระยะทางส่วนตัวอิงจาก", "个人续航依据"}
            )
        ),
        TuplesKt.to("ae.on", CollectionsKt.listOf(
                new String[]{"Ön", "Front", "Vorn", "Frente", "Przód", "الأمام", "앞", "Voor", "Delante", "Avant", "Спереди", "หน้า", "前"}
            )
        ),
        TuplesKt.to("ae.arka", CollectionsKt.listOf(
                new String[]{"Arka", "Rear", "Hinten", "Trás", "Tył", "الخلف", "뒤", "Achter", "Detrás", "Arrière", "Сзади", "หลัง", "后"}
            )
        ),
        TuplesKt.to("ae.aracaDokun", CollectionsKt.listOf(
                new String[]{"Kapılar, kilit ve bagaj", "Doors, lock and boot", "Türen, Schloss und Kofferraum", "Portas, fecho e bagageira", "Drzwi, zamek i bagażnik", "الأبواب والقفل والصندوق", "도어, 잠금, 트렁크", "Portieren, slot en kofferbak", "Puertas, cierre y maletero", "Portes, verrouillage et coffre", "Двери, замок и багажник", "ประตู ล็อก และประตูท้าย", "车门、车锁和后备箱"}
            )
        ),
        TuplesKt.to("ae.modelLisansi", CollectionsKt.listOf(
                new String[]{"3B model: Elmfield Studio, CC BY-NC-SA 4.0", "3D model: Elmfield Studio, CC BY-NC-SA 4.0", "3D-Modell: Elmfield Studio, CC BY-NC-SA 4.0", "Modelo 3D: Elmfield Studio, CC BY-NC-SA 4.0", "Model 3D: Elmfield Studio, CC BY-NC-SA 4.0", "نموذج ثلاثي الأبعاد: Elmfield Studio، CC BY-NC-SA 4.0", "3D 모델: Elmfield Studio, CC BY-NC-SA 4.0", "3D-model: Elmfield Studio, CC BY-NC-SA 4.0", "Modelo 3D: Elmfield Studio, CC BY-NC-SA 4.0", "Modèle 3D : Elmfield Studio, CC BY-NC-SA 4.0", "3D-модель: Elmfield Studio, CC BY-NC-SA 4.0", "โมเดล 3D: Elmfield Studio, CC BY-NC-SA 4.0", "3D 模型：Elmfield Studio，CC BY-NC-SA 4.0"}
            )
        ),
        TuplesKt.to("ae.muzik", CollectionsKt.listOf(
                new String[]{"Müzik", "Music", "Musik", "Música", "Muzyka", "الموسيقى", "음악", "Muziek", "Música", "Musique", "Музыка", "เพลง", "音乐"}
            )
        ),
        TuplesKt.to("ae.muzikYok", CollectionsKt.listOf(
                new String[]{"Şu an çalan yok", "Nothing playing", "Nichts wird abgespielt", "Nada a tocar", "Nic nie gra", "لا شيء قيد التشغيل", "재생 중인 항목 없음", "Er speelt niets", "No suena nada", "Aucune lecture en cours", "Сейчас ничего не играет", "ไม่มีเพลงที่กำลังเล่น", "当前未播放"}
            )
        ),
        TuplesKt.to("ae.muzikKapali", CollectionsKt.listOf(
                new String[]{"Müzik kontrolü kapalı", "Music control is off", "Musiksteuerung ist aus", "Controlo de música desligado", "Sterowanie muzyką wyłączone", "التحكم بالموسيقى متوقف", "음악 제어가 꺼져 있어요", "Muziekbediening staat uit", "El control de música está desactivado", "Le contrôle de la musique est désactivé", "Управление музыкой выключено", "ปิดการควบคุมเพลงอยู่", "音乐控制已关闭"}
            )
        ),
        TuplesKt.to("ae.muzikAc", CollectionsKt.listOf(
                new String[]{"Çalan müziği göstermek için dokun", "Tap to show what is playing", "Tippen, um die Wiedergabe anzuzeigen", "Toque para mostrar o que está a tocar", "Dotknij, aby pokazać odtwarzany utwór", "المس لعرض ما يُشغَّل", "눌러서 재생 중인 곡 보기", "Tik om te tonen wat speelt", "Toca para ver lo que suena", "Touchez pour afficher la lecture en cours", "Нажмите, чтобы показать, что играет", "แตะเพื่อแสดงเพลงที่กำลังเล่น", "点击显示正在播放的内容"}
            )
        ),
        TuplesKt.to("ae.muzikIzin", CollectionsKt.listOf(
                new String[]{"Bildirim erişimi gerekiyor", "Notification access needed", "Benachrichtigungszugriff nötig", "É necessário acesso às notificações", "Wymagany dostęp do powiadomień", "يلزم الوصول إلى الإشعارات", "알림 접근 권한이 필요해요", "Toegang tot meldingen nodig", "Se necesita acceso a las notificaciones", "Accès aux notifications nécessaire", "Нужен доступ к уведомлениям", "ต้องใช้สิทธิ์เข้าถึงการแจ้งเตือน", "需要通知访问权限"}
            )
        ),
        TuplesKt.to("ae.nereye", CollectionsKt.listOf(
                new String[]{"Nereye?", "Where to?", "Wohin?", "Para onde?", "Dokąd?", "إلى أين؟", "어디로 갈까요?", "Waarheen?", "¿Adónde vamos?", "Où allez-vous ?", "Куда едем?", "ไปที่ไหน?", "去哪儿？"}
            )
        ),
        TuplesKt.to("ae.navYok", CollectionsKt.listOf(
                new String[]{"Navigasyon uygulaması yok", "No navigation app", "Keine Navigations-App", "Sem aplicação de navegação", "Brak aplikacji nawigacji", "لا يوجد تطبيق ملاحة", "내비게이션 앱 없음", "Geen navigatie-app", "No hay app de navegación", "Aucune app de navigation", "Нет приложения навигации", "ไม่มีแอปนำทาง", "没有导航应用"}
            )
        ),
        TuplesKt.to("ae.ac", CollectionsKt.listOf(
                new String[]{"Aç", "Open", "Öffnen", "Abrir", "Otwórz", "فتح", "열기", "Openen", "Abrir", "Ouvrir", "Открыть", "เปิด", "打开"}
            )
        ),
        TuplesKt.to("ae.telefon", CollectionsKt.listOf(
                new String[]{"Telefon", "Phone", "Telefon", "Telefone", "Telefon", "الهاتف", "전화", "Telefoon", "Teléfono", "Téléphone", "Телефон", "โทรศัพท์", "电话"}
            )
        ),
        TuplesKt.to("ae.telefonAlt", CollectionsKt.listOf(
                new String[]{"Bluetooth ile bağlı telefon", "Phone connected over Bluetooth", "Per Bluetooth verbundenes Telefon", "Telefone ligado por Bluetooth", "Telefon połączony przez Bluetooth", "هاتف متصل عبر البلوتوث", "블루투스로 연결된 전화", "Telefoon via Bluetooth", "Teléfono conectado por Bluetooth", "Téléphone connecté en Bluetooth", "Телефон, подключённый по Bluetooth", "โทรศัพท์ที่เชื่อมต่อผ่าน Bluetooth", "通过 Bluetooth 连接的手机"}
            )
        ),
        TuplesKt.to("ae.uygulamaYok", CollectionsKt.listOf(
                new String[]{"Uygulama açılamadı", "Could not open the app", "App konnte nicht geöffnet werden", "Não foi possível abrir a aplicação", "Nie udało się otworzyć aplikacji", "تعذر فتح التطبيق", "앱을 열 수 없어요", "Kan de app niet openen", "No se pudo abrir la app", "Impossible d’ouvrir l’app", "Не удалось открыть приложение", "เปิดแอปไม่ได้", "无法打开应用"}
            )
        ),
        TuplesKt.to("ae.simdi", CollectionsKt.listOf(
                new String[]{"Şimdi", "Now", "Jetzt", "Agora", "Teraz", "الآن", "지금", "Nu", "Ahora", "Maintenant", "Сейчас", "ตอนนี้", "现在"}
            )
        ),
        TuplesKt.to("ae.simdi.sarj", CollectionsKt.listOf(
                new String[]{"Şarj oluyor · {yuzde}", "Charging · {yuzde}", "Lädt · {yuzde}", "A carregar · {yuzde}", "Ładowanie · {yuzde}", "قيد الشحن · {yuzde}", "충전 중 · {yuzde}", "Laden · {yuzde}", "Cargando · {yuzde}", "En recharge · {yuzde}", "Зарядка · {yuzde}", "กำลังชาร์จ · {yuzde}", "充电中 · {yuzde}"}
            )
        ),
        TuplesKt.to("ae.simdi.kalan", CollectionsKt.listOf(
                new String[]{"{sure} kaldı", "{sure} left", "noch {sure}", "faltam {sure}", "zostało {sure}", "متبقٍ {sure}", "{sure} 남음", "nog {sure}", "Quedan {sure}", "Encore {sure}", "Осталось {sure}", "เหลือ {sure}", "剩余 {sure}"}
            )
        ),
        TuplesKt.to("ae.simdi.yolda", CollectionsKt.listOf(
                new String[]{"{sure} yoldasın", "On the road for {sure}", "Seit {sure} unterwegs", "Na estrada há {sure}", "W drodze od {sure}", "على الطريق منذ {sure}", "{sure}째 주행 중", "{sure} onderweg", "{sure} en ruta", "En route depuis {sure}", "В пути {sure}", "อยู่บนถนนมา {sure}", "已行驶 {sure}"}
            )
        ),
        TuplesKt.to("ae.simdi.molaYok", CollectionsKt.listOf(
                new String[]{"Mola önerisi yok", "No break suggested", "Keine Pause empfohlen", "Sem pausa sugerida", "Brak sugestii przerwy", "لا توجد استراحة مقترحة", "휴식 권장 없음", "Geen pauze aangeraden", "Sin sugerencia de descanso", "Aucune pause suggérée", "Перерыв не предлагается", "ไม่มีคำแนะนำให้พัก", "暂无休息建议"}
            )
        ),
        TuplesKt.to("ae.simdi.mola", CollectionsKt.listOf(
                new String[]{"Mola zamanı · {sure}", "Time for a break · {sure}", "Zeit für eine Pause · {sure}", "Hora de uma pausa · {sure}", "Czas na przerwę · {sure}", "حان وقت الاستراحة · {sure}", "휴식할 시간 · {sure}", "Tijd voor een pauze · {sure}", "Hora de descansar · {sure}", "C’est l’heure d’une pause · {sure}", "Пора сделать перерыв · {sure}", "ได้เวลาพัก · {sure}", "该休息了 · {sure}"}
            )
        ),
        TuplesKt.to("ae.yeniAnaEkran", CollectionsKt.listOf(
                new String[]{"Yeni ana ekran", "New Home screen", "Neuer Startbildschirm", "Novo ecrã inicial", "Nowy ekran główny", "الشاشة الرئيسية الجديدة", "새 홈 화면", "Nieuw startscherm", "Nueva pantalla de inicio", "Nouvel écran d’accueil", "Новый главный экран", "หน้าจอหลักใหม่", "新主屏幕"}
            )
        ),
        TuplesKt.to("ae.yeniAnaEkranNot", CollectionsKt.listOf(
                new String[]{"Sahne, üst şerit ve şerit kartlar. Bütün modellerde; kapalıyken eski kokpit görünür.", "Scene, top strip and strip cards. For every model; when off, the old cockpit is shown.", "Szene, obere Leiste und Streifenkarten. Für alle Modelle; aus: altes Cockpit.", "Cena, faixa superior e cartões em faixa. Para todos os modelos; desligado mostra o cockpit antigo.", "Scena, górny pasek i karty paskowe. Dla wszystkich modeli; po wyłączeniu stary kokpit.", "مشهد وشريط علوي وبطاقات شريطية. لجميع الطرازات؛ عند الإيقاف تظهر لوحة القيادة القديمة.", "장면, 상단 바, 스트립 카드. 모든 모델용이며 끄면 기존 콕핏이 보입니다.", "Scène, bovenbalk en stripkaarten. Voor alle modellen; uit toont de oude cockpit.", "Escena, franja superior y tarjetas de franja. En todos los modelos; si está desactivada, se ve la cabina antigua.", "Scène, bandeau supérieur et cartes en bandeau. Sur tous les modèles ; désactivé, l’ancien cockpit s’affiche.", "Сцена, верхняя полоса и карточки-полосы. Для всех моделей; когда выключено, показывается старый кокпит.", "ฉาก แถบด้านบน และการ์ดแถบ ใช้ได้กับทุกรุ่น เมื่อปิดจะแสดงห้องนักบินแบบเดิม", "场景、顶部栏和条形卡片。适用于所有车型；关闭时显示旧版驾驶舱。"}
            )
        ),
        TuplesKt.to("ae.varsayilan.baslik", CollectionsKt.listOf(
                new String[]{"Varsayılan ana ekran", "Default Home app", "Standard-Startbildschirm", "Ecrã inicial predefinido", "Domyślny ekran główny", "الشاشة الرئيسية الافتراضية", "기본 홈 앱", "Standaard startscherm", "Pantalla de inicio predeterminada", "Écran d’accueil par défaut", "Главный экран по умолчанию", "หน้าจอหลักเริ่มต้น", "默认主屏幕"}
            )
        ),
        TuplesKt.to("ae.varsayilan.torvetro", CollectionsKt.listOf(
                new String[]{"Yoldaş varsayılan ana ekran. BYD ana ekranına dönmek için Android ayarından değiştirebilirsin.", "Yoldaş is the default Home app. To go back to the BYD home screen, change it in Android settings.", "Yoldaş ist der Standard-Startbildschirm. Zurück zu BYD in den Android-Einstellungen.", "O Yoldaş é o ecrã inicial predefinido. Para voltar ao da BYD, altere nas definições do Android.", "Yoldaş jest domyślnym ekranem głównym. Powrót do BYD zmienisz w ustawieniach Androida.", "Yoldaş هو الشاشة الرئيسية الافتراضية. للعودة إلى شاشة BYD غيّر ذلك من إعدادات Android.", "Yoldaş가 기본 홈 앱이에요. BYD 홈으로 돌아가려면 Android 설정에서 바꾸세요.", "Yoldaş is het standaard startscherm. Terug naar BYD wijzig je in de Android-instellingen.", "Yoldaş es la pantalla de inicio predeterminada. Para volver a la pantalla de inicio de BYD, cámbialo en los ajustes de Android.", "Yoldaş est l’écran d’accueil par défaut. Pour revenir à l’écran d’accueil BYD, changez-le dans les réglages Android.", "Yoldaş — главный экран по умолчанию. Чтобы вернуться к главному экрану BYD, измените это в настройках Android.", "Yoldaş เป็นหน้าจอหลักเริ่มต้น หากต้องการกลับไปใช้หน้าจอหลักของ BYD เปลี่ยนได้ในการตั้งค่า Android", "Yoldaş 是默认主屏幕。如需返回 BYD 主屏幕，可在 Android 设置中更改。"}
            )
        ),
        TuplesKt.to("ae.varsayilan.byd", CollectionsKt.listOf(
                new String[]{"Şu an BYD'nin ana ekranı varsayılan. Yoldaş'ı seçince açılışta ve Home tuşunda Yoldaş gelir.", "The BYD home screen is the default now. Choose Yoldaş to get it at startup and on the Home key.", "Derzeit ist der BYD-Startbildschirm Standard. Mit Yoldaş erscheint es beim Start und mit der Home-Taste.", "O ecrã inicial da BYD é o predefinido. Escolha o Yoldaş para o ter ao arrancar e na tecla Início.", "Domyślny jest teraz ekran BYD. Wybierz Yoldaş, aby pojawiał się przy starcie i po przycisku Home.", "شاشة BYD هي الافتراضية الآن. اختر Yoldaş ليظهر عند التشغيل وعند زر الرئيسية.", "지금은 BYD 홈이 기본이에요. Yoldaş를 선택하면 시작할 때와 홈 키에서 Yoldaş가 열려요.", "Nu is het BYD-startscherm standaard. Kies Yoldaş om het bij opstarten en met de Home-toets te krijgen.", "Ahora la pantalla de inicio predeterminada es la de BYD. Si eliges Yoldaş, aparecerá al arrancar y con la tecla Home.", "L’écran d’accueil BYD est actuellement celui par défaut. Choisissez Yoldaş pour l’avoir au démarrage et avec la touche Home.", "Сейчас по умолчанию главный экран BYD. Выберите Yoldaş, и он будет открываться при запуске и по кнопке Home.", "ตอนนี้หน้าจอหลักของ BYD เป็นค่าเริ่มต้น เลือก Yoldaş เพื่อให้ Yoldaş เปิดขึ้นตอนสตาร์ทและเมื่อกดปุ่ม Home", "当前默认主屏幕为 BYD。选择 Yoldaş 后，开机和按 Home 键时将显示 Yoldaş。"}
            )
        ),
        TuplesKt.to("ae.varsayilan.yap", CollectionsKt.listOf(
                new String[]{"Yoldaş'ı varsayılan yap", "Make Yoldaş default", "Yoldaş als Standard", "Tornar o Yoldaş predefinido", "Ustaw Yoldaş jako domyślny", "اجعل Yoldaş افتراضيًا", "Yoldaş를 기본으로", "Yoldaş als standaard", "Hacer Yoldaş predeterminado", "Définir Yoldaş par défaut", "Сделать Yoldaş по умолчанию", "ตั้ง Yoldaş เป็นค่าเริ่มต้น", "将 Yoldaş 设为默认"}
            )
        ),
        TuplesKt.to("ae.varsayilan.degistir", CollectionsKt.listOf(
                new String[]{"Android ayarı", "Android setting", "Android-Einstellung", "Definição do Android", "Ustawienie Androida", "إعداد Android", "Android 설정", "Android-instelling", "Ajuste de Android", "Réglage Android", "Настройка Android", "การตั้งค่า Android", "Android 设置"}
            )
        ),
        TuplesKt.to("ae.cubukTest.baslik", CollectionsKt.listOf(
                new String[]{"Alt çubuğu bu ekranda göster (test)", "Show bottom bar on this screen (test)", "Leiste auf diesem Bildschirm zeigen (Test)", "Mostrar barra inferior neste ecrã (teste)", "Pokaż dolny pasek na tym ekranie (test)", "إظهار الشريط السفلي على هذه الشاشة (اختبار)", "이 화면에 하단 바 표시 (테스트)", "Onderbalk op dit scherm tonen (test)", "Mostrar la barra inferior en esta pantalla (prueba)", "Afficher la barre inférieure sur cet écran (test)", "Показывать нижнюю панель на этом экране (тест)", "แสดงแถบด้านล่างบนหน้าจอนี้ (ทดสอบ)", "在此屏幕显示底部栏（测试）"}
            )
        ),
        TuplesKt.to("ae.cubukTest.not", CollectionsKt.listOf(
                new String[]{"Uzaktan, scrcpy sanal ekranında denemek içindir. Açıkken BYD'nin çubuğu aracın ekranında kalır.", "For trying remotely on a scrcpy virtual screen. While on, the BYD bar stays on the car screen.", "Zum Testen per scrcpy-Bildschirm. Solange aktiv, bleibt die BYD-Leiste auf dem Fahrzeugbildschirm.", "Para testar à distância num ecrã virtual scrcpy. Ligado, a barra da BYD fica no ecrã do carro.", "Do testów zdalnych na ekranie wirtualnym scrcpy. Gdy włączone, pasek BYD zostaje na ekranie auta.", "للتجربة عن بُعد على شاشة scrcpy افتراضية. أثناء التشغيل يبقى شريط BYD على شاشة السيارة.", "scrcpy 가상 화면에서 원격으로 시험하기 위한 기능이에요. 켜져 있으면 BYD 바는 차량 화면에 남아요.", "Om op afstand te testen op een scrcpy-scherm. Zolang aan, blijft de BYD-balk op het autoscherm.", "Sirve para probar en remoto en una pantalla virtual de scrcpy. Mientras está activado, la barra de BYD se queda en la pantalla del coche.", "Pour tester à distance sur un écran virtuel scrcpy. Activé, la barre BYD reste sur l’écran de la voiture.", "Для удалённой проверки на виртуальном экране scrcpy. Пока включено, панель BYD остаётся на экране автомобиля.", "สำหรับทดลองจากระยะไกลบนหน้าจอเสมือนของ scrcpy ขณะเปิดอยู่ แถบของ BYD จะยังอยู่บนหน้าจอรถ", "用于在 scrcpy 虚拟屏幕上远程测试。开启时，BYD 栏会保留在车机屏幕上。"}
            )
        ),
        TuplesKt.to("ae.cb.surucu", CollectionsKt.listOf(
                new String[]{"Sürücü", "Driver", "Fahrer", "Condutor", "Kierowca", "السائق", "운전석", "Bestuurder", "Conductor", "Conducteur", "Водитель", "คนขับ", "主驾"}
            )
        ),
        TuplesKt.to("ae.cb.yolcu", CollectionsKt.listOf(
                new String[]{"Yolcu", "Passenger", "Beifahrer", "Passageiro", "Pasażer", "الراكب", "조수석", "Passagier", "Pasajero", "Passager", "Пассажир", "ผู้โดยสาร", "副驾"}
            )
        ),
        TuplesKt.to("ae.cb.ayarlar", CollectionsKt.listOf(
                new String[]{"Ayarlar", "Settings", "Einstellungen", "Definições", "Ustawienia", "الإعدادات", "설정", "Instellingen", "Ajustes", "Réglages", "Настройки", "การตั้งค่า", "设置"}
            )
        ),
        TuplesKt.to("ae.cb.klimaAc", CollectionsKt.listOf(
                new String[]{"Klimayı aç", "Turn climate on", "Klima einschalten", "Ligar climatização", "Włącz klimatyzację", "تشغيل المكيف", "공조 켜기", "Klimaat aanzetten", "Encender climatización", "Allumer la climatisation", "Включить климат", "เปิดแอร์", "打开空调"}
            )
        ),
        TuplesKt.to("ae.cb.klimaKapat", CollectionsKt.listOf(
                new String[]{"Klimayı kapat", "Turn climate off", "Klima ausschalten", "Desligar climatização", "Wyłącz klimatyzację", "إيقاف المكيف", "공조 끄기", "Klimaat uitzetten", "Apagar climatización", "Éteindre la climatisation", "Выключить климат", "ปิดแอร์", "关闭空调"}
            )
        ),
        TuplesKt.to("ae.cb.icHava", CollectionsKt.listOf(
                new String[]{"İç hava dolaşımı", "Recirculation", "Umluft", "Recirculação", "Obieg wewnętrzny", "تدوير الهواء الداخلي", "내기 순환", "Recirculatie", "Recirculación", "Recyclage", "Рециркуляция", "หมุนเวียนภายใน", "内循环"}
            )
        ),
        TuplesKt.to("ae.cb.disHava", CollectionsKt.listOf(
                new String[]{"Dış hava", "Fresh air", "Frischluft", "Ar exterior", "Powietrze z zewnątrz", "هواء خارجي", "외기 유입", "Buitenlucht", "Aire exterior", "Air extérieur", "Внешний воздух", "อากาศภายนอก", "外循环"}
            )
        ),
        TuplesKt.to("ae.cb.onBuz", CollectionsKt.listOf(
                new String[]{"Ön cam buz çözme", "Front defrost", "Frontscheibe enteisen", "Desembaciar para-brisas", "Odmrażanie przedniej szyby", "إزالة الضباب الأمامي", "앞유리 성에 제거", "Voorruitontwaseming", "Desempañado del parabrisas", "Désembuage du pare-brise", "Обогрев лобового стекла", "ไล่ฝ้ากระจกหน้า", "前除雾"}
            )
        ),
        TuplesKt.to("ae.cb.arkaBuz", CollectionsKt.listOf(
                new String[]{"Arka cam ısıtma", "Rear defrost", "Heckscheibenheizung", "Desembaciar vidro traseiro", "Ogrzewanie tylnej szyby", "تدفئة الزجاج الخلفي", "뒷유리 열선", "Achterruitverwarming", "Luneta térmica", "Dégivrage de la lunette arrière", "Обогрев заднего стекла", "ไล่ฝ้ากระจกหลัง", "后除雾"}
            )
        ),
        TuplesKt.to("ae.cb.koltuk", CollectionsKt.listOf(
                new String[]{"Koltuk ve direksiyon ısıtma", "Seat and steering heating", "Sitz- und Lenkradheizung", "Aquecimento de bancos e volante", "Podgrzewanie foteli i kierownicy", "تدفئة المقاعد والمقود", "시트 및 스티어링 열선", "Stoel- en stuurverwarming", "Calefacción de asiento y volante", "Chauffage des sièges et du volant", "Подогрев сидений и руля", "ทำความร้อนเบาะและพวงมาลัย", "座椅和方向盘加热"}
            )
        ),
        TuplesKt.to("ae.cb.okunamadi", CollectionsKt.listOf(
                new String[]{"Klima okunamadı", "Climate could not be read", "Klima nicht lesbar", "Não foi possível ler a climatização", "Nie można odczytać klimatyzacji", "تعذرت قراءة المكيف", "공조 상태를 읽을 수 없어요", "Klimaat niet leesbaar", "No se pudo leer la climatización", "Impossible de lire la climatisation", "Не удалось считать климат", "อ่านค่าแอร์ไม่ได้", "无法读取空调状态"}
            )
        ),
        TuplesKt.to("ae.h.acik", CollectionsKt.listOf(
                new String[]{"Açık", "Clear", "Klar", "Céu limpo", "Bezchmurnie", "صافٍ", "맑음", "Helder", "Despejado", "Dégagé", "Ясно", "ท้องฟ้าแจ่มใส", "晴"}
            )
        ),
        TuplesKt.to("ae.h.bulutlu", CollectionsKt.listOf(
                new String[]{"Parçalı bulutlu", "Partly cloudy", "Teilweise bewölkt", "Parcialmente nublado", "Częściowe zachmurzenie", "غائم جزئيًا", "구름 조금", "Halfbewolkt", "Parcialmente nublado", "Partiellement nuageux", "Переменная облачность", "มีเมฆบางส่วน", "多云"}
            )
        ),
        TuplesKt.to("ae.h.sis", CollectionsKt.listOf(
                new String[]{"Sisli", "Foggy", "Neblig", "Nevoeiro", "Mgła", "ضبابي", "안개", "Mistig", "Niebla", "Brouillard", "Туман", "มีหมอก", "有雾"}
            )
        ),
        TuplesKt.to("ae.h.yagmur", CollectionsKt.listOf(
                new String[]{"Yağmurlu", "Rainy", "Regnerisch", "Chuvoso", "Deszczowo", "ممطر", "비", "Regenachtig", "Lluvia", "Pluie", "Дождь", "ฝนตก", "有雨"}
            )
        ),
        TuplesKt.to("ae.h.kar", CollectionsKt.listOf(
                new String[]{"Karlı", "Snowy", "Schnee", "Neve", "Śnieg", "ثلجي", "눈", "Sneeuw", "Nieve", "Neige", "Снег", "หิมะตก", "有雪"}
            )
        ),
        TuplesKt.to("ae.h.firtina", CollectionsKt.listOf(
                new String[]{"Fırtınalı", "Stormy", "Gewitter", "Trovoada", "Burza", "عاصف", "폭풍우", "Onweer", "Tormenta", "Orage", "Гроза", "พายุ", "暴风雨"}
            )
        ),
        TuplesKt.to("ae.h.soguk", CollectionsKt.listOf(
                new String[]{"En düşük {derece} bekleniyor", "Low of {derece} expected", "Tiefstwert {derece} erwartet", "Mínima de {derece} prevista", "Spodziewane minimum {derece}", "متوقع أدنى حرارة {derece}", "최저 {derece} 예상", "Minimum van {derece} verwacht", "Mínima prevista de {derece}", "Minimum prévu : {derece}", "Ожидается минимум {derece}", "คาดว่าต่ำสุด {derece}", "预计最低 {derece}"}
            )
        ),
        TuplesKt.to("ae.h.sogukAlt", CollectionsKt.listOf(
                new String[]{"Camlar buzlanabilir. Buz çözmeyi otomasyonla kurabilirsin.", "Windows may ice up. You can schedule defrost with an automation.", "Scheiben können vereisen. Enteisen per Automation planen.", "Os vidros podem congelar. Pode agendar o desembaciamento numa automação.", "Szyby mogą zamarznąć. Odmrażanie możesz zaplanować automatyzacją.", "قد يتجمد الزجاج. يمكنك جدولة إزالة الجليد بأتمتة.", "유리에 성에가 날 수 있어요. 자동화로 성에 제거를 예약하세요.", "Ruiten kunnen bevriezen. Plan ontdooien met een automatisering.", "Las ventanillas pueden congelarse. Puedes programar el desempañado con una automatización.", "Les vitres risquent de geler. Vous pouvez programmer le désembuage avec une automatisation.", "Стёкла могут обледенеть. Обогрев стёкол можно настроить автоматизацией.", "กระจกอาจเป็นน้ำแข็ง ตั้งเวลาไล่ฝ้าด้วยระบบอัตโนมัติได้", "车窗可能结冰。你可以用自动化定时除霜。"}
            )
        ),
        TuplesKt.to("ae.h.kur", CollectionsKt.listOf(
                new String[]{"Kur", "Set up", "Einrichten", "Configurar", "Ustaw", "إعداد", "설정", "Instellen", "Configurar", "Configurer", "Настроить", "ตั้งค่า", "设置"}
            )
        ),
        TuplesKt.to("ae.h.camAcik", CollectionsKt.listOf(
                new String[]{"Camlar açık, yağmur bekleniyor.", "Windows are open and rain is expected.", "Fenster offen, Regen erwartet.", "Vidros abertos e chuva prevista.", "Okna otwarte, spodziewany deszcz.", "النوافذ مفتوحة والمطر متوقع.", "창문이 열려 있고 비가 예상돼요.", "Ramen open, regen verwacht.", "Las ventanillas están abiertas y se espera lluvia.", "Les vitres sont ouvertes et de la pluie est prévue.", "Окна открыты, ожидается дождь.", "หน้าต่างเปิดอยู่ และคาดว่าฝนจะตก", "车窗未关，预计有雨。"}
            )
        ),
        TuplesKt.to("ae.h.kapat", CollectionsKt.listOf(
                new String[]{"Kapat", "Close", "Schließen", "Fechar", "Zamknij", "إغلاق", "닫기", "Sluiten", "Cerrar", "Fermer", "Закрыть", "ปิด", "关闭"}
            )
        ),
        TuplesKt.to("ae.h.yagmurBekleniyor", CollectionsKt.listOf(
                new String[]{"Yağmur bekleniyor", "Rain expected", "Regen erwartet", "Chuva prevista", "Spodziewany deszcz", "المطر متوقع", "비 예상", "Regen verwacht", "Se espera lluvia", "Pluie prévue", "Ожидается дождь", "คาดว่าฝนจะตก", "预计有雨"}
            )
        ),
        TuplesKt.to("ae.h.sicak", CollectionsKt.listOf(
                new String[]{"Sıcak gün: en çok {derece}", "Hot day: up to {derece}", "Heißer Tag: bis {derece}", "Dia quente: até {derece}", "Upalny dzień: do {derece}", "يوم حار: حتى {derece}", "더운 날: 최고 {derece}", "Warme dag: tot {derece}", "Día caluroso: hasta {derece}", "Journée chaude : jusqu’à {derece}", "Жаркий день: до {derece}", "วันที่อากาศร้อน: สูงสุด {derece}", "炎热天气：最高 {derece}"}
            )
        ),
        TuplesKt.to("ae.h.sicakAlt", CollectionsKt.listOf(
                new String[]{"Binmeden önce klimayı açabilirsin.", "You can turn on the climate before you get in.", "Klima vor dem Einsteigen einschalten.", "Pode ligar a climatização antes de entrar.", "Możesz włączyć klimatyzację przed wejściem.", "يمكنك تشغيل المكيف قبل الركوب.", "탑승 전에 공조를 켤 수 있어요.", "Zet de klimaatregeling aan voor je instapt.", "Puedes encender la climatización antes de subir.", "Vous pouvez allumer la climatisation avant de monter.", "Климат можно включить до посадки.", "เปิดแอร์ไว้ก่อนขึ้นรถได้", "你可以在上车前打开空调。"}
            )
        ),
        TuplesKt.to("ae.h.klima", CollectionsKt.listOf(
                new String[]{"Klima", "Climate", "Klima", "Climatização", "Klimat", "المكيف", "공조", "Klimaat", "Climatización", "Climatisation", "Климат", "แอร์", "空调"}
            )
        ),
        TuplesKt.to("ae.h.menzil", CollectionsKt.listOf(
                new String[]{"Hava menzili etkiliyor", "Weather affects range", "Wetter beeinflusst Reichweite", "O tempo afeta a autonomia", "Pogoda wpływa na zasięg", "الطقس يؤثر على المدى", "날씨가 주행거리에 영향을 줘요", "Weer beïnvloedt bereik", "El tiempo afecta a la autonomía", "La météo réduit l’autonomie", "Погода влияет на запас хода", "สภาพอากาศมีผลต่อระยะทางที่เหลือ", "天气影响续航"}
            )
        ),
        TuplesKt.to("ae.h.uygun", CollectionsKt.listOf(
                new String[]{"Hava sürüşe uygun", "Good weather for driving", "Gutes Fahrwetter", "Bom tempo para conduzir", "Dobra pogoda na jazdę", "طقس مناسب للقيادة", "운전하기 좋은 날씨", "Goed weer om te rijden", "Buen tiempo para conducir", "Météo favorable à la conduite", "Хорошая погода для поездки", "อากาศเหมาะกับการขับขี่", "天气适合驾驶"}
            )
        ),
        TuplesKt.to("ae.h.yok", CollectionsKt.listOf(
                new String[]{"Hava durumu yok", "No weather", "Kein Wetter", "Sem meteorologia", "Brak pogody", "لا توجد بيانات طقس", "날씨 정보 없음", "Geen weer", "Sin datos del tiempo", "Pas de météo", "Нет данных о погоде", "ไม่มีข้อมูลสภาพอากาศ", "暂无天气信息"}
            )
        ),
        TuplesKt.to("ae.h.hesapYok", CollectionsKt.listOf(
                new String[]{"Yoldaş hesabı bağlı değil", "Yoldaş account not linked", "Yoldaş-Konto nicht verbunden", "Conta Yoldaş não ligada", "Konto Yoldaş niepołączone", "حساب Yoldaş غير مرتبط", "Yoldaş 계정이 연결되지 않았어요", "Yoldaş-account niet gekoppeld", "Cuenta de Yoldaş no vinculada", "Compte Yoldaş non associé", "Аккаунт Yoldaş не привязан", "ยังไม่เชื่อมบัญชี Yoldaş", "未关联 Yoldaş 账户"}
            )
        ),
        TuplesKt.to("ae.h.konumYok", CollectionsKt.listOf(
                new String[]{"Aracın konumu bilinmiyor", "Car location unknown", "Fahrzeugstandort unbekannt", "Localização do veículo desconhecida", "Nieznana lokalizacja auta", "موقع السيارة غير معروف", "차량 위치를 알 수 없어요", "Locatie auto onbekend", "Ubicación del coche desconocida", "Position de la voiture inconnue", "Местоположение автомобиля неизвестно", "ไม่ทราบตำแหน่งของรถ", "车辆位置未知"}
            )
        ),
        TuplesKt.to("ae.h.aliniyor", CollectionsKt.listOf(
                new String[]{"Hava durumu alınıyor", "Getting weather", "Wetter wird geladen", "A obter meteorologia", "Pobieranie pogody", "جارٍ جلب الطقس", "날씨를 가져오는 중", "Weer ophalen", "Obteniendo el tiempo", "Récupération de la météo", "Получение погоды", "กำลังรับข้อมูลสภาพอากาศ", "正在获取天气"}
            )
        ),
        TuplesKt.to("ae.h.hata", CollectionsKt.listOf(
                new String[]{"Hava durumu alınamadı", "Could not get weather", "Wetter nicht abrufbar", "Não foi possível obter a meteorologia", "Nie udało się pobrać pogody", "تعذر جلب الطقس", "날씨를 가져오지 못했어요", "Weer niet beschikbaar", "No se pudo obtener el tiempo", "Impossible d’obtenir la météo", "Не удалось получить погоду", "รับข้อมูลสภาพอากาศไม่ได้", "无法获取天气"}
            )
        ),
        TuplesKt.to("ae.k.kilidiAc", CollectionsKt.listOf(
                new String[]{"Kilidi aç", "Unlock", "Entriegeln", "Destrancar", "Odblokuj", "فتح القفل", "잠금 해제", "Ontgrendelen", "Desbloquear", "Déverrouiller", "Разблокировать", "ปลดล็อก", "解锁"}
            )
        ),
        TuplesKt.to("ae.k.kilitle", CollectionsKt.listOf(
                new String[]{"Kilitle", "Lock", "Verriegeln", "Trancar", "Zablokuj", "قفل", "잠금", "Vergrendelen", "Bloquear", "Verrouiller", "Заблокировать", "ล็อก", "上锁"}
            )
        ),
        TuplesKt.to("ae.k.havalandir", CollectionsKt.listOf(
                new String[]{"Havalandır", "Vent", "Lüften", "Ventilar", "Uchyl", "تهوية", "환기", "Ventileren", "Entreabrir", "Entrouvrir", "Приоткрыть", "เปิดแง้ม", "通风"}
            )
        ),
        TuplesKt.to("ae.k.camKapat", CollectionsKt.listOf(
                new String[]{"Camları kapat", "Close windows", "Fenster schließen", "Fechar vidros", "Zamknij okna", "إغلاق النوافذ", "창문 닫기", "Ramen sluiten", "Cerrar ventanillas", "Fermer les vitres", "Закрыть окна", "ปิดหน้าต่าง", "关闭车窗"}
            )
        ),
        TuplesKt.to("ae.k.bagajAc", CollectionsKt.listOf(
                new String[]{"Bagajı aç", "Open boot", "Kofferraum öffnen", "Abrir bagageira", "Otwórz bagażnik", "فتح الصندوق", "트렁크 열기", "Kofferbak openen", "Abrir maletero", "Ouvrir le coffre", "Открыть багажник", "เปิดประตูท้าย", "打开后备箱"}
            )
        ),
        TuplesKt.to("ae.k.bagajKapat", CollectionsKt.listOf(
                new String[]{"Bagajı kapat", "Close boot", "Kofferraum schließen", "Fechar bagageira", "Zamknij bagażnik", "إغلاق الصندوق", "트렁크 닫기", "Kofferbak sluiten", "Cerrar maletero", "Fermer le coffre", "Закрыть багажник", "ปิดประตูท้าย", "关闭后备箱"}
            )
        ),
        TuplesKt.to("ae.k.onayla", CollectionsKt.listOf(
                new String[]{"Onay için tekrar dokun", "Tap again to confirm", "Zum Bestätigen erneut tippen", "Toque de novo para confirmar", "Dotknij ponownie, aby potwierdzić", "انقر مجددًا للتأكيد", "확인하려면 다시 누르세요", "Tik opnieuw om te bevestigen", "Toca otra vez para confirmar", "Touchez à nouveau pour confirmer", "Нажмите ещё раз для подтверждения", "แตะอีกครั้งเพื่อยืนยัน", "再点一次确认"}
            )
        ),
        TuplesKt.to("ae.k.camKapali", CollectionsKt.listOf(
                new String[]{"Araç kapalıyken camlar çalışmaz", "Windows don't work while the car is off", "Fenster gehen nur bei eingeschaltetem Fahrzeug", "Os vidros não funcionam com o carro desligado", "Okna nie działają przy wyłączonym aucie", "لا تعمل النوافذ والسيارة مطفأة", "차량이 꺼져 있으면 창문이 작동하지 않아요", "Ramen werken niet als de auto uit staat", "Las ventanillas no funcionan con el coche apagado", "Les vitres ne fonctionnent pas voiture éteinte", "Окна не работают, когда автомобиль выключен", "หน้าต่างใช้งานไม่ได้ขณะรถปิดอยู่", "车辆熄火时车窗无法操作"}
            )
        ),
        TuplesKt.to("ae.k.gucYok", CollectionsKt.listOf(
                new String[]{"Araç gücü okunamadı", "Car power state not readable", "Fahrzeugzustand nicht lesbar", "Estado de energia do carro ilegível", "Nie można odczytać stanu zasilania", "تعذرت قراءة حالة طاقة السيارة", "차량 전원 상태를 읽을 수 없어요", "Voedingsstatus auto onleesbaar", "No se pudo leer el estado de encendido del coche", "Impossible de lire l’état d’alimentation", "Не удалось считать состояние питания автомобиля", "อ่านสถานะพลังงานของรถไม่ได้", "无法读取车辆电源状态"}
            )
        ),
        TuplesKt.to("ae.h.camAcikKapali", CollectionsKt.listOf(
                new String[]{"Camlar açık, yağmur bekleniyor. Araç kapalıyken buradan kapatılamaz.", "Windows are open and rain is expected. They can't be closed from here while the car is off.", "Fenster offen, Regen erwartet. Bei ausgeschaltetem Fahrzeug nicht von hier schließbar.", "Vidros abertos e chuva prevista. Não fecham daqui com o carro desligado.", "Okna otwarte, spodziewany deszcz. Przy wyłączonym aucie nie zamkniesz ich stąd.", "النوافذ مفتوحة والمطر متوقع. لا يمكن إغلاقها من هنا والسيارة مطفأة.", "창문이 열려 있고 비가 예상돼요. 차량이 꺼져 있으면 여기서 닫을 수 없어요.", "Ramen open, regen verwacht. Met de auto uit kun je ze hier niet sluiten.", "Las ventanillas están abiertas y se espera lluvia. Con el coche apagado no se pueden cerrar desde aquí.", "Les vitres sont ouvertes et de la pluie est prévue. Voiture éteinte, elles ne peuvent pas être fermées d’ici.", "Окна открыты, ожидается дождь. Когда автомобиль выключен, закрыть их отсюда нельзя.", "หน้าต่างเปิดอยู่ และคาดว่าฝนจะตก ปิดจากที่นี่ไม่ได้ขณะรถปิดอยู่", "车窗未关，预计有雨。车辆熄火时无法在此关闭。"}
            )
        ),
        TuplesKt.to("ae.k.durdur", CollectionsKt.listOf(
                new String[]{"Durdur", "Stop", "Stopp", "Parar", "Zatrzymaj", "إيقاف", "정지", "Stoppen", "Detener", "Arrêter", "Стоп", "หยุด", "停止"}
            )
        ),
        TuplesKt.to("ae.b.baslik", CollectionsKt.listOf(
                new String[]{"Bağlantılar", "Connections", "Verbindungen", "Ligações", "Połączenia", "الاتصالات", "연결", "Verbindingen", "Conexiones", "Connexions", "Подключения", "การเชื่อมต่อ", "连接"}
            )
        ),
        TuplesKt.to("ae.b.internet", CollectionsKt.listOf(
                new String[]{"İnternet", "Internet", "Internet", "Internet", "Internet", "الإنترنت", "인터넷", "Internet", "Internet", "Internet", "Интернет", "อินเทอร์เน็ต", "网络"}
            )
        ),
        TuplesKt.to("ae.b.wifi", CollectionsKt.listOf(
                new String[]{"Wi-Fi", "Wi-Fi", "WLAN", "Wi-Fi", "Wi-Fi", "Wi-Fi", "Wi-Fi", "Wifi", "Wi-Fi", "Wi-Fi", "Wi-Fi", "Wi-Fi", "Wi-Fi"}
            )
        ),
        TuplesKt.to("ae.b.wifiAdli", CollectionsKt.listOf(
                new String[]{"Wi-Fi · {ad}", "Wi-Fi · {ad}", "WLAN · {ad}", "Wi-Fi · {ad}", "Wi-Fi · {ad}", "Wi-Fi · {ad}", "Wi-Fi · {ad}", "Wifi · {ad}", "Wi-Fi · {ad}", "Wi-Fi · {ad}", "Wi-Fi · {ad}", "Wi-Fi · {ad}", "Wi-Fi · {ad}"}
            )
        ),
        TuplesKt.to("ae.b.mobil", CollectionsKt.listOf(
                new String[]{"Mobil veri", "Mobile data", "Mobile Daten", "Dados móveis", "Dane komórkowe", "بيانات الجوال", "모바일 데이터", "Mobiele data", "Datos móviles", "Données mobiles", "Мобильные данные", "อินเทอร์เน็ตมือถือ", "移动数据"}
            )
        ),
        TuplesKt.to("ae.b.diger", CollectionsKt.listOf(
                new String[]{"Başka bağlantı", "Other connection", "Andere Verbindung", "Outra ligação", "Inne połączenie", "اتصال آخر", "기타 연결", "Andere verbinding", "Otra conexión", "Autre connexion", "Другое подключение", "การเชื่อมต่ออื่น", "其他连接"}
            )
        ),
        TuplesKt.to("ae.b.yok", CollectionsKt.listOf(
                new String[]{"Ağ yok", "No network", "Kein Netz", "Sem rede", "Brak sieci", "لا توجد شبكة", "네트워크 없음", "Geen netwerk", "Sin red", "Aucun réseau", "Нет сети", "ไม่มีเครือข่าย", "无网络"}
            )
        ),
        TuplesKt.to("ae.b.hesap", CollectionsKt.listOf(
                new String[]{"Yoldaş hesabı ve telefon", "Yoldaş account and phone", "Yoldaş-Konto und Telefon", "Conta Yoldaş e telefone", "Konto Yoldaş i telefon", "حساب Yoldaş والهاتف", "Yoldaş 계정 및 전화", "Yoldaş-account en telefoon", "Cuenta de Yoldaş y teléfono", "Compte Yoldaş et téléphone", "Аккаунт Yoldaş и телефон", "บัญชี Yoldaş และโทรศัพท์", "Yoldaş 账户和手机"}
            )
        ),
        TuplesKt.to("ae.b.hesapAlt", CollectionsKt.listOf(
                new String[]{"Telefondan izleme ve komut", "Monitoring and commands from your phone", "Überwachung und Befehle vom Telefon", "Monitorização e comandos pelo telefone", "Podgląd i polecenia z telefonu", "المراقبة والأوامر من الهاتف", "전화로 모니터링 및 명령", "Bekijken en bedienen via telefoon", "Supervisión y comandos desde el móvil", "Suivi et commandes depuis le téléphone", "Мониторинг и команды с телефона", "ติดตามและสั่งงานจากโทรศัพท์", "通过手机查看和控制"}
            )
        ),
        TuplesKt.to("ae.b.yardimci", CollectionsKt.listOf(
                new String[]{"Yoldaş yardımcısı", "Yoldaş helper", "Yoldaş-Helfer", "Assistente Yoldaş", "Pomocnik Yoldaş", "مساعد Yoldaş", "Yoldaş 도우미", "Yoldaş-helper", "Asistente de Yoldaş", "Assistant Yoldaş", "Помощник Yoldaş", "ตัวช่วย Yoldaş", "Yoldaş 助手"}
            )
        ),
        TuplesKt.to("ae.b.yardimciAlt", CollectionsKt.listOf(
                new String[]{"Kadran aktarımı, alt çubuk, park bağlantısı", "Cluster mirroring, bottom bar, parked connection", "Kombiinstrument, Leiste, Parkverbindung", "Painel, barra inferior, ligação estacionado", "Zegary, dolny pasek, połączenie na postoju", "لوحة العدادات والشريط السفلي واتصال الوقوف", "계기판 전송, 하단 바, 주차 중 연결", "Dashboard, onderbalk, parkeerverbinding", "Duplicación en el cuadro, barra inferior, conexión aparcado", "Recopie sur le combiné, barre inférieure, connexion en stationnement", "Вывод на приборную панель, нижняя панель, связь на парковке", "ฉายภาพไปหน้าปัด แถบด้านล่าง ออนไลน์ขณะจอด", "仪表盘投屏、底部栏、驻车在线"}
            )
        ),
        TuplesKt.to("ae.b.bagli", CollectionsKt.listOf(
                new String[]{"Bağlı", "Connected", "Verbunden", "Ligado", "Połączono", "متصل", "연결됨", "Verbonden", "Conectado", "Connecté", "Подключено", "เชื่อมต่อแล้ว", "已连接"}
            )
        ),
        TuplesKt.to("ae.b.bagliDegil", CollectionsKt.listOf(
                new String[]{"Bağlı değil", "Not connected", "Nicht verbunden", "Não ligado", "Niepołączono", "غير متصل", "연결 안 됨", "Niet verbonden", "No conectado", "Non connecté", "Не подключено", "ไม่ได้เชื่อมต่อ", "未连接"}
            )
        ),
        TuplesKt.to("ae.b.calisiyor", CollectionsKt.listOf(
                new String[]{"Çalışıyor", "Running", "Aktiv", "Ativo", "Działa", "يعمل", "실행 중", "Actief", "En marcha", "En fonctionnement", "Работает", "กำลังทำงาน", "运行中"}
            )
        ),
        TuplesKt.to("ae.b.not", CollectionsKt.listOf(
                new String[]{"Bluetooth ve konum henüz bu listede yok. Simgeyi basılı tutunca Yoldaş yardımcısı açılır.", "Bluetooth and location are not in this list yet. Hold the icon to open the Yoldaş helper.", "Bluetooth und Standort fehlen noch. Symbol halten öffnet den Yoldaş-Helfer.", "Bluetooth e localização ainda não estão na lista. Mantenha o ícone premido para abrir o assistente Yoldaş.", "Bluetooth i lokalizacji jeszcze tu nie ma. Przytrzymaj ikonę, aby otworzyć pomocnika Yoldaş.", "البلوتوث والموقع ليسا في القائمة بعد. اضغط مطولًا على الرمز لفتح مساعد Yoldaş.", "블루투스와 위치는 아직 목록에 없어요. 아이콘을 길게 누르면 Yoldaş 도우미가 열려요.", "Bluetooth en locatie staan nog niet in de lijst. Houd het pictogram ingedrukt voor de Yoldaş-helper.", "Bluetooth y la ubicación aún no están en esta lista. Mantén pulsado el icono para abrir el asistente de Yoldaş.", "Le Bluetooth et la position ne figurent pas encore dans cette liste. Maintenez l’icône pour ouvrir l’assistant Yoldaş.", "Bluetooth и местоположения пока нет в этом списке. Удерживайте значок, чтобы открыть помощник Yoldaş.", "Bluetooth และตำแหน่งยังไม่อยู่ในรายการนี้ กดไอคอนค้างไว้เพื่อเปิดตัวช่วย Yoldaş", "Bluetooth 和位置暂未列入此列表。长按图标可打开 Yoldaş 助手。"}
            )
        )
    );

    /**
     * Result of the static block: language code, for example "en", mapped to a map from text key
     * to that language's string. It is assigned once, as the last step of class initialisation, so
     * it is still null while INSTANCE is being constructed. The field is a raw Map. Its values are
     * the LinkedHashMap objects built in the loop, with String keys taken from translationTable
     * and String values. Looking up a code that is not in the language list gives null, as Map.get
     * does for any absent key; no other language is substituted.
     */
    public static final Map translationsByLanguage;

    // Her dil için, listedeki sırasına göre anahtar → metin haritası kurulur
    static {
        // Language codes in the order that fixes each code's column in the translation lists. The
        // loop uses only a code's position here to pick its text. The order comment above the
        // class repeats this sequence, but only this list is read. Swapping "de" and "pt" would
        // give the "de" map the Portuguese strings with no error at all. Adding a fourteenth code
        // without longer lists would pass the size check and then fail at get(13) with
        // IndexOutOfBoundsException.
        Iterable langs = CollectionsKt.listOf(
            new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh"}
        );
        // Gathers one (code, map) pair per language before they become the published map.
        // collectionSizeOrDefault returns the argument's size when it is a Collection and the
        // given default, 10, otherwise. langs is a List, so the starting capacity is 13, exactly
        // the number of pairs added, and the backing array never has to grow. The list stays local
        // to the static block and is only read by toMap at the end.
        ArrayList properties = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(langs, 10));
        // Column index into the translation lists, starting at 0 for the first code. It is
        // advanced only at the end of the loop body, so while a language is processed index equals
        // that language's position in langs. "tr" reads column 0, "en" column 1, "ar" column 5 and
        // "zh", the thirteenth code, column 12.
        int index = 0;
        // Outer loop, one pass per language code, in list order. Each pass walks the whole
        // translation table, so building the maps takes thirteen passes over it. When every list
        // holds thirteen strings, each stored string is read exactly once, into the map of its own
        // language. Because languages form the outer loop, the size check below first runs during
        // the "tr" pass. A faulty entry therefore stops initialisation before any later language's
        // map is built.
        for (Object item : langs) {
            // Holds the position of the next code, computed up front and written back to index
            // only after the inner loop and the add have finished. If the body throws, that
            // write-back is skipped. The throw also ends the static initialiser, so no partly
            // advanced counter or partly built result becomes visible to callers.
            int nextIndex = index + 1;
            // Guards against a counter that has wrapped past Integer.MAX_VALUE into negative
            // numbers, the only way index can fall below zero. With thirteen codes index only runs
            // from 0 to 12, so this branch is not taken. CollectionsKt.throwIndexOverflow throws
            // an ArithmeticException itself. The throw null after it only ends the branch, so the
            // lookup code below cannot be reached from here.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Current language code, for example "en" on the second pass. The cast is needed
            // because langs is a raw Iterable. The code is used only as the key of the outer map,
            // not to choose anything. A misspelt code would still get a full map, but under a key
            // that lookups with the intended code would not find.
            String language = (String) item;
            // Local alias of the static table. It is already assigned here because Java runs the
            // field initialiser of translationTable, which appears earlier in the class, before
            // this static block. If the block came before that declaration, this read would give
            // null. The size() call below would then throw NullPointerException while the class
            // loads.
            Object table = translationTable;
            // Creates a fresh map for this language only, so no two languages share a map; only
            // the String objects themselves are shared with translationTable. LinkedHashMap keeps
            // insertion order, and the table is read in its own order, so keys appear here in the
            // order they are written in the table. MapsKt.mapCapacity turns the table's entry
            // count into a starting capacity large enough to stay under the default 0.75 load
            // factor, so filling the map causes no rehash.
            Map map = new LinkedHashMap<>(MapsKt.mapCapacity(((Map) table).size()));
            // Walks every (key, translation list) entry of the table in its insertion order. That
            // order fixes the key order inside each language map and which entry the size check
            // meets first. The raw casts are needed because translationTable is declared as
            // Object. A value that was not a List would fail at the cast with ClassCastException
            // while the class loads.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) table).entrySet()) {
                // Text key such as "ae.ara" or "ae.h.soguk". The same key object is put into all
                // thirteen language maps, so one key spelling retrieves the text in any language.
                Object key = entry.getKey();
                // Requires each translation list to hold exactly 13 strings, one per language
                // code. Without this check, a list one string short would throw
                // IndexOutOfBoundsException only at get(12) in the "zh" pass. A list one string
                // long would silently drop its last string. The IllegalArgumentException thrown
                // here escapes the static initialiser, and Java reports it as
                // ExceptionInInitializerError on first use of the class. Later uses in the same
                // class loader then fail with NoClassDefFoundError. The message does not name the
                // key, so find the entry by comparing list lengths.
                if (((List) entry.getValue()).size() != 13) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Stores the string at this language's column under the key. For "ae.simdi.kalan",
                // index 1 stores "{sure} left" and index 2 stores "noch {sure}". Brace tokens such
                // as {sure}, {yuzde}, {derece} and {ad} are stored as written and are not replaced
                // anywhere in this class. Within each key, the token keeps the same spelling in
                // all thirteen columns. The String cast would throw ClassCastException for any
                // list element that is not a String.
                map.put(key, (String) ((List) entry.getValue()).get(index));
            }
            // Pairs the finished map with its language code. The map is complete when it is added
            // here, because the inner loop has already put every key of the table into it. A
            // failing check would have thrown before this point for the current language.
            properties.add(TuplesKt.to(language, map));
            // Moves to the next column for the next code. After the thirteenth pass index is 13,
            // but it is not used to read a list because the loop has no more codes.
            index = nextIndex;
        }
        // Turns the thirteen (code, map) pairs into the map returned by getTranslations. Kotlin's
        // toMap inserts the pairs in list order into an insertion-ordered map, so iterating the
        // result gives "tr" first and "zh" last. If a code appeared twice, the later pair's map
        // would replace the earlier one. This is the last statement of class initialisation. The
        // JVM's initialisation lock means any thread that uses the initialised class sees this
        // field already set.
        translationsByLanguage = MapsKt.toMap(properties);
    }

    /**
     * Implements the LocalizedTexts accessor by handing out the per-language maps built once
     * during class initialisation. Nothing is computed on each call; every call costs one static
     * field read.
     */
    @Override
    public final Map getTranslations() {
        // Returns the shared map itself, so every call gives the same instance. The inner values
        // are the LinkedHashMap objects built in the static block, and a put or remove on one of
        // them would change the texts all callers see. Such a change would not affect
        // translationTable. Lookups take two steps: get("de") gives the German map, and
        // get("ae.ayarlar") on it gives "Einstellungen". Either step returns null for a missing
        // key.
        return translationsByLanguage;
    }
}
