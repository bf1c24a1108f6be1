/*
 * Shows a time picker whose minute wheel moves in steps of minuteInterval and passes the chosen
 * time to an OnTimeSetListener. onCreate inflates the layout, checks that the confirm button and
 * the TimePicker exist, and wraps them in a LabelBinding. It then replaces the minute wheel's
 * values with multiples of the interval and rounds the starting minute to the nearest step. The
 * wheel then holds a step index, not minutes, so the start value is divided by the interval and
 * the confirm click multiplies it back before calling the listener.
 */
package com.application.services.uikit.customviews

import android.view.View
import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TimePicker
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.databinding.LabelBinding
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.buttons.SushiButton

class IntervalTimePickerDialog(
    context: Context,
    val timeSetListener: TimePickerDialog.OnTimeSetListener,
    val hour: Int,
    val minute: Int,
    val is24Hour: Boolean,
    val minuteInterval: Int = 1
) : Dialog(context) {

    /**
     * Stays null until onCreate has found both required views.
     */
    var binding: LabelBinding? = null

    init {
        if (context is Activity) {
            ownerActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_z_time_picker_dialog,
            null,
            false
        )
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_positive
        // missingId tracks the lookup in progress so the exception below names the view that was
        // not found.
        val positiveButton = ViewBindings.findChildViewById<View>(view, R.id.btn_positive) as SushiButton?
        if (positiveButton != null) {
            missingId = R.id.time_picker
            val picker = ViewBindings.findChildViewById<View>(view, R.id.time_picker) as TimePicker?
            if (picker != null) {
                val layout = view as LinearLayout
                val newBinding = LabelBinding(layout, positiveButton, picker, 1)
                setContentView(layout)
                binding = newBinding
                window?.let {
                    PartnerUtils.setWindowBackground(0, it)
                }
                window?.let {
// Set the dialog window to occupy 80% of the screen width
                    val displayMetrics = context.resources.displayMetrics
                    val dialogWidth = (displayMetrics.widthPixels * 0.80).toInt()
                    it.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
                }

                // Read back from the binding as a TimePicker; every later picker access goes
                // through this nullable value.
                val timePicker = (binding?.dividerView as TimePicker?)

                // reduce number of dials
                try {
                    val minutePicker = timePicker?.findViewById<NumberPicker>(
                        Resources.getSystem().getIdentifier("minute", "id", "android")
                    )

                    minutePicker?.run {
                        minValue = 0
                        // The wheel holds indices, not minutes: with minuteInterval 15, maxValue
                        // is 3 and the labels are "00", "15", "30", "45".
                        maxValue = 60 / minuteInterval - 1

                        val values = mutableListOf<String>()

                        for (i in 0 until 60 step minuteInterval) {
                            values.add(String.format("%02d", i))
                        }

                        displayedValues = values.toTypedArray()
                    }
                } catch (e: Exception) {
                    // the default minute picker stays in use
                }

                timePicker?.setIs24HourView(is24Hour)

                // round off minute to nearest number divisible by minuteInterval
                val remainder = minute % minuteInterval
                // Rounds half down: with interval 15, minute 7 (remainder 7, not above 7) gives 0
                // and minute 8 gives 15; with interval 5, minute 58 (remainder 3 > 2) gives 60.
                var newMinute =
                    minute - remainder + if (remainder > minuteInterval / 2) minuteInterval else 0

                // adjust hour if minute is 60
                val newHour = if (newMinute == 60) (hour + 1) % 24 else hour
                // 60 wraps to 0 once the hour has been advanced. Hour 23 wraps to 0.
                newMinute %= 60

                // Example: hour 23, minute 58, interval 5 ends as hour 0, minute 0.
                timePicker?.currentHour = newHour
                // Converts minutes to the wheel index, e.g. 45 / 15 = 3.
                timePicker?.currentMinute = newMinute / minuteInterval

                (binding?.labelView as SushiButton?)?.let { button ->
                    ViewUtils2.setClickListener(button) {
                        (binding?.dividerView as TimePicker?)?.run {
                            // Converts the index back to minutes (index 3 * 15 = 45) before the
                            // listener gets the time.
                            timeSetListener.onTimeSet(this, currentHour, currentMinute * minuteInterval)
                            dismiss()
                        }
                    }
                }
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object
}
