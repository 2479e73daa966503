/*
 * Holds one shared CanvasState, built once with argument 7, as DEFAULT.
 */
package app.defaults;

import app.transfer.CanvasState;

public abstract class Defaults {
   public static final CanvasState DEFAULT = new CanvasState(7);
}
