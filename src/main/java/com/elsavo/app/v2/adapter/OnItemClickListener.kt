package com.elsavo.app.v2.adapter

/** Takes a list row's action: the row's position, the action's name and the row's item. */
interface OnItemClickListener {
    fun onItemClick(position: Int, action: String?, item: Any?)
}
