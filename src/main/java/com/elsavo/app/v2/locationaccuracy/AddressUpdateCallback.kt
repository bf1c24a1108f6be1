package com.elsavo.app.v2.locationaccuracy

/** Sends a sign-up's picked address through the map page's view model. */
class AddressUpdateCallback(private val viewModel: HpMapLocationVM) : (HPLocationAddressPopupVM.UpdateAddressPOJO) -> Unit {
    override fun invoke(address: HPLocationAddressPopupVM.UpdateAddressPOJO) {
        viewModel.updateAddress(address)
    }
}
