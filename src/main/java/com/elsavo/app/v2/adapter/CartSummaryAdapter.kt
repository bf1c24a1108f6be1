package com.elsavo.app.v2.adapter

/**
 * A page that hosts a [WidgetAdapter] list and handles its rows' actions (the order summary, the sign-up steps):
 * each row action with an item comes to [onItemAction].
 */
interface CartSummaryAdapter : OnItemClickListener {
    fun onItemAction(position: Int, action: String?, item: Any)

    override fun onItemClick(position: Int, action: String?, item: Any?) {
        if (item != null) onItemAction(position, action, item)
    }
}
