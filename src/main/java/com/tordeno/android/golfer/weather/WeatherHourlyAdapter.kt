/*
 * Binds each hourly forecast entry to one inflated weather_hourly_item row, turning the entry's
 * icon and temperature into a drawable and text through WeatherUtils.
 */
package com.tordeno.android.golfer.weather

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordeno.android.golfer.R

/**
 * Horizontal strip of the hourly forecast: time, icon and temperature.
 */
class WeatherHourlyAdapter(private val context: Context, private var hourly: ArrayList<WeatherHourly>?) :
    RecyclerView.Adapter<WeatherHourlyAdapter.ViewHolder>() {

    /**
     * Looks up the three row views once per inflated row, so binding only sets values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val time: TextView = itemView.findViewById(R.id.weather_hourly_time)
        val icon: ImageView = itemView.findViewById(R.id.weather_hourly_icon)
        val temperature: TextView = itemView.findViewById(R.id.weather_hourly_temperature)
    }

    /**
     * Swaps in a new list, which may be null, and redraws every row because no change details are
     * known.
     */
    fun refresh(list: ArrayList<WeatherHourly>?) {
        hourly = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.weather_hourly_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = hourly!![position]
        holder.time.text = item.time
        holder.icon.setImageResource(WeatherUtils.getForecastIconID(context, item.icon, false))
        holder.temperature.text = WeatherUtils.getTemperatureString(context, item.temperature)
    }

    /**
     * A null list counts as zero rows, so onBindViewHolder is never asked for a position and its
     * non-null assertion holds.
     */
    override fun getItemCount(): Int = hourly?.size ?: 0
}
