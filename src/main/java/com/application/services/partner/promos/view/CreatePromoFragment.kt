package com.application.services.partner.promos.view

import com.application.services.partner.promos.utils.GrowthUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.promos.viewmodels.MenuItemSelectionViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.launch

/**
 * Creating a promo of a type (and category): the outlet picks the menu items it covers, then
 * goes on to the preview, where it is created. Made from an existing promo ([KEY_PROMO_ID]) with
 * defaults filled, the picks start from all items; else from none (not the last promo's).
 */
class CreatePromoFragment : BaseFragment(), MenuItemSelectionFragment.Listener {

    private val category: String get() = arguments?.getString(KEY_CATEGORY).orEmpty()
    private val type: String get() = arguments?.getString(KEY_TYPE).orEmpty()
    private val promoId: String get() = arguments?.getString(KEY_PROMO_ID).orEmpty()
    private val canFillDefault: Boolean get() = arguments?.getBoolean(KEY_FILL_DEFAULT) ?: false

    private var picked: SushiTextView? = null
    private var pickItems: SushiButton? = null
    private var menuItemsAction: ClickActionData? = null

    /** The list of the page's insights rows; the page builds none yet, so there is nothing to update. */
    val adapter: RecyclerView.Adapter<*>? get() = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val selection = MenuItemSelectionViewModel.from(activity)
        selection?.campaignId = promoId.takeIf { it.isNotBlank() }
        if (canFillDefault && savedInstanceState == null) {
            selection?.let { vm ->
                vm.items.value?.forEach { it.isSelected = true }
                vm.updateSelectedItems(vm.items.value)
            }
        } else if (savedInstanceState == null) selection?.updateSelectedItems(null)
        val title = SushiTextView(context).apply { text = listOf(GrowthUtils.typeText(type).orEmpty(), category).filter { it.isNotBlank() }.joinToString(" · ") }
        picked = SushiTextView(context)
        val pickItems = SushiButton(context).apply {
            text = context.getString(R.string.promo_pick_menu_items)
            // The picker opens from the server's action, which carries the outlet's items; the button waits for it.
            isEnabled = false
            setOnClickListener { ClickActionHandler(activity as? ViewHost, this@CreatePromoFragment, "create_promo").handleClickAction(menuItemsAction) }
        }
        this.pickItems = pickItems
        val next = SushiButton(context).apply {
            text = context.getString(R.string.promo_preview)
            setOnClickListener { addFragment(PreviewFragment.newInstance(type, category, promoId.takeIf { it.isNotBlank() })) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            addView(title)
            addView(picked)
            addView(pickItems)
            addView(next)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MenuItemSelectionViewModel.from(activity)?.selectedItems?.observe(viewLifecycleOwner) { items ->
            picked?.text = items.mapNotNull { it.name }.joinToString()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            menuItemsAction = PromoRepository.instance.getPromoTypes().getOrNull()?.menuItemsAction
            pickItems?.isEnabled = menuItemsAction != null
        }
    }

    override fun onSelectionConfirmed() {
        // The pick is kept by the sheet's view model; the row above shows it through selectedItems.
    }

    override fun onDestroyView() {
        super.onDestroyView()
        picked = null
        pickItems = null
    }

    companion object {
        private const val KEY_CATEGORY = "category"
        private const val KEY_TYPE = "type"
        private const val KEY_PROMO_ID = "promo_id"
        private const val KEY_FILL_DEFAULT = "can_fill_default"

        fun newInstance(category: String, type: String, promoId: String, canFillDefault: Boolean): CreatePromoFragment =
            CreatePromoFragment().apply {
                arguments = bundleOf(KEY_CATEGORY to category, KEY_TYPE to type, KEY_PROMO_ID to promoId, KEY_FILL_DEFAULT to canFillDefault)
            }
    }
}
