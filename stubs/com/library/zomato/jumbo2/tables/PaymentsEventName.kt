// Stand-in for the analytics library's (Jumbo) payment event names, the one the retry sheet sends.
package com.library.zomato.jumbo2.tables

enum class PaymentsEventName {
    EVENT_RETRY_BOTTOMSHEET_FLOW
}
