package app.commands;

import composable.ComposableLambda;

/**
 * Created once when the class loads and shared by every reader.
 */
public abstract class LabelConstants {
   public static final ComposableLambda label;

   static {
      PanelFactory factory = PanelFactory.sheetB;
      label = new ComposableLambda(-363445497, factory, false);
   }
}
