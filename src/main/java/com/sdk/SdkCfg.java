/*
 * Lists channel type codes; SD_TYPE picks the adapter that SdkBase.createSdk builds.
 */
package com.sdk;

public class SdkCfg {

    public static final int empty = 0;
    public static final int quick = 1;
    public static final int coolpad = 2;
    public static final int yaowan = 3;
    public static final int nubia = 4;

    public static int SD_TYPE =quick;
}
