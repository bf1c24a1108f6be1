/*
 * Defines the backend banner payload, its list row and a renderer that draws it without a layout
 * file. The renderer builds a vertical LinearLayout of image, title, subtitle and button, and
 * binds by child index, so creation and binding must keep the same child order. The button's tap
 * reaches the listener as the "banner_tap" action with the bound row.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A banner from the backend: its texts, picture and button. */
class BannerItemData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
)

/** A banner row. */
data class BannerItem(val data: BannerItemData) : ListItem {
    /**
     * Shortcut to the payload's button, read at bind time for its text.
     */
    val button: ButtonData? get() = data.button

    /**
     * Rows with a null title share the empty stable id, as do rows whose titles are equal.
     */
    override fun getStableId(): String = data.title.orEmpty()
}

/** Draws a banner: picture, title, subtitle and its button, whose tap is the row's "banner_tap" action. */
class BannerViewRenderer(private val listener: ListItemListener?) :
    ViewRenderer<BannerItem, BindingViewHolder<BannerItem>>(BannerItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<BannerItem> {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Child order 0 image, 1 title, 2 subtitle, 3 button is what bindViewHolder casts by;
            // reordering these breaks those casts.
            addView(ImageView(context).apply { adjustViewBounds = true })
            addView(TextView(context))
            addView(TextView(context))
            addView(Button(context))
        }
        val holder = BindingViewHolder<BannerItem>(row)
        // Reads the holder's item and position when tapped, so a recycled row reports the banner
        // it now shows.
        row.getChildAt(3).setOnClickListener { listener?.onItemAction(holder.item, holder.bindingAdapterPosition, "banner_tap") }
        return holder
    }

    override fun bindViewHolder(model: BannerItem, viewHolder: BindingViewHolder<BannerItem>) {
        val row = viewHolder.itemView as LinearLayout
        val image = row.getChildAt(0) as ImageView
        // A blank or missing URL hides the image, though loadImage is still called with it.
        image.isVisible = !model.data.imageUrl.isNullOrBlank()
        ViewUtils2.loadImage(image, model.data.imageUrl)
        ViewUtils2.setTextOrGone(row.getChildAt(1) as TextView, model.data.title)
        ViewUtils2.setTextOrGone(row.getChildAt(2) as TextView, model.data.subtitle)
        ViewUtils2.setTextOrGone(row.getChildAt(3) as Button, model.button?.text)
    }
}
