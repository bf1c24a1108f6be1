package com.application.services.partner.order.models

/** The refund sheet's page under the name the sheet reads it by. */
typealias RefundInfo = RefundInfo2
