/*
 * Feeds a RecyclerView from a list of News items: onCreateViewHolder inflates item_news into a
 * NewsViewHolder, whose constructor has ButterKnife fill its four views, and onBindViewHolder
 * writes the item at a position into them.
 */
package com.jallador.myprofile.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jallador.myprofile.R;
import com.jallador.myprofile.models.News;

import java.util.List;

/**
 * Shows one news item per item_news row: its title, its date, its text when Content is a String
 * and, when it has one, its image.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    /**
     * Kept by reference, so later changes to the list need an adapter notify before they show.
     */
    private final List<News.NewsItem> items;

    public NewsAdapter(List<News.NewsItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        News.NewsItem item = items.get(position);

        holder.title.setText(item.Title);
        holder.date.setText(item.ShortDate);
        // When Content is not a String (null included), the text is cleared and the view hidden;
        // both lines run on every bind so a recycled holder never shows an earlier item's text.
        holder.content.setText(item.Content instanceof String ? (String) item.Content : null);
        holder.content.setVisibility(item.Content instanceof String ? View.VISIBLE : View.GONE);

        // Both branches set visibility because holders are recycled.
        if (TextUtils.isEmpty(item.Image)) {
            // Cancels any load still pending for this recycled ImageView, so an earlier item's
            // image can't arrive after this bind.
            Glide.clear(holder.image);
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            // Glide loads asynchronously with the ImageView's own context and sets the image when
            // it is ready.
            Glide.with(holder.image.getContext()).load(item.Image).into(holder.image);
        }
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new NewsViewHolder(view);
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.news_title) TextView title;
        @Bind(R.id.news_date) TextView date;
        @Bind(R.id.news_content) TextView content;
        @Bind(R.id.news_image) ImageView image;

        public NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
