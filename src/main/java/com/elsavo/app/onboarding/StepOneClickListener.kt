/*
 * One listener class serves step one's buttons: action 0 opens the city list for a result with
 * request code 101, and any other value closes the activity.
 */
package com.elsavo.app.onboarding

import android.content.Intent
import android.view.View

internal class StepOneClickListener(private val activity: StepOneActivityV2, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                activity.startActivityForResult(Intent(activity, CityListActivityV2::class.java), 101)
            }
            else -> {
                activity.finish()
            }
        }
    }

}
