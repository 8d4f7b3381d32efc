/*
 * MyProfileServer: a stand-in of the myProfile web service (service/myProfile.java, myProfileAPI),
 * for running and testing the app here, where the real service can't be had. A small HTTP server
 * (the JDK's own, plus gson) on 127.0.0.1 that answers every path of myProfileAPI from the student
 * data file stubs/data/students.json (or the file named by -Dmyprofile.stub.data), in the JSON shapes
 * of the app's models/ and dto/. The app is pointed at it with -Dmyprofile.service=<url()>.
 *
 * Start: java -cp <test-classes>:<gson.jar> com.jallador.myprofile.stub.MyProfileServer [port]
 * (port 8080 by default), or MyProfileServer.start(0) from a test.
 */
package com.jallador.myprofile.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyProfileServer {

    /**
     * Issued access tokens -> student ID. Kept for the whole process, as the real service keeps its
     * sessions, so a server started again in the same JVM still honours them; reset() clears them.
     */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor;
    private JsonObject data;

    private MyProfileServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
        load();
    }

    /** Starts serving on 127.0.0.1:port (0 picks a free port). */
    public static MyProfileServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newCachedThreadPool();
        MyProfileServer stub = new MyProfileServer(http, executor);
        http.createContext("/", stub::handle);
        http.setExecutor(executor);
        http.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The live record of a student (tests may change it), or null for an unknown ID. */
    public synchronized JsonObject student(String studentId) {
        for (JsonElement s : data.getAsJsonArray("students")) {
            if (s.getAsJsonObject().get("id").getAsString().equals(studentId)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    /** The whole live data: students and the shared sections (news, timetables, exams, ...). */
    public synchronized JsonObject data() {
        return data;
    }

    /** Reloads the data file, dropping changed intakes and every issued token. */
    public synchronized void reset() {
        load();
        TOKENS.clear();
    }

    private void load() {
        String file = System.getProperty("myprofile.stub.data", "stubs/data/students.json");
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the stand-in's data file " + file, e);
        }
    }

    public static void main(String[] args) throws IOException {
        MyProfileServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("myProfile stand-in serving at " + stub.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/images/")) {
            // News images, asked for without a token as Glide sends none: one placeholder for every name.
            send(exchange, 200, "image/png", Files.readAllBytes(Paths.get("stubs/data/news.png")));
            return;
        }
        int code = 200;
        JsonElement answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            JsonObject body = readBody(exchange.getRequestBody());
            synchronized (this) {
                if (path.equalsIgnoreCase("/api/Auth/app")) {
                    answer = login(body);
                } else {
                    JsonObject student = authorised(exchange.getRequestHeaders().getFirst("Authorization"));
                    if (student == null) {
                        code = 401;
                        answer = status("error:401");
                    } else {
                        answer = answer(path, body, student);
                        if (answer == null) {
                            code = 404;
                            answer = status("error:404");
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            code = 500;
            answer = status("error:500");
        }
        send(exchange, code, "application/json; charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    /** POST /api/Auth/app with LoginDto {id, password}. */
    private JsonObject login(JsonObject body) {
        String id = string(body, "id");
        String password = string(body, "password");
        JsonObject student = id == null ? null : student(id);
        JsonObject answer = new JsonObject();
        if (student == null || password == null || !password.equals(string(student, "password"))) {
            answer.addProperty("Validity", false);
            answer.addProperty("Status", "error:401");
            return answer;
        }
        byte[] random = new byte[24];
        RANDOM.nextBytes(random);
        String token = hex(random);
        TOKENS.put(token, id);
        answer.addProperty("Validity", true);
        answer.addProperty("AccessToken", token);
        answer.addProperty("NewUser", student.get("NewUser").getAsBoolean());
        answer.addProperty("Status", "success");
        answer.addProperty("ID", id);
        return answer;
    }

    /** The student whose token the "Authorization: Bearer <token>" header carries, else null. */
    private JsonObject authorised(String header) {
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        String id = TOKENS.get(header.substring("Bearer ".length()).trim());
        return id == null ? null : student(id);
    }

    /** Answers one authorised path, or null when the path is unknown. */
    private JsonElement answer(String path, JsonObject body, JsonObject student) {
        String lower = path.toLowerCase();
        String intakePrefix = "/api/profile/settings/update/currentintake/";
        if (lower.startsWith(intakePrefix)) {
            return updateIntake(student, path.substring(intakePrefix.length()));
        }
        if (lower.equals("/api/profile/settings/reset/currentintake")) {
            student.addProperty("currentIntake", string(student, "intake"));
            student.getAsJsonObject("settings").addProperty("AutoIntake", true);
            JsonObject answer = status("success");
            answer.addProperty("data", string(student, "intake"));
            return answer;
        }
        if (lower.equals("/api/profile/settings/load/all")) {
            return section("settings", "success", settings(student));
        }
        if (lower.equals("/api/profile/cache")) {
            JsonArray items = new JsonArray();
            items.add(section("profile", "success", profile(student)));
            items.add(section("settings", "success", settings(student)));
            items.add(timetable(intake(student, body)));
            items.add(exams(intake(student, body)));
            items.add(section("feestatement", "success", student.get("feestatement")));
            JsonObject answer = status("success");
            answer.add("Items", items);
            return answer;
        }
        // Every other section answers the same on its live path and its /cache path.
        if (lower.endsWith("/cache")) {
            lower = lower.substring(0, lower.length() - "/cache".length());
        }
        switch (lower) {
            case "/api/profile":
                return section("profile", "success", profile(student));
            case "/api/studenttimetable":
                return timetable(intake(student, body));
            case "/api/examschedule":
                return exams(intake(student, body));
            case "/api/feestatement":
                return section("feestatement", "success", student.get("feestatement"));
            case "/api/latestnews":
                return section("news", "success", news());
            case "/api/searchrepo":
                return section("searchrepo", "success", data.get("searchrepo"));
            case "/api/calendarevents": {
                // Events carry their list at the top level, not under data.
                JsonObject answer = section("events", "success", student.get("events"));
                answer.add("Events", answer.remove("data"));
                return answer;
            }
            case "/api/lecturertimetable": {
                String lecturer = string(body, "LecturerID");
                JsonElement found = lecturer == null ? null : data.getAsJsonObject("lecturers").get(lecturer);
                if (found != null) {
                    return section("lecturer", "success", found);
                }
                JsonObject none = new JsonObject();
                none.add("Groups", new JsonArray());
                return section("lecturer", "error:notimetable", none);
            }
            case "/api/examresitschedule": {
                String module = string(body, "ModuleName");
                for (Map.Entry<String, JsonElement> resit : data.getAsJsonObject("resits").entrySet()) {
                    if (module != null && (resit.getKey().equalsIgnoreCase(module)
                            || module.equalsIgnoreCase(moduleName(resit.getKey())))) {
                        return section("resits", "success", resit.getValue());
                    }
                }
                JsonObject none = new JsonObject();
                none.addProperty("module_code", module);
                none.addProperty("status", "error:noschedule");
                none.add("Items", new JsonArray());
                return section("resits", "error:noschedule", none);
            }
            default:
                return null;
        }
    }

    /** The news, each image path given as a full address on this stand-in, which serves it. */
    private JsonObject news() {
        JsonObject news = data.getAsJsonObject("news").deepCopy();
        for (JsonElement item : news.getAsJsonArray("LatestNews")) {
            String image = string(item.getAsJsonObject(), "Image");
            if (image != null && image.startsWith("/")) {
                item.getAsJsonObject().addProperty("Image", url() + image.substring(1));
            }
        }
        return news;
    }

    private JsonObject updateIntake(JsonObject student, String intakeCode) {
        if (!knownIntake(intakeCode)) {
            JsonObject answer = status("error:invalidintake");
            answer.addProperty("data", intakeCode);
            return answer;
        }
        student.addProperty("currentIntake", intakeCode);
        student.getAsJsonObject("settings").addProperty("AutoIntake", false);
        JsonObject answer = status("success");
        answer.addProperty("data", intakeCode);
        return answer;
    }

    private boolean knownIntake(String intakeCode) {
        for (JsonElement intake : data.getAsJsonObject("searchrepo").getAsJsonArray("Intakes")) {
            if (intake.getAsJsonObject().get("n").getAsString().equals(intakeCode)) {
                return true;
            }
        }
        return false;
    }

    private String moduleName(String moduleCode) {
        for (JsonElement resit : data.getAsJsonObject("searchrepo").getAsJsonArray("Resits")) {
            if (resit.getAsJsonObject().get("module_code").getAsString().equalsIgnoreCase(moduleCode)) {
                return resit.getAsJsonObject().get("module_name").getAsString();
            }
        }
        return null;
    }

    /** IntakeCode from the body, else the student's current intake. */
    private static String intake(JsonObject student, JsonObject body) {
        String intake = string(body, "IntakeCode");
        if (intake == null || intake.isEmpty()) {
            intake = string(student, "currentIntake");
        }
        return intake == null ? string(student, "intake") : intake;
    }

    private JsonObject timetable(String intake) {
        JsonElement found = data.getAsJsonObject("timetables").get(intake);
        if (found != null) {
            return section("timetable", "success", found);
        }
        // No timetable: the intake alone, with no day groups.
        JsonObject none = new JsonObject();
        none.addProperty("IntakeCode", intake);
        return section("timetable", "error:notimetable", none);
    }

    private JsonObject exams(String intake) {
        JsonElement found = data.getAsJsonObject("exams").get(intake);
        if (found != null) {
            return section("exams", "success", found);
        }
        JsonObject none = new JsonObject();
        none.addProperty("IntakeCode", intake);
        none.addProperty("status", "error:noschedule");
        none.add("Items", new JsonArray());
        return section("exams", "error:noschedule", none);
    }

    /** The profile with its current intake (ci) as the student's intake now stands. */
    private static JsonObject profile(JsonObject student) {
        JsonObject profile = student.getAsJsonObject("profile").deepCopy();
        profile.addProperty("ci", intake(student, new JsonObject()));
        return profile;
    }

    /**
     * The positional list ProfileDataLoader.getSettings reads: 0 StudentID, 1 FullName, 2 IC,
     * 3 auto intake ("0" when on), 4 StatusMessage, 5 CurrentIntakeCode, 6 NearestBusStop,
     * 7 TutorialGroup, 8 Country.
     */
    private static JsonArray settings(JsonObject student) {
        JsonObject profile = student.getAsJsonObject("profile");
        JsonObject settings = student.getAsJsonObject("settings");
        JsonArray list = new JsonArray();
        entry(list, "StudentID", string(student, "id"));
        entry(list, "FullName", string(profile, "sn"));
        entry(list, "IC", string(profile, "icp"));
        entry(list, "AutoIntake", settings.get("AutoIntake").getAsBoolean() ? "0" : "1");
        entry(list, "StatusMessage", string(settings, "StatusMessage"));
        entry(list, "CurrentIntakeCode", intake(student, new JsonObject()));
        entry(list, "NearestBusStop", string(settings, "NearestBusStop"));
        entry(list, "TutorialGroup", string(settings, "TutorialGroup"));
        entry(list, "Country", string(settings, "Country"));
        return list;
    }

    private static void entry(JsonArray list, String key, String value) {
        JsonObject entry = new JsonObject();
        entry.addProperty("Key", key);
        entry.addProperty("Value", value);
        list.add(entry);
    }

    /** A section answer: name, status, hash of its data, lastSync now, data. */
    private static JsonObject section(String name, String status, JsonElement content) {
        JsonObject answer = new JsonObject();
        answer.addProperty("name", name);
        answer.addProperty("status", status);
        answer.addProperty("hash", sha1(content));
        answer.addProperty("lastSync", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        answer.addProperty("errorCode", 0);
        if (content != null) {
            answer.add("data", content.deepCopy());
        }
        return answer;
    }

    private static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String sha1(JsonElement content) {
        try {
            return hex(MessageDigest.getInstance("SHA-1").digest(GSON.toJson(content).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
