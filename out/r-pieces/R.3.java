package com.bravalio.school;

public final class R {

    public static final class id {

        private id() {
        }

        public static final int super_button_week = 2131297752;

        public static final int sushe_numble = 2131297757;

        public static final int sushe_numble2 = 2131297758;

        public static final int switch_compat = 2131297761;

        public static final int tab_group = 2131297764;

        public static final int tab_layout = 2131297765;

        public static final int tab_segment = 2131297766;

        public static final int tag_flow = 2131297771;

        public static final int tag_layout = 2131297772;

        public static final int tel_btn = 2131297782;

        public static final int text = 2131297783;

        public static final int textView5 = 2131297790;

        public static final int time_layout = 2131297810;

        public static final int time_text = 2131297813;

        public static final int tip_img = 2131297815;

        public static final int title = 2131297816;

        public static final int title_prefix_text = 2131297820;

        public static final int title_text = 2131297822;

        public static final int tl_4 = 2131297823;

        public static final int to_add_btn = 2131297824;

        public static final int to_detail_btn = 2131297825;

        public static final int to_remind_btn = 2131297826;

        public static final int today_rb = 2131297827;

        public static final int today_text = 2131297828;

        public static final int toolbar = 2131297831;

        public static final int toolbar_layout = 2131297832;

        public static final int top_bar = 2131297836;

        public static final int top_header_layout = 2131297837;

        public static final int top_layout = 2131297838;

        public static final int top_line_view = 2131297840;

        public static final int top_recycler = 2131297841;

        public static final int touch_fix_tv_1 = 2131297844;

        public static final int tp1 = 2131297846;

        public static final int tp2 = 2131297847;

        public static final int tv1 = 2131297860;

        public static final int tv_add = 2131297868;

        public static final int tv_addr = 2131297869;

        public static final int tv_address = 2131297870;

        public static final int tv_afternoon_in_late_num = 2131297871;

        public static final int tv_afternoon_in_no_clock_num = 2131297872;

        public static final int tv_afternoon_in_normal_num = 2131297873;

        public static final int tv_afternoon_in_time = 2131297874;

        public static final int tv_afternoon_out_early_num = 2131297875;

        public static final int tv_afternoon_out_no_clock_num = 2131297876;

        public static final int tv_afternoon_out_normal_num = 2131297877;

        public static final int tv_afternoon_out_time = 2131297878;

        public static final int tv_agree = 2131297879;

        public static final int tv_apply_time = 2131297881;

        public static final int tv_approval_name = 2131297882;

        public static final int tv_area = 2131297883;

        public static final int tv_attend_time = 2131297884;

        public static final int tv_attend_time2 = 2131297885;

        public static final int tv_attend_type = 2131297886;

        public static final int tv_back = 2131297888;

        public static final int tv_batch_manage = 2131297889;

        public static final int tv_begin_date = 2131297890;

        public static final int tv_begin_time = 2131297891;

        public static final int tv_bei_an_web = 2131297892;

        public static final int tv_bit = 2131297893;

        public static final int tv_bit_visitor = 2131297894;

        public static final int tv_bj_num = 2131297895;

        public static final int tv_bottom = 2131297896;

        public static final int tv_bottom_tip = 2131297897;

        public static final int tv_btn = 2131297898;

        public static final int tv_cancel = 2131297900;

        public static final int tv_car_count = 2131297901;

        public static final int tv_car_in_num = 2131297902;

        public static final int tv_car_number = 2131297903;

        public static final int tv_car_out_num = 2131297904;

        public static final int tv_car_registration_count = 2131297905;

        public static final int tv_card_input = 2131297906;

        public static final int tv_check_again = 2131297907;

        public static final int tv_check_time = 2131297908;

        public static final int tv_check_time_r = 2131297909;

        public static final int tv_chose_time = 2131297910;

        public static final int tv_chuqin_time = 2131297911;

        public static final int tv_class = 2131297912;

        public static final int tv_class_name = 2131297913;

        public static final int tv_clazz = 2131297914;

        public static final int tv_clazz_name = 2131297915;

        public static final int tv_comfirm = 2131297916;

        public static final int tv_comment = 2131297917;

        public static final int tv_commit = 2131297918;

        public static final int tv_company_tel = 2131297919;

        public static final int tv_complete = 2131297920;

        public static final int tv_confirm = 2131297921;

        public static final int tv_confirm_btn = 2131297922;

        public static final int tv_content = 2131297923;

        public static final int tv_copy_num = 2131297924;

        public static final int tv_cover = 2131297926;

        public static final int tv_create_deal_with = 2131297927;

        public static final int tv_create_num = 2131297928;

        public static final int tv_csr = 2131297929;

        public static final int tv_custom_search = 2131297933;

        public static final int tv_customer_service_tel = 2131297934;

        public static final int tv_cx = 2131297935;

        public static final int tv_date = 2131297937;

        public static final int tv_day_num = 2131297938;

        public static final int tv_deal_time = 2131297939;

        public static final int tv_deal_with = 2131297940;

        public static final int tv_decade = 2131297941;

        public static final int tv_decade_visitor = 2131297942;

        public static final int tv_deduct_marks = 2131297943;

        public static final int tv_deduction_marks = 2131297944;

        public static final int tv_deduction_marks2 = 2131297945;

        public static final int tv_deduction_people = 2131297946;

        public static final int tv_deduction_people2 = 2131297947;

        public static final int tv_del = 2131297948;

        public static final int tv_delete = 2131297949;

        public static final int tv_detail_content = 2131297950;

        public static final int tv_doing_num = 2131297951;

        public static final int tv_done_num = 2131297952;

        public static final int tv_early_num = 2131297954;

        public static final int tv_edit = 2131297955;

        public static final int tv_edit_album = 2131297956;

        public static final int tv_effective_time = 2131297957;

        public static final int tv_efk_nam = 2131297958;

        public static final int tv_end_date = 2131297959;

        public static final int tv_end_time = 2131297960;

        public static final int tv_eq = 2131297961;

        public static final int tv_et_num = 2131297962;

        public static final int tv_exchange = 2131297963;

        public static final int tv_face_input = 2131297964;

        public static final int tv_fk_identify = 2131297965;

        public static final int tv_fk_name = 2131297966;

        public static final int tv_floor = 2131297967;

        public static final int tv_get_yzm = 2131297969;

        public static final int tv_gif_tip = 2131297970;

        public static final int tv_go_edit = 2131297971;

        public static final int tv_go_evaluate = 2131297972;

        public static final int tv_go_koufen = 2131297973;

        public static final int tv_go_look = 2131297974;

        public static final int tv_go_write = 2131297975;

        public static final int tv_gq_count = 2131297976;

        public static final int tv_grade = 2131297977;

        public static final int tv_grade_clazz_name = 2131297978;

        public static final int tv_grade_name = 2131297979;

        public static final int tv_grade_scope = 2131297980;

        public static final int tv_guest_type = 2131297981;

        public static final int tv_has_msg = 2131297982;

        public static final int tv_head = 2131297983;

        public static final int tv_head_name = 2131297984;

        public static final int tv_head_title = 2131297985;

        public static final int tv_header_right_btn = 2131297986;

        public static final int tv_header_sub_title = 2131297987;

        public static final int tv_header_title = 2131297988;

        public static final int tv_healthy = 2131297989;

        public static final int tv_healthy_remark = 2131297990;

        public static final int tv_heji = 2131297991;

        public static final int tv_help = 2131297992;

        public static final int tv_history = 2131297993;

        public static final int tv_hj_num = 2131297994;

        public static final int tv_hour = 2131297995;

        public static final int tv_hundred = 2131297996;

        public static final int tv_hundred_visitor = 2131297997;

        public static final int tv_id_card_input = 2131297998;

        public static final int tv_identity = 2131297999;

        public static final int tv_ill_time = 2131298000;

        public static final int tv_in_late_count_am = 2131298001;

        public static final int tv_in_late_count_night = 2131298002;

        public static final int tv_in_late_count_pm = 2131298003;

        public static final int tv_in_no_clock_count_am = 2131298004;

        public static final int tv_in_no_clock_count_night = 2131298005;

        public static final int tv_in_no_clock_count_pm = 2131298006;

        public static final int tv_in_no_clock_num_am = 2131298007;

        public static final int tv_in_no_clock_num_night = 2131298008;

        public static final int tv_in_no_clock_num_noon = 2131298009;

        public static final int tv_in_no_clock_num_pm = 2131298010;

        public static final int tv_in_normal_count_am = 2131298011;

        public static final int tv_in_normal_count_night = 2131298012;

        public static final int tv_in_normal_count_pm = 2131298013;

        public static final int tv_in_num = 2131298014;

        public static final int tv_in_or_out = 2131298015;

        public static final int tv_in_qs_num = 2131298016;

        public static final int tv_in_qs_num_am = 2131298017;

        public static final int tv_in_qs_num_night = 2131298018;

        public static final int tv_in_qs_num_noon = 2131298019;

        public static final int tv_in_qs_num_pm = 2131298020;

        public static final int tv_in_time = 2131298021;

        public static final int tv_in_type = 2131298022;

        public static final int tv_index = 2131298023;

        public static final int tv_info = 2131298024;

        public static final int tv_integral = 2131298025;

        public static final int tv_jf = 2131298026;

        public static final int tv_koufen = 2131298027;

        public static final int tv_label = 2131298028;

        public static final int tv_late_early_percent = 2131298029;

        public static final int tv_late_num = 2131298030;

        public static final int tv_late_percent = 2131298031;

        public static final int tv_late_retreat = 2131298032;

        public static final int tv_late_text = 2131298033;

        public static final int tv_late_text2 = 2131298034;

        public static final int tv_leave_percent = 2131298035;

        public static final int tv_left = 2131298036;

        public static final int tv_left_btn = 2131298037;

        public static final int tv_left_num = 2131298038;

        public static final int tv_left_person = 2131298039;

        public static final int tv_left_remarks = 2131298040;

        public static final int tv_left_time = 2131298041;

        public static final int tv_location = 2131298044;

        public static final int tv_look_all = 2131298045;

        public static final int tv_look_detail = 2131298046;

        public static final int tv_lq_count = 2131298047;

        public static final int tv_lx = 2131298048;

        public static final int tv_minute = 2131298050;

        public static final int tv_more = 2131298051;

        public static final int tv_morning_in_late_num = 2131298052;

        public static final int tv_morning_in_no_clock_num = 2131298053;

        public static final int tv_morning_in_normal_num = 2131298054;

        public static final int tv_morning_in_time = 2131298055;

        public static final int tv_morning_out_early_num = 2131298056;

        public static final int tv_morning_out_no_clock_num = 2131298057;

        public static final int tv_morning_out_normal_num = 2131298058;

        public static final int tv_morning_out_time = 2131298059;

        public static final int tv_msg = 2131298060;

        public static final int tv_msg_count = 2131298061;

        public static final int tv_my_vacate_num = 2131298062;

        public static final int tv_name = 2131298063;

        public static final int tv_name_1 = 2131298064;

        public static final int tv_night_in_late_num = 2131298066;

        public static final int tv_night_in_no_clock_num = 2131298067;

        public static final int tv_night_in_normal_num = 2131298068;

        public static final int tv_night_in_time = 2131298069;

        public static final int tv_night_out_early_num = 2131298070;

        public static final int tv_night_out_no_clock_num = 2131298071;

        public static final int tv_night_out_normal_num = 2131298072;

        public static final int tv_night_out_time = 2131298073;

        public static final int tv_no_attend_percent = 2131298074;

        public static final int tv_no_clock_in_num = 2131298075;

        public static final int tv_no_clock_out_num = 2131298076;

        public static final int tv_no_clock_qs_num_in = 2131298077;

        public static final int tv_no_clock_qs_num_out = 2131298078;

        public static final int tv_no_content = 2131298079;

        public static final int tv_normal_time = 2131298080;

        public static final int tv_normal_type = 2131298081;

        public static final int tv_num = 2131298082;

        public static final int tv_num_clazz = 2131298083;

        public static final int tv_num_mark = 2131298084;

        public static final int tv_num_note = 2131298085;

        public static final int tv_num_people = 2131298086;

        public static final int tv_num_sch = 2131298087;

        public static final int tv_number = 2131298088;

        public static final int tv_number_title = 2131298089;

        public static final int tv_opinion = 2131298090;

        public static final int tv_order_create_date = 2131298091;

        public static final int tv_order_num = 2131298092;

        public static final int tv_order_use_date = 2131298093;

        public static final int tv_orgPrice = 2131298094;

        public static final int tv_org_price = 2131298095;

        public static final int tv_out_leave_early_count_am = 2131298096;

        public static final int tv_out_leave_early_count_night = 2131298097;

        public static final int tv_out_leave_early_count_pm = 2131298098;

        public static final int tv_out_no_clock_count_am = 2131298099;

        public static final int tv_out_no_clock_count_night = 2131298100;

        public static final int tv_out_no_clock_count_pm = 2131298101;

        public static final int tv_out_no_clock_num_am = 2131298102;

        public static final int tv_out_no_clock_num_night = 2131298103;

        public static final int tv_out_no_clock_num_noon = 2131298104;

        public static final int tv_out_no_clock_num_pm = 2131298105;

        public static final int tv_out_normal_count_am = 2131298106;

        public static final int tv_out_normal_count_night = 2131298107;

        public static final int tv_out_normal_count_pm = 2131298108;

        public static final int tv_out_num = 2131298109;

        public static final int tv_out_qs_num = 2131298110;

        public static final int tv_out_qs_num_am = 2131298111;

        public static final int tv_out_qs_num_night = 2131298112;

        public static final int tv_out_qs_num_noon = 2131298113;

        public static final int tv_out_qs_num_pm = 2131298114;

        public static final int tv_out_time = 2131298115;

        public static final int tv_parent_name = 2131298116;

        public static final int tv_parent_num = 2131298117;

        public static final int tv_pay_type = 2131298118;

        public static final int tv_person = 2131298120;

        public static final int tv_person_note = 2131298121;

        public static final int tv_person_num = 2131298122;

        public static final int tv_phone_num = 2131298123;

        public static final int tv_pic = 2131298124;

        public static final int tv_points = 2131298125;

        public static final int tv_pos = 2131298126;

        public static final int tv_position = 2131298127;

        public static final int tv_price = 2131298129;

        public static final int tv_privacy_policy = 2131298130;

        public static final int tv_product_name = 2131298131;

        public static final int tv_qita = 2131298133;

        public static final int tv_qj_count = 2131298134;

        public static final int tv_qj_num = 2131298135;

        public static final int tv_qs_num = 2131298136;

        public static final int tv_qt_num = 2131298137;

        public static final int tv_qx = 2131298138;

        public static final int tv_rate = 2131298139;

        public static final int tv_read_user = 2131298140;

        public static final int tv_reason = 2131298141;

        public static final int tv_received_num = 2131298142;

        public static final int tv_recharge_money = 2131298143;

        public static final int tv_recharge_people = 2131298144;

        public static final int tv_record = 2131298145;

        public static final int tv_remark = 2131298146;

        public static final int tv_remarks_note = 2131298147;

        public static final int tv_reply = 2131298148;

        public static final int tv_right = 2131298149;

        public static final int tv_right_btn = 2131298150;

        public static final int tv_right_num = 2131298151;

        public static final int tv_right_person = 2131298152;

        public static final int tv_right_remarks = 2131298153;

        public static final int tv_right_text = 2131298154;

        public static final int tv_right_time = 2131298155;

        public static final int tv_room = 2131298156;

        public static final int tv_room_num = 2131298157;

        public static final int tv_rule_name = 2131298158;

        public static final int tv_rule_time = 2131298159;

        public static final int tv_rules = 2131298160;

        public static final int tv_save = 2131298161;

        public static final int tv_sch_visitors = 2131298162;

        public static final int tv_school_name = 2131298163;

        public static final int tv_score = 2131298164;

        public static final int tv_score_month = 2131298165;

        public static final int tv_score_plus = 2131298166;

        public static final int tv_score_remark = 2131298167;

        public static final int tv_score_subtract = 2131298168;

        public static final int tv_score_today = 2131298169;

        public static final int tv_score_total = 2131298170;

        public static final int tv_score_week = 2131298171;

        public static final int tv_send_cookbook = 2131298173;

        public static final int tv_send_time = 2131298174;

        public static final int tv_service_name = 2131298175;

        public static final int tv_service_name_title = 2131298176;

        public static final int tv_shijia = 2131298177;

        public static final int tv_sign = 2131298178;

        public static final int tv_similarity = 2131298179;

        public static final int tv_sj_num = 2131298180;

        public static final int tv_spending_money = 2131298181;

        public static final int tv_spending_people = 2131298182;

        public static final int tv_star = 2131298183;

        public static final int tv_start_time = 2131298184;

        public static final int tv_state = 2131298185;

        public static final int tv_statistics = 2131298186;

        public static final int tv_status = 2131298187;

        public static final int tv_stock = 2131298188;

        public static final int tv_stock_num = 2131298189;

        public static final int tv_stu_num = 2131298190;

        public static final int tv_student_honor = 2131298191;

        public static final int tv_student_honor_remark = 2131298192;

        public static final int tv_student_num = 2131298193;

        public static final int tv_sub_title = 2131298194;

        public static final int tv_subject = 2131298195;

        public static final int tv_subject_all_name = 2131298196;

        public static final int tv_subtraction = 2131298197;

        public static final int tv_sum_count = 2131298198;

        public static final int tv_teacher_message = 2131298200;

        public static final int tv_teacher_message_remark = 2131298201;

        public static final int tv_term = 2131298202;

        public static final int tv_time = 2131298203;

        public static final int tv_time2 = 2131298204;

        public static final int tv_time_btn = 2131298205;

        public static final int tv_time_cx = 2131298206;

        public static final int tv_time_day = 2131298207;

        public static final int tv_time_end = 2131298208;

        public static final int tv_time_hour = 2131298209;

        public static final int tv_time_start = 2131298210;

        public static final int tv_time_wdk = 2131298211;

        public static final int tv_time_zx = 2131298212;

        public static final int tv_tip = 2131298213;

        public static final int tv_title = 2131298214;

        public static final int tv_title1 = 2131298215;

        public static final int tv_title2 = 2131298216;

        public static final int tv_title3 = 2131298217;

        public static final int tv_today_vacate_num = 2131298220;

        public static final int tv_top_class_name = 2131298221;

        public static final int tv_total = 2131298222;

        public static final int tv_total_num = 2131298224;

        public static final int tv_total_people = 2131298225;

        public static final int tv_total_price = 2131298226;

        public static final int tv_total_score = 2131298227;

        public static final int tv_total_time = 2131298228;

        public static final int tv_turn = 2131298229;

        public static final int tv_type = 2131298230;

        public static final int tv_type_sch = 2131298231;

        public static final int tv_type_select = 2131298232;

        public static final int tv_type_text = 2131298233;

        public static final int tv_type_text2 = 2131298234;

        public static final int tv_type_txt = 2131298235;

        public static final int tv_un_agree = 2131298236;

        public static final int tv_update_info = 2131298237;

        public static final int tv_use = 2131298238;

        public static final int tv_user = 2131298239;

        public static final int tv_user_integral = 2131298240;

        public static final int tv_user_name = 2131298241;

        public static final int tv_users = 2131298242;

        public static final int tv_using_num = 2131298243;

        public static final int tv_vacate_name = 2131298244;

        public static final int tv_vacate_person = 2131298245;

        public static final int tv_vacate_reason = 2131298246;

        public static final int tv_vacate_time = 2131298247;

        public static final int tv_vacate_type = 2131298248;

        public static final int tv_value = 2131298249;

        public static final int tv_values = 2131298250;

        public static final int tv_version = 2131298251;

        public static final int tv_visitType = 2131298252;

        public static final int tv_wait_approve_num = 2131298253;

        public static final int tv_wait_num = 2131298254;

        public static final int tv_wc_num = 2131298255;

        public static final int tv_wd = 2131298256;

        public static final int tv_wdk_num = 2131298257;

        public static final int tv_week = 2131298258;

        public static final int tv_week_circle = 2131298259;

        public static final int tv_week_text = 2131298260;

        public static final int tv_wg_num = 2131298261;

        public static final int tv_yc_count = 2131298262;

        public static final int tv_yc_text = 2131298263;

        public static final int tv_year = 2131298264;

        public static final int tv_zc_count = 2131298265;

        public static final int tv_zc_num = 2131298266;

        public static final int tv_zou_du = 2131298267;

        public static final int tv_zq_total = 2131298268;

        public static final int tv_zx = 2131298269;

        public static final int tv_zxl = 2131298270;

        public static final int tv_zzd = 2131298271;

        public static final int tx_1 = 2131298272;

        public static final int tx_2 = 2131298273;

        public static final int tx_3 = 2131298274;

        public static final int type_iv = 2131298277;

        public static final int type_list_view = 2131298278;

        public static final int type_text = 2131298281;

        public static final int undone_count_text = 2131298286;

        public static final int undone_text = 2131298287;

        public static final int unit_text = 2131298289;

        public static final int use_time_text = 2131298293;

        public static final int user_avatar_view = 2131298294;

        public static final int user_name_et = 2131298295;

        public static final int user_name_layout = 2131298296;

        public static final int user_name_text = 2131298297;

        public static final int v_bg = 2131298298;

        public static final int v_divive_in = 2131298299;

        public static final int v_divive_out = 2131298300;

        public static final int v_divive_wd = 2131298301;

        public static final int verify_et = 2131298302;

        public static final int version_text = 2131298304;

        public static final int video_player = 2131298309;

        public static final int view = 2131298310;

        public static final int view_1 = 2131298312;

        public static final int view_2 = 2131298313;

        public static final int view_3 = 2131298314;

        public static final int view_4 = 2131298315;

        public static final int view_divide = 2131298316;

        public static final int view_gray_dot = 2131298317;

        public static final int view_line = 2131298318;

        public static final int view_pager = 2131298321;

        public static final int view_right_arrow1 = 2131298322;

        public static final int view_right_arrow2 = 2131298323;

        public static final int view_right_arrow3 = 2131298324;

        public static final int view_right_arrow4 = 2131298325;

        public static final int view_right_arrow6 = 2131298326;

        public static final int viewpager = 2131298332;

        public static final int vp = 2131298337;

        public static final int web_view = 2131298339;

        public static final int week_rb = 2131298340;

        public static final int week_text = 2131298341;

        public static final int wv_accessory = 2131298381;

        public static final int year_text = 2131298387;
    }

    public static final class layout {

        public static final int account_add = 2131492892;

        public static final int act_about_us = 2131492893;

        public static final int act_appointment_home = 2131492894;

        public static final int act_appointment_list = 2131492895;

        public static final int act_appointment_tj = 2131492896;

        public static final int act_apt_detail = 2131492897;

        public static final int act_behavior_home = 2131492898;
    }
}
