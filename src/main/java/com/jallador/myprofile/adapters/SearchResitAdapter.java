/*
 * Lists resit exam schedule items in a RecyclerView, reusing the item_timetable row layout.
 * onCreateViewHolder inflates the row and builds a TimetableViewHolder whose views ButterKnife
 * fills; onBindViewHolder writes module, time, lecturer and venue, the venue going into the
 * location view.
 */
package com.jallador.myprofile.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jallador.myprofile.R;
import com.jallador.myprofile.models.Resits;

import java.util.List;

public class SearchResitAdapter extends RecyclerView.Adapter<SearchResitAdapter.TimetableViewHolder> {

    private final List<Resits.Data.ExamResitScheduleItem> items;

	public SearchResitAdapter(List<Resits.Data.ExamResitScheduleItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TimetableViewHolder holder, int position) {
        final Resits.Data.ExamResitScheduleItem item = items.get(position);

        // Values are set as they arrive, so null or empty fields leave a blank view, unlike the
        // labelled dash fallbacks in ExamAdapter.
        holder.module.setText(item.module);
        holder.time.setText(item.time);
		holder.lecturer.setText(item.lecturer);
        holder.location.setText(item.venue);
    }

    @Override
    public TimetableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false keeps RecyclerView in charge of adding the row while still applying
        // the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timetable, parent, false);
        return new TimetableViewHolder(view);
    }

    public static class TimetableViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.module) TextView module;
		@Bind(R.id.time) TextView time;
		@Bind(R.id.lecturer) TextView lecturer;
		@Bind(R.id.location) TextView location;

		public TimetableViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

}
