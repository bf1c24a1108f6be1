package com.zeus.data.dataStreams

/**
 * The live capture of the event log: [restart] empties every source's live rows, so live mode lists only the events
 * arriving from then on.
 */
object LivePoller {
    fun restart() {
        for (source in listOf(
            SourceOne, SourceTwo, SourceThree, SourceFour, SourceFive, SourceSix, SourceSeven, SourceEight,
            SourceNine, SourceTen, SourceEleven, CategoryDataSource,
        )) {
            synchronized(source) {
                source.liveItems.clear()
                source.liveResults.postValue(emptyList())
                source.liveCount.postValue(0)
            }
        }
    }
}
