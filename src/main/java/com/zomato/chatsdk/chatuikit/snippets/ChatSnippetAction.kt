package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeType

/** The actions a snippet's files and lists take; [Listener] carries them to the chat screen. */
interface ChatSnippetAction {
    interface Listener {
        /** The attachment list of the kind [chatMoleculeType] changed to [attachmentData]. */
        fun onListUpdated(
            categoryId: ChatMessageMeta?,
            chatMoleculeType: ChatMoleculeType?,
            parentActionId: String?,
            attachmentData: ArrayList<*>?
        )

        /** Fetch the file at [url] into [path] as [fileName]. */
        fun onFileDownload(url: String?, path: String, fileName: String?)

        fun onFileOpened(fileId: String)

        /** A file key was given to open. */
        fun onTextSubmitted(text: String?)
    }
}
