/* Stand-in for the sign-in kit (com.zomato.loginkit): a new merchant's email and name. */
package com.zomato.loginkit.model

data class g_2(val email: String, val name: String)
