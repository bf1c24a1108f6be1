/*
 * Returns the chosen city to the screen that started the city list, as a result extra under
 * "city_object", and closes the list.
 */
package com.elsavo.app.onboarding

import android.app.Activity
import android.content.Intent
import com.elsavo.app.v2.beans.City
import kotlin.jvm.internal.Lambda

class CityPickedHandler(private val activity: CityListActivityV2) : Lambda<Unit>(1), (City) -> Unit {
    override fun invoke(city: City) {
        val intent = Intent()
        intent.putExtra("city_object", city)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
