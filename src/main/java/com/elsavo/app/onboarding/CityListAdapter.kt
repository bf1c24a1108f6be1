/*
 * RecyclerView adapter that inflates one data-bound row for each City in cityList and reports taps
 * through the optional onCityClick callback. The callback is read at tap time, so it can be set
 * after the adapter is built.
 */
package com.elsavo.app.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.databinding.ItemCityV2Binding
import com.elsavo.app.v2.beans.City

class CityListAdapter(
    private val context: Context,
    var cityList: List<City>
) : RecyclerView.Adapter<CityListAdapter.CityViewHolder>() {

    var onCityClick: ((City) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding = DataBindingUtil.inflate<ItemCityV2Binding>(
            LayoutInflater.from(context),
            R.layout.item_city_v2, parent, false
        )
        return CityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val city = cityList[position]
        val binding = holder.binding
        // Sets the row's data-binding variable numbered 6 to this city and runs pending bindings
        // at once, so a recycled row does not briefly show its old city.
        binding.setVariable(6, city)
        binding.executePendingBindings()
        // The listener is replaced on every bind, so a recycled row reports the position it was
        // last bound to.
        binding.root.setOnClickListener { onCityClick?.invoke(cityList[position]) }
    }

    override fun getItemCount(): Int = cityList.size

    class CityViewHolder(val binding: ItemCityV2Binding) : RecyclerView.ViewHolder(binding.root)
}
