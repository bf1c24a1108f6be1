package com.zomato.android.zcommons.location

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A list of locations to pick from; a picked location's action goes to [onLocationSelectedListener]. */
class LocationPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var onLocationSelectedListener: OnLocationSelectedListener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told of the location picked (its click action). */
    interface OnLocationSelectedListener {
        fun onLocationSelected(action: ActionItemData?)
    }
}
