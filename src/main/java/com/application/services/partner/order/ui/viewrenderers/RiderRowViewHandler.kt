/*
 * Binds the rider rating and feedback section of an order card, and routes taps on its rider-call
 * buttons. setAdapterAndListeners installs a ListAdapter with four renderers and one shared item
 * listener on the rating RecyclerView. bindRiderFeedbackView then fills the title, the subtitle or
 * submit button, and the list from the row's feedback state, and its casts expect that adapter to
 * be in place already. Both methods read the holder's orderItem and start item loading on the
 * holder's coroutineScope, running loadItems on Dispatchers.IO and submitting the result once
 * withContext returns. A tap on a list item either changes option selection in the row data and
 * resubmits extraItems, reloads the feedback items, or forwards an action through
 * dispatchOrderAction.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.RemoteConfigCallbacks
import com.application.services.partner.data.dispatchOrderAction
import com.application.services.partner.data.model.order.ExtraRiderInfoData
import com.application.services.partner.data.model.order.FeedbackInputQuestion
import com.application.services.partner.data.model.order.QuestionOption
import com.application.services.partner.data.model.order.RiderRateQuestionModel
import com.application.services.partner.data.model.order.RiderDetails
import com.application.services.partner.data.model.order.RiderRateRatingModel
import com.application.services.partner.data.model.order.RiderRowData
import com.application.services.partner.order.databinding.RatingFeedbackBinding
import com.application.services.partner.order.ui.fragments.FragmentSubmitRunnable
import com.application.services.partner.order.ui.viewholders.OrderCardViewHolder
import com.application.services.partner.ui.viewinteractions.BaseViewInteractions
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.zmfeatureorder.R as OrderR
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When viewInteractions is null, every action that would go through dispatchOrderAction is skipped
 * without any other effect.
 */
class RiderRowViewHandler(
    private val debouncedOnClickListener: View.OnClickListener,
    val holder: OrderCardViewHolder,
    private val viewInteractions: BaseViewInteractions?
) {

    /**
     * The rider row's taps: a call button dials its rider (the card's, or the extra rider of the carousel
     * row it is on); every other view goes to the card's listener.
     */
    val clickListener = View.OnClickListener { view ->
        when (view.id) {
            // If any link in the card's rider chain is null, a null phone is passed on.
            OrderR.id.btnCallRider -> GsonProvider.dialNumber(view.context, holder.orderItem?.orderItemViewModel?.getRiderDetails()?.phone)
            OrderR.id.extraRiderCallButton -> GsonProvider.dialNumber(view.context, extraRiderOf(view)?.phone)
            else -> debouncedOnClickListener.onClick(view)
        }
    }

    /** The extra rider shown by the carousel row that holds [view]. */
    private fun extraRiderOf(view: View): RiderDetails? {
        // Climbs the parents to the nearest RecyclerView ancestor, which is the carousel list
        // rather than any outer list; if there is none, parent ends as null.
        var parent = view.parent
        while (parent != null && parent !is RecyclerView) parent = parent.parent
        // findContainingViewHolder finds the row even when the view is nested deep inside it; a
        // holder that is not a BindingViewHolder yields null.
        val row = (parent as? RecyclerView)?.findContainingViewHolder(view) as? BindingViewHolder<*>
        return (row?.item as? ExtraRiderInfoData)?.extraRiderData
    }

    /**
     * Fills one card's feedback area from item; a null item or a rider without feedback state
     * hides the title, subtitle, button and list.
     */
    fun bindRiderFeedbackView(binding: RatingFeedbackBinding, item: RiderRowData?) {
        val orderItem = holder.orderItem
        val riderDetails = item?.riderDetails()
        val riderFeedbackState = riderDetails?.feedbackState()

        val cornerRadius = ResourceUtils2.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
        // Eight radii given as x/y pairs: the first two corners stay square and the last two take
        // cornerRadius.
        val radii = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        binding.container?.let { container ->
            ViewUtils2.setRoundedBackground(
                container,
                ResourceUtils2.mContext.resources.getColor(R.color.color_rider_feedback_bck, ResourceUtils2.mContext.theme),
                radii,
                0,
                0
            )
        }

        val subtitleText = binding.tvFeedbackSubtitle
        val titleText = binding.tvFeedbackTitle
        val submitButton = binding.btnFeedbackSubmit

        // Hides the feedback area only when the row is not an extra-rider list, questions exist,
        // questionType is not "LIST", the question matching selectedQuestionId is one of the two
        // input-widget types, and the feedback is incomplete. For example, an "INPUT_WIDGET"
        // question that is not completed hides it. If no question matches, the `?.let` gives null
        // and `null == true` is false, so the area stays shown.
        val shouldHideFeedback = when {
            item != null && item.isExtraRiderList() -> false
            riderFeedbackState != null -> {
                val feedback = riderFeedbackState.feedback
                val questions = feedback.questions()
                questions != null && feedback.questionType() != "LIST" &&
                    questions.firstOrNull { it.id() == feedback.selectedQuestionId() }?.let { question ->
                        (question.type() == "INPUT_WIDGET_RBT" || question.type() == "INPUT_WIDGET") && !feedback.isCompleted()
                    } == true
            }
            else -> false
        }

        // Hiding covers only the texts and the button; the rating list is decided separately
        // below.
        if (shouldHideFeedback) {
            titleText.visibility = View.GONE
            subtitleText.visibility = View.GONE
            submitButton.visibility = View.GONE
        } else {
            var titleVisibility = View.GONE
            // A blank title counts as none and leaves the title GONE.
            val title = riderFeedbackState?.title?.takeIf { it.isNotBlank() }
            if (riderFeedbackState != null && title != null) {
                titleVisibility = View.VISIBLE
                titleText.text = title
                // The red color applies only to completed feedback of the two listed widget types;
                // every other title uses the theme's secondary text color.
                val textColor = if (
                    riderFeedbackState.feedback.isCompleted() &&
                    (riderFeedbackState.feedback.widgetType() == "HIGHTEMP" || riderFeedbackState.feedback.widgetType() == "HIGHTEMPNL")
                ) {
                    ResourceUtils2.mContext.resources.getColor(R.color.sushi_red_700, ResourceUtils2.mContext.theme)
                } else {
                    val typedValue = TypedValue()
                    binding.root.context.theme.resolveAttribute(android.R.attr.textColorSecondary, typedValue, true)
                    // A nonzero resourceId means the attribute points at a color resource, which
                    // is then looked up; otherwise data already holds the color int.
                    if (typedValue.resourceId != 0) ResourceUtils2.mContext.resources.getColor(typedValue.resourceId, ResourceUtils2.mContext.theme) else typedValue.data
                }
                titleText.setTextColor(textColor)
                // When the title is compact or has no subtitle, its bottom padding copies the top
                // padding; otherwise it is zero, so the title sits close to the subtitle or button
                // below it.
                titleText.setPadding(
                    titleText.paddingLeft,
                    titleText.paddingTop,
                    titleText.paddingRight,
                    if (riderFeedbackState.isCompact || riderFeedbackState.subtitle.isNullOrBlank()) titleText.paddingTop else 0
                )
                // Weight 500 applies only when the state is neither compact nor enabled; any
                // compact or enabled state gets 600.
                titleText.setTextFontWeight(if (!riderFeedbackState.isCompact && !riderFeedbackState.isEnabled) 500 else 600)
            }
            titleText.visibility = titleVisibility

            val subtitle = riderFeedbackState?.subtitle?.takeIf { it.isNotBlank() }
            if (riderFeedbackState != null && subtitle != null) {
                // The same subtitle string goes to either the plain text or the button, so exactly
                // one of them is visible.
                if (riderFeedbackState.isSubtitleMode) {
                    subtitleText.visibility = View.VISIBLE
                    submitButton.visibility = View.GONE
                    subtitleText.text = subtitle
                } else {
                    subtitleText.visibility = View.GONE
                    submitButton.visibility = View.VISIBLE
                    submitButton.text = subtitle
                    submitButton.setButtonColor(riderFeedbackState.buttonColor.value)
                    submitButton.setButtonType(riderFeedbackState.buttonType.value)
                    // A disabled button stretches to full width and an enabled one wraps its
                    // content; a null layoutParams skips this.
                    submitButton.layoutParams?.width = if (riderFeedbackState.isEnabled) {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    submitButton.isEnabled = riderFeedbackState.isEnabled
                    // leadingIconRes becomes the start drawable; 0 leaves no icon.
                    submitButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        riderFeedbackState.leadingIconRes,
                        0,
                        0,
                        0
                    )
                }
            } else {
                subtitleText.visibility = View.GONE
                submitButton.visibility = View.GONE
            }
        }

        binding.extraRiderView?.let { extraRiderView ->
            ViewUtils2.setOnClick(extraRiderView) {
                // orderItem was captured when this method ran, so the click acts on the order from
                // the most recent bind.
                orderItem?.let { order ->
                    viewInteractions?.let { interactions ->
                        RemoteConfigCallbacks.dispatchOrderAction(interactions, 40, 0, order, null)
                    }
                }
            }
        }

        val ratingList = binding.rvRatingData
        // Three cases: an extra-rider row shows its extraItems, incomplete feedback loads its
        // items asynchronously, and anything else hides the list.
        when {
            item != null && item.isExtraRiderList() -> {
                // An empty extraItems list counts as none and hides the list.
                val extraItems = item.extraItems().takeIf { it.isNotEmpty() }
                if (extraItems != null) {
                    ratingList.visibility = View.VISIBLE
                    (ratingList.adapter as? ListAdapter)?.submitList(extraItems)
                } else {
                    ratingList.visibility = View.GONE
                }
            }
            // The `== false` check sends a null state or null feedback to the else branch.
            riderFeedbackState?.feedback?.isCompleted() == false -> {
                // The list is made visible before its items arrive, so the divider check below
                // already counts it.
                ratingList.visibility = View.VISIBLE
                holder.coroutineScope.launch {
                    val (items, enabled) = withContext(Dispatchers.IO) {
                        riderFeedbackState.loadItems()
                    }
                    // This hard cast requires setAdapterAndListeners to have installed a
                    // ListAdapter first; a missing or different adapter throws here,
                    // unlike the safe cast in the extra-rider branch.
                    val listAdapter = ratingList.adapter as ListAdapter
                    // loadItems returns the items paired with the submit button's enabled flag,
                    // and that flag overrides the value set from riderFeedbackState.isEnabled
                    // above.
                    submitButton.isEnabled = enabled
                    listAdapter.submitList(items)
                    ratingList.post(FragmentSubmitRunnable(listAdapter, 5))
                }
            }
            else -> {
                ratingList.visibility = View.GONE
            }
        }

        // The divider shows when the list, the title or the subtitle is visible; a visible submit
        // button alone does not show it.
        val dividerTop = binding.dividerTop
        dividerTop.visibility = if (ratingList.visibility == View.VISIBLE ||
            titleText.visibility == View.VISIBLE ||
            subtitleText.visibility == View.VISIBLE
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Must run before bindRiderFeedbackView. rowDataProvider is called on each tap, so the
     * listener reads the row data current at that moment rather than data captured here.
     */
    fun setAdapterAndListeners(binding: RatingFeedbackBinding, rowDataProvider: (() -> RiderRowData?)?) {
        binding.btnFeedbackSubmit.setOnClickListener(debouncedOnClickListener)
        val recyclerView = binding.rvRatingData
        val itemListener = object : ListItemListener {
            override fun onItemClick(item: ListItem, index: Int) {
                val handler = rowDataProvider?.invoke()
                // Copies the tapped option's selected flag onto the matching option in the rider's
                // rating questions, matched by questionId and optionId. The list is resubmitted
                // only when the tapped question is the row's selected rating question.
                if (item is RatingOptionItem) {
                    if (holder.orderItem != null) {
                        val optionId = item.optionId
                        val selected = item.selected
                        val questionId = item.questionId
                        handler?.riderDetails()?.ratingData()?.ratingQuestions()
                            ?.firstOrNull { it.id() == questionId }
                            ?.options()
                            ?.firstOrNull { it.id() == optionId }
                            ?.setSelected(selected)
                        val selectedQuestion = handler?.selectedRatingQuestion()
                        if (selectedQuestion != null && selectedQuestion.id() == questionId) {
                            val listAdapter = recyclerView.adapter as ListAdapter
                            listAdapter.submitList(handler?.extraItems())
                        }
                    }
                } else if (item is RiderRateRatingModel) {
                    if (holder.orderItem != null) {
                        // Takes the first selected option of the tapped question. A null id
                        // deselects every option of the row's rating question.
                        val selectedId = item.ratingQuestion()?.options()?.firstOrNull { it.isSelected }?.id()
                        val allQuestions = handler?.riderDetails()?.ratingData()?.ratingQuestions()
                        val selectedQuestion = handler?.ratingQuestion()
                        val options = selectedQuestion?.options()
                        // Marks only the chosen option as selected, and clears all options of each
                        // question that some option names through questionId. For example,
                        // choosing B among A and B sets A false and B true, and resets the
                        // questions that A and B point to.
                        options?.forEach { option ->
                            option.setSelected(selectedId != null && option.id() == selectedId)
                            allQuestions?.firstOrNull { it.id() == option.questionId() }?.options()?.forEach { innerOption ->
                                innerOption.setSelected(false)
                            }
                        }
                        val listAdapter = recyclerView.adapter as ListAdapter
                        listAdapter.submitList(handler?.extraItems())
                    }
                } else if (item is RiderRateQuestionModel) {
                    // Forwards action 17 with the card's adapter position; it does nothing without
                    // an order or view interactions.
                    holder.orderItem?.let { order ->
                        viewInteractions?.let { interactions ->
                            RemoteConfigCallbacks.dispatchOrderAction(interactions, 17, holder.adapterPosition, order, null)
                        }
                    }
                } else if (item is QuestionOption) {
                    // Reloads the feedback items the same way the bind path does; a null row or
                    // null state leaves the list unchanged.
                    holder.coroutineScope.launch {
                        val result = withContext(Dispatchers.IO) {
                            handler?.riderDetails()?.feedbackState()?.loadItems()
                        }
                        result?.let { (items, enabled) ->
                            val listAdapter = recyclerView.adapter as ListAdapter
                            binding.btnFeedbackSubmit.isEnabled = enabled
                            listAdapter.submitList(items)
                            recyclerView.post(FragmentSubmitRunnable(listAdapter, 5))
                        }
                    }
                } else if (item is FeedbackInputQuestion) {
                    // Forwards action 19 with the card's adapter position.
                    holder.orderItem?.let { order ->
                        viewInteractions?.let { interactions ->
                            RemoteConfigCallbacks.dispatchOrderAction(interactions, 19, holder.adapterPosition, order, null)
                        }
                    }
                }
            }

            // Item actions are ignored.
            override fun onItemAction(item: ListItem?, index: Int, data: String?) {
            }
        }
        // A single adapter holds all four renderers, and every one of them reports taps to the
        // same itemListener.
        recyclerView.adapter = ListAdapter(
            listOf<ViewRenderer<*, *>>(
                RiderRateDelegate(itemListener),
                RiderRatingOptionHandler(itemListener),
                RiderQuestionHandler(itemListener),
                RiderRatingTextHandler(itemListener)
            )
        )
        // The list expects a LinearLayoutManager from its layout
        recyclerView.layoutManager as LinearLayoutManager
        // With no item animator, the list resubmitted after each tap updates without change
        // animations.
        recyclerView.itemAnimator = null
        // Turns off nested scrolling, so the inner list does not scroll on its own inside the
        // card's parent list.
        recyclerView.isNestedScrollingEnabled = false
    }

}
