package bossconfig

/**
 * The boss's device choices in the multi-beam room: what the boss asked for when applying
 * (applyMicOpen, applyCameraOpen) and the current state of mic and camera.
 */
object BossConfig {
    @JvmField
    val state = State()

    class State {
        var applyMicOpen = true
        var applyCameraOpen = true
        var micOpen = true
        var cameraOpen = true
    }
}
