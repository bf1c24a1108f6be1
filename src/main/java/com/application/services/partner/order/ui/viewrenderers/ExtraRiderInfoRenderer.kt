/*
 * Renders an extra-rider row in a list from ExtraRiderInfoData. createViewHolder inflates the row
 * binding and attaches the handler's click listener to the call button and the rider image, once
 * per holder rather than on every bind. bindViewHolder then loads the rider's image and fills the
 * row text with the formatted rider name.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.data.model.order.ExtraRiderInfoData
import com.application.services.partner.order.databinding.ItemExtraRiderInfoBinding
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.zimageloader.ZImageLoader

/**
 * Its clickListener is read in createViewHolder and shared by every holder this renderer creates.
 */
class ExtraRiderInfoRenderer(
    val riderRowViewHandler: RiderRowViewHandler,
) :
    ViewRenderer<ExtraRiderInfoData, BindingViewHolder<ExtraRiderInfoData>>(ExtraRiderInfoData::class.java) {
    override fun bindViewHolder(item: ExtraRiderInfoData, viewHolder: BindingViewHolder<ExtraRiderInfoData>) {
        // A binding of another type is skipped without error.
        val data = item
        val vh = viewHolder
        val binding = vh.binding
        val itemBinding = binding as? ItemExtraRiderInfoBinding
        itemBinding?.apply {
            val imageUrl = data.extraRiderData.imageURL
            // icon_profile is passed for both drawable arguments of the loader call.
            ZImageLoader.l(extraRiderImage, imageUrl, R.drawable.icon_profile, R.drawable.icon_profile)
            // Resources come from ResourceUtils2.mContext rather than from the row view's context.
            extraRiderText.text = ResourceUtils2.mContext.resources.getString(
                com.application.services.partner.zmfeatureorder.R.string.name_is_your_additional_rider,
                StringUtils.formatName(data.extraRiderData.name))
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ExtraRiderInfoData> {
        // Not attached to parent here because the list attaches the row itself.
        val binding = ItemExtraRiderInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val vh = BindingViewHolder<ExtraRiderInfoData>(binding)
        val vhBinding = vh.binding
        val itemBinding = vhBinding as? ItemExtraRiderInfoBinding
        // The button and the image receive the same listener object, so the listener has only the
        // clicked view to tell them apart.
        itemBinding?.extraRiderCallButton?.setOnClickListener(riderRowViewHandler.clickListener)
        itemBinding?.apply {
            extraRiderImage.setOnClickListener(riderRowViewHandler.clickListener)
        }
        return vh
    }


}
