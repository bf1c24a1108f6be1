package com.zomato.android.zcommons.init

/** The commons kit's handlers by module tag; each host module registers itself at start. */
object ClickActionHandlerRegistry {
    val handlers = HashMap<String, CommonsRegistryEntry>()
}
