package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** The chat window's row that shows while an older page of messages loads. */
class PaginationLoaderData : Serializable
