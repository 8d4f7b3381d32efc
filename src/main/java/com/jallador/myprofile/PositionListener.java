package com.jallador.myprofile;

/**
 * Told each position that the image loader reports while its logging is on.
 */
public interface PositionListener {
    void logPosition(int position);
}
