/*
 * Shows exam schedule items in a RecyclerView, one item_exam row per entry. onCreateViewHolder
 * inflates the row and wraps it in a TimetableViewHolder whose TextViews ButterKnife fills;
 * onBindViewHolder then writes one item's values into those views, each under a label. The list
 * given to the constructor is kept by reference, so its size and contents at bind time are what
 * appear.
 */
package com.jallador.myprofile.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.R;
import com.jallador.myprofile.models.Exams;

import java.util.List;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.TimetableViewHolder> {

    private final List<Exams.Data.ExamNormalScheduleItem> items;

	public ExamAdapter(List<Exams.Data.ExamNormalScheduleItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TimetableViewHolder holder, int position) {
        final Exams.Data.ExamNormalScheduleItem item = items.get(position);

        holder.module_name.setText(item.module);
        holder.date.setText(ProfileDataLoader.formatDateTime(item.date, null));
        // Each optional field becomes "Label: value", or "Label: -" when null or empty; the three
        // date fields are reformatted only when non-empty, so the formatter never sees an empty
        // value, e.g. an empty venue shows "Venue: -".
        holder.time.setText("Time: "+(TextUtils.isEmpty(item.time)?"-":item.time));
        holder.appraisal.setText("Course Appraisal: "+(TextUtils.isEmpty(item.course_appraisal_due)?"-": ProfileDataLoader.reformatDateString(item.course_appraisal_due, null)));
        holder.venue.setText("Venue: "+(TextUtils.isEmpty(item.venue)?"-":item.venue));
        holder.docket.setText("Docket Issuance: "+(TextUtils.isEmpty(item.dockets_issurance)?"-": ProfileDataLoader.reformatDateString(item.dockets_issurance, null)));
        holder.group.setText("Group: "+(TextUtils.isEmpty(item.group)?"-":item.group));
        holder.results_release.setText("Results Release: "+(TextUtils.isEmpty(item.result_release_date)?"-": ProfileDataLoader.reformatDateString(item.result_release_date, null)));
    }

    @Override
    public TimetableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam, parent, false);
        return new TimetableViewHolder(view);
    }

    public static class TimetableViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.module_name) TextView module_name;
	    @Bind(R.id.date) TextView date;
		@Bind(R.id.time) TextView time;
		@Bind(R.id.appraisal) TextView appraisal;
		@Bind(R.id.venue) TextView venue;
		@Bind(R.id.docket) TextView docket;
		@Bind(R.id.group) TextView group;
		@Bind(R.id.results_release) TextView results_release;

		public TimetableViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

}
