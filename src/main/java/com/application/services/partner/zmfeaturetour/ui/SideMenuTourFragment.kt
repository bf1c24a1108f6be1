/*
 * Builds a static mock of the app's side menu for a feature-tour step, filling a pre-inflated
 * layout with restaurant details, a version label and six menu rows. onCreateView inflates the
 * binding and stores it. onViewCreated then populates the views, building each row's icon through
 * createTextDrawable, and finally posts a TourStarter to the root view. The binding is shared
 * between these callbacks and cleared in onDestroyView, and helpCentreRow is only assigned during
 * onViewCreated.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.application.services.partner.R
import com.application.services.partner.databinding.LocationCardBinding
import com.application.services.partner.databinding.StatusRowBinding
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.partner.zmfeaturetour.databinding.FragmentSideMenuTourBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.zomato.sushilib.atoms.drawables.SushiIconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView

class SideMenuTourFragment : TourBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the ?.-guarded blocks below do nothing
     * outside that window.
     */
    var binding: FragmentSideMenuTourBinding? = null

    /**
     * Lets other code reach the help centre row; reading it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helpCentreRow: StatusRowBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSideMenuTourBinding.inflate(inflater, container, false).also {
            // Step details are set up here on the fresh binding and again at the end of
            // onViewCreated.
            setupStepDetails(it.viewStepDetails)
            this.binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy while it
        // has no view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            scrollView.fullScroll(ScrollView.FOCUS_DOWN)

            // When the view model holds no restaurant data, the restaurant row keeps whatever its
            // layout defines.
            getTourViewModel().tourResData?.apply {
                LocationCardBinding.bind(resRowView).apply {
                    (titleText as SushiTextView).text = resName
                    (subtitleText as SushiTextView).text = resDesc
                }
            }

            // Fills the placeholder of the app_version format with a fixed string rather than
            // reading the installed build's version.
            tvAppVersion.text = ResourceUtils2.getFormattedString(R.string.app_version, "5.16.5")

            // Each row follows the same pattern: the icon id becomes a left compound drawable
            // tinted with the title's current text colour, and the separate image icon is hidden.
            // An unmapped id yields a null drawable, so the title then shows with no icon.
            with(StatusRowBinding.bind(tab1)) {
                val text = ResourceUtils2.getString2(R.string.schedule_leave_in_advance)
                tvTitle.text = text
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(createTextDrawable(root.context, 29, tvTitle.currentTextColor), null, null, null)
                imgIcon.visibility = View.GONE
            }

            with(StatusRowBinding.bind(tab2)) {
                val text = ResourceUtils2.getString2(R.string.switch_outlet)
                tvTitle.text = text
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(createTextDrawable(root.context, 25, tvTitle.currentTextColor), null, null, null)
                imgIcon.visibility = View.GONE
            }

            with(StatusRowBinding.bind(tab3)) {
                val text = ResourceUtils2.getString2(R.string.past_orders_text)
                tvTitle.text = text
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(createTextDrawable(root.context, 2, tvTitle.currentTextColor), null, null, null)
                imgIcon.visibility = View.GONE
            }

            with(StatusRowBinding.bind(tab4)) {
                val text = ResourceUtils2.getString2(R.string.customer_issues)
                tvTitle.text = text
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(createTextDrawable(root.context, 15, tvTitle.currentTextColor), null, null, null)
                imgIcon.visibility = View.GONE
            }

            with(StatusRowBinding.bind(tab5)) {
                // Stores this row's binding in the field so it stays reachable after the with
                // block ends.
                helpCentreRow = this
                val text = ResourceUtils2.getString2(R.string.help_centre)
                tvTitle.text = text
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(createTextDrawable(root.context, 3, tvTitle.currentTextColor), null, null, null)
                imgIcon.visibility = View.GONE
            }

            with(StatusRowBinding.bind(tab6)) {
                val text = ResourceUtils2.getString2(R.string.share_feedback)
                tvTitle.text = text
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(createTextDrawable(root.context, 23, tvTitle.currentTextColor), null, null, null)
                imgIcon.visibility = View.GONE
            }

            setupStepDetails(viewStepDetails)
        }

        // Posting queues the tour start on the view's message queue, so it runs after
        // onViewCreated and the current callbacks return.
        binding?.root?.post(TourStarter(this))
    }

    companion object {

        const val ZERO = 0

        /**
         * Maps an icon id to a string resource id, or null when no mapping exists; the result is
         * later read with getString.
         */
        private fun Int.getIconRes() = TwoTextIconVR.Mapper.toIconRes(this)

        // Builds a text-icon drawable for the given icon id, or null when the id has no mapped resource.
        @JvmStatic
        fun createTextDrawable(context: Context?, iconName: Int, color: Int): SushiIconDrawable? =
            iconName.getIconRes()?.let {
                // A null context falls back to ResourceUtils2.mContext, while the code string and
                // size below are always read from mContext's resources.
                val drawableBuilder = SushiIconDrawable.Builder(context ?: ResourceUtils2.mContext)
                drawableBuilder.setCode(ResourceUtils2.mContext.resources.getString(it))
                drawableBuilder.setSize(ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.spacing_primary_large))
                drawableBuilder.drawable.setColor(color)
                drawableBuilder.drawable
            }
    }
}
