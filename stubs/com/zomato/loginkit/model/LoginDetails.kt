/* Stand-in for the sign-in kit (com.zomato.loginkit): the signed-in merchant's access token. */
package com.zomato.loginkit.model

data class LoginDetails(val accessToken: String, val userId: String?)
