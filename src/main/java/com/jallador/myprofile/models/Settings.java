/*
 * Serializable holder of a user's name, identifiers, intake code, status text and a nullable
 * auto-intake flag.
 */
package com.jallador.myprofile.models;

import java.io.Serializable;

public class Settings implements Serializable {
    public String FullName, StudentID, IC, CurrentIntakeCode, Country, NearestBusStop, StatusMessage, TutorialGroup;
    public Boolean IsAutoIntake;
}
