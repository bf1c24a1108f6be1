package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.home.ui.model.TagGroup
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/** The item tags sheet's close button. */
class TagsDismissListener(private val sheet: MenuItemTagsSelectionBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) = sheet.dismiss()
}

/** The item tags sheet's confirm button: the host reads the chosen tags, then the sheet closes. */
class TagsConfirmClickListener(private val sheet: MenuItemTagsSelectionBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        (sheet.parentFragment as? MenuItemTagsSelector)?.onItemTagsSelected()
        sheet.dismiss()
    }
}

/** The meat type sheet's close button. */
class MeatTypeDismissListener(private val sheet: MenuMeatTypeSelectionBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) = sheet.dismiss()
}

/** The meat type sheet's confirm button: the host reads the chosen meat type, then the sheet closes. */
class MeatTypeConfirmClickListener(private val sheet: MenuMeatTypeSelectionBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        (sheet.parentFragment as? MeatTagsSelectionConfirmedListener)?.onMeatTagsSelectionConfirmed()
        sheet.dismiss()
    }
}

/** Shows the meat type groups as they arrive, in the sheet's list. */
class MeatTypeSelectionObserver(private val sheet: MenuMeatTypeSelectionBottomSheet) : Observer<List<TagGroup>?> {
    override fun onChanged(value: List<TagGroup>?) {
        val list = sheet.view?.findViewById<RecyclerView>(R.id.rvItemTags)
        (list?.adapter as? ListAdapter)?.submitList(value)
    }
}
