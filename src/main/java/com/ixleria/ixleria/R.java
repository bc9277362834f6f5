package com.ixleria.ixleria;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_web;

        private layout() {
        }

        static {
            activity_web = 2131492991;
        }
    }

    public static final class id {
        public static final int navi_view;
        public static final int webView1;

        private id() {
        }

        static {
            navi_view = 2131297187;
            webView1 = 2131298158;
        }
    }
}
