package com.elsavo.app.v2.widgets.hpfilteroption

import android.os.Parcelable
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * A filter option with a check box: [checkedState] holds whether it is ticked. Its type number is a
 * guess: nothing in the tree names it.
 */
@Parcelize
data class HPFilterOptionWidgetConfig(
    val checkedState: CheckedState = CheckedState(),
    override val type: String = "HP_FILTER_OPTION_WIDGET",
    override val typeInt: Int = 490,
) : HPWidgetConfig() {

    /** Whether the option is ticked. */
    @Parcelize
    data class CheckedState(var isChecked: Boolean = false) : Parcelable {
        fun update(checked: Boolean) {
            isChecked = checked
        }
    }

    override fun copy(): HPWidgetConfig = copy(checkedState = checkedState.copy()).also { it.copyFrom(this) }
}
