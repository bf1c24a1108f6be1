package com.application.services.partner.ui.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The home activity's shared model of the notification centre. */
class NotificationCentreViewModel : ViewModel() {

    companion object {
        /** The activity's one notification-centre model. */
        fun getInstance(activity: FragmentActivity): NotificationCentreViewModel =
            ViewModelProvider(activity, ViewModelFactory(activity))[NotificationCentreViewModel::class.java]

        fun forActivity(activity: FragmentActivity): NotificationCentreViewModel = getInstance(activity)
    }
}
