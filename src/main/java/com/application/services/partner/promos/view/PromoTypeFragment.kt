/*
 * Inflates its layout in onCreateView and keeps the binding until onDestroyView clears it.
 * onViewCreated takes the types view model, wires a list with a single row renderer, and observes
 * the model's state through PromoObserver and its types response. Unlike the intro page, the list
 * has no header row, and the observer gets 1 rather than 0.
 */
package com.application.services.partner.promos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.promos.databinding.TypeBinding
import com.application.services.partner.promos.viewmodels.PromoTypesViewModel
import com.application.services.partner.promos.viewrenderers.PromoTypeItem
import com.application.services.partner.promos.viewrenderers.PromoTypeRowVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/** The promo types the outlet may create; a type opens its create page. */
class PromoTypeFragment : PromoBaseFragment() {

    /**
     * Null until onViewCreated; while it is null, the no-content button's reload does nothing.
     */
    var viewModel: PromoTypesViewModel? = null
    private var binding: TypeBinding? = null

    /** The no-content view's button: the types are loaded again. */
    class NoContentClickAction(val fragment: PromoTypeFragment) : (Int) -> Unit {
        override fun invoke(state: Int) {
            fragment.viewModel?.load()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TypeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val viewModel = promoTypesViewModel()
        this.viewModel = viewModel
        val adapter = ListAdapter(listOf(PromoTypeRowVR { openType(it) }))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel.state.observe(viewLifecycleOwner, PromoObserver(binding, this, 1))
        // Each response replaces the list with one row per type, and a null or empty type list
        // clears it.
        viewModel.types.observe(viewLifecycleOwner) { response ->
            adapter.submitList(response.types.orEmpty().map { PromoTypeItem(it) })
        }
        // Fetches only when no response is held yet.
        if (viewModel.types.value == null) viewModel.load()
    }

    private fun openType(item: PromoTypeItem) {
        // This is the same create call the intro page makes, and a type with a null string is
        // passed as empty.
        addFragment(CreatePromoFragment.newInstance("", item.type.type.orEmpty(), "", false))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
