package com.jallador.myprofile.dto;

/**
 * Body of the sign-in call: the Student ID and the password as typed.
 */
public class LoginDto {
    public String id, password;

    public LoginDto(String id, String password) {
        this.id = id;
        this.password = password;
    }
}
