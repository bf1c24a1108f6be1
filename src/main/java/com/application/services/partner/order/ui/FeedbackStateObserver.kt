package com.application.services.partner.order.ui

/** The order dispatcher under the name the refund sheet observes its feedback through (its last branch). */
typealias FeedbackStateObserver<T> = OrderStateObserver2<T>
