/*
 * Supplies the constant true wherever a BooleanSupplier is expected.
 */
package app.torvetro.arac.gosterge;

import java.io.File;
import java.util.function.BooleanSupplier;

public final class AlwaysTrueSupplier implements BooleanSupplier {
    @Override
    public final boolean getAsBoolean() {
        File file = AdasBoxController.recordFile;
        return true;
    }
}
