package com.facebook.ads;

/**
  * The R class consist a list of Android resources.
  *
  */
public final class R {

    /** Empty constructor. */
    private R() { }

    /** The styleable of R. */
    public static final class styleable {

        /** Empty constructor. */
        private styleable() { }

        /** Indicated the styleable of AdsAttrs_adSize. */
        public static final int AdsAttrs_adSize = 0;
        /** Indicated the styleable of AdsAttrs_adSizes. */
        public static final int AdsAttrs_adSizes = 1;
        /** Indicated the styleable of AdsAttrs_adUnitId. */
        public static final int AdsAttrs_adUnitId = 2;
        /** Indicated the R.styleable. */
        public static final int[] AdsAttrs = {
                2130903074, // R.attr.adSize
                2130903075, // R.attr.adSizes
                2130903076 // R.attr.adUnitId
        };
        /** Indicated the styleable of LoadingImageView_circleCrop. */
        public static final int LoadingImageView_circleCrop = 0;
        /** Indicated the styleable of LoadingImageView_imageAspectRatio. */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /** Indicated the styleable of LoadingImageView_imageAspectRatioAdjust. */
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        /** Indicated the R.styleable. */
        public static final int[] LoadingImageView = {
                2130903166, // R.attr.circleCrop
                2130903298, // R.attr.imageAspectRatio
                2130903299 // R.attr.imageAspectRatioAdjust
        };
        /** Indicated the styleable of RecyclerView_android_orientation. */
        public static final int RecyclerView_android_orientation = 0;
        /** Indicated the styleable of RecyclerView_android_descendantFocusability. */
        public static final int RecyclerView_android_descendantFocusability = 1;
        /** Indicated the styleable of RecyclerView_fastScrollEnabled. */
        public static final int RecyclerView_fastScrollEnabled = 2;
        /** Indicated the styleable of RecyclerView_fastScrollHorizontalThumbDrawable. */
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        /** Indicated the styleable of RecyclerView_fastScrollHorizontalTrackDrawable. */
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        /** Indicated the styleable of RecyclerView_fastScrollVerticalThumbDrawable. */
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        /** Indicated the styleable of RecyclerView_fastScrollVerticalTrackDrawable. */
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        /** Indicated the styleable of RecyclerView_layoutManager. */
        public static final int RecyclerView_layoutManager = 7;
        /** Indicated the styleable of RecyclerView_reverseLayout. */
        public static final int RecyclerView_reverseLayout = 8;
        /** Indicated the styleable of RecyclerView_spanCount. */
        public static final int RecyclerView_spanCount = 9;
        /** Indicated the styleable of RecyclerView_stackFromEnd. */
        public static final int RecyclerView_stackFromEnd = 10;
        /** Indicated the R.styleable. */
        public static final int[] RecyclerView = {
                16842948, // android:orientation
                16842993, // android:descendantFocusability
                2130903254, // R.attr.fastScrollEnabled
                2130903255, // R.attr.fastScrollHorizontalThumbDrawable
                2130903256, // R.attr.fastScrollHorizontalTrackDrawable
                2130903257, // R.attr.fastScrollVerticalThumbDrawable
                2130903258, // R.attr.fastScrollVerticalTrackDrawable
                2130903321, // R.attr.layoutManager
                2130903437, // R.attr.reverseLayout
                2130903459, // R.attr.spanCount
                2130903465 // R.attr.stackFromEnd
        };
        /** Indicated the styleable of SignInButton_buttonSize. */
        public static final int SignInButton_buttonSize = 0;
        /** Indicated the styleable of SignInButton_colorScheme. */
        public static final int SignInButton_colorScheme = 1;
        /** Indicated the styleable of SignInButton_scopeUris. */
        public static final int SignInButton_scopeUris = 2;
        /** Indicated the R.styleable. */
        public static final int[] SignInButton = {
                2130903129, // R.attr.buttonSize
                2130903189, // R.attr.colorScheme
                2130903439 // R.attr.scopeUris
        };
    }

    /** The Style of R. */
    public static final class style {

        /** Empty constructor. */
        private style() { }

        /** Indicated the R.style. */
        public static final int Theme_IAPTheme = 2131689817;
    }

    /** The String of R. */
    public static final class string {

        /** Empty constructor. */
        private string() { }

        /** Indicated the R.string. */
        public static final int accept = 2131623977;
        /** Indicated the R.string. */
        public static final int common_google_play_services_enable_button = 2131623989;
        /** Indicated the R.string. */
        public static final int common_google_play_services_enable_text = 2131623990;
        /** Indicated the R.string. */
        public static final int common_google_play_services_enable_title = 2131623991;
        /** Indicated the R.string. */
        public static final int common_google_play_services_install_button = 2131623992;
        /** Indicated the R.string. */
        public static final int common_google_play_services_install_text = 2131623993;
        /** Indicated the R.string. */
        public static final int common_google_play_services_install_title = 2131623994;
        /** Indicated the R.string. */
        public static final int common_google_play_services_notification_ticker = 2131623996;
        /** Indicated the R.string. */
        public static final int common_google_play_services_unknown_issue = 2131623997;
        /** Indicated the R.string. */
        public static final int common_google_play_services_unsupported_text = 2131623998;
        /** Indicated the R.string. */
        public static final int common_google_play_services_update_button = 2131623999;
        /** Indicated the R.string. */
        public static final int common_google_play_services_update_text = 2131624000;
        /** Indicated the R.string. */
        public static final int common_google_play_services_update_title = 2131624001;
        /** Indicated the R.string. */
        public static final int common_google_play_services_updating_text = 2131624002;
        /** Indicated the R.string. */
        public static final int common_google_play_services_wear_update_text = 2131624003;
        /** Indicated the R.string. */
        public static final int common_open_on_phone = 2131624004;
        /** Indicated the R.string. */
        public static final int common_signin_button_text = 2131624005;
        /** Indicated the R.string. */
        public static final int common_signin_button_text_long = 2131624006;
        /** Indicated the R.string. */
        public static final int create_calendar_message = 2131624008;
        /** Indicated the R.string. */
        public static final int create_calendar_title = 2131624009;
        /** Indicated the R.string. */
        public static final int debug_menu_ad_information = 2131624022;
        /** Indicated the R.string. */
        public static final int debug_menu_creative_preview = 2131624023;
        /** Indicated the R.string. */
        public static final int debug_menu_title = 2131624024;
        /** Indicated the R.string. */
        public static final int debug_menu_troubleshooting = 2131624025;
        /** Indicated the R.string. */
        public static final int decline = 2131624026;
        /** Indicated the R.string. */
        public static final int store_picture_message = 2131624065;
        /** Indicated the R.string. */
        public static final int store_picture_title = 2131624066;
    }

    /** The integer of R. */
    public static final class integer {

        /** Empty constructor. */
        private integer() { }

        /** Indicated the R.integer. */
        public static final int google_play_services_version = 2131296264;
    }

    /** The id of R. */
    public static final class id {

        /** Empty constructor. */
        private id() { }

        /** Indicated the R.id. */
        public static final int adjust_height = 2131230748;
        /** Indicated the R.id. */
        public static final int adjust_width = 2131230749;
        /** Indicated the R.id. */
        public static final int auto = 2131230755;
        /** Indicated the R.id. */
        public static final int center = 2131230775;
        /** Indicated the R.id. */
        public static final int dark = 2131230791;
        /** Indicated the R.id. */
        public static final int icon_only = 2131230847;
        /** Indicated the R.id. */
        public static final int item_touch_helper_previous_elevation = 2131230854;
        /** Indicated the R.id. */
        public static final int light = 2131230865;
        /** Indicated the R.id. */
        public static final int none = 2131230895;
        /** Indicated the R.id. */
        public static final int normal = 2131230896;
        /** Indicated the R.id. */
        public static final int radio = 2131230912;
        /** Indicated the R.id. */
        public static final int standard = 2131230958;
        /** Indicated the R.id. */
        public static final int text = 2131230968;
        /** Indicated the R.id. */
        public static final int text2 = 2131230969;
        /** Indicated the R.id. */
        public static final int toolbar = 2131230982;
        /** Indicated the R.id. */
        public static final int wide = 2131231020;
        /** Indicated the R.id. */
        public static final int wrap_content = 2131231023;
    }

    /** The drawable of R. */
    public static final class drawable {

        /** Empty constructor. */
        private drawable() { }

        /** Indicated the R.drawable. */
        public static final int common_full_open_on_phone = 2131165280;
        /** Indicated the R.drawable. */
        public static final int common_google_signin_btn_icon_dark = 2131165281;
        /** Indicated the R.drawable. */
        public static final int common_google_signin_btn_icon_dark_focused = 2131165282;
        /** Indicated the R.drawable. */
        public static final int common_google_signin_btn_icon_dark_normal = 2131165283;
        /** Indicated the R.drawable. */
        public static final int common_google_signin_btn_icon_light = 2131165286;
        /** Indicated the R.drawable. */
        public static final int common_google_signin_btn_icon_light_focused = 2131165287;
        /** Indicated the R.drawable. */
        public static final int common_google_signin_btn_icon_light_normal = 2131165288;
        /** Indicated the R.drawable. */
        public static final int common_google_signin_btn_text_dark = 2131165290;
        /** Indicated the R.drawable. */
        public static final int common_google_signin_btn_text_dark_focused = 2131165291;
        /** Indicated the R.drawable. */
        public static final int common_google_signin_btn_text_dark_normal = 2131165292;
        /** Indicated the R.drawable. */
        public static final int common_google_signin_btn_text_light = 2131165295;
        /** Indicated the R.drawable. */
        public static final int common_google_signin_btn_text_light_focused = 2131165296;
        /** Indicated the R.drawable. */
        public static final int common_google_signin_btn_text_light_normal = 2131165297;
    }

    /** The dimen of R. */
    public static final class dimen {

        /** Empty constructor. */
        private dimen() { }

        /** Indicated the R.dimen. */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099793;
        /** Indicated the R.dimen. */
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099794;
        /** Indicated the R.dimen. */
        public static final int item_touch_helper_swipe_escape_velocity = 2131099795;
    }

    /** The color of R. */
    public static final class color {

        /** Empty constructor. */
        private color() { }

        /** Indicated the R.color. */
        public static final int common_google_signin_btn_text_dark = 2131034167;
        /** Indicated the R.color. */
        public static final int common_google_signin_btn_text_dark_default = 2131034168;
        /** Indicated the R.color. */
        public static final int common_google_signin_btn_text_dark_disabled = 2131034169;
        /** Indicated the R.color. */
        public static final int common_google_signin_btn_text_dark_focused = 2131034170;
        /** Indicated the R.color. */
        public static final int common_google_signin_btn_text_dark_pressed = 2131034171;
        /** Indicated the R.color. */
        public static final int common_google_signin_btn_text_light = 2131034172;
        /** Indicated the R.color. */
        public static final int common_google_signin_btn_text_light_default = 2131034173;
        /** Indicated the R.color. */
        public static final int common_google_signin_btn_text_light_disabled = 2131034174;
        /** Indicated the R.color. */
        public static final int common_google_signin_btn_text_light_focused = 2131034175;
        /** Indicated the R.color. */
        public static final int common_google_signin_btn_text_light_pressed = 2131034176;
    }

    /** The attr of R. */
    public static final class attr {

        /** Empty constructor. */
        private attr() { }

        /** Indicated the R.attr. */
        public static final int adSize = 2130903074;
        /** Indicated the R.attr. */
        public static final int adSizes = 2130903075;
        /** Indicated the R.attr. */
        public static final int adUnitId = 2130903076;
        /** Indicated the R.attr. */
        public static final int buttonSize = 2130903129;
        /** Indicated the R.attr. */
        public static final int circleCrop = 2130903166;
        /** Indicated the R.attr. */
        public static final int colorScheme = 2130903189;
        /** Indicated the R.attr. */
        public static final int imageAspectRatio = 2130903298;
        /** Indicated the R.attr. */
        public static final int imageAspectRatioAdjust = 2130903299;
        /** Indicated the R.attr. */
        public static final int layoutManager = 2130903321;
        /** Indicated the R.attr. */
        public static final int reverseLayout = 2130903437;
        /** Indicated the R.attr. */
        public static final int scopeUris = 2130903439;
        /** Indicated the R.attr. */
        public static final int spanCount = 2130903459;
        /** Indicated the R.attr. */
        public static final int stackFromEnd = 2130903465;
    }
}
