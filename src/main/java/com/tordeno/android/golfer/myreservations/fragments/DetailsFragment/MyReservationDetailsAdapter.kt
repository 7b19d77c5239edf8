/*
 * Feeds a fixed list of reservation details to a RecyclerView with a single view type. Each holder
 * gets a MyReservationDetailItemView created in code, and binding passes that position's title and
 * value to the view's setup.
 */
package com.tordeno.android.golfer.myreservations.fragments.DetailsFragment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tordeno.android.golfer.myreservations.models.MyReservationDetail

class MyReservationDetailsAdapter(private val details: List<MyReservationDetail>) :
    RecyclerView.Adapter<MyReservationDetailsAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val context = parent.context
            val view = MyReservationDetailItemView(context)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return details.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Position always lies in 0 until details.size, as reported by getItemCount.
            val detail = details[position]
            holder.detailView.setup(detail.title, detail.value)
        }

        class ViewHolder(val detailView: MyReservationDetailItemView) :
            RecyclerView.ViewHolder(detailView)
}
