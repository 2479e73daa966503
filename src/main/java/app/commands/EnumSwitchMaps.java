package app.commands;

import app.trip.DriveState;
import app.trip.DriveStateCompanion;

import dashboard.DashboardMode;

import enums.EntryList;

/**
 * Lookup tables indexed by enum ordinal, where each entry holds a case label. Entries left at 0
 * match no case.
 */
public abstract class EnumSwitchMaps {
   public static final int[] $SwitchMap$dashboard$DashboardMode;
   public static final int[] $SwitchMap$app$trip$DriveState;

   // Maps enum ordinals to the case numbers used by switch statements
   static {
      int[] modes = new int[DashboardMode.values().length];
      // Each assignment has its own try, so a missing field drops only that entry. Here ordinal 1
      // maps to case 1 and ordinal 0 to case 2.
      try {
         EntryList entries = DashboardMode.ENTRIES;
         modes[1] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         EntryList entries = DashboardMode.ENTRIES;
         modes[0] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         EntryList entries = DashboardMode.ENTRIES;
         modes[2] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$dashboard$DashboardMode = modes;
      int[] states = new int[DriveState.values().length];
      try {
         DriveStateCompanion companion = DriveState.Companion;
         states[4] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         DriveStateCompanion companion = DriveState.Companion;
         states[5] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$app$trip$DriveState = states;
   }
}
