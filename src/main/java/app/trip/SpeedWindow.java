package app.trip;

import java.util.ArrayList;
import java.util.List;

/** Hız örneklerinin filtrelenmiş penceresi: doğrular, sıfırlar ve medyan üretir. */
public final class SpeedWindow {

    private static final long GAP_RESET_MS = 750;
    private static final long WINDOW_MS = 1000;

    public final double maxSpeed = 450.0;
    public final kotlin.collections.ArrayDeque samples = new kotlin.collections.ArrayDeque();

    /**
     * Yeni hız değerini ekler; en az üç örnek 1000–1750 ms'lik bir aralığı kapsıyorsa
     * medyanı, aksi halde null döndürür.
     * valid=false veya hız geçersiz/aralık dışı ise pencereyi boşaltır.
     * 750 ms'den uzun ya da pozitif olmayan boşluk pencereyi sıfırlar.
     */
    public Double addSample(long nowMs, Double speed, boolean valid) {
        // Any rejected reading empties the window, so a median never spans a bad stretch. Null,
        // NaN, infinite, negative and anything above 450 are all rejected.
        if (!valid || speed == null || Double.isInfinite(speed) || Double.isNaN(speed)
                || speed < 0 || speed > maxSpeed) {
            samples.clear();
            return null;
        }

        if (!samples.isEmpty()) {
            long gap = nowMs - ((Number) ((kotlin.Pair) samples.last()).getFirst()).longValue();
            // A zero or negative gap also resets the window, keeping entry times strictly
            // increasing.
            if (gap < 1 || gap > GAP_RESET_MS) {
                samples.clear();
            }
        }

        samples.addLast(new kotlin.Pair(nowMs, speed));

        // Drops the head while the second entry is already 1000 ms old. Example: at 2000 with
        // entries 800, 1100 and 1500, 1100 is only 900 ms old, so 800 stays and the span is 1200.
        while (samples.size() > 1 && nowMs - ((Number) ((kotlin.Pair) samples.get(1)).getFirst()).longValue() >= WINDOW_MS) {
            samples.removeFirst();
        }

        if (samples.size() < 3) return null;

        long span = nowMs - ((Number) ((kotlin.Pair) samples.first()).getFirst()).longValue();
        if (!(WINDOW_MS <= span && span < 1751)) return null;

        List<Double> values = new ArrayList<>(B3.r_2.b0(samples, 10));
        for (Object item : samples) {
            values.add(((Number) ((kotlin.Pair) item).getSecond()).doubleValue());
        }
        List<Double> sorted = B3.p_2.V0(values);
        int mid = sorted.size() / 2;
        // An even count averages the two middle values.
        return sorted.size() % 2 == 0
                ? (sorted.get(mid - 1) + sorted.get(mid)) / 2
                : sorted.get(mid);
    }
}
