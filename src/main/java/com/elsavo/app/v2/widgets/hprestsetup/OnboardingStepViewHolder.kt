/*
 * Binds one onboarding step row: an image, a title, a status image, an optional call-to-action
 * button and top and bottom dividers. Click listeners are attached once in init with this holder,
 * while each bind stores the current item in step. Whether cta is present decides between the
 * button and the status image.
 */
package com.elsavo.app.v2.widgets.hprestsetup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpRestSetupBinding
import com.elsavo.app.v2.adapter.CartSummaryAdapter
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.OnboardingStep
import com.elsavo.app.v2.wallet.WalletActionClickListener
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.widgets.hpreportissuesimage.ActionClickListener

class OnboardingStepViewHolder(
    val binding: ViewDataBinding,
    val listener: CartSummaryAdapter?
) : WidgetAdapter.BaseViewHolder(binding.root) {

    companion object {
        const val TYPE = 0
    }
    
    /**
     * Public and nullable; it is null when the bound data is not an OnboardingStep.
     */
    var step: OnboardingStep? = null

    init {
        (binding as AdapterItemHpRestSetupBinding).actionButton.setOnClickListener(WalletActionClickListener(this, 18))
        (binding as AdapterItemHpRestSetupBinding).stepLayout.setOnClickListener(ActionClickListener(this, 2))

    }

    override fun bind(data: Any?) {
        step = data as? OnboardingStep
        val b =  binding as AdapterItemHpRestSetupBinding

        Glide.with(b.root.context).load(step?.imageUrl).into(b.stepImage)
        // With a cta, the title is semibold and the action button is shown. Without one, the font
        // is regular and the status image is shown instead.
        val font = if (step?.cta != null) R.font.ginger_semibold else R.font.ginger_regular
        b.stepHitv.applyFields(text = step?.title)
        b.stepHitv.typeface = ResourcesCompat.getFont(b.root.context, font)
        b.actionButton.text = step?.cta?.text
        b.actionButton.visibility = ViewUtils2.toVisibility(step?.cta != null)
        b.statusImage.visibility = ViewUtils2.toVisibility(step?.cta == null)
        Glide.with(b.root.context).load(step?.statusImageUrl).into(b.statusImage)
        b.topDivider.visibility = ViewUtils2.toVisibility(step?.showTopDivider)
        b.bottomDivider.visibility = ViewUtils2.toVisibility(step?.showBottomDivider)
    }
}
