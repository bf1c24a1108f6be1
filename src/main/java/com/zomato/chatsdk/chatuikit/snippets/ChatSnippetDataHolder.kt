package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ChatCacheData

/** What a snippet's data holder asks of the chat screen: values kept for keys, and the local copies of bubbles' files. */
interface ChatSnippetDataHolder {
    interface Listener {
        /** The value kept for [key], or null. */
        fun resolveValue(key: String?): String?

        /**
         * The local copy kept for [cacheData], paired with whether a fetch of it was started now; null when the
         * chat screen is gone.
         */
        fun resolveCacheData(cacheData: ChatCacheData, uniqueId: String?): Pair<String?, Boolean>?
    }
}
