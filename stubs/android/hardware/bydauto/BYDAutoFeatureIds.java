package android.hardware.bydauto;

/**
 * Stand-in for the car SDK's feature-id table (the car's own class is not available here). The ids
 * key the one state table of the stand-in car ({@link StandInCar}).
 *
 * Made-up numbers: the tree names these fields but gives no number for them, except
 * SET_MUSIC_MODE_STATE, SET_MUSIC_MODE_STATE_SET and LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE, whose
 * numbers are the fallbacks AmbiyansPaneli gives. Every other number below is made up (distinct,
 * 0x5A0000xx). The first block holds the fields the app looks up by name; the second block holds
 * the ids the stand-in's device getters read (names invented in the SDK's style, no app line
 * names them).
 */
public final class BYDAutoFeatureIds {
    private BYDAutoFeatureIds() {}

    /** Whether the car's bus is CAN-FD (read by the heat-pump check); set by the stand-in car. */
    public static boolean isCanFD = false;

    // Named by the app.
    public static final int SET_CAR_DOOR_LOCK_SET = 0x5A000001;
    public static final int ENERGY_MODE_SET = 0x5A000002;
    public static final int BODY_SEAT_POSITION_SET_INFO = 0x5A000003;
    public static final int STATISTIC_AVERAGE_BATTERY_TEMP = 0x5A000004;
    public static final int STATISTIC_LOWEST_BATTERY_TEMP = 0x5A000005;
    public static final int STATISTIC_HIGHEST_BATTERY_TEMP = 0x5A000006;
    public static final int STATISTIC_LOWEST_BATTERY_VOLTAGE = 0x5A000007;
    public static final int STATISTIC_HIGHEST_BATTERY_VOLTAGE = 0x5A000008;
    public static final int STATISTIC_BATTERY_HEALTHY_INDEX = 0x5A000009;
    public static final int AC_AIR_CONDITION_WORK_MODE = 0x5A00000A;
    public static final int AC_TEMP_OUT = 0x5A00000B;
    public static final int SET_MUSIC_MODE_STATE = 1121976384;
    public static final int SET_MUSIC_MODE_STATE_SET = 1276153881;
    public static final int LIGHT_MUSIC_RHYTHM_MODE = 0x5A00000C;
    public static final int LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE = 679477578;
    public static final int SET_ATMOSPHERE_LAMP_PANEL_STATE = 0x5A00000D;
    public static final int AUDIO_MEDIA_AUDIO_WORKING_MODE = 0x5A00000E;
    public static final int AUDIO_MEDIA_AUDIO_WORKING_MODE_SET = 0x5A00000F;
    public static final int AUDIO_MEDIA_AUDIO_WORKING_STATE = 0x5A000010;
    public static final int AUDIO_MEDIA_AUDIO_WORKING_STATE_SET = 0x5A000011;
    public static final int PM2P5_VALUE_IN = 0x5A000012;
    public static final int PM2P5_VALUE_OUT = 0x5A000013;
    public static final int PM2P5_VALUE_CHANGED = 0x5A000014;
    public static final int PM2P5_LEVEL_CHANGED = 0x5A000015;
    public static final int PM2P5_STATE_CHANGED = 0x5A000016;
    public static final int TYRE_PRESSURE_STATE_LEFT_FRONT = 0x5A000017;
    public static final int TYRE_PRESSURE_STATE_RIGHT_FRONT = 0x5A000018;
    public static final int TYRE_PRESSURE_STATE_LEFT_REAR = 0x5A000019;
    public static final int TYRE_PRESSURE_STATE_RIGHT_REAR = 0x5A00001A;
    public static final int TYRE_AIR_LEAK_STATE_LEFT_FRONT = 0x5A00001B;
    public static final int TYRE_AIR_LEAK_STATE_RIGHT_FRONT = 0x5A00001C;
    public static final int TYRE_AIR_LEAK_STATE_LEFT_REAR = 0x5A00001D;
    public static final int TYRE_AIR_LEAK_STATE_RIGHT_REAR = 0x5A00001E;
    public static final int LIGHT_TURN_SIGNAL_LIGHT_SWITCH_STATE = 0x5A00001F;
    public static final int LIGHT_EMERGENCY_WARNING_LIGHT_STATE = 0x5A000020;
    public static final int LIGHT_TURN_SIGNAL_LIGHT = 0x5A000021;
    public static final int LIGHT_LEFT_TURN_SIGNAL_LIGHT = 0x5A000022;
    public static final int LIGHT_RIGHT_TURN_SIGNAL_LIGHT = 0x5A000023;
    public static final int LIGHT_CMD_DOUBLE_FLASH_STATE = 0x5A000024;
    public static final int LIGHT_CMD_STOP_LIGHT_STATE = 0x5A000025;
    public static final int BODYWORK_LEFT_HAND_FRONT_DOOR = 0x5A000026;
    public static final int BODYWORK_RIGHT_HAND_FRONT_DOOR = 0x5A000027;
    public static final int BODYWORK_LEFT_HAND_REAR_DOOR = 0x5A000028;
    public static final int BODYWORK_RIGHT_HAND_REAR_DOOR = 0x5A000029;
    public static final int BODYWORK_HOOD = 0x5A00002A;
    public static final int BODYWORK_LUGGAGE_DOOR = 0x5A00002B;
    public static final int BODYWORK_POWER_LEVEL = 0x5A00002C;
    public static final int OTA_LF_DOOR_LOCK = 0x5A00002D;
    public static final int GEARBOX_AUTO_MODE_TYPE = 0x5A00002E;
    public static final int INSTRUMENT_DD_MAIN_SAFETYBELT_STATE = 0x5A00002F;
    public static final int SENSOR_AUTO_SLOPE = 0x5A000030;
    public static final int CHARGING_GUN_CONNECT_STATE = 0x5A000031;
    public static final int CHARGING_STATE = 0x5A000032;
    public static final int ENGINE_POWER = 0x5A000033;
    public static final int BODY_LEFT_REARVIEW_MIRROR_HORIZONTAL_POSITION = 0x5A000034;
    public static final int BODY_LEFT_REARVIEW_MIRROR_HORIZONTAL_POSITION_SET = 0x5A000035;
    public static final int BODY_LEFT_REARVIEW_MIRROR_VERTICAL_POSITION = 0x5A000036;
    public static final int BODY_LEFT_REARVIEW_MIRROR_VERTICAL_POSITION_SET = 0x5A000037;
    public static final int BODY_RIGHT_REARVIEW_MIRROR_HORIZONTAL_POSITION = 0x5A000038;
    public static final int BODY_RIGHT_REARVIEW_MIRROR_HORIZONTAL_POSITION_SET = 0x5A000039;
    public static final int BODY_RIGHT_REARVIEW_MIRROR_VERTICAL_POSITION = 0x5A00003A;
    public static final int BODY_RIGHT_REARVIEW_MIRROR_VERTICAL_POSITION_SET = 0x5A00003B;
    public static final int BODY_CAR_ST_HORIZONTAL_POSITION = 0x5A00003C;
    public static final int BODY_CAR_ST_HORIZONTAL_POSITION_SET = 0x5A00003D;
    public static final int BODY_CAR_ST_VERTICAL_POSITION = 0x5A00003E;
    public static final int BODY_CAR_ST_VERTICAL_POSITION_SET = 0x5A00003F;
    public static final int BODY_DRIVER_SEAT_HORIZONTAL_POSITION = 0x5A000040;
    public static final int BODY_DRIVER_SEAT_HORIZONTAL_POSITION_SET = 0x5A000041;
    public static final int BODY_DRIVER_SEAT_BACKREST_POSITION = 0x5A000042;
    public static final int BODY_DRIVER_SEAT_BACKREST_POSITION_SET = 0x5A000043;
    public static final int BODY_DRIVER_SEAT_HEIGHT_POSITION = 0x5A000044;
    public static final int BODY_DRIVER_SEAT_HEIGHT_POSITION_SET = 0x5A000045;
    public static final int BODY_DRIVER_SEAT_SITPOINT_POSITION = 0x5A000046;
    public static final int BODY_DRIVER_SEAT_SITPOINT_POSITION_SET = 0x5A000047;
    public static final int BODY_DRIVER_SEAT_LEGHOLDER_POSITION = 0x5A000048;
    public static final int BODY_DRIVER_SEAT_LEGHOLDER_POSITION_SET = 0x5A000049;
    public static final int BODY_DRIVER_SEAT_HEADREST_HORIZONTAL_POSITION = 0x5A00004A;
    public static final int BODY_DRIVER_SEAT_HEADREST_HORIZONTAL_POSITION_SET = 0x5A00004B;
    public static final int BODY_DRIVER_SEAT_HEADREST_VERTICAL_POSITION = 0x5A00004C;
    public static final int BODY_DRIVER_SEAT_HEADREST_VERTICAL_POSITION_SET = 0x5A00004D;

    // Read by the stand-in's device getters (names invented).
    public static final int AC_START_STATE = 0x5A00004E;
    public static final int AC_WIND_LEVEL = 0x5A00004F;
    public static final int AC_DEFROST_STATE_FRONT = 0x5A000050;
    public static final int AC_DEFROST_STATE_REAR = 0x5A000051;
    public static final int AC_TEMPERATURE_MAIN = 0x5A000052;
    public static final int AC_TEMPERATURE_DEPUTY = 0x5A000053;
    public static final int AC_TEMPERATURE_REAR = 0x5A000054;
    public static final int AC_WIND_DIRECTION = 0x5A000055;
    public static final int AC_WIND_MODE = 0x5A000056;
    public static final int AC_WIND_MODE_NUM = 0x5A000057;
    public static final int AC_CYCLE_MODE = 0x5A000058;
    public static final int AC_COMPRESSOR_MODE = 0x5A000059;
    public static final int AC_TEMPERATURE_CONTROL_MODE = 0x5A00005A;
    public static final int AC_VENTILATION_STATE = 0x5A00005B;
    public static final int AC_AUTO_CLEAN_AIR_STATE = 0x5A00005C;
    public static final int AC_QUICK_CLEAN_AIR_STATE = 0x5A00005D;
    public static final int AC_TEMPERATURE_UNIT = 0x5A00005E;
    public static final int AC_REMOTE_CTRL_TIME = 0x5A00005F;
    public static final int ADAS_ESP_STATE = 0x5A000060;
    public static final int ADAS_ESP_ONLINE_STATE = 0x5A000061;
    public static final int ADAS_BSD_STATE = 0x5A000062;
    public static final int ADAS_PCW_STATE = 0x5A000063;
    public static final int ADAS_AEB_STATE = 0x5A000064;
    public static final int ADAS_LKS_MODE = 0x5A000065;
    public static final int ADAS_SLA_STATE = 0x5A000066;
    public static final int ADAS_BRAKE_FOOT_SENSE_STATE = 0x5A000067;
    public static final int ADAS_CST_STATE = 0x5A000068;
    public static final int ADAS_AVH_STATE = 0x5A000069;
    public static final int BODYWORK_WINDOW_LEFT_FRONT = 0x5A00006A;
    public static final int BODYWORK_WINDOW_RIGHT_FRONT = 0x5A00006B;
    public static final int BODYWORK_WINDOW_LEFT_REAR = 0x5A00006C;
    public static final int BODYWORK_WINDOW_RIGHT_REAR = 0x5A00006D;
    public static final int BODYWORK_WINDOW_MOON_ROOF = 0x5A00006E;
    public static final int BODYWORK_WINDOW_SUNSHADE_PANEL = 0x5A00006F;
    public static final int BODYWORK_MOON_ROOF_CONFIG = 0x5A000070;
    public static final int BODYWORK_MOON_ROOF_STATE = 0x5A000071;
    public static final int BODYWORK_ALARM_STATE = 0x5A000072;
    public static final int BODYWORK_AUTO_SYSTEM_STATE = 0x5A000073;
    public static final int BODYWORK_BATTERY_CAPACITY = 0x5A000074;
    public static final int BODYWORK_STEERING_WHEEL_ANGLE = 0x5A000075;
    public static final int BODYWORK_STEERING_WHEEL_SPEED = 0x5A000076;
    public static final int BODYWORK_RAIN_CLOSE_WINDOW = 0x5A000077;
    public static final int BODYWORK_AUTO_TYPE = 0x5A000078;
    public static final int BODYWORK_AUTO_MODEL_NAME = 0x5A000079;
    public static final int BODYWORK_ENERGY_TYPE = 0x5A00007A;
    public static final int CHARGING_POWER = 0x5A00007B;
    public static final int CHARGING_TYPE = 0x5A00007C;
    public static final int CHARGING_REST_TIME = 0x5A00007D;
    public static final int CHARGING_STOP_SWITCH_STATE = 0x5A00007E;
    public static final int CHARGING_STOP_CAPACITY_STATE = 0x5A00007F;
    public static final int CHARGING_CHARGER_STATE = 0x5A000080;
    public static final int CHARGING_MODE = 0x5A000081;
    public static final int CHARGING_CAPACITY = 0x5A000082;
    public static final int CHARGING_SMART_CHARGING_STATE = 0x5A000083;
    public static final int CHARGING_SOC_SAVE_SWITCH = 0x5A000084;
    public static final int ENERGY_MODE = 0x5A000085;
    public static final int ENERGY_STATE = 0x5A000086;
    public static final int ENERGY_OPERATION_MODE = 0x5A000087;
    public static final int ENERGY_POWER_GENERATION_STATE = 0x5A000088;
    public static final int ENERGY_POWER_GENERATION_VALUE = 0x5A000089;
    public static final int ENERGY_ROAD_SURFACE_MODE = 0x5A00008A;
    public static final int ENGINE_SPEED = 0x5A00008B;
    public static final int GEARBOX_BRAKE_PEDAL_STATE = 0x5A00008C;
    public static final int GEARBOX_PARK_BRAKE_SWITCH = 0x5A00008D;
    public static final int INSTRUMENT_2IN1_FAULT_NORMAL_INDICATOR = 0x5A00008E;
    public static final int INSTRUMENT_ABS_FAULT_WARNING_LIGHT = 0x5A00008F;
    public static final int INSTRUMENT_AVERAGE_SPEED = 0x5A000090;
    public static final int INSTRUMENT_BRAKE_SYS_FAULT_LIGHT_STATE = 0x5A000091;
    public static final int INSTRUMENT_CHARGE_POWER = 0x5A000092;
    public static final int INSTRUMENT_CURRENT_JOURNEY_DRIVE_MILEAGE = 0x5A000093;
    public static final int INSTRUMENT_CURRENT_JOURNEY_DRIVE_TIME = 0x5A000094;
    public static final int INSTRUMENT_DIRECTION_INFO = 0x5A000095;
    public static final int INSTRUMENT_DISCHARGE_ELEC_ENERGY = 0x5A000096;
    public static final int INSTRUMENT_DRIVE_POWER_LIMIT_INDICATOR_STATE = 0x5A000097;
    public static final int INSTRUMENT_ECO_INDICATOR_STATE = 0x5A000098;
    public static final int INSTRUMENT_ESP_FAIL_WARN_LIGHT_COLOR = 0x5A000099;
    public static final int INSTRUMENT_ESP_FAIL_WARN_LIGHT_STATE = 0x5A00009A;
    public static final int INSTRUMENT_ENERGY_FEEDBACK = 0x5A00009B;
    public static final int INSTRUMENT_LAST_50KM_POWER_CONSUME = 0x5A00009C;
    public static final int INSTRUMENT_ODOMETER_DISPLAY = 0x5A00009D;
    public static final int INSTRUMENT_OUT_CAR_TEMPERATURE = 0x5A00009E;
    public static final int INSTRUMENT_POWER_SYS_FAIL_WARN_LIGHT_STATE = 0x5A00009F;
    public static final int INSTRUMENT_SAFETY_BELT_STATUS = 0x5A0000A0;
    public static final int INSTRUMENT_PASSENGER_SAFETYBELT_STATE = 0x5A0000A1;
    public static final int INSTRUMENT_SPORT_INDICATOR_STATE = 0x5A0000A2;
    public static final int INSTRUMENT_STEERING_SYS_FAIL_WARN_LIGHT_STATE = 0x5A0000A3;
    public static final int INSTRUMENT_WHEEL_PRESSURE_RIGHT_FRONT = 0x5A0000A4;
    public static final int INSTRUMENT_WHEEL_PRESSURE_RIGHT_REAR = 0x5A0000A5;
    public static final int INSTRUMENT_WHEEL_PRESSURE_LEFT_FRONT = 0x5A0000A6;
    public static final int INSTRUMENT_WHEEL_PRESSURE_LEFT_REAR = 0x5A0000A7;
    public static final int INSTRUMENT_WHEEL_TEMPERATURE_RIGHT_FRONT = 0x5A0000A8;
    public static final int INSTRUMENT_WHEEL_TEMPERATURE_RIGHT_REAR = 0x5A0000A9;
    public static final int INSTRUMENT_WHEEL_TEMPERATURE_LEFT_FRONT = 0x5A0000AA;
    public static final int INSTRUMENT_WHEEL_TEMPERATURE_LEFT_REAR = 0x5A0000AB;
    public static final int LIGHT_PARKING_LIGHT = 0x5A0000AC;
    public static final int LIGHT_LOW_BEAM = 0x5A0000AD;
    public static final int LIGHT_HIGH_BEAM = 0x5A0000AE;
    public static final int LIGHT_FRONT_FOG = 0x5A0000AF;
    public static final int LIGHT_REAR_FOG = 0x5A0000B0;
    public static final int LIGHT_FOOT_LIGHT = 0x5A0000B1;
    public static final int LIGHT_REVERSING_LIGHT_STATE = 0x5A0000B2;
    public static final int LIGHT_TURN_LIGHT_FLASH_STATE = 0x5A0000B3;
    public static final int MOTOR_POWER = 0x5A0000B4;
    public static final int MOTOR_SPEED = 0x5A0000B5;
    public static final int OTA_BATTERY_POWER_VOLTAGE = 0x5A0000B6;
    public static final int OTA_BATTERY_VOLTAGE = 0x5A0000B7;
    public static final int POWER_BATTERY_REMAIN_POWER_EV = 0x5A0000B8;
    public static final int RADAR_OBSTACLE_DISTANCES = 0x5A0000B9;
    public static final int RADAR_PROBE_STATES = 0x5A0000BA;
    public static final int RADAR_REVERSE_RADAR_SWITCH_STATE = 0x5A0000BB;
    public static final int SAFETYBELT_PASSENGER_STATUS = 0x5A0000BC;
    public static final int SENSOR_AX_VALUE = 0x5A0000BD;
    public static final int SETTING_AUTO_RAIN_WIPER_STATE = 0x5A0000BE;
    public static final int SETTING_BACK_DOOR_ELECTRIC_MODE = 0x5A0000BF;
    public static final int SETTING_BACK_DOOR_ELECTRIC_MODE_ONLINE_STATE = 0x5A0000C0;
    public static final int SETTING_BACK_DOOR_OPENED_HEIGHT = 0x5A0000C1;
    public static final int SETTING_ELEC_HANDBRAKE_STATE = 0x5A0000C2;
    public static final int SETTING_ENERGY_FEEDBACK = 0x5A0000C3;
    public static final int SETTING_SEAT_HEATING_STATE = 0x5A0000C4;
    public static final int SETTING_SEAT_VENTILATING_STATE = 0x5A0000C5;
    public static final int SETTING_STEER_ASSIS = 0x5A0000C6;
    public static final int SPECIAL_WHEEL_SPEED = 0x5A0000C7;
    public static final int SPECIAL_WHEEL_DIRECTION = 0x5A0000C8;
    public static final int SPEED_CURRENT_SPEED = 0x5A0000C9;
    public static final int SPEED_ACCELERATE_DEEPNESS = 0x5A0000CA;
    public static final int SPEED_ACCELERATE_VALUE = 0x5A0000CB;
    public static final int SPEED_BRAKE_DEEPNESS = 0x5A0000CC;
    public static final int STATISTIC_ELEC_PERCENTAGE_VALUE = 0x5A0000CD;
    public static final int STATISTIC_REMAINING_BATTERY_POWER = 0x5A0000CE;
    public static final int STATISTIC_ELEC_DRIVING_RANGE_VALUE = 0x5A0000CF;
    public static final int STATISTIC_TOTAL_MILEAGE_VALUE = 0x5A0000D0;
    public static final int STATISTIC_LAST_ELEC_CON_PHM_VALUE = 0x5A0000D1;
    public static final int STATISTIC_TOTAL_ELEC_CON_PHM_VALUE = 0x5A0000D2;
    public static final int STATISTIC_INSTANT_ELEC_CON_VALUE = 0x5A0000D3;
    public static final int STATISTIC_MILEAGE_TRIP_A = 0x5A0000D4;
    public static final int STATISTIC_MILEAGE_TRIP_B = 0x5A0000D5;
    public static final int STATISTIC_MILEAGE_TOTAL = 0x5A0000D6;
    public static final int STATISTIC_TOTAL_ELEC_CON_VALUE = 0x5A0000D7;
    public static final int STATISTIC_FUEL_PERCENTAGE_VALUE = 0x5A0000D8;
    public static final int STATISTIC_FUEL_DRIVING_RANGE_VALUE = 0x5A0000D9;
    public static final int STATISTIC_TOTAL_FUEL_CON_PHM_VALUE = 0x5A0000DA;
    public static final int STATISTIC_LAST_FUEL_CON_PHM_VALUE = 0x5A0000DB;
    public static final int STATISTIC_INSTANT_FUEL_CON_VALUE = 0x5A0000DC;
    public static final int STATISTIC_EV_MILEAGE_VALUE = 0x5A0000DD;
    public static final int STATISTIC_HEV_MILEAGE_VALUE = 0x5A0000DE;
    public static final int STATISTIC_SOC_BATTERY_PERCENTAGE = 0x5A0000DF;
    public static final int STATISTIC_TOTAL_FUEL_CON_VALUE = 0x5A0000E0;
    public static final int TYRE_PRESSURE_VALUE_LEFT_FRONT = 0x5A0000E1;
    public static final int TYRE_PRESSURE_VALUE_RIGHT_FRONT = 0x5A0000E2;
    public static final int TYRE_PRESSURE_VALUE_LEFT_REAR = 0x5A0000E3;
    public static final int TYRE_PRESSURE_VALUE_RIGHT_REAR = 0x5A0000E4;
    public static final int WIPER_RELAY_STATE = 0x5A0000E5;
    public static final int WIPER_RESET_STATE = 0x5A0000E6;
    public static final int WIPER_SENSITIVITY = 0x5A0000E7;
    public static final int AUDIO_AMBIENT_LIGHT_FREQ = 0x5A0000E8;
    public static final int BODYWORK_AUTO_VIN = 0x5A0000E9;

    /** The "Setting." group (read as BYDAutoFeatureIds$Setting). */
    public static final class Setting {
        private Setting() {}

        public static final int SET_LF_MEMORY_LOCATION_WAKE_SET = 0x5A0000EA;
    }
}
