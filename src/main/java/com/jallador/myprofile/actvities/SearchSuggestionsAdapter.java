package com.jallador.myprofile.actvities;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallador.myprofile.R;
import com.jallador.myprofile.adapters.CursorRecyclerAdapter;

/**
 * Binds suggestion rows. Column 1 must hold a numeric string, because Integer.parseInt throws
 * NumberFormatException otherwise.
 */
class SearchSuggestionsAdapter extends CursorRecyclerAdapter {
    final MainActivity activity;

    public SearchSuggestionsAdapter(MainActivity mainActivity, Context context, Cursor cursor) {
        super(context, cursor, R.layout.item_search_header, 2);
        this.activity = mainActivity;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Inflating with a null root means the layout's own root layout params are ignored.
        return this.activity.getLayoutInflater().inflate(R.layout.item_search, null);
    }

    // Cursor columns: 1 holds the icon resource id, 3 the title, 4 the optional subtitle
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(R.id.title)).setText(cursor.getString(3));
        TextView subTitle = (TextView) view.findViewById(R.id.subtitle);
        // TextUtils.isEmpty treats null and "" alike, so both hide the subtitle.
        if (TextUtils.isEmpty(cursor.getString(4))) {
            // GONE, so the hidden subtitle takes no space.
            subTitle.setVisibility(View.GONE);
        } else {
            // Set explicitly so a reused view hidden for an earlier row shows again.
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(cursor.getString(4));
        }
        ((ImageView) view.findViewById(R.id.imageView)).setImageResource(Integer.parseInt(cursor.getString(1)));
    }
}
