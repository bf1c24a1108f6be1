/* Stand-in for the sign-in kit (com.zomato.loginkit): told when a hashed step of the sign-in ends. */
package com.zomato.loginkit.helpers

fun interface b_2 {
    fun a(success: Boolean)
}
