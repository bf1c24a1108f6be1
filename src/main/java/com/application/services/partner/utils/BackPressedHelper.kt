package com.application.services.partner.utils

import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener

/** The home screen's back press: the open tab first, then the default tab, then leaving. */
object BackPressedHelper {
    /**
     * The tab to show after a back press on the tab at position: the same tab when its page takes
     * the press, the default tab (the first when none is marked) from any other tab, and from the
     * default tab leave runs and the tab stays.
     */
    fun resolve(activity: TabbedMainActivity, tab: TabsBaseFragment?, position: Int, leave: () -> Unit): Int {
        if ((tab as? ViewInteractionListener)?.consumeBackPress() == true) return position
        val defaultTab = activity.tabFragments?.fragments?.indexOfFirst { it.isDefaultTab }?.takeIf { it >= 0 } ?: 0
        if (position != defaultTab) return defaultTab
        leave()
        return position
    }
}
