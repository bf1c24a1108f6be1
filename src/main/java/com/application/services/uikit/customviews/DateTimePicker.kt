/*
 * Shows a labelled date and time pair for one DateItemData and lets the user change either through
 * a dialog. bind() copies the item's date into a shared Calendar and refreshes the two buttons,
 * their headings and the enabled state. Both click handlers later read that Calendar to seed their
 * dialogs, so bind() must run before the first click for a dialog to open on the item's value.
 * Picked values go back through DatePickedListener and DateTimeCallback, which both receive this
 * view.
 */
package com.application.services.uikit.customviews

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.databinding.DateTimeHeaderBinding
import com.application.services.partner.ui.fragments.DateTimeCallback
import com.application.services.uikit.snippet.DateItemData
import com.application.services.uikit.snippet.DateItemListener
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.setDebouncedClickListener
import com.application.services.uikit.utils.setEnabledState
import com.application.services.uikit.utils.setTitle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var dateTimeSelectorListener: DateItemListener? = null
        private set
    /**
     * Holds the date and time currently shown; bind() overwrites it, and both dialogs open on its
     * fields.
     */
    private val calender: Calendar = Calendar.getInstance()
    /**
     * Copied once at construction, before any bind(), so the earliest selectable date is the
     * moment this view was created, not the bound item's date.
     */
    private val minCal = calender.clone() as Calendar
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

    private var binding: DateTimeHeaderBinding? = null

    var data: DateItemData? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.date_time_picker, this, false)
        addView(view)

        val headerBinding = DateTimeHeaderBinding.bind(view)

        headerBinding.dateButton.setDebouncedClickListener {
            // A null item, or an isEnabled of null or false, blocks the dialog, matching the
            // disabled look set in bind().
            data?.takeIf { it.isEnabled == true }?.let {
                val datePickerDialog =
                    DatePickerDialog(
                        context,
                        R.style.MxDateDialog,
                        DatePickedListener(this),
                        calender.get(Calendar.YEAR),
                        calender.get(Calendar.MONTH),
                        calender.get(Calendar.DAY_OF_MONTH)
                    )

                datePickerDialog?.datePicker?.minDate = minCal.time.time

                val noOfDays = it.maxDaysAhead?.toInt()

                // A null or negative maxDaysAhead leaves the dialog with no upper limit; for
                // example, 7 allows dates up to seven days after minCal, and 0 allows only
                // minCal's own day.
                if (noOfDays != null && noOfDays >= 0) {
                    val maxDate = (minCal.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, noOfDays) }
                    datePickerDialog?.datePicker?.maxDate = maxDate.timeInMillis
                }

                datePickerDialog.show()
            }
        }

        headerBinding.timeButton.setDebouncedClickListener {
            data?.takeIf { it.isEnabled == true }?.let {
                // Opens in 12-hour mode at the calendar's hour and minute, and passes the item's
                // minuteInterval to the dialog.
                val timePickerDialog = IntervalTimePickerDialog(
                    context,
                    DateTimeCallback(this, 1),
                    calender.get(Calendar.HOUR_OF_DAY),
                    calender.get(Calendar.MINUTE),
                    false,
                    it.minuteInterval
                )

                timePickerDialog.show()
            }
        }

        binding = headerBinding
    }

    fun bind(data: DateItemData) {
        this.data = data

        // Only this Calendar's instant changes here; minCal keeps its construction-time value.
        calender.time = data.date

        binding?.run {
            root.setTitle(data.title)

            (dateButton as TextView).text = dateFormat.format(data.date)
            (timeButton as TextView).text = timeFormat.format(data.date)
            // Both buttons and both headings follow the same flag; for the heading colour, null
            // counts the same as false.
            val state = data.isEnabled
            dateButton.setEnabledState(state)
            timeButton.setEnabledState(state)

            val textColor = if (state == true) R.color.textColorTertiary else R.color.textColorDisabled
            // Resolved through ResourceUtils2's stored context and its theme, not through this
            // view's own context.
            val color = ResourceUtils2.mContext.resources.getColor(textColor, ResourceUtils2.mContext.theme)
            (dateHeading as TextView).setTextColor(color)
            (timeHeading as TextView).setTextColor(color)
        }
    }

    fun setDateTimeSelectorListener(dateTimeSelectorListener: DateItemListener) {
        this.dateTimeSelectorListener = dateTimeSelectorListener
    }
}
