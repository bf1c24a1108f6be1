/*
 * Renders a ResOpsRvData row made of two status boxes and a rectangle with correct, incorrect and
 * missed sub-rows. createViewHolder inflates the layout and builds the nested bindings by hand,
 * looking up each child view and throwing a NullPointerException that names the first missing id.
 * bindViewHolder copies titles and values into those bindings. It shows each status icon only when
 * its colour string is non-empty and passes the icon to applyStatusIcon, which builds a coloured
 * glyph drawable and places it at the start of the text view.
 */
package com.application.services.partner.statistics.viewrenderer

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.application.services.partner.R
import com.application.services.partner.statistics.databinding.RectangleBoxBinding
import com.application.services.partner.statistics.databinding.ResOpsItemBinding
import com.application.services.partner.statistics.databinding.StatusItemBinding
import com.application.services.partner.zmfeaturestats.R as StatsR
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.partner.ui.snippet.model.IconConfig
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * The renderer is registered for the ResOpsRvData class, so the list hands it only items of that
 * type.
 */
class ResOpsVR : ViewRenderer<ResOpsRvData, BindingViewHolder<ResOpsItemBinding>>(
    ResOpsRvData::class.java
) {

    override fun bindViewHolder(
        data: ResOpsRvData,
        holder: BindingViewHolder<ResOpsItemBinding>
    ) {
        (holder.binding as? ResOpsItemBinding)?.apply {
            box1.tvTitle.text = data.box1Title
            box1.tvValue.text = data.box1Value
            // The colour alone decides whether the icon is visible, whatever the icon value is.
            // Visibility is set in both branches because recycled holders may still carry the
            // state from a previous item.
            if (data.box1IconColor.isNullOrEmpty()) {
                box1.iconStatus.visibility = View.GONE
            } else {
                box1.iconStatus.visibility = View.VISIBLE
                holder.itemView.context?.let {
                    // The non-null assertion rests on the isNullOrEmpty check just above.
                    applyStatusIcon(it, data.box1Icon, data.box1IconColor!!, box1.iconStatus)
                }
            }

            box2.tvTitle.text = data.box2Title
            box2.tvValue.text = data.box2Value
            if (data.box2IconColor.isNullOrEmpty()) {
                box2.iconStatus.visibility = View.GONE
            } else {
                box2.iconStatus.visibility = View.VISIBLE
                holder.itemView.context?.let {
                    applyStatusIcon(it, data.box2Icon, data.box2IconColor!!, box2.iconStatus)
                }
            }

            // The rectangle has one shared title, followed by three rows that each have a
            // subtitle, a value and an optional icon.
            rectangleBox.tvTitleRec.text = data.rectTitle

            rectangleBox.tvSubtitleCorrect.text = data.correctSubtitle
            rectangleBox.tvValueCorrect.text = data.correctValue
            // Same colour-driven show or hide as the boxes, applied to the correct row.
            if (data.correctIconColor.isNullOrEmpty()) {
                rectangleBox.statusCorrect.visibility = View.GONE
            } else {
                rectangleBox.statusCorrect.visibility = View.VISIBLE
                holder.itemView.context?.let {
                    applyStatusIcon(
                        it,
                        data.correctIcon,
                        data.correctIconColor!!,
                        rectangleBox.statusCorrect
                    )
                }
            }

            rectangleBox.tvSubtitleIncorrect.text = data.incorrectSubtitle
            rectangleBox.tvValueIncorrect.text = data.incorrectValue
            // Same pattern for the incorrect row; an empty colour hides the icon rather than
            // failing in parseColor.
            if (data.incorrectIconColor.isNullOrEmpty()) {
                rectangleBox.statusIncorrect.visibility = View.GONE
            } else {
                rectangleBox.statusIncorrect.visibility = View.VISIBLE
                holder.itemView.context?.let {
                    applyStatusIcon(
                        it,
                        data.incorrectIcon,
                        data.incorrectIconColor!!,
                        rectangleBox.statusIncorrect
                    )
                }
            }

            rectangleBox.tvSubtitleMissed.text = data.missedSubtitle
            rectangleBox.tvValueMissed.text = data.missedValue
            // Same pattern for the missed row.
            if (data.missedIconColor.isNullOrEmpty()) {
                rectangleBox.statusMissed.visibility = View.GONE
            } else {
                rectangleBox.statusMissed.visibility = View.VISIBLE
                holder.itemView.context?.let {
                    applyStatusIcon(
                        it,
                        data.missedIcon,
                        data.missedIconColor!!,
                        rectangleBox.statusMissed
                    )
                }
            }
        }

    }

    /**
     * Builds the bindings manually instead of through a generated inflate, so every view the bind
     * step uses must exist in the layout under the listed ids.
     */
    override fun createViewHolder(
        parent: ViewGroup
    ): BindingViewHolder<ResOpsItemBinding> {
        // Views are looked up one by one; the first missing one aborts the bind
        fun missingView(root: View, id: Int) = NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )

        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(StatsR.layout.res_ops_itemview, parent, false)

        // Each box is looked up inside the inflated view, and the matching StatusItemBinding is
        // then bound from that box's own subtree.
        val box1View = ViewBindings.findChildViewById<View>(view, StatsR.id.box1)
            ?: throw missingView(view, StatsR.id.box1)
        val box1 = StatusItemBinding.bind(box1View)
        val box2View = ViewBindings.findChildViewById<View>(view, StatsR.id.box2)
            ?: throw missingView(view, StatsR.id.box2)
        val box2 = StatusItemBinding.bind(box2View)
        val rectangleView = ViewBindings.findChildViewById<View>(view, StatsR.id.rectangleBox)
            ?: throw missingView(view, StatsR.id.rectangleBox)

        // The two guidelines are only checked for presence; their results are discarded, so a
        // missing guideline still aborts holder creation.
        ViewBindings.findChildViewById<Guideline>(rectangleView, StatsR.id.firstGuide)
            ?: throw missingView(rectangleView, StatsR.id.firstGuide)
        ViewBindings.findChildViewById<Guideline>(rectangleView, StatsR.id.secondGuide)
            ?: throw missingView(rectangleView, StatsR.id.secondGuide)
        val statusCorrect = ViewBindings.findChildViewById<SushiIconTextView>(rectangleView, StatsR.id.statusCorrect)
            ?: throw missingView(rectangleView, StatsR.id.statusCorrect)
        val statusIncorrect = ViewBindings.findChildViewById<SushiIconTextView>(rectangleView, StatsR.id.statusIncorrect)
            ?: throw missingView(rectangleView, StatsR.id.statusIncorrect)
        val statusMissed = ViewBindings.findChildViewById<SushiIconTextView>(rectangleView, StatsR.id.statusMissed)
            ?: throw missingView(rectangleView, StatsR.id.statusMissed)
        val tvSubtitleCorrect = ViewBindings.findChildViewById<SushiTextView>(rectangleView, StatsR.id.tvSubtitleCorrect)
            ?: throw missingView(rectangleView, StatsR.id.tvSubtitleCorrect)
        val tvSubtitleIncorrect = ViewBindings.findChildViewById<SushiTextView>(rectangleView, StatsR.id.tvSubtitleIncorrect)
            ?: throw missingView(rectangleView, StatsR.id.tvSubtitleIncorrect)
        val tvSubtitleMissed = ViewBindings.findChildViewById<SushiTextView>(rectangleView, StatsR.id.tvSubtitleMissed)
            ?: throw missingView(rectangleView, StatsR.id.tvSubtitleMissed)
        val tvTitleRec = ViewBindings.findChildViewById<SushiTextView>(rectangleView, StatsR.id.tvTitleRec)
            ?: throw missingView(rectangleView, StatsR.id.tvTitleRec)
        val tvValueCorrect = ViewBindings.findChildViewById<SushiTextView>(rectangleView, StatsR.id.tvValueCorrect)
            ?: throw missingView(rectangleView, StatsR.id.tvValueCorrect)
        val tvValueIncorrect = ViewBindings.findChildViewById<SushiTextView>(rectangleView, StatsR.id.tvValueIncorrect)
            ?: throw missingView(rectangleView, StatsR.id.tvValueIncorrect)
        val tvValueMissed = ViewBindings.findChildViewById<SushiTextView>(rectangleView, StatsR.id.tvValueMissed)
            ?: throw missingView(rectangleView, StatsR.id.tvValueMissed)

        // Arguments must follow the constructor's order. The cast throws ClassCastException if the
        // rectangle's root is not a ConstraintLayout.
        val rectangleBox = RectangleBoxBinding(
            rectangleView as ConstraintLayout,
            statusCorrect,
            statusIncorrect,
            statusMissed,
            tvSubtitleCorrect,
            tvSubtitleIncorrect,
            tvSubtitleMissed,
            tvTitleRec,
            tvValueCorrect,
            tvValueIncorrect,
            tvValueMissed
        )
        // The inflated root must also be a ConstraintLayout for this cast.
        return BindingViewHolder(
            ResOpsItemBinding(view as ConstraintLayout, box1, box2, rectangleBox)
        )
    }

    companion object {
        /**
         * Callers must pass a colour that Color.parseColor accepts, such as "#4CAF50"; an empty or
         * malformed string throws IllegalArgumentException.
         */
        fun applyStatusIcon(
            context: Context,
            icon: String?,
            color: String,
            iconTextView: SushiIconTextView
        ) {
            val leftDrawable = SushiIconDrawable.Builder(context).apply {
                setCode(IconConfig.glyph(icon))
                drawable.setColor(Color.parseColor(color))
                // The size comes from resources reached through ResourceUtils2.mContext, not from
                // the context argument, so that field must already be set.
                setSize(
                    ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_600).toInt()
                )
            }.drawable

            // The drawable goes in the start slot with its intrinsic bounds, which means the left
            // in left-to-right layouts and the right in right-to-left ones. The top, end and
            // bottom slots are cleared.
            iconTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                leftDrawable.apply {
                    // A tint with the same colour is applied on top of the colour set in the
                    // builder.
                    setTint(Color.parseColor(color))
                },
                null, null, null
            )
        }
    }
}
