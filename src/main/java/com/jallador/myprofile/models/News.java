/*
 * Serializable news result in which status, hash, error and sync-state fields wrap a Data object
 * whose LatestNews list holds NewsItem entries with their links.
 */
package com.jallador.myprofile.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class News implements Serializable {
    public String name, status, hash, errorDescription;

    public Date lastSync;
    public Data data;
    public Boolean isUpdated;
    public int errorCode;

    public class Data implements Serializable {
        public String status;

        public ArrayList<NewsItem> LatestNews;
    }

    public class NewsItem implements Serializable {
        public String Title, URL, Image, ShortDate;
        public int ID;
        /**
         * Content is typed Object, so serializing a NewsItem fails unless the runtime value is
         * null or serializable.
         */
        public Object Content;
        public Date DateTime;
        public ArrayList<NewsItemLink> Links;
    }

    public class NewsItemLink implements Serializable {
        public String Text, URL;
    }
}
