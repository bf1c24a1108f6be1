/*
 * Shows a promo popup banner as a dialog built from the PopupBanner model. onCreate inflates and
 * binds the layout, sizes the window and logs an impression. It then fills the title, subtitle,
 * image, button and dismiss icon. Colours come from the model's colour strings, and a resource
 * colour is used whenever parsing gives null. The button tap goes to PopupBannerClickHandler,
 * which reads promo and router back from this dialog.
 */
package com.application.services.partner.promos.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.databinding.PopupBannerBinding
import com.application.services.partner.promos.models.network.PopupBanner
import com.application.services.partner.ads.view.AdClickListener
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils
import com.zomato.zimageloader.ZImageLoader

class PopupBannerDialog(
        context: Context,
        val promo: PopupBanner?,
        val router: DeepLinkHandler?
): Dialog(context) {

    /**
     * This stays null until onCreate binds the inflated layout.
     */
    var binding: PopupBannerBinding? = null

    companion object {
        const val VISIBLE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.layout_popup_banner, null, false)
        binding = PopupBannerBinding.bind(view)
        // The no-title feature must be requested before setContentView, because window features
        // cannot be changed once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        // A transparent window background leaves only the layout's own background visible, and
        // that background is set from bgColor at the end.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is 90% of the screen, so 1080 px gives 972; the height wraps the content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // The impression event is sent only when both the promo and its impression event name are
        // present, and it is sent once per onCreate.
        var viewTracking = promo?.impressionEventName
        if (promo != null && viewTracking != null) {
            val event = AnalyticsEvent(viewTracking, arrayOf(
                promo.trackingId,
                AppPreferences.getResId(),
                AppPreferences.getUserId()
            ))
            event.send()
        }
        // Colours missing from the banner fall back to the app's resource colours
        binding?.popupBannerTitle?.apply {
            ViewUtils.setTextOrHide(this, promo?.title)
            setTextColor(StringUtils.parseColor(context, promo?.titleColor)
                ?: ResourceUtils.mContext.resources.getColor(com.application.services.partner.R.color.sushi_merchant_grey_900, ResourceUtils.mContext.theme))
        }
        binding?.popupBannerSubtitle?.apply {
            ViewUtils.setTextOrHide(this, promo?.subtitle)
            setTextColor(StringUtils.parseColor(context, promo?.subtitleColor)
                ?: ResourceUtils.mContext.resources.getColor(com.application.services.partner.R.color.sushi_merchant_grey_700, ResourceUtils.mContext.theme))
        }
        ZImageLoader.loadImage(binding?.popupBannerImage, promo?.imageUrl, 2, null, null, null)
        binding?.popupBannerButton?.apply {
            ViewUtils.setTextOrHide(this, promo?.buttonText)
            // The handler dismisses the dialog itself after a deeplink tap.
            ViewUtils.setClickListener(this, PopupBannerClickHandler(this@PopupBannerDialog))
        }
        binding?.popupBannerDismissIcon?.apply {
            // A null or blank dismissIcon hides the icon; otherwise the icon's glyph is looked up
            // from that value.
            visibility = if (promo?.dismissIcon.isNullOrBlank()) View.GONE else VISIBLE
            text = promo?.dismissIcon?.let { IconConfig.glyph(it) }
            setOnClickListener(AdClickListener(this@PopupBannerDialog, 6))
        }
        binding?.popupBannerLayout?.setBackgroundColor(StringUtils.parseColor(context, promo?.bgColor)
            ?: ResourceUtils.mContext.resources.getColor(com.application.services.partner.R.color.colorPrimary, ResourceUtils.mContext.theme))
    }
}
