package com.sysarix.ad;

public final class R {
    public static final class string {
        private string() {
        }
        public static final int app_name = 0x7f090000;
    }
}
