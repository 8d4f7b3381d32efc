package com.jallador.myprofile;

/**
 * One round over a shared CipherState. The two byte arrays are part of the signature only; the
 * rounds work on the state's words.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
