/*
 * Hosts a single ZCFragment in the container view, replacing any fragment there; the commit is
 * allowed even after state is saved.
 */
package com.cytalix.uilib.act

import com.cytalix.toplib.top.TopActivity
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ActivityZCBinding
import com.cytalix.uilib.frag.ZCFragment

class ZCActivity : TopActivity<ActivityZCBinding>() {
    override fun initView() {
        supportFragmentManager.beginTransaction().replace(R.id.container, ZCFragment())
            .commitAllowingStateLoss()
    }
}
