/*
 * Builds, once at class load, a per-locale lookup of UI texts from a single table in which each
 * key maps to a list of 13 texts, one per supported locale. The static block walks the locale
 * codes in order. For each position it pulls that position's text out of every key's list into a
 * new map with the same keys. The per-locale maps are then gathered into stringsByLocale, which
 * getTranslations hands to callers through the LocalizedTexts interface. All state is static and
 * set during class initialization.
 */
package app.i18n;

import kotlin.Pair;
import app.climate.ui.ComposeUtil;
import app.util.CollectionUtils;
import app.util.ListUtils;
import app.i18n.MapFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final and used through one shared instance; it holds no instance state, so every call on it
 * reads the same static maps.
 */
public final class AppStrings2 implements LocalizedTexts {
	/**
	 * Static initializers run in textual order, so this instance is created before the static
	 * block fills translations and stringsByLocale. Both fields are still null while the
	 * constructor runs, but any call made after class initialization completes sees the filled
	 * maps.
	 */
	public static final AppStrings2 instance = new AppStrings2();

	/**
	 * Typed as Object and cast to Map where it is read; it keeps the source table, each text id
	 * mapped to its list of texts, after the per-locale maps are built.
	 */
	public static final Object translations;

	/**
	 * Raw Map from each locale code to that locale's key-to-text map; assigned once, at the end of
	 * the static block.
	 */
	public static final Map stringsByLocale;

	@Override
	public Map getTranslations() {
		// Returns the shared map itself rather than a copy made here, so every caller sees the
		// same object.
		return stringsByLocale;
	}

	static {
		// Each list must hold exactly 13 texts in the same locale order as localeCodes below, tr
		// first and zh last; a list of any other length makes the size check in the loop throw
		// during class initialization. The {ad} token is kept verbatim in every text of its key,
		// since this class does no substitution.
		translations = MapFactory.mapOf(new Pair[]{new Pair("kdk.uygulama", ListUtils.listOf(new String[]{"Uygulama", "App", "App", "Aplicação", "Aplikacja", "تطبيق", "앱", "App", "Aplicación", "Application", "Приложение", "แอป", "应用"})), new Pair("kdu.secAlt", ListUtils.listOf(new String[]{"Kadranda gösterilecek uygulama: Waze, Google Maps…", "App to show on the cluster: Waze, Google Maps…", "App für den Tacho: Waze, Google Maps…", "Aplicação a mostrar no painel: Waze, Google Maps…", "Aplikacja na zegarach: Waze, Google Maps…", "التطبيق المعروض في لوحة العدادات: Waze وGoogle Maps…", "계기판에 표시할 앱: Waze, Google 지도…", "App op de instrumenten: Waze, Google Maps…", "Aplicación en el cuadro: Waze, Google Maps…", "Application affichée sur le combiné : Waze, Google Maps…", "Приложение на приборной панели: Waze, Google Maps…", "แอปที่จะแสดงบนหน้าปัด: Waze, Google Maps…", "在仪表上显示的应用：Waze、Google 地图…"})), new Pair("kdu.sec", ListUtils.listOf(new String[]{"Uygulama seç", "Choose app", "App wählen", "Escolher aplicação", "Wybierz aplikację", "اختر تطبيقًا", "앱 선택", "App kiezen", "Elegir aplicación", "Choisir une application", "Выбрать приложение", "เลือกแอป", "选择应用"})), new Pair("kdu.secilmedi", ListUtils.listOf(new String[]{"Uygulama seçilmedi", "No app chosen", "Keine App gewählt", "Nenhuma aplicação escolhida", "Nie wybrano aplikacji", "لم يُختر تطبيق", "선택한 앱 없음", "Geen app gekozen", "Ninguna aplicación elegida", "Aucune application choisie", "Приложение не выбрано", "ยังไม่ได้เลือกแอป", "未选择应用"})), new Pair("kdu.yok", ListUtils.listOf(new String[]{"Seçilen uygulama bu araçta yok", "The chosen app isn't installed in this car", "Die gewählte App ist in diesem Auto nicht installiert", "A aplicação escolhida não está instalada neste carro", "Wybranej aplikacji nie ma w tym aucie", "التطبيق المختار غير مثبت في هذه السيارة", "선택한 앱이 이 차량에 없어요", "De gekozen app staat niet in deze auto", "La aplicación elegida no está instalada en este coche", "L’application choisie n’est pas installée dans cette voiture", "Выбранное приложение не установлено в этом автомобиле", "ไม่มีแอปที่เลือกในรถคันนี้", "此车辆未安装所选应用"})), new Pair("kdu.orta", ListUtils.listOf(new String[]{"{ad} orta ekranda", "{ad} is on the centre screen", "{ad} ist auf dem mittleren Bildschirm", "{ad} está no ecrã central", "{ad} jest na ekranie środkowym", "{ad} على الشاشة الوسطى", "{ad} 앱이 중앙 화면에 있어요", "{ad} staat op het middenscherm", "{ad} está en la pantalla central", "{ad} est sur l’écran central", "{ad} открыто на центральном экране", "{ad} อยู่บนหน้าจอกลาง", "{ad} 在中控屏上"})), new Pair("kdu.ortaAlt", ListUtils.listOf(new String[]{"Uygulamadan çıkınca buraya döner", "It comes back here when you leave the app", "Kehrt hierher zurück, wenn du die App verlässt", "Volta para aqui quando sair da aplicação", "Wróci tutaj, gdy opuścisz aplikację", "يعود إلى هنا عند الخروج من التطبيق", "앱에서 나가면 여기로 돌아와요", "Komt hier terug als je de app verlaat", "Vuelve aquí cuando sales de la aplicación", "Revient ici quand vous quittez l’application", "Вернётся сюда, когда вы выйдете из приложения", "ออกจากแอปแล้วจะกลับมาที่นี่", "退出应用后会回到这里"})), new Pair("kdu.yer", ListUtils.listOf(new String[]{"Üç bölmede de uygulama açık; birini kapat", "All three panes have an app open; close one", "In allen drei Bereichen ist eine App offen; schließe eine", "Os três painéis têm uma aplicação aberta; feche uma", "We wszystkich trzech panelach jest otwarta aplikacja; zamknij jedną", "يوجد تطبيق مفتوح في الأقسام الثلاثة، أغلق أحدها", "세 분할 화면 모두 앱이 열려 있어요. 하나를 닫으세요", "In alle drie de vakken staat een app open; sluit er één", "Los tres paneles tienen una aplicación abierta; cierra una", "Les trois volets ont une application ouverte ; fermez-en une", "Во всех трёх панелях открыто приложение; закройте одно", "ทั้งสามช่องมีแอปเปิดอยู่ ปิดหนึ่งแอป", "三个分屏都已打开应用，请关闭一个"})), new Pair("kdu.hata", ListUtils.listOf(new String[]{"Açılamadı; birazdan yeniden denenecek", "Couldn't open; will retry shortly", "Konnte nicht geöffnet werden; neuer Versuch gleich", "Não foi possível abrir; nova tentativa em breve", "Nie udało się otworzyć; ponowna próba za chwilę", "تعذّر الفتح، ستُعاد المحاولة قريبًا", "열 수 없어요. 잠시 후 다시 시도해요", "Openen mislukt; zo meteen opnieuw", "No se pudo abrir; se reintentará en breve", "Ouverture impossible ; nouvelle tentative bientôt", "Не удалось открыть; скоро повторим", "เปิดไม่ได้ จะลองใหม่เร็ว ๆ นี้", "无法打开，稍后重试"})), new Pair("kdu.not", ListUtils.listOf(new String[]{"Hedef girmek için uygulamayı her zamanki gibi aç: orta ekranda açılır. Uygulamadan çıkınca harita kadrana döner, navigasyon sürer.", "To enter a destination, open the app as usual: it opens on the centre screen. When you leave it, the map returns to the cluster and navigation continues.", "Um ein Ziel einzugeben, öffne die App wie gewohnt: Sie öffnet sich auf dem mittleren Bildschirm. Wenn du sie verlässt, kehrt die Karte auf den Tacho zurück und die Navigation läuft weiter.", "Para introduzir um destino, abra a aplicação como de costume: abre no ecrã central. Ao sair, o mapa volta ao painel e a navegação continua.", "Aby wpisać cel, otwórz aplikację jak zwykle: otworzy się na ekranie środkowym. Gdy ją opuścisz, mapa wróci na zegary, a nawigacja będzie trwać.", "لإدخال وجهة افتح التطبيق كالمعتاد فيُفتح على الشاشة الوسطى. عند الخروج منه تعود الخريطة إلى لوحة العدادات وتستمر الملاحة.", "목적지를 입력하려면 평소처럼 앱을 여세요. 중앙 화면에서 열려요. 앱에서 나가면 지도가 계기판으로 돌아가고 안내는 계속돼요.", "Open de app zoals altijd om een bestemming in te voeren: hij opent op het middenscherm. Verlaat je hem, dan gaat de kaart terug naar de instrumenten en loopt de navigatie door.", "Para introducir un destino, abre la aplicación como siempre: se abre en la pantalla central. Al salir, el mapa vuelve al cuadro y la navegación continúa.", "Pour saisir une destination, ouvrez l’application comme d’habitude : elle s’ouvre sur l’écran central. Quand vous la quittez, la carte revient sur le combiné et la navigation continue.", "Чтобы ввести пункт назначения, откройте приложение как обычно: оно откроется на центральном экране. Когда вы выйдете из него, карта вернётся на приборную панель, навигация продолжится.", "เปิดแอปตามปกติเพื่อใส่จุดหมาย แอปจะเปิดบนหน้าจอกลาง เมื่อออกจากแอป แผนที่จะกลับไปที่หน้าปัดและการนำทางยังทำงานต่อ", "要输入目的地，请像平常一样打开应用：它会在中控屏上打开。退出后地图回到仪表，导航继续。"})), new Pair("kdp.tasarim", ListUtils.listOf(new String[]{"Tasarımın içinde", "Inside the design", "Im Design", "Dentro do design", "W projekcie", "داخل التصميم", "디자인 안에", "In het ontwerp", "Dentro del diseño", "Dans le design", "Внутри дизайна", "ในดีไซน์", "嵌入设计"})), new Pair("kdp.tasarimYok", ListUtils.listOf(new String[]{"Bu tasarımda harita penceresi yok; seçtiğin diğer görünüm kullanılıyor.", "This design has no map window; your other choice is used.", "Dieses Design hat kein Kartenfenster; deine andere Auswahl wird verwendet.", "Este design não tem janela de mapa; é usada a sua outra escolha.", "Ten projekt nie ma okna mapy; używany jest Twój drugi wybór.", "لا توجد نافذة خريطة في هذا التصميم، يُستخدم اختيارك الآخر.", "이 디자인에는 지도 창이 없어요. 다른 선택이 사용돼요.", "Dit ontwerp heeft geen kaartvenster; je andere keuze wordt gebruikt.", "Este diseño no tiene ventana de mapa; se usa tu otra opción.", "Ce design n’a pas de fenêtre de carte ; votre autre choix est utilisé.", "В этом дизайне нет окна карты; используется другой ваш выбор.", "ดีไซน์นี้ไม่มีหน้าต่างแผนที่ จึงใช้ตัวเลือกอื่นของคุณ", "此设计没有地图窗口，将使用你的其他选择。"})), new Pair("kdp.tasarimAlt", ListUtils.listOf(new String[]{"Harita seçili tasarımın penceresine oturur, tasarım kalır.", "The map sits in the chosen design's window; the design stays.", "Die Karte sitzt im Fenster des gewählten Designs; das Design bleibt.", "O mapa fica na janela do design escolhido; o design mantém-se.", "Mapa trafia do okna wybranego projektu; projekt zostaje.", "تظهر الخريطة في نافذة التصميم المختار ويبقى التصميم.", "지도가 선택한 디자인의 창에 들어가고 디자인은 그대로예요.", "De kaart staat in het venster van het gekozen ontwerp; het ontwerp blijft.", "El mapa se coloca en la ventana del diseño elegido; el diseño se mantiene.", "La carte se place dans la fenêtre du design choisi ; le design reste.", "Карта встаёт в окно выбранного дизайна; дизайн сохраняется.", "แผนที่จะอยู่ในหน้าต่างของดีไซน์ที่เลือก ดีไซน์ยังคงอยู่", "地图嵌入所选设计的窗口，设计保持不变。"}))});
		// Position in this list is the index into every key's text list, so reordering or
		// inserting a code here without doing the same in each list above would pair codes with
		// the wrong language's text.
		Iterable localeCodes = ListUtils.listOf(new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh"});
		// Only the initial capacity of the result list; the number of entries is still set by how
		// many codes the loop visits.
		ArrayList localeMaps = new ArrayList(CollectionUtils.sizeOrDefault(localeCodes, 10));
		int index = 0;
		// Each key holds one text per locale, in the order of localeCodes.
		for (Object locale : localeCodes) {
			int nextIndex = index + 1;
			// The counter can only be negative if it wrapped past Integer.MAX_VALUE, which a
			// 13-code list cannot reach; the throw after the call keeps the branch from falling
			// through to the lookup.
			if (index < 0) {
				ListUtils.throwIndexOverflow();
				throw null;
			}
			String code = (String) locale;
			Object source = translations;
			// A LinkedHashMap keeps keys in the order the entry loop visits them, so each locale
			// map lists keys in the source table's iteration order; it is sized from the key
			// count.
			LinkedHashMap localeMap = new LinkedHashMap(MapFactory.capacityFor(((Map) source).size()));
			for (Map.Entry entry : (Set<Map.Entry>) ((Map) source).entrySet()) {
				Object key = entry.getKey();
				// Checked for each key on every locale pass, so a bad list fails on the first
				// pass, at index 0, before any locale map is handed on. The
				// IllegalArgumentException aborts class initialization, which the JVM reports as
				// ExceptionInInitializerError.
				if (((List) entry.getValue()).size() != 13) {
					throw new IllegalArgumentException("Failed requirement.");
				}
				// Worked example: for "de" the index is 2, so key kdu.sec gets the third text of
				// its list, "App wählen", and key kdp.tasarim gets "Im Design".
				localeMap.put(key, (String) ((List) entry.getValue()).get(index));
			}
			// Hands the code, its finished map and the accumulating list to ComposeUtil.addEntry;
			// localeMap is not touched again after this call, and a fresh map is made for the next
			// code.
			ComposeUtil.addEntry(code, localeMap, localeMaps);
			// Advanced only at the end of the body, so index names the same position for every key
			// of this locale.
			index = nextIndex;
		}
		// Runs only after the loop has processed every code in localeCodes; until this line the
		// field is still null.
		stringsByLocale = MapFactory.toMap(localeMaps);
	}
}
