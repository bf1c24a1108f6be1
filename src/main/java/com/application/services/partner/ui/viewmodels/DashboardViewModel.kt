package com.application.services.partner.ui.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.repos.SharedRepo

/** The home activity's shared dashboard model: what its tabs and the home screen share. */
class DashboardViewModel(val sharedRepo: SharedRepo) : ViewModel() {

    /** The count the home screen badges on its issues tab. */
    val badgeCount = MutableLiveData<Int>()

    /** Asks the home's lists to load again (the order history reloads its first page); raised by `refreshOrders`. */
    val refreshEvent = MutableLiveData<Unit>()

    /** The last order a screen changed (a complaint settled), as it now stands. */
    val orderUpdatedEvent = MutableLiveData<OrderItem?>()

    /** Raises [refreshEvent]: an order changed on another screen. */
    fun refreshOrders() {
        refreshEvent.value = Unit
    }

    companion object {
        /** The activity's one dashboard model. */
        fun getInstance(activity: FragmentActivity): DashboardViewModel =
            ViewModelProvider(activity, ViewModelFactory(activity))[DashboardViewModel::class.java]

        fun fromActivity(activity: FragmentActivity): DashboardViewModel = getInstance(activity)
    }
}
