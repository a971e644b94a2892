/*
 * Holds a verification outcome (code, payload, message), with defaults -1, null and empty and
 * value equality over all three fields.
 */
package app.billing

class PurchaseVerifyResult(
    val code : Int = -1,
    val data : Any? = null,
    val message : String = ""
)
{
    override fun equals(other: Any?): Boolean
    {
        if ( this === other )
        {
            return true
        }

        if (other !is PurchaseVerifyResult)
        {
            return false
        }

        if ( code != other.code )
        {
            return false
        }

        if ( message != other.message )
        {
            return false
        }

        if ( data != other.data )
        {
            return false
        }

        return true
    }

    /**
     * Folds code, message and data with a multiplier of 31, counting null data as 0, so results
     * that are equal hash alike.
     */
    override fun hashCode(): Int
    {
        var result = code
        result = 31 * result + message.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String
    {
        return "GPayServiceVerifyResult(code=$code, message=$message, data=$data)"
    }
}
