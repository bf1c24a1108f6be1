/*
 * Builds the address-check sheet on top of HPLocationAddressPopupVM: the address comes in through
 * the fragment arguments, is copied into the view model once, and stays there across view
 * re-creation. The sheet observes the view model's save flag and message and closes itself only
 * when the save reports true. Card taps are handed to the module's click dispatchers, and
 * updateSelection gives the cards and their labels their checked look. The companion builds the
 * sheet's arguments and also the result bundle that HpMapLocationVM hands back after a sign-up
 * save.
 */
package com.elsavo.app.v2.locationaccuracy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.PopupLocationAddressBinding
import com.elsavo.app.hpuikit.ViewClickDispatcher
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.molecule.ViewClickRouter
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.google.android.material.card.MaterialCardView

/**
 * Asks whether the outlet's address ([HPLocationAddressPopupVM.pendingAddress], argument "pending_address") is
 * accurate: the merchant picks yes or no on two cards, and an accurate address is saved.
 */
class HPLocationAddressPopup : BaseHPBottomSheetFragment() {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: PopupLocationAddressBinding

    /**
     * Scoped to this fragment through ViewModelProvider, so the model and its pendingAddress
     * outlive a re-created view.
     */
    val viewModel: HPLocationAddressPopupVM by lazy { ViewModelProvider(this)[HPLocationAddressPopupVM::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopupLocationAddressBinding.inflate(inflater, container, false)
        // The bundle is read only while the model is empty, so a re-created view keeps the address
        // its surviving model already holds.
        if (viewModel.pendingAddress == null) {
            // getParcelable(String) is deprecated from API 33 on; the value is rebuilt by
            // UpdateAddressPOJO's CREATOR from its JSON string.
            @Suppress("DEPRECATION")
            viewModel.pendingAddress = arguments?.getParcelable("pending_address")
        }
        // Only true closes the sheet; false or null leave it open.
        viewModel.addressUpdated.observe(viewLifecycleOwner) { if (it == true) dismiss() }
        viewModel.toastData.observe(viewLifecycleOwner) { showToast(it) }
        // The yes tap goes to two dispatchers, in this order, both with the tapped view.
        binding.yesMcv.setOnClickListener {
            ViewClickDispatcher(this, ViewClickDispatcher.LOCATION_ADDRESS_POPUP_ADDRESS_ACCURATE).onClick(it)
            ClickDispatcher(this, 23).onClick(it)
        }
        // The no card has a single router as its listener.
        binding.noMcv.setOnClickListener(ViewClickRouter(this, 24))
        return binding.root
    }

    /** Marks [selectedCard] (and its label) as the answer and [otherCard] as not. */
    fun updateSelection(selectedCard: MaterialCardView, otherCard: MaterialCardView, selectedText: HPIconTextView, otherText: HPIconTextView) {
        // Exactly one card and one label end up checked or selected.
        selectedCard.isChecked = true
        otherCard.isChecked = false
        selectedText.isSelected = true
        otherText.isSelected = false
    }

    /**
     * createResult copies floors into an ArrayList, which is Serializable and so can be stored by
     * bundleOf; another List implementation might not be.
     */
    companion object {
        /**
         * The "pending_address" key must match the one onCreateView reads.
         */
        fun newInstance(address: HPLocationAddressPopupVM.UpdateAddressPOJO) =
            HPLocationAddressPopup().apply { arguments = bundleOf("pending_address" to address) }

        /** The address the map page hands back to its caller, with the floors it may be on. */
        fun createResult(
            locationId: String?,
            latitude: Double,
            longitude: Double,
            addressId: Int,
            floors: List<String>,
            addressLine1: String?,
            addressLine2: String?,
            stateId: Int,
            cityId: Int,
            areaId: Int,
            action: String?,
            landmark: String?,
        ): Bundle = bundleOf(
            "location_id" to locationId,
            "intent_latitude" to latitude,
            "intent_longitude" to longitude,
            "address_id" to addressId,
            "floors" to ArrayList(floors),
            "address_line_1" to addressLine1,
            "address_line_2" to addressLine2,
            "state_id" to stateId,
            "city_id" to cityId,
            "area_id" to areaId,
            "action" to action,
            "landmark" to landmark,
        )
    }
}
