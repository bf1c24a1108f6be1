/*
 * Holds the dialog layout's views, filled only by the constructor. There is no bind method, so
 * whoever builds it must find each view and pass it in, the root first.
 */
package com.application.services.uikit.databinding

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The views of BoxDialog's layout (dialog_box_material), which BoxDialog looks up itself. */
class DialogBoxBinding(
    val rootView: LinearLayout,
    val btnExtra: SushiButton,
    val btnNegative: SushiButton,
    val btnPositive: SushiButton,
    val imgDialogIcon: SushiCircleImageView,
    val ivDialogCustomIcon: ImageView,
    val lsExtraButton: LineSeparator,
    val lsNegativeButton: LineSeparator,
    val lsPositiveButton: LineSeparator,
    val tvSubTitle: SushiTextView,
    val tvSubTitle2: SushiTextView,
    val tvTitle: SushiTextView
) : ViewBinding {
    /**
     * Returns the LinearLayout given as rootView, typed more narrowly than ViewBinding's View.
     */
    override fun getRoot(): LinearLayout = rootView
}
