package event.bus

class CodedMessage {

    val code: Int

    var payload: Any? = null

    constructor(code: Int) {
        this.code = code
    }

    /**
     * With only a code, payload stays null.
     */
    constructor(code: Int, extra: Any?) : this(code) {
        this.payload = extra
    }

    /** payload under the name the room screen reads it by. */
    val data: Any?
        get() = payload
}
