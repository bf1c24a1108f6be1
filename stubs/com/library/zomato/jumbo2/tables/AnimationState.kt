// Stand-in for the analytics library's (Jumbo) animation states, the ones the premium checkout page reports.
package com.library.zomato.jumbo2.tables

enum class AnimationState {
    ANIMATION_STATE_UNSPECIFIED,
    ANIMATION_STATE_STARTED,
    ANIMATION_STATE_ENDED,
    ANIMATION_STATE_FAILED
}
