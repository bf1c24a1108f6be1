package com.application.services.partner.data.model

import androidx.fragment.app.Fragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.ViewHost

/** Pushes [fragment] onto the host's back stack, sliding in with [enterAnim] and out with [exitAnim]. */
fun ViewHost.navigateToFragment(fragment: Fragment, enterAnim: Int, exitAnim: Int) {
    if (this is BaseActivity) {
        addFragment(supportFragmentManager, getContainerId(), fragment, true, enterAnim, exitAnim)
    } else {
        navigateToFragment(fragment)
    }
}
