/*
 * AppUtils subtype that carries a single Integer, which may be null.
 */
package app.transfer;

import app.lazy.AppUtils;

public final class IntegerFailure extends AppUtils {

    public final Integer value;

    public IntegerFailure(Integer num) {
        this.value = num;
    }
}
