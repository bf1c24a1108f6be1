package com.zomato.chatsdk.chatcorekit.network.response

/** Where an attached file's upload stands: waiting its turn, running, done or failed. */
enum class FileUploadStatus { QUEUED, UPLOADING, UPLOADED, FAILED }
