// Stand-in for the analytics library's (Jumbo) checkout animation event names, the ones the premium checkout page sends.
package com.library.zomato.jumbo2.tables

enum class EventName {
    EVENT_NAME_UNSPECIFIED,
    ORDER_SUCCESS_ANIMATION_STATE,
    CRYSTAL_POLLING_ANIMATION_STATE
}
