/*
 * Horizontal LinearLayout that inflates layout_two_text_horizontal as its only child and exposes
 * that child's binding for callers to fill.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.uikit.databinding.TwoTextHorizontalBinding

class TwoTextHorizontalLayout @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, i: Int = 0
) : LinearLayout(context, set, i) {

    val binding: TwoTextHorizontalBinding
    init {
        // Inflated with attachToRoot false and then added, so the binding targets the inflated
        // root.
        val layoutView =
            LayoutInflater.from(context).inflate(R.layout.layout_two_text_horizontal, this, false)
        addView(layoutView)
        binding = TwoTextHorizontalBinding.bind(layoutView)

    }
}
