/*
 * Home screen whose binding TopActivity inflates; initView gives the start view a
 * ServiceClickListener and the stop view a DialogClickListener.
 */
package com.cytalix.qifei

import app.listeners.DialogClickListener
import app.listeners.ServiceClickListener
import com.cytalix.qifei.databinding.ActivityHomeBinding
import com.cytalix.toplib.top.TopActivity

class HomeActivity : TopActivity<ActivityHomeBinding>() {
    override fun initView() {
        viewBinding.tvStart.setOnClickListener(ServiceClickListener(this, 2))
        viewBinding.tvStop.setOnClickListener(DialogClickListener(this, 1))
    }
}
