// Stand-in for the room engine's common definitions (the real engine is native and not available);
// written for this project from the callers in src/main/java.
package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {
    /** Engine error codes (100006, room not found, is the value the app checks). Other values map to FAILED. */
    public enum Error {
        SUCCESS(0), FAILED(-1), ALREADY_IN_SEAT(-2101), NOT_ENTER_ROOM(-2102), NOT_IN_INTERACTION_STATUS(-2103),
        CAMERA_NOT_AUTHORIZED(-1101), MICROPHONE_NOT_AUTHORIZED(-1102), DEVICE_NOT_FOUND(-1103), DEVICE_OCCUPIED(-1104),
        HULIAN_PERMISSION_DENIED(-1105), IO_PERMISSION_REFUSED(-1106), IO_ANDROID_RECORD_IS_OCCUPIED(-1107),
        IO_AUDIO_PERMISSION_DENIED(-1108), NOT_LOGIN(-2001), PERMISSION_DENIED(-2002), INVALID_PARAMETER(-2003),
        ROOM_ID_NOT_EXIST(100006), USER_NOT_EXIST(-2104), SEAT_LOCKED(-2105), SEAT_OCCUPIED(-2106),
        SEAT_INDEX_NOT_EXIST(-2107), REQUEST_ID_INVALID(-2108), SEND_MESSAGE_DISABLED(-2110), BATTLE_ID_INVALID(-2112);

        private final int value;

        Error(int value) { this.value = value; }

        public int getValue() { return value; }

        public static Error fromInt(int value) {
            for (Error e : values()) if (e.value == value) return e;
            return FAILED;
        }
    }

    public enum ExtensionType { LIVE_LIST_MANAGER, LIVE_GIFT_MANAGER, LIVE_LAYOUT_MANAGER }

    public enum NetworkQuality { UNKNOWN, EXCELLENT, GOOD, POOR, BAD, VERY_BAD, DOWN }

    public static class NetworkInfo {
        public String userId;
        public NetworkQuality quality = NetworkQuality.UNKNOWN;
        public int upLoss, downLoss, delay;
    }
}
