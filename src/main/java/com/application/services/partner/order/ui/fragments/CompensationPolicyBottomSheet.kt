/*
 * Shows a policy response, passed in the fragment arguments, as a bottom sheet with a title, one
 * row per policy item, a detailed text and a close button. Bindings are built by hand from views
 * looked up by ID, and any missing view throws at once. The sheet binding lives from onViewCreated
 * until onDestroyView, where both bindings are cleared.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.application.services.partner.order.databinding.CompensationPolicyBottomSheetBinding
import com.application.services.partner.order.databinding.ItemCompensationPolicyBinding
import com.application.services.partner.order.models.PolicyDetailsResponse
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.textviews.SushiTextView

class CompensationPolicyBottomSheet : BaseBottomSheetFragment() {

    private var binding: CompensationPolicyBottomSheetBinding? = null
    /**
     * Reassigned for every inflated row, so after the loop it holds only the last row added.
     */
    private var itemBinding: ItemCompensationPolicyBinding? = null

    companion object {
        @JvmField
        val TAG = CompensationPolicyBottomSheet::class.java.canonicalName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, com.application.services.partner.R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.compensation_policy_bottom_sheet, container, false)

    override fun onDestroyView() {
        // Dropping both bindings before super stops the fragment from holding the destroyed view
        // tree.
        binding = null
        itemBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bind the sheet's views; every view of the layout is required
        val separator = ViewBindings.findChildViewById<LineSeparator>(view, R.id.detailedPolicySeparator)
            ?: throw missingViewException(view, R.id.detailedPolicySeparator)
        val closeView = ViewBindings.findChildViewById<SushiTextView>(view, R.id.ivClose)
            ?: throw missingViewException(view, R.id.ivClose)
        val policyLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llCompensationPolicy)
            ?: throw missingViewException(view, R.id.llCompensationPolicy)
        val detailedPolicyView = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvDetailedPolicy)
            ?: throw missingViewException(view, R.id.tvDetailedPolicy)
        val toolbarView = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvPolicyToolbar)
            ?: throw missingViewException(view, R.id.tvPolicyToolbar)
        // Looked up only to check that the view exists; the binding constructor takes no reference
        // to it.
        ViewBindings.findChildViewById<View>(view, R.id.viewLine)
            ?: throw missingViewException(view, R.id.viewLine)
        binding = CompensationPolicyBottomSheetBinding(
            view as ConstraintLayout,
            separator,
            closeView,
            policyLayout,
            detailedPolicyView,
            toolbarView
        )

        // With no arguments or no value under this key, the result is null: the title and detailed
        // text are set to null, no rows are added, and only the close button still acts.
        val policyResponse = arguments?.getParcelable<PolicyDetailsResponse>("arg_policy_response")
        val title = policyResponse?.title
        binding?.toolbarTitle?.text = title

        // Emptying the container first means it holds only the rows built from this response.
        binding?.policyContainer?.removeAllViews()

        itemBinding = null
        policyResponse?.policies?.forEach { item ->
            binding?.policyContainer?.let {
                // With a null parent, the layout_ attributes on the item's root are ignored, so
                // the row gets the container's default layout params when it is added.
                val view = LayoutInflater.from(context).inflate(R.layout.item_compensation_policy, null)
                val subtitleView = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvPolicySubtitle)
                    ?: throw missingViewException(view, R.id.tvPolicySubtitle)
                val titleView = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvPolicyTitle)
                    ?: throw missingViewException(view, R.id.tvPolicyTitle)
                itemBinding = ItemCompensationPolicyBinding(view as ConstraintLayout, subtitleView, titleView)
                // A null item still adds a row, with both texts set to null.
                itemBinding?.title?.text = item?.title
                itemBinding?.subtitle?.text = item?.subtitle
                it.addView(view)
            }
        }

        binding?.detailedPolicy?.text = policyResponse?.detailedPolicy
        // The detailed text becomes clickable only when the policy has a link.
        policyResponse?.policyLink?.let { text ->
            binding?.detailedPolicy?.apply {
                // The listener receives the fragment, the link text and the whole response.
                ViewUtils2.setClickListener(this, PolicyLinkClickListener(this@CompensationPolicyBottomSheet, text, policyResponse))
            }
        }

        binding?.closeButton?.apply {
            ViewUtils2.setClickListener(this) {
                // dismissAllowingStateLoss lets the close tap work even after the fragment's state
                // has been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The message includes the full resource name of the ID, in package:type/entry form, so the
     * missing view can be identified.
     */
    private fun missingViewException(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

    /**
     * Reports the container's measured height, which is zero until the container has been
     * measured.
     */
    override fun getContentHeight(container: View): Int = container.measuredHeight
}
