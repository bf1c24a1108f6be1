/*
 * Holds the views of one ad campaign performance metric row as typed fields. It has no bind or
 * inflate of its own, so whoever builds it must pass every view already found. The root stays
 * private and is reached only through getRoot.
 */
package com.application.services.partner.promos.databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.tags.SushiTag

/** An ad campaign performance metric row: its tag, icon, separator and texts. */
class AdPerformanceItemMetricsBinding(
    private val rootView: ConstraintLayout,
    val adTag: SushiTag,
    val ivIcon: ImageView,
    val singleLine: LineSeparator,
    val tvDataInfo: SushiTextView,
    val tvExtraInfo: SushiTextView,
    val tvInfo: SushiTextView,
    val tvSubtitle: SushiTextView,
    val tvSubtitle2: SushiTextView,
    val tvTitle: SushiTextView,
    val tvTitle2: SushiTextView,
) : ViewBinding {
    /**
     * Returns the row's ConstraintLayout, narrowing ViewBinding's View return type so callers need
     * no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
