/*
 * Shows a learn-more bottom sheet in one of two layouts, picked by the int argument under
 * key_bottom_sheet and filled from the ForKptLearnMore parcelable under key_learn_more. The layout
 * is inflated directly, and onViewCreated then looks up each child by ID and wraps them in a
 * LearnMoreBottomSheetBinding that lives until onDestroyView. Mode 1 fills the toolbar, image,
 * title, heading and a bulleted benefits list. Mode 2 sets only the toolbar text and image. In
 * every mode the close view dismisses the sheet.
 */
package com.application.services.partner.statistics.view

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.application.services.partner.statistics.data.forkpt.ForKptLearnMore
import com.application.services.partner.statistics.databinding.BenefitItemBinding
import com.application.services.partner.statistics.databinding.LearnMoreBottomSheetBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

class FORKPTLearnMoreBottomSheet : BaseBottomSheetFragment() {
    /**
     * Non-null only between onViewCreated and onDestroyView, so every access goes through safe
     * calls.
     */
    private var binding: LearnMoreBottomSheetBinding? = null
    /**
     * Holds only the most recently inflated benefit row, because each new row overwrites it.
     */
    private var benefitBinding: BenefitItemBinding? = null

    companion object {
        /**
         * Canonical class name, typed by Java reflection as a nullable String.
         */
        val TAG = FORKPTLearnMoreBottomSheet::class.java.canonicalName
    }

    /**
     * Uses the root's last measured height, which is 0 until the view has been measured.
     */
    override fun getContentHeight(rootView: View): Int {
        return rootView.measuredHeight
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style must be set here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, com.application.services.partner.R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the view itself; the layout root
        // must be a ConstraintLayout for the cast in onViewCreated.
        return inflater.inflate(R.layout.for_kpt_bottom_sheet_learn_more, container, false)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning Nothing lets each elvis branch below narrow the looked-up view to a non-null
        // type.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val groupFOR = ViewBindings.findChildViewById<Group>(view, R.id.groupFOR)
            ?: missingView(R.id.groupFOR)
        val groupKPT = ViewBindings.findChildViewById<Group>(view, R.id.groupKPT)
            ?: missingView(R.id.groupKPT)
        val ivClose = ViewBindings.findChildViewById<SushiTextView>(view, R.id.ivClose)
            ?: missingView(R.id.ivClose)
        val ivFOR = ViewBindings.findChildViewById<SushiRoundedImageView>(view, R.id.ivFOR)
            ?: missingView(R.id.ivFOR)
        val ivKPT = ViewBindings.findChildViewById<ImageView>(view, R.id.ivKPT)
            ?: missingView(R.id.ivKPT)
        val llBenefits = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llBenefits)
            ?: missingView(R.id.llBenefits)
        val tvHeading = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvHeading)
            ?: missingView(R.id.tvHeading)
        val tvLearnMoreToolbar = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvLearnMoreToolbar)
            ?: missingView(R.id.tvLearnMoreToolbar)
        val tvTitle = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTitle)
            ?: missingView(R.id.tvTitle)
        // The divider is only required to be present, it is not kept in the binding
        ViewBindings.findChildViewById<View>(view, R.id.viewLine) ?: missingView(R.id.viewLine)
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        binding = LearnMoreBottomSheetBinding(
            view as ConstraintLayout,
            groupFOR,
            groupKPT,
            ivClose,
            ivFOR,
            ivKPT,
            llBenefits,
            tvHeading,
            tvLearnMoreToolbar,
            tvTitle
        )

        // If there are no arguments, data is null and the content views keep their layout
        // defaults.
        val data = arguments?.getParcelable<ForKptLearnMore>("key_learn_more")
        // Bundle.getInt returns 0 for a missing key, so kptOrFor is null only when the arguments
        // bundle itself is absent.
        val kptOrFor = arguments?.getInt("key_bottom_sheet")

            // For 0, null or any other value, neither group is changed and only the close button
            // is wired.
            if (kptOrFor == 2 || kptOrFor == 1) {
                when(kptOrFor) {

                    1 -> {
                    // Mode 1 shows the groupKPT views and hides groupFOR.
                    binding?.groupKPT?.visibility = View.VISIBLE
                    binding?.groupFOR?.visibility = View.GONE
                        // The fallback string applies in two cases: data or toolbarTitle is null,
                        // or the title is blank. For example, "  " gives food_preparation_time.
                        binding?.tvLearnMoreToolbar?.text =
                            data?.toolbarTitle?.ifBlank { ResourceUtils2.mContext.resources.getString(R.string.food_preparation_time) } ?: ResourceUtils2.mContext.resources.getString(R.string.food_preparation_time)
                    ZImageLoader.loadImage(binding?.ivKPT, data?.imageUrl, 2, null, null, null)
                    // With null data, the title and heading are both set to null.
                    binding?.tvTitle?.text = data?.title
                    binding?.tvHeading?.text = data?.heading
                    // Clears any rows already in llBenefits so the list ends up with exactly one
                    // row per benefit string.
                    binding?.llBenefits?.removeAllViews()
                    benefitBinding = null
                    data?.benefits?.let { it ->
                        val list = binding?.llBenefits
                        list?.let { parent ->
                            it.forEach { content ->
                                val view =
                                    LayoutInflater.from(context)
                                        .inflate(R.layout.item_benefit_kpt, null)
                                val tvBenefit = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvBenefit)
                                    ?: throw NullPointerException(
                                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvBenefit)
                                    )
                                // The row root must be a ConstraintLayout for this cast to
                                // succeed.
                                benefitBinding = BenefitItemBinding(view as ConstraintLayout, tvBenefit)
                                // Each benefit is shown as a bulleted line
                                val string = SpannableString(content)
                                // The span covers the whole string. For "Faster pickups", range
                                // 0..14 puts one bullet before the text, with a gap the size of
                                // sushi_spacing_macro in pixels.
                                string.setSpan(
                                    BulletSpan(
                                        ResourceUtils2.mContext.resources.getDimensionPixelOffset(
                                            com.application.services.partner.R.dimen.sushi_spacing_macro
                                        )
                                    ),
                                    0,
                                    string.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                benefitBinding?.tvBenefit?.text = string
                                // Rows are appended in the order of the benefits list.
                                parent.addView(view)
                            }
                        }
                    }
                }
                    // Mode 2 swaps which group is visible and does not touch the title, heading or
                    // benefits.
                    2 -> {
                        binding?.groupKPT?.visibility = View.GONE
                        binding?.groupFOR?.visibility = View.VISIBLE
                        // Same null-or-blank fallback as mode 1, but using order_ready_insights.
                        binding?.tvLearnMoreToolbar?.text =
                            data?.toolbarTitle?.ifBlank { ResourceUtils2.mContext.resources.getString(R.string.order_ready_insights) } ?: ResourceUtils2.mContext.resources.getString(R.string.order_ready_insights)
                        ZImageLoader.loadImage(binding?.ivFOR, data?.imageUrl, 2, null, null, null)
                    }
                }

            }
        

        // dismissAllowingStateLoss lets the sheet close even after the fragment's state has been
        // saved, instead of throwing.
        binding?.ivClose?.let {
            ViewUtils2.setClickListener(it) {
                dismissAllowingStateLoss()
            }
        }
    }
}
