package com.application.services.partner.menu.home.ui.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.menu.home.models.menu.MenuModel

/** The menu pages' state shared over one activity: the menu a page last saved, for the sheets open over it. */
class FulfillmentState : ViewModel() {

    val resultLiveData = MutableLiveData<MenuModel?>()

    companion object {
        fun obtain(activity: FragmentActivity): FulfillmentState =
            ViewModelProvider(activity)[FulfillmentState::class.java]
    }
}
