package com.cytalix.uilib.act

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.actions.UserSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The start screen: waits a moment, then goes on to sign in or, signed in, to the main screen. */
class QidongActivity : AppCompatActivity() {
    /** The wait before going on; a click on "skip" cancels it and goes on at once. */
    var job: Job? = null

    /** The countdown of a start banner; cancelled before the banner's page is opened. */
    var countdownJob: Job? = null

    private var jumped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = lifecycleScope.launch {
            delay(1000)
            jumpToNext()
        }
    }

    fun jumpToNext() {
        if (jumped) return
        jumped = true
        val next = if (UserSession.isLoggedIn()) QFMainActivity::class.java else DengluZhuceActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
