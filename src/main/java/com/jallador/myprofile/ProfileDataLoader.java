/*
 * Fetches each kind of student data (profile, settings, timetable, exams, fee statement, news,
 * events, search lists, lecturer timetables and resits) through myProfile.api, and keeps most of
 * it in files through FileStorage. Each file holds a DataFile with a hash, the JSON of the
 * response and a last-sync time. The cached getters share one pattern: with fromCache they first
 * try the file, and they call the server only when that is off or gives nothing. They then compare
 * the returned hash with the stored one, return the stored copy marked "not updated" when the two
 * match, and otherwise save and return the new reply. Most methods report their outcome in a
 * status string such as "success", "not updated", "error" or "error:nonetwork" instead of
 * throwing. Timetable days and events are regrouped against the current day each time they are
 * returned, downloadCacheProfile fills several of these files in one call, and logout clears the
 * session and the files.
 */
package com.jallador.myprofile;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.provider.BaseColumns;

import com.jallador.myprofile.actvities.LoginActivity;
import com.jallador.myprofile.appwidget.WidgetProvider;
import com.jallador.myprofile.dto.CacheProfileDto;
import com.jallador.myprofile.dto.EmptyBody;
import com.jallador.myprofile.dto.SettingsDto;
import com.jallador.myprofile.models.DataFile;
import com.jallador.myprofile.models.Events;
import com.jallador.myprofile.models.Exams;
import com.jallador.myprofile.models.FeeStatement;
import com.jallador.myprofile.models.Lecturer;
import com.jallador.myprofile.models.News;
import com.jallador.myprofile.models.Profile;
import com.jallador.myprofile.models.Resits;
import com.jallador.myprofile.models.SearchRepo;
import com.jallador.myprofile.models.Settings;
import com.jallador.myprofile.models.Timetable;
import com.jallador.myprofile.service.myProfile;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ProfileDataLoader {

    /**
     * One shared instance both writes the cache files and reads them back. Dates are read through
     * DateDeserializer and written with the pattern yyyy-MM-dd HH:mm:ss, so stored JSON and server
     * replies go through the same Date handling.
     */
    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateDeserializer())
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();
    /**
     * Holds the last search data under the single key "Data" and stays null until first filled.
     * getSearchRepo replaces it whenever a successful reply carries data, and searchSuggestions
     * fills it from getSearchRepo when it is empty, so later suggestion lookups skip the file
     * read.
     */
    public static HashMap<String, SearchRepo.Data> searchDataCache = null;

    /**
     * Splits events.Events into NowEvents, PastEvents and UpcomingEvents. It then rebuilds Events
     * as one flat list in the order Now, Past, Upcoming, each group led by a header item. Only
     * objects with status "success" or "not updated" are touched, and any other status is returned
     * as it is. Any exception is swallowed, so the caller still gets the object, possibly with
     * only some lists filled.
     */
    private static Events sortEvents(Events events){
        try{
            if(!events.status.equals("success") && !events.status.equals("not updated"))
                return events;

            ArrayList<Events.CalendarItem> tempEvents = new ArrayList<>();
            // The three lists are recreated on each call, so entries left by an earlier sort of
            // this object are dropped.
            events.NowEvents = new ArrayList<>();
            events.UpcomingEvents = new ArrayList<>();
            events.PastEvents = new ArrayList<>();
            DateTimeZone timeZone = DateTimeZone.forID("Asia/Kuala_Lumpur");
            // Today and each event's begin and end are all cut to midnight in the same zone, so
            // the tests below compare whole days. An event that begins and ends on today's date
            // counts as Now.
            DateTime today = new DateTime().withZone(timeZone).withTimeAtStartOfDay();
            for(Events.CalendarItem event : events.Events){
                DateTime begin = new DateTime(event.Begin).withZone(timeZone).withTimeAtStartOfDay();
                DateTime end = new DateTime(event.End).withZone(timeZone).withTimeAtStartOfDay();
                // Now means begin <= today <= end. Otherwise, an event whose begin day is before
                // today must also have ended, so it is Past, and the rest have not begun and are
                // Upcoming. Example: an event that began two days ago and ended yesterday fails
                // the first test, and today is after its begin, so it lands in Past.
                if (!today.isBefore(begin) && !today.isAfter(end)) {
                    events.NowEvents.add(event);
                }else if(today.isAfter(begin)){
                    events.PastEvents.add(event);
                }else{
                    events.UpcomingEvents.add(event);
                }
            }

            if(events.NowEvents.size()> 0){
                // CalendarItem is a non-static inner class, so each header needs an enclosing
                // Events instance. The header has only Event and Details set, both to the group
                // name, and carries no dates.
                Events.CalendarItem nowHeader = new Events().new CalendarItem();
                nowHeader.Event = "Now";
                nowHeader.Details = "Now";
                tempEvents.add(nowHeader);
                tempEvents.addAll(events.NowEvents);
            }

            if(events.PastEvents.size()> 0){
                Events.CalendarItem pastHeader = new Events().new CalendarItem();
                pastHeader.Event = "Past";
                pastHeader.Details = "Past";
                tempEvents.add(pastHeader);
                tempEvents.addAll(events.PastEvents);
            }

            if(events.UpcomingEvents.size()> 0){
                Events.CalendarItem upcomingHeader = new Events().new CalendarItem();
                upcomingHeader.Event = "Upcoming";
                upcomingHeader.Details = "Upcoming";
                tempEvents.add(upcomingHeader);
                tempEvents.addAll(events.UpcomingEvents);
            }

            // With no events at all tempEvents stays empty, and events.Events is left as it was.
            events.Events = tempEvents.size() < 1 ? events.Events : tempEvents;
        }catch (Exception ex){
        }
        return events;
    }

    /**
     * Returns the fee statement from the file when fromCache is set and the file parses. Otherwise
     * it asks the server, through GetFeeStatement when skipCheck is set and GetFeeStatementCache
     * when not. Failures come back as a new FeeStatement whose status is "error:nonetwork" or
     * "error", so the method never returns null.
     */
    public static FeeStatement getFeeStatement(boolean fromCache, boolean skipCheck) {
        FeeStatement data = null;
        DataFile appData;
        if (fromCache) {
            try {
                // A missing or unparsable file leaves data null, which sends the call on to the
                // server below.
                appData = FileStorage.readObject("myfeestatement.mpf");
                if (appData != null) {
                    data = gson.fromJson(appData.Data, FeeStatement.class);
                }
            } catch (Exception ex) {
                AppLogger.debug("myProfile", "FeeStatement: " + ex.getMessage());
            }
        }

        if (!fromCache || data == null) {

            FeeStatement result = new FeeStatement();
            try {
                FeeStatement resp;
                if(skipCheck){
                    resp = myProfile.api.GetFeeStatement(new EmptyBody());
                }else {
                    resp = myProfile.api.GetFeeStatementCache(new EmptyBody());
                }

                // The reply is checked through toString(). A reply that renders as "error" is
                // reported as "error:nonetwork" without touching the file.
                if(resp.toString().equals("error")){
                    result.status = "error:nonetwork";
                    return result;
                }

                if (resp.status.equals("success")) {
                    // The file is read again here even when fromCache was set, so the comparison
                    // always uses what is on disk now.
                    appData = FileStorage.readObject("myfeestatement.mpf");
                    if (appData != null && appData.Data != null) {
                        data = gson.fromJson(appData.Data, FeeStatement.class);
                    }
                    if (data != null) {
                        // a missing hash counts as unchanged
                        String hash = resp.hash == null ? appData.Hash : resp.hash;
                        // Equal hashes mean the server's copy matches the file, so the stored
                        // statement is returned with status "not updated" and nothing is written.
                        if (hash.equals(appData.Hash)) {
                            result = data;
                            data.status = "not updated";
                            return data;
                        }
                    }
                    result = resp;
                    resp.status = "success";
                } else {
                    result.status = "error";
                }

                if(result.status.equals("success")) {
                    // groups must hold at least three entries: index 0 becomes Summary, 1 becomes
                    // BankDrafts and 2 becomes Transactions. Each Value goes through a JSON round
                    // trip with a type token to turn the generically parsed value into the typed
                    // object or list. A shorter groups list throws, and the catch reports "error".
                    String Summary = gson.toJson(result.data.groups.get(0).Value);
                    result.data.Summary = gson.fromJson(Summary, new FeeSummaryTypeToken().getType());
                    String bd = gson.toJson(result.data.groups.get(1).Value);
                    result.data.BankDrafts = gson.fromJson(bd, new BankDraftListTypeToken().getType());
                    String ts = gson.toJson(result.data.groups.get(2).Value);
                    result.data.Transactions = gson.fromJson(ts, new TransactionListTypeToken().getType());
                    // Summary, BankDrafts and Transactions are filled before serialising, so a
                    // later cached read gets them straight from the stored JSON without splitting
                    // groups again.
                    appData = new DataFile();
                    appData.Hash = resp.hash;
                    appData.Data = gson.toJson(result);
                    // The reply's lastSync time is copied into a new Date for the file, so the
                    // file keeps its own Date instance.
                    appData.LastSync = new Date(result.lastSync.getTime());
                    FileStorage.writeObject("myfeestatement.mpf", appData);
                }
                return result;
            }catch (Exception ex) {
                AppLogger.debug("myProfile", "Fee Statement: " + ex.getMessage());
                result.status = "error";
            }
            return result;
        }

        return data;
    }

    /**
     * Follows the cached pattern, with a few differences. The body carries "intakecode" only when
     * intakeCode is given, both "success" and "success:new" are accepted, and modules are
     * normalised before returning. Some server errors also log the user out and make the method
     * return null, so callers must allow for a null result.
     */
    public static Profile getProfile(boolean fromCache, String intakeCode) {
        Profile data = null;
        if (fromCache) {
            try {
                DataFile appData = FileStorage.readObject("myprofile.mpf");
                if (appData != null) {
                    data = gson.fromJson(appData.Data, Profile.class);
                }
            } catch (Exception ex) {
                AppLogger.debug("myProfile", "Profile: " + ex.getMessage());
            }
        }

        if (!fromCache || data == null) {
            Profile result = new Profile();
            try {
                // An EmptyBody is sent when no intake is chosen. Otherwise the body is a map with
                // the single key "intakecode", in lower case, unlike the "IntakeCode" key that the
                // timetable and exam calls use.
                Object body = new EmptyBody();
                if(intakeCode != null){
                    HashMap<String,Object> bodyData = new HashMap<>();
                    bodyData.put("intakecode", intakeCode);
                    body = bodyData;
                }

                Profile resp = myProfile.api.GetProfile(body);
                if(resp.toString().equals("error")){
                    result.status = "error:nonetwork";
                    return result;
                }

                // Both success statuses take the same path, so either can end in "not updated"
                // when the hashes match.
                if (resp.status.equals("success") || resp.status.equals("success:new")) {
                    DataFile appData = FileStorage.readObject("myprofile.mpf");
                    if (appData != null) {
                        data = gson.fromJson(appData.Data, Profile.class);
                    }
                    // data != null is checked first, so appData, which produced data, is non-null
                    // when its Hash is read. Unlike the other getters, resp.hash is compared
                    // directly, with no fallback to the stored hash.
                    if (data != null && resp.hash.equals(appData.Hash)) {
                        result = data;
                        // Every module of every intake whose tc is null gets ac and tc set to "0"
                        // and ap set to "0%". The cached path and the fresh path both do this, so
                        // either way these three fields come back filled.
                        Iterator<Profile.Data.Intake> it = data.data.i.iterator();
                        while (it.hasNext()) {
                            Profile.Data.Intake i = it.next();
                            for ( Profile.Data.Intake.Module m : i.m) {
                                if(m.tc == null){
                                    m.ac = "0";
                                    m.tc = "0";
                                    m.ap = "0%";
                                }
                            }
                        }
                        data.status = "not updated";
                        return data;
                    }

                    result = resp;
                    data = resp;
                    // Whichever success status arrived, the profile is stored and returned as
                    // plain "success".
                    if(resp.status.equals("success:new")){
                        data.status = "success";
                    }else {
                        data.status = "success";
                    }

                    if(data.status.equals("success")) {
                        Iterator<Profile.Data.Intake> it = data.data.i.iterator();
                        while (it.hasNext()) {
                            Profile.Data.Intake i = it.next();
                            for ( Profile.Data.Intake.Module m : i.m) {
                                if(m.tc == null){
                                    m.ac = "0";
                                    m.tc = "0";
                                    m.ap = "0%";
                                }
                            }
                        }
                        // The normalised profile, not the raw reply text, is written, so the file
                        // already carries the filled-in module values.
                        DataFile newData = new DataFile();
                        newData.Hash = resp.hash;
                        newData.Data = gson.toJson(data);
                        newData.LastSync = new Date(resp.lastSync.getTime());
                        FileStorage.writeObject("myprofile.mpf", newData);
                    }
                    return data;
                }

                // From here on result is the server's reply. An exception in the check below
                // therefore marks that reply "error" and returns it.
                result = resp;
                // these error codes sign the user out
                if ((resp != null && resp.data != null && resp.data.s.equals("error:100")) || (resp.errorCode == 404)) {
                    // The user is logged out before null is returned, so by the time the caller
                    // sees null the session, saved files and widget flag are already cleared.
                    logout(Global.getContext());
                    return null;
                }
                // Other non-success replies are returned unchanged, with the server's status and
                // no cache write.
                return resp;
            }catch (Exception ex) {
                AppLogger.debug("myProfile", "Profile: " + ex.getMessage());
                result.status = "error";
            }
            return result;
        }
        return data;
    }

    /**
     * Maps the settings list by position, taking each entry's "Value": 0 student ID, 1 full name,
     * 2 IC, 3 the auto-intake flag, 4 status message, 5 current intake, 6 nearest bus stop, 7
     * tutorial group and 8 country. The values are also pushed into UserSession. Null comes back
     * when the reply is null, is not "success", or has fewer than nine entries, since the index
     * error is caught.
     */
    public static Settings getSettings(){
        SettingsDto resp;
        try{
            resp = myProfile.api.GetSettings(new EmptyBody());
            if(resp!=null && resp.status.equals("success")){
                Settings settings = new Settings();
                settings.StudentID = resp.data.get(0).get("Value");
                settings.FullName = resp.data.get(1).get("Value");
                settings.IC = resp.data.get(2).get("Value");
                settings.StatusMessage = resp.data.get(4).get("Value");
                // Auto intake is on only when entry 3's Value is exactly "0". "1" or any other
                // string gives false, and a missing Value throws, so the method returns null.
                settings.IsAutoIntake = resp.data.get(3).get("Value").equals("0");
                settings.CurrentIntakeCode = resp.data.get(5).get("Value");
                settings.NearestBusStop = resp.data.get(6).get("Value");
                settings.TutorialGroup = resp.data.get(7).get("Value");
                settings.Country = resp.data.get(8).get("Value");

                UserSession.setUserId(settings.StudentID);
                UserSession.setUsername(settings.FullName);
                UserSession.setUserIcPassport(settings.IC);
                UserSession.setCurrentIntake(settings.CurrentIntakeCode);
                UserSession.setAutoIntake(settings.IsAutoIntake);
                return settings;
            }
        } catch (Exception ex){
            AppLogger.debug("myProfile", "Settings: " + ex.getMessage());
        }
        return null;
    }

    /**
     * Same cache pattern as getFeeStatement, with the intake sent as "IntakeCode" when given. The
     * day groups are rebuilt on every return, so labels such as Today and Tomorrow match the
     * current date, not the date the file was saved. A reply of "error:notimetable" blanks the
     * file and is returned as it is.
     */
    public static Timetable getTimetable(boolean fromCache, boolean skipCheck, String intakeCode) {
        Timetable data = null;
        DataFile appData;
        if (fromCache) {
            try {
                appData = FileStorage.readObject("mytimetable.mpf");
                if (appData != null) {
                    data = gson.fromJson(appData.Data, Timetable.class);
                    // When the file holds no data, data is null and this line throws. The catch
                    // then leaves data null, so the call falls through to the server.
                    if (data.data.Groups != null) {
                        data.data.Groups = groupTimetableByDay(data.data.Groups);
                    }
                }
            } catch (Exception ex) {
                AppLogger.debug("myProfile", "Timetable: " + ex.getMessage());
            }
        }

        if (!fromCache || data == null) {

            Object body = new EmptyBody();
            if(intakeCode != null){
                HashMap<String,Object> bodyData = new HashMap<>();
                bodyData.put("IntakeCode", intakeCode);
                body = bodyData;
            }

            Timetable result = new Timetable();
            try {
                Timetable resp;
                if(skipCheck){
                    resp = myProfile.api.GetTimetable(body);
                }else {
                    resp = myProfile.api.GetTimetableCache(body);
                }

                if(resp.toString().equals("error")){
                    result.status = "error:nonetwork";
                    return result;
                }

                // A null status would make the switch throw, which the catch turns into "error".
                switch (resp.status) {
                    case "success":
                        appData = FileStorage.readObject("mytimetable.mpf");
                        if (appData != null && appData.Data != null) {
                            data = gson.fromJson(appData.Data, Timetable.class);
                        }
                        if (data != null) {
                            // a missing hash counts as unchanged
                            String hash = resp.hash == null ? appData.Hash : resp.hash;
                            if (hash.equals(appData.Hash)) {
                                result = data;
                                data.status = "not updated";
                                // The saved groups still carry labels from the day they were
                                // written, so they are recomputed before returning.
                                data.data.Groups = groupTimetableByDay(data.data.Groups);
                                return data;
                            }
                        }
                        result = resp;
                        // Grouping happens before serialising, so the file holds the list in
                        // grouped order. It is grouped again on return and on each cached read.
                        resp.data.Groups = groupTimetableByDay(resp.data.Groups);
                        resp.status = "success";
                        if(resp.status.equals("success")) {
                            appData = new DataFile();
                            appData.Hash = resp.hash;
                            appData.Data = gson.toJson(resp);
                            appData.LastSync = new Date(resp.lastSync.getTime());
                            FileStorage.writeObject("mytimetable.mpf", appData);
                        }
                        resp.data.Groups = groupTimetableByDay(resp.data.Groups);
                        return resp;
                    case "error:notimetable":
                        // With no timetable the file is overwritten with a DataFile whose Hash and
                        // Data are null and whose LastSync is the epoch. A later cached read then
                        // finds no data and goes back to the server, and a later success reply has
                        // nothing to compare against and is saved.
                        appData = new DataFile();
                        appData.Hash = null;
                        appData.Data = null;
                        appData.LastSync = new Date(0);
                        FileStorage.writeObject("mytimetable.mpf", appData);
                        result = resp;
                        resp.status = "error:notimetable";
                        return resp;
                    default:
                        // Any other status returns a fresh Timetable marked "error" and leaves the
                        // file untouched.
                        result.status = "error";
                        return result;
                }
            }catch (Exception ex) {
                AppLogger.debug("myProfile", "Timetable: " + ex.getMessage());
                result.status = "error";
            }
            return result;
        }
        return data;
    }

    /**
     * Sends intakeCode as its own argument beside an empty body and hands back the raw reply, or
     * null when the call threw. No file is read or written.
     */
    public static Object setIntake(String intakeCode) {
        Object resp = null;
        try {

            resp = myProfile.api.SetIntake(new EmptyBody(), intakeCode);

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.debug("myProfile", "Reset intake failed. Reason: " + e.getMessage());
        }

        return resp;
    }

    /**
     * Formats amount with the currency format of the en-MY locale only when isValidating is true.
     * Otherwise it returns "0" without reading amount, which may then be null; with isValidating
     * true, a null amount throws from doubleValue.
     */
    public static String formatCurrency(Double amount, boolean isValidating) {
        if(isValidating){
            return NumberFormat.getCurrencyInstance(new Locale("en", "MY")).format(amount.doubleValue());
        } else {
            return "0";
        }
    }

    /**
     * Parses old with each pattern in turn and reformats it with newPattern, or dd-MMM-yyyy when
     * newPattern is null, as soon as one pattern fits. If none fits, or newPattern itself is
     * invalid, old comes back unchanged.
     */
    public static String reformatDateString(String old, String newPattern) {
        try {
            if (newPattern == null) {
                newPattern = "dd-MMM-yyyy";
            }
            org.joda.time.format.DateTimeFormatter format;
            // Patterns are tried left to right, and the first that parses the whole string wins. A
            // failure only moves on to the next pattern.
            for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy HH:mm:ss", "MMM dd, yyyy hh:mm:ss aa"}) {
                try {
                    format = org.joda.time.format.DateTimeFormat.forPattern(pattern);
                    org.joda.time.DateTime dateTime = format.parseDateTime(old);
                    return dateTime.toString(newPattern);
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex) {
        }
        return old;
    }

    /**
     * Formats date with format, or dd-MMM-yyyy when format is null, in DateTime's default zone. A
     * null date, rejected by requireNonNull, or an invalid pattern gives "-" instead of an
     * exception.
     */
    public static String formatDateTime(Date date, String format) {
        String output = "-";
        try {
            if (format == null) {
                format = "dd-MMM-yyyy";
            }
            DateTime dateTime = new DateTime(Objects.requireNonNull(date));
            output = dateTime.toString(format);
        } catch (Exception ex) {
        }
        return output;
    }

    /**
     * Labels each day and reorders the list into today, tomorrow, later days and then earlier
     * days, keeping the input order within each group. The label is "Today" or "Tomorrow" for
     * those two days and the short weekday name otherwise, each followed by the day and month in
     * brackets. The suffix is upper-cased, so the month abbreviation is in capitals while the
     * weekday name keeps its case.
     */
    private static ArrayList<Timetable.TimeTableDay> groupTimetableByDay(ArrayList<Timetable.TimeTableDay> items) {
        ArrayList<Timetable.TimeTableDay> groupedItems = new ArrayList<>();
        ArrayList<Timetable.TimeTableDay> todayItems = new ArrayList<>();
        ArrayList<Timetable.TimeTableDay> tomorrowItems = new ArrayList<>();
        ArrayList<Timetable.TimeTableDay> upcomingItems = new ArrayList<>();
        ArrayList<Timetable.TimeTableDay> otherItems = new ArrayList<>();

        DateTimeZone timeZone = DateTimeZone.forID("Asia/Kuala_Lumpur");
        // today is the current calendar date in Asia/Kuala_Lumpur, and tomorrow is one calendar
        // day later.
        org.joda.time.LocalDate today = new DateTime().withZone(timeZone).toLocalDate();
        org.joda.time.LocalDate tomorrow = today.plusDays(1);
        AppLogger.debug("myProfile", "DateTime in Asia/Kuala_Lumpur: " + today);

        for (Timetable.TimeTableDay item : items) {
            org.joda.time.LocalDate date = new DateTime(item.Date).toLocalDate();
            if (date.isEqual(today)) {
                item.Day = "Today".concat(date.toString("' ('dd-MMM')'").toUpperCase());
                todayItems.add(item);
            } else if (date.isEqual(tomorrow)) {
                item.Day = "Tomorrow".concat(date.toString("' ('dd-MMM')'").toUpperCase());
                tomorrowItems.add(item);
            } else if (date.isAfter(tomorrow)) {
                item.Day = date.dayOfWeek().getAsShortText().concat(date.toString("' ('dd-MMM')'").toUpperCase());
                upcomingItems.add(item);
            } else {
                item.Day = date.dayOfWeek().getAsShortText().concat(date.toString("' ('dd-MMM')'").toUpperCase());
                otherItems.add(item);
            }
        }

        // Groups are appended in a fixed order, and the size checks only skip empty lists.
        if (todayItems.size() > 0) {
            groupedItems.addAll(todayItems);
        }

        if (tomorrowItems.size() > 0) {
            groupedItems.addAll(tomorrowItems);
        }

        if (upcomingItems.size() > 0) {
            groupedItems.addAll(upcomingItems);
        }

        if (otherItems.size() > 0) {
            groupedItems.addAll(otherItems);
        }
        return groupedItems;
    }

    /**
     * Clears the session first, outside the try, so that step does not depend on deleting files or
     * starting the login screen. WidgetProvider.setLoggedIn(false) also runs after the try,
     * whatever happened inside it.
     */
    public static void logout(Context context) {
        UserSession.clearSession();
        try {
            FileStorage.clearSavedFiles();

            Intent jumpToLogin = new Intent(context, LoginActivity.class);
            // NEW_TASK lets a non-activity context start the activity. Together with CLEAR_TASK it
            // drops the existing task stack, so back navigation cannot return to the signed-in
            // screens.
            jumpToLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(jumpToLogin);
        } catch (Exception ex) {
        }
        WidgetProvider.setLoggedIn(false);
    }

    /**
     * Reads the search data, from the file first and from the server only when the file gives
     * nothing, and returns each intake's n value in order. It returns null when no repo came back
     * or its status is not exactly "success", so a repo marked "not updated" also yields null.
     */
    public static String[] getIntakeNames(boolean skipCheck){
         SearchRepo searchRepo;
         List<String> names = null;
         String[] arrayNames = null;
         searchRepo = getSearchRepo(true, skipCheck);
         if(searchRepo!=null && searchRepo.status.equals("success")){
             names = new ArrayList<>();
             for(SearchRepo.Data.sIntake intakes : searchRepo.data.Intakes){
                 names.add(intakes.n);
             }
             arrayNames = names.toArray(new String[names.size()]);
         }
         return arrayNames;
    }

    /**
     * Builds suggestion rows for query from the intakes, lecturers and resits of the search data,
     * loaded through searchDataCache or getSearchRepo(true, false). Each row has seven columns: an
     * id, an icon resource, a header naming the section, two text lines, a one-letter type ("T",
     * "E", "L" or "R") as intent data, and the value to act on as extra data. With no data the
     * cursor comes back empty.
     */
    public static MatrixCursor searchSuggestions(String query) {

        String[] columns = new String[]{
                BaseColumns._ID,
                SearchManager.SUGGEST_COLUMN_ICON_1,
                "Header",
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_TEXT_2,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA,
                SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA
        };
        // 1 is only the initial capacity, and the cursor grows as rows are added.
        MatrixCursor cursor = new MatrixCursor(columns,1);

        SearchRepo.Data searchData = null;
        if(searchDataCache != null) {
            searchData = searchDataCache.get("Data");
        }
        // The repo is fetched only when the map lacks data. Both "success" and "not updated"
        // replies refill the map, so later calls skip getSearchRepo.
        if(searchData == null) {
            SearchRepo searchRepo = getSearchRepo(true, false);
            if (searchRepo != null) {
                if (searchRepo.status.equals("success") || searchRepo.status.equals("not updated")) {
                    searchData = searchRepo.data;
                    searchDataCache = new HashMap<>();
                    searchDataCache.put("Data", searchData);
                }
            }
        }

        if(searchData != null) {
            AppLogger.debug("search result", searchData.toString());
            // i counts every intake, lecturer and resit seen, matched or not, so each row's _ID is
            // the item's 1-based position across the three lists in that order. Example: with
            // three intakes, the first lecturer gets ID 4 whether or not any intake matched.
            int i = 0;
            for (SearchRepo.Data.sIntake intake : searchData.Intakes) {
                ++i;
                // Intakes with t equal to 1 appear under Timetables. The others appear under Exam
                // Schedules, and only when e equals 1. The name is lowercased before matching,
                // while query is used exactly as passed.
                if(intake.t == 1){
                    if (intake.n.toLowerCase().contains(query)) {
                        cursor.addRow(new String[]{i + "", String.valueOf(R.drawable.ic_timetable), "Timetables",
                                intake.n, null,"T", intake.n});
                    }
                } else {
                    if (intake.e == 1 && intake.n.toLowerCase().contains(query)) {
                        cursor.addRow(new String[]{i + "", String.valueOf(R.drawable.ic_fes), "Exam Schedules",
                                intake.n, null,"E", intake.n});
                    }
                }
            }

            for (SearchRepo.Data.lecturer l :searchData.Lecturers) {
                ++i;
                // Lecturers match on either n or i. Their n is shown through toTitleCase, while i
                // fills both the second text line and the extra data.
                if (l.n.toLowerCase().contains(query) || l.i.toLowerCase().contains(query)) {
                    cursor.addRow(new String[]{i + "", String.valueOf(R.drawable.ic_lecturer), "Lecturers", toTitleCase(l.n),
                            l.i, "L", l.i});
                }
            }

            for (SearchRepo.Data.ExamResitCode er :searchData.Resits) {
                ++i;
                // Resits match on module name or module code, and the code is what the row carries
                // as extra data.
                if (er.module_name.toLowerCase().contains(query) || er.module_code.toLowerCase().contains(query)) {
                    cursor.addRow(new String[]{i + "", String.valueOf(R.drawable.ic_resit), "Exam Resits",
                            er.module_name, er.module_code,"R", er.module_code});
                }
            }
        }
        return cursor;
    }

    /**
     * Same pattern as getTimetable for the exam schedule file, with no day grouping and with
     * "error:noschedule" as the status that blanks the file.
     */
    public static Exams getExams(boolean fromCache, boolean skipCheck, String intakeCode) {
        Exams data = null;
        DataFile appData;
        if (fromCache) {
            try {
                appData = FileStorage.readObject("myexamschedule.mpf");
                if (appData != null) {
                    data = gson.fromJson(appData.Data, Exams.class);
                }
            } catch (Exception ex) {
                AppLogger.debug("myProfile", "Exam Schedule: " + ex.getMessage());
            }
        }

        if (!fromCache || data == null) {

            Exams result = new Exams();

            Object body = new EmptyBody();
            if(intakeCode != null){
                HashMap<String,Object> bodyData = new HashMap<>();
                bodyData.put("IntakeCode", intakeCode);
                body = bodyData;
            }

            try {
                Exams resp;
                if(skipCheck){
                    resp = myProfile.api.GetExamSchedule(body);
                }else {
                    resp = myProfile.api.GetExamScheduleCache(body);
                }

                if(resp.toString().equals("error")){
                    result.status = "error:nonetwork";
                    return result;
                }

                switch (resp.status) {
                    case "success":
                        // On success the file is reread so the reply's hash can be checked against
                        // what is currently stored.
                        appData = FileStorage.readObject("myexamschedule.mpf");
                        if (appData != null && appData.Data != null) {
                            data = gson.fromJson(appData.Data, Exams.class);
                        }
                        if (data != null) {
                            // a missing hash counts as unchanged
                            String hash = resp.hash == null ? appData.Hash : resp.hash;
                            if (hash.equals(appData.Hash)) {
                                result = data;
                                data.status = "not updated";
                                return data;
                            }
                        }
                        result = resp;
                        resp.status = "success";
                        if(resp.status.equals("success")) {
                            appData = new DataFile();
                            appData.Hash = resp.hash;
                            appData.Data = gson.toJson(resp);
                            appData.LastSync = new Date(resp.lastSync.getTime());
                            FileStorage.writeObject("myexamschedule.mpf", appData);
                        }
                        return resp;
                    case "error:noschedule":
                        // As with timetables, having no schedule overwrites the file with null
                        // Hash and Data and an epoch LastSync, and the reply itself is returned.
                        appData = new DataFile();
                        appData.Hash = null;
                        appData.Data = null;
                        appData.LastSync = new Date(0);
                        FileStorage.writeObject("myexamschedule.mpf", appData);
                        result = resp;
                        resp.status = "error:noschedule";
                        return resp;
                    default:
                        result.status = "error";
                        return result;
                }
            }catch (Exception ex) {
                AppLogger.debug("myProfile", "Exam Schedule: " + ex.getMessage());
                result.status = "error";
            }
            return result;
        }

        return data;
    }

    /**
     * Cached like the others, but any non-success reply returns a fresh News carrying the server's
     * status before the file is read. Only "success" replies therefore reach the hash comparison
     * and the write.
     */
    public static News getNews(boolean fromCache, boolean skipCheck) {
        News data = null;
        DataFile appData;
        if (fromCache) {
            try {
                appData = FileStorage.readObject("news.mpf");
                if (appData != null) {
                    data = gson.fromJson(appData.Data, News.class);
                }
            } catch (Exception ex) {
                AppLogger.debug("myProfile", "News: " + ex.getMessage());
            }
        }

        if (!fromCache || data == null) {

            News result = new News();

            try {
                News resp;
                if(skipCheck){
                    resp = myProfile.api.GetNews(new EmptyBody());
                }else {
                    resp = myProfile.api.GetNewsCache(new EmptyBody());
                }
                if(resp.toString().equals("error")){
                    result.status = "error:nonetwork";
                    return result;
                }

                if (!resp.status.equals("success")) {
                    result.status = resp.status;
                    return result;
                }

                appData = FileStorage.readObject("news.mpf");
                if (appData != null && appData.Data != null) {
                    data = gson.fromJson(appData.Data, News.class);
                }
                if (data != null) {
                    // a missing hash counts as unchanged
                    String hash = resp.hash == null ? appData.Hash : resp.hash;
                    if (hash.equals(appData.Hash)) {
                        result = data;
                        data.status = "not updated";
                        return data;
                    }
                }

                result = resp;
                resp.status = "success";
                if(resp.status.equals("success")) {
                    appData = new DataFile();
                    appData.Hash = resp.hash;
                    appData.Data = gson.toJson(resp);
                    appData.LastSync = new Date(resp.lastSync.getTime());
                    FileStorage.writeObject("news.mpf", appData);
                }
                return resp;
            } catch (Exception ex) {
                AppLogger.debug("myProfile", "News: " + ex.getMessage());
                result.status = "error";
            }
            return result;
        }

        return data;
    }

    /**
     * Fetches a timetable for intakeCode without reading or writing any file, so the stored
     * timetable stays as it was. "success" and "success:updated" both return the grouped reply as
     * "success", "error:notimetable" returns the reply, and anything else returns a fresh
     * Timetable marked "error".
     */
    public static Timetable getTimetableByIntake(boolean skipCheck, String intakeCode){
        Timetable result = new Timetable();

        Object body = new EmptyBody();
        if(intakeCode != null){
            HashMap<String,Object> bodyData = new HashMap<>();
            bodyData.put("IntakeCode", intakeCode);
            body = bodyData;
        }

        try {
            Timetable resp;
            if(skipCheck){
                resp = myProfile.api.GetTimetable(body);
            }else {
                resp = myProfile.api.GetTimetableCache(body);
            }

            if(resp.toString().equals("error")){
                result.status = "error:nonetwork";
                return result;
            }

            switch (resp.status) {
                case "success":
                case "success:updated":
                    result = resp;
                    resp.data.Groups = groupTimetableByDay(resp.data.Groups);
                    resp.status = "success";
                    resp.data.Groups = groupTimetableByDay(resp.data.Groups);
                    return resp;
                case "error:notimetable":
                    result = resp;
                    resp.status = "error:notimetable";
                    return resp;
                default:
                    result.status = "error";
                    return result;
            }
        }catch (Exception ex) {
            AppLogger.debug("myProfile", "Timetable: " + ex.getMessage());
            result.status = "error";
        }

        return result;
    }

    /**
     * Returns the raw reply of ResetIntake, or null when the call throws. No file is touched.
     */
    public static Object resetIntake() {
        Object resp = null;
        try {
            resp = myProfile.api.ResetIntake(new EmptyBody());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.debug("myProfile", "Reset intake failed. Reason: " + e.getMessage());
        }

        return resp;
    }

    /**
     * Applies the same day labels and ordering as groupTimetableByDay to a lecturer's TimeTableDay
     * items.
     */
    private static ArrayList<Lecturer.TimeTableDay> groupLecturerByDay(ArrayList<Lecturer.TimeTableDay> items) {
        ArrayList<Lecturer.TimeTableDay> groupedItems = new ArrayList<>();
        ArrayList<Lecturer.TimeTableDay> todayItems = new ArrayList<>();
        ArrayList<Lecturer.TimeTableDay> tomorrowItems = new ArrayList<>();
        ArrayList<Lecturer.TimeTableDay> upcomingItems = new ArrayList<>();
        ArrayList<Lecturer.TimeTableDay> otherItems = new ArrayList<>();

        DateTimeZone timeZone = DateTimeZone.forID("Asia/Kuala_Lumpur");
        org.joda.time.LocalDate today = new DateTime().withZone(timeZone).toLocalDate();
        org.joda.time.LocalDate tomorrow = today.plusDays(1);
        AppLogger.debug("myProfile", "DateTime in Asia/Kuala_Lumpur: " + today);

        for (Lecturer.TimeTableDay item : items) {
            org.joda.time.LocalDate date = new DateTime(item.Date).toLocalDate();
            if (date.isEqual(today)) {
                item.Day = "Today".concat(date.toString("' ('dd-MMM')'").toUpperCase());
                todayItems.add(item);
            } else if (date.isEqual(tomorrow)) {
                item.Day = "Tomorrow".concat(date.toString("' ('dd-MMM')'").toUpperCase());
                tomorrowItems.add(item);
            } else if (date.isAfter(tomorrow)) {
                item.Day = date.dayOfWeek().getAsShortText().concat(date.toString("' ('dd-MMM')'").toUpperCase());
                upcomingItems.add(item);
            } else {
                item.Day = date.dayOfWeek().getAsShortText().concat(date.toString("' ('dd-MMM')'").toUpperCase());
                otherItems.add(item);
            }
        }

        if (todayItems.size() > 0) {
            groupedItems.addAll(todayItems);
        }

        if (tomorrowItems.size() > 0) {
            groupedItems.addAll(tomorrowItems);
        }

        if (upcomingItems.size() > 0) {
            groupedItems.addAll(upcomingItems);
        }

        if (otherItems.size() > 0) {
            groupedItems.addAll(otherItems);
        }
        return groupedItems;
    }

    /**
     * Same fetch-and-compare flow as the other cached getters. The differences are that every path
     * ends in sortEvents and that the saved LastSync is the device clock at save time, not a
     * server value. Error statuses pass through sortEvents untouched, because it only sorts
     * "success" and "not updated".
     */
    public static Events getEvents(boolean fromCache, boolean skipCheck) {
        Events data = null;
        DataFile appData;
        if (fromCache) {
            try {
                appData = FileStorage.readObject("events.mpf");
                if (appData != null) {
                    data = gson.fromJson(appData.Data, Events.class);
                }
            } catch (Exception ex) {
                AppLogger.debug("myProfile", "Events: " + ex.getMessage());
            }
        }

        if (!fromCache || data == null) {
            Events result = new Events();

            try {
                Events resp;
                if(skipCheck){
                    resp = myProfile.api.GetEvents(new EmptyBody());
                }else {
                    resp = myProfile.api.GetEvents(new EmptyBody());
                }
                if(resp.toString().equals("error")){
                    result.status = "error:nonetwork";
                    return result;
                }

                if (resp.status.equals("success")) {
                    appData = FileStorage.readObject("events.mpf");
                    if (appData != null && appData.Data != null) {
                        data = gson.fromJson(appData.Data, Events.class);
                    }
                    if (data != null) {
                        // a missing hash counts as unchanged
                        String hash = resp.hash == null ? appData.Hash : resp.hash;
                        if (hash.equals(appData.Hash)) {
                            result = data;
                            data.status = "not updated";
                            // The stored events are sorted before returning. The file holds the
                            // unsorted list, so header items never come back from a cached read.
                            return sortEvents(data);
                        }
                    }
                    resp.status = "success";
                    result = resp;
                } else {
                    // A non-success reply puts the server's status on a fresh Events, which is
                    // neither saved nor sorted.
                    result.status = resp.status;
                }

                if(result.status.equals("success")) {
                    appData = new DataFile();
                    appData.Hash = resp.hash;
                    appData.Data = gson.toJson(result);
                    // Unlike the other files, the sync time recorded here is the device's current
                    // time.
                    appData.LastSync = Calendar.getInstance().getTime();
                    FileStorage.writeObject("events.mpf", appData);
                }
            } catch (Exception ex) {
                AppLogger.debug("myProfile", "Events: " + ex.getMessage());
                result.status = "error";
            }
            data = result;
        }
        // sortEvents runs only here, after the write above, so what is saved never includes the
        // header items.
        data = sortEvents(data);
        return data;
    }

    /**
     * Fetches the exam schedule for intakeCode without touching the cache file. "success" and
     * "error:noschedule" replies are returned as they are, and anything else becomes a fresh Exams
     * marked "error".
     */
    public static Exams getExamsByIntake(boolean skipCheck, String intakeCode){
        Exams result = new Exams();

        Object body = new EmptyBody();
        if(intakeCode != null){
            HashMap<String,Object> bodyData = new HashMap<>();
            bodyData.put("IntakeCode", intakeCode);
            body = bodyData;
        }

        try {
            Exams resp;
            if(skipCheck){
                resp = myProfile.api.GetExamSchedule(body);
            }else {
                resp = myProfile.api.GetExamScheduleCache(body);
            }

            if(resp.toString().equals("error")){
                result.status = "error:nonetwork";
                return result;
            }

            switch (resp.status) {
                case "success":
                    result = resp;
                    resp.status = "success";
                    return resp;
                case "error:noschedule":
                    result = resp;
                    resp.status = "error:noschedule";
                    return resp;
                default:
                    result.status = "error";
                    return result;
            }
        }catch (Exception ex) {
            AppLogger.debug("myProfile", "Exam Schedule: " + ex.getMessage());
            result.status = "error";
        }

        return result;
    }

    /**
     * Calls GetProfile with an empty body. When it reports "success" or "success:new", it
     * refreshes every cache section at once through downloadCacheProfile and returns that method's
     * "success" or "error". There is no try here, so an exception from the call reaches the
     * caller, while a null reply or any other status gives "error".
     */
    public static String checkProfile(){
        Profile resp = myProfile.api.GetProfile(new EmptyBody());
        if (resp != null) {
            if (resp.status.equals("success") || resp.status.equals("success:new")) {
                return downloadCacheProfile();
            } else {
                return "error";
            }
        }
        return "error";
    }

    /**
     * Tries the same patterns as reformatDateString and returns the first successful parse as a
     * Date, or null when none fits.
     */
    public static Date parseDate(String tDate) {
        Date data = null;
        try {
            org.joda.time.format.DateTimeFormatter format;
            for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy HH:mm:ss", "MMM dd, yyyy hh:mm:ss aa"}) {
                try {
                    format = org.joda.time.format.DateTimeFormat.forPattern(pattern);
                    // The formatter has no zone set, so the text is read in the default time zone.
                    return org.joda.time.DateTime.parse(tDate, format).toDate();
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex) {
        }
        return data;
    }

    /**
     * Fetches a lecturer's timetable, with lecturerId sent as "LecturerID", and does no caching.
     * Success replies have their days labelled and ordered by groupLecturerByDay.
     */
    public static Lecturer getLecturerTimetable(boolean skipCheck, String lecturerId) {
        Lecturer result = new Lecturer();
        try{
            Map<String, String> body = new HashMap<>();
            body.put("LecturerID", lecturerId);

            Lecturer resp;
            if(skipCheck){
                resp = myProfile.api.GetLecturerTimetable(body);
            }else {
                resp = myProfile.api.GetLecturerTimetableCache(body);
            }

            if(resp.toString().equals("error")){
                result.status = "error:nonetwork";
                return result;
            }

            switch (resp.status) {
                case "success":
                case "success:updated":
                    result = resp;
                    resp.data.Groups = groupLecturerByDay(resp.data.Groups);
                    resp.status = "success";
                    resp.data.Groups = groupLecturerByDay(resp.data.Groups);
                    return resp;
                case "error:notimetable":
                    result = resp;
                    resp.status = "error:notimetable";
                    return resp;
                default:
                    result.status = "error";
                    return result;
            }
        }catch (Exception ex) {
            AppLogger.debug("myProfile", "Lecturer Timetable: " + ex.getMessage());
            result.status = "error";
        }
        return result;
    }

    /**
     * Follows the cached pattern for the search lists, with three differences. There is no
     * "error:nonetwork" check, a successful reply refreshes searchDataCache even when its hash
     * matches the file, and an exception returns null rather than an "error" object. A non-success
     * reply comes back with the server's status and is not saved.
     */
    public static SearchRepo getSearchRepo(boolean fromCache, boolean skipCheck) {
        SearchRepo data = null;
        DataFile appData;
        if (fromCache) {
            try {
                appData = FileStorage.readObject("searchRepo.mpf");
                if (appData != null) {
                    data = gson.fromJson(appData.Data, SearchRepo.class);
                }
            } catch (Exception ex) {
                AppLogger.debug("myProfile", "Search Repository: " + ex.getMessage());
            }
        }

        if (!fromCache || data == null) {
            SearchRepo result = new SearchRepo();
            try {
                SearchRepo resp;
                if(skipCheck){
                    resp = myProfile.api.GetSearchRepo(new EmptyBody());
                }else {
                    resp = myProfile.api.GetSearchRepoCache(new EmptyBody());
                }

                if (resp.status.equals("success")) {
                    appData = FileStorage.readObject("searchRepo.mpf");
                    SearchRepo oldData = null;
                    if (appData != null && appData.Data != null) {
                        oldData = gson.fromJson(appData.Data, SearchRepo.class);
                    }
                    // The memory map takes the new data before the hash check, so suggestions use
                    // this reply's data even when the method then returns the older file copy.
                    if(resp.data != null){
                        searchDataCache = new HashMap<>();
                        searchDataCache.put("Data", resp.data);
                    }
                    if (oldData != null) {
                        // a missing hash counts as unchanged
                        String hash = resp.hash == null ? appData.Hash : resp.hash;
                        if (hash.equals(appData.Hash)) {
                            oldData.status = "not updated";
                            return oldData;
                        }
                    }
                    resp.status = "success";
                    result = resp;
                } else {
                    result.status = resp.status;
                }

                if(result.status.equals("success")) {
                    appData = new DataFile();
                    appData.Hash = resp.hash;
                    appData.Data = gson.toJson(result);
                    // LastSync is the reply's lastSync object as it is, where the other getters
                    // copy its time into a new Date.
                    appData.LastSync = result.lastSync;
                    FileStorage.writeObject("searchRepo.mpf", appData);
                }
                data = result;
            } catch (Exception ex) {
                AppLogger.debug("myProfile", "Search Repository: " + ex.getMessage());
            }
        }
        return data;
    }

    /**
     * Fetches one bundle holding several cached sections and writes each to its file according to
     * the item's name: "profile", "settings", "timetable", "exams" or "feestatement". Other names
     * are ignored. Returns "success" once the loop ends, and "error" for a null, error or
     * non-success reply or for any exception. An exception partway through leaves the files
     * already written in place.
     */
    public static String downloadCacheProfile(){
        try {
            CacheProfileDto resp = myProfile.api.GetProfileCache(new EmptyBody());
            if(resp != null){
                if(resp.toString().equals("error") || !resp.status.equals("success")){
                    return "error";
                }
                String output;
                // One DataFile is reused for every write. Each case that writes sets Hash, Data
                // and LastSync first, so no field from an earlier item leaks into a later file.
                DataFile appData = new DataFile();
                for (CacheProfileDto.Items item: resp.Items) {
                    // output is the item's own JSON, which the cases either parse as their model
                    // type or store as it is.
                    output = gson.toJson(item);
                    switch (item.name){
                        case "profile" : {
                            appData.Hash = item.hash;
                            appData.Data = output;
                            // parseDate returns null when lastSync fits none of its patterns, so
                            // the stored LastSync can be null.
                            appData.LastSync = parseDate(item.lastSync);
                            FileStorage.writeObject("myprofile.mpf", appData);
                        }break;
                        case "settings" : {
                            // The item is reparsed as SettingsDto and mapped by the same positions
                            // as getSettings. The settings file then holds the mapped Settings,
                            // not the raw item.
                            SettingsDto dto = gson.fromJson(gson.toJson(item), SettingsDto.class);
                            if(dto.status.equals("success")){
                                Settings settings = new Settings();
                                settings.StudentID = dto.data.get(0).get("Value");
                                settings.FullName = dto.data.get(1).get("Value");
                                settings.IC = dto.data.get(2).get("Value");
                                settings.StatusMessage = dto.data.get(4).get("Value");
                                settings.IsAutoIntake = dto.data.get(3).get("Value").equals("0");
                                settings.CurrentIntakeCode = dto.data.get(5).get("Value");
                                settings.NearestBusStop = dto.data.get(6).get("Value");
                                settings.TutorialGroup = dto.data.get(7).get("Value");
                                settings.Country = dto.data.get(8).get("Value");
                                UserSession.setUserId(settings.StudentID);
                                UserSession.setUsername(settings.FullName);
                                UserSession.setUserIcPassport(settings.IC);
                                UserSession.setCurrentIntake(settings.CurrentIntakeCode);
                                UserSession.setAutoIntake(settings.IsAutoIntake);
                                appData.Hash = item.hash;
                                appData.Data = gson.toJson(settings);
                                appData.LastSync = parseDate(item.lastSync);
                                FileStorage.writeObject("usersettings.mpf", appData);
                            }
                        }break;
                        case "timetable" : {
                            // Only these three statuses are stored, and the days are grouped
                            // before saving, as getTimetable does.
                            if(item.status.equals("success") || item.status.equals("success:new") || item.status.equals("error:notimetable")){
                                Timetable data = gson.fromJson(output, Timetable.class);
                                if (data.data.Groups != null) {
                                    data.data.Groups = groupTimetableByDay(data.data.Groups);
                                }
                                appData.Hash = item.hash;
                                appData.Data = gson.toJson(data);
                                appData.LastSync = parseDate(item.lastSync);
                                FileStorage.writeObject("mytimetable.mpf", appData);
                            }
                        }break;
                        case "exams" : {
                            // Exam items with these statuses are stored as their raw JSON, the
                            // same shape getExams reads back.
                            if(item.status.equals("success") || item.status.equals("success:new") || item.status.equals("error:noschedule")){
                                appData.Hash = item.hash;
                                appData.Data = output;
                                appData.LastSync = parseDate(item.lastSync);
                                FileStorage.writeObject("myexamschedule.mpf", appData);
                            }
                        }break;
                        case "feestatement" : {
                            // The fee statement is stored whatever its status, after the same
                            // three-way split of groups as getFeeStatement. A reply with fewer
                            // than three groups throws, and the whole method returns "error".
                            FeeStatement data = gson.fromJson(output, FeeStatement.class);
                            String Summary = gson.toJson(data.data.groups.get(0).Value);
                            data.data.Summary = gson.fromJson(Summary, new FeeSummaryTypeToken().getType());
                            String bd = gson.toJson(data.data.groups.get(1).Value);
                            data.data.BankDrafts = gson.fromJson(bd, new BankDraftListTypeToken().getType());
                            String ts = gson.toJson(data.data.groups.get(2).Value);
                            data.data.Transactions = gson.fromJson(ts, new TransactionListTypeToken().getType());
                            appData.Hash = item.hash;
                            appData.Data = gson.toJson(data);
                            appData.LastSync = parseDate(item.lastSync);
                            FileStorage.writeObject("myfeestatement.mpf", appData);
                        }break;
                    }
                }
                return "success";
            }
        }catch (Exception ex) {
            AppLogger.debug("myProfile", "Cache Profile download error: " + ex.getMessage(), ex);
        }
        return "error";
    }

    // converts to title case the string passed in parameter
    public static String toTitleCase(String str) {

        if(str == null) {
            return null;
        }

        // space starts true, so the first non-whitespace character is title-cased. After that,
        // each character following whitespace is title-cased and every other non-whitespace
        // character is lowercased. Example: "hELLO   wORLD" becomes "Hello   World"; runs of
        // whitespace are kept and the length never changes.
        boolean space = true;
        StringBuilder builder = new StringBuilder(str);
        final int len = builder.length();

        for(int i = 0; i < len; ++i) {
            char c = builder.charAt(i);
            if(space) {
                if(!Character.isWhitespace(c)) {
                    // Convert to title case and switch out of whitespace mode.
                    builder.setCharAt(i, Character.toTitleCase(c));
                    space = false;
                }
            } else if(Character.isWhitespace(c)) {
                space = true;
            } else {
                builder.setCharAt(i, Character.toLowerCase(c));
            }
        }

        return builder.toString();
    }

    /**
     * Looks up resit schedules for moduleName, sent as "ModuleName", without caching. "success"
     * and "error:noschedule" replies are passed back as they are, "error" toString replies become
     * "error:nonetwork", and anything else becomes a fresh Resits marked "error".
     */
    public static Resits getResits(boolean skipCheck, String moduleName){
        Resits result = new Resits();

        Map<String, String> body = new HashMap<>();
        body.put("ModuleName", moduleName);

        try {
            Resits resp;
            if(skipCheck){
                resp = myProfile.api.GetResitSchedule(body);
            }else {
                resp = myProfile.api.GetResitScheduleCache(body);
            }

            if(resp.toString().equals("error")){
                result.status = "error:nonetwork";
                return result;
            }

            switch (resp.status) {
                case "success":
                    result = resp;
                    resp.status = "success";
                    return resp;
                case "error:noschedule":
                    result = resp;
                    resp.status = "error:noschedule";
                    return resp;
                default:
                    result.status = "error";
                    return result;
            }
        }catch (Exception ex) {
            AppLogger.debug("myProfile", "Exam Schedule: " + ex.getMessage());
            result.status = "error";
        }

        return result;
    }
}
