/*
 * Handles clicks for two unrelated cases, selected by code, with every constructor field typed
 * Any? and cast at click time. Code 0 handles a tap on a text-image item. It sends a tracking
 * event, then either shakes a disabled item and forwards its error toast, or forwards a widget
 * click to the view model. Any other code handles a button in a generic bottom sheet: it sends tap
 * tracking, runs the primary action, then runs each secondary action. A field whose runtime type
 * does not match the cast for the chosen code throws ClassCastException when the click happens.
 */
package com.elsavo.app.v2.widgets.hptextimagetype1

import com.application.services.partner.atomic.sendTrackingEvents
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import android.view.View
import android.view.animation.AnimationUtils
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTracker
import com.elsavo.app.databinding.HpItemTextImage1Binding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.HPWidgetTextImageType1Data
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.commons.helpers.TextHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TextImageClickListener(val it: Any?, val data: Any?, val binding: Any?, val config: Any?, val code: Int) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        when (code) {

            0 -> {
                val view = it as HpTextImageType1View
                // This cast allows null data; the three casts around it do not, so null in those
                // fields throws.
                val textImageData = data as HPWidgetTextImageType1Data?
                val itemView = binding as HpItemTextImage1Binding
                val config = config as HpTextImageType1WidgetConfig

                val textAnalyticsKey = JsonUtils.toJson(textImageData?.trackingParams)

                // The event is tracked only when serializing the tracking params gives non-blank
                // text.
                if (textAnalyticsKey != null && !textAnalyticsKey.isBlank()) {
                    AnalyticsTracker.trackEvent(textAnalyticsKey)
                }

                // Only an explicit false counts as disabled; null data or a null isEnabled takes
                // the click path.
                if (textImageData != null && textImageData.isEnabled == false) {
                    val shakeAnimation = AnimationUtils.loadAnimation(view.context, R.anim.shake)
                    itemView.imageIv.startAnimation(shakeAnimation)

                    // The disabled path sends the item's error toast, not the config, so the view
                    // model gets no widget_click.
                    config.viewModel?.handleAction(textImageData.errorToast, "widget_error_toast")
                } else {
                    config.viewModel?.handleAction(config, "widget_click")
                }
            }

            else -> {
                val bottomSheetFragment = it as BaseGenericBottomSheet
                val dataNew = data as ButtonData
                // Here the binding field carries the primary action and the config field carries
                // the view passed along with each action.
                val actionItemData =  binding as ActionItemData
                val view = config as View

                val analyticsProvider = AtomicInitHolder.provider
                // Tracking runs only when AtomicInitHolder.provider is non-null. The track call goes to
                // Dispatchers.Default, off the click thread.
                if (analyticsProvider != null) {
                    analyticsProvider.getTracker()
                    val trackingDataList = dataNew.trackingDataList
                    if (trackingDataList != null) {
                        // The launch returns at once, so the actions below may run before the
                        // tracking call finishes.
                        GlobalScope.launch(Dispatchers.Default) {
                            sendTrackingEvents(trackingDataList, "tap", null)
                        }
                    }
                }
                // The primary action always runs, before any secondary action and whether or not
                // tracking ran.
                bottomSheetFragment.handleClickAction(actionItemData, view)

                val actionItemDataList = dataNew.secondaryClickActions
                if (!TextHelper.isEmpty(actionItemDataList) && actionItemDataList != null) {
                    // Secondary actions run in list order against the same view.
                    for (item in actionItemDataList) {
                        bottomSheetFragment.handleClickAction(item, view)
                    }
                }
            }
        }
    }
}
