package com.zomato.chatsdk.chatcorekit.init

/** The error pages the chat SDK shows; the host picks their art and text. */
enum class ChatSdkErrorType { NO_INTERNET_CONNECTION, UNAVAILABLE_PAGE, FORBIDDEN_PAGE, RETRY_EXCEEDED_PAGE }
