package com.zomato.ui.atomiclib.utils.rv

/** A list card its renderer readies once built, after sizing it; by default there is nothing more to ready. */
interface ConfigurableItemView {
    fun configureItem() {}

    companion object {
        @JvmStatic
        fun configure(view: ConfigurableItemView) = view.configureItem()
    }
}
