/* Stand-in for the sign-in kit (com.zomato.loginkit): why a sign-in failed. */
package com.zomato.loginkit.model

data class b_2(val message: String?, val code: String?)
