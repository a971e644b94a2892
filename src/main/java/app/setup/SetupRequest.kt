package app.setup

/** The install request's options; mode picks how the module is installed. */
class SetupRequest {
    class Options(val mode: Int) {
        class Builder {
            var mode: Int = 0

            fun build(): Options = Options(mode)
        }
    }
}
