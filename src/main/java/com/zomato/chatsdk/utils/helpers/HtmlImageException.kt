/*
 * Exception whose message, when none is passed, names Html.ImageGetter and says the image is not
 * supported.
 */
package com.zomato.chatsdk.utils.helpers

class HtmlImageException(message: String = "Html.ImageGetter : image not supported") :
    Exception(message)
