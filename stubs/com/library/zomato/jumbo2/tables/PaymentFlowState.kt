// Stand-in for the analytics library's (Jumbo) payment flow states, the ones the bank OTP page reports.
package com.library.zomato.jumbo2.tables

enum class PaymentFlowState {
    FLOW_STATE_STATUS_SUCCESS,
    FLOW_STATE_STATUS_FAILED,
    FLOW_STATE_API_FAILED
}
