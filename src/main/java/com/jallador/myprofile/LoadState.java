/*
 * Outcome of a load: loaded, refused as unauthorised, or failed for another reason.
 */
package com.jallador.myprofile;

public enum LoadState
{
    LOADED,
    UNAUTHORISED,
    FAILED
}
