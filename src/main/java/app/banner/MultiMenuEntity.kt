/*
 * Holds one menu entry's id, on and off drawable ids, label and mutable on/off state, with hash
 * and text overridden over the same five fields.
 */
package app.banner

data class MultiMenuEntity(
        val id: Int = 0,
        val onDrawable: Int = 0,
        val textString: String = "",
        val offDrawable: Int = 0,
        var currentState: Boolean = false
) {

    // Hash and text list the fields as id, onDrawable, offDrawable, currentState, textString
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + onDrawable
        result = 31 * result + offDrawable
        // currentState is a var inside the hash, so toggling it changes hashCode while the entity
        // sits in a hash set or map.
        result = 31 * result + currentState.hashCode()
        result = 31 * result + textString.hashCode()
        return result
    }

    override fun toString(): String =
        "MultiMenuEntity(id=$id, onDrawable=$onDrawable, offDrawable=$offDrawable, currentState=$currentState, textString=$textString)"
}
