package com.soldavia.focused_pomodorotimer;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 0x7f020002;

        public static int ic_launcher_background = 0x7f020005;

        public static int purple_200 = 0x7f020008;

        public static int purple_500 = 0x7f020009;

        public static int purple_700 = 0x7f02000a;

        public static int teal_200 = 0x7f02000b;

        public static int teal_700 = 0x7f02000c;

        public static int white = 0x7f02000f;

        private color() {
        }
    }

    public static final class drawable {
        public static int bolt = 0x7f040001;

        public static int coffe = 0x7f040002;

        public static int forest = 0x7f040003;

        public static int fullscreen = 0x7f040004;

        public static int ic_launcher_background = 0x7f04000b;

        public static int ic_launcher_foreground = 0x7f04000c;

        public static int ic_pause = 0x7f04000d;

        public static int ic_play = 0x7f04000e;

        public static int night = 0x7f04000f;

        public static int sunny = 0x7f04001d;

        public static int water = 0x7f04001e;

        public static int weeekend = 0x7f04001f;

        private drawable() {
        }
    }

    public static final class font {
        public static int kanitbold = 0x7f050000;

        public static int kanitmedium = 0x7f050001;

        public static int kanitregular = 0x7f050002;

        public static int kanitsemibold = 0x7f050003;

        private font() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f090000;

        public static int ic_launcher_foreground = 0x7f090001;

        public static int ic_launcher_round = 0x7f090002;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0a0001;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_FocusedPomodoroTimer = 0x7f0b0008;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f0d0000;

        public static int data_extraction_rules = 0x7f0d0001;

        private xml() {
        }
    }
}
