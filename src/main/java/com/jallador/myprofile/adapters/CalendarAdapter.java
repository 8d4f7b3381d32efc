/*
 * RecyclerView adapter for a calendar list that mixes section headers with event rows.
 * getItemViewType picks one of four type codes per item, onCreateViewHolder inflates the header
 * layout or the event layout for that code, and onBindViewHolder recomputes the code to choose the
 * cast and the text to set. Headers get a fixed label, while event rows show the start date's
 * weekday, day and month, the title, a date range and the location.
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
import com.jallador.myprofile.models.Events;

import java.util.List;

import org.joda.time.DateTime;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes for the four row kinds; being final fields set from literals they are
     * compile-time constants, which the switch case labels require.
     */
    private final int eventType = 4;
    private final int nowType = 1;
    private final int pastType = 3;
    private final int upcomingType = 2;
    /**
     * Held by reference; every item needs non-null Event and Details, since getItemViewType calls
     * equals on both.
     */
    private final List<Events.CalendarItem> items;

    public CalendarAdapter(List<Events.CalendarItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Header rows are marked by the same label in both Event and Details
    @Override
    public int getItemViewType(int position) {
        Events.CalendarItem item = items.get(position);

        // Both fields must match, so an event titled "Now" with other details is still an ordinary
        // event row.
        if (item.Event.equals("Now") && item.Details.equals("Now")) {
            return nowType;
        } else if (item.Event.equals("Upcoming") && item.Details.equals("Upcoming")) {
            return upcomingType;
        } else if (item.Event.equals("Past") && item.Details.equals("Past")) {
            return pastType;
        } else {
            return eventType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case nowType: {
                View view = inflater.inflate(R.layout.item_event_header, parent, false);
                viewHolder = new CalendarAdapter.CalendarEventHeaderNow(view);
                break;
            }
            case upcomingType: {
                View view = inflater.inflate(R.layout.item_event_header, parent, false);
                viewHolder = new CalendarAdapter.CalendarEventHeaderUpComing(view);
                break;
            }
            case eventType: {
                View view = inflater.inflate(R.layout.item_calendar, parent, false);
                viewHolder = new CalendarAdapter.CalendarViewHolder(view);
                break;
            }
            case pastType: {
                View view = inflater.inflate(R.layout.item_event_header, parent, false);
                viewHolder = new CalendarAdapter.CalendarEventHeaderPast(view);
                break;
            }
            // Falls back to an event row; getItemViewType only returns the four codes above, so
            // this branch just guards the switch.
            default: {
                View view = inflater.inflate(R.layout.item_calendar, parent, false);
                viewHolder = new CalendarAdapter.CalendarViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on this code matching the one the holder was created for, which
        // holds while the list is not changed without notifying the adapter.
        int viewType = getItemViewType(position);
        Events.CalendarItem item = items.get(position);

        switch (viewType) {
            case eventType:
                CalendarViewHolder eventHolder = (CalendarViewHolder) holder;
                // Joda converts Begin and End in the default time zone; a null value becomes the
                // current time, and a type Joda cannot convert throws.
                DateTime date = new DateTime(item.Begin);
                DateTime endDate = new DateTime(item.End);
                // dd-MMM-yy gives a two-digit day, the locale's short month name and a two-digit
                // year for each end of the range.
                String fromTo = date.toString("dd-MMM-yy") + " to " + endDate.toString("dd-MMM-yy");
                eventHolder.dayName.setText(date.dayOfWeek().getAsShortText());
                eventHolder.dayNo.setText(date.dayOfMonth().getAsString());
                eventHolder.month.setText(date.monthOfYear().getAsShortText());
                eventHolder.title.setText(item.Event);
                eventHolder.fromTo.setText(fromTo);
                eventHolder.location.setText(item.Location);
                break;
            // Labels are fixed here rather than taken from the item, so renaming a section means
            // changing both this text and the matches in getItemViewType.
            case nowType:
                ((CalendarEventHeaderNow) holder).header.setText("NOW");
                break;
            case pastType:
                ((CalendarEventHeaderPast) holder).header.setText("PAST");
                break;

            case upcomingType:
                ((CalendarEventHeaderUpComing) holder).header.setText("UPCOMING");
                break;

        }
    }

    public static class CalendarEventHeaderNow extends RecyclerView.ViewHolder{

        @Bind(R.id.header_text)
        TextView header;

        public CalendarEventHeaderNow(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class CalendarEventHeaderPast extends RecyclerView.ViewHolder{

        @Bind(R.id.header_text)
        TextView header;

        public CalendarEventHeaderPast(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class CalendarEventHeaderUpComing extends RecyclerView.ViewHolder{

        @Bind(R.id.header_text)
        TextView header;

        public CalendarEventHeaderUpComing(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class CalendarViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.dayName)
        TextView dayName;

        @Bind(R.id.dayNo)
        TextView dayNo;

        @Bind(R.id.month)
        TextView month;

        @Bind(R.id.title)
        TextView title;

        @Bind(R.id.fromTo)
        TextView fromTo;

        @Bind(R.id.location)
        TextView location;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
