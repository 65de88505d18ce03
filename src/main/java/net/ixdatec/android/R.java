package net.ixdatec.android;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int appear = 0x7f01000c;
        public static final int bounce = 0x7f01000d;
        public static final int fadein = 0x7f01001e;
        public static final int fadein_sholder_hundred = 0x7f01001f;
        public static final int fadeout = 0x7f010020;
        public static final int fadeout_sho = 0x7f010021;
        public static final int fadeout_sholder = 0x7f010022;
        public static final int fadeout_sholder_hundred = 0x7f010023;
        public static final int fadeout_zero = 0x7f010024;
        public static final int from_bottom = 0x7f010025;
        public static final int grow = 0x7f010026;
        public static final int left_long = 0x7f010027;
        public static final int popup_hide = 0x7f01002b;
        public static final int popup_show = 0x7f01002c;
        public static final int push_down_in = 0x7f01002d;
        public static final int push_down_out = 0x7f01002e;
        public static final int push_left_in = 0x7f01002f;
        public static final int push_left_out = 0x7f010030;
        public static final int push_right_in = 0x7f010031;
        public static final int push_right_out = 0x7f010032;
        public static final int push_up_in = 0x7f010033;
        public static final int push_up_in_sisad = 0x7f010034;
        public static final int push_up_out = 0x7f010035;
        public static final int right_long = 0x7f010036;
        public static final int rotation = 0x7f010037;
        public static final int scale_down = 0x7f010038;
        public static final int scale_from = 0x7f010039;
        public static final int scale_from_long = 0x7f01003a;
        public static final int scale_to = 0x7f01003b;
        public static final int scale_up = 0x7f01003c;
        public static final int shake = 0x7f01003d;
        public static final int shrink_grow_to_miidle = 0x7f01003e;
        public static final int shrink_to_miidle = 0x7f01003f;
        public static final int slide_down = 0x7f010040;
        public static final int slide_right = 0x7f010041;
        public static final int testanim = 0x7f010042;
        public static final int testanimshort = 0x7f010043;
        public static final int testanimshortkeft = 0x7f010044;
        public static final int to_bottom = 0x7f010045;

        private anim() {
        }
    }

    public static final class bool {
        public static final int is_advertise_special_must_show_one = 0x7f050003;

        private bool() {
        }
    }

    public static final class color {
        public static final int backColor = 0x7f06001d;
        public static final int black = 0x7f060023;
        public static final int button_press = 0x7f06002c;
        public static final int cardViewBorder = 0x7f06002d;
        public static final int colorAccent = 0x7f060033;
        public static final int colorAccentLight = 0x7f060034;
        public static final int colorAccentOrange = 0x7f060035;
        public static final int colorPrimary = 0x7f060036;
        public static final int colorPrimaryDark = 0x7f060037;
        public static final int colorPrimaryDarkDark = 0x7f060038;
        public static final int dashboardBoxTextColor = 0x7f060044;
        public static final int divider = 0x7f060071;
        public static final int edittextBorder = 0x7f060072;
        public static final int gray_back = 0x7f060077;
        public static final int gray_back_light = 0x7f060078;
        public static final int gray_text = 0x7f060079;
        public static final int gray_white = 0x7f06007a;
        public static final int green = 0x7f06007b;
        public static final int highlight_for_selected_blue = 0x7f06007d;
        public static final int highlight_for_selected_purple = 0x7f06007e;
        public static final int highlight_for_selected_red = 0x7f06007f;
        public static final int highlight_for_selected_yellow = 0x7f060080;
        public static final int hintTextColor = 0x7f060083;
        public static final int ic_launcher_background = 0x7f060084;
        public static final int intro_1_dark = 0x7f060085;
        public static final int intro_1_light = 0x7f060086;
        public static final int intro_2_dark = 0x7f060087;
        public static final int intro_2_light = 0x7f060088;
        public static final int intro_3_dark = 0x7f060089;
        public static final int intro_3_light = 0x7f06008a;
        public static final int intro_4_dark = 0x7f06008b;
        public static final int intro_4_light = 0x7f06008c;
        public static final int intro_5_dark = 0x7f06008d;
        public static final int intro_5_light = 0x7f06008e;
        public static final int intro_5_lighter = 0x7f06008f;
        public static final int lightBlue = 0x7f060090;
        public static final int lightRed = 0x7f060091;
        public static final int line_purple = 0x7f060092;
        public static final int link = 0x7f060093;
        public static final int red = 0x7f06011d;
        public static final int social_background = 0x7f060124;
        public static final int textColor = 0x7f06012d;
        public static final int textColorSecondary = 0x7f06012e;
        public static final int transparent = 0x7f060131;
        public static final int white = 0x7f06014b;

        private color() {
        }
    }

    public static final class dimen {
        public static final int advertise_big_img_size = 0x7f07004f;
        public static final int advertise_normal_img_size = 0x7f070050;
        public static final int advertise_special_img_size = 0x7f070051;
        public static final int banner_size = 0x7f070053;
        public static final int button_height = 0x7f070054;
        public static final int edittext_height = 0x7f070095;
        public static final int edittext_padding_left = 0x7f070096;
        public static final int edittext_padding_right = 0x7f070097;
        public static final int extra_margin = 0x7f070098;
        public static final int fab_margin = 0x7f070099;
        public static final int fab_size_mini = 0x7f07009a;
        public static final int fab_size_normal = 0x7f07009b;
        public static final int image_logo_height = 0x7f0700a7;
        public static final int image_logo_width = 0x7f0700a8;
        public static final int large_margin = 0x7f0700ac;
        public static final int main_layout_dialog_margin = 0x7f0700ad;
        public static final int main_layout_holder = 0x7f0700ae;
        public static final int main_layout_margin = 0x7f0700af;
        public static final int marginBannerPrice = 0x7f0700b0;
        public static final int medium_margin = 0x7f0700f1;
        public static final int nav_header_vertical_spacing = 0x7f0701a9;
        public static final int slider = 0x7f0701b9;
        public static final int small_margin = 0x7f0701ba;
        public static final int super_margin = 0x7f0701bb;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bottom_sheet_handler = 0x7f0800ce;
        public static final int button_border_color_primary = 0x7f0800d7;
        public static final int button_border_color_primary_default = 0x7f0800d8;
        public static final int button_border_color_primary_default_rounded = 0x7f0800d9;
        public static final int button_border_color_primary_press = 0x7f0800da;
        public static final int button_border_color_primary_press_rounded = 0x7f0800db;
        public static final int button_border_color_primary_rounded = 0x7f0800dc;
        public static final int button_borderless_white = 0x7f0800dd;
        public static final int button_borderless_white_default = 0x7f0800de;
        public static final int button_borderless_white_press = 0x7f0800df;
        public static final int camera_icon = 0x7f0800e0;
        public static final int circle_blue = 0x7f0800e1;
        public static final int circle_green = 0x7f0800e2;
        public static final int circle_green_light = 0x7f0800e3;
        public static final int circle_orange = 0x7f0800e4;
        public static final int circle_red = 0x7f0800e5;
        public static final int circle_red_light = 0x7f0800e6;
        public static final int circle_yellow = 0x7f0800e7;
        public static final int edittext_circle_border = 0x7f080102;
        public static final int edittext_circle_border_colored = 0x7f080103;
        public static final int edittext_circle_border_def = 0x7f080104;
        public static final int edittext_gray_border = 0x7f080105;
        public static final int expand_view = 0x7f080106;
        public static final int full_logo = 0x7f080109;
        public static final int ixdatec = 0x7f08010c;
        public static final int ic_action_download = 0x7f08010d;
        public static final int ic_action_no_net = 0x7f08010e;
        public static final int ic_action_retry = 0x7f08010f;
        public static final int ic_action_setting = 0x7f080110;
        public static final int ic_add = 0x7f080111;
        public static final int ic_back = 0x7f080112;
        public static final int ic_baseline_clear = 0x7f080113;
        public static final int ic_baseline_close_24 = 0x7f080114;
        public static final int ic_baseline_date_range_24 = 0x7f080115;
        public static final int ic_baseline_filter_alt_24 = 0x7f080116;
        public static final int ic_baseline_left = 0x7f080117;
        public static final int ic_baseline_left_gray = 0x7f080118;
        public static final int ic_baseline_tick = 0x7f080119;
        public static final int ic_blood_test = 0x7f08011a;
        public static final int ic_call = 0x7f08011b;
        public static final int ic_collapse = 0x7f08011d;
        public static final int ic_def = 0x7f08011e;
        public static final int ic_device = 0x7f08011f;
        public static final int ic_exit = 0x7f080120;
        public static final int ic_expand = 0x7f080121;
        public static final int ic_fingerprint = 0x7f080122;
        public static final int ic_help = 0x7f080123;
        public static final int ic_home = 0x7f080124;
        public static final int ic_lock = 0x7f080126;
        public static final int ic_login = 0x7f080127;
        public static final int ic_menu = 0x7f080128;
        public static final int ic_message = 0x7f080129;
        public static final int ic_mobile = 0x7f08012a;
        public static final int ic_operation = 0x7f08012f;
        public static final int ic_out = 0x7f080130;
        public static final int ic_outline_edit_24 = 0x7f080131;
        public static final int ic_outline_fingerprint_24 = 0x7f080132;
        public static final int ic_outline_sms_24 = 0x7f080133;
        public static final int ic_outline_web_24 = 0x7f080134;
        public static final int ic_person = 0x7f080135;
        public static final int ic_pressure = 0x7f080138;
        public static final int ic_preview = 0x7f080139;
        public static final int ic_refresh = 0x7f08013a;
        public static final int ic_refresh_data = 0x7f08013b;
        public static final int ic_setting = 0x7f08013c;
        public static final int ic_smoke = 0x7f08013d;
        public static final int ic_start = 0x7f08013e;
        public static final int ic_stop = 0x7f08013f;
        public static final int ic_video = 0x7f080140;
        public static final int line = 0x7f080141;
        public static final int line_drawable = 0x7f080142;
        public static final int no_pic = 0x7f08015b;
        public static final int splash_background = 0x7f080168;
        public static final int thumb = 0x7f08016a;
        public static final int thumb_drawable = 0x7f08016b;
        public static final int tv_empty_rounded_action_primary = 0x7f08016e;
        public static final int tv_footer = 0x7f08016f;
        public static final int tv_full_color = 0x7f080170;
        public static final int tv_full_color_primary = 0x7f080171;
        public static final int tv_full_rounded_action_primary_color = 0x7f080172;
        public static final int tv_header = 0x7f080173;

        private drawable() {
        }
    }

    public static final class font {
        public static final int font_bold = 0x7f090000;
        public static final int font_light = 0x7f090001;
        public static final int font_regular = 0x7f090002;
        public static final int font_thin = 0x7f090003;
        public static final int sh_bold = 0x7f090004;
        public static final int sh_light = 0x7f090005;
        public static final int sh_regular = 0x7f090006;
        public static final int sh_thin = 0x7f090007;

        private font() {
        }
    }

    public static final class id {
        public static final int ActiveMoshaaat = 0x7f0a0001;
        public static final int DeActiveMoshaaat = 0x7f0a0005;
        public static final int accountDate = 0x7f0a0032;
        public static final int actionActive = 0x7f0a0033;
        public static final int actionDeActive = 0x7f0a0034;
        public static final int actionDeActiveTime = 0x7f0a0035;
        public static final int actionRemoteOff = 0x7f0a0036;
        public static final int actionRemoteOn = 0x7f0a0037;
        public static final int actionRename = 0x7f0a0038;
        public static final int actionSendAll = 0x7f0a0039;
        public static final int actionSetTime = 0x7f0a003a;
        public static final int action_activeTime = 0x7f0a003b;
        public static final int action_device_status = 0x7f0a0045;
        public static final int action_getTime = 0x7f0a0047;
        public static final int activate_tv_done = 0x7f0a0050;
        public static final int activate_tv_title = 0x7f0a0051;
        public static final int animation_view = 0x7f0a005e;
        public static final int animation_view2 = 0x7f0a005f;
        public static final int appbar = 0x7f0a0061;
        public static final int bottom_drawer = 0x7f0a006e;
        public static final int btnAll = 0x7f0a0070;
        public static final int btnDone = 0x7f0a0071;
        public static final int btnRules = 0x7f0a0072;
        public static final int btnSearch = 0x7f0a0073;
        public static final int coordinator_layout = 0x7f0a0094;
        public static final int customToolbar = 0x7f0a0099;
        public static final int deActiveDevice = 0x7f0a00a6;
        public static final int edtAddress = 0x7f0a00c5;
        public static final int edtCity = 0x7f0a00c6;
        public static final int edtCompany = 0x7f0a00c7;
        public static final int edtDetail = 0x7f0a00c8;
        public static final int edtDevInstallLocation = 0x7f0a00c9;
        public static final int edtDevIp = 0x7f0a00ca;
        public static final int edtDevMobile = 0x7f0a00cb;
        public static final int edtDevName = 0x7f0a00cc;
        public static final int edtDevSerial = 0x7f0a00cd;
        public static final int edtMail = 0x7f0a00ce;
        public static final int edtMob2 = 0x7f0a00cf;
        public static final int edtMobile = 0x7f0a00d0;
        public static final int edtName = 0x7f0a00d1;
        public static final int edtNational = 0x7f0a00d2;
        public static final int edtPanel = 0x7f0a00d3;
        public static final int edtPanelPass = 0x7f0a00d4;
        public static final int edtPanelUser = 0x7f0a00d5;
        public static final int edtPassword = 0x7f0a00d6;
        public static final int edtPassword1 = 0x7f0a00d7;
        public static final int edtPassword2 = 0x7f0a00d8;
        public static final int edtPort = 0x7f0a00d9;
        public static final int edtPostal = 0x7f0a00da;
        public static final int edtRabet1 = 0x7f0a00db;
        public static final int edtRabet1Phone = 0x7f0a00dc;
        public static final int edtRabet2 = 0x7f0a00dd;
        public static final int edtRabet2Phone = 0x7f0a00de;
        public static final int edtSearch = 0x7f0a00df;
        public static final int edtTelephone = 0x7f0a00e0;
        public static final int edtTime = 0x7f0a00e1;
        public static final int edtWebSite = 0x7f0a00e2;
        public static final int fabAdd = 0x7f0a00eb;
        public static final int fabFilter = 0x7f0a00ec;
        public static final int forget_user_edt_mobile = 0x7f0a00fb;
        public static final int forget_user_lin_mobile = 0x7f0a00fc;
        public static final int frmContainer = 0x7f0a00fd;
        public static final int imgAvatar = 0x7f0a011b;
        public static final int imgClose = 0x7f0a011c;
        public static final int imgDelete = 0x7f0a011d;
        public static final int imgEdit = 0x7f0a011e;
        public static final int imgExpand = 0x7f0a011f;
        public static final int imgExpand1 = 0x7f0a0120;
        public static final int imgExpand2 = 0x7f0a0121;
        public static final int imgFinger = 0x7f0a0122;
        public static final int imgIcon = 0x7f0a0123;
        public static final int itemRefresh = 0x7f0a0128;
        public static final int item_refresh = 0x7f0a0129;
        public static final int linAdd = 0x7f0a0137;
        public static final int linBottom = 0x7f0a0138;
        public static final int linData2 = 0x7f0a0139;
        public static final int linData22 = 0x7f0a013a;
        public static final int linData3 = 0x7f0a013b;
        public static final int linDeviceList = 0x7f0a013c;
        public static final int linExpand = 0x7f0a013d;
        public static final int linFields = 0x7f0a013e;
        public static final int linFinger = 0x7f0a013f;
        public static final int linLogin = 0x7f0a0140;
        public static final int linMain = 0x7f0a0141;
        public static final int linNames = 0x7f0a0142;
        public static final int linNames2 = 0x7f0a0143;
        public static final int linOtp = 0x7f0a0144;
        public static final int linRegister = 0x7f0a0145;
        public static final int linReports = 0x7f0a0146;
        public static final int linSearch = 0x7f0a0147;
        public static final int linSearchHeader = 0x7f0a0148;
        public static final int linStatus = 0x7f0a0149;
        public static final int linTitle = 0x7f0a014a;
        public static final int linTop = 0x7f0a014b;
        public static final int linUpdate = 0x7f0a014c;
        public static final int linUsers = 0x7f0a014d;
        public static final int login_tv_login_user = 0x7f0a0153;
        public static final int mainLayout = 0x7f0a0156;
        public static final int main_drawer_layout = 0x7f0a0157;
        public static final int nav_avatar = 0x7f0a0193;
        public static final int nav_change_pass = 0x7f0a0194;
        public static final int nav_exit = 0x7f0a0195;
        public static final int nav_fingerprint = 0x7f0a0196;
        public static final int nav_home = 0x7f0a0197;
        public static final int nav_profile = 0x7f0a0198;
        public static final int nav_view = 0x7f0a0199;
        public static final int network_device_setting = 0x7f0a019b;
        public static final int network_retry = 0x7f0a019c;
        public static final int notifDetail = 0x7f0a01a1;
        public static final int notifIcon = 0x7f0a01a2;
        public static final int notifTitle = 0x7f0a01a3;
        public static final int otp_view = 0x7f0a01aa;
        public static final int recStatus = 0x7f0a01bf;
        public static final int recyclerItem = 0x7f0a01c1;
        public static final int recyclerLocalDevicePorts = 0x7f0a01c2;
        public static final int relBack = 0x7f0a01c3;
        public static final int relHeader = 0x7f0a01c4;
        public static final int relRegister = 0x7f0a01c5;
        public static final int sendOff = 0x7f0a01e6;
        public static final int spinnerAll = 0x7f0a01f5;
        public static final int spinnerAllForRename = 0x7f0a01f6;
        public static final int spinnerAllOff = 0x7f0a01f7;
        public static final int spinnerAllOn = 0x7f0a01f8;
        public static final int spinnerGender = 0x7f0a01f9;
        public static final int spinnerNumbers = 0x7f0a01fa;
        public static final int spinnerSendSms = 0x7f0a01fb;
        public static final int spinnerType = 0x7f0a01fc;
        public static final int splash_img = 0x7f0a01fd;
        public static final int splash_tv_slang = 0x7f0a01fe;
        public static final int splash_tv_slang2 = 0x7f0a01ff;
        public static final int splash_tv_version = 0x7f0a0200;
        public static final int text = 0x7f0a0229;
        public static final int tilCompany = 0x7f0a023c;
        public static final int tilMobile = 0x7f0a023d;
        public static final int tilName = 0x7f0a023e;
        public static final int tilPassword = 0x7f0a023f;
        public static final int tilPassword2 = 0x7f0a0240;
        public static final int tilTime = 0x7f0a0241;
        public static final int tilname = 0x7f0a0242;
        public static final int title = 0x7f0a0249;
        public static final int toast_layout_root = 0x7f0a024c;
        public static final int toolbar = 0x7f0a024e;
        public static final int toolbar_img = 0x7f0a024f;
        public static final int toolbar_img_back = 0x7f0a0250;
        public static final int toolbar_img_close = 0x7f0a0251;
        public static final int toolbar_img_messages = 0x7f0a0252;
        public static final int toolbar_tv_left_text = 0x7f0a0254;
        public static final int toolbar_tv_title = 0x7f0a0255;
        public static final int tvActiveDevice = 0x7f0a0261;
        public static final int tvAddPort = 0x7f0a0262;
        public static final int tvAdmin = 0x7f0a0263;
        public static final int tvAntena = 0x7f0a0264;
        public static final int tvBack = 0x7f0a0265;
        public static final int tvCamera = 0x7f0a0266;
        public static final int tvCenter = 0x7f0a0267;
        public static final int tvComment = 0x7f0a0268;
        public static final int tvCopyright = 0x7f0a0269;
        public static final int tvCount = 0x7f0a026a;
        public static final int tvDate = 0x7f0a026b;
        public static final int tvDelay = 0x7f0a026c;
        public static final int tvDeleteCamera = 0x7f0a026d;
        public static final int tvDetail = 0x7f0a026e;
        public static final int tvDeviceCount = 0x7f0a026f;
        public static final int tvDeviceNumber = 0x7f0a0270;
        public static final int tvDivider = 0x7f0a0271;
        public static final int tvDivider1 = 0x7f0a0272;
        public static final int tvDivider2 = 0x7f0a0273;
        public static final int tvDone = 0x7f0a0274;
        public static final int tvDownloadRegular = 0x7f0a0275;
        public static final int tvForget = 0x7f0a0276;
        public static final int tvFrom = 0x7f0a0277;
        public static final int tvHelp = 0x7f0a0278;
        public static final int tvHour = 0x7f0a0279;
        public static final int tvLastDate = 0x7f0a027a;
        public static final int tvLastStatus = 0x7f0a027b;
        public static final int tvLoadingTxt = 0x7f0a027c;
        public static final int tvLogin = 0x7f0a027d;
        public static final int tvMobile = 0x7f0a027e;
        public static final int tvName = 0x7f0a027f;
        public static final int tvNewCamera = 0x7f0a0280;
        public static final int tvNewDevice = 0x7f0a0281;
        public static final int tvNoData = 0x7f0a0282;
        public static final int tvOrder = 0x7f0a0283;
        public static final int tvOutput = 0x7f0a0284;
        public static final int tvPart = 0x7f0a0285;
        public static final int tvPartition = 0x7f0a0286;
        public static final int tvPhone = 0x7f0a0287;
        public static final int tvPort = 0x7f0a0288;
        public static final int tvQuickAction = 0x7f0a0289;
        public static final int tvRegister = 0x7f0a028a;
        public static final int tvReport = 0x7f0a028b;
        public static final int tvReportCount = 0x7f0a028c;
        public static final int tvSendAdmin = 0x7f0a028d;
        public static final int tvSendOn = 0x7f0a028e;
        public static final int tvSendSmsHint = 0x7f0a028f;
        public static final int tvSerial = 0x7f0a0290;
        public static final int tvSetting = 0x7f0a0291;
        public static final int tvSound = 0x7f0a0292;
        public static final int tvStatus = 0x7f0a0293;
        public static final int tvText = 0x7f0a0294;
        public static final int tvTitle = 0x7f0a0295;
        public static final int tvTo = 0x7f0a0296;
        public static final int tvType = 0x7f0a0297;
        public static final int tvUpdate = 0x7f0a0298;
        public static final int tvUserData = 0x7f0a0299;
        public static final int tvUserName = 0x7f0a029a;
        public static final int tvZone = 0x7f0a029b;
        public static final int tvZoneDetail = 0x7f0a029c;
        public static final int tvZones = 0x7f0a029d;
        public static final int userListSize = 0x7f0a02a6;
        public static final int webView = 0x7f0a02aa;
        public static final int webview = 0x7f0a02ab;

        private id() {
        }
    }

    public static final class integer {
        public static final int advertise_qty = 0x7f0b0002;

        private integer() {
        }
    }

    public static final class layout {
        public static final int adapter_item_device = 0x7f0d001c;
        public static final int adapter_port = 0x7f0d001d;
        public static final int adapter_report = 0x7f0d001e;
        public static final int adapter_report_device = 0x7f0d001f;
        public static final int adapter_status = 0x7f0d0020;
        public static final int adapter_user = 0x7f0d0021;
        public static final int adapter_zone = 0x7f0d0022;
        public static final int custom_ui_header_main = 0x7f0d0024;
        public static final int custom_ui_notification = 0x7f0d0025;
        public static final int custom_ui_notification_status = 0x7f0d0026;
        public static final int custom_ui_spinner_dropdown_item = 0x7f0d0027;
        public static final int custom_ui_spinner_item = 0x7f0d0028;
        public static final int custom_ui_toast = 0x7f0d0029;
        public static final int custom_ui_toolbar = 0x7f0d002a;
        public static final int dialog_account_change_password = 0x7f0d003c;
        public static final int dialog_account_forget_pass = 0x7f0d003d;
        public static final int dialog_action = 0x7f0d003e;
        public static final int dialog_check_code = 0x7f0d003f;
        public static final int dialog_device_detail = 0x7f0d0041;
        public static final int dialog_loading = 0x7f0d0042;
        public static final int dialog_network = 0x7f0d0043;
        public static final int dialog_new_device = 0x7f0d0044;
        public static final int dialog_new_device_local = 0x7f0d0045;
        public static final int dialog_output = 0x7f0d0046;
        public static final int dialog_profile_detail = 0x7f0d0047;
        public static final int dialog_select_port = 0x7f0d0048;
        public static final int dialog_show_result = 0x7f0d0049;
        public static final int dialog_sms_messages = 0x7f0d004a;
        public static final int fragment_auth_login = 0x7f0d004c;
        public static final int fragment_auth_register = 0x7f0d004d;
        public static final int fragment_devices = 0x7f0d004e;
        public static final int fragment_list_with_fab = 0x7f0d004f;
        public static final int fragment_reports = 0x7f0d0050;
        public static final int fragment_reports_device = 0x7f0d0051;
        public static final int fragment_show_static_page = 0x7f0d0052;
        public static final int fragment_users = 0x7f0d0053;
        public static final int layout_container = 0x7f0d0054;
        public static final int layout_main = 0x7f0d0055;
        public static final int layout_main_content = 0x7f0d0056;
        public static final int layout_splash = 0x7f0d0057;
        public static final int layout_update = 0x7f0d0058;

        private layout() {
        }
    }

    public static final class menu {
        public static final int activity_main_drawer = 0x7f0e0000;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int ERR_NO_DATA = 0x7f110000;
        public static final int ERR_NO_NETWORK = 0x7f110001;
        public static final int ERR_SERVER_NOT_RESPONDING = 0x7f110002;
        public static final int ERR_SERVER_RESPONSE_CANT_PARSE = 0x7f110003;
        public static final int activate_code_title = 0x7f110021;
        public static final int app_name_org = 0x7f110023;
        public static final int app_slang = 0x7f110024;
        public static final int copyRight = 0x7f110040;
        public static final int dev_ip = 0x7f11004b;
        public static final int dev_mobile = 0x7f11004c;
        public static final int device_name = 0x7f11004d;
        public static final int device_name_camera = 0x7f11004e;
        public static final int dialog_loading_txt = 0x7f11004f;
        public static final int dialog_network_setting = 0x7f110050;
        public static final int dialog_network_title = 0x7f110051;
        public static final int dialog_network_try = 0x7f110052;
        public static final int done = 0x7f110053;
        public static final int downloading = 0x7f110054;
        public static final int downloading_delete = 0x7f110055;
        public static final int downloading_progress = 0x7f110056;
        public static final int forget = 0x7f110068;
        public static final int global_backExit = 0x7f11006a;
        public static final int global_exit_from_account = 0x7f11006b;
        public static final int global_exit_question = 0x7f11006c;
        public static final int global_exit_title = 0x7f11006d;
        public static final int global_no = 0x7f11006e;
        public static final int global_no_data_found = 0x7f11006f;
        public static final int global_yes = 0x7f110070;
        public static final int mobileHint = 0x7f1100a2;
        public static final int new_device_add = 0x7f1100c6;
        public static final int new_port = 0x7f1100c7;
        public static final int noItem = 0x7f1100c8;
        public static final int passwordHint = 0x7f1100c9;
        public static final int passwordHintRepeat = 0x7f1100ca;
        public static final int request_new_active_code = 0x7f1100d3;
        public static final int sendCodeAgainTxt = 0x7f1100d5;
        public static final int serial_device = 0x7f1100d6;
        public static final int submitting = 0x7f1100d8;
        public static final int uploading = 0x7f1100e4;
        public static final int version = 0x7f1100e5;
        public static final int wait_activate_hint = 0x7f1100e6;

        private string() {
        }
    }

    public static final class style {
        public static final int AlertDialogMaterialTheme = 0x7f120004;
        public static final int Alert_Button_Negative = 0x7f120000;
        public static final int Alert_Button_Positive = 0x7f120001;
        public static final int AppTheme = 0x7f12000b;
        public static final int AppTheme_AppBarOverlay = 0x7f12000c;
        public static final int AppTheme_Dialog_FullWidth = 0x7f12000d;
        public static final int AppTheme_PopupOverlay = 0x7f12000e;
        public static final int CustomBottomSheetDialogTheme = 0x7f1200ec;
        public static final int CustomBottomSheetStyle = 0x7f1200ed;
        public static final int EditTextTheme = 0x7f1200f0;
        public static final int MyAnimation = 0x7f1200fc;
        public static final int dialogAnimation = 0x7f1202da;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_descriptor = 0x7f140000;
        public static final int provider_paths = 0x7f140002;

        private xml() {
        }
    }
}
