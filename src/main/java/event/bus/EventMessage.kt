package event.bus

import java.io.Serializable

/**
 * 定义bus消息
 */
class EventMessage {

    /**
     * eventBus 标识
     */
    val what: String

    /**
     * eventbus 泛型 -- 根据需要自行定义
     */
    var payload: Any? = null

    /**
     * Set only by the three-argument constructor; otherwise null.
     */
    var extra: String? = null

    constructor(what: String) {
        this.what = what
    }

    constructor(what: String, payload: Serializable?, extra: String?) : this(what) {
        this.payload = payload
        this.extra = extra
    }

    /**
     * extra stays null with this constructor.
     */
    constructor(what: String, payload: Any?) : this(what) {
        this.payload = payload
    }

    /** what and payload under the names the live rooms read them by. */
    val key: String
        get() = what
    /** what and payload under the names the room screens read them by. */
    val type: String
        get() = what

    val name: String
        get() = what

    val data: Any?
        get() = payload

    val value: Any?
        get() = payload
}
