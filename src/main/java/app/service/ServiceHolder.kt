/*
 * Holds one CallHistoryViewModel, built from the given context with a BannerWebChromeClient,
 * exposed as delegate.
 */
package app.service

import android.content.Context
import viewmodel.CallHistoryViewModel
import viewmodel.WebClientFactory

class ServiceHolder(context: Context) {
    val delegate: CallHistoryViewModel = CallHistoryViewModel(context, WebClientFactory.BannerWebChromeClient())
}
