package app.automation;

import java.util.List;

/**
 * Control actions as (name, group, whether it raises the value).
 */
public abstract class ControlDefinitions {

    static {
        // The list holds six entries: an up and a down for each of three groups, in this order.
        List listTrio = B3.q.U(new kotlin.Triple[]{
                new kotlin.Triple("hizYukari", "hiz", Boolean.TRUE), // Hızı arttır
                new kotlin.Triple("hizAsagi", "hiz", Boolean.FALSE), // Hızı azalt
                new kotlin.Triple("egimYukari", "egim", Boolean.TRUE), // Eğimi arttır
                new kotlin.Triple("egimAsagi", "egim", Boolean.FALSE), // Eğimi azalt
                new kotlin.Triple("frenYukari", "fren", Boolean.TRUE),  // Freni arttır
                new kotlin.Triple("frenAsagi", "fren", Boolean.FALSE)  // Freni azalt
        });
        controls = listTrio;
    }

    /**
     * The static block above may assign this field before its declaration because it is a plain
     * assignment. Reading it there would not compile.
     */
    public static final List<kotlin.Triple<String, String, Boolean>> controls;
}
