/*
 * Shows the detail screen for one promo. It fills a preview list from the repository and up to
 * three action buttons from promo actions observed through the repository. Button taps go to
 * PromoItemClickHandler. The fragment supplies the confirmation dialog
 * (showActionConfirmationDialog), the confirmation details (buildPromoDetail) and the OTP bottom
 * sheet (showOtpSheet). Those lookups index into `promos`, so they only find data after bindPromos
 * has stored a list. The view binding is usable only between onViewStubInflated and onDestroyView.
 */
package com.application.services.partner.promos.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.ads.view.AdsClickListener
import com.application.services.partner.ads.view.AdsLifecycleObserver
import com.application.services.partner.promos.curator.CuratorTrackingEvent
import com.application.services.partner.promos.databinding.AdsPreviewBinding
import com.application.services.partner.promos.models.network.deliverypromos.PromoActionRequest
import com.application.services.partner.promos.models.network.deliverypromos.PromoItem
import com.application.services.partner.promos.viewmodels.PromoDetailViewModel
import com.application.services.partner.promos.viewrenderers.ExpandableItemVR
import com.application.services.partner.promos.viewrenderers.PromoCollapsibleItem
import com.application.services.partner.promos.viewrenderers.PromoItemVR
import com.application.services.partner.promos.viewrenderers.PromoRenderItem
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.fragments.LazyStubFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.expandcollapse.NoOpListCallback
import com.application.services.uikit.utils.expandcollapse.toggleAndSubmit
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import java.util.ArrayList
import com.application.services.partner.R as BaseR

class PromoDetailFragment : LazyStubFragment(), PromoHost, ViewInteractionListener, OtpVerificationBottomSheet.OtpVerificationListener {

    /**
     * newInstance keeps the id, title and position in the arguments bundle. They survive fragment
     * recreation and are read back lazily, never from constructor fields.
     */
    companion object FACTORY {
        const val KEY_PROMO_ID = "promo_id"
        const val KEY_PAGE_TITLE = "page_title"
        const val KEY_POSITION = "position"

        fun newInstance(position: Int, promoId: String?, pageTitle: String?): PromoDetailFragment {
            val fragment = PromoDetailFragment()
            val args = Bundle()
            args.putString(KEY_PROMO_ID, promoId)
            args.putString(KEY_PAGE_TITLE, pageTitle)
            args.putInt(KEY_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once on first access. It is null when no id was passed, which later disables loading
     * promo actions.
     */
    private val promoIdLazy: String? by lazy { arguments?.getString(KEY_PROMO_ID) }
    /**
     * getInt yields 0 for a missing key, and a missing bundle also falls back to 0.
     */
    private val positionLazy: Int by lazy { arguments?.getInt(KEY_POSITION) ?: 0 }
    /**
     * Resolved once from the host activity on first use, so later reads all see the same instance.
     */
    private val viewModelLazy: PromoDetailViewModel? by lazy { PromoDetailViewModel.from(this.activity) }

    override fun getLayoutResId(): Int = R.layout.promo_detail_fragment
    /**
     * The OTP sheet reaches the same view model through this property, where showOtpSheet leaves
     * the request, key and hash.
     */
    override val otpHost: OtpViewModel?
        get() = promoViewModel
    val promoId: String?
        get() = promoIdLazy
    val position: Int
        get() = positionLazy
    val promoViewModel: PromoDetailViewModel?
        get() = viewModelLazy

    /**
     * The latest action list. Index 0, 1 and 2 correspond to btn1, btn2 and btn3, and the same
     * index is the `position` passed to buildPromoDetail and showOtpSheet.
     */
    var promos: List<PromoItem>? = null
    /**
     * Must be assigned before the stub inflates. If it is null, no actions are observed and the
     * preview list starts empty.
     */
    var repository: PromoRepository? = null
    private var adapter: ListAdapter? = null

    /**
     * Cleared in onDestroyView, which is why every use in bindPromos is null-safe.
     */
    private var binding: AdsPreviewBinding? = null

    private val renderListener = RenderListener()

    /**
     * Only expand/collapse taps and promo selections change the list, by toggling the row in the
     * adapter. The other callbacks deliberately do nothing.
     */
    private inner class RenderListener : ListItemListener, PromoItemVR.PromoRendererListener {

        override fun onItemAction(item: ListItem?, position: Int) {
            // Items of any other ListItem type are ignored.
            if (item is ExpandableItemVR) {
                adapter?.toggleAndSubmit(item, position, NoOpListCallback)
            } else if (item is PromoCollapsibleItem) {
                adapter?.toggleAndSubmit(item, position, NoOpListCallback)
            }
        }

        override fun onItemSubmitted(item: ListItem?, position: Int, eventName: String?) {

        }

        override fun onPromoItemSelected(position: Int, item: PromoRenderItem?) {
            // With a null item, nothing is toggled.
            if (item == null) {
                return
            }
            adapter?.toggleAndSubmit(item, position, NoOpListCallback)
        }

        override fun onPromoItemChanged(position: Int, item: PromoRenderItem?) {

        }

        override fun onPromoItemBound(item: PromoRenderItem?) {

        }
    }

    // Action types: "1" resume, "2" pause, "3" cancel
    fun showActionConfirmationDialog(context: Context, actionType: String?, position: Int, subPosition: Int) {
        // Picks the message, icon glyph and tint for the action type. Only resume ("1") gets a
        // colour. An unknown type yields null, so the dialog gets a null title and icon.
        val dialogContent: Triple<String?, String?, Int?>? = when (actionType) {
            "1" -> Triple(
                ResourceUtils2.getString(R.string.resume_promo_dialog),
                ResourceUtils2.getString(BaseR.string.iconfont_renew),
                ResourceUtils2.getColor(BaseR.color.sushi_green_500)
            )
            "2" -> Triple(
                ResourceUtils2.mContext.resources.getString(R.string.pause_promo_dialog),
                ResourceUtils2.mContext.resources.getString(BaseR.string.iconfont_pause),
                null
            )
            "3" -> Triple(
                ResourceUtils2.mContext.resources.getString(R.string.cancel_promo_dialog),
                ResourceUtils2.mContext.resources.getString(BaseR.string.iconfont_cancel),
                null
            )
            else -> null
        }
        // Order is positive-tap, negative-tap, then impression event. Unknown types give null, so
        // those listeners receive no names.
        val trackingEvents: Triple<String, String, String>? = when (actionType) {
            "1" -> Triple("positive_resume_popup_tap", "negative_resume_popup_tap", "resume_popup_impression")
            "2" -> Triple("positive_pause_popup_tap", "negative_pause_popup_tap", "are_you_sure_pause_popup_impression")
            "3" -> Triple("positive_cancel_popup_tap", "negative_cancel_popup_tap", "are_you_sure_cancel_popup_impression")
            else -> null
        }
        val dialog = BoxDialog(context, dialogContent?.first)
        dialog.buildIcon(dialogContent?.second, dialogContent?.third)
        dialog.setPositiveButtonDefaults(
            context.getString(BaseR.string.text_yes),
            ConfirmActionClickListener(this, position, subPosition, actionType, trackingEvents)
        )
        dialog.setNegativeButtonDefaults(
            context.getString(BaseR.string.text_no),
            CancelActionClickListener(trackingEvents, this)
        )
        // The impression is logged when the dialog is actually shown, not when it is built.
        dialog.setOnShowListener(ConfirmDialogShowListener(trackingEvents, this))
        dialog.show()
    }

    /**
     * Returns null when there is no promo at `position` or it has no confirmation. Otherwise it
     * combines the confirmation's title, description and type with the promo's action text and
     * this screen's id. For example, a promo with action type "3" gets the tracking name
     * "promo_cancel_confirm_tap", while any type other than "2" or "3" gets an empty name.
     */
    override fun buildPromoDetail(position: Int, subPosition: Int): PromoDetailData? {
        // Declared as a var because it is only assigned inside the nested let blocks.
        var promoActionRequest: PromoDetailData? = null
        promos?.getOrNull(position)?.let { it ->
            it.confirmation()?.let { item ->
                val trackingEventName = when (it.actionType()) {
                    "2" -> {
                        "promo_pause_confirm_tap"
                    }
                    "3" -> {
                        "promo_cancel_confirm_tap"
                    }
                    else -> {
                        ""
                    }
                }

                val trackingEvent = CuratorTrackingEvent(trackingEventName, "campaign_detail_page")

                promoActionRequest = PromoDetailData(item.title(), item.description(), it.actionText(), item.type(), promoId, trackingEvent)
            }
        }
        return promoActionRequest
    }

    override fun showOtpSheet(position: Int, subPosition: Int, reason: String?, otpKey: String?) {

        // The action type is null when `position` is out of range.
        val actionRequest = PromoActionRequest(promoId, promos?.getOrNull(position)?.actionType(), reason)
        promoViewModel?.actionRequest = actionRequest
        promoViewModel?.otpKey = otpKey
        // Null phone or key are hashed as empty strings. All three values are set before the sheet
        // is created, so they are in place when it opens.
        promoViewModel?.otpHash = AppUtils.generateHash(promoViewModel?.phone.orEmpty(), otpKey.orEmpty())
        OtpVerificationBottomSheet.newInstance("campaign_detail_page")
            .show(childFragmentManager, "OtpVerificationBottomSheet")
    }

    override fun handleBackPress(): Boolean {
        // Pops a child fragment, such as the reasons screen, if there is one. It returns false
        // when the child stack is empty, leaving the back press to the caller.
        return childFragmentManager.popBackStackImmediate()
    }

    override fun onViewStubInflated(view: View, savedInstanceState: Bundle?) {
        // Kept in a field as well, so bindPromos and onDestroyView can reach the views.
        val binding = AdsPreviewBinding.bind(view)
        this.binding = binding
        binding.toolbar.setTitle(arguments?.getString(KEY_PAGE_TITLE))
        binding.toolbar.setNavigationOnClickListener(AdsClickListener(this, 6))
        // Observed with the view lifecycle owner, so delivery stops when the view is destroyed. A
        // missing id or repository skips this step.
        val liveData: LiveData<List<PromoItem>>? = promoId?.let { repository?.getPromoActions(it) }
        liveData?.observe(this.viewLifecycleOwner, PromoDataObserver(binding, this))
        // Falls back to an empty list so the adapter is always created.
        val items = repository?.getPreviewItems(renderListener) ?: ArrayList()
        adapter = ListAdapter(items)
        binding.rvPreviewList.adapter = adapter
        binding.rvPreviewList.layoutManager = LinearLayoutManager(requireContext())
        promoViewModel?.actionEvent?.observe(this.viewLifecycleOwner,
            AdsLifecycleObserver(this@PromoDetailFragment, 15))
    }

    /**
     * A null or empty list hides the whole button group. Otherwise each of the first three items
     * fills one button with its action text and the shared click handler. Items past index 2 get
     * no button.
     */
    fun bindPromos(promos: List<PromoItem>?) {
        this.promos = promos
        if (promos.isNullOrEmpty()) {
            binding?.btnGroup?.visibility = View.GONE
        } else {
            binding?.btnGroup?.visibility = View.VISIBLE
            binding?.btnDivider?.visibility = View.VISIBLE
            // One handler serves all three buttons and holds the full list.
            val clickListener = PromoItemClickHandler(promos, this)
            // Button 1
            promos.getOrNull(0)?.let { item ->
                binding?.btn1?.visibility = View.VISIBLE
                binding?.btn1?.text = item.actionText()
                binding?.btn1?.setOnClickListener(clickListener)
            } ?: let {
                binding?.btn1?.visibility = View.GONE
            }
            // Button 2
            promos.getOrNull(1)?.let { item ->
                binding?.btn2?.visibility = View.VISIBLE
                binding?.btn2?.text = item.actionText()
                binding?.btn2?.setOnClickListener(clickListener)
            } ?: let {
                binding?.btn2?.visibility = View.GONE
            }

            // Button 3
            promos.getOrNull(2)?.let { item ->
                binding?.btn3?.visibility = View.VISIBLE
                binding?.btn3?.text = item.actionText()
                binding?.btn3?.setOnClickListener(clickListener)
            } ?: let {
                binding?.btn3?.visibility = View.GONE
            }
        }
    }

    /**
     * Called for each child fragment as it attaches, including recreated ones. A
     * PromoReasonsFragment therefore always gets this fragment as its listener.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        when (childFragment) {
            is PromoReasonsFragment -> childFragment.listener = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references after the view is torn down, so late data cannot update
        // destroyed views.
        binding = null
    }
}
