package com.zomato.android.zcommons.init

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler

/** The commons kit's handlers by module tag; each host module registers itself at start. */
object ClickActionHandlerRegistry {
    val handlers = HashMap<String, CommonsRegistryEntry>()

    /** The click-action handler of the module registered under [tag]; null when none is. */
    fun getHandler(tag: String?): BaseCommonsClickActionHandler? =
        tag?.let { handlers[it] }?.getClickActionHandler()
}
