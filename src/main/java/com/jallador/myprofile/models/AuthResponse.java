package com.jallador.myprofile.models;

import java.io.Serializable;

// Simple POJO to represent the response
public class AuthResponse implements Serializable {
    public String Status, AccessToken, ID, SubscriptionID;
    /**
     * Boxed Booleans may be null; unboxing a null throws NullPointerException.
     */
    public Boolean Validity, NewUser;

}
