package com.application.services.partner.network

/** Server-described bottom sheets. */
interface GenericBottomSheetAPIs
