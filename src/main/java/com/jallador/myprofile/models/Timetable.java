/*
 * Serializable timetable result in which status, hash, error and sync-state fields wrap a Data
 * object whose Groups list holds TimeTableDay entries, each listing TimeTableItem rows.
 */
package com.jallador.myprofile.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Timetable implements Serializable {
    public String name, status, hash, errorDescription;

    public Date lastSync;
    public Data data;
    public Boolean isUpdated;

    public int errorCode;

    public class Data implements Serializable {
        public String IntakeCode, Week;
        public ArrayList<TimeTableDay> Groups;
        public Date LastUpdate;

    }

    public class TimeTableDay implements Serializable {
        public String ID;
        public Date Date;
        public String ShortDate;
        public String Day;
        public ArrayList<TimeTableItem> Items;

        public class TimeTableItem implements Serializable {
            public Date Start, End;
            public String Module, Room, Lecturer;
            /**
             * Each item keeps its time both as Start and End Date values and as the Date and Time
             * strings, and nothing here keeps the two forms consistent.
             */
            public String Date, Time;
            public int Duration;
        }
    }
}
