/*
 * Callback interface that receives a single Boolean result through onResult.
 */
package com.jallador.myprofile;

public interface BooleanCallback {

    void onResult(Boolean value);

}
