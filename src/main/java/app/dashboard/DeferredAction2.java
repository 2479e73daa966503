/*
 * A no-argument action whose body is picked by the $r8$classId given to the constructor, with the
 * two Object fields read as different types for each id. Id 0 builds a TileGrid from an
 * ImageBitmap and crops it to gauge bounds, returning null whenever a step has nothing to work
 * with. Every other id runs one of three actions, chosen by the two booleans.
 */
package app.dashboard;

import app.enginesound.BydMediaControl;
import app.pinlock.ActionMapper;
import app.torvetro.ui.BoardUtils;
import app.torvetro.ui.TileGrid;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction2 implements Function0 {
    public final int $r8$classId;
    public final boolean $lines;
    public final boolean $time;
    public final Object $value;
    public final Object $weight;

    public DeferredAction2(boolean z, boolean z2, Object obj, Object obj2, int i) {
        this.$r8$classId = i;
        this.$lines = z;
        this.$time = z2;
        this.$value = obj;
        this.$weight = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                TileGrid tileGridWithArea = null;
                // Both flags must be true and the bitmap non-null; otherwise the method returns
                // null.
                if (this.$lines && this.$time) {
                    androidx.compose.ui.graphics.ImageBitmap path = (androidx.compose.ui.graphics.ImageBitmap) this.$value;
                    if (path != null) {
                        Object objBuildOccupancyGrid;
                        // A throw from buildOccupancyGrid is turned into the value Q3.a_2.m
                        // returns, and a Result.Failure value is then treated as no grid, so a
                        // failed build ends in null instead of propagating.
                        try {
                            objBuildOccupancyGrid = BoardUtils.buildOccupancyGrid(path);
                        } catch (Throwable th) {
                            objBuildOccupancyGrid = Q3.a_2.m(th);
                        }
                        TileGrid tileGrid = (TileGrid) (objBuildOccupancyGrid instanceof Result.Failure ? null : objBuildOccupancyGrid);
                        if (tileGrid != null) {
                            tileGridWithArea = tileGrid.withArea(((GaugeGeometry) this.$weight).getBounds());
                        }
                    }
                }
                return tileGridWithArea;
            default:
                boolean z = this.$lines;
                Object obj2 = this.$weight;
                // $lines takes priority over $time. With $lines set, only the transport command is
                // sent; otherwise $time picks $value, or else $weight is used, and both hold a
                // Function0 for this id.
                if (z) {
                    BydMediaControl.sendTransportCommand("oynatDuraklat", new ActionMapper(8));
                } else if (this.$time) {
                    ((Function0) this.$value).invoke();
                } else {
                    ((Function0) obj2).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
