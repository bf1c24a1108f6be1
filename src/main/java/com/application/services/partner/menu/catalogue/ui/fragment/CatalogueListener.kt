package com.application.services.partner.menu.catalogue.ui.fragment

/** A sheet of tag choices, told when a choice changed so its confirm button can be pressed. */
interface CatalogueListener {
    fun enableConfirmButton()
}

/** The item tags sheet as its rows see it. */
interface BottomSheetHost : CatalogueListener

/** The item editor hosting the item tags sheet: told when the chosen tags (held by the shared view model) are confirmed. */
interface MenuItemTagsSelector {
    fun onItemTagsSelected()
}

/** The item editor hosting the meat type sheet: told when the chosen meat type (held by the shared view model) is confirmed. */
interface MeatTagsSelectionConfirmedListener {
    fun onMeatTagsSelectionConfirmed()
}
