package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout

/**
 * A chat message offering a list to pick from: a check box a line ([setListData]); the picks go to the chat
 * screen ([setInteraction]) with each item's [ListItem.isSelected].
 */
class ListMessageSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the chat screen does with the list once the user is done picking. */
    interface Interaction {
        fun onItemsSelected(items: List<ListItem>?)
    }

    /** One line of the list. */
    data class ListItem(val id: String?, val title: String?, var isSelected: Boolean = false)

    /** The list the message offers. */
    class ListData(private val items: List<ListItem>) {
        fun getItems(): List<ListItem> = items
    }

    private var interaction: Interaction? = null
    private var listData: ListData? = null

    init {
        orientation = VERTICAL
    }

    fun getInteraction(): Interaction? = interaction

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    fun getListData(): ListData? = listData

    /** Shows [data]'s items, each ticked as it is selected; a tick changes the item's selection. */
    fun setListData(data: ListData?) {
        listData = data
        removeAllViews()
        data?.getItems()?.forEach { item ->
            addView(CheckBox(context).apply {
                text = item.title
                isChecked = item.isSelected
                setOnCheckedChangeListener { _, checked -> item.isSelected = checked }
            })
        }
    }

    companion object
}
