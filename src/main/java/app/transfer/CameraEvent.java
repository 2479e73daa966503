package app.transfer;

/**
 * One reading drawn on a clip overlay: time, speed, battery, location or camera direction.
 */
public abstract sealed class CameraEvent permits TimestampReading, SpeedReading, BatteryReading, LocationReading, CameraDirection {
}
