/*
 * Lays out a date picker's labels side by side, one text view per date, each styled through
 * ZTextData.create with type 22. Every bind rebuilds the whole row.
 */
package com.zomato.ui.lib.data.dates

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Date picker type 1: its dates' labels in a row. */
class DatePickerType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<DatePickerType1Data> {

    var data: DatePickerType1Data? = null
        private set

    init {
        orientation = HORIZONTAL
    }

    override fun setData(t: DatePickerType1Data?) {
        data = t
        // Clearing the children first stops a rebound view from keeping old labels in front of the
        // new ones. Null data or a null date list leaves the row empty.
        removeAllViews()
        t?.dates?.forEach { date ->
            addView(ZTextView(context).also { it.bindTextData(ZTextData.create(22, date.titleData)) })
        }
    }
}
