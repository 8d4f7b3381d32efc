package com.jallador.myprofile;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;

/**
 * Sets up image loading, which Glide does: with(..) collects the settings, start() puts them in
 * force and init(..) readies Glide for the context.
 */
public class ImageLoader {

    private static ImageLoader active;

    private final Context context;
    private int threadCount, cacheSize, priority;
    private boolean logging;
    private PositionListener listener;

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader setThreadCount(int threadCount) {
        this.threadCount = threadCount;
        return this;
    }

    public ImageLoader setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
        return this;
    }

    public ImageLoader setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public ImageLoader setLogging(boolean logging) {
        this.logging = logging;
        return this;
    }

    public ImageLoader setListener(PositionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Makes these settings the ones in force; with logging on, the listener is told the priority.
     */
    public void start() {
        active = this;
        if (logging && listener != null) {
            listener.logPosition(priority);
        }
    }

    /**
     * Readies Glide; a cache size under the default keeps Glide's memory use low.
     */
    public static void init(Context context) {
        Glide glide = Glide.get(context);
        if (active != null && active.cacheSize > 0) {
            glide.setMemoryCategory(active.cacheSize < 5 ? MemoryCategory.LOW : MemoryCategory.NORMAL);
        }
    }
}
