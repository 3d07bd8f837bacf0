package com.ixririx.oldgames;

public final class R {
    private R() {}
    public static final class array {
        private array() {}
        public static int index = 2130903040;
        public static int index2 = 2130903041;
    }
    public static final class color {
        private color() {}
        public static int black = 2131099681;
        public static int ic_launcher_background = 2131099759;
        public static int orange = 2131100416;
        public static int white = 2131100439;
    }
    public static final class drawable {
        private drawable() {}
        public static int baseline_menu_24 = 2131230842;
        public static int baseline_privacy_tip_24 = 2131230843;
        public static int baseline_share_24 = 2131230844;
        public static int baseline_star_rate_24 = 2131230845;
        public static int ic_baseline_share_24 = 2131230881;
        public static int ic_baseline_star_rate_24 = 2131230882;
        public static int ic_launcher_background = 2131230892;
        public static int ic_launcher_foreground = 2131230893;
        public static int logo = 2131230904;
        public static int sad = 2131230977;
    }
    public static final class id {
        private id() {}
        public static int ListView1 = 2131296261;
        public static int ListView2 = 2131296262;
        public static int button1 = 2131296363;
        public static int button2 = 2131296364;
        public static int dialog_gif = 2131296418;
        public static int dialog_message = 2131296419;
        public static int dialog_negative_button = 2131296420;
        public static int dialog_positive_button = 2131296421;
        public static int display1Web = 2131296429;
        public static int display2Web = 2131296430;
        public static int gifImageView = 2131296476;
        public static int imageView = 2131296498;
        public static int menuButton = 2131296546;
        public static int menu_privacy = 2131296547;
        public static int menu_rate = 2131296548;
        public static int menu_share = 2131296549;
        public static int noInternetTextView = 2131296594;
        public static int privacyWeb = 2131296643;
        public static int row_txt = 2131296657;
        public static int textView = 2131296740;
        public static int textView1 = 2131296741;
        public static int textView2 = 2131296742;
        public static int textView3 = 2131296743;
        public static int toolbar = 2131296758;
        public static int toolbar2 = 2131296759;
        public static int toolbar3 = 2131296760;
        public static int unity_banner = 2131296777;
    }
    public static final class layout {
        private layout() {}
        public static int activity_display1 = 2131492892;
        public static int activity_display2 = 2131492893;
        public static int activity_main = 2131492894;
        public static int activity_menu1 = 2131492895;
        public static int activity_menu2 = 2131492896;
        public static int activity_privacy = 2131492897;
        public static int dialog_custom = 2131492916;
        public static int list_item = 2131492919;
        public static int row = 2131492978;
    }
    public static final class menu {
        private menu() {}
        public static int option_menu = 2131623936;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;
    }
    public static final class string {
        private string() {}
        public static int app_name = 2131886109;
        public static int intro = 2131886158;
        public static int privacy = 2131886274;
    }
    public static final class style {
        private style() {}
        public static int Base_Theme_OldClassicGames = 2131951736;
        public static int Theme_OldClassicGames = 2131952245;
    }
    public static final class xml {
        private xml() {}
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int network_security_config = 2132082692;
    }
}
