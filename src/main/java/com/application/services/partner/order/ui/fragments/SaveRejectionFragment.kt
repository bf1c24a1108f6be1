package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.services.partner.R
import com.application.services.partner.order.models.ConvinceScreenInfo

/**
 * The rejection sheet's first step when the backend asks the outlet to keep the order
 * (arguments order_id and arg_convince_screen_info): its title and texts, then keeping the order
 * (the sheet closes) or rejecting anyway (the reasons' step).
 */
class SaveRejectionFragment : androidx.fragment.app.Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        @Suppress("DEPRECATION")
        val info = arguments?.getParcelable<ConvinceScreenInfo>("arg_convince_screen_info")
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            listOfNotNull(info?.screenTitle, info?.title, info?.subtitle).forEach { text ->
                addView(TextView(context).apply { this.text = text; gravity = Gravity.START })
            }
            addView(Button(context).apply {
                text = getString(R.string.cancel)
                setOnClickListener { (parentFragment as? DialogFragment)?.dismissAllowingStateLoss() }
            })
            addView(Button(context).apply {
                text = getString(R.string.reject)
                setOnClickListener { (parentFragment as? OrderRejectionFragment)?.let { OrderRejectionHelper.showRejectReasons(it) } }
            })
        }
    }
}
