package com.application.services.partner.ui.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The home activity's shared model of the notification centre. */
class NotificationCentreViewModel : ViewModel() {
    /** How many notifications the outlet has not read. */
    val unreadCount = MutableLiveData<Int>()

    /** The NPS prompt of outlet [resId] was seen: it no longer counts as unread. */
    fun markNpsSeen(resId: String?) {
        unreadCount.value = ((unreadCount.value ?: 0) - 1).coerceAtLeast(0)
    }

    companion object {
        /** The activity's one notification-centre model. */
        fun getInstance(activity: FragmentActivity): NotificationCentreViewModel =
            ViewModelProvider(activity, ViewModelFactory(activity))[NotificationCentreViewModel::class.java]

        fun forActivity(activity: FragmentActivity): NotificationCentreViewModel = getInstance(activity)
    }
}
