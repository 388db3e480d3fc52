package com.velsaren.absensi_jember.ui.riwayat;

/**
 * Values for the history screen's type extra; RiwayatActivity closes itself when it gets any other
 * value.
 */
public class RiwayatConst {
    public static final int TYPE_KETIDAKHADIRAN = 1;
    public static final int TYPE_KEHADIRAN = 2;

}
