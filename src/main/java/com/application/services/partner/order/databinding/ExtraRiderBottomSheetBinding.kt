package com.application.services.partner.order.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.databinding.TwoTextHorizontalBinding
import com.application.services.uikit.customviews.ZButton
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * One binding for two sheets and a screen, each building it from the views it found: the extra-rider
 * sheet (V2: its options list, close, yes button and progress), the assign-delivery-staff sheet (its
 * staff list, empty state, button and progress) and the out-of-stock call screen (image, texts, call and
 * reject buttons, post-call row, progress). Each view is looked up when read, so each layout holds only
 * its own views.
 */
class ExtraRiderBottomSheetBinding(private val rootView: ConstraintLayout, vararg found: View) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    val containerGroup: Group get() = rootView.findViewById(R.id.container_group)
    val containerRv: RecyclerView get() = rootView.findViewById(R.id.container_rv)
    val ivClose: SushiTextView get() = rootView.findViewById(R.id.ivClose)
    val progressBar: FrameLayout get() = rootView.findViewById(R.id.progress_bar)
    val yesButton: SushiButton get() = rootView.findViewById(R.id.yes_button)

    val btnGroup: Group get() = rootView.findViewById(R.id.btnGroup)
    val button: ZButton get() = rootView.findViewById(R.id.btnPrimaryButton)
    val image: ImageView get() = rootView.findViewById(R.id.imgEmptyPlaceHolder)
    val llNoContentView: LinearLayout get() = rootView.findViewById(R.id.llNoContentView)
    val ncv: NoContentView get() = rootView.findViewById(R.id.ncv)
    val pbDeliveryStaff: FrameLayout get() = rootView.findViewById(R.id.pbDeliveryStaff)
    val rvDeliveryStaff: RecyclerView get() = rootView.findViewById(R.id.rvDeliveryStaff)
    val tvEmptyText: SushiTextView get() = rootView.findViewById(R.id.tvEmptyText)
    val tvSecondaryMsg: SushiTextView get() = rootView.findViewById(R.id.tvSecondaryMsg)

    val ivMain: ImageView get() = rootView.findViewById(R.id.ivMain)
    val tvSaveTitle: SushiTextView get() = rootView.findViewById(R.id.tvSaveTitle)
    val tvSaveSubtitle: SushiTextView get() = rootView.findViewById(R.id.tvSaveSubtitle)
    val btnRejectOrder: SushiButton get() = rootView.findViewById(R.id.btnRejectOrder)
    val btnCallCustomer: SushiButton get() = rootView.findViewById(R.id.btnCallCustomer)
    val btnCallCustomerSecondary: SushiButton get() = rootView.findViewById(R.id.btnCallCustomerSecondary)
    val barrier: Barrier get() = rootView.findViewById(R.id.barrier)
    val pbLoader: FrameLayout get() = rootView.findViewById(R.id.pbLoader)
    val bottomActionBtn: TwoTextHorizontalBinding
        get() = TwoTextHorizontalBinding.bind(rootView.findViewById(R.id.bottomActionBtn))

    companion object {
        /** The out-of-stock call screen's form, over its root. */
        fun bind(view: View): ExtraRiderBottomSheetBinding = ExtraRiderBottomSheetBinding(view as ConstraintLayout)
    }
}
