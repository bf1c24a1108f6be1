/* Stand-in for the sign-in kit (com.zomato.loginkit): which request a report is about. */
package com.zomato.loginkit

class b_2(val request: String)
