/*
 * Hosts one full-screen listing fragment whose class is picked by intent extras. Unless the intent
 * asks for a light status bar, onCreate darkens the status bar and sets its colour before anything
 * else. On first creation it builds either a GenericListingFragment or a
 * HomeListGenericHeaderFragment, passing both the same arguments. It adds that fragment to the
 * window content under a fixed tag, which lets a recreated activity find and keep it.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.android.zcommons.baseinterface.ViewModelHost
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.ApiCallDataContainer
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.StatusBarUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicInitHolder

class FeedingIndiaHomeActivity : BaseAppCompactActivity(), ViewModelHost {
    /**
     * This host supplies no view model, so callers always get null.
     */
    override fun getViewModel(): TagReceiver? = null

    companion object {
        const val FEED_INDIA_FRAGMENT_TAG = "feed_india_fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an explicit true skips the dark styling; a false or missing extra applies it.
        if (intent.extras?.getBoolean("light_status_bar") != true) {
            StatusBarUtils.applyDarkStatusBar(this)
            // A failure to resolve or set the colour is logged, and onCreate still goes on to add
            // the fragment.
            try {
                window.statusBarColor = ResourceUtils.getColor(R.color.extra_dark_black)
            } catch (e: Exception) {
                AtomicInitHolder.logException(e)
            }
        }
        // After recreation the fragment manager restores the fragment under this tag. Any
        // fragment found here is reused, whichever kind it is, so no second one is added.
        val fragment = supportFragmentManager.findFragmentByTag(FEED_INDIA_FRAGMENT_TAG)
        if (fragment == null) {
            // A missing extra counts as false, which selects HomeListGenericHeaderFragment.
            val triggerV17Flow = intent.extras?.getBoolean("trigger_v17_flow") ?: false
            // Both branches fill the same argument keys with the same values; only the fragment
            // class differs.
            val df: Fragment = if (triggerV17Flow) {
                // This is null when the extra is absent or not an ApiCallDataContainer.
                val apiActionData = intent.extras?.getSerializable("api_action_data") as? ApiCallDataContainer
                val tag = currentTag
                GenericListingFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("key_extra_params", null)
                        putString("sub_tab_page_type", "")
                        putSerializable("api_action_data", apiActionData)
                        putSerializable("should_show_back_arrow", true)
                        putString("KeyCommonsTag", tag)
                    }
                }
            } else {
                val apiActionData = intent.extras?.getSerializable("api_action_data") as? ApiCallDataContainer
                val tag = currentTag
                HomeListGenericHeaderFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("key_extra_params", null)
                        putString("sub_tab_page_type", "")
                        putSerializable("api_action_data", apiActionData)
                        putSerializable("should_show_back_arrow", true)
                        putString("KeyCommonsTag", tag)
                    }
                }
            }
            // The tag must match the lookup above, or every recreation would stack another
            // fragment over the restored one.
            supportFragmentManager.beginTransaction().add(android.R.id.content, df, FEED_INDIA_FRAGMENT_TAG).commit()
        }
    }
}
