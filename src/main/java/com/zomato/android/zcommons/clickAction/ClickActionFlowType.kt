package com.zomato.android.zcommons.clickAction

/** Which resolver a commons click action goes through: the plain action items' or the crystal (order tracking) screen's. */
enum class ClickActionFlowType {
    FLOW_TYPE_ACTION_ITEM_RESOLVER,
    FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
}
