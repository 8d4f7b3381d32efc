/*
 * Gson deserializer that turns a JSON string into a Date. It tries Joda-Time patterns in array
 * order and returns the first successful parse. When no pattern matches, it throws a
 * JsonParseException that names the input and every pattern.
 */
package com.jallador.myprofile;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

class DateDeserializer implements JsonDeserializer<Date> {
    /**
     * Order matters: when a string fits more than one pattern, the earlier pattern decides the
     * result. The last pattern takes a short month name, a 12-hour clock and an AM/PM marker.
     */
    final String[] dateFormats = new String[]{ "yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
            "MM/dd/yyyy HH:mm:ss", "MMM dd, yyyy hh:mm:ss aa"};

    public Date deserialize(JsonElement jsonDate, Type typeOfT, JsonDeserializationContext context) {
        for (String format : dateFormats) {
            try {
                // Any exception here, including one from getAsString, moves the loop on to the
                // next pattern.
                DateTime dateTime = DateTime.parse(jsonDate.getAsString(), DateTimeFormat.forPattern(format));
                return dateTime.toDate();
            } catch (Exception e) {
                // try the next format
            }
        }

        throw new JsonParseException("Unparseable date: \"" + jsonDate.getAsString() + "\". Supported formats: " + Arrays.toString(dateFormats));
    }
}
