/*
 * Shows an image slot for a report-issues screen, switching between a loaded image and a camera
 * icon. When the config carries a non-empty image URL, bind loads it with Glide, shows the holder
 * and wires the delete and tap listeners. Otherwise it hides the holder and gives the camera icon
 * its own listener. The layout is inflated lazily and attached in init, so bind can run many times
 * on the same view to flip between the two states.
 */
package com.elsavo.app.v2.widgets.hpreportissuesimage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ReportIssuesImageBinding
import com.elsavo.app.v2.wallet.WalletActionClickListener
import com.elsavo.app.v2.wallet.WalletClickListener
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPReportIssuesImageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableWidget {

    /**
     * Inflated with attachToRoot false. The init block attaches it through addView, so it is added
     * exactly once.
     */
    private val binding: ReportIssuesImageBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.adapter_item_hp_report_issues_image,
            this,
            false
        )
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Unchecked cast, so a config of any other type throws ClassCastException here.
        val data = config as HPReportIssuesImageWidgetConfig
        val imageUrl = data.imageUrl
        val hasImage = !imageUrl.isNullOrEmpty()
        // A null isChecked counts as false, which keeps the delete icon hidden.
        val showDelete = data.isChecked == true
        with(binding) {
            // Each branch sets the visibility of both the holder and the camera icon, so a view
            // rebound from one state to the other keeps nothing visible from the last bind.
            if (hasImage) {
                containerImageHolder.visibility = View.VISIBLE
                ivCamera.visibility = View.GONE
                Glide.with(context).load(imageUrl).placeholder(R.drawable.renamedicon_ads_place_holder).into(ivDisplay)

                ivDelete.visibility = if (showDelete) View.VISIBLE else View.GONE
                // The delete listener is set even when the icon is GONE.
                ivDelete.setOnClickListener(WalletClickListener(data, 19))
                imageClickArea.setOnClickListener(WalletActionClickListener(data, 16))
            } else {
                containerImageHolder.visibility = View.GONE
                ivCamera.visibility = View.VISIBLE
                // The camera tap passes DEFAULT_VALUE (0) as the listener's second argument.
                ivCamera.setOnClickListener(
                    ActionClickListener(
                        data,
                        DEFAULT_VALUE
                    )
                )
            }
        }
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
