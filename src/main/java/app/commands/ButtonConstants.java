package app.commands;

import composable.ComposableLambda;

/**
 * Both lambdas are created once when the class loads and are shared by every reader.
 */
public abstract class ButtonConstants {
   public static final ComposableLambda accept;
   public static final ComposableLambda cancel;

   static {
      PanelFactory factory = PanelFactory.ustBaslik;
      accept = new ComposableLambda(249503816, factory, false);
      factory = PanelFactory.kart;
      cancel = new ComposableLambda(-645580855, factory, false);
   }
}
