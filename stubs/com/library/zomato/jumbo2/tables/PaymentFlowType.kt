// Stand-in for the analytics library's (Jumbo) payment flow types, the one the bank OTP page reports.
package com.library.zomato.jumbo2.tables

enum class PaymentFlowType {
    PAYMENT_FLOW_TYPE_NATIVE_OTP
}
