package com.application.services.partner.ui.viewinteractions

import androidx.fragment.app.Fragment

/**
 * What the orders tab asks of the activity that hosts it, beyond what any order screen asks
 * ([OrderActivityInteraction]) and any hosted screen ([ViewHost]).
 */
interface OrderGlobalInteraction : OrderActivityInteraction, ViewHost {
    fun openNotificationCentre()

    /** Opens the host's side menu (the order history's menu item, shown when it hides its back button); the home has none. */
    fun openDrawer() {}

    /** Opens [fragment] over the tabs; a null animation keeps the default one. */
    fun openFragment(fragment: Fragment, enterAnim: Int?, exitAnim: Int?, tag: String?)
}
