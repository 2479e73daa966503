/*
 * Builds, once at class load, the list of command names in commandNames. It is put together from a
 * fixed group of names starting with "klimaAc", the V5Komutlari types that acikMi accepts, every
 * SurusDestekKomutlari type, and further fixed groups.
 */
package app.automation2;

import app.input.MediaUtilsKt;
import app.torvetro.arac.byd.SurusDestekKomutlari;
import app.torvetro.arac.byd.V5Komutlari;

import java.util.ArrayList;
import java.util.List;

public abstract class CarCommandCatalog {
    /**
     * Computed only in the static initializer, so V5 commands switched off at class load stay out
     * of the list for the life of the class.
     */
    public static final ArrayList<String> commandNames;

    static {
        List list = B3.q.U(new String[]{"klimaAc", "klimaKapat", "klimaSicaklik", "klimaYolcuSicaklik", "klimaFan", "onBuz", "arkaBuz", "hava", "camlariKapat", "camlariHavalandir", "bagajAc", "bagajKapat", "surusEco", "surusNormal", "surusSpor", "surusKar", "rejenSeviye", "frenHissi", "direksiyonHissi", "gucModu", "bataryaKoru", "kilitle", "kilidiAc", "camSolOn", "camSagOn", "camSolArka", "camSagArka", "camlariDurdur"});
        Iterable<String> types = (Iterable) V5Komutlari.INSTANCE.getTURLER();
        // Only the V5 commands that are switched on
        ArrayList enabledTypes = new ArrayList<>();
        // Keeps the order given by getTURLER and drops each type for which acikMi returns false.
        for (String type : types) {
            if (V5Komutlari.INSTANCE.acikMi(type)) {
                enabledTypes.add(type);
            }
        }
        commandNames = B3.p_2.O0(B3.p_2.O0(B3.p_2.O0(B3.p_2.O0(B3.p_2.O0(B3.p_2.O0(B3.p_2.O0(B3.p_2.O0(list, enabledTypes), (Iterable) SurusDestekKomutlari.INSTANCE.getTURLER()), B3.q.U(new String[]{"tavan", "perde", "yenidenBaslat", "aracCalistir", "aracDurdur"})), B3.q.U(new String[]{"wifiAc", "wifiKapat"})), B3.q.U(new String[]{"mobilVeriAc", "mobilVeriKapat"})), B3.q.U(new String[]{"bluetoothAc", "bluetoothKapat"})), B3.q.U(new String[]{"yayaSesiKapat", "yayaSesiAc"})), MediaUtilsKt.singletonListOf("ekranDondur"));
    }
}
