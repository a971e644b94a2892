// Stands in for the Agora RTC SDK (io.agora.rtc.Constants): the values the app reads.
package io.agora.rtc;

/**
 * The SDK's AudioProfile and AudioScenario enums have more members than the one each declares
 * here.
 */
public class Constants {
    public static final int LOG_FILTER_OFF = 0;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int REMOTE_AUDIO_STATE_STOPPED = 0;
    public static final int REMOTE_AUDIO_STATE_DECODING = 2;
    public static final int REMOTE_AUDIO_STATE_REASON_REMOTE_MUTED = 5;
    public static final int REMOTE_AUDIO_STATE_REASON_REMOTE_UNMUTED = 6;

    public enum AudioProfile {
        MUSIC_STANDARD_STEREO(3);
        private final int value;
        AudioProfile(int value) { this.value = value; }
        public static int getValue(AudioProfile profile) { return profile.value; }
    }

    public enum AudioScenario {
        GAME_STREAMING(3);
        private final int value;
        AudioScenario(int value) { this.value = value; }
        public static int getValue(AudioScenario scenario) { return scenario.value; }
    }
}
