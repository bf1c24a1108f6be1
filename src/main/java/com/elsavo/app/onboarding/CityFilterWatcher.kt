/*
 * Narrows the city list as the user types. Each text change builds a filtered copy of the
 * activity's cities and gives it to the activity's adapter, which is then told to redraw.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.text.TextWatcher
import com.elsavo.app.v2.beans.City
import java.util.Locale

class CityFilterWatcher(private val activity: CityListActivityV2) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val filter = s.toString()
        val a = activity
        val filtered = ArrayList<City>()
        for (city in a.cities.distinct()) {
            // The match is a case-insensitive substring test in the default locale. An empty
            // filter keeps every city, and "del" matches "New Delhi".
            if (city.name?.lowercase(Locale.getDefault())?.contains(filter.lowercase(Locale.getDefault()))!!) {
                filtered.add(city)
            }
        }
        a.cityAdapter.cityList = filtered
        a.cityAdapter.notifyDataSetChanged()
    }
    override fun afterTextChanged(s: Editable?) {}
}
