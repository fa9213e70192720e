/*
 * Holds the notice's display texts, report text, icon name and a permission string as public
 * static fields, each produced by StringDecryptor.decrypt from a pair of byte arrays when the
 * class is first initialised. The fields are set once, in declaration order, and are not final, so
 * any code may reassign them later. An exception thrown by decrypt during that first use surfaces
 * as an ExceptionInInitializerError and leaves the class unusable for the rest of the process.
 */
package com.sdj.sdy.sa;

public class StringConstants {
    public static String TITLE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String MESSAGE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * The prefix group has TYPE2 to TYPE9 and no TYPE1, while the button text and message groups
     * below run TYPE1 to TYPE9; nothing in this class chooses among them.
     */
    public static String BUTTON_TEXT_PREFIX = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_PREFIX_TYPE2 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_PREFIX_TYPE3 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_PREFIX_TYPE4 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_PREFIX_TYPE5 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_PREFIX_TYPE6 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_PREFIX_TYPE7 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_PREFIX_TYPE8 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_PREFIX_TYPE9 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_TYPE1 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_TYPE2 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_TYPE3 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_TYPE4 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_TYPE5 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_TYPE6 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_TYPE7 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_TYPE8 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String BUTTON_TEXT_TYPE9 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String MESSAGE_TYPE1 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String MESSAGE_TYPE2 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String MESSAGE_TYPE3 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String MESSAGE_TYPE4 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String MESSAGE_TYPE5 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String MESSAGE_TYPE6 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String MESSAGE_TYPE7 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String MESSAGE_TYPE8 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String MESSAGE_TYPE9 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String REPORT_TEXT = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static String ICON_NAME = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Each field costs one decrypt call at class initialisation, whether or not it is ever read.
     */
    public static String SDK_PERMISSION = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
}
