/*
 * Routes clicks to many screens and widgets by an integer switch. The listener stores one target
 * and one kind, and each kind casts the target to the type it expects before acting. Kinds 0 and 1
 * read the amount field and place a recharge order. Kinds 2, 3, 27 and 28 end or move a screen.
 * Kinds 4 to 26 pass a payload and an action name to the config's view model. Any other kind
 * toggles a view holder's visibility. A target and kind that do not match are only found when the
 * view is clicked, and the cast then throws a ClassCastException.
 */
package com.elsavo.app.v2.wallet

import android.view.View
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.elsavo.app.v2.webpage.HPWebPageFragment
import com.elsavo.app.v2.widgets.hpappmodebannerwidget.HpAppModeBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetConfig
import com.elsavo.app.v2.widgets.hpcarousalbanner.HPCarousalBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcta.HPCTAWidgetConfig
import com.elsavo.app.v2.widgets.hpdismissbanner.HPDismissBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpexigencybanner.HPExigencyBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpfiltercategory.HPFilterCategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterorder.HPFilterOrderWidgetConfig
import com.elsavo.app.v2.widgets.hpgenericbannertype2.HPGenericBannerType2WidgetConfig
import com.elsavo.app.v2.widgets.hphomeprevorder.HPPrevOrderWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesimage.HPReportIssuesImageWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuessummaryitem.HPReportIssuesSummaryItemWidgetConfig
import com.elsavo.app.v2.widgets.hprewards.HPRewardsWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.homerail.HpHomeRailSamplingView
import com.elsavo.app.v2.widgets.hpsearchrail.HPSearchRailWidgetConfig
import com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem.HPSearchSuggestionListItemWidgetConfig
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.ordersuccessheader.OrderSuccessHeaderView
import com.elsavo.app.v2.zpl.HPZPLDeviceActivity
import com.zeus.ui.ZeusActivity
import com.zeus.ui.base.BaseViewHolder

// Shared click listener; [kind] selects which screen or widget handler runs for [target].
class WalletClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    /**
     * Only the branches that call ViewUtils2.onViewClicked read v; every other branch ignores it.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val f = target as HPWalletFragment
                val amount = f.binding.amountEditText.text.toString().trim()
                if (amount.isNotBlank()) amount.toDoubleOrNull()?.let { f.viewModel.walletRechargeOrder(it) }
            }
            // Same logic as kind 0, but it uses the binding and view model of WalletActivityV2
            // instead of the fragment.
            1 -> {
                val a = target as WalletActivityV2
                val amount = a.binding.amountEditText.text.toString().trim()
                if (amount.isNotBlank()) amount.toDoubleOrNull()?.let { a.viewModel.walletRechargeOrder(it) }
            }
            2 -> {
                val a = target as HPWebPageActivity
                a.finishPage()
            }
            3 -> {
                val f = target as HPWebPageFragment
                // The fragment's activity is null when it is not attached, and then the click does
                // nothing.
                f.activity?.onBackPressed()
            }
            4 -> {
                val config = target as HpAppModeBannerWidgetConfig
                // Both the popup data and its cta are nullable. If either is missing, handleAction
                // still runs with a null action instead of being skipped.
                config.viewModel?.handleAction(config.popupData?.cta?.action, "action_app_mode_banner_cta_click")
            }
            5 -> {
                val config = target as HPAppUpdateWidgetConfig
                // Kinds 5, 10, 11, 12 and 13 need a non-null view, since v!! throws on null.
                // onViewClicked runs before the action is dispatched.
                ViewUtils2.onViewClicked(v!!)
                config.viewModel?.handleAction(config, "ACTION_APP_UPDATE_INSTALL_CLICK")
            }
            6 -> {
                val config = target as HPCarousalBannerWidgetConfig
                // Passes only the banner data rather than the whole config, as kinds 4, 15, 18,
                // 21, 22 and 25 also pass a part of their config.
                config.viewModel?.handleAction(config.bannerData, "action_carousal_banner_click")
            }
            7 -> {
                val config = target as HPCartV2CategoryWidgetConfig
                config.viewModel?.handleAction(config, "action_category_click_v2")
            }
            8 -> {
                val config = target as HPCheckoutDeliveryItemWidgetConfig
                config.viewModel?.handleAction(config, "action_view_items_click")
            }
            9 -> {
                val config = target as HPCheckoutPaymentItemWidgetConfig
                config.viewModel?.handleAction(config, "action_payment_popup_cta")
            }
            10 -> {
                val config = target as HPCTAWidgetConfig
                ViewUtils2.onViewClicked(v!!)
                config.viewModel?.handleAction(config, "ACTION_CTA_CLICK")
            }
            11 -> {
                val config = target as HPDismissBannerWidgetConfig
                ViewUtils2.onViewClicked(v!!)
                config.viewModel?.handleAction(config, "action_dismiss_banner_click")
            }
            12 -> {
                val config = target as HPExigencyBannerWidgetConfig
                ViewUtils2.onViewClicked(v!!)
                config.viewModel?.handleAction(config, "action_exigency_banner_click")
            }
            13 -> {
                val config = target as HPFilterCategoryWidgetConfig
                // A disabled filter category ignores the click completely, so onViewClicked does
                // not run either.
                if (!config.disabled) {
                    ViewUtils2.onViewClicked(v!!)
                    config.viewModel?.handleAction(config, "action_filter_category_click")
                }
            }
            14 -> {
                val config = target as HPFilterOrderWidgetConfig
                // Disabled filter orders are ignored the same way, but this kind never calls
                // onViewClicked, even when enabled.
                if (!config.disabled) {
                    config.viewModel?.handleAction(config, "action_filter_order_click")
                }
            }
            15 -> {
                val config = target as HPGenericBannerType2WidgetConfig
                // banner is read without a null check, so this branch depends on the config always
                // holding one.
                config.viewModel?.handleAction(config.banner.data, "action_generic_banner_type_2")
            }
            16 -> {
                val config = target as HPPrevOrderWidgetConfig
                config.viewModel?.handleAction(config, "action_order_click")
            }
            17 -> {
                val config = target as HPListingProductWidgetConfig
                // The config goes through copy() and is cast back to HPListingProductWidgetConfig
                // before dispatch. If copy() returned any other type, this cast would throw.
                config.viewModel?.handleAction(config.copy() as HPListingProductWidgetConfig, "ACTION_LISTING_ADD_TO_MY_LIST")
            }
            18 -> {
                val config = target as HpOffersWidgetConfig
                // A null cta sends a null action, the same as in kind 4.
                config.viewModel?.handleAction(config.cta?.action, "action_on_offers_cta_click")
            }
            19 -> {
                val config = target as HPReportIssuesImageWidgetConfig
                config.viewModel?.handleAction(config, "ACTION_IMAGE_CROSS_ICON_CLICK")
            }
            20 -> {
                val config = target as HPReportIssuesSummaryItemWidgetConfig
                config.viewModel?.handleAction(config, "ACTION_REPORT_ISSUE_SUMMARY_PRODUCT_EDIT")
            }
            21 -> {
                val config = target as HPRewardsWidgetConfig
                // Passes the cta object itself, not its action as kinds 4 and 18 do.
                config.viewModel?.handleAction(config.cta, "action_cta_click")
            }
            22 -> {
                val samplingView = target as HpHomeRailSamplingView
                val config = samplingView.widgetConfig
                // The sampling view's widgetConfig can be null, and then the click is dropped.
                // Otherwise the heading is sent, and it is null when cartDiscountPage is missing.
                if (config != null) {
                    config.viewModel?.handleAction(config.cartDiscountPage?.heading, "ACTION_HEADING_CLICK")
                }
            }
            23 -> {
                val config = target as HPSearchRailWidgetConfig
                config.viewModel?.handleAction(config, "action_rail_click")
            }
            24 -> {
                val config = target as HPSearchSuggestionListItemWidgetConfig
                config.viewModel?.handleAction(config, "action_primary_cta_click")
            }
            25 -> {
                val config = target as HpTabbedHorizontalProductsWidgetConfig
                config.viewModel?.handleAction(config.footerCta, "tabbed_horizontal_products_action_cta_click")
            }
            26 -> {
                val headerView = target as OrderSuccessHeaderView
                val config = headerView.config
                // As in kind 22, the click is dropped while the header view has no config, and the
                // whole config is sent as the payload.
                if (config != null) {
                    config.viewModel?.handleAction(config, "action_share_click")
                }
            }
            27 -> {
                val a = target as HPZPLDeviceActivity
                a.onBackPressed()
            }
            28 -> {
                val a = target as ZeusActivity
                // Scrolls the list back to its first item. Nothing happens if the activity's
                // recyclerView is null.
                a.recyclerView?.smoothScrollToPosition(0)
            }
            else -> {
                // Any kind outside 0 to 28, including negative values, ends up here and needs a
                // BaseViewHolder target.
                val holder = target as BaseViewHolder
                val item = holder.itemView
                // Only VISIBLE counts as shown, so an INVISIBLE item becomes VISIBLE, and a
                // VISIBLE item becomes GONE.
                if (item.visibility == View.VISIBLE) item.visibility = View.GONE
                else item.visibility = View.VISIBLE
            }
        }
    }
}
