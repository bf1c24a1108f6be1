package com.elsavo.app.hpuikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * The supplies kit's PIN entry field; a tap puts the cursor after what was typed, then goes to [clickListener]
 * (the merged `ViewClickDispatcher` case does both).
 */
class HPPinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Who hears a tap on the field. */
    var clickListener: View.OnClickListener? = null
}
