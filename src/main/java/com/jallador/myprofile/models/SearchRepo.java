/*
 * Serializable search data result in which status, hash, error and sync-state fields wrap a Data
 * object holding three lists: resit codes, lecturers and intakes.
 */
package com.jallador.myprofile.models;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SearchRepo implements Serializable {
    public String name, status, hash, errorDescription;

    public Date lastSync;
    public Data data;
    public Boolean isUpdated;
    public int errorCode;

    public class Data implements Serializable {
        public String status;
        /**
         * These fields are typed as the List interface, so any List implementation can be
         * assigned, but serialization then needs that implementation to be serializable.
         */
        public List<ExamResitCode> Resits;
        public List<lecturer> Lecturers;
        public List<sIntake> Intakes;

        public class ExamResitCode implements Serializable {
            public String module_code, module_name;
        }

        public class sIntake implements Serializable {
            public String n;
            public int e, t;
        }

        public class lecturer implements Serializable {
            public String n, t, e, i;
        }
    }
}
