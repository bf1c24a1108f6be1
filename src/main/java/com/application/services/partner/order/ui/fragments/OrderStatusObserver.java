/*
 * Lifecycle Observer that casts each emitted value to OrderDetailsModel. A value of any other type
 * throws ClassCastException, while null passes the cast.
 */
package com.application.services.partner.order.ui.fragments;

import androidx.lifecycle.Observer;

import com.application.services.partner.order.models.OrderDetailsModel;

public final class OrderStatusObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        OrderDetailsModel orderDetailsModel = (OrderDetailsModel) obj;
        OrderFragment.Companion companion = OrderFragment.Companion;
    }
}
