package com.application.services.partner.ui.customviews.fab

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.google.gson.annotations.SerializedName

/**
 * A floating button that opens the list of a menu's categories; picking one tells the listener which (to jump to
 * it). The button shows how many categories the list holds.
 */
class MenuFab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface MenuFabListener {
        fun onItemClick(item: MenuFabItem, position: Int)
        fun onFabTap()
    }

    data class MenuFabItem(
        @SerializedName("category_id") val categoryId: String? = null,
        @SerializedName("category_name") val categoryName: String? = null,
        @SerializedName("item_count") val itemCount: Int? = null,
    )

    private var listener: MenuFabListener? = null
    private var items: List<MenuFabItem> = emptyList()
    private val label = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        isClickable = true
        setOnClickListener { showList() }
    }

    fun setupView(listener: MenuFabListener) {
        this.listener = listener
    }

    fun setList(items: List<MenuFabItem>) {
        this.items = items
        label.text = items.size.toString()
    }

    private fun showList() {
        listener?.onFabTap()
        val popup = PopupMenu(context, this)
        items.forEachIndexed { index, item ->
            val count = item.itemCount?.let { " ($it)" }.orEmpty()
            popup.menu.add(0, index, index, "${item.categoryName.orEmpty()}$count")
        }
        popup.setOnMenuItemClickListener { menuItem ->
            items.getOrNull(menuItem.itemId)?.let { listener?.onItemClick(it, menuItem.itemId) }
            true
        }
        popup.show()
    }
}
