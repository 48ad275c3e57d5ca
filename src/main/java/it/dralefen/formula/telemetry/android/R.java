package it.dralefen.formula.telemetry.android;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int btn_stop = 2131230850;
        public static int car_burst_solid = 2131230851;
        public static int event_stories = 2131230858;
        public static int f1car_shape = 2131230859;
        public static int ic_channel_background = 2131230867;
        public static int ic_damage_lock_open = 2131230872;
        public static int ic_damage_not_reparable = 2131230873;
        public static int ic_damage_reparable = 2131230874;
        public static int ic_icon_brake_temp = 2131230877;
        public static int ic_icon_engine = 2131230878;
        public static int ic_icon_eye = 2131230879;
        public static int ic_icon_notready = 2131230880;
        public static int ic_icon_ready = 2131230881;
        public static int ic_icon_refresh = 2131230882;
        public static int ic_icon_wheel = 2131230883;
        public static int ic_icon_wheel_ext_temp = 2131230884;
        public static int ic_icon_wheel_int_temp = 2131230885;
        public static int ic_launcher_background = 2131230889;
        public static int ic_launcher_foreground = 2131230890;
        public static int ic_lock_open = 2131230891;
        public static int ic_menu_camera = 2131230895;
        public static int ic_menu_gallery = 2131230896;
        public static int ic_menu_live = 2131230897;
        public static int ic_menu_lobby = 2131230898;
        public static int ic_menu_log = 2131230899;
        public static int ic_menu_logout = 2131230900;
        public static int ic_menu_qualify = 2131230901;
        public static int ic_menu_race = 2131230902;
        public static int ic_menu_slideshow = 2131230903;
        public static int ic_menu_status = 2131230904;
        public static int ic_menu_stored = 2131230905;
        public static int ic_menu_telemetry = 2131230906;
        public static int ic_user = 2131230913;
        public static int icon_account_circle = 2131230915;
        public static int icon_download_data = 2131230916;
        public static int icon_send_data = 2131230917;
        public static int login_background = 2131230919;
        public static int logo = 2131230920;
        public static int rounded_corner = 2131230993;
        public static int rounded_corner_button = 2131230994;
        public static int shape_brake = 2131230995;
        public static int shape_icon_ext = 2131230996;
        public static int shape_icon_int = 2131230997;
        public static int shape_rect = 2131230998;
        public static int shape_team_color = 2131230999;
        public static int shape_wheel_ext = 2131231000;
        public static int shape_wheel_int = 2131231001;
        public static int side_nav_bar = 2131231002;
        public static int table_list = 2131231003;
        public static int temperature_high_solid = 2131231004;
        public static int work = 2131231009;

        private drawable() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int white = 2131100442;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int fab_margin = 2131165340;
        public static int nav_header_height = 2131165977;
        public static int nav_header_vertical_spacing = 2131165978;

        private dimen() {
        }
    }

    public static final class id {
        public static int alert_label_live = 2131361864;
        public static int alert_label_telemetry = 2131361865;
        public static int alert_label_telemetry_title = 2131361866;
        public static int app_bar_telemetry = 2131361876;
        public static int brakeFL = 2131361895;
        public static int brakeFLIcon = 2131361896;
        public static int brakeFR = 2131361897;
        public static int brakeFRIcon = 2131361898;
        public static int brakeRL = 2131361899;
        public static int brakeRLIcon = 2131361900;
        public static int brakeRR = 2131361901;
        public static int brakeRRIcon = 2131361902;
        public static int buttonStart = 2131361904;
        public static int buttonStop = 2131361905;
        public static int car = 2131361909;
        public static int checkbox_live = 2131361920;
        public static int checkbox_report = 2131361921;
        public static int col_BEST = 2131361930;
        public static int col_DAMAGE_R = 2131361931;
        public static int col_DAMAGE_UR = 2131361932;
        public static int col_DRIVER = 2131361933;
        public static int col_DT = 2131361934;
        public static int col_GAP = 2131361935;
        public static int col_NUM = 2131361936;
        public static int col_PEN = 2131361937;
        public static int col_POS = 2131361938;
        public static int col_RES = 2131361939;
        public static int col_S1 = 2131361940;
        public static int col_S2 = 2131361941;
        public static int col_S3 = 2131361942;
        public static int col_SEG = 2131361943;
        public static int col_STATE = 2131361944;
        public static int col_STINT = 2131361945;
        public static int col_TEAM = 2131361946;
        public static int col_TELEMETRY = 2131361947;
        public static int col_TIME = 2131361948;
        public static int col_TYPE = 2131361949;
        public static int col_TYRE = 2131361950;
        public static int col_WAR = 2131361951;
        public static int damageBtn = 2131361978;
        public static int damageDiffusor = 2131361979;
        public static int damageFloor = 2131361980;
        public static int damageLayout = 2131361981;
        public static int damageSidePod = 2131361982;
        public static int damageWheelFL = 2131361983;
        public static int damageWheelFR = 2131361984;
        public static int damageWheelRL = 2131361985;
        public static int damageWheelRR = 2131361986;
        public static int damageWingFL = 2131361987;
        public static int damageWingFR = 2131361988;
        public static int damageWingRear = 2131361989;
        public static int damage_item = 2131361990;
        public static int delete = 2131361996;
        public static int deleteAll = 2131361997;
        public static int diffusor = 2131362006;
        public static int divider = 2131362014;
        public static int drawer_layout = 2131362023;
        public static int drivers = 2131362024;
        public static int email_input = 2131362034;
        public static int event = 2131362041;
        public static int event_label = 2131362042;
        public static int floorBottom = 2131362059;
        public static int floorMiddleBottom = 2131362060;
        public static int floorMiddleTop = 2131362061;
        public static int floorTop = 2131362062;
        public static int fuel = 2131362066;
        public static int graph = 2131362071;
        public static int group = 2131362073;
        public static int group_label = 2131362075;
        public static int icon_spn = 2131362087;
        public static int imageView = 2131362092;
        public static int infoip = 2131362097;
        public static int infoip_label = 2131362098;
        public static int infoport = 2131362099;
        public static int infoport_label = 2131362100;
        public static int league = 2131362109;
        public static int league_label = 2131362110;
        public static int linear_layout = 2131362117;
        public static int linear_layout_bottom = 2131362118;
        public static int linear_layout_top = 2131362119;
        public static int listview = 2131362122;
        public static int listview_background_shape = 2131362123;
        public static int lobbytablerow = 2131362124;
        public static int logText = 2131362126;
        public static int login_btn = 2131362127;
        public static int login_label = 2131362128;
        public static int main = 2131362131;
        public static int mobile_navigation = 2131362160;
        public static int nav_exit = 2131362194;
        public static int nav_home = 2131362195;
        public static int nav_host_fragment_content_telemetry = 2131362197;
        public static int nav_live = 2131362198;
        public static int nav_lobby = 2131362199;
        public static int nav_log = 2131362200;
        public static int nav_qualify = 2131362201;
        public static int nav_race = 2131362202;
        public static int nav_status = 2131362203;
        public static int nav_stored = 2131362204;
        public static int nav_view = 2131362205;
        public static int no_login = 2131362218;
        public static int password_input = 2131362251;
        public static int qualifytablerow = 2131362263;
        public static int racetablerow = 2131362264;
        public static int receiver_spinner = 2131362267;
        public static int refresh = 2131362269;
        public static int refreshSpn = 2131362270;
        public static int report = 2131362271;
        public static int row_1 = 2131362279;
        public static int row_2 = 2131362280;
        public static int row_3 = 2131362281;
        public static int running_spinner = 2131362284;
        public static int season = 2131362305;
        public static int season_label = 2131362306;
        public static int sender_spinner = 2131362310;
        public static int shape_ext = 2131362311;
        public static int shape_int = 2131362312;
        public static int shape_team = 2131362313;
        public static int sidepod = 2131362320;
        public static int storedSession = 2131362351;
        public static int stored_label = 2131362352;
        public static int tab_layout = 2131362358;
        public static int tempBrakeFL = 2131362372;
        public static int tempBrakeFR = 2131362373;
        public static int tempBrakeRL = 2131362374;
        public static int tempBrakeRR = 2131362375;
        public static int tempBtn = 2131362376;
        public static int tempLayout = 2131362377;
        public static int tempWheelExtFL = 2131362378;
        public static int tempWheelExtFR = 2131362379;
        public static int tempWheelExtFRIcon = 2131362380;
        public static int tempWheelExtFRLIcon = 2131362381;
        public static int tempWheelExtRL = 2131362382;
        public static int tempWheelExtRR = 2131362383;
        public static int tempWheelExtRRIcon = 2131362384;
        public static int tempWheelExtRRLIcon = 2131362385;
        public static int tempWheelIntFL = 2131362386;
        public static int tempWheelIntFLIcon = 2131362387;
        public static int tempWheelIntFR = 2131362388;
        public static int tempWheelIntFRIcon = 2131362389;
        public static int tempWheelIntRL = 2131362390;
        public static int tempWheelIntRLIcon = 2131362391;
        public static int tempWheelIntRR = 2131362392;
        public static int tempWheelIntRRIcon = 2131362393;
        public static int temp_item = 2131362394;
        public static int toolbar = 2131362416;
        public static int tyreAge = 2131362431;
        public static int tyreType = 2131362432;
        public static int warning = 2131362447;
        public static int webviewLive = 2131362448;
        public static int wheelFLExt = 2131362450;
        public static int wheelFLInt = 2131362451;
        public static int wheelFRExt = 2131362452;
        public static int wheelFRInt = 2131362453;
        public static int wheelRLExt = 2131362454;
        public static int wheelRLInt = 2131362455;
        public static int wheelRRExt = 2131362456;
        public static int wheelRRInt = 2131362457;
        public static int wingFL = 2131362458;
        public static int wingFR = 2131362459;
        public static int wingRear = 2131362460;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_login = 2131558428;
        public static int activity_telemetry = 2131558429;
        public static int app_bar_telemetry = 2131558430;
        public static int content_telemetry = 2131558431;
        public static int damage_status = 2131558433;
        public static int fragment_home = 2131558449;
        public static int fragment_live = 2131558450;
        public static int fragment_lobby = 2131558451;
        public static int fragment_log = 2131558452;
        public static int fragment_qualify = 2131558453;
        public static int fragment_race = 2131558454;
        public static int fragment_status = 2131558455;
        public static int fragment_stored = 2131558456;
        public static int lobby_table_row = 2131558460;
        public static int nav_header_telemetry = 2131558513;
        public static int qualify_table_row = 2131558520;
        public static int race_table_row = 2131558521;
        public static int temp_status = 2131558526;

        private layout() {
        }
    }

    public static final class menu {
        public static int activity_main_drawer = 2131689472;
        public static int status = 2131689473;
        public static int telemetry = 2131689474;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131820544;

        private navigation() {
        }
    }

    public static final class string {
        public static int action_settings = 2131951643;
        public static int app_name = 2131951645;
        public static int button_delete = 2131951653;
        public static int button_deleteAll = 2131951654;
        public static int button_live_data = 2131951655;
        public static int button_refresh_competition = 2131951656;
        public static int button_refresh_driver = 2131951657;
        public static int button_report = 2131951658;
        public static int button_start = 2131951659;
        public static int button_stop = 2131951660;
        public static int check_save_data = 2131951671;
        public static int check_send_data_to_site_service = 2131951672;
        public static int image_car = 2131951682;
        public static int label_alert_live = 2131951684;
        public static int label_alert_telemetry = 2131951685;
        public static int label_alert_telemetry_title = 2131951686;
        public static int label_email = 2131951687;
        public static int label_event = 2131951688;
        public static int label_group = 2131951689;
        public static int label_ip = 2131951690;
        public static int label_league = 2131951691;
        public static int label_login = 2131951692;
        public static int label_logout = 2131951693;
        public static int label_no_login = 2131951694;
        public static int label_offline = 2131951695;
        public static int label_password = 2131951696;
        public static int label_port = 2131951697;
        public static int label_season = 2131951698;
        public static int label_stored = 2131951699;
        public static int label_telemetry = 2131951700;
        public static int label_title_formulaleague = 2131951701;
        public static int label_version = 2131951702;
        public static int menu_gallery = 2131951741;
        public static int menu_home = 2131951742;
        public static int menu_slideshow = 2131951743;
        public static int nav_header_desc = 2131951808;
        public static int nav_header_subtitle = 2131951809;
        public static int nav_header_title = 2131951810;
        public static int navigation_drawer_close = 2131951811;
        public static int navigation_drawer_open = 2131951812;
        public static int telemetry_home_item = 2131951825;
        public static int telemetry_live_item = 2131951826;
        public static int telemetry_lobby_item = 2131951827;
        public static int telemetry_log_item = 2131951828;
        public static int telemetry_qualify_item = 2131951829;
        public static int telemetry_race_item = 2131951830;
        public static int telemetry_status_item = 2131951831;
        public static int telemetry_stored_item = 2131951832;
        public static int title_activity_telemetry = 2131951839;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_FormulaLeagueTelemetry = 2132017242;
        public static int Theme_FormulaLeagueTelemetry = 2132017705;
        public static int Theme_FormulaLeagueTelemetry_AppBarOverlay = 2132017706;
        public static int Theme_FormulaLeagueTelemetry_NoActionBar = 2132017707;
        public static int Theme_FormulaLeagueTelemetry_PopupOverlay = 2132017708;
        public static int underlineTelemetry = 2132018284;

        private style() {
        }
    }

    public static final class xml {
        public static int authenticator = 2132148224;
        public static int backup_rules = 2132148225;
        public static int data_extraction_rules = 2132148226;

        private xml() {
        }
    }
}
