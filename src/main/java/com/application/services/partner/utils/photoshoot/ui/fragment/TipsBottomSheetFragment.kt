/*
 * Inflates the tips bottom sheet, checks that each of its views exists and binds them, then makes
 * one view dismiss the sheet's dialog. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.textviews.SushiTextView
import androidx.viewbinding.ViewBindings

class TipsBottomSheetFragment : BaseBottomSheetFragment() {
    var binding: BottomSheetBinding? = null

    companion object {}

    /**
     * The sheet's content height is the view's measured height, so the result depends on the view
     * having been measured first.
     */
    override fun getContentHeight(view: View): Int = view.measuredHeight

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.tips_bottom_sheet_fragment, container, false)
        // missingId is moved ahead before each lookup so the exception names the first missing
        // view; for example, tvTips is named when ivBack, ivClose and ivTips were found but tvTips
        // was not.
        var missingId = R.id.ivBack
        val ivBack = ViewBindings.findChildViewById(view, R.id.ivBack) as ImageView?
        if (ivBack != null) {
            missingId = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById(view, R.id.ivClose) as SushiTextView?
            if (ivClose != null) {
                missingId = R.id.ivTips
                val ivTips = ViewBindings.findChildViewById(view, R.id.ivTips) as ImageView?
                if (ivTips != null) {
                    missingId = R.id.tvTips
                    val tvTips = ViewBindings.findChildViewById(view, R.id.tvTips) as SushiTextView?
                    if (tvTips != null) {
                        missingId = R.id.tvTitle
                        val tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle) as SushiTextView?
                        if (tvTitle != null) {
                            missingId = R.id.viewLine
                            val viewLine = ViewBindings.findChildViewById<View>(view, R.id.viewLine)
                            if (viewLine != null) {
                                val binding =
                                    BottomSheetBinding(
                                        view as ConstraintLayout,
                                        ivBack,
                                        ivClose,
                                        ivTips,
                                        tvTips,
                                        tvTitle,
                                        viewLine
                                    )
                                this@TipsBottomSheetFragment.binding = binding
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six views is missing, so the layout must contain every one of
        // them.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; the binding!! in onViewCreated relies on
        // onCreateView having run first.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        // Tapping subtitleText closes the dialog when one is set; the safe call does nothing
        // otherwise.
        ViewUtils2.setClickListener(b.subtitleText) { dialog?.dismiss() }
    }
}
