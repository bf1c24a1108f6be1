/*
 * Shows a TitleRatingSubtitleData item in a row inflated from TitleRatingSubtitleBinding. No click
 * handling is attached. On each bind it writes the title and subtitle, and it shows the rating
 * view only when a rating exists.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.application.services.partner.databinding.TitleRatingSubtitleBinding
import com.application.services.uikit.utils.setSubtitle
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

class TitleRatingSubtitleVR : ViewRenderer<TitleRatingSubtitleData, BindingViewHolder<ViewBinding>>(
    TitleRatingSubtitleData::class.java
) {

    override fun bindViewHolder(
        titleRatingSubtitleData: TitleRatingSubtitleData,
        holder: BindingViewHolder<ViewBinding>
    ) {
        (holder.binding as? TitleRatingSubtitleBinding)?.apply {
            tvTitle.text = titleRatingSubtitleData.title
            tvSubtitle.setSubtitle(titleRatingSubtitleData.subTitle)

            // Both branches set visibility, so a recycled row that hid the rating for a null value
            // shows it again for the next item that has one.
            val rating = titleRatingSubtitleData.rating
            if(rating == null) {
                ratingView.visibility = View.GONE
            } else {
                ratingView.visibility = View.VISIBLE
                // The rating passes through toInt() first, so the view only ever receives a whole
                // number.
                ratingView.setRating("", rating.toInt())
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ViewBinding> {
        val binding = TitleRatingSubtitleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The holder is returned with no listeners attached, unlike the other renderers.
        return BindingViewHolder(binding)
    }
}
