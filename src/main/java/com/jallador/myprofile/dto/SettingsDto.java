package com.jallador.myprofile.dto;

import java.util.ArrayList;
import java.util.Map;

/**
 * The settings answer: a positional list of entries, each read by its "Value".
 */
public class SettingsDto {
    public String name, status, hash, lastSync;
    public ArrayList<Map<String, String>> data;
}
