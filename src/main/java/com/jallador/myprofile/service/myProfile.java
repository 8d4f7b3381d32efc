/*
 * Builds one shared Retrofit client for the profile web service and exposes it through the static
 * api field. Each myProfileAPI method is a POST whose JSON reply is converted with
 * ProfileDataLoader.gson. Loading the class runs initApi, which wires in AuthInterceptor for
 * headers and ApiErrorHandler, which reads and writes sessionValid. A failed call throws whatever
 * ApiErrorHandler returns.
 */
package com.jallador.myprofile.service;

import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.dto.CacheProfileDto;
import com.jallador.myprofile.dto.LoginDto;
import com.jallador.myprofile.dto.SettingsDto;
import com.jallador.myprofile.models.AuthResponse;
import com.jallador.myprofile.models.Events;
import com.jallador.myprofile.models.Exams;
import com.jallador.myprofile.models.FeeStatement;
import com.jallador.myprofile.models.Lecturer;
import com.jallador.myprofile.models.News;
import com.jallador.myprofile.models.Profile;
import com.jallador.myprofile.models.Resits;
import com.jallador.myprofile.models.SearchRepo;
import com.jallador.myprofile.models.Timetable;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

public class myProfile {

    /**
     * Retrofit 1 runs these methods as blocking calls; paths are relative to the endpoint chosen
     * in initApi, and each Object body is serialized with the Gson converter.
     */
    public interface myProfileAPI  {
        /**
         * Default endpoint, used only when the myprofile.service system property is unset.
         */
        String SERVICE_ROOT = "https://api.example/";
        String UPDATE_INTAKE = "/api/Profile/Settings/Update/CurrentIntake/{intakeCode}";
        String RESET_INTAKE = "/api/Profile/Settings/Reset/CurrentIntake";
        String LOGIN = "/api/Auth/app";
        String PROFILE = "/api/Profile";
        String EVENTS = "/api/CalendarEvents";
        String LECTURER_TABLE = "/api/LecturerTimetable";
        String STUDENT_TIMETABLE = "/api/StudentTimetable";
        String EXAM_SCHEDULE = "/api/ExamSchedule";
        String RESIT_SCHEDULE = "/api/ExamResitSchedule";
        String FEE_STATEMENT = "/api/Feestatement";
        String LATEST_NEWS = "/api/LatestNews";
        String SEARCH_REPO = "/api/SearchRepo";
        String GET_SETTINGS = "/api/Profile/Settings/Load/All";

        /**
         * Cache paths add a /cache suffix to the live paths; each returns the same model type as
         * its live counterpart except the profile cache, which returns CacheProfileDto.
         */
        String PROFILE_CACHE = "/api/Profile/cache";
        String EVENTS_CACHE = "/api/CalendarEvents/cache";
        String LECTURER_TABLE_CACHE = "/api/LecturerTimetable/cache";
        String TIMETABLE_CACHE = "/api/StudentTimetable/cache";
        String EXAM_SCHEDULE_CACHE = "/api/ExamSchedule/cache";
        String RESIT_SCHEDULE_CACHE = "/api/ExamResitSchedule/cache";
        String FEE_STATEMENT_CACHE = "/api/Feestatement/cache";
        String LATEST_NEWS_CACHE = "/api/LatestNews/cache";
        String SEARCH_REPO_CACHE = "/api/SearchRepo/cache";

        @POST(SEARCH_REPO)
        SearchRepo GetSearchRepo(@Body Object body);

        @POST(SEARCH_REPO_CACHE)
        SearchRepo GetSearchRepoCache(@Body Object body);

        @POST(PROFILE_CACHE)
        CacheProfileDto GetProfileCache(@Body Object body);

        @POST(EVENTS_CACHE)
        Events GetEventsCache(@Body Object body);

        @POST(LECTURER_TABLE_CACHE)
        Lecturer GetLecturerTimetableCache(@Body Object body);

        @POST(TIMETABLE_CACHE)
        Timetable GetTimetableCache(@Body Object body);

        @POST(EXAM_SCHEDULE_CACHE)
        Exams GetExamScheduleCache(@Body Object body);

        @POST(RESIT_SCHEDULE_CACHE)
        Resits GetResitScheduleCache(@Body Object body);

        @POST(FEE_STATEMENT_CACHE)
        FeeStatement GetFeeStatementCache(@Body Object body);

        @POST(LATEST_NEWS_CACHE)
        News GetNewsCache(@Body Object body);

        @POST(PROFILE)
        Profile GetProfile(@Body Object body);

        @POST(EVENTS)
        Events GetEvents(@Body Object body);

        @POST(LECTURER_TABLE)
        Lecturer GetLecturerTimetable(@Body Object body);

        @POST(STUDENT_TIMETABLE)
        Timetable GetTimetable(@Body Object body);

        @POST(EXAM_SCHEDULE)
        Exams GetExamSchedule(@Body Object body);

        @POST(RESIT_SCHEDULE)
        Resits GetResitSchedule(@Body Object body);

        @POST(FEE_STATEMENT)
        FeeStatement GetFeeStatement(@Body Object body);

        @POST(LATEST_NEWS)
        News GetNews(@Body Object body);


        @POST(LOGIN)
        AuthResponse Authenticate(@Body LoginDto request);

        @POST(GET_SETTINGS)
        SettingsDto GetSettings(@Body Object body);

        /**
         * The intake argument fills {intakeCode}, so intake ABC posts to
         * /api/Profile/Settings/Update/CurrentIntake/ABC.
         */
        @POST(UPDATE_INTAKE)
        Object SetIntake(@Body Object body, @Path("intakeCode") String intake);

        @POST(RESET_INTAKE)
        Object ResetIntake(@Body Object body);
    }

    /**
     * Set by the static initializer; being public and non-final, any later assignment replaces the
     * client for every caller.
     */
    public static myProfileAPI api = null;
    /**
     * Shared with ApiErrorHandler: starts true so the first 401 logs out, stays false until a
     * later non-401 error sets it back; successful calls never touch it.
     */
    static boolean sessionValid = true;

    static {
        // Runs on first use of the class, so api is built before any caller can read it.
        initApi();
    }

    private static void initApi() {
        if (api == null) {
            OkHttpClient okHttpClient = new OkHttpClient();
            // A server slower than two minutes to connect or answer fails the call as a network
            // error, which ApiErrorHandler logs and replaces.
            okHttpClient.setConnectTimeout(2, TimeUnit.MINUTES);
            okHttpClient.setReadTimeout(2, TimeUnit.MINUTES);
            // The myprofile.service system property overrides SERVICE_ROOT; log level NONE keeps
            // request and response details out of the log.
            RestAdapter restAdapter = new RestAdapter.Builder().
                    setEndpoint(System.getProperty("myprofile.service", myProfileAPI.SERVICE_ROOT))
                    .setClient(new OkClient(okHttpClient))
                    .setErrorHandler(new ApiErrorHandler()).setConverter(new GsonConverter(ProfileDataLoader.gson))
                    .setRequestInterceptor(new AuthInterceptor())
                    .setLogLevel(RestAdapter.LogLevel.NONE)
                    .build();
            api = restAdapter.create(myProfileAPI.class);
        }
    }
}
