/*
 * Preference key names under which the login flow stores user and location data.
 */
package com.velsaren.absensi_jember.utils;

public class Constants {
    public static final String KEY_NIP = "key_id_";
    public static final  String KEY_MESIN_ID = "mesin_id_";
    public static final String KEY_LOKASI     = "lokasi_absen_";
}
