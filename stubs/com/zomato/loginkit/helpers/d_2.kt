/* Stand-in for the sign-in kit (com.zomato.loginkit): the kit's helper bound to the signing-in screen. */
package com.zomato.loginkit.helpers

import android.app.Activity

class d_2(val activity: Activity)
