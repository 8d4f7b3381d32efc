/*
 * Treats the user as logged in only when both a user id and an access token are stored.
 */
package com.jallador.myprofile;

public class SessionValidator {
    public static Boolean isLoggedIn() {
        return UserSession.getUserId() != null
                && UserSession.getAccessToken() != null;
    }
}
