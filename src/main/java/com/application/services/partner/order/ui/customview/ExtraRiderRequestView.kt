/*
 * Shows the rider-request strip on an order card, driven by the first RIDER_REQUEST entry in the
 * order's actions. While that action is pending, the strip shows the action title with a trailing
 * arrow icon. Once it is taken, it shows the rider's name behind a tick icon, but only while rider
 * details exist and are not finished. Any other status, a missing action or a false
 * showRiderRequestSection hides the whole view. The info text in both states comes from
 * IconConfig.glyph, with an icon-font string as fallback.
 */
package com.application.services.partner.order.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.LayoutExtraRiderRequestBinding
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.partner.ui.snippet.model.IconConfig
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable

class ExtraRiderRequestView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated without attaching and then added explicitly, so the binding is always
     * set even though its type is nullable.
     */
    val binding: LayoutExtraRiderRequestBinding? =
        LayoutExtraRiderRequestBinding.inflate(LayoutInflater.from(context), this, false)
            .also { addView(it.root) }

    fun bind(orderItem: OrderItem, showRiderRequestSection: Boolean) {
        // Setting isVisible to false here means GONE, so a hidden strip takes no space.
        if (!showRiderRequestSection) {
            isVisible = false
            return
        }

        // find returns only the first matching action; any later RIDER_REQUEST entries are
        // ignored.
        val isDisplayed = orderItem.orderActions
            ?.find { it.type == "RIDER_REQUEST" }
            ?.let { action ->
                when (action.status) {
                    "ACTION_PENDING" -> {
                        isVisible = true
                        // Each branch sets every child explicitly, since the same view may already
                        // have been bound in the other state.
                        binding?.leftIcon?.isGone = true
                        binding?.rightText?.text = action.title?.text
                        binding?.rightText?.let { rightText ->
                            val iconBuilder = SushiIconDrawable.Builder(context)
                            iconBuilder.setCode(context.getString(R.string.iconfont_circle_filled_right_arrow))
                            iconBuilder.setColorResource(R.color.sushi_blue_500)
                            iconBuilder.setSizeResource(R.dimen.sushi_textsize_200)
                            rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, iconBuilder.drawable, null)
                        }
                        // A subtitle that maps to blank text falls back to the stats icon-font
                        // string.
                        binding?.infoText?.text = action.subtitle?.text?.let { IconConfig.glyph(it.toString()) }
                            ?.takeIf { it.isNotBlank() }
                            ?: ResourceUtils.mContext.resources.getString(R.string.iconfont_stats)
                    }

                    "ACTION_TAKEN" -> {
                        val riderInfo = orderItem.orderItemViewModel.getRiderDetails()
                        // For example, rider details with isFinished true hide the strip even
                        // though the action was taken.
                        isVisible = riderInfo != null && !riderInfo.isFinished

                        binding?.leftIcon?.isVisible = riderInfo != null && !riderInfo.isFinished
                        binding?.leftIcon?.let { leftIcon ->
                            val iconBuilder = SushiIconDrawable.Builder(context)
                            iconBuilder.setCode(context.getString(R.string.iconfont_tick_circle_thick))
                            iconBuilder.setColorResource(R.color.sushi_blue_500)
                            iconBuilder.setSizeResource(R.dimen.sushi_textsize_200)
                            leftIcon.setCompoundDrawablesWithIntrinsicBounds(iconBuilder.drawable, null, null, null)
                        }
                        binding?.rightText?.text = StringUtils.nullToEmpty(riderInfo?.name)
                        // Clears the trailing arrow that the pending branch may have set on this
                        // view in an earlier bind.
                        binding?.rightText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        binding?.infoText?.text = riderInfo?.label?.let { IconConfig.glyph(it) }
                            ?.takeIf { it.isNotBlank() }
                            ?: ResourceUtils.mContext.resources.getString(R.string.iconfont_stats)
                    }

                    else -> {
                        isGone = true
                    }
                }

                // Any found action counts as displayed, even when the branch above hid the view;
                // only a missing action reaches the false below.
                true
            } ?: false

        // Null orderActions, or no RIDER_REQUEST entry among them, hides the view; for example, a
        // list holding only other action types.
        if (!isDisplayed) {
            isGone = true
        }
    }

    companion object {
        /**
         * A value of 0 means no default style attribute is applied when the view is created from
         * code.
         */
        const val DEFAULT_STYLE = 0
    }

}
