/*
 * Lists a profile's modules in a RecyclerView, one item_profile row per module, showing
 * attendance, grade and an optional recommendation. onCreateViewHolder inflates the row and wraps
 * it in a ProfileViewHolder bound by ButterKnife; onBindViewHolder copies one module's short-named
 * fields into its TextViews.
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

import com.jallador.myprofile.R;
import com.jallador.myprofile.models.Profile;

import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> {

    private final List<Profile.Data.Intake.Module> items;

	public ProfileAdapter(List<Profile.Data.Intake.Module> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        final Profile.Data.Intake.Module item = items.get(position);

        holder.modulename.setText(item.n);
        // Empty attendance values fall back to "0%", "0" and "0", while grade and grade point are
        // set as they are, empty or not.
        holder.attendance_percent.setText(!TextUtils.isEmpty(item.ap)?item.ap:"0%");
        holder.attended_classes.setText(!TextUtils.isEmpty(item.ac)?item.ac:"0");
        holder.total_classes.setText(!TextUtils.isEmpty(item.tc)?item.tc:"0");
        holder.grade.setText(item.g);
        holder.grade_point.setText(item.gp);

        // Visibility is set in both branches because holders are reused: a row that once showed a
        // recommendation must be hidden when rebound to a module without one, and a hidden row
        // shown again when it has one.
        if (TextUtils.isEmpty(item.r)) {
            holder.recommendation.setVisibility(View.GONE);
        } else {
            holder.recommendation.setText(item.r);
            holder.recommendation.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, parent, false);
        return new ProfileViewHolder(view);
    }

    public static class ProfileViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.module_name) TextView modulename;
	    @Bind(R.id.attendance_percent) TextView attendance_percent;
		@Bind(R.id.attended_classes) TextView attended_classes;
		@Bind(R.id.total_classes) TextView total_classes;
		@Bind(R.id.grade) TextView grade;
		@Bind(R.id.grade_point) TextView grade_point;
		@Bind(R.id.reccomendation) TextView recommendation;

		public ProfileViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

}
