package com.zomato.android.zcommons.bottomsheets

import android.app.Dialog
import android.graphics.Color
import android.view.View
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Sets up a commons-kit sheet whose cross button floats above its content: the sheet's own frame is
 * made see-through, the content gets rounded top corners in backgroundColor (when given), and a tap
 * on the cross runs onCrossClicked, or dismisses the dialog when there is none.
 */
object BottomSheetHelper {

    fun setup(
        dialog: Dialog?,
        dataContainer: View?,
        crossButtonContainer: View?,
        crossButton: View?,
        backgroundColor: Int?,
        onCrossClicked: (() -> Unit)?
    ) {
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        if (dataContainer != null && backgroundColor != null) {
            val radius = dataContainer.resources.getDimension(R.dimen.sushi_corner_radius_large)
            ViewUtils2.setRoundedBackground(
                dataContainer, backgroundColor, floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            )
        }
        crossButtonContainer?.visibility = View.VISIBLE
        crossButton?.visibility = View.VISIBLE
        crossButtonContainer?.setOnClickListener {
            onCrossClicked?.invoke() ?: dialog?.dismiss()
        }
    }
}
