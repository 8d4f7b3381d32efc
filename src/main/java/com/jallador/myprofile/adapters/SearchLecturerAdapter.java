/*
 * Shows timetable entries from a lecturer search in a RecyclerView, using the shared
 * item_timetable row. onCreateViewHolder inflates that row into a TimetableViewHolder bound by
 * ButterKnife, and onBindViewHolder writes an entry's module, time, intakes and room into its four
 * TextViews, with no fallback for empty values.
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
import com.jallador.myprofile.models.Lecturer;

import java.util.List;

public class SearchLecturerAdapter extends RecyclerView.Adapter<SearchLecturerAdapter.TimetableViewHolder> {

    private final List<Lecturer.TimeTableDay.TimeTableItem> items;

	public SearchLecturerAdapter(List<Lecturer.TimeTableDay.TimeTableItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TimetableViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, which reads this same
        // list, so the lookup is in range as long as the list is not changed without notifying the
        // adapter.
        final Lecturer.TimeTableDay.TimeTableItem item = items.get(position);

        holder.module.setText(item.Module);
        holder.time.setText(item.Time);
        // The lecturer row shows the intakes when searching by lecturer
		holder.lecturer.setText(item.Intakes);
        holder.location.setText(item.Room);
    }

    @Override
    public TimetableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
