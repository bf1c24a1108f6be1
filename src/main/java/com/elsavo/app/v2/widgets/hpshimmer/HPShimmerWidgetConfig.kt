/*
 * Marks a placeholder row. isLoading is left out of the parcel, so a config rebuilt from a parcel
 * starts with false.
 */
package com.elsavo.app.v2.widgets.hpshimmer

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A list's placeholder row while its page loads ([isLoading]). */
@Parcelize
class HPShimmerWidgetConfig(
    override val type: String = "HP_WIDGET_SHIMMER",
    override val typeInt: Int = 309,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var isLoading: Boolean = false

    /**
     * The constructor does not take isLoading, so the copy sets it by hand after copyFrom.
     */
    override fun copy(): HPWidgetConfig = HPShimmerWidgetConfig().also {
        it.copyFrom(this)
        it.isLoading = isLoading
    }
}
