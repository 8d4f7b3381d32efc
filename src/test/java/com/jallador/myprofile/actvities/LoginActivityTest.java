/*
 * Drives the sign-in screen against the server from TestSupport. It covers field checks that stop
 * before any request and the month-name date form used for sync times. It also covers sign-in for
 * an existing and for a new student, and the messages for a wrong password and for a server that
 * cannot be reached.
 */
package com.jallador.myprofile.actvities;

import android.content.Intent;
import android.widget.EditText;

import com.jallador.myprofile.Global;
import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.R;
import com.jallador.myprofile.TestSupport;
import com.jallador.myprofile.UserSession;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import static android.os.Looper.getMainLooper;
import static com.jallador.myprofile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Returns the inline error of an EditText as a String so it compares with getString, or null
     * when the field shows none.
     */
    private static String error(LoginActivity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void emptyOrShortStudentIdShowsItsErrorWithoutRequest() {
        // An empty id is caught first; loginTask staying null shows that no request was started.
        LoginActivity login = TestSupport.typeAndSubmit("", "secret");
        shadowOf(getMainLooper()).idle();
        assertEquals(login.getString(R.string.error_field_required), error(login, R.id.studentID));
        assertNull(login.loginTask);

        // A one-character id is not empty but still fails, this time with the invalid-id message.
        login = TestSupport.typeAndSubmit("A", "secret");
        shadowOf(getMainLooper()).idle();
        assertEquals(login.getString(R.string.error_invalid_studentid), error(login, R.id.studentID));
        assertNull(login.loginTask);
    }

    @Test
    public void monthNameDatesKeepTheirAfternoonHour() {
        // the form of a section's lastSync and of any date the service sends
        assertEquals(15, new DateTime(ProfileDataLoader.parseDate("Apr 12, 2027 03:30:00 PM")).getHourOfDay());
        // The same text read through the shared Gson, so both the parser and JSON reading must
        // keep PM, giving hour 15 rather than 3.
        assertEquals(15, new DateTime(ProfileDataLoader.gson.fromJson("\"Apr 12, 2027 03:30:00 PM\"", Date.class)).getHourOfDay());
    }

    @Test
    public void existingUserSignsInAndHisFilesAreWritten() {
        LoginActivity login = TestSupport.typeAndSubmit(TestSupport.STUDENT, TestSupport.PASSWORD);
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Each of the five section files must exist in the app's private file directory after
        // sign-in.
        for (String file : new String[]{"myprofile.mpf", "usersettings.mpf", "mytimetable.mpf",
                "myexamschedule.mpf", "myfeestatement.mpf"}) {
            assertTrue(file, Global.getContext().getFileStreamPath(file).exists());
        }
    }

    @Test
    public void newUserSignsInThroughProfileAndSettings() {
        LoginActivity login = TestSupport.typeAndSubmit(TestSupport.NEW_STUDENT, TestSupport.NEW_PASSWORD);
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The session may not hold the new id yet when MainActivity is started, so the test waits
        // for it instead of reading it at once.
        waitFor(() -> TestSupport.NEW_STUDENT.equals(UserSession.getUserId()));
        assertTrue(UserSession.getUsername() != null && !UserSession.getUsername().isEmpty());
    }

    @Test
    public void failuresShowTheirMessageAndLeaveTheFormUsable() {
        LoginActivity login = TestSupport.typeAndSubmit(TestSupport.STUDENT, "wrong-password");
        // loginTask returning to null marks the end of the attempt, whether it succeeded or not.
        waitFor(() -> login.loginTask == null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("incorrect"));
        assertEquals(login.getString(R.string.error_incorrect_password), error(login, R.id.password));
        // The button is enabled again, so the form can be submitted another time.
        assertTrue(login.signInButton.isEnabled());

        // With the server stopped the next sign-in cannot connect; the finally block restarts it
        // on the same port so later tests still reach it.
        Runnable restart = TestSupport.stopServer();
        try {
            LoginActivity offline = TestSupport.typeAndSubmit(TestSupport.STUDENT, TestSupport.PASSWORD);
            waitFor(() -> offline.loginTask == null);
            assertTrue(ShadowToast.getTextOfLatestToast().contains("unable to connect"));
        } finally {
            restart.run();
        }
    }
}
