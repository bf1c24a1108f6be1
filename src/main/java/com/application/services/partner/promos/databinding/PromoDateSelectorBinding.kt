/*
 * Resolves the promo_date_selector views. inflate creates the row detached, adds it to the parent
 * only when asked, then hands it to bind. bind checks the nine children one by one and returns a
 * binding only when all exist; otherwise it throws, naming the first missing id.
 */
package com.application.services.partner.promos.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The promo form's date row: title, subtitle, the two dates with their buttons, insight and error. */
class PromoDateSelectorBinding(
    private val rootView: ConstraintLayout,
    val tvTitle: SushiTextView,
    val tvSubTitle: SushiTextView,
    val tvStartDate: SushiTextView,
    val btnStartDate: SushiButton,
    val tvEndDate: SushiTextView,
    val btnEndDate: SushiButton,
    val insightContainer: LinearLayout,
    val tvInsight: SushiTextView,
    val tvErrorMsg: SushiTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PromoDateSelectorBinding {
            // false is passed here so the inflater returns the row root, not the parent; adding it
            // to the parent is the separate step below.
            val view = inflater.inflate(R.layout.promo_date_selector, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(rootView: View): PromoDateSelectorBinding {
            // id starts at the first lookup and is advanced before each next one, so at the throw
            // it holds the id that returned null, e.g. tvEndDate if the title, subtitle, start
            // date and its button were all found.
            var id = R.id.tvTitle
            run missingId@{
                val tvTitle = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                id = R.id.tvSubTitle
                val tvSubTitle = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                id = R.id.tvStartDate
                val tvStartDate = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                id = R.id.btnStartDate
                val btnStartDate = ViewBindings.findChildViewById<SushiButton>(rootView, id) ?: return@missingId
                id = R.id.tvEndDate
                val tvEndDate = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                id = R.id.btnEndDate
                val btnEndDate = ViewBindings.findChildViewById<SushiButton>(rootView, id) ?: return@missingId
                // insightContainer and tvInsight are both required views, separate from the error
                // text tvErrorMsg.
                id = R.id.insightContainer
                val insightContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@missingId
                id = R.id.tvInsight
                val tvInsight = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                id = R.id.tvErrorMsg
                val tvErrorMsg = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                // The cast assumes the layout's root is a ConstraintLayout and throws
                // ClassCastException otherwise.
                return PromoDateSelectorBinding(
                    rootView as ConstraintLayout, tvTitle, tvSubTitle, tvStartDate, btnStartDate,
                    tvEndDate, btnEndDate, insightContainer, tvInsight, tvErrorMsg
                )
            }
            // Only reached after a lookup failed, because a full set of views returns from inside
            // the block.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
