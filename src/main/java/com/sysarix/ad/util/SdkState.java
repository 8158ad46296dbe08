/*
 * A public, mutable static flag that starts false.
 */
package com.sysarix.ad.util;

public class SdkState {
    public static boolean initialized = false;
}
