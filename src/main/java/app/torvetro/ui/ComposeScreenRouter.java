/*
 * Turns one integer index into a fixed piece of Compose UI: each instance is a two-argument
 * function that the runtime calls with a Composer and changed flags. invoke switches on the stored
 * index to call one screen or section function, or to emit nothing. Instances hold no state
 * besides that index, so the shared static fields can be reused wherever a composable lambda is
 * needed. The SCREEN_n and Screen_Continue fields hold the same objects as the descriptive names,
 * so either name yields an identical instance. Every branch applies the same skip test before
 * drawing and returns Unit.
 */
package app.torvetro.ui;

import app.actions.LayoutMath;
import androidx.compose.runtime.Composer;
import app.torvetro.ui2.CarControlScreensKt;
import app.input.MediaUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.recording.AppScreenFunctions;
import app.recording.ModifierExtensions;
import app.climate.theme.AppIcons;
import app.climate.theme.TextStyles;
import app.byd.ui.VehicleScreens;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ComposeScreenRouter implements Function2 {
  /**
   * Created once when the class loads. Identity comparisons only hold through these fields,
   * because the public constructor can build further instances with the same index that are
   * distinct objects.
   */
  public static final ComposeScreenRouter ICON = new ComposeScreenRouter(0);

  public static final ComposeScreenRouter EXTENSION_PANEL = new ComposeScreenRouter(1);

  public static final ComposeScreenRouter PERMISSION_TEXT = new ComposeScreenRouter(2);

  public static final ComposeScreenRouter CONTROL_STRIP = new ComposeScreenRouter(3);

  /**
   * Indices 4 and 11 both draw DashboardScreens.overview, and 7 and 12 both draw
   * LocationScreens.locationPanel, so each pair gives the same output.
   */
  public static final ComposeScreenRouter OVERVIEW_FIRST = new ComposeScreenRouter(4);

  /**
   * Indices 5, 6, 8 and 9, the four CAMERA_PREVIEW fields, all reach the same
   * CameraScreens.preview call with the same arguments, so swapping one for another changes
   * nothing on screen.
   */
  public static final ComposeScreenRouter CAMERA_PREVIEW_FIRST = new ComposeScreenRouter(5);

  public static final ComposeScreenRouter CAMERA_PREVIEW_SECOND = new ComposeScreenRouter(6);

  public static final ComposeScreenRouter LOCATION_PANEL_FIRST = new ComposeScreenRouter(7);

  public static final ComposeScreenRouter CAMERA_PREVIEW_THIRD = new ComposeScreenRouter(8);

  public static final ComposeScreenRouter CAMERA_PREVIEW_FOURTH = new ComposeScreenRouter(9);

  public static final ComposeScreenRouter CAMERA_HISTORY = new ComposeScreenRouter(10);

  public static final ComposeScreenRouter OVERVIEW_SECOND = new ComposeScreenRouter(11);

  public static final ComposeScreenRouter LOCATION_PANEL_SECOND = new ComposeScreenRouter(12);

  public static final ComposeScreenRouter NAVIGATION_PANEL = new ComposeScreenRouter(13);

  public static final ComposeScreenRouter RECORDINGS_LIST = new ComposeScreenRouter(14);

  public static final ComposeScreenRouter CONTROL_PANEL = new ComposeScreenRouter(15);

  public static final ComposeScreenRouter STATUS_SECTION = new ComposeScreenRouter(16);

  public static final ComposeScreenRouter HEADER_SECTION = new ComposeScreenRouter(17);

  public static final ComposeScreenRouter APP_PANEL = new ComposeScreenRouter(18);

  public static final ComposeScreenRouter PLAYER_PANEL = new ComposeScreenRouter(19);

  public static final ComposeScreenRouter VEHICLE_PANEL = new ComposeScreenRouter(20);

  public static final ComposeScreenRouter INFO_SECTION = new ComposeScreenRouter(21);

  public static final ComposeScreenRouter FOOTER_SECTION = new ComposeScreenRouter(22);

  public static final ComposeScreenRouter QUICK_SECTION = new ComposeScreenRouter(23);

  public static final ComposeScreenRouter EXTRA_SECTION = new ComposeScreenRouter(24);

  /**
   * EMPTY_FIRST to EMPTY_FIFTH (25 to 29) emit nothing: 25 to 28 have their own empty cases and 29
   * falls to the default branch.
   */
  public static final ComposeScreenRouter EMPTY_FIRST = new ComposeScreenRouter(25);

  public static final ComposeScreenRouter EMPTY_SECOND = new ComposeScreenRouter(26);

  public static final ComposeScreenRouter EMPTY_THIRD = new ComposeScreenRouter(27);

  public static final ComposeScreenRouter EMPTY_FOURTH = new ComposeScreenRouter(28);

  public static final ComposeScreenRouter EMPTY_FIFTH = new ComposeScreenRouter(29);

  // The same screens under the index names the singleton holders (ComposableSingletons, ComposableSingletons2,
  // ComposableCache, IconThemeHolder) use: SCREEN_n is the screen at index n. Screen_Continue is index 4, the one
  // index those holders name outside the SCREEN_n series.
  public static final ComposeScreenRouter SCREEN_0 = ICON;
  public static final ComposeScreenRouter SCREEN_1 = EXTENSION_PANEL;
  public static final ComposeScreenRouter SCREEN_2 = PERMISSION_TEXT;
  public static final ComposeScreenRouter SCREEN_3 = CONTROL_STRIP;
  public static final ComposeScreenRouter SCREEN_5 = CAMERA_PREVIEW_FIRST;
  public static final ComposeScreenRouter SCREEN_6 = CAMERA_PREVIEW_SECOND;
  public static final ComposeScreenRouter SCREEN_7 = LOCATION_PANEL_FIRST;
  public static final ComposeScreenRouter SCREEN_8 = CAMERA_PREVIEW_THIRD;
  public static final ComposeScreenRouter SCREEN_9 = CAMERA_PREVIEW_FOURTH;
  public static final ComposeScreenRouter SCREEN_10 = CAMERA_HISTORY;
  public static final ComposeScreenRouter SCREEN_11 = OVERVIEW_SECOND;
  public static final ComposeScreenRouter SCREEN_12 = LOCATION_PANEL_SECOND;
  public static final ComposeScreenRouter SCREEN_13 = NAVIGATION_PANEL;
  public static final ComposeScreenRouter SCREEN_14 = RECORDINGS_LIST;
  public static final ComposeScreenRouter SCREEN_15 = CONTROL_PANEL;
  public static final ComposeScreenRouter SCREEN_16 = STATUS_SECTION;
  public static final ComposeScreenRouter SCREEN_17 = HEADER_SECTION;
  public static final ComposeScreenRouter SCREEN_18 = APP_PANEL;
  public static final ComposeScreenRouter SCREEN_19 = PLAYER_PANEL;
  public static final ComposeScreenRouter SCREEN_20 = VEHICLE_PANEL;
  public static final ComposeScreenRouter SCREEN_21 = INFO_SECTION;
  public static final ComposeScreenRouter SCREEN_22 = FOOTER_SECTION;
  public static final ComposeScreenRouter SCREEN_23 = QUICK_SECTION;
  public static final ComposeScreenRouter SCREEN_24 = EXTRA_SECTION;
  public static final ComposeScreenRouter SCREEN_25 = EMPTY_FIRST;
  public static final ComposeScreenRouter SCREEN_26 = EMPTY_SECOND;
  public static final ComposeScreenRouter SCREEN_27 = EMPTY_THIRD;
  public static final ComposeScreenRouter SCREEN_28 = EMPTY_FOURTH;
  public static final ComposeScreenRouter SCREEN_29 = EMPTY_FIFTH;
  /**
   * Every alias sits below the field it copies because static initializers run in textual order;
   * moving one above its target would leave it null once the class has loaded.
   */
  public static final ComposeScreenRouter Screen_Continue = OVERVIEW_FIRST;

  /**
   * Fixed at construction and read only by the switch in invoke, so an instance always renders the
   * same branch; any value outside 0 to 28 takes the default branch.
   */
  public final int screenIndex;

  /**
   * Any int is accepted without a check; unknown values simply draw nothing.
   */
  public ComposeScreenRouter(int screenIndex) {
    this.screenIndex = screenIndex;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // Modifier.Companion is the empty modifier, and cases 0 and 3 build their sizing on top of it.
    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
    // Returned from every branch, skipped and empty ones included, as the Function2 result.
    Unit unit = Unit.INSTANCE;
    // Each case skips when nothing changed and the composer allows skipping.
    switch (screenIndex) {
      case 0: {
        Composer composer = (Composer) composerArg;
        // Only the low two bits are tested. A flag of 6 gives 6 & 3 = 2, so when skipping is
        // allowed the group is skipped; flags of 0, 1 or 3 give 0, 1 or 3, and the icon is
        // redrawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          // skipToGroupEnd keeps what this group emitted last time instead of clearing it, so a
          // skipped call leaves the icon on screen.
          composer.skipToGroupEnd();
        } else {
          androidx.compose.ui.graphics.vector.ImageVector icon = AppIcons.mainIcon();
          // Reading kartStyle through composer.consume ties this group to that composition local,
          // so a new CamColorScheme provided higher up recomposes it with the new iconColor as the
          // tint.
          long tint = ((CamColorScheme) composer.consume(KartStyles.kartStyle)).iconColor;
          Integer size = 22;
          ProvidableCompositionLocal defaultStyle = TextStyles.defaultStyle;
          // The icon height comes from LayoutMath.integerHeight with size 22 and factor 1.5 on the
          // empty modifier; changing either number changes the icon's height.
          H.e0_2.a(icon, null, LayoutMath.integerHeight(size, 1.5F, modifier), tint, composer, 48, 0);
        }
        // Each branch returns on its own, so no case falls through into the next.
        return unit;
      }
      case 1: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // Most screen branches have this shape: one screen function called with 0 as its first
          // argument and the current composer.
          ModifierExtensions.extensionPanel(0, composer);
        }
        return unit;
      }
      case 2: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // The text comes from a localized key and its colour from kartStyle's foreground.
          H.K1_2.b(MediaUtilsKt.localize("bs.izinVer"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
              0, 0, null,
              D0.L_2.a(BatteryScreens.tabularTextStyleDefault(19, 500, 4), ((CamColorScheme) composer.consume(KartStyles.kartStyle)).foreground, 0L, null, null, null, 0L, null, 0, 0L,
              null, null, 16777214), composer, 0, 0, 65534);
        }
        return unit;
      }
      case 3: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // controlStrip gets the empty modifier passed through c_2.e with 1.0F. Its changed value
          // is 6, not the 0 that the other screen calls pass.
          CarControlScreensKt.controlStrip(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), composer, 6);
        }
        return unit;
      }
      case 4: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // Same call as case 11, so OVERVIEW_FIRST, OVERVIEW_SECOND and Screen_Continue all draw
          // identical content.
          DashboardScreens.overview(0, composer);
        }
        return unit;
      }
      case 5: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          CameraScreens.preview(0, composer);
        }
        return unit;
      }
      case 6: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          CameraScreens.preview(0, composer);
        }
        return unit;
      }
      case 7: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          LocationScreens.locationPanel(0, composer);
        }
        return unit;
      }
      case 8: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          CameraScreens.preview(0, composer);
        }
        return unit;
      }
      case 9: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          CameraScreens.preview(0, composer);
        }
        return unit;
      }
      case 10: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // historyList is the only CameraScreens call here besides preview, so CAMERA_HISTORY is
          // the one camera index with content of its own.
          CameraScreens.historyList(0, composer);
        }
        return unit;
      }
      case 11: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          DashboardScreens.overview(0, composer);
        }
        return unit;
      }
      case 12: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          LocationScreens.locationPanel(0, composer);
        }
        return unit;
      }
      case 13: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // ComposeScreens supplies three branches (13, 15 and 19). Each is a single call that
          // passes only 0 and the composer.
          ComposeScreens.navigationPanel(0, composer);
        }
        return unit;
      }
      case 14: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // Unlike the other screen calls, recordingsList takes the composer third, after the
          // integers 0 and 1 and before a trailing null; keep that order when editing this branch.
          RecordingsScreen.recordingsList(0, 1, composer, null);
        }
        return unit;
      }
      case 15: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          ComposeScreens.controlPanel(0, composer);
        }
        return unit;
      }
      case 16: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // Cases 16, 17 and 21 to 24 each draw one DashboardScreens section, and indices 16 to 24
          // each map to a distinct function, unlike the repeated camera, overview and location
          // indices.
          DashboardScreens.statusSection(0, composer);
        }
        return unit;
      }
      case 17: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          DashboardScreens.headerSection(0, composer);
        }
        return unit;
      }
      case 18: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          AppScreenFunctions.appPanel(0, composer);
        }
        return unit;
      }
      case 19: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          ComposeScreens.playerPanel(0, composer);
        }
        return unit;
      }
      case 20: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          VehicleScreens.vehiclePanel(0, composer);
        }
        return unit;
      }
      case 21: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          DashboardScreens.infoSection(0, composer);
        }
        return unit;
      }
      case 22: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          DashboardScreens.footerSection(0, composer);
        }
        return unit;
      }
      case 23: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          DashboardScreens.quickSection(0, composer);
        }
        return unit;
      }
      case 24: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          DashboardScreens.extraSection(0, composer);
        }
        return unit;
      }
      case 25: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          // The skip test still runs although nothing would be emitted, so skipped and unskipped
          // calls both leave an empty group.
          composer.skipToGroupEnd();
        }
        return unit;
      }
      case 26: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      case 27: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      case 28: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        }
        return unit;
      }
      // Reached by index 29 and by any constructor value outside 0 to 28, negative ones included;
      // such routers draw nothing and raise no error.
      default: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        }
        return unit;
      }
    }
  }
}
