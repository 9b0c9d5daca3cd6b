package com.google.android.gms.ads;

public final class R {
    public static final class attr {
        /**
         * This attribute may be used when creating an AdView in an XML layout.
         * When you set this to an ad size value, the view will preserve this
         * size in all orientations. When this attribute is set to
         * {@code SMART_BANNER}, the ad view will always be the same height but
         * will automatically resize to fit all the horizontal space in all
         * orientations. In the case of non-AdView use, such as setting the
         * background attribute on a non-AdView, invalid, non smart banner ad
         * sizes will be ignored.
         * <p>
         * This attribute can be one of the following:
         * </p>
         * <ul>
         * <li>{@code BANNER} - {@value com.google.android.gms.ads.AdSize#BANNER_HEIGHT} height and
         * {@value com.google.android.gms.ads.AdSize#BANNER_WIDTH} width standard iOS
         * banner</li>
         * <li>{@code LARGE_BANNER} - {@value com.google.android.gms.ads.AdSize#LARGE_BANNER_HEIGHT}
         * height and {@value com.google.android.gms.ads.AdSize#LARGE_BANNER_WIDTH} width large iOS
         * banner</li>
         * <li>{@code FULL_BANNER} - {@value com.google.android.gms.ads.AdSize#FULL_BANNER_HEIGHT}
         * height and {@value com.google.android.gms.ads.AdSize#FULL_BANNER_WIDTH} width full iOS
         * banner</li>
         * <li>{@code LEADERBOARD} - {@value com.google.android.gms.ads.AdSize#LEADERBOARD_HEIGHT}
         * height and {@value com.google.android.gms.ads.AdSize#LEADERBOARD_WIDTH} width Android
         * tablet only leaderboard</li>
         * <li>{@code MEDIUM_RECTANGLE} - {@value com.google.android.gms.ads.AdSize#MEDIUM_RECTANGLE_HEIGHT}
         * height and {@value com.google.android.gms.ads.AdSize#MEDIUM_RECTANGLE_WIDTH} width IAB Medium
         * Rectangle ad size</li>
         * <li>{@code SMART_BANNER} - either {@value com.google.android.gms.ads.AdSize#SMART_BANNER_PORTRAIT_HEIGHT}
         * or {@value com.google.android.gms.ads.AdSize#SMART_BANNER_LANDSCAPE_HEIGHT} in height based
         * on the orientation, and {@value com.google.android.gms.ads.AdSize#FULL_WIDTH} for width</li>
         * </ul>
         * 
         * @attr ref com.google.android.gms.R.styleable#AdsAttrs_adSize
         */
        public static final int adSize = 0x7f01001f;
        /**
         * This attribute may be used when creating an AdView in an XML layout
         * that will operate in multi size mode. In multi size mode multiple
         * ad sizes are passed to an ad request and the ad view created by that
         * request may preserve any of those sizes in all orientations. This
         * property accepts a comma separated list of ad size values. See
         * adSize for a list of valid ad sizes.
         * 
         * @attr ref com.google.android.gms.R.styleable#AdsAttrs_adSizes
         */
        public static final int adSizes = 0x7f010020;
        /**
         * This property may be used when creating an AdView in an XML layout.
         * It assigns an AdMob 'ad unit ID' to the AdView. In order to
         * display ads the AdView needs to know what ad unit ID to pass to the
         * ad requests it makes. This attribute sets that ad unit ID.
         * 
         * @attr ref com.google.android.gms.R.styleable#AdsAttrs_adUnitId
         */
        public static final int adUnitId = 0x7f010021;
        /**
         * @attr ref com.google.android.gms.R.styleable#LoadingImageView_imageAspectRatioAdjust
         */
        public static final int imageAspectRatioAdjust = 0x7f010033;
        /**
         * @attr ref com.google.android.gms.R.styleable#LoadingImageView_imageAspectRatio
         */
        public static final int imageAspectRatio = 0x7f010034;
        /**
         * @attr ref com.google.android.gms.R.styleable#LoadingImageView_circleCrop
         */
        public static final int circleCrop = 0x7f010035;
    }
    public static final class color {
        public static final int common_action_bar_splitter = 0x7f0c0012;
        public static final int common_signin_btn_dark_text_default = 0x7f0c0013;
        public static final int common_signin_btn_dark_text_disabled = 0x7f0c0014;
        public static final int common_signin_btn_dark_text_focused = 0x7f0c0015;
        public static final int common_signin_btn_dark_text_pressed = 0x7f0c0016;
        public static final int common_signin_btn_default_background = 0x7f0c0017;
        public static final int common_signin_btn_light_text_default = 0x7f0c0018;
        public static final int common_signin_btn_light_text_disabled = 0x7f0c0019;
        public static final int common_signin_btn_light_text_focused = 0x7f0c001a;
        public static final int common_signin_btn_light_text_pressed = 0x7f0c001b;
        public static final int common_signin_btn_text_dark = 0x7f0c0046;
        public static final int common_signin_btn_text_light = 0x7f0c0047;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f020046;
        public static final int common_ic_googleplayservices = 0x7f020047;
        public static final int common_signin_btn_icon_dark = 0x7f020048;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020049;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02004a;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f02004b;
        public static final int common_signin_btn_icon_disabled_light = 0x7f02004c;
        public static final int common_signin_btn_icon_focus_dark = 0x7f02004d;
        public static final int common_signin_btn_icon_focus_light = 0x7f02004e;
        public static final int common_signin_btn_icon_light = 0x7f02004f;
        public static final int common_signin_btn_icon_normal_dark = 0x7f020050;
        public static final int common_signin_btn_icon_normal_light = 0x7f020051;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f020052;
        public static final int common_signin_btn_icon_pressed_light = 0x7f020053;
        public static final int common_signin_btn_text_dark = 0x7f020054;
        public static final int common_signin_btn_text_disabled_dark = 0x7f020055;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020056;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f020057;
        public static final int common_signin_btn_text_disabled_light = 0x7f020058;
        public static final int common_signin_btn_text_focus_dark = 0x7f020059;
        public static final int common_signin_btn_text_focus_light = 0x7f02005a;
        public static final int common_signin_btn_text_light = 0x7f02005b;
        public static final int common_signin_btn_text_normal_dark = 0x7f02005c;
        public static final int common_signin_btn_text_normal_light = 0x7f02005d;
        public static final int common_signin_btn_text_pressed_dark = 0x7f02005e;
        public static final int common_signin_btn_text_pressed_light = 0x7f02005f;
        public static final int ic_plusone_medium_off_client = 0x7f020068;
        public static final int ic_plusone_small_off_client = 0x7f020069;
        public static final int ic_plusone_standard_off_client = 0x7f02006a;
        public static final int ic_plusone_tall_off_client = 0x7f02006b;
    }
    public static final class id {
        /**
         * @id/adjust_height
         */
        public static final int adjust_height = 0x7f0d0016;
        /**
         * @id/adjust_width
         */
        public static final int adjust_width = 0x7f0d0017;
        public static final int none = 0x7f0d000e;
        public static final int normal = 0x7f0d000a;
        public static final int wrap_content = 0x7f0d001f;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f0b0004;
    }
    public static final class raw {
        /**
         * Resource ID for Google Tag Manager.
         */
        public static final int gtm_analytics = 0x7f060008;
    }
    public static final class string {
        public static final int accept = 0x7f070031;
        public static final int auth_google_play_services_client_facebook_display_name = 0x7f070036;
        public static final int auth_google_play_services_client_google_display_name = 0x7f070037;
        public static final int common_android_wear_notification_needs_update_text = 0x7f07000d;
        public static final int common_android_wear_update_text = 0x7f07000e;
        public static final int common_android_wear_update_title = 0x7f07000f;
        public static final int common_google_play_services_api_unavailable_text = 0x7f070010;
        public static final int common_google_play_services_enable_button = 0x7f070011;
        public static final int common_google_play_services_enable_text = 0x7f070012;
        public static final int common_google_play_services_enable_title = 0x7f070013;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f070014;
        public static final int common_google_play_services_install_button = 0x7f070015;
        public static final int common_google_play_services_install_text_phone = 0x7f070016;
        public static final int common_google_play_services_install_text_tablet = 0x7f070017;
        public static final int common_google_play_services_install_title = 0x7f070018;
        public static final int common_google_play_services_invalid_account_text = 0x7f070019;
        public static final int common_google_play_services_invalid_account_title = 0x7f07001a;
        public static final int common_google_play_services_needs_enabling_title = 0x7f07001b;
        public static final int common_google_play_services_network_error_text = 0x7f07001c;
        public static final int common_google_play_services_network_error_title = 0x7f07001d;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f07001e;
        public static final int common_google_play_services_notification_ticker = 0x7f07001f;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f070020;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f070021;
        public static final int common_google_play_services_unknown_issue = 0x7f070022;
        public static final int common_google_play_services_unsupported_text = 0x7f070023;
        public static final int common_google_play_services_unsupported_title = 0x7f070024;
        public static final int common_google_play_services_update_button = 0x7f070025;
        public static final int common_google_play_services_update_text = 0x7f070026;
        public static final int common_google_play_services_update_title = 0x7f070027;
        public static final int common_google_play_services_updating_text = 0x7f070028;
        public static final int common_google_play_services_updating_title = 0x7f070029;
        public static final int common_open_on_phone = 0x7f07002a;
        public static final int common_signin_button_text = 0x7f07002b;
        public static final int common_signin_button_text_long = 0x7f07002c;
        public static final int create_calendar_message = 0x7f070039;
        public static final int create_calendar_title = 0x7f07003a;
        public static final int decline = 0x7f07003b;
        public static final int store_picture_message = 0x7f07003e;
        public static final int store_picture_title = 0x7f07003f;
    }
    public static final class style {
        /**
         * Base In App Purchase theme.
         */
        public static final int Theme_IAPTheme = 0x7f0a00df;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a {@code AdView} or any other view.
         * <p>
         * Includes the following attributes:
         * </p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr>
         * <th>Attribute</th>
         * <th>Related</th>
         * <th>Description</th>
         * </tr>
         * <tr>
         * <td>{@link #AdsAttrs_adSize com.google.android.gms:adSize}</td>
         * <td></td>
         * <td><p>This attribute may be used when creating an AdView in an XML layout.</p></td>
         * </tr>
         * <tr>
         * <td>{@link #AdsAttrs_adSizes com.google.android.gms:adSizes}</td>
         * <td></td>
         * <td><p>This attribute may be used when creating an AdView in an XML layout
         * that will operate in multi size mode.</p></td>
         * </tr>
         * <tr>
         * <td>{@link #AdsAttrs_adUnitId com.google.android.gms:adUnitId}</td>
         * <td></td>
         * <td><p>This property may be used when creating an AdView in an XML layout.</p></td>
         * </tr>
         * </table>
         * 
         * @see #AdsAttrs_adSize
         * @see #AdsAttrs_adSizes
         * @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f01001f, 0x7f010020, 0x7f010021
        };
        /**
         * <p>This attribute may be used when creating an AdView in an XML layout. When you set this
         * to an ad size value, the view will preserve this size in all orientations. When this
         * attribute is set to {@code SMART_BANNER}, the ad view will always be the same height but
         * will automatically resize to fit all the horizontal space in all orientations. In the case
         * of non-AdView use, such as setting the background attribute on a non-AdView, invalid, non
         * smart banner ad sizes will be ignored.</p>
         * <p>This can be one of the following:</p>
         * <ul>
         * <li>{@code BANNER} - {@value com.google.android.gms.ads.AdSize#BANNER_HEIGHT} height
         * and {@value com.google.android.gms.ads.AdSize#BANNER_WIDTH} width standard iOS banner</li>
         * <li>{@code LARGE_BANNER} - {@value com.google.android.gms.ads.AdSize#LARGE_BANNER_HEIGHT}
         * height and {@value com.google.android.gms.ads.AdSize#LARGE_BANNER_WIDTH} width large iOS
         * banner</li>
         * <li>{@code FULL_BANNER} - {@value com.google.android.gms.ads.AdSize#FULL_BANNER_HEIGHT}
         * height and {@value com.google.android.gms.ads.AdSize#FULL_BANNER_WIDTH} width full iOS
         * banner</li>
         * <li>{@code LEADERBOARD} - {@value com.google.android.gms.ads.AdSize#LEADERBOARD_HEIGHT}
         * height and {@value com.google.android.gms.ads.AdSize#LEADERBOARD_WIDTH} width Android
         * tablet only leaderboard</li>
         * <li>{@code MEDIUM_RECTANGLE} - {@value com.google.android.gms.ads.AdSize#MEDIUM_RECTANGLE_HEIGHT}
         * height and {@value com.google.android.gms.ads.AdSize#MEDIUM_RECTANGLE_WIDTH} width IAB
         * Medium Rectangle ad size</li>
         * <li>{@code SMART_BANNER} - either {@value com.google.android.gms.ads.AdSize#SMART_BANNER_PORTRAIT_HEIGHT}
         * or {@value com.google.android.gms.ads.AdSize#SMART_BANNER_LANDSCAPE_HEIGHT} in height based
         * on the orientation, and {@value com.google.android.gms.ads.AdSize#FULL_WIDTH} for width</li>
         * </ul>
         * 
         * @attr name com.google.android.gms:adSize
         * @see #AdsAttrs
         */
        public static final int AdsAttrs_adSize = 0;
        /**
         * <p>This attribute may be used when creating an AdView in an XML layout that will operate in
         * multi size mode. In multi size mode multiple ad sizes are passed to an ad request and the ad
         * view created by that request may preserve any of those sizes in all orientations. This
         * property accepts a comma separated list of ad size values. See adSize for a list of valid ad
         * sizes.</p>
         * 
         * @attr name com.google.android.gms:adSizes
         * @see #AdsAttrs
         */
        public static final int AdsAttrs_adSizes = 1;
        /**
         * <p>This property may be used when creating an AdView in an XML layout. It assigns an AdMob
         * 'ad unit ID' to the AdView. In order to display ads the AdView needs to know what ad unit ID
         * to pass to the ad requests it makes. This attribute sets that ad unit ID.</p>
         * 
         * @attr name com.google.android.gms:adUnitId
         * @see #AdsAttrs
         */
        public static final int AdsAttrs_adUnitId = 2;
        /**
         * Attributes that can be used with a {@code LoadingImageView} or any other view.
         * <p>
         * Includes the following attributes:
         * </p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr>
         * <th>Attribute</th>
         * <th>Related</th>
         * <th>Description</th>
         * </tr>
         * <tr>
         * <td>{@link #LoadingImageView_circleCrop com.google.android.gms:circleCrop}</td>
         * <td></td>
         * <td><p>Makes the images circle shaped if available.</p></td>
         * </tr>
         * <tr>
         * <td>{@link #LoadingImageView_imageAspectRatio com.google.android.gms:imageAspectRatio}</td>
         * <td></td>
         * <td><p>Aspect ratio for images.</p></td>
         * </tr>
         * <tr>
         * <td>{@link #LoadingImageView_imageAspectRatioAdjust com.google.android.gms:imageAspectRatioAdjust}</td>
         * <td></td>
         * <td><p>Aspect ratio adjust configuration for images.</p></td>
         * </tr>
         * </table>
         * 
         * @see #LoadingImageView_circleCrop
         * @see #LoadingImageView_imageAspectRatio
         * @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
            0x7f010033, 0x7f010034, 0x7f010035
        };
        /**
         * <p>Makes the images circle shaped if available.</p>
         * 
         * @attr name com.google.android.gms:circleCrop
         * @see #LoadingImageView
         */
        public static final int LoadingImageView_circleCrop = 2;
        /**
         * <p>Aspect ratio for images.</p>
         * 
         * @attr name com.google.android.gms:imageAspectRatio
         * @see #LoadingImageView
         */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
         * <p>Aspect ratio adjust configuration for images.</p>
         * 
         * @attr name com.google.android.gms:imageAspectRatioAdjust
         * @see #LoadingImageView
         */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}
