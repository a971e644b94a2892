/*
 * Lets the user pick the app language from English, Arabic, Turkish or Auto, shown as one tick per
 * row. initData fills languageViews, loads the stored customLanguage (seeding it from the system
 * language when empty) and ticks it. Row clicks then update language and selectedLocale, and
 * setLanguage moves the tick. Save stores the choice, resets the session, push, analytics and
 * messaging connections, applies the locale and relaunches the app.
 */
package com.cytalix.uilib.frag

import app.actions.UserSession
import app.analytics.EventTracker2
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.avim.sync.AVIMManager
import bridge.TopBridgeViewModel
import app.language.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.AppUtils
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.databinding.FragmentLanBinding
import com.cytalix.uselib.net.push.PP_SseDelegate
import app.rtm.RtmPushManager
import app.ui.setGone
import app.ui.setVisible
import java.util.Locale

class LanFragment : TopVMFragment<TopBridgeViewModel, FragmentLanBinding>() {
    /**
     * Null means no explicit locale has been chosen, and Save acts only when it is non-null.
     */
    var selectedLocale: Locale? = null
    /**
     * Code of the currently ticked language, compared with the stored value on Save.
     */
    private var language = ""
    private val languageViews = ArrayList<View>()

    override fun getClickViews(): List<View> = mutableListOf<View>(binding.ivBack,binding.tvSave)



    /**
     * The order here must match the indexes of LanguageUtils.supportedLanguages. The fourth view
     * is the Auto tick.
     */
    override fun initData() {
        languageViews.add(binding.ivEnSelected)
        languageViews.add(binding.ivArSelected)
        languageViews.add(binding.ivTuSelected)
        languageViews.add(binding.ivAutoSelected)
        // When nothing is stored yet, the system locale's language code (e.g. "en") is saved and
        // used as the initial choice.
        var lan = SPUtils.getInstance().getString("customLanguage")
        if (lan.isNullOrEmpty()) {
            val language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage()
            SPUtils.getInstance().put("customLanguage", language.language,false)
            lan = language.language
        }
        setLanguage(lan)
        binding.layEn.setOnClickListener {
            selectedLocale = Locale("en")
            setLanguage("en")
        }
        binding.layAr.setOnClickListener {
            selectedLocale = Locale("ar")
            setLanguage("ar")
        }
        binding.layTu.setOnClickListener {
            selectedLocale = Locale("tr")
            setLanguage("tr")
        }
        binding.layAuto.setOnClickListener {
            // Auto resets language to the value read at startup and clears selectedLocale, so a
            // Save after Auto changes nothing.
            language = lan
            selectedLocale = null
            languageViews[0].setGone()
            languageViews[1].setGone()
            languageViews[2].setGone()
            languageViews[3].setVisible()
        }
    }

    override fun onViewClick(view: View) {
        if(view==binding.ivBack){
            _mActivity.pop()
        }else if(view==binding.tvSave){
            // Save also does nothing when the picked code equals the stored one, for example when
            // the user taps the language that is already stored.
            if (selectedLocale != null && language!= SPUtils.getInstance("").getString("customLanguage")) {
                LanguageUtils.cachedLanguage=""
                SPUtils.getInstance("").put("lastCustomLanguage", com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language,false)
                SPUtils.getInstance("").put("customLanguage", language,false)
                // Session and live connections are torn down before the locale is applied, because
                // the app is relaunched right after.
                UserSession.reset()
                RtmPushManager.release()
                EventTracker2.logout()
                AVIMManager.logout()
                PP_SseDelegate.endConnect()
                com.blankj.utilcode.util.LanguageUtils.applyLanguage(selectedLocale!!)
                AppUtils.relaunchApp(true)
            }
        }
    }

    override fun createViewModel(): TopBridgeViewModel {
        return ViewModelProvider(this)[TopBridgeViewModel::class.java]
    }
    fun setLanguage(lan: String) {
        language = lan
        // A code missing from supportedLanguages, such as a system language with no row here,
        // falls back to the Auto tick. Otherwise only the view whose position equals the code's
        // index stays visible. If "tr" were at index 2, the third tick would show.
        if (LanguageUtils.supportedLanguages.contains(lan)) {
            val list = LanguageUtils.supportedLanguages
            for ((index, view) in languageViews.withIndex()) {
                if (index == list.indexOf(lan)) {
                    view.setVisible()
                }else{
                    view.setGone()
                }
            }
        }else{
            languageViews[0].setGone()
            languageViews[1].setGone()
            languageViews[2].setGone()
            languageViews[3].setVisible()
        }

    }

}
