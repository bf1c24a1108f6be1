// Stand-in for the in-house commons kit (com.zomato.commons), which no registry serves: a failure's stack trace as
// the analytics tables carry it (serialised to JSON), with the thread it came from and how many frames were cut.
package com.zomato.commons.helpers

data class StackTraceData(val stackTrace: String?, val threadName: String?, val truncatedFrames: Int)
