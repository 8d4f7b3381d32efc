package com.jallador.myprofile.dto;

/**
 * The answer to an intake change: its status and the intake code now in force.
 */
public class ResetCurrentIntakeDto {
    public String status, data;
}
