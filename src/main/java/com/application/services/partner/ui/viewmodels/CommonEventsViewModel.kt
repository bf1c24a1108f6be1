package com.application.services.partner.ui.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.utils.LiveEvent

/** Events that one screen of the home activity raises for the others. */
class CommonEventsViewModel : ViewModel() {
    /** The live orders changed elsewhere: the orders tab refreshes its list. */
    val refreshOrdersEvent = LiveEvent<Unit>()

    companion object {
        fun getInstance(activity: FragmentActivity): CommonEventsViewModel =
            ViewModelProvider(activity)[CommonEventsViewModel::class.java]
    }
}
