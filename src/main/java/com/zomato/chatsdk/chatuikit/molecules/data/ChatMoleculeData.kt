package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.chatsdk.chatuikit.data.ChatCacheData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.helpers.MoleculeType
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * One attachment tile of a message (an email's files): its id, kind, placeholder picture, file name, where the
 * file is (a local path or server address) and its upload key, whether it is downloading, and its metadata.
 */
data class ChatMoleculeData(
    val id: String,
    val moleculeType: MoleculeType,
    var image: ImageData?,
    val fileName: String?,
    var isDownloading: Boolean,
    val filePath: String,
    val mediaKey: String?,
    val mediaMetaData: MediaMetaData?,
    val showMetadata: Boolean,
) : RecyclerItemData, Serializable, ChatCacheData {
    /** The file's local copy is kept under its upload key. */
    override val key: String? get() = mediaKey

    override fun getCacheSource(): String? = mediaMetaData?.url ?: mediaMetaData?.fileUrl

    /** The address the tile shows for its file (its path until the file is processed), and whether it changed. */
    var text: String? = filePath
        private set
    var isEdited: Boolean = false

    fun updateText(text: String?) {
        this.text = text
    }
}
