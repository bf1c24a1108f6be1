package com.elsavo.app.onboarding

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.services.partner.R
import com.google.gson.Gson
import com.elsavo.app.databinding.ActivityHpCitySearchV2Binding2
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.CitiesPOJO
import com.elsavo.app.v2.beans.City
import com.elsavo.app.v2.utilities.GetCitiesListTask
import com.elsavo.network.GsonHolder

public class CityListActivityV2 : BaseHPActivity() {
    lateinit var cityAdapter: CityListAdapter
    var cities: List<City> = emptyList()

    /**
     * The first access to binding inflates and sets the content view, so binding must not be read
     * before onCreate runs.
     */
    private val binding: ActivityHpCitySearchV2Binding2 by lazy {
        DataBindingUtil.setContentView<ActivityHpCitySearchV2Binding2>(this, R.layout.activity_hp_city_search_v2)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When GetCitiesListTask.cities is null, fall back to the cityData JSON cached in shared preferences.
        if (GetCitiesListTask.cities == null) {
            val data: String? =
                WApplication.getInstance().getSharedPreferences("WotuSharedPreference", 0)
                    .getString("cityData", "")
            try {
                // Creates the shared Gson instance on first use.
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson: Gson = GsonHolder.gson!!
                // Any exception while parsing the cache leaves GetCitiesListTask.cities null, which triggers the
                // network update below.
                GetCitiesListTask.cities = gson.fromJson(data, CitiesPOJO::class.java).cities
            } catch (e: java.lang.Exception) {
                // Missing or malformed cached city data is ignored
            }
        }
        if (GetCitiesListTask.cities == null) {
            GetCitiesListTask.updateCitiesFromNetwork()
        }
        // GetCitiesListTask.cities is read right after the update call; if it is still null, an empty list is used.
        val matchedCities: List<City>? = GetCitiesListTask.cities
        cities = if (matchedCities == null) {
            ArrayList()
        } else {
            matchedCities
        }
        // With no cities, the list is hidden and the empty view shown. The adapter is still
        // attached below.
        if (cities.isEmpty()) {
            binding.cityRecyclerView.setVisibility(View.GONE)
            binding.emptyView.setVisibility(View.VISIBLE)
        }
        binding.actionButton.setOnClickListener(OnboardingClickListener(this, 0))
        cityAdapter = CityListAdapter(this, cities)
        binding.cityRecyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.cityRecyclerView.setAdapter(cityAdapter)
        cityAdapter.onCityClick = CityPickedHandler(this)
        binding.searchInput.addTextChangedListener(CityFilterWatcher(this))
        // Cities that arrive from the network after the read above fill the list then.
        GetCitiesListTask.citiesLiveData.observe(this) { loaded ->
            cities = loaded
            cityAdapter.cityList = loaded
            cityAdapter.notifyDataSetChanged()
            binding.cityRecyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            // Re-apply any search text typed before the list arrived.
            val query: String = binding.searchInput.text?.toString() ?: ""
            if (query.isNotEmpty()) {
                binding.searchInput.setText(query)
                binding.searchInput.setSelection(query.length)
            }
        }
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
