/*
 * Serializable exam schedule result in which status, hash, error and sync-state fields wrap a Data
 * object listing schedule items under one intake code.
 */
package com.jallador.myprofile.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Exams implements Serializable {
    public String name, status, hash, errorDescription;

    public Date lastSync;
    public Boolean isUpdated;
    public int errorCode;
    public Data data;

    public class Data implements Serializable {
        public String IntakeCode, status;
        public ArrayList<ExamNormalScheduleItem> Items;

        /**
         * This is a non-static inner class, so each item holds a reference to its enclosing Data
         * instance, and serializing an item also serializes that instance.
         */
        public class ExamNormalScheduleItem implements Serializable {
            public String group, module, time;
            public Date date;
            public String venue;
            private String _module;

            public String course_appraisal_due, dockets_issurance, result_release_date;
        }
    }
}
