/*
 * Flattens a CevreDurumu into an eleven-element list of left and right line data, line status, ACC
 * data, a sinir result and a targets-empty flag. A part that is absent leaves its slots null.
 */
package app.torvetro.ui;

import app.dashboard.GaugeSettings;
import app.dashboard.KadranSettings2;
import app.torvetro.arac.byd.CevreCozucu;
import app.torvetro.arac.byd.CevreDurumu;

import java.util.List;

public abstract class CevreListMapper {
    /**
     * Slot layout: 0 is the left line type, 1 whether a left line is present, 2 the right line
     * type, 3 whether a right line is present, 4 to 6 the status sol, sag and icc values, 7 the
     * ACC durum, 8 the ACC target speed, 9 the sinir result and 10 whether hedefler is empty.
     */
    public static List buildSensorState(CevreDurumu durumu) {
        Object[] values = new Object[11];
        CevreCozucu.Parca.Cizgi solCizgi = durumu.getSolCizgi();
        values[0] = solCizgi != null ? solCizgi.getTip() : null;
        values[1] = durumu.getSolCizgi() != null;
        CevreCozucu.Parca.Cizgi sagCizgi = durumu.getSagCizgi();
        values[2] = sagCizgi != null ? sagCizgi.getTip() : null;
        values[3] = durumu.getSagCizgi() != null;
        CevreCozucu.Parca.CizgiDurumu cizgiDurumu = durumu.getCizgiDurumu();
        values[4] = cizgiDurumu != null ? Integer.valueOf(cizgiDurumu.getSol()) : null;
        CevreCozucu.Parca.CizgiDurumu cizgiDurumu2 = durumu.getCizgiDurumu();
        values[5] = cizgiDurumu2 != null ? Integer.valueOf(cizgiDurumu2.getSag()) : null;
        CevreCozucu.Parca.CizgiDurumu cizgiDurumu3 = durumu.getCizgiDurumu();
        values[6] = cizgiDurumu3 != null ? Integer.valueOf(cizgiDurumu3.getIcc()) : null;
        CevreCozucu.Parca.Acc acc = durumu.getAcc();
        values[7] = acc != null ? Integer.valueOf(acc.getDurum()) : null;
        CevreCozucu.Parca.Acc acc2 = durumu.getAcc();
        values[8] = acc2 != null ? acc2.getHedefHiz() : null;
        // showPlate is read from the current value of the gauge settings flow at call time, so the
        // list reflects whichever setting is active when this runs.
        values[9] = durumu.sinir(((GaugeSettings) KadranSettings2.INSTANCE.settingsFlowOf().getValue()).showPlate);
        values[10] = durumu.getHedefler().isEmpty();
        return B3.q.U(values);
    }
}
