/*
 * Serializable profile result in which status, hash, error and sync-state fields wrap a Data
 * object holding a list of Intake entries, each with its own list of Module entries, all as nested
 * non-static classes.
 */
package com.jallador.myprofile.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Profile implements Serializable {
    public String name, status, hash, errorDescription;

    public Date lastSync;
    public Data data;
    public Boolean isUpdated;
    public int errorCode;

    public class Data implements Serializable {
        public String icp, sid, sn, s, ci, ac, ed, em, t;
        public ArrayList<Intake> i;
        public int ec;

        public class Intake implements Serializable {
            public String ic, cd, cc, og;
            public ArrayList<Module> m;

            public class Module implements Serializable {
                public String tc, n, g, gp, ap, ac, r;
            }
        }
    }


}
