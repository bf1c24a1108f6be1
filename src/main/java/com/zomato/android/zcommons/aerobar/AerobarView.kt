package com.zomato.android.zcommons.aerobar

interface AerobarView {

    /**
     * @param expanded    False : Expand True : Collapse
     */
    fun setExpanded(expanded : Boolean)

    /**
     *
     * @param show          True : Show False : Hide
     * @param animate       True : Animate False : setData
     * @param delay         data to be delayed in posting [setState] (in Milliseconds)
     * @param instant       When [instant] is [true], the collapsed Aerobar expands. Only considered when [show] is [true]
     */
    fun setState(show: Boolean, animate: Boolean, delay: Long? = null, instant: Boolean = true, forced: Boolean? = null)

    /**
     * Hides without the animation, delay or forced options that setState takes.
     */
    fun hide()

    fun isVisible(): Boolean
}
