package com.lanravia;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131034168;
        public static final int purple_200 = 2131034803;
        public static final int purple_500 = 2131034804;
        public static final int purple_700 = 2131034805;
        public static final int teal_200 = 2131034821;
        public static final int teal_700 = 2131034822;
        public static final int white = 2131034854;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int btn_feedback_bg = 2131165509;
        public static final int btn_play_bg = 2131165513;
        public static final int btn_playing_bg = 2131165514;
        public static final int cancel = 2131165533;
        public static final int dialog_loading_bg = 2131165543;
        public static final int edt_feedback_bg = 2131165546;
        public static final int home_add_bg = 2131165550;
        public static final int home_bottom_bg = 2131165551;
        public static final int ic_launcher_background = 2131165563;
        public static final int ic_launcher_foreground = 2131165564;
        public static final int item_cat_common_exp_bg = 2131165582;
        public static final int item_chat_people_bg = 2131165583;
        public static final int ll_test_cat_result_bg = 2131165797;
        public static final int mine_item_bg = 2131165816;
        public static final int point_normal_bg = 2131165854;
        public static final int point_select_bg = 2131165855;
        public static final int recorder = 2131165858;
        public static final int shape_border_d = 2131165883;
        public static final int shape_dialog_1 = 2131165884;
        public static final int shape_match = 2131165885;
        public static final int shape_qi = 2131165887;
        public static final int shape_suprise = 2131165888;
        public static final int shape_text_border = 2131165889;
        public static final int shape_wel = 2131165891;
        public static final int splash_bg_custom_skip_view = 2131165893;
        public static final int v1 = 2131165931;
        public static final int voice_to_short = 2131165933;
    }

    public static final class id {
        private id() {
        }

        public static final int avatar = 2131231105;
        public static final int btn_cat_record = 2131231136;
        public static final int btn_guide_next = 2131231138;
        public static final int btn_record = 2131231139;
        public static final int cancel = 2131231154;
        public static final int cat_name = 2131231159;
        public static final int confirm = 2131231185;
        public static final int editTextSearch = 2131231242;
        public static final int edt_cat_address = 2131231244;
        public static final int edt_cat_age = 2131231245;
        public static final int edt_cat_birthday = 2131231246;
        public static final int edt_cat_breed = 2131231247;
        public static final int edt_cat_id_card = 2131231248;
        public static final int edt_cat_name = 2131231249;
        public static final int edt_feedback_constract = 2131231251;
        public static final int edt_feedback_content = 2131231252;
        public static final int edt_feedback_title = 2131231253;
        public static final int favor_layout = 2131231268;
        public static final int fl = 2131231276;
        public static final int fragment_container = 2131231282;
        public static final int id_recorder_dialog_icon = 2131231308;
        public static final int id_recorder_dialog_label = 2131231309;
        public static final int id_recorder_dialog_voice = 2131231310;
        public static final int img_back = 2131231322;
        public static final int img_cat = 2131231323;
        public static final int img_cat_photo = 2131231324;
        public static final int img_save = 2131231330;
        public static final int img_save_cat_id_card = 2131231331;
        public static final int img_start_webView = 2131231332;
        public static final int img_test = 2131231334;
        public static final int iv_animal = 2131231344;
        public static final int iv_hat = 2131231349;
        public static final int iv_pet = 2131231351;
        public static final int iv_status = 2131231356;
        public static final int iv_tou = 2131231357;
        public static final int ll_avatar = 2131231993;
        public static final int ll_cat_id_card = 2131231995;
        public static final int ll_chat_play = 2131231996;
        public static final int ll_points = 2131232002;
        public static final int ll_test_result = 2131232006;
        public static final int ll_to_cat_common_expressions = 2131232008;
        public static final int ll_to_cat_id_card = 2131232009;
        public static final int ll_to_name = 2131232010;
        public static final int ll_to_test = 2131232011;
        public static final int ll_upload_photo = 2131232012;
        public static final int ll_view = 2131232013;
        public static final int main = 2131232024;
        public static final int main_toolbar = 2131232025;
        public static final int native_ad_view = 2131232101;
        public static final int navigationBar = 2131232103;
        public static final int numberbar4 = 2131232125;
        public static final int rbtn_gong = 2131232175;
        public static final int rbtn_mu = 2131232176;
        public static final int rv = 2131232196;
        public static final int rv_list = 2131232197;
        public static final int tv_add_translate = 2131232355;
        public static final int tv_animalNum = 2131232357;
        public static final int tv_app_viersion_name = 2131232363;
        public static final int tv_audio_title = 2131232364;
        public static final int tv_bind = 2131232365;
        public static final int tv_cat_address = 2131232366;
        public static final int tv_cat_birthday = 2131232367;
        public static final int tv_cat_breed = 2131232368;
        public static final int tv_cat_content = 2131232369;
        public static final int tv_cat_id_num = 2131232370;
        public static final int tv_cat_name = 2131232371;
        public static final int tv_cat_sex = 2131232372;
        public static final int tv_content = 2131232373;
        public static final int tv_play_audio = 2131232395;
        public static final int tv_qi = 2131232398;
        public static final int tv_rank = 2131232400;
        public static final int tv_select_cat_photo = 2131232403;
        public static final int tv_submit_feedback = 2131232405;
        public static final int tv_test_result = 2131232406;
        public static final int tv_translate_times = 2131232410;
        public static final int tv_vote = 2131232412;
        public static final int viewPager = 2131232443;
        public static final int webview = 2131232457;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_about = 2131427356;
        public static final int activity_audit = 2131427357;
        public static final int activity_cat_common_expressions = 2131427358;
        public static final int activity_cat_id_card = 2131427359;
        public static final int activity_cat_name = 2131427360;
        public static final int activity_feedback = 2131427361;
        public static final int activity_guide = 2131427362;
        public static final int activity_history = 2131427363;
        public static final int activity_main = 2131427364;
        public static final int activity_test = 2131427370;
        public static final int activity_tips = 2131427371;
        public static final int activity_welcom = 2131427374;
        public static final int activity_wxentry = 2131427375;
        public static final int activity_wxpay_entry = 2131427376;
        public static final int dialog_create_team = 2131427513;
        public static final int dialog_recieve = 2131427520;
        public static final int dialog_recorder = 2131427521;
        public static final int dialog_reward = 2131427522;
        public static final int dialog_share = 2131427523;
        public static final int fragment_cat_id_card = 2131427526;
        public static final int fragment_debut = 2131427527;
        public static final int fragment_home = 2131427528;
        public static final int fragment_mine = 2131427530;
        public static final int fragment_test_cat = 2131427532;
        public static final int item_animal_match = 2131427535;
        public static final int item_audit = 2131427536;
        public static final int item_chat_cat_layout = 2131427537;
        public static final int item_chat_layout = 2131427538;
        public static final int item_common_exp_layout = 2131427539;
        public static final int item_history = 2131427542;
        public static final int layout_empty = 2131427717;
        public static final int layout_empty_match = 2131427718;
        public static final int top_notice_layout = 2131427825;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int bg_debut = 2131558402;
        public static final int bg_tips = 2131558403;
        public static final int btn_cat_ly = 2131558404;
        public static final int btn_change_cat_id_card_bg = 2131558405;
        public static final int btn_create_name_bg = 2131558406;
        public static final int btn_ly = 2131558407;
        public static final int btn_next_bg = 2131558408;
        public static final int btn_retest_bg = 2131558409;
        public static final int btn_save_cat_id_card_bg = 2131558410;
        public static final int btn_test_bg = 2131558411;
        public static final int guid_1 = 2131558413;
        public static final int guid_1_bg = 2131558414;
        public static final int guid_2 = 2131558415;
        public static final int guid_2_bg = 2131558416;
        public static final int guid_3_bg = 2131558417;
        public static final int guid_4_bg = 2131558418;
        public static final int guide_bg = 2131558419;
        public static final int home_title_bg = 2131558420;
        public static final int ic_launcher = 2131558421;
        public static final int ic_launcher_round = 2131558422;
        public static final int icon_activity_bg = 2131558426;
        public static final int icon_add_kefu = 2131558427;
        public static final int icon_audio_bg = 2131558428;
        public static final int icon_audit_0 = 2131558429;
        public static final int icon_audit_1 = 2131558430;
        public static final int icon_audit_2 = 2131558431;
        public static final int icon_btn_confirm = 2131558432;
        public static final int icon_c = 2131558433;
        public static final int icon_cat = 2131558434;
        public static final int icon_cat_id_card_bg = 2131558435;
        public static final int icon_cat_language_bg = 2131558436;
        public static final int icon_cat_name_bg = 2131558437;
        public static final int icon_cat_test_bg = 2131558438;
        public static final int icon_catcat = 2131558439;
        public static final int icon_chat_cat_bg = 2131558440;
        public static final int icon_chat_people_bg = 2131558441;
        public static final int icon_common_exp_bg = 2131558444;
        public static final int icon_countdown = 2131558445;
        public static final int icon_debut_1 = 2131558446;
        public static final int icon_debut_2 = 2131558447;
        public static final int icon_debut_3 = 2131558448;
        public static final int icon_debut_b_1 = 2131558449;
        public static final int icon_debut_b_2 = 2131558450;
        public static final int icon_debut_b_3 = 2131558451;
        public static final int icon_debut_b_4 = 2131558452;
        public static final int icon_debut_tips = 2131558453;
        public static final int icon_dialog_1 = 2131558454;
        public static final int icon_dialog_2 = 2131558455;
        public static final int icon_dialog_3 = 2131558456;
        public static final int icon_dialog_4 = 2131558457;
        public static final int icon_email_bg = 2131558458;
        public static final int icon_empty = 2131558459;
        public static final int icon_head_bg = 2131558460;
        public static final int icon_home_cat_bg = 2131558461;
        public static final int icon_home_normal_bg = 2131558462;
        public static final int icon_home_select_bg = 2131558463;
        public static final int icon_item_match_1 = 2131558464;
        public static final int icon_mine_1 = 2131558467;
        public static final int icon_mine_2 = 2131558468;
        public static final int icon_mine_3 = 2131558469;
        public static final int icon_mine_4 = 2131558470;
        public static final int icon_mine_5 = 2131558471;
        public static final int icon_mine_6 = 2131558472;
        public static final int icon_mine_7 = 2131558473;
        public static final int icon_mine_8 = 2131558474;
        public static final int icon_mine_9 = 2131558475;
        public static final int icon_mine_about_bg = 2131558476;
        public static final int icon_mine_feedback_bg = 2131558477;
        public static final int icon_mine_prvacy_bg = 2131558478;
        public static final int icon_mine_user_bg = 2131558479;
        public static final int icon_mine_vip = 2131558480;
        public static final int icon_my_normal_bg = 2131558481;
        public static final int icon_my_select_bg = 2131558482;
        public static final int icon_no_1 = 2131558483;
        public static final int icon_no_2 = 2131558484;
        public static final int icon_no_3 = 2131558485;
        public static final int icon_no_4 = 2131558486;
        public static final int icon_qr_kefu = 2131558490;
        public static final int icon_qrcode = 2131558491;
        public static final int icon_reward = 2131558492;
        public static final int icon_rig = 2131558493;
        public static final int icon_right_bg = 2131558494;
        public static final int icon_save_cat_id_card_bg = 2131558495;
        public static final int icon_search = 2131558496;
        public static final int icon_second_normal_bg = 2131558497;
        public static final int icon_second_select_bg = 2131558498;
        public static final int icon_test_normal = 2131558499;
        public static final int icon_test_select = 2131558500;
        public static final int icon_thanks = 2131558501;
        public static final int icon_touta = 2131558503;
        public static final int icon_uplaod_cat_photo_bg = 2131558505;
        public static final int icon_user_photo_bg = 2131558506;
        public static final int icon_vip_wx_pay_bg = 2131558516;
        public static final int icon_wel_1 = 2131558519;
        public static final int icon_wel_2 = 2131558520;
        public static final int icon_zhua = 2131558522;
        public static final int image_result_bg = 2131558523;
        public static final int image_result_cat_bg = 2131558524;
        public static final int iocn_mine_4 = 2131558532;
        public static final int item_chat_cat_bg = 2131558533;
        public static final int ll_cat_id_card_bg = 2131558536;
        public static final int love_a = 2131558537;
        public static final int love_aa = 2131558538;
        public static final int love_b = 2131558539;
        public static final int love_bb = 2131558540;
        public static final int love_c = 2131558541;
        public static final int love_cc = 2131558542;
        public static final int love_d = 2131558543;
        public static final int love_dd = 2131558544;
        public static final int love_e = 2131558545;
        public static final int love_ee = 2131558546;
        public static final int mine_bottom_bg = 2131558548;
        public static final int test_bg = 2131558549;
        public static final int test_mid_bg = 2131558550;
    }

    public static final class style {
        private style() {
        }

        public static final int BaseDialogStyle = 2131820820;
        public static final int Theme_AudioDialog = 2131821265;
        public static final int Theme_Maoyushenyiqi = 2131821092;
    }

    public static final class xml {
        private xml() {
        }

        public static final int anythink_bk_gdt_file_path = 2131951616;
        public static final int anythink_bk_tt_file_path = 2131951617;
        public static final int backup_rules = 2131951619;
        public static final int data_extraction_rules = 2131951621;
        public static final int file_paths_public = 2131951623;
        public static final int network_security_config = 2131951626;
    }

    public static final class string {
        private string() {
        }

        public static final int WX_APPID = 0x7f100001;
        public static final int app_name = 0x7f1000b1;
        public static final int wx_app_id = 0x7f1001b2;
    }
}
