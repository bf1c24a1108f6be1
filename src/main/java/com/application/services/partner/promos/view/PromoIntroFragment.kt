/*
 * Builds the intro page in two steps. onCreateView inflates the layout and keeps its binding.
 * onViewCreated then takes the types view model, wires a list with a header renderer and a
 * type-row renderer, and observes the model's state and its types response. Each response becomes
 * one header row followed by a row per type. The binding is held only from onCreateView until
 * onDestroyView clears it.
 */
package com.application.services.partner.promos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.promos.databinding.IntroBinding
import com.application.services.partner.promos.viewmodels.PromoTypesViewModel
import com.application.services.partner.promos.viewrenderers.PromoIntroHeaderItem
import com.application.services.partner.promos.viewrenderers.PromoIntroHeaderVR
import com.application.services.partner.promos.viewrenderers.PromoTypeItem
import com.application.services.partner.promos.viewrenderers.PromoTypeRowVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/**
 * The promos intro, shown before the outlet's first promo: its header image over the promo types
 * the outlet may create; a type opens its create page.
 */
class PromoIntroFragment : PromoBaseFragment() {

    /**
     * Set in onViewCreated; until then NoContentClickAction's reload does nothing.
     */
    var viewModel: PromoTypesViewModel? = null
    private var binding: IntroBinding? = null

    /** The no-content view's button: the intro is loaded again. */
    class NoContentClickAction(val fragment: PromoIntroFragment) : (Int) -> Unit {
        override fun invoke(state: Int) {
            // The state argument is not read, so any press reloads.
            fragment.viewModel?.load()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = IntroBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val viewModel = promoTypesViewModel()
        this.viewModel = viewModel
        val adapter = ListAdapter(listOf(PromoIntroHeaderVR(), PromoTypeRowVR { openType(it) }))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel.state.observe(viewLifecycleOwner, PromoObserver(binding, this, 0))
        // Each response replaces the whole list: with 3 types it holds 4 rows, header first, and a
        // null type list leaves the header alone.
        viewModel.types.observe(viewLifecycleOwner) { response ->
            adapter.submitList(listOf(PromoIntroHeaderItem(response.introImage)) + response.types.orEmpty().map { PromoTypeItem(it) })
        }
        // Fetches only when no response is held yet, so a recreated view shows the one the model
        // still holds.
        if (viewModel.types.value == null) viewModel.load()
    }

    private fun openType(item: PromoTypeItem) {
        // Only the picked type's string varies between calls, and a null one is passed as empty.
        addFragment(CreatePromoFragment.newInstance("", item.type.type.orEmpty(), "", false))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
