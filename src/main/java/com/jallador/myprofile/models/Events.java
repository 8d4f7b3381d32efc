/*
 * Serializable container of calendar entries, kept in one full list plus three separate lists,
 * where each entry carries begin and end times and text details.
 */
package com.jallador.myprofile.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Events implements Serializable {
    public String hash, status;
    public ArrayList<CalendarItem> Events;
    public ArrayList<CalendarItem> NowEvents;
    public ArrayList<CalendarItem> UpcomingEvents;
    public ArrayList<CalendarItem> PastEvents;

    public class CalendarItem implements Serializable {
        public Date Begin, End;
        public String Details, Event, Location;
    }
}
