package com.jallador.myprofile.actvities;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jallador.myprofile.R;
import com.jallador.myprofile.Analytics;
import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.TaskExecutor;
import com.jallador.myprofile.NetworkUtils;
import com.jallador.myprofile.UserSession;
import com.jallador.myprofile.dto.LoginDto;
import com.jallador.myprofile.models.AuthResponse;
import com.jallador.myprofile.models.Settings;
import com.jallador.myprofile.service.myProfile;

/**
 * Login screen. At most one login attempt runs at a time, tracked by loginTask; attemptLogin runs
 * off the UI thread and posts all UI changes back through runOnUiThread.
 */
public class LoginActivity extends Activity {

    // UI references.
    private EditText studentIdField;
    EditText passwordField;
    View progressView;
    private View loginFormView;
    Button signInButton;
    /**
     * While non-null, validateAndLogin returns at once, so repeated taps or editor actions start
     * no second attempt.
     */
    LoginTask loginTask = null;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        Analytics.trackScreen("Android @ Login");
        // Set up the login form.
        signInButton = (Button) findViewById(R.id.studentID_sign_in_button);
        studentIdField = (EditText) findViewById(R.id.studentID);
        passwordField = (EditText) findViewById(R.id.password);
        passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));
        signInButton.setOnClickListener(new LoginClickListener(this));
        loginFormView = findViewById(R.id.login_form);
        progressView = findViewById(R.id.login_progress);
    }

    /**
     * Checks the form on the UI thread and starts the background login only if no field error was
     * set and the network is available.
     */
    final void validateAndLogin() {
        if (loginTask != null) {
            return;
        }

        // Reset errors.
        studentIdField.setError(null);
        passwordField.setError(null);

        // Store values at the time of the login attempt.
        String studentID = studentIdField.getText().toString();
        String password = passwordField.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // The password is only checked when non-empty, so an empty password gets no error here.
        if (!TextUtils.isEmpty(password) && !isValidPassword(password)) {
            passwordField.setError(getString(R.string.error_invalid_password));
            focusView = passwordField;
            cancel = true;
        }

        // Check for a valid StudentID.
        if (TextUtils.isEmpty(studentID)) {
            studentIdField.setError(getString(R.string.error_field_required));
            focusView = studentIdField;
            cancel = true;
        } else if (!isValidStudentId(studentID)) {
            studentIdField.setError(getString(R.string.error_invalid_studentid));
            focusView = studentIdField;
            cancel = true;
        }

        // focusView holds the last failing field; the student ID is checked after the password, so
        // an ID error takes focus when both fail.
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // check internet connection
            if(!NetworkUtils.isConnected()){
                Toast.makeText(this,"No internet connection",Toast.LENGTH_SHORT).show();
                // Returns before loginTask is assigned, so the user can retry once connected.
                return;
            }
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            showProgress(true);
            // Assigned before execute so the guard at the top already blocks a second submit while
            // the task is queued.
            loginTask = new LoginTask(this,studentID, password);
            TaskExecutor.execute(loginTask);
        }
    }

    /**
     * Shows the progress UI and disables the login form fields.
     */
    void showProgress(final boolean show) {

        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            View[] views = {signInButton, studentIdField, passwordField};
            for (View view : views) {
                // Fields are disabled at once, not when the fade ends, so no input slips in during
                // the animation.
                view.setEnabled(!show);
                view.animate().setDuration(shortAnimTime).alpha(
                        show ? 0.9f : 1.0f).setListener(new ViewEnabledAnimatorListener(this, view, show));
            }

            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            progressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new VisibilityAnimatorListener(this, show));
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            View[] views = {signInButton, studentIdField, passwordField};
            for (View view : views)
                view.setEnabled(!show);
        }
    }

    private boolean isValidStudentId(String studentID) {

        // At least two characters: "A" is rejected, "AB" passes.
        return studentID.length() > 1;
    }

    private boolean isValidPassword(String password) {
        return password.length() > 0;
    }

    /**
     * Returns true only when credentials are valid and the profile sync succeeds. Every failure
     * after a valid response clears the session so no half-set token is left behind.
     */
    final Boolean attemptLogin(String studentId, String password) {
        //try to connect to server
        runOnUiThread(new ShowWaitingTextRunnable(this));
        //authenticate(check details)
        AuthResponse authResponse = authenticate(studentId, password);
        //failed to connect internet
        if (authResponse == null) {
            // Reached only if the API call itself returns null; exceptions are turned into an
            // error response by authenticate.
            runOnUiThread(new LoginPasswordErrorRunnable(this));
            return false;
        }
        //details are valid
        else if (authResponse.Validity) {
            //clear previous session variables
            clearSession();
            //store student details
            saveCredentials(studentId, authResponse.AccessToken);
            //if existing user
            if (!authResponse.NewUser) {
                //download cache profile (file)
                String downloadStatus = ProfileDataLoader.downloadCacheProfile();
                // The loaders report failure with the string "error"; any other value counts as
                // success.
                if (downloadStatus.equals("error")) {
                    runOnUiThread(new SyncFailedRunnable(this));
                    clearSession();
                    return false;
                }
                //if new user
            } else {
                runOnUiThread(new SyncingRunnable(this));
                String downloadStatus = ProfileDataLoader.checkProfile();
                if (downloadStatus.equals("error")) {
                    runOnUiThread(new ConnectFailedRunnable(this));
                    clearSession();
                    return false;
                }
                //fetch settings
                Settings settings = ProfileDataLoader.getSettings();
                //store settings details
                if (settings != null) {
                    // When settings is null, the user id from saveCredentials stays; otherwise it
                    // is replaced by settings.StudentID.
                    UserSession.setUserId(settings.StudentID);
                    UserSession.setUsername(settings.FullName);
                    UserSession.setUserIcPassport(settings.IC);
                    UserSession.setAutoIntake(settings.IsAutoIntake);
                }
            }
            //return login success
            return true;
        }
        //invalidity present in account
        else {
            // Also reached for network or parse failures, which authenticate maps to Validity
            // false with Status "error:-1".
            runOnUiThread(new LoginResultRunnable(this, authResponse));
            clearSession();
            return false;
        }
    }

    /**
     * Exceptions are swallowed so a failure path still returns false.
     */
    private void clearSession() {
        try {
            UserSession.clearSession();
        } catch (Exception ignored) {

        }
    }

    /**
     * Never throws; any exception becomes an invalid response, so attemptLogin treats it like
     * rejected credentials.
     */
    private AuthResponse authenticate(String studentId, String password) {
        try {
            final LoginDto loginDto = new LoginDto(studentId, password);
            return myProfile.api.Authenticate(loginDto);
        } catch (Exception ex) {
            AuthResponse response = new AuthResponse();
            response.Validity = false;
            response.Status = "error:-1";
            return response;
        }
    }

    private void saveCredentials(String studentId, String accessToken) {
        UserSession.setUserId(studentId);
        UserSession.setAccessToken(accessToken);
    }

}
