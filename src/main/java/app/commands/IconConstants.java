package app.commands;

import composable.ComposableLambda;

/**
 * Created once when the class loads and shared by every reader.
 */
public abstract class IconConstants {
   public static final ComposableLambda icon;

   static {
      PanelFactory factory = PanelFactory.isiklarPanel;
      icon = new ComposableLambda(-1094477539, factory, false);
   }
}
