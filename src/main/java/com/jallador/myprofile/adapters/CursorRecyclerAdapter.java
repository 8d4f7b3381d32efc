package com.jallador.myprofile.adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallador.myprofile.R;

/**
 * A CursorAdapter whose rows are grouped under section headers. The header layout (its
 * header_text view) shows the value of the header column above the first row of each run of rows
 * with the same value. Every list position stays one cursor row, so positions and cursor rows
 * match; subclasses make and bind the rows with newView and bindView as usual.
 */
public abstract class CursorRecyclerAdapter extends CursorAdapter {
    private final int headerLayout;
    private final int headerColumn;

    public CursorRecyclerAdapter(Context context, Cursor cursor, int headerLayout, int headerColumn) {
        super(context, cursor, 0);
        this.headerLayout = headerLayout;
        this.headerColumn = headerColumn;
    }

    /**
     * Each view is a vertical LinearLayout holding the header and the row made by newView. A
     * recycled view keeps both, and only the header's text and visibility change. The cursor is
     * left on this position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout section = (LinearLayout) convertView;
        if (section == null) {
            section = new LinearLayout(mContext);
            section.setOrientation(LinearLayout.VERTICAL);
            section.addView(LayoutInflater.from(mContext).inflate(headerLayout, section, false));
        }
        View row = super.getView(position, section.getChildCount() > 1 ? section.getChildAt(1) : null, section);
        if (row.getParent() == null) {
            section.addView(row);
        }

        Cursor cursor = getCursor();
        String header = cursor.getString(headerColumn);
        String previous = cursor.moveToPosition(position - 1) ? cursor.getString(headerColumn) : null;
        cursor.moveToPosition(position);

        TextView headerText = (TextView) section.findViewById(R.id.header_text);
        headerText.setText(header);
        headerText.setVisibility(TextUtils.equals(header, previous) ? View.GONE : View.VISIBLE);
        return section;
    }
}
