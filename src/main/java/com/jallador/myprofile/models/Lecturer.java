/*
 * Serializable lecturer timetable result in which status, hash, error and sync-state fields wrap a
 * Data object whose Groups list holds TimeTableDay entries, each listing TimeTableItem rows.
 */
package com.jallador.myprofile.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Lecturer implements Serializable {
    public String name, status, hash, errorDescription;

    public Date lastSync;
    public Data data;
    public Boolean isUpdated;
    public int errorCode;

    public class Data implements Serializable {
        public ArrayList<TimeTableDay> Groups;
        public String Week;
        public Date LastUpdate;

    }

    /**
     * This class is declared on Lecturer rather than inside Data, so a day's enclosing instance is
     * a Lecturer, not the Data that lists it.
     */
    public class TimeTableDay implements Serializable {
        public String ID;
        public Date Date;
        public String ShortDate;
        public String Day;
        public ArrayList<TimeTableItem> Items;

        public class TimeTableItem implements Serializable {
            public String Module, Intakes, Room;
            /**
             * Here Date is a String, unlike the Date-typed field of the same name in TimeTableDay.
             */
            public String Date, Time;

        }
    }
}
