package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.menu.catalogue.data.CatalogueRepository
import com.application.services.partner.menu.catalogue.ui.model.CatalogueUiModel
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.TagGroup

/**
 * The item editor's state: the item open in it, and the answers of its saves (item, category) and deletes (item or
 * its photo, with which of the two it was), a dialog to show, and whether suggested tags have arrived.
 */
class EditCatalogueViewModel(val repository: CatalogueRepository) : ViewModel() {

    val catalogueHelper = CatalogueHelper()

    var selectedItem: CatalogueUiModel? = null

    val itemLiveData = MutableLiveData<Resource<MenuItemRVData>>()
    val categoryLiveData = MutableLiveData<Resource<MenuItemRVData>>()
    val deleteLiveData = MutableLiveData<Resource<Pair<Boolean, MenuItemRVData>>>()
    val dialogEvent = MutableLiveData<DialogData?>()
    val autoTagsLoaded = MutableLiveData<Boolean>()

    /** The item's tag choices (the tags sheet marks the chosen ones) and the meat type choices as they arrive. */
    var itemTags: List<TagGroup>? = null
    val meatTypesEvent = MutableLiveData<List<TagGroup>>()

    /** [type] 1 creates the item, any other adds it; [dialogDataInfo] holds the dialogs a blocked save may show. */
    fun saveItem(type: Int, itemData: MenuItemRVData, dialogDataInfo: Map<String, DialogData?>?) =
        addItemRequestCoroutine(this, type, itemData, dialogDataInfo)

    fun addCategory(itemData: MenuItemRVData, position: Int) = addCategoryCoroutine(this, itemData, position)

    fun delete(isDeleteMedia: Boolean, itemData: MenuItemRVData) = deleteCatalogueItemCoroutine(this, isDeleteMedia, itemData)

    fun fetchAutoTags() = fetchAutoTagsCoroutine(selectedItem, this)
}
