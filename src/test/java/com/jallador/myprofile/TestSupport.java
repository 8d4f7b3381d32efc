package com.jallador.myprofile;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.jallador.myprofile.actvities.LoginActivity;
import com.jallador.myprofile.actvities.MainActivity;
import com.jallador.myprofile.stub.MyProfileServer;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Supplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in web service once, points the app at it, and signs students in through the
 * sign-in screen.
 */
public final class TestSupport {
    public static final String STUDENT = "TP030001";
    public static final String PASSWORD = "password1";
    public static final String NEW_STUDENT = "TP040002";
    public static final String NEW_PASSWORD = "password2";

    private static MyProfileServer server;

    public static synchronized MyProfileServer server() {
        try {
            if (server == null) {
                server = MyProfileServer.start(0);
                System.setProperty("myprofile.service", server.url());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Stops the stand-in; the returned action starts it again on the same port. */
    public static Runnable stopServer() {
        final String url = server().url();
        server.stop();
        return () -> {
            try {
                server = MyProfileServer.start(Integer.parseInt(url.replaceAll(".*:(\\d+)/?$", "$1")));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    /** Types the two fields and taps the sign-in button. */
    public static LoginActivity typeAndSubmit(String id, String password) {
        // A load left running by an earlier test would meet the reset tokens and log out.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 2; i++) {
            waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        }
        server().reset();
        // Glide's loads run on its own threads and may outlast their test. Its drawable's state class,
        // first set up by one of them while the next test starts, would fail for good (no locales on
        // that thread then), so it is set up here; and a later load of the same image would wait on one
        // whose answer the looper reset dropped, so each sign-in starts with a fresh Glide.
        try {
            Class.forName("com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable$BitmapState");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.studentID)).setText(id);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.studentID_sign_in_button).performClick();
        return login;
    }

    /** Signs in through LoginActivity and returns MainActivity as it opens. */
    public static MainActivity signIn(String id, String password) {
        LoginActivity login = typeAndSubmit(id, password);
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    public static MainActivity signIn() {
        return signIn(STUDENT, PASSWORD);
    }

    /** Runs the main looper until the check gives a value other than null or false (30 s at most). */
    public static <T> T waitFor(Supplier<T> check) {
        for (int i = 0; i < 600; i++) {
            shadowOf(getMainLooper()).idle();
            T value = check.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }
}
