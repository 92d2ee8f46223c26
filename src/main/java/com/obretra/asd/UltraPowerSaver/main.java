package com.obretra.asd.UltraPowerSaver;

/**
 * Holds whether power saving runs; the stop path of PowerSavingMode clears it.
 */
public class main {
    public static boolean mAppRunning;
}
