/*
 * Serializable fee statement result in which status, hash, error and sync-state fields wrap a Data
 * object holding bank drafts, transactions, a numeric summary and key/value groups.
 */
package com.jallador.myprofile.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class FeeStatement implements Serializable {
    public String name, status, hash, errorDescription;

    public Date lastSync;
    public Data data;
    /**
     * isUpdated is a Boolean and may stay null, while errorCode is an int that defaults to 0 when
     * never set.
     */
    public Boolean isUpdated;
    public int errorCode;

    public class Data implements Serializable {
        public String icp, sid, sn, s;
        public ArrayList<BankDraft> BankDrafts;
        public ArrayList<Transaction> Transactions;
        public Summary Summary;
        public ArrayList<KeyValue> groups;


        /**
         * Value is typed Object, so serializing a KeyValue throws NotSerializableException unless
         * the runtime value is null or itself serializable.
         */
        public class KeyValue implements Serializable {
            public String Key;
            public Object Value;
        }

        public class Summary implements Serializable {
            public double tao, taf, taoe, tap, tapd;
        }

        public class BankDraft implements Serializable {
            public String bdn, ca;
            public Date dd, pd;
            public double ap, apd;
        }

        public class Transaction implements Serializable {
            public Date dd;
            public String d;
            public double af, ao, ap, apd;
        }
    }

}
