package com.application.services.partner.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener

/** Back presses of a screen with bottom tabs. */
object BottomNavUtils {
    /**
     * The tab to show after a back press on the tab at position: the same tab when its page takes
     * the press, the first tab from any other tab, and from the first tab leave runs and the tab stays.
     */
    fun getTabOnBackPressed(activity: Activity, tab: Fragment?, position: Int, leave: () -> Unit): Int {
        if ((tab as? ViewInteractionListener)?.consumeBackPress() == true) return position
        if (position != 0) return 0
        leave()
        return position
    }
}
