package com.elsavo.app.v2.widgets

/** A widget view [HPWidgetAdapter] shows: it draws the config of its row. */
interface BindableWidget {

    fun bind(config: HPWidgetConfig)

    /** Names the scroll position of a list inside the widget, which the adapter keeps while the row is off screen; null for none. */
    fun getScrollStateKey(): String?
}
