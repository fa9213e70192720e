/*
 * Stand-in, not a decoder: the plug-in's strings are hidden behind this call, and every
 * call passes empty byte arrays. Nothing is decoded here; decrypt always returns "".
 */
package com.sdj.sdy.sa;

public class StringDecryptor {
    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
