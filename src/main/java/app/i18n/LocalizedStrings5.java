/*
 * Builds the per-locale text tables for a set of UI keys once, when the class is initialized, and
 * returns them through getTranslations. The static initializer first creates the shared instance.
 * It then builds a key table where each key maps to a list of 13 texts, and walks the 13 locale
 * ids in order, copying from every list the text at that locale's position into an
 * insertion-ordered map. Each locale map goes to ComposeUtil.addEntry along with one shared
 * destination list, and the collected result is stored in localizedStrings.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no per-instance state: every call reads the static tables filled in once by the static
 * initializer, so any instance returns the same map.
 */
public final class LocalizedStrings5 implements LocalizedTexts {
	/**
	 * Assigned in the static initializer before any table is built, so it is already set when the
	 * text tables are constructed.
	 */
	public static final LocalizedStrings5 INSTANCE;
	/**
	 * Set once at the end of the static initializer and returned unchanged by getTranslations; it
	 * is whatever B3.D_2.U produces from the destination list that the locale loop fills.
	 */
	public static final Map localizedStrings;
	/**
	 * Declared as Object but always cast to Map when read; each value is cast to List and indexed
	 * by locale position.
	 */
	public static final Object stringsByKey;

	static {
		// The instance is created before any table is built, so INSTANCE is set even while the
		// table construction below is still running.
		final LocalizedStrings5 localizedStrings5 = new LocalizedStrings5();
		INSTANCE = localizedStrings5;
		// Each pair maps a key to one list of 13 texts, ordered like localeIds below: Turkish
		// first, English second, German third, and so on. For example, "pj.kucult" at position 1
		// gives "Minimise". Keys such as "pj.carplay" repeat one text in all 13 slots, because the
		// size check in the loop needs exactly 13 entries even when no translation differs. A new
		// key needs all 13 texts in this same order, or class initialization fails.
		stringsByKey = B3.D_2.N(new kotlin.Pair[]{new kotlin.Pair(
				"dz.w.projeksiyon",
				B3.q.U(new String[]{"CarPlay ve Android Auto", "CarPlay and Android Auto", "CarPlay und Android Auto", "CarPlay e Android Auto", "CarPlay i Android Auto", "CarPlay وAndroid Auto", "CarPlay 및 Android Auto", "CarPlay en Android Auto", "CarPlay y Android Auto", "CarPlay et Android Auto", "CarPlay и Android Auto", "CarPlay และ Android Auto", "CarPlay 和 Android Auto"})), new kotlin.Pair(
				"pj.carplay",
				B3.q.U(new String[]{"CarPlay", "CarPlay", "CarPlay", "CarPlay", "CarPlay", "CarPlay", "CarPlay", "CarPlay", "CarPlay", "CarPlay", "CarPlay", "CarPlay", "CarPlay"})), new kotlin.Pair(
				"pj.androidAuto",
				B3.q.U(new String[]{"Android Auto", "Android Auto", "Android Auto", "Android Auto", "Android Auto", "Android Auto", "Android Auto", "Android Auto", "Android Auto", "Android Auto", "Android Auto", "Android Auto", "Android Auto"})), new kotlin.Pair(
				"pj.yardimciYok",
				B3.q.U(new String[]{"Yardımcı bağlı değil", "Helper not connected", "Helfer nicht verbunden", "Assistente não ligado", "Pomocnik niepołączony", "المساعد غير متصل", "도우미 연결 안 됨", "Helper niet verbonden", "Asistente no conectado", "Assistant non connecté", "Помощник не подключён", "ตัวช่วยยังไม่ได้เชื่อมต่อ", "助手未连接"})), new kotlin.Pair(
				"pj.baglaniyor",
				B3.q.U(new String[]{"Yardımcı bağlanıyor", "Helper connecting", "Helfer verbindet sich", "Assistente a ligar", "Pomocnik łączy się", "المساعد يتصل", "도우미 연결 중", "Helper verbindt", "Conectando el asistente", "Connexion de l’assistant", "Подключение помощника", "ตัวช่วยกำลังเชื่อมต่อ", "助手连接中"})), new kotlin.Pair(
				"pj.carplayYok",
				B3.q.U(new String[]{"Bu araçta BYD CarPlay yok", "No BYD CarPlay in this car", "Kein BYD CarPlay in diesem Auto", "Sem BYD CarPlay neste carro", "Brak BYD CarPlay w tym aucie", "لا يوجد BYD CarPlay في هذه السيارة", "이 차량에는 BYD CarPlay가 없어요", "Geen BYD CarPlay in deze auto", "Este coche no tiene BYD CarPlay", "Pas de BYD CarPlay dans cette voiture", "В этом автомобиле нет BYD CarPlay", "รถคันนี้ไม่มี BYD CarPlay", "此车辆没有 BYD CarPlay"})), new kotlin.Pair(
				"pj.aaYok",
				B3.q.U(new String[]{"Bu araçta BYD Android Auto yok", "No BYD Android Auto in this car", "Kein BYD Android Auto in diesem Auto", "Sem BYD Android Auto neste carro", "Brak BYD Android Auto w tym aucie", "لا يوجد BYD Android Auto في هذه السيارة", "이 차량에는 BYD Android Auto가 없어요", "Geen BYD Android Auto in deze auto", "Este coche no tiene BYD Android Auto", "Pas de BYD Android Auto dans cette voiture", "В этом автомобиле нет BYD Android Auto", "รถคันนี้ไม่มี BYD Android Auto", "此车辆没有 BYD Android Auto"})), new kotlin.Pair(
				"pj.kucult",
				B3.q.U(new String[]{"Küçült", "Minimise", "Verkleinern", "Minimizar", "Zminimalizuj", "تصغير", "최소화", "Minimaliseren", "Minimizar", "Réduire", "Свернуть", "ย่อ", "最小化"})), new kotlin.Pair(
				"pj.arkada",
				B3.q.U(new String[]{"Arkada açık", "Running behind", "Läuft im Hintergrund", "Aberto em segundo plano", "Działa w tle", "يعمل في الخلفية", "뒤에서 실행 중", "Draait op de achtergrond", "Abierto en segundo plano", "Ouvert en arrière-plan", "Работает в фоне", "เปิดอยู่เบื้องหลัง", "在后台运行"})), new kotlin.Pair(
				"pj.goster",
				B3.q.U(new String[]{"Göster", "Show", "Anzeigen", "Mostrar", "Pokaż", "عرض", "표시", "Tonen", "Mostrar", "Afficher", "Показать", "แสดง", "显示"})), new kotlin.Pair(
				"pj.aciliyor",
				B3.q.U(new String[]{"Açılıyor…", "Opening…", "Wird geöffnet…", "A abrir…", "Otwieranie…", "جارٍ الفتح…", "여는 중…", "Openen…", "Abriendo…", "Ouverture…", "Открытие…", "กำลังเปิด…", "正在打开…"})), new kotlin.Pair(
				"pj.yeniden",
				B3.q.U(new String[]{"Yeniden bağlanıyor…", "Reconnecting…", "Verbindet erneut…", "A religar…", "Ponowne łączenie…", "جارٍ إعادة الاتصال…", "다시 연결하는 중…", "Opnieuw verbinden…", "Reconectando…", "Reconnexion…", "Переподключение…", "กำลังเชื่อมต่อใหม่…", "正在重新连接…"})), new kotlin.Pair(
				"pj.bekleniyor",
				B3.q.U(new String[]{"Görüntü bekleniyor", "Waiting for picture", "Warte auf Bild", "À espera da imagem", "Oczekiwanie na obraz", "بانتظار الصورة", "화면을 기다리는 중", "Wachten op beeld", "Esperando la imagen", "En attente de l’image", "Ожидание изображения", "กำลังรอภาพ", "正在等待画面"})), new kotlin.Pair(
				"pj.ipucu",
				B3.q.U(new String[]{"Telefonu bağlayın, harita burada açılır", "Connect your phone; the map opens here", "Telefon verbinden, die Karte öffnet sich hier", "Ligue o telemóvel; o mapa abre aqui", "Podłącz telefon, mapa otworzy się tutaj", "وصّل هاتفك وستظهر الخريطة هنا", "휴대폰을 연결하면 지도가 여기에 열려요", "Verbind je telefoon; de kaart opent hier", "Conecta el teléfono; el mapa se abre aquí", "Connectez votre téléphone, la carte s’ouvre ici", "Подключите телефон, карта откроется здесь", "เชื่อมต่อโทรศัพท์ แผนที่จะเปิดที่นี่", "连接手机后，地图将在此处打开"})), new kotlin.Pair(
				"pj.kapat",
				B3.q.U(new String[]{"Ana ekrana geri ver", "Return to main screen", "Zurück an den Hauptbildschirm", "Devolver ao ecrã principal", "Oddaj na ekran główny", "إعادة إلى الشاشة الرئيسية", "메인 화면으로 돌려보내기", "Terug naar hoofdscherm", "Devolver a la pantalla principal", "Rendre à l’écran principal", "Вернуть на главный экран", "คืนกลับไปที่หน้าจอหลัก", "还给主屏幕"})), new kotlin.Pair(
				"pj.h.paketYok",
				B3.q.U(new String[]{"Uygulama bulunamadı", "App not found", "App nicht gefunden", "Aplicação não encontrada", "Nie znaleziono aplikacji", "التطبيق غير موجود", "앱을 찾을 수 없어요", "App niet gevonden", "Aplicación no encontrada", "Application introuvable", "Приложение не найдено", "ไม่พบแอป", "未找到应用"})), new kotlin.Pair(
				"pj.h.baslatmaYok",
				B3.q.U(new String[]{"Uygulama açılamadı", "Couldn't open the app", "App ließ sich nicht öffnen", "Não foi possível abrir a aplicação", "Nie udało się otworzyć aplikacji", "تعذّر فتح التطبيق", "앱을 열 수 없어요", "Kan de app niet openen", "No se pudo abrir la aplicación", "Impossible d’ouvrir l’application", "Не удалось открыть приложение", "เปิดแอปไม่ได้", "无法打开应用"})), new kotlin.Pair(
				"pj.h.tasinamadi",
				B3.q.U(new String[]{"Görüntü buraya taşınamadı", "Couldn't move the picture here", "Bild ließ sich nicht hierher verschieben", "Não foi possível trazer a imagem", "Nie udało się przenieść obrazu", "تعذّر نقل الصورة إلى هنا", "화면을 여기로 옮길 수 없어요", "Kan het beeld niet hierheen verplaatsen", "No se pudo traer la imagen aquí", "Impossible d’afficher l’image ici", "Не удалось перенести изображение", "ย้ายภาพมาที่นี่ไม่ได้", "无法将画面移到此处"})), new kotlin.Pair(
				"pj.h.ekran",
				B3.q.U(new String[]{"Görüntü alanı açılamadı", "Couldn't open the picture area", "Bildbereich ließ sich nicht öffnen", "Não foi possível abrir a área de imagem", "Nie udało się otworzyć obszaru obrazu", "تعذّر فتح منطقة الصورة", "화면 영역을 열 수 없어요", "Kan het beeldgebied niet openen", "No se pudo abrir el área de imagen", "Impossible d’ouvrir la zone d’image", "Не удалось открыть область изображения", "เปิดพื้นที่แสดงภาพไม่ได้", "无法打开画面区域"})), new kotlin.Pair(
				"pj.h.genel",
				B3.q.U(new String[]{"Açılamadı, yeniden deneyin", "Couldn't open, try again", "Fehlgeschlagen, erneut versuchen", "Falhou, tente novamente", "Nie udało się, spróbuj ponownie", "تعذّر الفتح، حاول مرة أخرى", "열 수 없어요. 다시 시도하세요", "Mislukt, probeer opnieuw", "No se pudo abrir, inténtalo de nuevo", "Échec, réessayez", "Не удалось, попробуйте снова", "เปิดไม่ได้ ลองอีกครั้ง", "无法打开，请重试"})), new kotlin.Pair(
				"pj.b.ayrildi",
				B3.q.U(new String[]{"Uygulama orta ekrana geçti", "The app moved to the main screen", "Die App ist zum Hauptbildschirm gewechselt", "A aplicação passou para o ecrã principal", "Aplikacja przeszła na ekran główny", "انتقل التطبيق إلى الشاشة الرئيسية", "앱이 메인 화면으로 이동했어요", "De app is naar het hoofdscherm gegaan", "La aplicación pasó a la pantalla principal", "L’application est passée à l’écran principal", "Приложение перешло на главный экран", "แอปย้ายไปที่หน้าจอกลางแล้ว", "应用已转到中控屏"})), new kotlin.Pair(
				"pj.b.ekran",
				B3.q.U(new String[]{"Görüntü alanı kapandı", "The picture area closed", "Der Bildbereich wurde geschlossen", "A área de imagem fechou", "Obszar obrazu został zamknięty", "أُغلقت منطقة الصورة", "화면 영역이 닫혔어요", "Het beeldgebied is gesloten", "El área de imagen se cerró", "La zone d’image s’est fermée", "Область изображения закрылась", "พื้นที่แสดงภาพปิดแล้ว", "画面区域已关闭"})), new kotlin.Pair(
				"pj.b.kopuk",
				B3.q.U(new String[]{"Yardımcı bağlantısı koptu", "Helper connection lost", "Verbindung zum Helfer verloren", "Ligação ao assistente perdida", "Utracono połączenie z pomocnikiem", "انقطع الاتصال بالمساعد", "도우미 연결이 끊겼어요", "Verbinding met helper verbroken", "Se perdió la conexión con el asistente", "Connexion à l’assistant perdue", "Связь с помощником потеряна", "การเชื่อมต่อตัวช่วยขาดหาย", "助手连接已断开"})), new kotlin.Pair(
				"pj.b.genel",
				B3.q.U(new String[]{"Görüntü kapandı", "The picture closed", "Das Bild wurde geschlossen", "A imagem fechou", "Obraz został zamknięty", "أُغلقت الصورة", "화면이 닫혔어요", "Het beeld is gesloten", "La imagen se cerró", "L’image s’est fermée", "Изображение закрылось", "ภาพปิดแล้ว", "画面已关闭"})), new kotlin.Pair(
				"pj.doldur",
				B3.q.U(new String[]{"Doldur", "Fill", "Füllen", "Preencher", "Wypełnij", "ملء", "채우기", "Vullen", "Rellenar", "Remplir", "Заполнить", "เต็มพื้นที่", "填充"})), new kotlin.Pair(
				"pj.sigdir",
				B3.q.U(new String[]{"Sığdır", "Fit", "Einpassen", "Ajustar", "Dopasuj", "ملاءمة", "맞춤", "Passend", "Ajustar", "Ajuster", "Вписать", "พอดี", "适应"})), new kotlin.Pair(
				"pj.doldurAc",
				B3.q.U(new String[]{"Görüntü bölmeyi doldursun", "Make the picture fill the pane", "Bild füllt den Bereich", "A imagem preenche o painel", "Obraz wypełnia panel", "اجعل الصورة تملأ القسم", "화면이 영역을 채우게 하기", "Beeld vult het deel", "La imagen llena el panel", "L’image remplit le volet", "Изображение заполняет панель", "ให้ภาพเต็มส่วนนี้", "画面填满分区"})), new kotlin.Pair(
				"pj.sigdirAc",
				B3.q.U(new String[]{"Görüntü bölmeye sığsın", "Fit the picture in the pane", "Bild in den Bereich einpassen", "Ajustar a imagem ao painel", "Dopasuj obraz do panelu", "ملاءمة الصورة داخل القسم", "화면을 영역에 맞추기", "Beeld passend in het deel", "Ajustar la imagen al panel", "Ajuster l’image au volet", "Вписать изображение в панель", "ให้ภาพพอดีกับส่วนนี้", "画面适应分区"})), new kotlin.Pair(
				"pj.goruntu",
				B3.q.U(new String[]{"CarPlay ve Android Auto görüntüsü", "CarPlay and Android Auto picture", "CarPlay- und Android-Auto-Bild", "Imagem do CarPlay e Android Auto", "Obraz CarPlay i Android Auto", "صورة CarPlay وAndroid Auto", "CarPlay 및 Android Auto 화면", "Beeld van CarPlay en Android Auto", "Imagen de CarPlay y Android Auto", "Image CarPlay et Android Auto", "Изображение CarPlay и Android Auto", "ภาพ CarPlay และ Android Auto", "CarPlay 和 Android Auto 画面"})), new kotlin.Pair(
				"pj.doldurAlt",
				B3.q.U(new String[]{"Bölmeyi boşluksuz doldurur, kenarlar kırpılır", "Fills the pane without gaps; edges are cropped", "Füllt den Bereich lückenlos, Ränder werden beschnitten", "Preenche o painel sem espaços; as margens são cortadas", "Wypełnia panel bez przerw, krawędzie są przycinane", "يملأ القسم دون فراغات، وتُقص الحواف", "빈틈없이 영역을 채우고 가장자리는 잘려요", "Vult het deel zonder randen; kanten worden bijgesneden", "Llena el panel sin huecos; se recortan los bordes", "Remplit le volet sans vide ; les bords sont rognés", "Заполняет панель без полей, края обрезаются", "เต็มส่วนนี้โดยไม่มีช่องว่าง ขอบจะถูกตัด", "无空隙填满分区，边缘会被裁剪"})), new kotlin.Pair(
				"pj.sigdirAlt",
				B3.q.U(new String[]{"Görüntünün tamamı görünür, kenarda boşluk kalabilir", "The whole picture is visible; there may be gaps at the edges", "Das ganze Bild ist sichtbar, an den Rändern kann Platz bleiben", "A imagem inteira fica visível; pode haver espaço nas margens", "Widać cały obraz, przy krawędziach może zostać wolne miejsce", "تظهر الصورة كاملة وقد تبقى فراغات عند الحواف", "화면 전체가 보이고 가장자리에 여백이 남을 수 있어요", "Het hele beeld is zichtbaar; aan de randen kan ruimte overblijven", "Se ve toda la imagen; puede quedar espacio en los bordes", "L’image entière est visible ; des marges peuvent rester", "Видно всё изображение, по краям могут остаться поля", "เห็นภาพทั้งหมด อาจมีช่องว่างที่ขอบ", "显示完整画面，边缘可能留有空白"})), new kotlin.Pair(
				"pj.gecCarplay",
				B3.q.U(new String[]{"CarPlay'e geç", "Switch to CarPlay", "Zu CarPlay wechseln", "Mudar para CarPlay", "Przełącz na CarPlay", "التبديل إلى CarPlay", "CarPlay로 전환", "Overschakelen naar CarPlay", "Cambiar a CarPlay", "Passer à CarPlay", "Переключиться на CarPlay", "สลับไปที่ CarPlay", "切换到 CarPlay"})), new kotlin.Pair(
				"pj.gecAa",
				B3.q.U(new String[]{"Android Auto'ya geç", "Switch to Android Auto", "Zu Android Auto wechseln", "Mudar para Android Auto", "Przełącz na Android Auto", "التبديل إلى Android Auto", "Android Auto로 전환", "Overschakelen naar Android Auto", "Cambiar a Android Auto", "Passer à Android Auto", "Переключиться на Android Auto", "สลับไปที่ Android Auto", "切换到 Android Auto"})), new kotlin.Pair(
				"pj.kaynak",
				B3.q.U(new String[]{"Telefon bağlantısı", "Phone connection", "Telefonverbindung", "Ligação do telemóvel", "Połączenie telefonu", "اتصال الهاتف", "휴대폰 연결", "Telefoonverbinding", "Conexión del teléfono", "Connexion du téléphone", "Подключение телефона", "การเชื่อมต่อโทรศัพท์", "手机连接"})), new kotlin.Pair(
				"pj.kaynakAlt",
				B3.q.U(new String[]{"Telefonunuz hangisiyle bağlanıyorsa onu seçin", "Choose the one your phone connects with", "Wählen Sie, womit sich Ihr Telefon verbindet", "Escolha aquele a que o seu telemóvel se liga", "Wybierz to, z którym łączy się telefon", "اختر ما يتصل به هاتفك", "휴대폰이 연결되는 쪽을 선택하세요", "Kies waarmee je telefoon verbindt", "Elige con cuál se conecta tu teléfono", "Choisissez celui auquel votre téléphone se connecte", "Выберите, через что подключается телефон", "เลือกแบบที่โทรศัพท์ของคุณเชื่อมต่อ", "选择手机所连接的方式"})), new kotlin.Pair(
				"pj.tam.ipucu",
				B3.q.U(new String[]{"Kadranda da aynı görüntü görünür", "The cluster shows the same picture", "Das Kombiinstrument zeigt dasselbe Bild", "O painel de instrumentos mostra a mesma imagem", "Zegary pokazują ten sam obraz", "تعرض لوحة العدادات الصورة نفسها", "계기판에도 같은 화면이 보여요", "Het instrumentenpaneel toont hetzelfde beeld", "El cuadro muestra la misma imagen", "Le combiné affiche la même image", "На приборной панели то же изображение", "หน้าปัดแสดงภาพเดียวกัน", "仪表盘显示相同画面"})), new kotlin.Pair(
				"pj.tam.kapat",
				B3.q.U(new String[]{"Tam ekranı kapat", "Close full screen", "Vollbild schließen", "Fechar ecrã inteiro", "Zamknij pełny ekran", "إغلاق ملء الشاشة", "전체 화면 닫기", "Volledig scherm sluiten", "Cerrar pantalla completa", "Fermer le plein écran", "Закрыть полный экран", "ปิดเต็มหน้าจอ", "关闭全屏"}))});
		// The position of each id in this list is the index used to pick that locale's text from
		// every key's list. Reordering the ids without reordering every text list would give
		// locales the wrong texts, and adding an id would also break the fixed size check of 13.
		final List localeIds = B3.q.U(new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh"});
		// Collects the per-locale results; its starting capacity comes from B3.r_2.b0 applied to
		// the locale list, which only affects growth, not contents.
		final ArrayList destination = new ArrayList(B3.r_2.b0(localeIds, 10));
		// Tracks the current locale's position in localeIds, which is also the position read from
		// every key's text list.
		int index = 0;

		// Each key's list holds one text per locale, in the order of localeIds.
		for (Object item : localeIds) {
			// The next index is computed up front and assigned only after the locale has been
			// fully processed, so index stays equal to the current locale's position throughout
			// the body.
			final int nextIndex = index + 1;
			// index starts at 0 and only grows by one per locale, so it can become negative only
			// through int overflow. With 13 locale ids this branch is not reached in practice. If
			// it were and B3.q.a0() returned normally, throw null would raise a
			// NullPointerException.
			if (index < 0) {
				B3.q.a0();
				throw null;
			}
			// The locale ids are strings, so this cast holds for every element of localeIds.
			final String localeId = (String) item;
			// Reads the key table assigned earlier in this same initializer. Moving the table
			// construction below this loop would leave the field null here and fail on the cast to
			// Map.
			final Object strings = stringsByKey;
			// LinkedHashMap keeps insertion order, so each locale's map lists keys in the order
			// the key table's entrySet yields them. The initial capacity is derived from the key
			// count through B3.D_2.L.
			final LinkedHashMap map = new LinkedHashMap(B3.D_2.L(((Map) strings).size()));
			// Visits every key once per locale, so with 13 locales each key's list is read 13
			// times, once at each position.
			for (Map.Entry entry : (Set<Map.Entry>) ((Map) strings).entrySet()) {
				final Object key = entry.getKey();
				// Every list must hold exactly one text per locale, 13 in all. A list of any other
				// length throws IllegalArgumentException while the static initializer runs. The
				// JVM then reports class initialization as failed, so no translations are
				// available at all, rather than just one locale missing a text.
				if (((List) entry.getValue()).size() != 13) {
					throw new IllegalArgumentException("Failed requirement.");
				}
				// Picks this locale's text by position. For "de", index is 2, so "pj.goster"
				// yields "Anzeigen" and "pj.kapat" yields "Zurück an den Hauptbildschirm". Because
				// the size check ran first, get(index) cannot go out of range here.
				map.put(key, (String) ((List) entry.getValue()).get(index));
			}
			// Passes the locale id, its finished map and the shared destination list. Every
			// locale's result reaches destination only through this call, in localeIds order.
			ComposeUtil.addEntry(localeId, map, destination);
			// Advances to the next locale position only after the map for the current locale has
			// been handed off.
			index = nextIndex;
		}

		// Runs once, after all 13 locales have been processed, and turns the collected destination
		// list into the map that getTranslations returns.
		localizedStrings = B3.D_2.U(destination);
	}

	/**
	 * Returns the same map on every call, built once during class initialization; nothing in this
	 * class rebuilds or replaces it afterward.
	 */
	@Override
	public Map getTranslations() {
		return localizedStrings;
	}
}
