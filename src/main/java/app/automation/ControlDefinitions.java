package app.automation;

import java.util.List;

/**
 * Control actions as (name, group, whether it raises the value).
 */
public abstract class ControlDefinitions {

    static {
        // The list holds six entries: an up and a down for each of three groups, in this order.
        List listTrio = B3.q.U(new A3.m_2[]{
                new A3.m_2("hizYukari", "hiz", Boolean.TRUE), // Hızı arttır
                new A3.m_2("hizAsagi", "hiz", Boolean.FALSE), // Hızı azalt
                new A3.m_2("egimYukari", "egim", Boolean.TRUE), // Eğimi arttır
                new A3.m_2("egimAsagi", "egim", Boolean.FALSE), // Eğimi azalt
                new A3.m_2("frenYukari", "fren", Boolean.TRUE),  // Freni arttır
                new A3.m_2("frenAsagi", "fren", Boolean.FALSE)  // Freni azalt
        });
        controls = listTrio;
    }

    /**
     * The static block above may assign this field before its declaration because it is a plain
     * assignment. Reading it there would not compile.
     */
    public static final List<kotlin.Triple<String, String, Boolean>> controls;
}
