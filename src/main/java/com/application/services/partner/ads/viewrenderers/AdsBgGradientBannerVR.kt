/*
 * Shows a banner whose root view is a single SushiTextView. Binding joins the item's text parts
 * into one styled string, bold or normal per part, and paints the background from the item's
 * gradient config.
 */
package com.application.services.partner.ads.viewrenderers

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.promos.databinding.AdsBannerBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.application.services.partner.zmfeaturepromos.R as PromosR

class AdsBgGradientBannerVR: ViewRenderer<AdsBgGradientBannerRVData, BindingViewHolder<ViewBinding>>(AdsBgGradientBannerRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ViewBinding> {
        // The inflated root itself is the text view; the cast below fails if the layout's root is
        // any other type.
        val view: View? = LayoutInflater.from(parent.context)
            .inflate(PromosR.layout.layout_ads_banner, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val binding = AdsBannerBinding(view as SushiTextView)
        return BindingViewHolder(binding)
    }

    override fun bindViewHolder(item: AdsBgGradientBannerRVData, holder: BindingViewHolder<ViewBinding>) {
        // Holders carrying any other binding type are skipped.
        val binding = holder.binding as? AdsBannerBinding ?: return
        val spannableString: SpannableStringBuilder = SpannableStringBuilder()

        // Null parts are dropped, and a null list leaves the string empty, which clears the text.
        item.textParts?.filterNotNull()?.forEach {
            // Only the exact value "bold" gives bold; any other value, including null, gives
            // normal.
            val styleSpan = if(it.fontStyle == "bold") StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL)
            val before = spannableString.length
            spannableString.append(it.text.orEmpty())
            // The span covers just the text that was appended. Example: "Get " (normal) and then
            // "20%" (bold) give a normal span over 0..4 and a bold span over 4..7. A part with
            // empty text gets a zero-length span.
            spannableString.setSpan(styleSpan, before, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.root.setText(spannableString)
        // The blue colour is handed to toGradientDrawable as the default background colour.
        val gradientBgDrawable = item.gradientConfig?.let {
            val defaultBgColor = ResourceUtils2.mContext.resources.getColor(R.color.sushi_blue_500, ResourceUtils2.mContext.theme)
            it.toGradientDrawable(defaultBgColor, null)
        }
        // A null gradient config yields null here, which clears any background left over from an
        // earlier item.
        binding.root.setBackground(gradientBgDrawable)
    }

}
