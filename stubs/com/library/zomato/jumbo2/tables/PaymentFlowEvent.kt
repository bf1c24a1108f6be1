// Stand-in for the analytics library's (Jumbo) payment flow events, the one the bank OTP page sends.
package com.library.zomato.jumbo2.tables

enum class PaymentFlowEvent {
    EVENT_COMPLETE_PAYMENT_FLOW
}
