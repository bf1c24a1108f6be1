package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData2

/** The row at the chat window's end while the session compresses the pictures it sends: its [textData] says so. */
class CompressorItem(textData: TextData2?) : UploadItem(textData = textData)
