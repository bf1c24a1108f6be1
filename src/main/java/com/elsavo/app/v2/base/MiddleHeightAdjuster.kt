/*
 * Caps the height of a dialog's middle section so that header, middle and footer fit within 85% of
 * the root's measured height. A missing header or footer counts as zero height. It reads measured
 * sizes, so it must run after the root has been measured, because before that the heights are
 * zero.
 */
package com.elsavo.app.v2.base

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.elsavo.app.databinding.DialogLayoutBinding

class MiddleHeightAdjuster(
    val binding: DialogLayoutBinding
) : Runnable {
    val heightRatio = .85f

    override fun run() {
        with(binding) {
            with(root) {
                val header = findViewById<View>(R.id.header_fl)
                val middle = findViewById<View>(R.id.middle_fl)
                val footer = findViewById<View>(R.id.footer_fl)
                // Space left for the middle section: a share of the root height minus header and footer.
                val middleHeight: Int =
                    (measuredHeight * heightRatio - ((header?.measuredHeight ?: 0) + (footer?.measuredHeight ?: 0))).toInt()
                if (middle != null) {
                    // Assigning layoutParams back makes the view request a new layout, so the cap
                    // takes effect.
                    middle.layoutParams = middle.layoutParams.let {
                        with(it) {
                            if (this is ConstraintLayout.LayoutParams) this else null
                        }
                    }?.let {
                        // With a 1000 px root, a 100 px header and a 150 px footer, the cap is 850
                        // - 250 = 600 px.
                        it.matchConstraintMaxHeight = middleHeight
                        it
                    }
                }
            }
        }
    }

}
