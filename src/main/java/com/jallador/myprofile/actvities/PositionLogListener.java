/*
 * PositionListener that writes each reported position as a debug log line tagged with
 * MainActivity's simple class name, for example position 3 logs "3".
 */
package com.jallador.myprofile.actvities;

import com.jallador.myprofile.AppLogger;
import com.jallador.myprofile.PositionListener;

class PositionLogListener implements PositionListener {

    final MainActivity activity;

    PositionLogListener(MainActivity mainActivity) {


        this.activity = mainActivity;

    }

    @Override
    public void logPosition(int position) {
        AppLogger.debug(MainActivity.class.getSimpleName(), Integer.toString(position));
    }
}
