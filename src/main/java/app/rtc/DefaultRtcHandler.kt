package app.rtc

class DefaultRtcHandler(role: Int) : RtcDelegate(role) {

    companion object {
        /**
         * Shared instance built on first companion access, passing role 3 unchanged.
         */
        @JvmField
        val DEFAULT = DefaultRtcHandler(3)

        /** The shared instance's engine, or null before it is created. */
        val engine get() = DEFAULT.engine
    }

}
