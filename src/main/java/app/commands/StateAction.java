package app.commands;

import androidx.compose.runtime.MutableState;
import app.consumption.ui.BydScreens;
import kotlin.jvm.functions.Function0;
import app.panel.RouteComposables;
import kotlin.Unit;

import kotlin.collections.EmptyList;

/**
 * Each instance runs one fixed action on a single MutableState, chosen by kind. The state's value
 * type must match what that kind writes: Boolean, DetailTab, String, EmptyItems or null.
 */
public final class StateAction implements Function0<Object> {
   public final int kind;
   public final MutableState state;

   public StateAction(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   /** The settings list's screen, for its page cards (set only by the constructor below). */
   public app.climate.theme.ScreenState screen;

   /**
    * A page card of the system tab's settings list (MenuScreenKt.SettingsScreen): kind picks the
    * page it opens (16 GOSTERGE, 17 OLCUMLER, 18 AYARLAR, 20 MEDYA, 21 ABRP, 22 OTOMASYON,
    * 23 ARACIM, 24 YARDIMCI, 25 GORUNUM); 19, the navigation card, opens the navigation settings
    * in the screen's panel (handleScreenState). The screen is typed Object so Kotlin's
    * StateAction(ScreenState, Int) factory (WindowsOneByOne) stays the more specific call there.
    */
   public StateAction(Object screen, int kind) {
      this.kind = kind;
      this.state = null;
      this.screen = (app.climate.theme.ScreenState) screen;
   }

   /** Opens the page of this card's kind on the system tab, through the screen's navigation. */
   private Object openPage() {
      app.climate.theme.RunMode page;
      switch (this.kind) {
         case 16: page = app.climate.theme.RunMode.GOSTERGE; break;
         case 17: page = app.climate.theme.RunMode.OLCUMLER; break;
         case 18: page = app.climate.theme.RunMode.AYARLAR; break;
         case 19: app.torvetro.ui.NavigationSettingsPanelKt.handleScreenState(screen); return Unit.INSTANCE;
         case 20: page = app.climate.theme.RunMode.MEDYA; break;
         case 21: page = app.climate.theme.RunMode.ABRP; break;
         case 22: page = app.climate.theme.RunMode.OTOMASYON; break;
         case 23: page = app.climate.theme.RunMode.ARACIM; break;
         case 24: page = app.climate.theme.RunMode.YARDIMCI; break;
         case 25: page = app.climate.theme.RunMode.GORUNUM; break;
         default: page = null; break;
      }
      screen.getGitIslevi().invoke(app.climate.theme.Screen.SISTEM, page);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke() {
      if (this.screen != null) return openPage();
      Unit unit = Unit.INSTANCE;
      MutableState state = this.state;
      // Kinds 9, 12 to 14, 16 to 20 and 25 to 28 set the state to null. Any kind not listed,
      // including negatives, falls to setState(state, false), the same as kind 21.
      switch (this.kind) {
         case 0:
            state.setValue(Boolean.FALSE);
            return unit;
         case 1:
            state.setValue(Boolean.TRUE);
            return unit;
         case 2:
            BydScreens.setState(state, false);
            return unit;
         case 3:
            BydScreens.setState(state, true);
            return unit;
         case 4: {
            // Toggles between SARJLAR and AYRINTI
            DetailTab current = (DetailTab) state.getValue();
            DetailTab tab = DetailTab.SARJLAR;
            state.setValue(current == tab ? DetailTab.AYRINTI : tab);
            return unit;
         }
         case 5: {
            // Toggles between OLAYLAR and AYRINTI
            DetailTab current = (DetailTab) state.getValue();
            DetailTab tab = DetailTab.OLAYLAR;
            state.setValue(current == tab ? DetailTab.AYRINTI : tab);
            return unit;
         }
         case 6:
            state.setValue(DetailTab.AYRINTI);
            return unit;
         case 7: {
            // Reading the field initializes RouteComposables.
            int code = RouteComposables.code;
            state.setValue(Boolean.FALSE);
            return unit;
         }
         case 8: {
            // Reading the field initializes RouteComposables.
            int code = RouteComposables.code;
            state.setValue(Boolean.TRUE);
            return unit;
         }
         case 10:
            // The state must hold a non-null Boolean, because unboxing null throws.
            state.setValue(!(Boolean) state.getValue());
            return unit;
         case 11:
         case 15:
            // Kinds 11 and 15 reset to the empty string, not to null.
            state.setValue("");
            return unit;
         case 21:
            BydScreens.setState(state, false);
            return unit;
         case 22:
            state.setValue(EmptyList.INSTANCE);
            return unit;
         case 23:
         case 24:
            BydScreens.setState(state, true);
            return unit;
         case 9:
         case 12:
         case 13:
         case 14:
         case 16:
         case 17:
         case 18:
         case 19:
         case 20:
         case 25:
         case 26:
         case 27:
         case 28:
            state.setValue(null);
            return unit;
         default:
            BydScreens.setState(state, false);
            return unit;
      }
   }
}
