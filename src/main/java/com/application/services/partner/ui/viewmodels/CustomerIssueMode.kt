package com.application.services.partner.ui.viewmodels

/**
 * Why a list is being (re)loaded: first load, pull to refresh, next page, a filter change, a
 * timed refresh or a retry after an error.
 */
enum class CustomerIssueMode {
    NORMAL,
    PULL_TO_REFRESH,
    LOAD_MORE,
    FILTER,
    AUTO_REFRESH,
    RETRY,
}
