/*
 * Builds and binds one NPS question row entirely in code: a vertical layout with the question
 * text, a row of eleven score buttons and a submit button, each found again by id at bind time. A
 * score tap writes the score into the bound question and moves the selection on screen. A submit
 * tap goes to an NpsSubmitClick made from the renderer, the fragment's view model, the model and
 * the button. onSubmitted puts that button into its sent state, and each bind resets it, so a
 * recycled row starts ready to send.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.NPSFragment
import com.application.services.partner.ui.viewmodels.NpsViewModel
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** The NPS page's name for its question row. */
typealias NpsItemRenderer = NpsFeedbackVR

/** One NPS question: its text, a 0 to 10 scale and its own submit, which [handler] sends. */
class NpsFeedbackVR(val handler: NPSFragment.NPSItemAction?) :
    ViewRenderer<NpsQuestionRvData, BindingViewHolder<NpsQuestionRvData>>(NpsQuestionRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<NpsQuestionRvData> {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(32, 24, 32, 24)
            addView(TextView(context).apply { id = R.id.title })
            addView(LinearLayout(context).apply { id = R.id.ratingLayout })
            addView(ZButton(context).apply { id = R.id.submitButton })
        }
        val scale = row.findViewById<LinearLayout>(R.id.ratingLayout)
        // Child i holds score i because the buttons are added in order from 0 to 10, and binding
        // relies on that index to match a rating. Zero width with weight 1 splits the row evenly
        // among the eleven buttons.
        for (score in 0..10) {
            scale.addView(ZButton(context).apply { text = score.toString() }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return BindingViewHolder(row)
    }

    override fun bindViewHolder(model: NpsQuestionRvData, viewHolder: BindingViewHolder<NpsQuestionRvData>) {
        viewHolder.item = model
        val row = viewHolder.itemView
        row.findViewById<TextView>(R.id.title).text = model.question.question
        val scale = row.findViewById<LinearLayout>(R.id.ratingLayout)
        // A rating of 7 selects the eighth child. A null rating, or one outside 0..10, leaves
        // every button unselected.
        for (score in 0 until scale.childCount) {
            scale.getChildAt(score).apply {
                isSelected = model.question.rating == score
                setOnClickListener {
                    model.question.rating = score
                    // Only the tapped button stays selected, and the rest of the scale is cleared
                    // without a rebind.
                    for (i in 0 until scale.childCount) scale.getChildAt(i).isSelected = i == score
                }
            }
        }
        val submit = row.findViewById<ZButton>(R.id.submitButton)
        // This is reset on every bind because onSubmitted may have disabled this button for an
        // earlier question that used the same holder.
        submit.isEnabled = true
        submit.setText(R.string.submit)
        // If there is no handler, fragment or view model, binding ends here and this bind sets no
        // submit listener.
        val viewModel = handler?.fragment?.viewModel ?: return
        val click = NpsSubmitClick(this, viewModel, model, submit)
        submit.setOnClickListener { click(it) }
    }

    companion object {
        /** The row's answer is on its way: its submit can't send it again. */
        @Suppress("UNUSED_PARAMETER")
        fun onSubmitted(button: ZButton, viewModel: NpsViewModel) {
            button.isEnabled = false
            button.setText(R.string.nps_submitted)
        }
    }
}
