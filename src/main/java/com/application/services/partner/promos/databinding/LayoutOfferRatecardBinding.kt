/*
 * Resolves the layout_offer_ratecard views. These are a header with type and status tags, a
 * performance block of four cards each holding a title and subtitle, a details list, and a
 * container with two buttons. inflate creates the row and delegates to bind. bind resolves all
 * twenty-two children in declaration order and throws on the first one it cannot find, so a
 * binding either holds every view or is never built.
 */
package com.application.services.partner.promos.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** An offer's rate card row (layout_offer_ratecard): header, performance cards, detail rows and two buttons. */
class LayoutOfferRatecardBinding(
    private val rootView: LinearLayout,
    val header: LinearLayout,
    val offerTypeTag: TextView,
    val headerTitle: TextView,
    val headerSubtitle: TextView,
    val offerStatusTag: TextView,
    val performance: LinearLayout,
    val performanceCard1: LinearLayout,
    val performanceTitle1: TextView,
    val performanceSubtitle1: TextView,
    val performanceCard2: LinearLayout,
    val performanceTitle2: TextView,
    val performanceSubtitle2: TextView,
    val performanceCard3: LinearLayout,
    val performanceTitle3: TextView,
    val performanceSubtitle3: TextView,
    val performanceCard4: LinearLayout,
    val performanceTitle4: TextView,
    val performanceSubtitle4: TextView,
    val detailsRv: RecyclerView,
    val detailsButtonsContainer: LinearLayout,
    val detailsButton1: SushiButton,
    val detailsButton2: SushiButton,
) : ViewBinding {
    /**
     * Returns the LinearLayout passed in, which bind obtains by casting the root view.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutOfferRatecardBinding {
            // Inflating without attaching returns the row root itself; the parent only supplies
            // layout params.
            val view = inflater.inflate(R.layout.layout_offer_ratecard, parent, false)
            // A null parent with attachToParent true skips the add silently and still returns a
            // binding.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(rootView: View): LayoutOfferRatecardBinding {
            // Returns Nothing, so each elvis below yields a non-null view or throws; unlike the
            // id-tracking style of the other bindings, each line passes its own id.
            fun missing(id: Int): Nothing = throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Each lookup searches below the root only, so the root's own id is never matched.
            val header = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.header) ?: missing(R.id.header)
            val offerTypeTag = ViewBindings.findChildViewById<TextView>(rootView, R.id.offer_type_tag) ?: missing(R.id.offer_type_tag)
            val headerTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.header_title) ?: missing(R.id.header_title)
            val headerSubtitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.header_subtitle) ?: missing(R.id.header_subtitle)
            val offerStatusTag = ViewBindings.findChildViewById<TextView>(rootView, R.id.offer_status_tag) ?: missing(R.id.offer_status_tag)
            // performance is the block holding the four cards; each card is fetched along with its
            // title and subtitle, card by card from 1 to 4.
            val performance = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.performance) ?: missing(R.id.performance)
            val performanceCard1 = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.performance_card_1) ?: missing(R.id.performance_card_1)
            val performanceTitle1 = ViewBindings.findChildViewById<TextView>(rootView, R.id.performance_title_1) ?: missing(R.id.performance_title_1)
            val performanceSubtitle1 = ViewBindings.findChildViewById<TextView>(rootView, R.id.performance_subtitle_1) ?: missing(R.id.performance_subtitle_1)
            val performanceCard2 = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.performance_card_2) ?: missing(R.id.performance_card_2)
            val performanceTitle2 = ViewBindings.findChildViewById<TextView>(rootView, R.id.performance_title_2) ?: missing(R.id.performance_title_2)
            val performanceSubtitle2 = ViewBindings.findChildViewById<TextView>(rootView, R.id.performance_subtitle_2) ?: missing(R.id.performance_subtitle_2)
            val performanceCard3 = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.performance_card_3) ?: missing(R.id.performance_card_3)
            val performanceTitle3 = ViewBindings.findChildViewById<TextView>(rootView, R.id.performance_title_3) ?: missing(R.id.performance_title_3)
            val performanceSubtitle3 = ViewBindings.findChildViewById<TextView>(rootView, R.id.performance_subtitle_3) ?: missing(R.id.performance_subtitle_3)
            val performanceCard4 = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.performance_card_4) ?: missing(R.id.performance_card_4)
            val performanceTitle4 = ViewBindings.findChildViewById<TextView>(rootView, R.id.performance_title_4) ?: missing(R.id.performance_title_4)
            val performanceSubtitle4 = ViewBindings.findChildViewById<TextView>(rootView, R.id.performance_subtitle_4) ?: missing(R.id.performance_subtitle_4)
            // bind sets no adapter or layout manager on details_rv.
            val detailsRv = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.details_rv) ?: missing(R.id.details_rv)
            // The two buttons are resolved separately from their container, so each button and the
            // whole button row can be shown or hidden on their own.
            val detailsButtonsContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.details_buttons_container) ?: missing(R.id.details_buttons_container)
            val detailsButton1 = ViewBindings.findChildViewById<SushiButton>(rootView, R.id.details_button_1) ?: missing(R.id.details_button_1)
            val detailsButton2 = ViewBindings.findChildViewById<SushiButton>(rootView, R.id.details_button_2) ?: missing(R.id.details_button_2)
            // Arguments are positional and many share the TextView or LinearLayout type, so
            // swapping two still compiles but wires the wrong views; keep the order of the
            // constructor's parameters.
            return LayoutOfferRatecardBinding(rootView as LinearLayout, header, offerTypeTag, headerTitle, headerSubtitle, offerStatusTag, performance, performanceCard1, performanceTitle1, performanceSubtitle1, performanceCard2, performanceTitle2, performanceSubtitle2, performanceCard3, performanceTitle3, performanceSubtitle3, performanceCard4, performanceTitle4, performanceSubtitle4, detailsRv, detailsButtonsContainer, detailsButton1, detailsButton2)
        }
    }
}
