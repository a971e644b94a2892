/*
 * Fetches new users for a district, sending pageNo as currentCount.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun newUserList(district: Int, pageNo: Int) =
    PP_NetManager.getApi().hqNewUserListByDistrict(districtType = district, currentCount = pageNo)
