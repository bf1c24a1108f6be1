/*
 * Exception whose message, when none is passed, names Html.TagHandler and says the tag is not
 * supported.
 */
package com.zomato.chatsdk.utils.helpers

class HtmlTagException(message: String = "Html.TagHandler : Tag not supported") : Exception(message)
