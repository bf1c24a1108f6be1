/*
 * Renders a delivery-status card with a hint, a title, an image, a progress bar and two buttons.
 * The go-online and go-offline lambdas are kept as public fields. createViewHolder inflates the
 * binding once per holder and attaches a positive and a negative click listener object. Each of
 * these gets this renderer and the holder. bindViewHolder then fills the views from the model each
 * time a holder is bound or reused.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.data.model.order.DeliveryStatusRVData
import com.application.services.partner.order.databinding.DeliveryStatusItemBinding
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.setOnClickAction
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.zimageloader.ZImageLoader

class DeliveryStatusViewRenderer(
    val goOnlineClickListener: ((DeliveryStatusRVData) -> Unit),
    val goOfflineClickListener: ((DeliveryStatusRVData) -> Unit)
) :
    ViewRenderer<DeliveryStatusRVData, BindingViewHolder<DeliveryStatusRVData>>(DeliveryStatusRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<DeliveryStatusRVData> {
        val binding =
            DeliveryStatusItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BindingViewHolder<DeliveryStatusRVData>(binding).apply {
            binding.btnPositive.setOnClickAction(
                DeliveryStatusPositiveClickListener(
                    this@DeliveryStatusViewRenderer,
                    this
                )
            )
            binding.btnNegative.setOnClickAction(
                DeliveryStatusNegativeClickListener(
                    this@DeliveryStatusViewRenderer,
                    this
                )
            )

        }
    }

    override fun bindViewHolder(model: DeliveryStatusRVData, holder: BindingViewHolder<DeliveryStatusRVData>) {
        // With a binding of any other type, the safe cast gives null and the bind does nothing.
        val binding = holder.binding as? DeliveryStatusItemBinding

        binding?.apply {
            // A null hint is passed on as null instead of going through ColorParser.
            ViewUtils2.bindText(tvHintInfo, model.hintInfo?.let { ColorParser.buildText(it, 6) })
            ViewUtils2.bindText(tvTitle, model.title)
            // Button data, when present, drives the button; only when it is null is the plain text
            // field bound instead.
            model.positiveButtonData?.let {
                ViewUtils2.bindButtonData(btnPositive, model.positiveButtonData)
            } ?: ViewUtils2.bindText(btnPositive, model.positiveButtonText)

            model.negativeButtonData?.let {
                ViewUtils2.bindButtonData(btnNegative, model.negativeButtonData)
            } ?: ViewUtils2.bindText(btnNegative, model.negativeButtonText)

            // For a null or blank url the loader is not called and ivRes is left as it is.
            if (model.imageUrl.isNullOrBlank().not()) {
                ZImageLoader.o(ivRes, model.imageUrl, null)
            }

            // A null showProgress counts as false and hides the bar.
            progressBar.isVisible = model.showProgress ?: false
        }
    }
}
