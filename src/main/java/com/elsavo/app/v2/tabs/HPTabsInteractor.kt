package com.elsavo.app.v2.tabs

import com.elsavo.app.v2.base.BaseHPInteractor
import kotlinx.coroutines.CoroutineScope

/** The supplies home's tabs: which tabs there are ([Tab]). */
class HPTabsInteractor(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    /** A tab of the supplies home, named by its class; [type] is its name in the sign-in's tabs. */
    sealed class Tab(val type: String) {
        /** The home tab (the widget home). */
        object Home : Tab("HOME")
    }
}
