/*
 * Adds headers to each request built by the shared adapter: a fixed Platform value, plus a bearer
 * Authorization header when UserSession holds a non-empty access token.
 */
package com.jallador.myprofile.service;

import android.text.TextUtils;

import com.jallador.myprofile.UserSession;

import retrofit.RequestInterceptor;

final class AuthInterceptor implements RequestInterceptor {
    @Override
    public void intercept(final RequestFacade request) {
        String token = UserSession.getAccessToken();
        request.addHeader("Platform", "3");

        if (!TextUtils.isEmpty(token)) {
            request.addHeader("Authorization", "Bearer " + token);
        }
    }
}
