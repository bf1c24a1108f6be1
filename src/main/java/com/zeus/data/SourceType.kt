package com.zeus.data

/**
 * Which stream the event log lists: every source merged ([All]), or one source; `DataStreamRouter` picks the source
 * by this order.
 */
enum class SourceType {
    All,
    SourceOne,
    SourceTwo,
    SourceThree,
    SourceFour,
    SourceFive,
    SourceSix,
    SourceSeven,
    SourceEight,
    SourceNine,
    SourceTen,
    SourceEleven,
}
