package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.snippet.TwoLineRowVR
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A title row (an order card's customer: name, then what the backend says of them). */
data class ItemTitleData(
    val id: String,
    val title: CharSequence?,
    val subtitle: CharSequence? = null,
) : ListItem {
    override fun getStableId(): String = "title_$id"
}

/** Shows an [ItemTitleData]: the title in bold, the subtitle under it; a tap goes to [listener] as the row's click. */
class ItemTitleVR(listener: ListItemListener? = null) : TwoLineRowVR<ItemTitleData>(ItemTitleData::class.java, listener) {
    override fun lines(model: ItemTitleData) =
        TextData(model.title, fontWeight = BOLD_WEIGHT) to TextData(model.subtitle)

    private companion object {
        const val BOLD_WEIGHT = 700
    }
}
