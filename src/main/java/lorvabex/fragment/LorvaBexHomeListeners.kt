package lorvabex.fragment

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.SharedPreferences
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentManager
import com.application.services.partner.utils.AppPreferences

/** A closed banner ([bannerId]) leaves the home's carousel. */
class BannerCancelRunnable(private val fragment: LorvaBexHomeFragment, private val bannerId: Int) : Runnable {
    override fun run() {
        fragment.viewModel?.dismissBanner(bannerId)
    }
}

/** A banner ([bannerId]) acted on leaves the home's carousel, as a closed one does. */
class BannerActionRunnable(private val fragment: LorvaBexHomeFragment, private val bannerId: Int) : Runnable {
    override fun run() {
        fragment.viewModel?.dismissBanner(bannerId)
    }
}

/** Reloads the home when the user comes back to it from a page opened over it (the back stack shrinks). */
class BackStackListener(private val fragment: LorvaBexHomeFragment) : FragmentManager.OnBackStackChangedListener {
    private var depth = fragment.activity?.supportFragmentManager?.backStackEntryCount ?: 0

    override fun onBackStackChanged() {
        val count = fragment.activity?.supportFragmentManager?.backStackEntryCount ?: return
        if (count < depth) fragment.viewModel?.loadData()
        depth = count
    }
}

/** The home's toolbar follows the stored flags: the logo pulses while stories wait, the bell shows unread notifications. */
class LorvaBexPreferencesListener(private val fragment: LorvaBexHomeFragment) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        val toolbar = fragment.homeBinding?.lorvaBexTb ?: return
        when (key) {
            "is_stories_circle_pulsing" ->
                if (AppPreferences.getPreferenceBoolean(key)) toolbar.logoContainer.startPulse() else toolbar.logoContainer.resetAnimation()
            "notification_count" -> toolbar.notificationIcon.handleBadgeAppearance(AppPreferences.hasUnreadNotifications())
        }
    }
}

/** Asks the launcher to pin the business report widget. */
object WidgetPinHelper {
    @RequiresApi(Build.VERSION_CODES.O)
    fun requestPinWidget(appWidgetManager: AppWidgetManager, provider: ComponentName) {
        appWidgetManager.requestPinAppWidget(provider, null, null)
    }
}
