/*
 * Holds the fixed list of payment regions (flag, name, country code) and resolves the current
 * user's region. The choice is stored per account under the account id plus "_pay_local_code", the
 * same key that setCurrentCountryCode writes. When nothing is stored, it falls back to the
 * profile's country code and then to "other".
 */
package pay

import com.blankj.utilcode.util.SPUtils
import app.actions.UserSession
import com.quadaria.billing_lib.R

object LocalPayConfig {
    /**
     * Keep the "other" entry last, because lookups fall back to localInfos.last() when no code
     * matches.
     */
    @JvmField
    val localInfos: ArrayList<PayLocalInfo> = arrayListOf(
        PayLocalInfo(R.drawable.ic_local_flag_us, R.string.pay_lc_name_us, "US"),
        PayLocalInfo(R.drawable.ic_local_flag_gb, R.string.pay_lc_name_gb, "GB"),
        PayLocalInfo(R.drawable.ic_local_flag_ca, R.string.pay_lc_name_ca,"CA"),
        PayLocalInfo(R.drawable.ic_local_flag_de, R.string.pay_lc_name_de,"DE"),
        PayLocalInfo(R.drawable.ic_local_flag_au, R.string.pay_lc_name_au,"AU"),
        PayLocalInfo(R.drawable.ic_local_flag_fr, R.string.pay_lc_name_fr,"FR"),
        PayLocalInfo(R.drawable.ic_local_flag_sa, R.string.pay_lc_name_sa,"SA"),
        PayLocalInfo(R.drawable.ic_local_flag_ae, R.string.pay_lc_name_ae,"AE"),
        PayLocalInfo(R.drawable.ic_local_flag_il, R.string.pay_lc_name_il,"IL"),
        PayLocalInfo(R.drawable.ic_local_flag_kw, R.string.pay_lc_name_kw,"KW"),
        PayLocalInfo(R.drawable.ic_local_flag_qa, R.string.pay_lc_name_qa,"QA"),
        PayLocalInfo(R.drawable.ic_local_flag_tr, R.string.pay_lc_name_tr,"TR"),
        PayLocalInfo(R.drawable.ic_local_flag_eg, R.string.pay_lc_name_eg,"EG"),
        PayLocalInfo(R.drawable.ic_local_flag_in, R.string.pay_lc_name_in,"IN"),
        PayLocalInfo(R.drawable.ic_local_flag_other, R.string.pay_lc_name_other,"other"),
    )

    /** getCurrentLocalInfo, under the name the recharge screen calls it by. */
    @JvmStatic
    fun currentLocalInfo(): PayLocalInfo = getCurrentLocalInfo()

    @JvmStatic
    fun getCurrentLocalInfo(): PayLocalInfo {
        val areaInfoSpKey = "${UserSession.accountId()}_pay_local_code"
        var currentCountryCode: String? = SPUtils.getInstance("").getString(areaInfoSpKey)

        // Null and empty stored values both count as unset. A missing profile, or one without a
        // country code, gives "other".
        if (currentCountryCode.isNullOrEmpty()){
            val profile = UserSession.getPersonData()
            currentCountryCode = profile?.countryCode ?: "other"
        }

        // Matching ignores case, so "us" finds the US entry, while an unlisted code such as "JP"
        // resolves to the last entry.
        val userLocalPayResult = localInfos.find { it.countryCode.equals(currentCountryCode, ignoreCase = true) } ?: localInfos.last()

        return userLocalPayResult
    }

    @JvmStatic
    fun setCurrentCountryCode(countryCode: String) {
        val areaInfoSpKey = "${UserSession.accountId()}_pay_local_code"
        // The code is stored unchecked and asynchronously, so an unlisted code later resolves to
        // "other".
        SPUtils.getInstance("").put(areaInfoSpKey, countryCode, false)
    }
}
