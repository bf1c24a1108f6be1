/*
 * Shows a drawer header made of a title, a subtitle, a banner image and an optional action text,
 * filled by bind from an HPDrawerHeaderWidgetConfig. A tap on the action text is forwarded to the
 * config's viewModel with the config and an action name. Each bind also gives the content layout a
 * white background whose corners are rounded only in the last four radius slots. The view keeps no
 * state beyond its lazily inflated binding.
 */
package com.elsavo.app.v2.widgets.hpdrawerheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ViewMenuItemHeaderBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.setBackgroundGradient
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig

class DrawerHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableWidget {


    /**
     * Inflated without attaching so that init adds the root exactly once.
     */
    private val binding: ViewMenuItemHeaderBinding by lazy {
        ViewMenuItemHeaderBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // Full width, with the height set by the content.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }


    override fun getScrollStateKey(): String? {
        return null
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException.
        val drawerHeaderWidgetConfig = config as HPDrawerHeaderWidgetConfig
        binding.apply {
            // A null header passes null to both texts.
            titleHitv.setData(drawerHeaderWidgetConfig.header?.getTitle())
            subtitleHitv.setData(drawerHeaderWidgetConfig.header?.getSubtitle())

            // A blank or missing URL skips the load, and bannerImage keeps its previous content.
            if (!drawerHeaderWidgetConfig.header?.getImage().isNullOrBlank()) {
                Glide.with(context)
                    .load(drawerHeaderWidgetConfig.header?.getImage())
                    .into(bannerImage)
            }
            // The action text is hidden when the CTA text is null or empty and shown otherwise.
            // The text itself is set in both cases.
            if (drawerHeaderWidgetConfig.header?.getCta()?.text.isNullOrEmpty()) {
                actionTextView.visibility = GONE
            } else {
                actionTextView.visibility = VISIBLE
            }
            actionTextView.text = drawerHeaderWidgetConfig.header?.getCta()?.text
            // viewModel is read at click time. If it is null, the click does nothing.
            ViewUtils2.setSafeClickListener(actionTextView) {
                drawerHeaderWidgetConfig.viewModel?.handleAction(drawerHeaderWidgetConfig, "action_header_click")
            }
            val topColor = ContextCompat.getColor(context, R.color.white)
            // Eight radii converted from dp to pixels: the first four are 0 and the last four are
            // 20.
            val radius = floatArrayOf(
                DimensionUtils.dpToPx( 0f),
                DimensionUtils.dpToPx( 0f),
                DimensionUtils.dpToPx( 0f),
                DimensionUtils.dpToPx( 0f),
                DimensionUtils.dpToPx( 20f),
                DimensionUtils.dpToPx( 20f),
                DimensionUtils.dpToPx( 20f),
                DimensionUtils.dpToPx( 20f)
            )

            // Both colour arguments are white, so the background is plain white with the radii
            // above.
            contentLayout.setBackgroundGradient(topColor, radius,ContextCompat.getColor(context,R.color.white),1)

        }

    }


}
