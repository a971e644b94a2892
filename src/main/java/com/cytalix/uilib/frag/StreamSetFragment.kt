/*
 * Shows two settings switches, mini mode and picture, and sets each one from SPUtils, with true as
 * the default. The picture group is hidden unless the device runs Android O or later and the
 * session config enables PiP. The switch listeners are attached only after the stored states have
 * been applied.
 */
package com.cytalix.uilib.frag

import android.os.Build
import app.callbacks.MiniModeSwitchListener
import app.callbacks.PictureSwitchListener
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uilib.databinding.FragmentStreamSetBinding
import base.BaseBindingFragment
import app.actions.UserSession
import app.ui.setGone

class StreamSetFragment : BaseBindingFragment<FragmentStreamSetBinding>() {

    override fun initViews() {
        with(requireBinding()) {


            with(ivBack) {
                setOnClickListener {
                    onBackClick()
                }
            }

            with(fssScMini) {
                isChecked = SPUtils.getInstance().getBoolean("app_show_mini", true)
            }

            with(fssScPicture) {
                isChecked = SPUtils.getInstance().getBoolean("app_show_picture", true)
            }

            with(fssGroupPicture) {

                // Picture-in-picture APIs exist only from API 26. A null appConfig counts as
                // disabled, so the group is hidden in that case too.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val isPipEnable = UserSession.appConfig?.isPipEnable ?: false

                    if (!isPipEnable) {
                        setGone()
                    }

                } else {
                    setGone()
                }
            }

            // Listeners are attached after the isChecked assignments above, so applying the stored
            // values does not fire them.
            with(fssScMini) {

                this@with.setOnCheckedChangeListener(MiniModeSwitchListener())
            }

            with(fssScPicture) {

                this@with.setOnCheckedChangeListener(PictureSwitchListener())
            }

        }
    }


    fun onBackClick() {
        _mActivity.pop()
    }


}
