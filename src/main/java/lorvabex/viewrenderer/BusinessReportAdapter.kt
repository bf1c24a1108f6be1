/*
 * Renders BusinessReportRvData items as report cards inside a RecyclerView through the
 * ViewRenderer base. createViewHolder inflates the card layout once per holder and wires two click
 * handlers that report to the optional listener. bindViewHolder then fills that layout for each
 * item with its layout config, texts and background image, and decides whether the add-widget
 * image is shown. The click handlers read the holder's item and position when tapped, not when
 * created, so they follow whatever item the holder is bound to at that moment.
 */
package lorvabex.viewrenderer

import android.appwidget.AppWidgetManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.statistics.databinding.BusinessReportCardBinding
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.zimageloader.ZImageLoader

class BusinessReportAdapter(private val listener: ListItemListener?) : ViewRenderer<BusinessReportRvData, RecyclerView.ViewHolder>(BusinessReportRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BusinessReportCardBinding.bind(LayoutInflater.from(parent.context)
            .inflate(R.layout.itemview_business_report, parent, false))
        val viewHolder = BindingViewHolder<BusinessReportRvData>(binding)

        (viewHolder.binding as? BusinessReportCardBinding)?.apply {
            ViewUtils2.setOnClickListener(root) {
                // With a null listener the tap does nothing, and the position can be
                // RecyclerView.NO_POSITION (-1) if the holder has already left the adapter.
                listener?.onItemClick(viewHolder.item, viewHolder.absoluteAdapterPosition)
            }

            ViewUtils2.setOnClickListener(addWidgetImage){
                // The item is passed as null, so the receiver must tell this action apart by the
                // "add_widget" string.
                listener?.onItemAction(null, viewHolder.absoluteAdapterPosition, "add_widget")
            }
        }

        return viewHolder
    }

    override fun bindViewHolder(item: BusinessReportRvData, holder: RecyclerView.ViewHolder) {
        val data = item as BusinessReportRvData
        val viewHolder = holder as BindingViewHolder<*>
        // Binds again from the item view, which is the same card layout inflated in
        // createViewHolder.
        val binding = BusinessReportCardBinding.bind(viewHolder.itemView)

        val layoutConfig = data.layoutConfigData
        layoutConfig.apply { ViewUtils2.applyLayoutConfig(binding.cardView, this) }

        binding.apply {
            ViewUtils2.bindText(businessReportText, data.heading)
            ViewUtils2.bindText(titleText, data.title)
            ViewUtils2.bindText(subtitleText, data.subtitle)
            ViewUtils2.bindText(subtitle1Text, data.subtitle1)
            ViewUtils2.bindText(subtitle2Text, data.subtitle2)
            ViewUtils2.bindText(subtitle3Text, data.subtitle3)
            ZImageLoader.loadImage(reportBackgroundImage, data.bgImage, null)

            // Offer pinning the app widget only where it is enabled and the launcher supports it
            addWidgetImage.visibility =
                if (FirebaseRemoteConfig.getInstance().getBoolean("is_reporting_android_widget_enabled") &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    !Build.BRAND.contains("xiaomi", true) &&
                    AppWidgetManager.getInstance(viewHolder.itemView.context).isRequestPinAppWidgetSupported &&
                    !StringUtils.isAvailable(viewHolder.itemView.context)
                ) {
                    // Because && short-circuits, isRequestPinAppWidgetSupported, which exists only
                    // from API 26, is called only after the SDK check passes. For example, a
                    // device whose brand contains "xiaomi" in any letter case stops at the brand
                    // check and gets GONE.
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }
}
