package app.commands;

import app.automation.Step;
import app.automation2.ActionCategory;
import app.automation2.ComponentsKt;
import app.automation2.SettingsScreensKt;
import app.automation2.ToggleState;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import app.climate.theme.ScreenState;
import app.consumption.ui.BydScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.panel.RouteComposables;
import app.recording.RecordedPart;
import app.sync.ScreenWarningSettings;
import app.trip.DigitalTwin;
import kotlin.Unit;
import app.torvetro.arac.guncelleme.UpdateState;
import app.torvetro.ui2.CarControlScreensKt;
import app.torvetro.ui2.DashboardComponents;

import chargehistory.ChargeChartKt;

import androidx.compose.runtime.internal.ComposableLambda;

import dashboard.DashboardMode;

import androidx.compose.ui.Modifier;

import screens.VehicleScreens;

import FlowRowScope.ColumnScope;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-argument composable wrapper. kind picks the target, and first and second are cast to that
 * target's parameter types. A type mismatch throws ClassCastException when invoked, not when
 * constructed.
 */
public final class CommandDispatcher implements Function2<Object, Object, Object> {
   public final int kind;
   public final Object first;
   public final Object second;
   public final int flags;

   public CommandDispatcher(Object first, Object second, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.flags = flags;
   }

   /**
    * This constructor fixes kind 7. Its parameters come in the order (scope, screen), but they are
    * stored in the fields that case 7 reads.
    */
   public CommandDispatcher(ColumnScope second, ScreenState first, int flags) {
      this.kind = 7;
      this.second = second;
      this.first = first;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // changedArg is never read. Every branch builds the changed mask from flags with bit 0 set,
      // so flags 6 becomes 7.
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      int changed;
      switch (kind) {
         case 0:
            changed = ComposerKt.updateChangedFlags(this.flags | 1);
            CarDashboardKt.ModeCard((ScreenState)this.first, (DashboardMode)this.second, composer, changed);
            return Unit.INSTANCE;
         case 1:
            changed = ComposerKt.updateChangedFlags(this.flags | 1);
            PanelItemsKt.PanelItemRow((PanelItem)this.first, (Modifier)this.second, composer, changed);
            return Unit.INSTANCE;
         case 2:
            changed = ComposerKt.updateChangedFlags(this.flags | 1);
            VehicleScreens.DigitalTwinCard((DigitalTwin)this.first, (Modifier)this.second, composer, changed);
            return Unit.INSTANCE;
         case 3:
            changed = ComposerKt.updateChangedFlags(this.flags | 1);
            // first must be an ArrayList, because any other List type fails the cast.
            VehicleScreens.EntriesCard((ArrayList)this.first, (Modifier)this.second, composer, changed);
            return Unit.INSTANCE;
         case 4:
            changed = ComposerKt.updateChangedFlags(this.flags | 1);
            // Here the ColumnScope comes from first, the reverse of kind 7, where it is second.
            ChargeChartKt.ChartColumn((ColumnScope)this.first, (Function0)this.second, composer, changed);
            return Unit.INSTANCE;
         case 5:
            changed = ComposerKt.updateChangedFlags(this.flags | 1);
            ComposableLambda content = (ComposableLambda)this.second;
            RouteComposables.Section((String)this.first, content, composer, changed);
            return Unit.INSTANCE;
         case 6:
            changed = ComposerKt.updateChangedFlags(this.flags | 1);
            CarControlScreensKt.SettingsLabel((ScreenWarningSettings)this.first, (String)this.second, composer, changed);
            return Unit.INSTANCE;
         case 7:
            changed = ComposerKt.updateChangedFlags(this.flags | 1);
            CarControlScreensKt.ControlColumn((ColumnScope)this.second, (ScreenState)this.first, composer, changed);
            return Unit.INSTANCE;
         case 8:
            changed = ComposerKt.updateChangedFlags(this.flags | 1);
            DashboardComponents.RecordedPartCard((RecordedPart)this.first, (Modifier)this.second, composer, changed);
            return Unit.INSTANCE;
         case 9:
            changed = ComposerKt.updateChangedFlags(this.flags | 1);
            BydScreens.ItemList((String)this.first, (List)this.second, composer, changed);
            return Unit.INSTANCE;
         case 10:
            changed = ComposerKt.updateChangedFlags(this.flags | 1);
            ComponentsKt.ActionCategoryCard((ActionCategory)this.first, (Modifier)this.second, composer, changed);
            return Unit.INSTANCE;
         case 11:
            changed = ComposerKt.updateChangedFlags(this.flags | 1);
            ComponentsKt.ToggleStateCard((ToggleState)this.first, (Modifier)this.second, composer, changed);
            return Unit.INSTANCE;
         case 12:
            changed = ComposerKt.updateChangedFlags(this.flags | 1);
            DashboardComponents.StepRow((Step)this.first, (Function1)this.second, composer, changed);
            return Unit.INSTANCE;
         // default covers kind 13 and any unlisted value, including negatives, and draws
         // UpdateSection.
         default:
            changed = ComposerKt.updateChangedFlags(this.flags | 1);
            SettingsScreensKt.UpdateSection((UpdateState)this.first, (Function1)this.second, composer, changed);
            return Unit.INSTANCE;
      }
   }
}
