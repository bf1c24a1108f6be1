/*
 * Restyles the product details toolbar each time app mode info arrives; the info may be null. The
 * toolbar gets the info's gradient and corner radius only while the fragment is attached, its UI
 * is ready and its activity is alive. The header background, back icon tint, click listeners and
 * search box styling are applied on every call, whatever that check says. Express mode means
 * AppModeHelper.appMode equals "EXPRESS", and it switches the header and the default icon tint.
 */
package com.elsavo.app.v2.productdetails

import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.setCornerRadius
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.notification.NotificationActionListener
import com.elsavo.app.v2.nps.ClickActionListener
import com.elsavo.app.v2.orderdetails.reportissues.ViewClickDispatcher
import com.elsavo.app.v2.utilities.AppModeHelper
import com.elsavo.app.v2.utilities.DimensionUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2 as AtomicUtils

class AppModeInfoObserver(
    private val fragment: HPProductDetailsFragment
) : (@kotlin.ParameterName("it")Any?) -> Unit {

    override fun invoke(it: Any?) {
        // A null value is allowed, and each setting below then takes its default.
        val info = it as AppModeInfo?
        with(fragment) {
            // This guard covers only the toolbar background block; everything after it runs
            // regardless.
            if (isAdded && isUiReady()) {
                activity?.let { activity ->
                    if (!activity.isDestroyed) binding.apply {
                        val layout = toolbarCl
                        // With a gradient, the corner radius defaults to 24dp when the info gives
                        // none; a radius of 12 becomes dpToPx(12f).
                        info?.bgGradient?.let { data ->
                            layout.background = data.getGradientDrawable(requireContext())
                            layout.setCornerRadius(
                                    DimensionUtils.dpToPx((info.cornerRadius ?: 24f))
                            )
                        } ?: run {
                            // Without a gradient, the toolbar falls back to a one-colour gradient
                            // of "white" shade "50". If the fragment has no context, the
                            // background becomes null.
                            val defaultGradient = GradientColorData(
                                    listOf(ColorData("white", "50"))
                            )
                            layout.background = context?.let { currentContext ->
                                defaultGradient.getGradientDrawable(currentContext)
                            }
                        }
                    }
                }
            }
            // The first argument is true only in express mode: the enum is chosen from the mode
            // string and compared straight back.
            updateHeaderBackground(
                    (if (AppModeHelper.appMode == "EXPRESS")
                        AppModeHelper.AppMode.ExpressMode
                    else
                        AppModeHelper.AppMode.DefaultMode) == AppModeHelper.AppMode.ExpressMode,
                    info?.bgGradient
            )
            binding.apply {
                // Listeners are set again on every emission, replacing the previous ones.
                backHiv.setOnClickListener(
                        ViewClickDispatcher(
                                this@with,
                                11
                        )
                )
                // The default tint is white in express mode and black otherwise. An icon colour in
                // the info replaces it whenever getColorCode returns non-null.
                var iconColor =
                        if ((if (AppModeHelper.appMode == "EXPRESS")
                                AppModeHelper.AppMode.ExpressMode
                            else
                                AppModeHelper.AppMode.DefaultMode) ==
                            AppModeHelper.AppMode.ExpressMode
                        ) "#FFFFFF"
                        else "#000000"
                info?.iconColor?.let { DimensionUtils.getColorCode(it) }?.let { iconColor = it }
                ViewUtils2.tint(backHiv, iconColor)
                searchMcv.setOnClickListener(
                        NotificationActionListener(
                                this@with,
                                17
                        )
                )
                // Refreshes the cart button with a false flag, the same call LoadingStateObserver
                // makes for a false value.
                updateCartUi(false)
                cartMcv.setOnClickListener(
                        ClickActionListener(
                                this@with,
                                17
                        )
                )
                // The resource colour is used when the let block yields null, as it does when the
                // fragment has no context; the stroke colour below follows the same rule.
                searchMcv.setCardBackgroundColor(
                        context?.let { currentContext ->
                            AtomicUtils.resolveColor(currentContext, info?.searchContainer?.bgColor)
                        }
                                ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type2)
                )
                searchMcv.strokeColor =
                        context?.let { currentContext ->
                            AtomicUtils.resolveColor(
                                    currentContext,
                                    info?.searchContainer?.borderData?.color
                            )
                        }
                                ?: ContextCompat.getColor(requireContext(), R.color.bg_color_type14)
                // The corner radius and the stroke width both fall back to 24dp when the border
                // data omits them.
                searchMcv.radius =
                        info?.searchContainer?.borderData?.radius?.let { AtomicUtils.dpToPxFloat(it) }
                                ?: AtomicUtils.dpToPxFloat(24f)
                searchMcv.strokeWidth =
                        info?.searchContainer?.borderData?.width?.let { AtomicUtils.dpToPx(it) }
                                ?: AtomicUtils.dpToPx(24f)
                AtomicUtils.setIconData(
                        searchHiv,
                        info?.searchContainer?.icon
                )
            }
        }
    }
}
