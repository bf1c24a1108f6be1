// Stand-in for the analytics library's (Jumbo) retry flow states, the ones the retry sheet reports.
package com.library.zomato.jumbo2.tables

enum class RetryFlowState {
    FLOW_STATE_STATUS_UNSPECIFIED,
    FLOW_STATE_PAGE_OPENED,
    FLOW_STATE_API_COMPLETED,
    FLOW_STATE_API_FAILED
}
