package com.application.services.partner.order.viewmodels

/** The order module's view-model factory under the name the delivery-staff sheet builds it by. */
typealias ViewModelFactory = ExtraRiderViewModelFactory
