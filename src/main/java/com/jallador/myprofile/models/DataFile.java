/*
 * Serializable holder pairing a string payload and its hash with a last-sync timestamp.
 */
package com.jallador.myprofile.models;

import java.io.Serializable;
import java.util.Date;

public class DataFile implements Serializable {
    public String Data, Hash;
    public Date LastSync;

}
