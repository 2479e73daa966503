package android.hardware.bydauto;

import static android.hardware.bydauto.BYDAutoFeatureIds.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in car (not part of the car's SDK; the car cannot be had here). One state table,
 * feature id -> value: the SDK stand-in's device getters, {@code get(int[], Class)}, the "auto"
 * service's {@code getInt} read it; setters, {@code set(...)}, {@code setInt} and
 * {@code setBuffer} write it; every write reaches the listeners registered for that id. A write to
 * a feature named X_SET also moves the feature named X, as the car does when it carries out a
 * setting. A test or the start command fills the table ({@link #parkedCar()}, {@link #set}) and
 * hands the "auto" service ({@link #AUTO}) to the Context; nothing in the app calls this class.
 *
 * Guessed: an unset feature reads as {@link #YOK} (-10011, made up; at or below -10000 is what the
 * app treats as an API error); writes answer 0 (accepted).
 */
public final class StandInCar {
    public static final int YOK = -10011;

    private static final Map<Integer, Object> durum = new ConcurrentHashMap<>();

    private static final class Kayit {
        final Object aygit;
        final IBYDAutoListener dinleyici;
        final int[] ozellikler;

        Kayit(Object aygit, IBYDAutoListener dinleyici, int[] ozellikler) {
            this.aygit = aygit;
            this.dinleyici = dinleyici;
            this.ozellikler = ozellikler;
        }

        boolean dinliyor(int id) {
            for (int o : ozellikler) if (o == id) return true;
            return false;
        }
    }

    private static final List<Kayit> kayitlar = new CopyOnWriteArrayList<>();

    /** The car's "auto" system service: the host hands it to the Context under the name "auto". */
    public static final AutoService AUTO = new AutoService();

    private StandInCar() {
    }

    public static Object get(int featureId) {
        return durum.get(featureId);
    }

    /** Writes one feature, tells its listeners, and moves X when X_SET is written. */
    public static int set(int featureId, Object value) {
        yaz(featureId, value);
        Integer hedef = ayarHedefleri().get(featureId);
        if (hedef != null) yaz(hedef, value);
        return 0;
    }

    private static void yaz(int featureId, Object value) {
        if (value == null) durum.remove(featureId);
        else durum.put(featureId, value);
        bildir(null, featureId, deger(value));
    }

    /** Empties the table (listeners stay registered) and the car's CAN-FD flag. */
    public static void reset() {
        durum.clear();
        BYDAutoFeatureIds.isCanFD = false;
    }

    /** A raw event from the car: the device manager hands it to the device of [deviceType]. */
    public static void postRaw(int deviceType, int featureId, byte[] data) {
        Object aygit;
        BYDAutoDeviceManager yonetici = BYDAutoDeviceManager.getInstance();
        synchronized (yonetici.mDevices) {
            aygit = yonetici.mDevices.get(deviceType);
        }
        if (aygit instanceof android.hardware.IBYDAutoDevice) {
            ((android.hardware.IBYDAutoDevice) aygit).postEvent(deviceType, featureId, data, null);
        }
    }

    /** A plain parked car (a Seal, type code 138, on DiLink 3): switched on, in P, doors shut, unlocked, climate off, hazards off (2; the app reads 1 as on), no charge gun connected (1). */
    public static void parkedCar() {
        reset();
        android.os.SystemProperties.set("persist.sys.version", "13.1.32.2307141.1");
        Object[] tablo = {
            // The MCU state McuUyandirma reads (device 1005; 1: awake), the number the app gives.
            -1728053245, 1,
            BODYWORK_POWER_LEVEL, 2, GEARBOX_AUTO_MODE_TYPE, 1, GEARBOX_PARK_BRAKE_SWITCH, 1, GEARBOX_BRAKE_PEDAL_STATE, 0,
            SPEED_CURRENT_SPEED, 0.0, SPEED_ACCELERATE_DEEPNESS, 0, SPEED_ACCELERATE_VALUE, 0.0, SPEED_BRAKE_DEEPNESS, 0,
            BODYWORK_LEFT_HAND_FRONT_DOOR, 0, BODYWORK_RIGHT_HAND_FRONT_DOOR, 0, BODYWORK_LEFT_HAND_REAR_DOOR, 0,
            BODYWORK_RIGHT_HAND_REAR_DOOR, 0, BODYWORK_HOOD, 0, BODYWORK_LUGGAGE_DOOR, 0, OTA_LF_DOOR_LOCK, 1,
            BODYWORK_WINDOW_LEFT_FRONT, 0, BODYWORK_WINDOW_RIGHT_FRONT, 0, BODYWORK_WINDOW_LEFT_REAR, 0,
            BODYWORK_WINDOW_RIGHT_REAR, 0, BODYWORK_WINDOW_MOON_ROOF, 0, BODYWORK_WINDOW_SUNSHADE_PANEL, 0,
            BODYWORK_MOON_ROOF_CONFIG, 0, BODYWORK_MOON_ROOF_STATE, 0, BODYWORK_ALARM_STATE, 0, BODYWORK_AUTO_SYSTEM_STATE, 1,
            BODYWORK_BATTERY_CAPACITY, 82.5, BODYWORK_STEERING_WHEEL_ANGLE, 0, BODYWORK_STEERING_WHEEL_SPEED, 0,
            BODYWORK_RAIN_CLOSE_WINDOW, 0, BODYWORK_AUTO_TYPE, 138, BODYWORK_AUTO_MODEL_NAME, 138, BODYWORK_ENERGY_TYPE, 1,
            BODYWORK_AUTO_VIN, "STANDIN0CAR000001",
            STATISTIC_ELEC_PERCENTAGE_VALUE, 80.0, STATISTIC_SOC_BATTERY_PERCENTAGE, 80.0, STATISTIC_REMAINING_BATTERY_POWER, 800,
            STATISTIC_ELEC_DRIVING_RANGE_VALUE, 420, STATISTIC_TOTAL_MILEAGE_VALUE, 12345,
            STATISTIC_LAST_ELEC_CON_PHM_VALUE, 15.8, STATISTIC_TOTAL_ELEC_CON_PHM_VALUE, 16.2, STATISTIC_INSTANT_ELEC_CON_VALUE, 0.0,
            STATISTIC_MILEAGE_TRIP_A, 1234, STATISTIC_MILEAGE_TRIP_B, 56, STATISTIC_MILEAGE_TOTAL, 123450,
            STATISTIC_TOTAL_ELEC_CON_VALUE, 2000.0, STATISTIC_AVERAGE_BATTERY_TEMP, 65, STATISTIC_LOWEST_BATTERY_TEMP, 64,
            STATISTIC_HIGHEST_BATTERY_TEMP, 66, STATISTIC_LOWEST_BATTERY_VOLTAGE, 3340, STATISTIC_HIGHEST_BATTERY_VOLTAGE, 3360,
            STATISTIC_BATTERY_HEALTHY_INDEX, 98, POWER_BATTERY_REMAIN_POWER_EV, 65.0,
            OTA_BATTERY_POWER_VOLTAGE, 12.6, OTA_BATTERY_VOLTAGE, 560.0,
            TYRE_PRESSURE_VALUE_LEFT_FRONT, 250, TYRE_PRESSURE_VALUE_RIGHT_FRONT, 250, TYRE_PRESSURE_VALUE_LEFT_REAR, 250,
            TYRE_PRESSURE_VALUE_RIGHT_REAR, 250, INSTRUMENT_WHEEL_PRESSURE_RIGHT_FRONT, 250, INSTRUMENT_WHEEL_PRESSURE_RIGHT_REAR, 250,
            INSTRUMENT_WHEEL_PRESSURE_LEFT_FRONT, 250, INSTRUMENT_WHEEL_PRESSURE_LEFT_REAR, 250,
            INSTRUMENT_WHEEL_TEMPERATURE_RIGHT_FRONT, 25, INSTRUMENT_WHEEL_TEMPERATURE_RIGHT_REAR, 25,
            INSTRUMENT_WHEEL_TEMPERATURE_LEFT_FRONT, 25, INSTRUMENT_WHEEL_TEMPERATURE_LEFT_REAR, 25,
            AC_START_STATE, 0, AC_WIND_LEVEL, 2, AC_DEFROST_STATE_FRONT, 0, AC_DEFROST_STATE_REAR, 0, AC_TEMPERATURE_MAIN, 22,
            AC_TEMPERATURE_DEPUTY, 22, AC_TEMPERATURE_REAR, 22, AC_TEMP_OUT, 18, AC_WIND_DIRECTION, 1, AC_WIND_MODE, 1,
            AC_WIND_MODE_NUM, 5, AC_CYCLE_MODE, 0, AC_COMPRESSOR_MODE, 0, AC_TEMPERATURE_CONTROL_MODE, 0, AC_VENTILATION_STATE, 0,
            AC_AUTO_CLEAN_AIR_STATE, 0, AC_QUICK_CLEAN_AIR_STATE, 0, AC_TEMPERATURE_UNIT, 1, PM2P5_VALUE_IN, 12, PM2P5_VALUE_OUT, 35,
            INSTRUMENT_OUT_CAR_TEMPERATURE, 18, INSTRUMENT_DIRECTION_INFO, 1, INSTRUMENT_SAFETY_BELT_STATUS, 0,
            INSTRUMENT_DD_MAIN_SAFETYBELT_STATE, 0, INSTRUMENT_PASSENGER_SAFETYBELT_STATE, 0, INSTRUMENT_CHARGE_POWER, 0.0,
            INSTRUMENT_DRIVE_POWER_LIMIT_INDICATOR_STATE, 0, INSTRUMENT_ECO_INDICATOR_STATE, 0, INSTRUMENT_SPORT_INDICATOR_STATE, 0,
            INSTRUMENT_2IN1_FAULT_NORMAL_INDICATOR, 0, INSTRUMENT_ODOMETER_DISPLAY, 0,
            LIGHT_PARKING_LIGHT, 0, LIGHT_LOW_BEAM, 0, LIGHT_HIGH_BEAM, 0, LIGHT_LEFT_TURN_SIGNAL_LIGHT, 0,
            LIGHT_RIGHT_TURN_SIGNAL_LIGHT, 0, LIGHT_FRONT_FOG, 0, LIGHT_REAR_FOG, 0, LIGHT_FOOT_LIGHT, 0,
            LIGHT_TURN_SIGNAL_LIGHT, 1, LIGHT_CMD_DOUBLE_FLASH_STATE, 2, LIGHT_CMD_STOP_LIGHT_STATE, 1,
            LIGHT_TURN_LIGHT_FLASH_STATE, 1, LIGHT_REVERSING_LIGHT_STATE, 1, WIPER_RELAY_STATE, 1, WIPER_RESET_STATE, 1,
            WIPER_SENSITIVITY, 2,
            CHARGING_STATE, 0, CHARGING_GUN_CONNECT_STATE, 1, CHARGING_POWER, 0.0, CHARGING_TYPE, 0,
            CHARGING_REST_TIME, new int[] {0, 0}, CHARGING_STOP_SWITCH_STATE, 0, CHARGING_STOP_CAPACITY_STATE, 100,
            CHARGING_SOC_SAVE_SWITCH, 1,
            ENERGY_MODE, 1, ENERGY_OPERATION_MODE, 1, ENERGY_POWER_GENERATION_VALUE, 0.0, ENERGY_ROAD_SURFACE_MODE, 0,
            ENGINE_POWER, 0.0, ENGINE_SPEED, 0, MOTOR_POWER, 0.0, MOTOR_SPEED, 0,
            RADAR_OBSTACLE_DISTANCES, new int[] {255, 255, 255, 255, 255, 255, 255, 255},
            RADAR_PROBE_STATES, new int[] {0, 0, 0, 0, 0, 0, 0, 0}, RADAR_REVERSE_RADAR_SWITCH_STATE, 1,
            SAFETYBELT_PASSENGER_STATUS, 0, SENSOR_AX_VALUE, new int[] {0, 0, 0}, SENSOR_AUTO_SLOPE, 0,
            SPECIAL_WHEEL_SPEED, new int[] {0, 0, 0, 0}, SPECIAL_WHEEL_DIRECTION, new int[] {0, 0, 0, 0},
            SETTING_ENERGY_FEEDBACK, 1, SETTING_SEAT_HEATING_STATE, 0, SETTING_SEAT_VENTILATING_STATE, 0,
            SETTING_STEER_ASSIS, 1, SETTING_ELEC_HANDBRAKE_STATE, 1,
            ADAS_ESP_STATE, 1, ADAS_ESP_ONLINE_STATE, 1, ADAS_BSD_STATE, 1, ADAS_PCW_STATE, 1, ADAS_AEB_STATE, 1,
            ADAS_LKS_MODE, 1, ADAS_SLA_STATE, 1, SET_MUSIC_MODE_STATE, 1,
            BODY_LEFT_REARVIEW_MIRROR_HORIZONTAL_POSITION, 40.0, BODY_LEFT_REARVIEW_MIRROR_VERTICAL_POSITION, 50.0,
            BODY_RIGHT_REARVIEW_MIRROR_HORIZONTAL_POSITION, 40.0, BODY_RIGHT_REARVIEW_MIRROR_VERTICAL_POSITION, 50.0,
            BODY_CAR_ST_HORIZONTAL_POSITION, 30.0, BODY_CAR_ST_VERTICAL_POSITION, 30.0, BODY_DRIVER_SEAT_HORIZONTAL_POSITION, 60.0,
            BODY_DRIVER_SEAT_BACKREST_POSITION, 45.0, BODY_DRIVER_SEAT_HEIGHT_POSITION, 20.0, BODY_DRIVER_SEAT_SITPOINT_POSITION, 25.0,
            BODY_DRIVER_SEAT_LEGHOLDER_POSITION, 10.0, BODY_DRIVER_SEAT_HEADREST_HORIZONTAL_POSITION, 50.0,
            BODY_DRIVER_SEAT_HEADREST_VERTICAL_POSITION, 50.0,
        };
        for (int i = 0; i < tablo.length; i += 2) set((Integer) tablo[i], tablo[i + 1]);
    }

    /** The value holder of a table value (unset: the API error answer). */
    static BYDAutoEventValue deger(Object v) {
        BYDAutoEventValue d = new BYDAutoEventValue();
        if (v instanceof Number) {
            d.intValue = ((Number) v).intValue();
            d.doubleValue = ((Number) v).doubleValue();
        } else if (v instanceof int[]) {
            d.intArrayValue = ((int[]) v).clone();
        } else if (v instanceof byte[]) {
            d.bufferDataValue = ((byte[]) v).clone();
        } else if (v == null) {
            d.intValue = YOK;
            d.doubleValue = YOK;
        }
        return d;
    }

    static void dinle(Object aygit, IBYDAutoListener dinleyici, int[] ozellikler) {
        kayitlar.add(new Kayit(aygit, dinleyici, ozellikler.clone()));
    }

    static void birak(Object aygit, IBYDAutoListener dinleyici) {
        kayitlar.removeIf(k -> k.aygit == aygit && k.dinleyici == dinleyici);
    }

    /** Tells the listeners of [featureId] (of [aygit] only, when given); a listener's failure stays with it. */
    static void bildir(Object aygit, int featureId, BYDAutoEventValue deger) {
        for (Kayit k : kayitlar) {
            if ((aygit == null || k.aygit == aygit) && k.dinliyor(featureId)) {
                try {
                    k.dinleyici.onDataEventChanged(featureId, deger);
                } catch (RuntimeException ignored) {
                }
            }
        }
    }

    private static Map<Integer, Integer> hedefler;

    /** X_SET id -> X id, over the feature-id table and its nested groups. */
    private static synchronized Map<Integer, Integer> ayarHedefleri() {
        if (hedefler != null) return hedefler;
        Map<String, Integer> adlar = new HashMap<>();
        java.util.ArrayList<Class<?>> siniflar = new java.util.ArrayList<>();
        siniflar.add(BYDAutoFeatureIds.class);
        java.util.Collections.addAll(siniflar, BYDAutoFeatureIds.class.getDeclaredClasses());
        for (Class<?> c : siniflar) {
            for (Field f : c.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) {
                    try {
                        adlar.put(f.getName(), f.getInt(null));
                    } catch (IllegalAccessException ignored) {
                    }
                }
            }
        }
        Map<Integer, Integer> m = new HashMap<>();
        for (Map.Entry<String, Integer> e : adlar.entrySet()) {
            if (!e.getKey().endsWith("_SET")) continue;
            Integer hedef = adlar.get(e.getKey().substring(0, e.getKey().length() - 4));
            if (hedef != null) m.put(e.getValue(), hedef);
        }
        hedefler = m;
        return m;
    }

    /** The car's "auto" service: (device, feature) reads and writes on the same table; the device number is not checked. */
    public static final class AutoService {
        private AutoService() {
        }

        public int getInt(int deviceType, int featureId) {
            Object v = get(featureId);
            return v instanceof Number ? ((Number) v).intValue() : YOK;
        }

        public int setInt(int deviceType, int featureId, int value) {
            return set(featureId, value);
        }

        public int setBuffer(int deviceType, int featureId, byte[] data) {
            return set(featureId, data.clone());
        }
    }
}
