package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/** A support ticket the chat was raised as. */
class Ticket : Serializable
