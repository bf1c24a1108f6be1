package com.application.services.partner.ui.viewmodels

/** The home activity's model factory, under the name the orders tab asks for it by. */
typealias TabbedMainViewModelFactory = ViewModelFactory
