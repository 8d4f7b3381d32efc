/*
 * Serializable resit schedule result in which status, hash, error and sync-state fields wrap a
 * Data object holding a module code and a list of resit schedule items, each with its date.
 */
package com.jallador.myprofile.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Resits implements Serializable {
    public String name, status, hash, errorDescription;

    public Date lastSync;
    public Data data;
    public Boolean isUpdated;
    public int errorCode;

    public class Data implements Serializable {
        public String module_code, status;
        public ArrayList<ExamResitScheduleItem> Items;

        public class ExamResitScheduleItem implements Serializable {
            public String module, lecturer, time;
            public String venue;

            public Date date;
        }
    }
}
