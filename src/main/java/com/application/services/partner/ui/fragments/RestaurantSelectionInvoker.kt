/*
 * Starts a detail load for a chosen restaurant card and routes the outcome to a state observer
 * tied to the selector fragment's view lifecycle. The call is dropped with no feedback if the view
 * is gone or not resumed, the card has no id, the fragment has no activity, or there is no view
 * model.
 */
package com.application.services.partner.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.RestaurantCardRVData
import kotlinx.coroutines.launch

class RestaurantSelectionInvoker(
    private val fragment: ResSelectorFragment,
    private val restaurantCard: RestaurantCardRVData
) : () -> Unit {
    override fun invoke() {
        val binding = fragment
        // The view check must come first, because reading viewLifecycleOwner with no view throws.
        if(binding.view != null && binding.viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            val resId = restaurantCard.id
            if (resId != null) {
                val fragmentActivity = binding.getActivity()
                if (fragmentActivity != null) {
                    binding.viewModel?.let { viewModel ->
                        val data = MutableLiveData<Resource<Int?>>()
                        // Seeded with the default state so the observer has a value as soon as it
                        // becomes active.
                        data.value = Resource.of(Resource.DEFAULT_STATE)
                        // The load runs in the view model's scope and is cancelled only with the
                        // view model, not with the view.
                        viewModel.viewModelScope.launch {
                            viewModel.loadRestaurantDetails(data)
                        }
                        // The fragment's view is the lifecycle owner here, so the observer is
                        // removed when the view is destroyed.
                        data.observe(
                            binding.viewLifecycleOwner,
                            ResSelectorFragment.ResultObserver(ResSelectorStateObserver(binding, resId))
                        )
                    }
                }
            }
        }
    }
}
