package com.elnevex.audiodownloader;

public final class R {

    public static final class attr {
        public static final int border_color = 2130968685;
        public static final int card_item_background_color = 2130968731;
        public static final int card_item_contrast_color = 2130968732;
        public static final int checked_selector = 2130968751;
        public static final int colorPrimary = 2130968826;
        public static final int contrast_background_color = 2130968865;
        public static final int dashed_border = 2130968898;
        public static final int focused_selector = 2130969052;
        public static final int ic_add = 2130969095;
        public static final int ic_arrow_back = 2130969096;
        public static final int ic_asterisk = 2130969097;
        public static final int ic_backup = 2130969098;
        public static final int ic_blank_page = 2130969099;
        public static final int ic_bookmark = 2130969100;
        public static final int ic_bug_report = 2130969101;
        public static final int ic_car = 2130969102;
        public static final int ic_cast = 2130969103;
        public static final int ic_channel = 2130969104;
        public static final int ic_child_care = 2130969105;
        public static final int ic_clear_history = 2130969106;
        public static final int ic_close = 2130969107;
        public static final int ic_computer = 2130969108;
        public static final int ic_delete = 2130969109;
        public static final int ic_done = 2130969110;
        public static final int ic_drag_handle = 2130969111;
        public static final int ic_edit = 2130969112;
        public static final int ic_expand_less = 2130969113;
        public static final int ic_expand_more = 2130969114;
        public static final int ic_explore = 2130969115;
        public static final int ic_fastfood = 2130969116;
        public static final int ic_file_download = 2130969117;
        public static final int ic_filter_list = 2130969118;
        public static final int ic_fitness_center = 2130969119;
        public static final int ic_grid = 2130969120;
        public static final int ic_headset = 2130969121;
        public static final int ic_heart = 2130969122;
        public static final int ic_help = 2130969123;
        public static final int ic_history = 2130969124;
        public static final int ic_import_export = 2130969125;
        public static final int ic_info_outline = 2130969126;
        public static final int ic_kiosk_hot = 2130969127;
        public static final int ic_kiosk_local = 2130969128;
        public static final int ic_kiosk_recent = 2130969129;
        public static final int ic_language = 2130969130;
        public static final int ic_list = 2130969131;
        public static final int ic_megaphone = 2130969132;
        public static final int ic_mic = 2130969133;
        public static final int ic_money = 2130969134;
        public static final int ic_motorcycle = 2130969135;
        public static final int ic_movie = 2130969136;
        public static final int ic_music_note = 2130969137;
        public static final int ic_options = 2130969138;
        public static final int ic_palette = 2130969139;
        public static final int ic_pause = 2130969140;
        public static final int ic_people = 2130969141;
        public static final int ic_person = 2130969142;
        public static final int ic_pets = 2130969143;
        public static final int ic_play_arrow = 2130969144;
        public static final int ic_playlist_add = 2130969145;
        public static final int ic_playlist_check = 2130969146;
        public static final int ic_popup = 2130969147;
        public static final int ic_radio = 2130969148;
        public static final int ic_refresh = 2130969149;
        public static final int ic_restaurant = 2130969150;
        public static final int ic_restore_defaults = 2130969151;
        public static final int ic_rss = 2130969152;
        public static final int ic_save = 2130969153;
        public static final int ic_school = 2130969154;
        public static final int ic_search = 2130969155;
        public static final int ic_search_add = 2130969156;
        public static final int ic_selected = 2130969157;
        public static final int ic_settings = 2130969158;
        public static final int ic_settings_update = 2130969159;
        public static final int ic_share = 2130969160;
        public static final int ic_shopping_cart = 2130969161;
        public static final int ic_smile = 2130969162;
        public static final int ic_sort = 2130969163;
        public static final int ic_sports = 2130969164;
        public static final int ic_stars = 2130969165;
        public static final int ic_sunny = 2130969166;
        public static final int ic_telescope = 2130969167;
        public static final int ic_thumb_down = 2130969168;
        public static final int ic_thumb_up = 2130969169;
        public static final int ic_trending_up = 2130969170;
        public static final int ic_videogame_asset = 2130969171;
        public static final int ic_volume_off = 2130969172;
        public static final int ic_volume_up = 2130969173;
        public static final int ic_watch_later = 2130969174;
        public static final int ic_work = 2130969175;
        public static final int ic_world = 2130969176;
        public static final int progress_horizontal_drawable = 2130969569;
        public static final int queue_background_color = 2130969573;
        public static final int selector = 2130969613;
        public static final int separator_color = 2130969615;
        public static final int toolbar_shadow = 2130969846;
        public static final int windowBackground = 2130969908;

        private attr() {
        }
    }

    public static final class color {
        public static final int ad_color = 2131099675;
        public static final int audio_already_load_color = 2131099678;
        public static final int audio_left_to_load_color = 2131099679;
        public static final int bg_color = 2131099684;
        public static final int black = 2131099685;
        public static final int black_separator_color = 2131099686;
        public static final int black_settings_accent_color = 2131099687;
        public static final int bluegray = 2131099688;
        public static final int colorAccent = 2131099705;
        public static final int colorPrimary = 2131099706;
        public static final int colorPrimaryDark = 2131099707;
        public static final int dark_background_color = 2131099719;
        public static final int dark_settings_accent_color = 2131099720;
        public static final int dark_youtube_dark_color = 2131099721;
        public static final int dark_youtube_primary_color = 2131099722;
        public static final int eu_consent_white = 2131099767;
        public static final int gray = 2131099783;
        public static final int grey = 2131099784;
        public static final int subtitle_already_load_color = 2131100295;
        public static final int subtitle_left_to_load_color = 2131100296;
        public static final int teal_200 = 2131100303;
        public static final int teal_700 = 2131100304;
        public static final int transparent_black = 2131100307;
        public static final int video_already_load_color = 2131100312;
        public static final int video_left_to_load_color = 2131100313;
        public static final int white = 2131100314;

        private color() {
        }
    }

    public static final class dimen {
        public static final int actionBarSize = 2131165925;
        public static final int file_picker_items_text_size = 2131166036;
        public static final int lv_row_text_size = 2131166047;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ad_btn = 2131230833;
        public static final int adsfree = 2131230836;
        public static final int background_bottom_sheet_dialog = 2131230839;
        public static final int banner = 2131230840;
        public static final int bg_ad3 = 2131230841;
        public static final int btn_corner = 2131230846;
        public static final int btn_create = 2131230847;
        public static final int btn_later = 2131230848;
        public static final int color_cursor = 2131230853;
        public static final int dk_ic_download = 2131230878;
        public static final int eu_consent_dialog_background_dark = 2131230879;
        public static final int eu_consent_round_loading = 2131230880;
        public static final int eu_consent_round_progress = 2131230881;
        public static final int exo_icon_fullscreen_enter = 2131230916;
        public static final int i_ads_close = 2131230972;
        public static final int ic_action_menu = 2131230973;
        public static final int ic_arrow_back = 2131230974;
        public static final int ic_baseline_fullscreen_24 = 2131230976;
        public static final int ic_close = 2131230978;
        public static final int ic_dialog_play = 2131230979;
        public static final int ic_download = 2131230980;
        public static final int ic_headset_white_24dp = 2131230981;
        public static final int ic_history = 2131230982;
        public static final int ic_more_vert_white_24dp = 2131230987;
        public static final int ic_movie_white_24dp = 2131230988;
        public static final int ic_music_logo = 2131230993;
        public static final int ic_play = 2131230994;
        public static final int ic_policy = 2131230995;
        public static final int ic_rate = 2131230996;
        public static final int ic_rightarrow = 2131230997;
        public static final int ic_search = 2131230998;
        public static final int ic_settings = 2131230999;
        public static final int ic_share = 2131231000;
        public static final int ic_subtitles_white_24dp = 2131231001;
        public static final int loader_picaso = 2131231004;
        public static final int native_ad_text_border = 2131231060;
        public static final int progress = 2131231078;
        public static final int star = 2131231079;
        public static final int tran_circle = 2131231083;

        private drawable() {
        }
    }

    public static final class font {
        public static final int material_icons_extra = 2131296256;
        public static final int material_icons_regular = 2131296257;

        private font() {
        }
    }

    public static final class id {
        public static final int ImgClose = 2131361797;
        public static final int ad_advertiser = 2131361861;
        public static final int ad_app_icon = 2131361862;
        public static final int ad_attribution = 2131361863;
        public static final int ad_body = 2131361864;
        public static final int ad_call_to_action = 2131361865;
        public static final int ad_choices_container = 2131361866;
        public static final int ad_headline = 2131361867;
        public static final int ad_layout = 2131361868;
        public static final int ad_media = 2131361869;
        public static final int ad_price = 2131361870;
        public static final int ad_stars = 2131361871;
        public static final int ad_store = 2131361872;
        public static final int ad_view = 2131361873;
        public static final int audio_button = 2131361887;
        public static final int banner_ad_container = 2131361893;
        public static final int blue = 2131361899;
        public static final int body = 2131361900;
        public static final int btnBack = 2131361908;
        public static final int btnDownload = 2131361909;
        public static final int btnHistory = 2131361910;
        public static final int btnPlay = 2131361911;
        public static final int btnPlayer = 2131361912;
        public static final int btnSearch = 2131361913;
        public static final int btnSettings = 2131361914;
        public static final int btn_call_to_action = 2131361915;
        public static final int btn_no = 2131361916;
        public static final int btn_retry = 2131361917;
        public static final int btn_yes = 2131361918;
        public static final int btnview = 2131361919;
        public static final int cancel = 2131361921;
        public static final int clear_list = 2131361937;
        public static final int content_lay = 2131361948;
        public static final int cta = 2131361955;
        public static final int cv_download = 2131361959;
        public static final int cv_policy = 2131361960;
        public static final int cv_start = 2131361961;
        public static final int dd = 2131361964;
        public static final int delete = 2131361969;
        public static final int dialog_loading_txt_message = 2131361977;
        public static final int editText = 2131361996;
        public static final int edtSearch = 2131361999;
        public static final int error_message_view = 2131362008;
        public static final int fer = 2131362083;
        public static final int file_name = 2131362084;
        public static final int file_name_text_view = 2131362085;
        public static final int fragment = 2131362102;
        public static final int frame = 2131362104;
        public static final int icon = 2131362125;
        public static final int icon_card = 2131362126;
        public static final int icone = 2131362130;
        public static final int img = 2131362135;
        public static final int img1 = 2131362136;
        public static final int img2 = 2131362137;
        public static final int img3 = 2131362138;
        public static final int img4 = 2131362139;
        public static final int img5 = 2131362140;
        public static final int img_icon = 2131362141;
        public static final int img_menu = 2131362142;
        public static final int int_bg = 2131362147;
        public static final int item_bkg = 2131362152;
        public static final int item_icon = 2131362153;
        public static final int item_more = 2131362154;
        public static final int item_name = 2131362155;
        public static final int item_size = 2131362156;
        public static final int item_status = 2131362157;
        public static final int item_title_line = 2131362158;
        public static final int iv_ad_icon = 2131362160;
        public static final int iv_myapp_logo = 2131362161;
        public static final int layButtons = 2131362165;
        public static final int layLoadMore = 2131362166;
        public static final int laySearch = 2131362167;
        public static final int layTitle = 2131362168;
        public static final int lin2 = 2131362173;
        public static final int lin_main_data = 2131362174;
        public static final int linearAds = 2131362178;
        public static final int linearAds6 = 2131362179;
        public static final int linearAdsNative = 2131362180;
        public static final int linearAdsz = 2131362181;
        public static final int list_empty_view = 2131362183;
        public static final int ll_continue_app = 2131362185;
        public static final int ll_native = 2131362186;
        public static final int ll_title = 2131362187;
        public static final int main_lay = 2131362192;
        public static final int media_controller = 2131362215;
        public static final int media_view = 2131362217;
        public static final int menu_item_done = 2131362218;
        public static final int menu_item_share = 2131362219;
        public static final int mission_recycler = 2131362223;
        public static final int more_app_item = 2131362231;
        public static final int native_ad_call_to_action = 2131362257;
        public static final int native_ad_container = 2131362258;
        public static final int native_ad_icon = 2131362259;
        public static final int native_ad_media = 2131362260;
        public static final int native_ad_social_context = 2131362261;
        public static final int native_ad_sponsored_label = 2131362262;
        public static final int native_ad_title = 2131362263;
        public static final int okay = 2131362290;
        public static final int pause = 2131362305;
        public static final int pause_downloads = 2131362306;
        public static final int player_control_view = 2131362310;
        public static final int player_view = 2131362311;
        public static final int pol = 2131362312;
        public static final int primary = 2131362319;
        public static final int privacy_item = 2131362320;
        public static final int privacy_policy = 2131362321;
        public static final int progress_bar = 2131362322;
        public static final int quality_spinner = 2131362325;
        public static final int queue = 2131362326;
        public static final int rateBtn = 2131362328;
        public static final int rate_app_item = 2131362329;
        public static final int reCaptchaWebView = 2131362331;
        public static final int recView = 2131362332;
        public static final int rel_main_data = 2131362336;
        public static final int retry = 2131362337;
        public static final int round_progress = 2131362343;
        public static final int salina_good_frame = 2131362348;
        public static final int secondary = 2131362371;
        public static final int setting_rel_adfree = 2131362378;
        public static final int shareBtn = 2131362379;
        public static final int share_item = 2131362380;
        public static final int start = 2131362405;
        public static final int start_downloads = 2131362409;
        public static final int stream_format_name = 2131362414;
        public static final int stream_quality = 2131362415;
        public static final int stream_size = 2131362416;
        public static final int subtitle_button = 2131362420;
        public static final int suggestions_list = 2131362421;
        public static final int switch_mode = 2131362424;
        public static final int threads = 2131362456;
        public static final int threads_count = 2131362457;
        public static final int threads_text_view = 2131362458;
        public static final int thumbImg = 2131362459;
        public static final int tool = 2131362466;
        public static final int toolbar = 2131362467;
        public static final int toolbar_layout = 2131362468;
        public static final int top_layout = 2131362471;
        public static final int top_panel = 2131362472;
        public static final int txtClear = 2131362483;
        public static final int txtDummy = 2131362484;
        public static final int txtLoadMore = 2131362485;
        public static final int txtName = 2131362486;
        public static final int txtRecHolder = 2131362487;
        public static final int txtTitle = 2131362488;
        public static final int txt_appname = 2131362489;
        public static final int txt_context = 2131362490;
        public static final int txt_download = 2131362491;
        public static final int txt_myapp_name = 2131362492;
        public static final int txt_rate = 2131362493;
        public static final int uadview = 2131362494;
        public static final int update = 2131362499;
        public static final int update_available = 2131362500;
        public static final int videoView = 2131362502;
        public static final int video_audio_group = 2131362503;
        public static final int video_button = 2131362504;
        public static final int webView = 2131362514;
        public static final int wo_sound_icon = 2131362520;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_downloader = 2131558428;
        public static final int activity_exit = 2131558429;
        public static final int activity_main = 2131558430;
        public static final int activity_menu_setting = 2131558431;
        public static final int activity_recaptcha = 2131558432;
        public static final int activity_search_mp3 = 2131558433;
        public static final int activity_splash = 2131558434;
        public static final int activity_vid_player = 2131558435;
        public static final int ad_progress_dialog = 2131558436;
        public static final int ads_nativ_admob_test = 2131558438;
        public static final int ads_nativ_banner_admob = 2131558439;
        public static final int consent_loading = 2131558442;
        public static final int consent_policy = 2131558443;
        public static final int custom_appopen_ads = 2131558444;
        public static final int custom_full_ads = 2131558446;
        public static final int custom_native_ads = 2131558447;
        public static final int custom_native_banner_ads = 2131558448;
        public static final int custome_banner_ads = 2131558449;
        public static final int download_dialog = 2131558465;
        public static final int exo_styled_player_control_view = 2131558472;
        public static final int exo_styled_player_view = 2131558473;
        public static final int force_update_dialog = 2131558486;
        public static final int item_layout = 2131558489;
        public static final int list_empty_view = 2131558490;
        public static final int mission_item = 2131558509;
        public static final int mission_item_linear = 2131558510;
        public static final int missions = 2131558511;
        public static final int missions_header = 2131558512;
        public static final int native_ad_unified = 2131558543;
        public static final int salina_good_activity = 2131558580;
        public static final int search_edit_text_layout = 2131558582;
        public static final int stream_quality_item = 2131558586;
        public static final int toolbar_layout = 2131558588;
        public static final int toolbar_search_layout = 2131558589;
        public static final int update_dialog = 2131558590;
        public static final int wait_dialog_layout = 2131558594;

        private layout() {
        }
    }

    public static final class menu {
        public static final int dialog_url = 2131689472;
        public static final int download_menu = 2131689473;
        public static final int menu_recaptcha = 2131689474;
        public static final int mission = 2131689475;
        public static final int popup_menu = 2131689477;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static final int listening = 2131820546;
        public static final int subscribers = 2131820548;
        public static final int videos = 2131820549;
        public static final int views = 2131820550;
        public static final int watching = 2131820551;

        private plurals() {
        }
    }

    public static final class string {
        public static final int an_error_occurred = 2131886108;
        public static final int an_error_occurred_try_again = 2131886109;
        public static final int app_name = 2131886111;
        public static final int app_update_notification_channel_description = 2131886112;
        public static final int app_update_notification_channel_id = 2131886113;
        public static final int app_update_notification_channel_name = 2131886114;
        public static final int audio = 2131886116;
        public static final int audio_connection_error = 2131886117;
        public static final int audio_m4a_key = 2131886118;
        public static final int audio_webm_key = 2131886119;
        public static final int best_resolution_key = 2131886120;
        public static final int cancel = 2131886127;
        public static final int caption_auto_generated = 2131886128;
        public static final int caption_setting_title = 2131886129;
        public static final int charset_letters_and_digits_value = 2131886133;
        public static final int charset_most_special_value = 2131886134;
        public static final int clear = 2131886135;
        public static final int clear_download_history = 2131886136;
        public static final int clear_search_history = 2131886137;
        public static final int clear_search_history_summary = 2131886138;
        public static final int confirm_prompt = 2131886158;
        public static final int content_country_key = 2131886159;
        public static final int content_language_key = 2131886160;
        public static final int default_audio_format_key = 2131886163;
        public static final int default_audio_format_value = 2131886164;
        public static final int default_country_value = 2131886165;
        public static final int default_download_threads = 2131886166;
        public static final int default_file_charset_value = 2131886167;
        public static final int default_language_value = 2131886170;
        public static final int default_popup_resolution_key = 2131886171;
        public static final int default_popup_resolution_value = 2131886172;
        public static final int default_resolution_key = 2131886173;
        public static final int default_resolution_value = 2131886174;
        public static final int default_video_format_key = 2131886175;
        public static final int default_video_format_value = 2131886176;
        public static final int delete = 2131886177;
        public static final int delete_downloaded_files = 2131886178;
        public static final int deleted_downloads = 2131886179;
        public static final int download_already_pending = 2131886180;
        public static final int download_already_running = 2131886181;
        public static final int download_dialog_title = 2131886182;
        public static final int download_failed = 2131886183;
        public static final int download_finished = 2131886184;
        public static final int download_finished_more = 2131886185;
        public static final int download_path_audio_key = 2131886186;
        public static final int download_path_video_key = 2131886187;
        public static final int downloads_cross_network = 2131886188;
        public static final int downloads_maximum_retry = 2131886189;
        public static final int downloads_maximum_retry_default = 2131886190;
        public static final int downloads_queue_limit = 2131886191;
        public static final int downloads_storage_ask = 2131886192;
        public static final int downloads_title = 2131886193;
        public static final int empty_subscription_feed_subtitle = 2131886194;
        public static final int enqueue = 2131886195;
        public static final int error_file_creation = 2131886197;
        public static final int error_path_creation = 2131886199;
        public static final int error_report_channel_description = 2131886200;
        public static final int error_report_channel_id = 2131886201;
        public static final int error_report_channel_name = 2131886202;
        public static final int file_deleted = 2131886264;
        public static final int file_name_empty_error = 2131886265;
        public static final int finish = 2131886266;
        public static final int general_error = 2131886267;
        public static final int generate_unique_name = 2131886268;
        public static final int grid = 2131886269;
        public static final int hash_channel_description = 2131886270;
        public static final int hash_channel_id = 2131886271;
        public static final int hash_channel_name = 2131886272;
        public static final int keywords = 2131886276;
        public static final int last_download_type_audio_key = 2131886277;
        public static final int last_download_type_subtitle_key = 2131886278;
        public static final int last_download_type_video_key = 2131886279;
        public static final int last_used_download_type = 2131886280;
        public static final int limit_data_usage_none_key = 2131886281;
        public static final int limit_mobile_data_usage_key = 2131886282;
        public static final int link_error = 2131886283;
        public static final int list = 2131886284;
        public static final int menu = 2131886316;
        public static final int missing_file = 2131886317;
        public static final int missions_header_finished = 2131886318;
        public static final int missions_header_pending = 2131886319;
        public static final int msg_copied = 2131886320;
        public static final int msg_error = 2131886321;
        public static final int msg_name = 2131886322;
        public static final int msg_running = 2131886323;
        public static final int msg_running_detail = 2131886324;
        public static final int msg_threads = 2131886325;
        public static final int new_search_rec_holder = 2131886385;
        public static final int no_available_dir = 2131886397;
        public static final int no_more_results = 2131886398;
        public static final int no_one_listening = 2131886399;
        public static final int no_one_watching = 2131886400;
        public static final int no_results_found = 2131886401;
        public static final int no_search_history_available = 2131886402;
        public static final int no_streams_available_download = 2131886403;
        public static final int no_subscribers = 2131886404;
        public static final int no_videos = 2131886405;
        public static final int no_views = 2131886406;
        public static final int notification_channel_description = 2131886408;
        public static final int notification_channel_id = 2131886409;
        public static final int notification_channel_name = 2131886410;
        public static final int overwrite = 2131886418;
        public static final int overwrite_failed = 2131886419;
        public static final int overwrite_finished_warning = 2131886420;
        public static final int overwrite_unrelated_warning = 2131886421;
        public static final int pause = 2131886427;
        public static final int pause_downloads = 2131886428;
        public static final int paused = 2131886429;
        public static final int permission_denied = 2131886430;
        public static final int post_processing = 2131886431;
        public static final int pref_key_about = 2131886432;
        public static final int pref_key_clear_search_history = 2131886433;
        public static final int pref_key_download_dir = 2131886434;
        public static final int pref_key_download_format = 2131886435;
        public static final int pref_key_open_with_internal_player = 2131886436;
        public static final int pref_key_saved_search_history = 2131886437;
        public static final int pref_key_see_downloads = 2131886438;
        public static final int queued = 2131886440;
        public static final int recaptcha = 2131886441;
        public static final int recaptcha_cookies_key = 2131886442;
        public static final int recaptcha_done_button = 2131886443;
        public static final int recovering = 2131886444;
        public static final int retry = 2131886445;
        public static final int search = 2131886453;
        public static final int search_history_cleared = 2131886454;
        public static final int see_downloads = 2131886456;
        public static final int see_downloads_summary = 2131886457;
        public static final int settings_file_charset_key = 2131886458;
        public static final int settings_file_replacement_character_key = 2131886459;
        public static final int share = 2131886460;
        public static final int short_billion = 2131886461;
        public static final int short_million = 2131886462;
        public static final int short_thousand = 2131886463;
        public static final int show_error = 2131886464;
        public static final int show_higher_resolutions_key = 2131886465;
        public static final int start = 2131886466;
        public static final int start_downloads = 2131886467;
        public static final int stop = 2131886469;
        public static final int streams_notification_channel_description = 2131886470;
        public static final int streams_notification_channel_id = 2131886471;
        public static final int streams_notification_channel_name = 2131886472;
        public static final int subtitle_activity_recaptcha = 2131886473;
        public static final int title_activity_recaptcha = 2131886478;
        public static final int unable_to_connect_internet = 2131886479;
        public static final int undo = 2131886480;
        public static final int unknown_content = 2131886481;
        public static final int update = 2131886482;
        public static final int update_now = 2131886483;
        public static final int upload_date_text = 2131886484;
        public static final int use_internal_player = 2131886485;
        public static final int use_internal_player_summary = 2131886486;
        public static final int video = 2131886489;
        public static final int video_3gp_key = 2131886490;
        public static final int video_mp4_key = 2131886491;
        public static final int video_webm_key = 2131886492;
        public static final int webview_init_error = 2131886493;
        public static final int webview_package_name = 2131886494;
        public static final int youAreNotUpdatedTitle = 2131886495;
        public static final int youtube_restricted_mode_enabled = 2131886496;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951626;
        public static final int BottomSheet = 2131951891;
        public static final int FilePickerAlertDialogThemeDark = 2131951928;
        public static final int FilePickerThemeDark = 2131951929;
        public static final int LightBottomSheetDialog = 2131951930;
        public static final int Toolbar_Title = 2131952390;
        public static final int TransparentBackground = 2131952391;
        public static final int download = 2131952752;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2132082688;
        public static final int menu_preferences = 2132082690;
        public static final int network_security_config = 2132082691;

        private xml() {
        }
    }

    private R() {
    }
}
