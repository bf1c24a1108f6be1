package com.application.services.partner.menu

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.menu.menuscore.data.MenuScoreApi
import com.application.services.partner.menu.menuscore.data.MenuScoreRepository
import com.application.services.partner.menu.menuscore.ui.viewmodel.MenuScoreIntroViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper

/** Makes the menu module's view models with their repositories. */
class MenuScoreViewModelFactory(context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(MenuScoreIntroViewModel::class.java) -> MenuScoreIntroViewModel(
            MenuScoreRepository(RetrofitHelper.createService(MenuScoreApi::class.java, "Zomato-Android-Merchant"))
        ) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
