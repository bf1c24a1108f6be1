/*
 * Error observer chosen by type. Type 0 passes an HPError, which may be null, to the activity's
 * showError. Any other type shows or hides the message text and its divider together.
 */
package com.elsavo.app.v2.paymentstatus

import android.view.View

import androidx.lifecycle.Observer

import com.elsavo.app.v2.utilities.HPError

class ErrorObserver(private val activity: HPPaymentStatusActivityV2,val type:Int) : Observer<Any?> {

    override fun onChanged(dataObj: Any?) {
        when(type) {
            0->{
                val error = dataObj as HPError?
                activity.showError(error)
            }
            else ->{
                val errorMessage = dataObj as String?
                if (errorMessage?.isNotBlank() == true) {
                    activity.binding.messageText.visibility = View.VISIBLE
                    activity.binding.messageText.text = errorMessage
                    activity.binding.messageDivider.visibility = View.VISIBLE
                } else {
                    activity.binding.messageText.visibility = View.GONE
                    activity.binding.messageDivider.visibility = View.GONE
                }
            }
        }
    }
}
