/*
 * Turns Retrofit failures into the throwables that calls on myProfile.api throw, and keeps the
 * shared myProfile.sessionValid flag: a 401 logs the user out and clears it, and any other error
 * sets it again.
 */
package com.jallador.myprofile.service;

import com.jallador.myprofile.AppLogger;
import com.jallador.myprofile.Global;
import com.jallador.myprofile.ProfileDataLoader;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ApiErrorHandler implements ErrorHandler {
    @Override
    public synchronized Throwable handleError(RetrofitError cause) {
        Response response = cause.getResponse();
        if (response != null && response.getStatus() == 401) {
            // Log out only once per rejected session.
            if (myProfile.sessionValid){
                ProfileDataLoader.logout(Global.getInstance());
                myProfile.sessionValid = false;
            }
            return new Throwable(cause);
        } else if (!myProfile.sessionValid) {
            myProfile.sessionValid = true;
        }
        if (cause.isNetworkError()) {
            AppLogger.debug("myProfile", "Network Error: " + cause.getMessage(), cause);
            return new Throwable("error");
        }
        return cause;
    }
}
