package sequence;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Sequence helpers handing on to kotlin.sequences.SequencesKt. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static <T> Sequence<T> generateChain(T seed, Function1<? super T, ? extends T> next) {
        return SequencesKt.generateSequence(seed, next);
    }

    public static <T> Sequence<T> take(Sequence<? extends T> sequence, int n) {
        return SequencesKt.take(sequence, n);
    }

    public static <T> T firstOrNull(Sequence<? extends T> sequence) {
        return SequencesKt.firstOrNull(sequence);
    }
}
