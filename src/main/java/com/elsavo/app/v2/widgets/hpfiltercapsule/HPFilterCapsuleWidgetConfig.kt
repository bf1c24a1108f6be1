package com.elsavo.app.v2.widgets.hpfiltercapsule

import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A filter of the listing's filter bar and which of its options are picked. */
@Parcelize
data class HPFilterCapsuleWidgetConfig(
    val capsule: FilterCapsule = FilterCapsule(),
    override val type: String = "HP_WIDGET_FILTER_CAPSULE",
    override val typeInt: Int = 205,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(capsule = capsule.copy(options = capsule.options?.map { it.copy() })).also { it.copyFrom(this) }
}
