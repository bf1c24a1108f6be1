/*
 * Renders a promo intro header row whose only bound data is an optional background image URL.
 * createViewHolder just inflates the layout and wraps it. bindViewHolder shows bckImage and loads
 * the URL through ZImageLoader only when the URL is non-blank.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.promos.databinding.PromoIntroHeaderBinding
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.zimageloader.ZImageLoader

class PromoIntroHeaderVR() :
  ViewRenderer<PromoIntroHeaderItem, BindingViewHolder<PromoIntroHeaderItem>>(PromoIntroHeaderItem::class.java) {

  override fun createViewHolder(parent: ViewGroup): BindingViewHolder<PromoIntroHeaderItem> {
    val binding =
      PromoIntroHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    val viewHolder = BindingViewHolder<PromoIntroHeaderItem>(binding)
    return viewHolder
  }

  override fun bindViewHolder(
    item: PromoIntroHeaderItem,
    holder: BindingViewHolder<PromoIntroHeaderItem>
  ) {
    val binding = holder.binding as? PromoIntroHeaderBinding ?: return
    with(binding) {
      // Visibility is set on every bind. A recycled holder whose new item has a null or blank URL
      // therefore hides the image left from its previous item.
      bckImage.isVisible = !item.imageUrl.isNullOrBlank()
      if(!item.imageUrl.isNullOrBlank()) ZImageLoader.loadImage(bckImage, item.imageUrl, 2, null, null, null)
    }
  }
}
