/*
 * Lists state or city names in a bottom sheet and writes the tapped one back into the delivery
 * address form beneath it. The sheet finds the form fragment in its parent fragment manager and
 * uses that form's view model, so a pick changes the same city and state the form validates. The
 * list is rebuilt on every regions emission; the regions start empty and fill once loadRegions
 * fetches them. If no form is found, the sheet closes at once.
 */
package com.application.services.partner.support.screens.tapes.addressinput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturesupport.R
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

/**
 * A list of the states (or cities) tapes are delivered to, over the delivery address form: the one tapped fills the
 * form's field and the sheet closes. Cities are those of the state picked, or all when none is.
 */
abstract class RegionChooserBottomSheet(private val pickCity: Boolean) : BaseBottomSheetFragment() {

    /**
     * When the manager holds more than one form, the last one wins; the value is null when there
     * is none.
     */
    private val form: SupportAddressInputFragment?
        get() = parentFragmentManager.fragments.filterIsInstance<SupportAddressInputFragment>().lastOrNull()

    private fun formViewModel(): AddressInputViewModel? = form?.let {
        // The provider is keyed to the form fragment rather than this sheet, so it returns the
        // form's view model when one exists.
        ViewModelProvider(it, ViewModelFactory(requireContext().applicationContext))[AddressInputViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view as ListView
        val viewModel = formViewModel() ?: return dismissAllowingStateLoss()
        viewModel.loadRegions()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.regions.collect { regions ->
                val names = if (pickCity) {
                    (regions.firstOrNull { it.state == viewModel.state }?.let { listOf(it) } ?: regions).flatMap { it.cities.orEmpty() }
                } else {
                    regions.mapNotNull { it.state }
                }
                list.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, names)
                // The listener is replaced on every emission, so it always indexes into the names
                // list built in the same pass.
                list.setOnItemClickListener { _, _, position, _ ->
                    val name = names[position]
                    // A pick can change the other field as well: a city sets its state, and a
                    // state can clear the city. That is why both fields are rewritten below.
                    if (pickCity) viewModel.onCitySelected(name) else viewModel.onStateSelected(name)
                    form?.view?.let { formView ->
                        formView.findViewById<TextInputLayout>(R.id.city_input)?.editText?.setText(viewModel.city)
                        formView.findViewById<TextInputLayout>(R.id.state_input)?.editText?.setText(viewModel.state)
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}

class SupportCityChooserBottomSheet : RegionChooserBottomSheet(pickCity = true) {
    companion object {
        fun showBottomSheet(fragmentManager: FragmentManager) =
            SupportCityChooserBottomSheet().show(fragmentManager, "SupportCityChooserBottomSheet")
    }
}

class SupportStateChooserBottomSheet : RegionChooserBottomSheet(pickCity = false) {
    companion object {
        fun showBottomSheet(fragmentManager: FragmentManager) =
            SupportStateChooserBottomSheet().show(fragmentManager, "SupportStateChooserBottomSheet")
    }
}
