package com.zomato.chatsdk.utils.helpers

/** Compares the topics a chat window listens on with those the live connection is subscribed to. */
object TopicHelper {
    /** Whether every one of [topics] (there being some) is among [clientTopics]. */
    fun matches(clientTopics: Collection<String>, topics: List<String>?): Boolean =
        !topics.isNullOrEmpty() && clientTopics.containsAll(topics)
}
