/*
 * Wraps an already inflated time slot row, with a LinearLayout root, into typed fields for its
 * start and end times, labels, time difference text and edit and delete icons. bind does not
 * inflate; the caller supplies the view, which must be the row's root. It gets back either a full
 * binding or a NullPointerException naming the first absent child.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewbinding.ViewBinding

import com.application.services.partner.zmfeaturesupport.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

class TimeSlotItemBinding private constructor(
    val rootView: LinearLayout,
    val btnEndTime: SushiTextView,
    val btnStartTime: SushiTextView,
    val timeSlotEdit: ImageView,
    val timeSlotTitle: SushiTextView,
    val tvDelete: ImageView,
    val tvTo: SushiTextView,
    val txtTimeDiff: SushiTextView
) : ViewBinding {

    /**
     * Returns the same LinearLayout cast in bind, narrowed so callers need no cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun bind(
            view: View
        ): TimeSlotItemBinding {
            // findViewById searches the given view and its descendants, so passing a view from the
            // wrong level of the hierarchy shows up as missing children.
            val id = R.id.btnEndTime

            val btnEndTime: SushiTextView? = view.findViewById(
                id
            )

            val id2 = R.id.btnStartTime

            val btnStartTime: SushiTextView? = view.findViewById(
                id2
            )

            val id3 = R.id.timeSlotEdit

            val timeSlotEdit: ImageView? = view.findViewById(
                id3
            )

            val id4 = R.id.timeSlotTitle

            val timeSlotTitle: SushiTextView? = view.findViewById(
                id4
            )

            val id5 = R.id.tvDelete

            val tvDelete: ImageView? = view.findViewById(
                id5
            )

            val id6 = R.id.tvTo

            val tvTo: SushiTextView? = view.findViewById(
                id6
            )

            val id7 = R.id.txtTimeDiff

            val txtTimeDiff: SushiTextView? = view.findViewById(
                id7
            )

            // If any of the seven lookups is null, nothing is built; otherwise a row whose root is
            // not a LinearLayout throws ClassCastException at the cast below.
            return if (

                btnEndTime != null &&
                btnStartTime != null &&
                timeSlotEdit != null &&
                timeSlotTitle != null &&
                tvDelete != null &&
                tvTo != null &&
                txtTimeDiff != null
            ) TimeSlotItemBinding(
                view as LinearLayout,
                btnEndTime,
                btnStartTime,
                timeSlotEdit,
                timeSlotTitle,
                tvDelete,
                tvTo,
                txtTimeDiff
            ) else throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        // Report the first view that is missing
                        when {
                            // Order matches the constructor's fields; with btnStartTime and tvTo
                            // both missing, id2 is reported.
                            btnEndTime == null -> id
                            btnStartTime == null -> id2
                            timeSlotEdit == null -> id3
                            timeSlotTitle == null -> id4
                            tvDelete == null -> id5
                            tvTo == null -> id6
                            else -> id7
                        }
                    )
                )
            )
        }
    }
}
