package com.application.services.partner.support.factories

/** The support module's view-model factory under the name the option page gives it. */
typealias SupportViewModelFactory = ViewModelFactory
