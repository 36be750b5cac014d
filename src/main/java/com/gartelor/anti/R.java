package com.gartelor.anti;

public final class R {
   private R() {}

   public static final class anim {
      public static int fade_in = 2130771996;
      public static int fade_out = 2130771997;
      public static int slide_in_left = 2130772020;
      public static int slide_in_right = 2130772021;
      public static int slide_out_left = 2130772022;
      public static int slide_out_right = 2130772023;

      private anim() {}
   }

   public static final class attr {
      public static int batteryColor = 2130903148;
      public static int batteryPower = 2130903149;
      public static int fontPath = 2130903581;
      public static int progress = 2130904005;

      private attr() {}
   }

   public static final class color {
      public static int black = 2131034145;
      public static int blueDark = 2131034146;
      public static int colorAccent = 2131034161;
      public static int colorPrimary = 2131034162;
      public static int colorPrimaryDark = 2131034163;
      public static int error_red = 2131034208;
      public static int fancy_showcase_background = 2131034209;
      public static int gray = 2131034213;
      public static int gray_d3 = 2131034214;
      public static int gray_d4 = 2131034215;
      public static int lightPrimary = 2131034218;
      public static int normal_green = 2131034873;
      public static int white = 2131034899;

      private color() {}
   }

   public static final class dimen {
      public static int activity_horizontal_margin = 2131099729;
      public static int activity_vertical_margin = 2131099730;
      public static int appbar_elevation = 2131099731;
      public static int fab_margin = 2131099797;
      public static int interval_03 = 2131099808;
      public static int interval_1 = 2131099809;
      public static int interval_12 = 2131099810;
      public static int interval_16 = 2131099811;
      public static int interval_2 = 2131099812;
      public static int interval_24 = 2131099813;
      public static int interval_26 = 2131099814;
      public static int interval_28 = 2131099815;
      public static int interval_32 = 2131099816;
      public static int interval_4 = 2131099817;
      public static int interval_48 = 2131099818;
      public static int interval_56 = 2131099819;
      public static int interval_8 = 2131099820;
      public static int item_elevation = 2131099821;
      public static int item_margin = 2131099822;
      public static int nav_header_height = 2131100449;
      public static int nav_header_vertical_spacing = 2131100450;
      public static int text_size_12 = 2131100471;
      public static int text_size_16 = 2131100472;
      public static int text_size_18 = 2131100473;
      public static int text_size_20 = 2131100474;
      public static int text_size_22 = 2131100475;
      public static int text_size_24 = 2131100476;
      public static int text_size_26 = 2131100477;
      public static int text_size_4 = 2131100478;
      public static int text_size_6 = 2131100479;
      public static int text_size_8 = 2131100480;

      private dimen() {}
   }

   public static final class drawable {
      public static int battery_manual_0001 = 2131165307;
      public static int battery_manual_0002 = 2131165308;
      public static int battery_manual_0003 = 2131165309;
      public static int battery_manual_0004 = 2131165310;
      public static int battery_manual_0005 = 2131165311;
      public static int battery_manual_0006 = 2131165312;
      public static int battery_manual_0007 = 2131165313;
      public static int battery_manual_0008 = 2131165314;
      public static int battery_manual_0009 = 2131165315;
      public static int battery_manual_0010 = 2131165316;
      public static int battery_manual_0011 = 2131165317;
      public static int battery_manual_0012 = 2131165318;
      public static int battery_manual_0013 = 2131165319;
      public static int battery_manual_0014 = 2131165320;
      public static int battery_manual_0015 = 2131165321;
      public static int circle_ripple_bg = 2131165330;
      public static int circle_shape_blue = 2131165331;
      public static int circle_shape_blue_dark = 2131165332;
      public static int contact_image = 2131165333;
      public static int ic_access_time = 2131165343;
      public static int ic_access_time_red = 2131165344;
      public static int ic_alarm_01 = 2131165345;
      public static int ic_alarm_02 = 2131165346;
      public static int ic_alarm_03 = 2131165347;
      public static int ic_alarm_04 = 2131165348;
      public static int ic_alarm_05 = 2131165349;
      public static int ic_alarm_06 = 2131165350;
      public static int ic_alarm_07 = 2131165351;
      public static int ic_alarm_08 = 2131165352;
      public static int ic_alarm_09 = 2131165353;
      public static int ic_arrow_back = 2131165354;
      public static int ic_basic_voltage = 2131165356;
      public static int ic_batter_80_red = 2131165357;
      public static int ic_battery_80 = 2131165358;
      public static int ic_bluetooth_black = 2131165359;
      public static int ic_bluetooth_white = 2131165360;
      public static int ic_bluetooth_white_24dp = 2131165361;
      public static int ic_capacity = 2131165368;
      public static int ic_chevron_right = 2131165369;
      public static int ic_com_icon = 2131165372;
      public static int ic_cycle = 2131165373;
      public static int ic_error_outline = 2131165374;
      public static int ic_flash_off = 2131165375;
      public static int ic_flash_on = 2131165376;
      public static int ic_language = 2131165378;
      public static int ic_launcher_background = 2131165379;
      public static int ic_launcher_foreground = 2131165380;
      public static int ic_link = 2131165381;
      public static int ic_logo = 2131165382;
      public static int ic_menu = 2131165386;
      public static int ic_menu_about = 2131165387;
      public static int ic_menu_description = 2131165388;
      public static int ic_menu_devices = 2131165389;
      public static int ic_menu_manage = 2131165390;
      public static int ic_menu_notice = 2131165391;
      public static int ic_menu_phone = 2131165392;
      public static int ic_menu_settings_bluetooth = 2131165393;
      public static int ic_menu_sleep = 2131165394;
      public static int ic_menu_slideshow = 2131165395;
      public static int ic_notification_small = 2131165400;
      public static int ic_over_charge = 2131165401;
      public static int ic_over_current = 2131165402;
      public static int ic_over_discharge = 2131165403;
      public static int ic_over_temp = 2131165404;
      public static int ic_over_voltage = 2131165405;
      public static int ic_perfect = 2131165406;
      public static int ic_scan_qr_code_white = 2131165407;
      public static int ic_short_circuit = 2131165409;
      public static int ic_status = 2131165411;
      public static int ic_temp = 2131165412;
      public static int ic_time_to_go_lithium = 2131165413;
      public static int ic_transparent = 2131165414;
      public static int ic_voltage = 2131165415;
      public static int icon = 2131165416;
      public static int image_about_background = 2131165417;
      public static int image_about_logo = 2131165418;
      public static int image_about_txt = 2131165419;
      public static int page_about = 2131165493;
      public static int page_about2 = 2131165494;
      public static int page_about_1 = 2131165495;
      public static int page_about_2 = 2131165496;
      public static int page_about_con = 2131165497;
      public static int page_contact = 2131165498;
      public static int page_contact_1 = 2131165499;
      public static int page_contact_2 = 2131165500;
      public static int page_contact_3 = 2131165501;
      public static int page_logo = 2131165502;
      public static int ripple_normal_bg = 2131165503;
      public static int ripple_normal_white = 2131165504;
      public static int ripple_sleep_btn_bg = 2131165505;
      public static int round_background = 2131165506;
      public static int side_nav_bar = 2131165507;
      public static int svg_first = 2131165508;
      public static int top_bottom_bg = 2131165512;

      private drawable() {}
   }

   public static final class id {
      public static int aRingProgress = 2131230734;
      public static int aboutFragment = 2131230735;
      public static int action_homeFragment_to_devicesFragment = 2131230784;
      public static int action_homeFragment_to_infoFragment = 2131230785;
      public static int action_homeFragment_to_scanCodeFragment = 2131230786;
      public static int action_infoFragment_to_alarmFragment = 2131230788;
      public static int action_manualFragment_to_fullManualFragment = 2131230789;
      public static int action_scanCodeFragment_to_devicesFragment = 2131230795;
      public static int action_settings = 2131230796;
      public static int addressTv = 2131230801;
      public static int alarmBt = 2131230802;
      public static int alarmFragment = 2131230803;
      public static int alarmSwitch = 2131230804;
      public static int alarmTv = 2131230805;
      public static int appBarLayout = 2131230816;
      public static int availableTv = 2131230824;
      public static int backView = 2131230825;
      public static int barcodeScannerView = 2131230826;
      public static int batteryIm = 2131230829;
      public static int batteryTv = 2131230830;
      public static int batteryView = 2131230831;
      public static int bltLayout = 2131230836;
      public static int bltSettingFragment = 2131230837;
      public static int bltSleepBtn = 2131230838;
      public static int bltSleepFragment = 2131230839;
      public static int blueIm = 2131230840;
      public static int capacityDe = 2131230853;
      public static int capacityIm = 2131230854;
      public static int capacityLayout = 2131230855;
      public static int capacityTv = 2131230856;
      public static int cell0Im = 2131230858;
      public static int cell1Im = 2131230859;
      public static int cell2Im = 2131230860;
      public static int cell3Im = 2131230861;
      public static int cellLayout = 2131230862;
      public static int cellName0Tv = 2131230863;
      public static int cellName1Tv = 2131230864;
      public static int cellName2Tv = 2131230865;
      public static int cellName3Tv = 2131230866;
      public static int cellNameTv = 2131230867;
      public static int cellVoltage0Tv = 2131230868;
      public static int cellVoltage1Tv = 2131230869;
      public static int cellVoltage2Tv = 2131230870;
      public static int cellVoltage3Tv = 2131230871;
      public static int chineseCardView = 2131230882;
      public static int chineseCheck = 2131230883;
      public static int connectSwitch = 2131230896;
      public static int connectedLayout = 2131230897;
      public static int connectedTv = 2131230898;
      public static int contactFragment = 2131230900;
      public static int currentTv = 2131230911;
      public static int cycleIm = 2131230915;
      public static int delete = 2131230922;
      public static int detailText = 2131230930;
      public static int deviceAddressTv = 2131230931;
      public static int deviceNameTv = 2131230932;
      public static int devicesFragment = 2131230933;
      public static int disconnect = 2131230941;
      public static int drawer_layout = 2131230951;
      public static int englishCardView = 2131230966;
      public static int englishCheck = 2131230967;
      public static int errorView1 = 2131230970;
      public static int errorView2 = 2131230971;
      public static int errorView3 = 2131230972;
      public static int errorView4 = 2131230973;
      public static int errorView5 = 2131230974;
      public static int errorView6 = 2131230975;
      public static int errorView7 = 2131230976;
      public static int errorView8 = 2131230977;
      public static int errorView9 = 2131230978;
      public static int fullManualFragment = 2131231001;
      public static int good_view = 2131231007;
      public static int headLayout = 2131231013;
      public static int homeFragment = 2131231019;
      public static int iconIm = 2131231024;
      public static int image1 = 2131231030;
      public static int image2 = 2131231031;
      public static int image3 = 2131231032;
      public static int image4 = 2131231033;
      public static int image5 = 2131231034;
      public static int image6 = 2131231035;
      public static int image7 = 2131231036;
      public static int image8 = 2131231037;
      public static int image9 = 2131231038;
      public static int imageView = 2131231039;
      public static int image_1 = 2131231040;
      public static int image_2 = 2131231041;
      public static int image_3 = 2131231042;
      public static int infoFragment = 2131231047;
      public static int layout1 = 2131231056;
      public static int layout2 = 2131231057;
      public static int layout3 = 2131231058;
      public static int layout4 = 2131231059;
      public static int layout5 = 2131231060;
      public static int layout6 = 2131231061;
      public static int layout7 = 2131231062;
      public static int layout8 = 2131231063;
      public static int layout9 = 2131231064;
      public static int levelTv = 2131231069;
      public static int lowNoticeSwitch = 2131231076;
      public static int manualFragment = 2131231079;
      public static int nameInputEdt = 2131231140;
      public static int nameTv = 2131231141;
      public static int nav_about = 2131231142;
      public static int nav_bluetooth_setting = 2131231143;
      public static int nav_contact = 2131231144;
      public static int nav_device = 2131231146;
      public static int nav_host_fragment = 2131231147;
      public static int nav_manul = 2131231149;
      public static int nav_notice = 2131231150;
      public static int nav_sleep = 2131231151;
      public static int nav_view = 2131231152;
      public static int navigation = 2131231153;
      public static int nextBtn = 2131231164;
      public static int noticeFragment = 2131231170;
      public static int pageIndicatorView = 2131231197;
      public static int pageTv = 2131231198;
      public static int pdfView = 2131231207;
      public static int perfectDe = 2131231210;
      public static int perfectIm = 2131231211;
      public static int perfectLayout = 2131231212;
      public static int perfectTv = 2131231213;
      public static int prevBtn = 2131231218;
      public static int protection_view = 2131231221;
      public static int recyclerView = 2131231226;
      public static int refreshLayout = 2131231227;
      public static int rename = 2131231228;
      public static int renameBtn = 2131231229;
      public static int renameProgressBar = 2131231230;
      public static int rightIcon = 2131231234;
      public static int scanBtn = 2131231247;
      public static int scanCodeFragment = 2131231248;
      public static int scanProgress = 2131231249;
      public static int searchBtn = 2131231256;
      public static int sleepSwitch = 2131231279;
      public static int soundSwitch = 2131231287;
      public static int statusDe = 2131231307;
      public static int statusIm = 2131231308;
      public static int statusLayout = 2131231309;
      public static int statusTv = 2131231310;
      public static int switchButton = 2131231318;
      public static int switchFlashlightButton = 2131231319;
      public static int tempIm = 2131231334;
      public static int tempTv = 2131231335;
      public static int text1 = 2131231337;
      public static int text2 = 2131231338;
      public static int text3 = 2131231339;
      public static int text4 = 2131231340;
      public static int text5 = 2131231341;
      public static int text6 = 2131231342;
      public static int text7 = 2131231343;
      public static int text8 = 2131231344;
      public static int text9 = 2131231345;
      public static int timeDes = 2131231363;
      public static int timeIc = 2131231364;
      public static int timeTv = 2131231365;
      public static int titleTv = 2131231368;
      public static int toolbar = 2131231373;
      public static int vRingProgress = 2131231394;
      public static int versionTv = 2131231395;
      public static int vibrationSwitch = 2131231398;
      public static int view = 2131231399;
      public static int viewPager = 2131231400;
      public static int view_horizontal = 2131231401;
      public static int view_vertical = 2131231408;
      public static int voltageDe = 2131231413;
      public static int voltageIm = 2131231414;
      public static int voltageLayout = 2131231415;
      public static int voltageTv = 2131231416;
      public static int waveLoadingView = 2131231417;
      public static int zxing_barcode_surface = 2131231430;
      public static int zxing_status_view = 2131231439;
      public static int zxing_viewfinder_view = 2131231440;

      private id() {}
   }

   public static final class layout {
      public static int activity_main = 2131427356;
      public static int custom_barcode_scanner = 2131427357;
      public static int dialog_rename = 2131427374;
      public static int footer_devices_recycler = 2131427376;
      public static int footer_system_info_fragment = 2131427377;
      public static int fragment_about = 2131427378;
      public static int fragment_alarm = 2131427379;
      public static int fragment_basic_info = 2131427380;
      public static int fragment_blt_setting = 2131427381;
      public static int fragment_blt_sleep = 2131427382;
      public static int fragment_contact = 2131427383;
      public static int fragment_details_info = 2131427384;
      public static int fragment_devices = 2131427385;
      public static int fragment_full_manual = 2131427386;
      public static int fragment_language = 2131427387;
      public static int fragment_manual = 2131427388;
      public static int fragment_notice = 2131427389;
      public static int fragment_scan_code = 2131427390;
      public static int fragment_system_info = 2131427391;
      public static int home_fragment = 2131427392;
      public static int info_fragment = 2131427395;
      public static int item_details_info_fragment = 2131427396;
      public static int item_devices_fragment = 2131427397;
      public static int item_home_fragment = 2131427398;
      public static int item_manual_fragment = 2131427399;
      public static int item_system_info_fragment = 2131427400;
      public static int nav_header_main = 2131427452;

      private layout() {}
   }

   public static final class menu {
      public static int activity_main_drawer = 2131558400;
      public static int bltsetting_menu = 2131558401;
      public static int main = 2131558402;
      public static int rename_delete_menu = 2131558403;

      private menu() {}
   }

   public static final class mipmap {
      public static int ic_launcher = 2131623936;
      public static int launch_bg = 2131623937;

      private mipmap() {}
   }

   public static final class navigation {
      public static int navigation = 2131689472;

      private navigation() {}
   }

   public static final class string {
      public static int about_fragment_label = 2131886107;
      public static int action_settings = 2131886108;
      public static int alarm_cell_voltage_is_too_high = 2131886109;
      public static int alarm_cell_voltage_is_too_low = 2131886110;
      public static int alarm_charging_overcurrent = 2131886111;
      public static int alarm_discharge_overcurrent = 2131886112;
      public static int alarm_fragment_label = 2131886113;
      public static int alarm_high_temperature_charging = 2131886114;
      public static int alarm_high_temperature_discharge = 2131886115;
      public static int alarm_low_battery = 2131886116;
      public static int alarm_low_temperature_charging = 2131886117;
      public static int alarm_low_temperature_discharge = 2131886118;
      public static int alarm_notice = 2131886119;
      public static int alarm_request_to_reduce_charging_power = 2131886120;
      public static int alarm_request_to_reduce_discharge_power = 2131886121;
      public static int alarm_request_to_stop_charging = 2131886122;
      public static int alarm_request_to_stop_discharging = 2131886123;
      public static int alarm_total_voltage_is_too_high = 2131886124;
      public static int alarm_total_voltage_is_too_low = 2131886125;
      public static int allow = 2131886126;
      public static int app_name = 2131886128;
      public static int available_devices = 2131886131;
      public static int basic_info_fragment_label = 2131886132;
      public static int battery_overvoltage_protection = 2131886133;
      public static int battery_undervoltage_protection = 2131886134;
      public static int battery_voltag = 2131886135;
      public static int battery_voltage_recovery = 2131886136;
      public static int blt_fragment_label = 2131886137;
      public static int bluetooth_off_tips = 2131886138;
      public static int bluetooth_scan_permissions_rejected = 2131886139;
      public static int bluetooth_search = 2131886140;
      public static int bluetooth_setting = 2131886141;
      public static int bluetooth_sleep = 2131886142;
      public static int bluetooth_smart_guider = 2131886143;
      public static int camera_permissions_rationale = 2131886157;
      public static int camera_permissions_rejected = 2131886158;
      public static int cancel = 2131886159;
      public static int cannot_scan = 2131886160;
      public static int capacity_tip = 2131886161;
      public static int cell = 2131886162;
      public static int cellChargingOvervoltageProtection = 2131886163;
      public static int cellOverDischargeUndervoltageProtection = 2131886164;
      public static int cell_over_charge = 2131886165;
      public static int cell_over_discharge = 2131886166;
      public static int cell_overvoltage_protection = 2131886167;
      public static int cell_undervoltage_protection = 2131886168;
      public static int cell_voltage_recovered = 2131886169;
      public static int chargingHighTemperatureProtection = 2131886173;
      public static int chargingLowTemperatureProtection = 2131886174;
      public static int chargingOverCurrentProtection = 2131886175;
      public static int chargingOvervoltageProtection = 2131886176;
      public static int chinese = 2131886177;
      public static int connect = 2131886179;
      public static int connect_tip = 2131886180;
      public static int connected_device = 2131886181;
      public static int connection = 2131886182;
      public static int contact = 2131886183;
      public static int contact_fragment_label = 2131886184;
      public static int copyright = 2131886185;
      public static int current_returned_to_normal = 2131886186;
      public static int current_version = 2131886187;
      public static int delete = 2131886189;
      public static int details_fragment_label = 2131886191;
      public static int devices = 2131886192;
      public static int devices_fragment_label = 2131886193;
      public static int dischargingHighTemperatureProtection = 2131886194;
      public static int dischargingLowTemperatureProtection = 2131886195;
      public static int dischargingOverCurrentProtection = 2131886196;
      public static int disconnect = 2131886197;
      public static int disconnect_tip = 2131886198;
      public static int discovery_device = 2131886199;
      public static int discovery_fragment_label = 2131886200;
      public static int edit_text_digits = 2131886201;
      public static int email = 2131886202;
      public static int english = 2131886203;
      public static int fax = 2131886209;
      public static int good = 2131886210;
      public static int got_it = 2131886211;
      public static int has_no_bluetooth = 2131886212;
      public static int hello_blank_fragment = 2131886213;
      public static int home_fragment_label = 2131886215;
      public static int icon = 2131886216;
      public static int language = 2131886219;
      public static int language_auto = 2131886220;
      public static int light_button = 2131886230;
      public static int lithium_battery_pack = 2131886231;
      public static int load_recovery = 2131886232;
      public static int loading = 2131886233;
      public static int location_permissions_rationale = 2131886234;
      public static int longInterruptionCommunication = 2131886235;
      public static int low_capacity_notice = 2131886236;
      public static int low_temperature_charging_protection = 2131886237;
      public static int manul = 2131886254;
      public static int my_devices = 2131886339;
      public static int nav_header_desc = 2131886342;
      public static int nav_header_subtitle = 2131886343;
      public static int nav_header_title = 2131886344;
      public static int navigation_drawer_close = 2131886345;
      public static int navigation_drawer_open = 2131886346;
      public static int next = 2131886347;
      public static int no_device_connection = 2131886348;
      public static int notice_fragment_label = 2131886349;
      public static int notification_text = 2131886350;
      public static int notification_title = 2131886351;
      public static int ok = 2131886352;
      public static int other = 2131886353;
      public static int other_error = 2131886354;
      public static int overDischargeUndervoltageProtection = 2131886355;
      public static int over_charge = 2131886356;
      public static int over_current = 2131886357;
      public static int over_discharge = 2131886358;
      public static int over_temp = 2131886359;
      public static int over_temperature_charging_protection = 2131886360;
      public static int over_temperature_discharging_protection = 2131886361;
      public static int over_voltage = 2131886362;
      public static int overcurrent_protection = 2131886363;
      public static int paired_fragment_label = 2131886364;
      public static int percent = 2131886370;
      public static int phone_number = 2131886371;
      public static int phone_number2 = 2131886372;
      public static int poweroad = 2131886373;
      public static int prefect_tip = 2131886374;
      public static int prev = 2131886375;
      public static int privacy_agreement = 2131886376;
      public static int protection = 2131886377;
      public static int qr_code_scan = 2131886378;
      public static int rationale_request_blue_permission = 2131886381;
      public static int records_is_empty = 2131886382;
      public static int rename = 2131886383;
      public static int rename_failed = 2131886384;
      public static int rename_tip = 2131886385;
      public static int rename_title = 2131886386;
      public static int return_to_normal = 2131886387;
      public static int right_icon = 2131886388;
      public static int scan_code_tip = 2131886389;
      public static int scan_code_tips = 2131886390;
      public static int scan_label = 2131886391;
      public static int search_bluetooth_tips = 2131886392;
      public static int search_device_tip = 2131886393;
      public static int setting_tip = 2131886398;
      public static int setting_tips = 2131886399;
      public static int shortCircuitProtection = 2131886400;
      public static int short_circuit = 2131886401;
      public static int short_circuit_protection = 2131886402;
      public static int soc = 2131886405;
      public static int soc_too_low = 2131886406;
      public static int sound = 2131886407;
      public static int status_tip = 2131886409;
      public static int system_fragment_label = 2131886410;
      public static int tel = 2131886411;
      public static int temperature_recovered = 2131886412;
      public static int temperature_returned_to_normal = 2131886413;
      public static int time_to_discharge = 2131886414;
      public static int time_to_full = 2131886415;
      public static int title = 2131886416;
      public static int vibration = 2131886418;
      public static int voltage = 2131886419;
      public static int voltage_returned_to_normal = 2131886420;
      public static int voltage_tip = 2131886421;
      public static int web = 2131886422;
      public static int website = 2131886423;
      public static int yucell_email = 2131886424;
      public static int yucell_image = 2131886425;
      public static int yucell_industry_limited = 2131886426;
      public static int yucell_web = 2131886427;

      private string() {}
   }

   public static final class style {
      public static int AppTheme = 2131951627;
      public static int AppTheme_AppBarOverlay = 2131951628;
      public static int AppTheme_NoActionBar = 2131951629;
      public static int AppTheme_PopupOverlay = 2131951630;
      public static int LaunchStyle = 2131951913;
      public static int MyNavigationStyle = 2131951934;

      private style() {}
   }

   public static final class styleable {
      public static int[] BatteryView = new int[]{2130903148, 2130903149};
      public static int BatteryView_batteryColor = 0;
      public static int BatteryView_batteryPower = 1;
      public static int[] Calligraphy = new int[]{2130903581};
      public static int Calligraphy_fontPath = 0;
      public static int[] PointerRingView = new int[]{2130904005};
      public static int PointerRingView_progress = 0;

      private styleable() {}
   }
}
