/*
 * Builds the menu module's view models, each with a repository over a service made by
 * RetrofitHelper.createService with the same second argument. The extras overload handles the one
 * model that needs a SavedStateHandle and passes every other class to the plain overload, which
 * throws for classes it doesn't know.
 */
package com.application.services.partner.menu

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.application.services.partner.menu.catalogue.data.CatalogueApi
import com.application.services.partner.menu.catalogue.data.CatalogueRepository
import com.application.services.partner.menu.catalogue.ui.viewmodel.DownloadReportingViewModel
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCatalogueViewModel
import com.application.services.partner.menu.home.data.InventoryApi
import com.application.services.partner.menu.home.data.InventoryRepository
import com.application.services.partner.menu.home.ui.viewmodel.InventoryViewModel
import com.application.services.partner.menu.menuscore.data.MenuScoreApi
import com.application.services.partner.menu.menuscore.data.MenuScoreRepository
import com.application.services.partner.menu.menuscore.ui.viewmodel.MenuScoreIntroViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper

/** Makes the menu module's view models with their repositories. */
class MenuScoreViewModelFactory(context: Context) : ViewModelProvider.Factory {

    /** The item text picker's model reads its field from the page's arguments (the extras' saved state). */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (modelClass.isAssignableFrom(DownloadReportingViewModel::class.java)) DownloadReportingViewModel(
            CatalogueRepository(RetrofitHelper.createService(CatalogueApi::class.java, "Zomato-Android-Merchant")),
            extras.createSavedStateHandle(),
        ) as T
        else create(modelClass)

    /**
     * Reached directly or from the extras overload; DownloadReportingViewModel has no branch here,
     * so asking for it without extras throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // isAssignableFrom matches the named class or any supertype of it. Each hit calls
        // createService again for a new repository, so no two models made here share a repository
        // instance.
        modelClass.isAssignableFrom(MenuScoreIntroViewModel::class.java) -> MenuScoreIntroViewModel(
            MenuScoreRepository(RetrofitHelper.createService(MenuScoreApi::class.java, "Zomato-Android-Merchant"))
        ) as T
        // EditCatalogueViewModel gets its own CatalogueRepository, separate from the one built for
        // DownloadReportingViewModel.
        modelClass.isAssignableFrom(EditCatalogueViewModel::class.java) -> EditCatalogueViewModel(
            CatalogueRepository(RetrofitHelper.createService(CatalogueApi::class.java, "Zomato-Android-Merchant"))
        ) as T
        // InventoryViewModel is the last known class; any other class falls through to the throw.
        modelClass.isAssignableFrom(InventoryViewModel::class.java) -> InventoryViewModel(
            InventoryRepository(RetrofitHelper.createService(InventoryApi::class.java, "Zomato-Android-Merchant"))
        ) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
