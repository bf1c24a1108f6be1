package com.application.services.partner.ui.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.Notification
import com.application.services.partner.data.repos.TabbedActivityRepo
import kotlinx.coroutines.launch

/** The home activity's shared model of the notification centre. */
class NotificationCentreViewModel(private val tabbedActivityRepo: TabbedActivityRepo) : ViewModel() {
    /** How many notifications the outlet has not read. */
    val unreadCount = MutableLiveData<Int>()

    /** The outlet's notifications as the server last listed them; a failed load keeps the last list. */
    val notifications = MutableLiveData<List<Notification>>()

    /** Whether any notification is still unread. */
    fun hasUnread(): Boolean = (unreadCount.value ?: 0) > 0

    /** The NPS prompt of outlet [resId] was seen: it no longer counts as unread. */
    fun markNpsSeen(resId: String?) {
        unreadCount.value = ((unreadCount.value ?: 0) - 1).coerceAtLeast(0)
    }

    /** Loads the outlet's notifications again (`merchant-app/notifications`). */
    fun fetchNotifications() {
        viewModelScope.launch {
            tabbedActivityRepo.fetchNotifications().getOrNull()?.notifications?.let { notifications.value = it }
        }
    }

    companion object {
        /** The activity's one notification-centre model. */
        fun getInstance(activity: FragmentActivity): NotificationCentreViewModel =
            ViewModelProvider(activity, ViewModelFactory(activity))[NotificationCentreViewModel::class.java]

        fun forActivity(activity: FragmentActivity): NotificationCentreViewModel = getInstance(activity)
    }
}
