package com.zomato.chatsdk.chatuikit.molecules.data

/** One option of the chat input's attachment bar: the attachment it picks ([attachmentItem]). */
class ChatInputAttachmentData(val attachmentItem: AttachmentOptionData?)
