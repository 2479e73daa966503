package app.i18n;

import app.tuple.KeyValue;
import app.util.LocaleTable;
import java.util.Map;

/**
 * Holds the network-status texts for thirteen locale codes: tr, en, de, pt, pl, ar, ko, nl, es,
 * fr, ru, th and zh. Every locale table lists the same eighteen keys in the same order, so the
 * tables add up to 13 × 18 = 234 entries. A key added to one table has to be added to all
 * thirteen, or some locales will be missing that entry. Values that read the same in several
 * languages, such as "Wi-Fi" and "Internet", are still repeated in each table so every locale
 * keeps the full key set. The class is final, so the only way to change the texts is to edit this
 * table.
 */
public final class NetworkStrings implements LocalizedTexts {
    /**
     * The single shared instance, created eagerly when the class is initialized. Java runs static
     * initializers in textual order, so this constructor runs before the translations field is
     * assigned. The implicit constructor reads nothing, so the order causes no problem now. A
     * constructor that touched the translations field would see null. Keep any new static state
     * that the constructor needs above this line.
     */
    public static final NetworkStrings instance = new NetworkStrings();
    // Locale code -> (text key -> localized text)
    public static final Object translations = LocaleTable.build(new KeyValue[]{
            new KeyValue(
                    "tr",
                    LocaleTable.build(new KeyValue[]{
                            new KeyValue("ag.ipZamani", "Yerel IP"),
                            new KeyValue("ag.baslik", "Araç bağlantısı"),
                            new KeyValue("ag.wifi", "Wi-Fi"),
                            new KeyValue("ag.mobil", "Mobil veri"),
                            new KeyValue("ag.yok", "Bağlantı yok"),
                            new KeyValue("ag.diger", "Diğer bağlantı"),
                            new KeyValue("ag.bilinmiyor", "Bilgi yok"),
                            new KeyValue("ag.olculu", "Veri paketi kullanabilir"),
                            new KeyValue("ag.olcusuz", "Kotalı olarak işaretlenmemiş"),
                            new KeyValue("ag.internetYok", "İnternet doğrulanamadı"),
                            new KeyValue("ag.internetVar", "İnternet doğrulandı"),
                            new KeyValue("ag.son", "Son bilinen bağlantı"),
                            new KeyValue("ag.zaman", "Son araç bildirimi"),
                            new KeyValue("ag.okumalar", "Okuma zamanları"),
                            new KeyValue("ag.agZamani", "Ağ türü"),
                            new KeyValue("ag.wifiZamani", "Wi-Fi adı"),
                            new KeyValue("ag.olculuZamani", "Veri paketi"),
                            new KeyValue("ag.internetZamani", "İnternet")
                    })
            ),
            new KeyValue(
                    "en",
                    LocaleTable.build(new KeyValue[]{
                            new KeyValue("ag.ipZamani", "Local IP"),
                            new KeyValue("ag.baslik", "Car connection"),
                            new KeyValue("ag.wifi", "Wi-Fi"),
                            new KeyValue("ag.mobil", "Mobile data"),
                            new KeyValue("ag.yok", "No connection"),
                            new KeyValue("ag.diger", "Other connection"),
                            new KeyValue("ag.bilinmiyor", "Unavailable"),
                            new KeyValue("ag.olculu", "May use a data plan"),
                            new KeyValue("ag.olcusuz", "Not marked as metered"),
                            new KeyValue("ag.internetYok", "Internet not verified"),
                            new KeyValue("ag.internetVar", "Internet verified"),
                            new KeyValue("ag.son", "Last known connection"),
                            new KeyValue("ag.zaman", "Last car update"),
                            new KeyValue("ag.okumalar", "Reading times"),
                            new KeyValue("ag.agZamani", "Network type"),
                            new KeyValue("ag.wifiZamani", "Wi-Fi name"),
                            new KeyValue("ag.olculuZamani", "Data plan"),
                            new KeyValue("ag.internetZamani", "Internet")
                    })
            ),
            new KeyValue(
                    "de",
                    LocaleTable.build(new KeyValue[]{
                            new KeyValue("ag.ipZamani", "Lokale IP"),
                            new KeyValue("ag.baslik", "Fahrzeugverbindung"),
                            new KeyValue("ag.wifi", "WLAN"),
                            new KeyValue("ag.mobil", "Mobile Daten"),
                            new KeyValue("ag.yok", "Keine Verbindung"),
                            new KeyValue("ag.diger", "Andere Verbindung"),
                            new KeyValue("ag.bilinmiyor", "Keine Angabe"),
                            new KeyValue("ag.olculu", "Kann Datenvolumen nutzen"),
                            new KeyValue("ag.olcusuz", "Nicht als begrenzt markiert"),
                            new KeyValue("ag.internetYok", "Internet nicht bestätigt"),
                            new KeyValue("ag.internetVar", "Internet bestätigt"),
                            new KeyValue("ag.son", "Zuletzt bekannte Verbindung"),
                            new KeyValue("ag.zaman", "Letzte Fahrzeugmeldung"),
                            new KeyValue("ag.okumalar", "Ablesezeiten"),
                            new KeyValue("ag.agZamani", "Netzwerktyp"),
                            new KeyValue("ag.wifiZamani", "WLAN-Name"),
                            new KeyValue("ag.olculuZamani", "Datenvolumen"),
                            new KeyValue("ag.internetZamani", "Internet")
                    })
            ),
            new KeyValue(
                    "pt",
                    LocaleTable.build(new KeyValue[]{
                            new KeyValue("ag.ipZamani", "IP local"),
                            new KeyValue("ag.baslik", "Conexão do carro"),
                            new KeyValue("ag.wifi", "Wi-Fi"),
                            new KeyValue("ag.mobil", "Dados móveis"),
                            new KeyValue("ag.yok", "Sem conexão"),
                            new KeyValue("ag.diger", "Outra conexão"),
                            new KeyValue("ag.bilinmiyor", "Sem informação"),
                            new KeyValue("ag.olculu", "Pode usar o plano de dados"),
                            new KeyValue("ag.olcusuz", "Não marcada como limitada"),
                            new KeyValue("ag.internetYok", "Internet não confirmada"),
                            new KeyValue("ag.internetVar", "Internet confirmada"),
                            new KeyValue("ag.son", "Última conexão conhecida"),
                            new KeyValue("ag.zaman", "Último informe do carro"),
                            new KeyValue("ag.okumalar", "Horários das leituras"),
                            new KeyValue("ag.agZamani", "Tipo de rede"),
                            new KeyValue("ag.wifiZamani", "Nome do Wi-Fi"),
                            new KeyValue("ag.olculuZamani", "Plano de dados"),
                            new KeyValue("ag.internetZamani", "Internet")
                    })
            ),
            new KeyValue(
                    "pl",
                    LocaleTable.build(new KeyValue[]{
                            new KeyValue("ag.ipZamani", "Lokalny IP"),
                            new KeyValue("ag.baslik", "Połączenie auta"),
                            new KeyValue("ag.wifi", "Wi-Fi"),
                            new KeyValue("ag.mobil", "Dane komórkowe"),
                            new KeyValue("ag.yok", "Brak połączenia"),
                            new KeyValue("ag.diger", "Inne połączenie"),
                            new KeyValue("ag.bilinmiyor", "Brak danych"),
                            new KeyValue("ag.olculu", "Może zużywać pakiet danych"),
                            new KeyValue("ag.olcusuz", "Nie oznaczono jako limitowane"),
                            new KeyValue("ag.internetYok", "Internet niepotwierdzony"),
                            new KeyValue("ag.internetVar", "Internet potwierdzony"),
                            new KeyValue("ag.son", "Ostatnie znane połączenie"),
                            new KeyValue("ag.zaman", "Ostatni raport auta"),
                            new KeyValue("ag.okumalar", "Czas odczytów"),
                            new KeyValue("ag.agZamani", "Rodzaj sieci"),
                            new KeyValue("ag.wifiZamani", "Nazwa Wi-Fi"),
                            new KeyValue("ag.olculuZamani", "Pakiet danych"),
                            new KeyValue("ag.internetZamani", "Internet")
                    })
            ),
            new KeyValue(
                    "ar",
                    LocaleTable.build(new KeyValue[]{
                            new KeyValue("ag.ipZamani", "عنوان IP المحلي"),
                            new KeyValue("ag.baslik", "اتصال السيارة"),
                            new KeyValue("ag.wifi", "Wi-Fi"),
                            new KeyValue("ag.mobil", "بيانات الهاتف"),
                            new KeyValue("ag.yok", "لا يوجد اتصال"),
                            new KeyValue("ag.diger", "اتصال آخر"),
                            new KeyValue("ag.bilinmiyor", "لا توجد معلومات"),
                            new KeyValue("ag.olculu", "قد يستهلك باقة البيانات"),
                            new KeyValue("ag.olcusuz", "غير محدد كاتصال محدود"),
                            new KeyValue("ag.internetYok", "لم يتم التحقق من الإنترنت"),
                            new KeyValue("ag.internetVar", "تم التحقق من الإنترنت"),
                            new KeyValue("ag.son", "آخر اتصال معروف"),
                            new KeyValue("ag.zaman", "آخر تحديث من السيارة"),
                            new KeyValue("ag.okumalar", "أوقات القراءة"),
                            new KeyValue("ag.agZamani", "نوع الشبكة"),
                            new KeyValue("ag.wifiZamani", "اسم Wi-Fi"),
                            new KeyValue("ag.olculuZamani", "باقة البيانات"),
                            new KeyValue("ag.internetZamani", "الإنترنت")
                    })
            ),
            new KeyValue(
                    "ko",
                    LocaleTable.build(new KeyValue[]{
                            new KeyValue("ag.ipZamani", "로컬 IP"),
                            new KeyValue("ag.baslik", "차량 연결"),
                            new KeyValue("ag.wifi", "Wi-Fi"),
                            new KeyValue("ag.mobil", "모바일 데이터"),
                            new KeyValue("ag.yok", "연결 없음"),
                            new KeyValue("ag.diger", "기타 연결"),
                            new KeyValue("ag.bilinmiyor", "정보 없음"),
                            new KeyValue("ag.olculu", "데이터 요금제가 사용될 수 있음"),
                            new KeyValue("ag.olcusuz", "데이터 제한으로 표시되지 않음"),
                            new KeyValue("ag.internetYok", "인터넷 확인 안 됨"),
                            new KeyValue("ag.internetVar", "인터넷 확인됨"),
                            new KeyValue("ag.son", "마지막 연결 정보"),
                            new KeyValue("ag.zaman", "마지막 차량 업데이트"),
                            new KeyValue("ag.okumalar", "확인 시간"),
                            new KeyValue("ag.agZamani", "네트워크 유형"),
                            new KeyValue("ag.wifiZamani", "Wi-Fi 이름"),
                            new KeyValue("ag.olculuZamani", "데이터 요금제"),
                            new KeyValue("ag.internetZamani", "인터넷")
                    })
            ),
            new KeyValue(
                    "nl",
                    LocaleTable.build(new KeyValue[]{
                            new KeyValue("ag.ipZamani", "Lokaal IP"),
                            new KeyValue("ag.baslik", "Autoverbinding"),
                            new KeyValue("ag.wifi", "Wifi"),
                            new KeyValue("ag.mobil", "Mobiele data"),
                            new KeyValue("ag.yok", "Geen verbinding"),
                            new KeyValue("ag.diger", "Andere verbinding"),
                            new KeyValue("ag.bilinmiyor", "Geen gegevens"),
                            new KeyValue("ag.olculu", "Kan databundel gebruiken"),
                            new KeyValue("ag.olcusuz", "Niet gemarkeerd als beperkt"),
                            new KeyValue("ag.internetYok", "Internet niet bevestigd"),
                            new KeyValue("ag.internetVar", "Internet bevestigd"),
                            new KeyValue("ag.son", "Laatst bekende verbinding"),
                            new KeyValue("ag.zaman", "Laatste melding van de auto"),
                            new KeyValue("ag.okumalar", "Tijdstippen van uitlezing"),
                            new KeyValue("ag.agZamani", "Netwerktype"),
                            new KeyValue("ag.wifiZamani", "Wifi-naam"),
                            new KeyValue("ag.olculuZamani", "Databundel"),
                            new KeyValue("ag.internetZamani", "Internet")
                    })
            ),
            new KeyValue(
                    "es",
                    LocaleTable.build(new KeyValue[]{
                            new KeyValue("ag.ipZamani", "IP local"),
                            new KeyValue("ag.baslik", "Conexión del coche"),
                            new KeyValue("ag.wifi", "Wi-Fi"),
                            new KeyValue("ag.mobil", "Datos móviles"),
                            new KeyValue("ag.yok", "Sin conexión"),
                            new KeyValue("ag.diger", "Otra conexión"),
                            new KeyValue("ag.bilinmiyor", "Sin información"),
                            new KeyValue("ag.olculu", "Puede consumir datos del plan"),
                            new KeyValue("ag.olcusuz", "No marcada como de uso medido"),
                            new KeyValue("ag.internetYok", "No se pudo verificar internet"),
                            new KeyValue("ag.internetVar", "Internet verificado"),
                            new KeyValue("ag.son", "Última conexión conocida"),
                            new KeyValue("ag.zaman", "Último dato del coche"),
                            new KeyValue("ag.okumalar", "Horas de lectura"),
                            new KeyValue("ag.agZamani", "Tipo de red"),
                            new KeyValue("ag.wifiZamani", "Nombre de la Wi-Fi"),
                            new KeyValue("ag.olculuZamani", "Plan de datos"),
                            new KeyValue("ag.internetZamani", "Internet")
                    })
            ),
            new KeyValue(
                    "fr",
                    LocaleTable.build(new KeyValue[]{
                            new KeyValue("ag.ipZamani", "IP locale"),
                            new KeyValue("ag.baslik", "Connexion de la voiture"),
                            new KeyValue("ag.wifi", "Wi-Fi"),
                            new KeyValue("ag.mobil", "Données mobiles"),
                            new KeyValue("ag.yok", "Aucune connexion"),
                            new KeyValue("ag.diger", "Autre connexion"),
                            new KeyValue("ag.bilinmiyor", "Inconnu"),
                            new KeyValue("ag.olculu", "Peut consommer du forfait"),
                            new KeyValue("ag.olcusuz", "Non marquée comme limitée"),
                            new KeyValue("ag.internetYok", "Internet impossible à vérifier"),
                            new KeyValue("ag.internetVar", "Internet vérifié"),
                            new KeyValue("ag.son", "Dernière connexion connue"),
                            new KeyValue("ag.zaman", "Dernière mise à jour de la voiture"),
                            new KeyValue("ag.okumalar", "Heures de lecture"),
                            new KeyValue("ag.agZamani", "Type de réseau"),
                            new KeyValue("ag.wifiZamani", "Nom du Wi-Fi"),
                            new KeyValue("ag.olculuZamani", "Forfait de données"),
                            new KeyValue("ag.internetZamani", "Internet")
                    })
            ),
            new KeyValue(
                    "ru",
                    LocaleTable.build(new KeyValue[]{
                            new KeyValue("ag.ipZamani", "Локальный IP"),
                            new KeyValue("ag.baslik", "Подключение автомобиля"),
                            new KeyValue("ag.wifi", "Wi-Fi"),
                            new KeyValue("ag.mobil", "Мобильные данные"),
                            new KeyValue("ag.yok", "Нет подключения"),
                            new KeyValue("ag.diger", "Другое подключение"),
                            new KeyValue("ag.bilinmiyor", "Нет данных"),
                            new KeyValue("ag.olculu", "Может расходовать трафик"),
                            new KeyValue("ag.olcusuz", "Не отмечена как лимитная"),
                            new KeyValue("ag.internetYok", "Не удалось проверить интернет"),
                            new KeyValue("ag.internetVar", "Интернет проверен"),
                            new KeyValue("ag.son", "Последнее известное подключение"),
                            new KeyValue("ag.zaman", "Последнее обновление от автомобиля"),
                            new KeyValue("ag.okumalar", "Время считывания"),
                            new KeyValue("ag.agZamani", "Тип сети"),
                            new KeyValue("ag.wifiZamani", "Имя сети Wi-Fi"),
                            new KeyValue("ag.olculuZamani", "Трафик"),
                            new KeyValue("ag.internetZamani", "Интернет")
                    })
            ),
            new KeyValue(
                    "th",
                    LocaleTable.build(new KeyValue[]{
                            new KeyValue("ag.ipZamani", "IP ภายใน"),
                            new KeyValue("ag.baslik", "การเชื่อมต่อของรถ"),
                            new KeyValue("ag.wifi", "Wi-Fi"),
                            new KeyValue("ag.mobil", "อินเทอร์เน็ตมือถือ"),
                            new KeyValue("ag.yok", "ไม่มีการเชื่อมต่อ"),
                            new KeyValue("ag.diger", "การเชื่อมต่ออื่น"),
                            new KeyValue("ag.bilinmiyor", "ไม่มีข้อมูล"),
                            new KeyValue("ag.olculu", "อาจใช้แพ็กเกจข้อมูล"),
                            new KeyValue("ag.olcusuz", "ไม่ได้ทำเครื่องหมายว่าจำกัดปริมาณ"),
                            new KeyValue("ag.internetYok", "ยืนยันอินเทอร์เน็ตไม่ได้"),
                            new KeyValue("ag.internetVar", "ยืนยันอินเทอร์เน็ตแล้ว"),
                            new KeyValue("ag.son", "การเชื่อมต่อล่าสุดที่ทราบ"),
                            new KeyValue("ag.zaman", "การอัปเดตล่าสุดจากรถ"),
                            new KeyValue("ag.okumalar", "เวลาที่อ่านค่า"),
                            new KeyValue("ag.agZamani", "ประเภทเครือข่าย"),
                            new KeyValue("ag.wifiZamani", "ชื่อ Wi-Fi"),
                            new KeyValue("ag.olculuZamani", "แพ็กเกจข้อมูล"),
                            new KeyValue("ag.internetZamani", "อินเทอร์เน็ต")
                    })
            ),
            new KeyValue(
                    "zh",
                    LocaleTable.build(new KeyValue[]{
                            new KeyValue("ag.ipZamani", "本地 IP"),
                            new KeyValue("ag.baslik", "车辆连接"),
                            new KeyValue("ag.wifi", "Wi-Fi"),
                            new KeyValue("ag.mobil", "移动数据"),
                            new KeyValue("ag.yok", "无连接"),
                            new KeyValue("ag.diger", "其他连接"),
                            new KeyValue("ag.bilinmiyor", "暂无信息"),
                            new KeyValue("ag.olculu", "可能消耗流量套餐"),
                            new KeyValue("ag.olcusuz", "未标记为按流量计费"),
                            new KeyValue("ag.internetYok", "无法验证网络连接"),
                            new KeyValue("ag.internetVar", "网络连接已验证"),
                            new KeyValue("ag.son", "最近一次已知连接"),
                            new KeyValue("ag.zaman", "车辆最近一次上报"),
                            new KeyValue("ag.okumalar", "读取时间"),
                            new KeyValue("ag.agZamani", "网络类型"),
                            new KeyValue("ag.wifiZamani", "Wi-Fi 名称"),
                            new KeyValue("ag.olculuZamani", "流量套餐"),
                            new KeyValue("ag.internetZamani", "网络")
                    })
            )
    });

    /**
     * Returns the table described on the translations field: locale code to an inner table of text
     * key to text. The same object comes back on every call, because the field is static and final
     * and is built once.
     */
    @Override
    public final Map getTranslations() {
        // The field is declared as Object, so this is an unchecked cast to a raw Map, and callers
        // get keys and values typed as Object. The cast is checked on every call, not when the
        // class loads. If the builder ever returned something other than a Map, the
        // ClassCastException would surface here, at the first caller.
        return (Map) translations;
    }
}
