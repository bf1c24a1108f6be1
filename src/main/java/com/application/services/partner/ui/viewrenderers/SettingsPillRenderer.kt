/*
 * Renders a settings pill card with an icon glyph, title, subtitle, an optional status tag and a
 * tag strip with a coloured, partly rounded background. createViewHolder inflates the layout,
 * applies the renderer's fixed width when one is given and puts one PillClickListener on both the
 * root and the inner card. A full bind stores the model on the holder and then fills the views
 * through bindPill. A partial bind passes the payloads to the base renderer and then repaints from
 * the model for each payload that is itself a QuickLinkRenderModel.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.databinding.TagCardItemBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.partner.ui.snippet.model.IconConfig

class SettingsPillRenderer(
    val width: Int?,
    val clickListener: ListItemListener?
) : ViewRenderer<QuickLinkRenderModel, BindingViewHolder<QuickLinkRenderModel>>(QuickLinkRenderModel::class.java) {

    /**
     * Read once for each renderer instance from the shared context, so all pills of one renderer
     * use the same tag corner radius.
     */
    private val cornerRadius: Float = ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()

    override fun bindViewHolder(model: QuickLinkRenderModel, viewHolder: BindingViewHolder<QuickLinkRenderModel>) {
        viewHolder.bindItem(model)
        bindPill(model, viewHolder)
    }


    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<QuickLinkRenderModel> {

        val binding = TagCardItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.itemview_settings_pill, parent, false
            )
        )

        val holder = BindingViewHolder<QuickLinkRenderModel>(binding)

        binding.root.apply {
            // Inflating against the parent gives the root layout params, and a null width keeps
            // whatever the layout declares.
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                this@SettingsPillRenderer.width?.let {
                    this.width = it
                }
            }
        }

        (holder.binding as? TagCardItemBinding)?.let {
            val clickListener = PillClickListener(this, holder)
            // The same listener instance goes on both root and card, so a tap on either one
            // reaches PillClickListener.
            it.root.setOnClickListener(clickListener)
            it.card.setOnClickListener(clickListener)
        }

        return holder
    }

    override fun bindViewHolder(
        model: QuickLinkRenderModel,
        viewHolder: BindingViewHolder<QuickLinkRenderModel>,
        payloads: List<Any>
    ) {
        val pill = model
        val holder = viewHolder
        super.bindViewHolder(pill, holder , payloads)
        for (payload in payloads) {
            // The repaint uses the bound model, not the payload object, so the payload acts only
            // as a signal; other payload types do nothing here.
            when (payload) {
                is QuickLinkRenderModel -> {
                    bindPill(pill, holder)
                    holder.bindItem(pill)
                }
            }
        }
    }

    fun bindPill(pill: QuickLinkRenderModel, holder: BindingViewHolder<QuickLinkRenderModel>) {

        // View binding's bind looks up the child views again on each call instead of reusing
        // holder.binding.
        val binding = TagCardItemBinding.bind(holder.itemView)

        binding.root.apply {
            ViewUtils2.applyLayoutConfig(this, pill.rootLayoutConfig)
        }

        binding.card.apply {
            ViewUtils2.applyLayoutConfig(this, pill.cardLayoutConfig)
        }

        binding.tvIcon.apply {
            text = IconConfig.glyph(pill.iconCode)
        }

        binding.tvTitle.apply {
            ViewUtils2.setTextData(this, pill.title)
        }



        binding.tagStatus.apply {

            val statusTag = pill.statusTag

            // The status tag is hidden when there is no tag or its text is null, empty or
            // whitespace.
            if (statusTag != null && !statusTag.text.isNullOrBlank()) {
                visibility = View.VISIBLE
                setText(statusTag.text)
                tagColor = statusTag.color
            } else {
                visibility = View.GONE
            }

        }

        binding.tvSubtitle.apply {
            ViewUtils2.setTextData(this, pill.subtitle)
        }

        binding.tvTag.apply {
            ViewUtils2.setTextData(this, pill.tagData)
            // Without tagData or its bgColor, the strip falls back to the blue 500 colour from the
            // app theme.
            val tagColor = pill.tagData?.bgColor ?: ResourceUtils2.mContext.resources.getColor(R.color.sushi_blue_500, ResourceUtils2.mContext.theme)
            val r = cornerRadius
            // Of the eight values, only the last four get cornerRadius and the first four stay 0.
            val radii =  floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
            ViewUtils2.setRoundedBackground(this, tagColor, radii, null, null)
        }

    }
}
