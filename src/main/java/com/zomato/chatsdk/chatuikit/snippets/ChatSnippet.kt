package com.zomato.chatsdk.chatuikit.snippets

/** The chat window's snippets as one family; [Callbacks] is what any of them asks of the chat screen. */
interface ChatSnippet {
    interface Callbacks {
        /** Whether the chat's features behind the snippets are on. */
        fun isFeatureEnabled(): Boolean

        /** The snippet's retry button was tapped. */
        fun onRetry()

        /** Whether the snippet may go on: true while a permission it needs is still missing. */
        fun checkPermission(): Boolean

        /** The snippet's bottom text is shown; [listener] hears its taps. */
        fun onSnippetStateChanged(listener: BottomTextSnippet.Listener?)

        /** A link in the snippet was tapped: [text] when it carries one, else the file [clickAction] names. */
        fun onLinkClicked(clickAction: String?, text: String?)
    }
}
