/*
 * Moves one item to cell (col, row) when invoked. The item goes to that exact spot if it overlaps
 * nothing; otherwise it takes the placement BoardUtils.findPlacement proposes. If neither is
 * possible, a localized message goes to onError and onItemsChanged is not called.
 */
package app.torvetro.ui;

import app.input.MediaUtilsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemUpdater implements Function2 {
  public final Place itemState;

  public final List items;

  public final Integer itemIndex;

  public final Function1 onItemsChanged;

  public final Function1 onError;

  public ListItemUpdater(Place itemState, List items, Integer itemIndex, Function1 onItemsChanged, Function1 onError) {
    this.itemState = itemState;
    this.items = items;
    this.itemIndex = itemIndex;
    this.onItemsChanged = onItemsChanged;
    this.onError = onError;
  }

  @Override
  public final Object invoke(Object colArg, Object rowArg) {
    int col = (Integer) colArg;
    int row = (Integer) rowArg;
    Place place = itemState;
    boolean flat;
    // The flat flag survives the move only when place.isFlatMenzil() is false.
    if (place.flat && !place.isFlatMenzil()) {
      flat = true;
    } else {
      flat = false;
    }
    Place moved = Place.copy$default(place, 0, 0, col, row, flat, false, null, 199);
    Integer index = itemIndex;
    // itemIndex is unboxed here, so a null index throws NullPointerException before any placement
    // is tried.
    int indexValue = index;
    Integer column = place.column;
    Integer placeRow = place.row;
    List items = this.items;
    Place found = BoardUtils.findPlacement(items, indexValue, place.type, col, row, column, placeRow);
    Place fallback;
    if (found != null) {
      fallback = Place.copy$default(found, 0, 0, 0, 0, flat, false, null, 223);
    } else {
      fallback = null;
    }
    // The overlap test runs on the exact moved item; the fallback from findPlacement is used only
    // when that test fails.
    boolean overlaps = BoardUtils.overlaps(items, index, moved);
    Function1 onItemsChanged = this.onItemsChanged;
    if (!overlaps) {
      ArrayList list = B3.p_2.f1(items);
      list.set(index, moved);
      onItemsChanged.invoke(list);
    } else if (fallback != null) {
      ArrayList list = B3.p_2.f1(items);
      list.set(index, fallback);
      onItemsChanged.invoke(list);
    } else {
      String message = MediaUtilsKt.localize("dz.yerYok");
      onError.invoke(message);
    }
    return Unit.INSTANCE;
  }
}
