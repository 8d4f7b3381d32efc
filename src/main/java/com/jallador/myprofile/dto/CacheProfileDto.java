package com.jallador.myprofile.dto;

import java.util.ArrayList;

/**
 * Every section of the profile in one answer; each item is read again as its own model.
 */
public class CacheProfileDto {
    public String status;
    public ArrayList<Items> Items;

    public class Items {
        public String name, status, hash, lastSync;
        public Object data;
    }
}
