package com.zomato.chatsdk.baseClasses

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.data.ChatHeaderData

/** The chat SDK's screens: a name for tracking, an app bar, and views whose showing and hiding is tracked. */
abstract class BaseChatSDKActivity : AppCompatActivity() {
    var appBarLayout: AppBarLayout? = null
    var toolbar: Toolbar? = null

    /** The header the screen last showed, kept so it can be shown again. */
    var headerData: ChatHeaderData? = null

    /** The screen's name in tracked events. */
    abstract fun getScreenName(): String

    /** Whether the screen's loader shows; none by default. */
    open fun isLoaderVisible(): Boolean = false

    /** Shows [data]'s title and subtitle in the toolbar. */
    fun setupHeader(data: ChatHeaderData?) {
        toolbar?.title = data?.title?.text
        toolbar?.subtitle = data?.subtitle?.text
    }

    /** Hides the screen's content views (before an error or retry state shows); a screen adds its own. */
    open fun hideViews() {}

    /** The retry state's button was tapped; a screen that shows one reloads here. */
    open fun onRetryClicked() {}

    /**
     * Shows or hides [view] and, when that changes what was shown ([wasVisible]), tracks [visibleEvent] or
     * [goneEvent] with [params].
     */
    fun trackViewVisibility(
        isVisible: Boolean,
        wasVisible: Boolean,
        view: View?,
        visibleEvent: String,
        goneEvent: String,
        params: Map<String, String?>?,
    ) {
        view?.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible != wasVisible) {
            AnalyticsTracker2.trackEvent(if (isVisible) visibleEvent else goneEvent, params ?: emptyMap())
        }
    }
}
