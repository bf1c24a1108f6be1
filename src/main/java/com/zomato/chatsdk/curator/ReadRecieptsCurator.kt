package com.zomato.chatsdk.curator

/** Turns a message's read receipts into the rows of its message-info screen. */
class ReadRecieptsCurator
