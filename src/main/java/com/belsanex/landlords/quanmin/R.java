package com.belsanex.landlords.quanmin;

public final class R {

	public static final class styleable {
		public static final int[] ButtonBarContainerTheme = { R.attr.buttonBarStyle,
				R.attr.buttonBarButtonStyle };
		public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
		public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
	}
	
	public static final class attr {
	    /** The style resource for the in-layout bar of buttons at the bottom. */
	    public static final int buttonBarStyle = 0x7f010000;

	    /** The style resource for the bar button style. */
	    public static final int buttonBarButtonStyle = 0x7f010001;
	}
	
	
	public static final class layout {
		public static final int activity_game=0x7f030000;
	    public static final int dialog=0x7f030001;
	    public static final int exchange=0x7f030002;
	    public static final int gametowin_dl=0x7f030003;
	    public static final int gametowin_is=0x7f030004;
	    public static final int gametowin_nt=0x7f030005;
		public static final int test_list_main=0x7f030006;
	    public static final int view_userinfo=0x7f030007;
	}

	public static final class id {
		public static final int lv_main=0x7f09001e;
		public static final int button_user_rules_close = 0x7f090005;
		public static final int checkBox_user_rules = 0x7f09000f;
		public static final int text_user_rules = 0x7f090010;
		
		
		public static final int text_details = 0x7f090004;
		public static final int btn_exchange=0x7f090011;
		public static final int btn_exchange_close=0x7f090012;
		public static final int radioGroup_ex=0x7f090009;
		public static final int radio_50=0x7f09000a;
		public static final int et_tel_0=0x7f09000c;
		public static final int et_tel_1=0x7f09000e;
		
		
		public static final int fullscreen_content = 0x7f090000;
		public static final int scrollView01 = 0x7f090003;
		public static final int LinearLayout0 = 0x7f090022;
		public static final int dummy_button = 0x7f090002;
		public static final int fullscreen_content_controls = 0x7f090001;
		public static final int text_exchange_0 = 0x7f090006;
		public static final int text_fee = 0x7f090007;
		public static final int text_exchange_1 = 0x7f090008;
		public static final int text_exchange_2 = 0x7f09000b;
		public static final int text_exchange_3 = 0x7f09000d;
		public static final int radio_woman = 0x7f090026;
		public static final int LinearLayout1 = 0x7f090027;
		public static final int text_cion_t = 0x7f090028;
		public static final int text_ID = 0x7f090029;
		public static final int LinearLayout_vip = 0x7f09002a;
		public static final int text_cion_vip = 0x7f09002b;
		public static final int vip_text = 0x7f09002c;
		
		public static final int imageView3 = 0x7f09002e;
		public static final int LinearLayout2 = 0x7f09002d;
		public static final int imageView4 = 0x7f090031;
		public static final int text_cion = 0x7f09002f;
		
		public static final int LinearLayout3 = 0x7f090033;
		public static final int text_score = 0x7f090032;
		
		public static final int LinearLayout_score_panel = 0x7f090036;
		public static final int imageScore_text = 0x7f090037;
		public static final int LinearLayout4 = 0x7f090038;
		public static final int imageView5 = 0x7f090039;
		public static final int text_winnum = 0x7f09003a;
		
		public static final int LinearLayout5 = 0x7f09003b;
		public static final int imageView6 = 0x7f09003c;
		public static final int text_wins = 0x7f09003d;
		
		public static final int relativeLayout2 = 0x7f090015;
		public static final int imageView1 = 0x7f090014;
		public static final int relativeLayout1 = 0x7f090019;
		public static final int imageView2 = 0x7f090018;
		
		public static final int imageView_head = 0x7f09001f;
		public static final int imageView_head_tip = 0x7f090020;
		public static final int btn_system_head = 0x7f090021;
		public static final int et_nick_name = 0x7f090023;
		public static final int radioGroup_sex = 0x7f090024;
		public static final int radio_man = 0x7f090025;
		
		public static final int image = 0x7f090013;
		public static final int progressBar1 = 0x7f090016;
		public static final int progressframe = 0x7f090017;
		public static final int title = 0x7f09001a;
		public static final int text = 0x7f09001b;
		public static final int layout = 0x7f09001d;
		public static final int image2 = 0x7f09001c;
		
		public static final int imageSucc = 0x7f090034;
		public static final int succ_text = 0x7f090035;
		public static final int LinearLayout_succ = 0x7f090030;
		
		public static final int btn_close = 0x7f09003e;
	}

	public static final class color {
        public static final int black_overlay = 0x7f050000;
         
        public static final int cl_red = 0x7f050001;
        public static final int exchangefont=0x7f050002;
        
        public static final int gc_green=0x7f050003;
        public static final int gc_light_green=0x7f050004;
        public static final int gc_white=0x7f050005;
        public static final int gc_gray=0x7f050006;
        public static final int gc_black=0x7f050007;
    }

	public static final class dimen {
		public static final int dm_font=0x7f060000;
	}

	public static final class raw {
		public static final int opening_sound=0x7f040000;
	}
	
    public static final class style {
        public static final int FullscreenTheme = 0x7f080002; 
        
        public static final int FullscreenActionBarStyle = 0x7f080005;

        public static final int ButtonBar = 0x7f080003;
        
        public static final int ButtonBarButton = 0x7f080004;     
        
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
    } 

	public static final class string {
		public static final int app_name = 0x7f070000;
		public static final int dummy_button = 0x7f070001;
		public static final int dummy_content = 0x7f070002;
		
		public static final int zy_cmcc_name = 0x7f070003;
		public static final int sf_class_name = 0x7f070004;
		public static final int g_class_name = 0x7f070005;
	}

	public static final class  drawable{
		
		public static final int fontbg = 0x7f02003a;
		public static final int btn0 = 0x7f020018;
		public static final int btn0_no = 0x7f020019; 
		public static final int exchangefee = 0x7f020038;
		public static final int double12 = 0x7f02002c;
		public static final int double13 = 0x7f02002d;
	    public static final int gc_piccode=0x7f02027f;
	    public static final int gc_piccode_refresh=0x7f020280;
		public static final int about = 0x7f020000;
		public static final int agree = 0x7f020001;
		public static final int bg = 0x7f020010;
		public static final int btn_head = 0x7f02001a;
		public static final int btn_high = 0x7f02001b;
		public static final int details = 0x7f02002b;
		public static final int exit = 0x7f020039;
		
		public static final int bag0 = 0x7f020006;
		public static final int bag1 = 0x7f020007; 
		public static final int bag2 = 0x7f020008; 
		public static final int bag3 = 0x7f020009; 
		public static final int bag4 = 0x7f02000a; 
		public static final int bag5 = 0x7f02000b; 
		public static final int bag6 = 0x7f02000c; 
		public static final int bag7 = 0x7f02000d; 
		public static final int bag8 = 0x7f02000e; 
		public static final int bag9 = 0x7f02000f;
		
		public static final int bomb10 = 0x7f020011;
		public static final int bomb4 = 0x7f020012;
		public static final int bomb5 = 0x7f020013;
		public static final int bomb6 = 0x7f020014;
		public static final int bomb7 = 0x7f020015;
		public static final int bomb8 = 0x7f020016;
		public static final int bomb9 = 0x7f020017;
		
		public static final int coin0 = 0x7f02001e;
		public static final int coin1 = 0x7f02001f; 
		public static final int coin2 = 0x7f020023; 
		public static final int coin3 = 0x7f020024; 
		public static final int coin4 = 0x7f020025; 
		public static final int coin5 = 0x7f020026; 
		public static final int coin6 = 0x7f020027; 
		public static final int coin7 = 0x7f020028; 
		public static final int coin8 = 0x7f020029; 
		public static final int coin9 = 0x7f02002a; 
		public static final int coin10 = 0x7f020020; 
		public static final int coin11 = 0x7f020021; 
		public static final int coin12 = 0x7f020022; 
		
		public static final int end0 = 0x7f02002e;
		public static final int end1 = 0x7f02002f; 
		public static final int end2 = 0x7f020030; 
		public static final int end3 = 0x7f020031; 
		public static final int end4 = 0x7f020032; 
		public static final int end5 = 0x7f020033; 
		public static final int end6 = 0x7f020034; 
		public static final int end7 = 0x7f020035; 
		public static final int end8 = 0x7f020036; 
		public static final int end9 = 0x7f020037;
		
		// game
		public static final int game0 = 0x7f02003b;
		public static final int game1 = 0x7f02003c;
		public static final int game100 = 0x7f02003d;
		public static final int game11 = 0x7f02003e;
		public static final int game12 = 0x7f02003f;
		public static final int game13 = 0x7f020040;
		public static final int game14 = 0x7f020041;
		public static final int game15 = 0x7f020042;
		public static final int game16 = 0x7f020043;
		public static final int game165 = 0x7f020044;
		public static final int game166 = 0x7f020045;
		public static final int game167 = 0x7f020046;
		public static final int game168 = 0x7f020047;
		public static final int game169 = 0x7f020048;
		public static final int game17 = 0x7f020049;
		public static final int game170 = 0x7f02004a;
		public static final int game171 = 0x7f02004b;
		public static final int game172 = 0x7f02004c;
		public static final int game173 = 0x7f02004d;
		public static final int game174 = 0x7f02004e;
		public static final int game175 = 0x7f02004f;
		public static final int game176 = 0x7f020050;
		public static final int game177 = 0x7f020051;
		public static final int game178 = 0x7f020052;
		public static final int game179 = 0x7f020053;
		public static final int game18 = 0x7f020054;
		public static final int game19 = 0x7f020055;
		public static final int game2 = 0x7f020056;
		public static final int game20 = 0x7f020057;
		public static final int game21 = 0x7f020058;
		public static final int game22 = 0x7f020059;
		public static final int game23 = 0x7f02005a;
		public static final int game24 = 0x7f02005b;
		public static final int game25 = 0x7f02005c;
		public static final int game26 = 0x7f02005d;
		public static final int game27_01 = 0x7f02005e;
		public static final int game27_02 = 0x7f02005f;
		public static final int game27_03 = 0x7f020060;
		public static final int game27_04 = 0x7f020061;
		public static final int game28_01 = 0x7f020062;
		public static final int game28_02 = 0x7f020063;
		public static final int game28_03 = 0x7f020064;
		public static final int game28_04 = 0x7f020065;
		public static final int game29_01 = 0x7f020066;
		public static final int game29_02 = 0x7f020067;
		public static final int game29_03 = 0x7f020068;
		public static final int game29_04 = 0x7f020069;
		public static final int game29_05 = 0x7f02006a;
		public static final int game29_06 = 0x7f02006b;
		public static final int game29_07 = 0x7f02006c;
		public static final int game29_08 = 0x7f02006d;
		public static final int game29_09 = 0x7f02006e;
		public static final int game29_10 = 0x7f02006f;
		public static final int game29_11 = 0x7f020070;
		public static final int game29_12 = 0x7f020071;
		public static final int game29_13 = 0x7f020072;
		public static final int game30_01 = 0x7f020073;
		public static final int game30_02 = 0x7f020074;
		public static final int game30_03 = 0x7f020075;
		public static final int game30_04 = 0x7f020076;
		public static final int game30_05 = 0x7f020077;
		public static final int game30_06 = 0x7f020078;
		public static final int game30_07 = 0x7f020079;
		public static final int game30_08 = 0x7f02007a;
		public static final int game30_09 = 0x7f02007b;
		public static final int game30_10 = 0x7f02007c;
		public static final int game30_11 = 0x7f02007d;
		public static final int game30_12 = 0x7f02007e;
		public static final int game30_13 = 0x7f02007f;
		public static final int game31 = 0x7f020080;
		public static final int game32 = 0x7f020081;
		public static final int game33 = 0x7f020082;
		public static final int game34 = 0x7f020083;
		public static final int game35 = 0x7f020084;
		public static final int game36 = 0x7f020085;
		public static final int game37 = 0x7f020086;
		public static final int game38 = 0x7f020087;
		public static final int game39 = 0x7f020088;
		public static final int game40 = 0x7f020089;
		public static final int game41 = 0x7f02008a;
		public static final int game42 = 0x7f02008b;
		public static final int game43_01 = 0x7f02008c;
		public static final int game43_02 = 0x7f02008d;
		public static final int game43_03 = 0x7f02008e;
		public static final int game43_04 = 0x7f02008f;
		public static final int game43_05 = 0x7f020090;
		public static final int game43_06 = 0x7f020091;
		public static final int game43_07 = 0x7f020092;
		public static final int game43_08 = 0x7f020093;
		public static final int game43_09 = 0x7f020094;
		public static final int game43_10 = 0x7f020095;
		public static final int game43_11 = 0x7f020096;
		public static final int game43_12 = 0x7f020097;
		public static final int game43_13 = 0x7f020098;
		public static final int game44_01 = 0x7f020099;
		public static final int game44_02 = 0x7f02009a;
		public static final int game44_03 = 0x7f02009b;
		public static final int game44_04 = 0x7f02009c;
		public static final int game44_05 = 0x7f02009d;
		public static final int game44_06 = 0x7f02009e;
		public static final int game44_07 = 0x7f02009f;
		public static final int game44_08 = 0x7f0200a0;
		public static final int game44_09 = 0x7f0200a1;
		public static final int game44_10 = 0x7f0200a2;
		public static final int game44_11 = 0x7f0200a3;
		public static final int game44_12 = 0x7f0200a4;
		public static final int game44_13 = 0x7f0200a5;
		public static final int game45_01 = 0x7f0200a6;
		public static final int game45_02 = 0x7f0200a7;
		public static final int game45_03 = 0x7f0200a8;
		public static final int game45_04 = 0x7f0200a9;
		public static final int game46 = 0x7f0200aa;
		public static final int game47 = 0x7f0200ab;
		public static final int game48 = 0x7f0200ac;
		public static final int game49 = 0x7f0200ad;
		public static final int game50 = 0x7f0200ae;
		public static final int game51 = 0x7f0200af;
		public static final int game52 = 0x7f0200b0;
		public static final int game53 = 0x7f0200b1;
		public static final int game54 = 0x7f0200b2;
		public static final int game55 = 0x7f0200b3;
		public static final int game56 = 0x7f0200b4;
		public static final int game57 = 0x7f0200b5;
		public static final int game58 = 0x7f0200b6;
		public static final int game59 = 0x7f0200b7;
		public static final int game6 = 0x7f0200b8;
		public static final int game60 = 0x7f0200b9;
		public static final int game61 = 0x7f0200ba;
		public static final int game62 = 0x7f0200bb;
		public static final int game63 = 0x7f0200bc;
		public static final int game64 = 0x7f0200bd;
		public static final int game65 = 0x7f0200be;
		public static final int game66 = 0x7f0200bf;
		public static final int game67 = 0x7f0200c0;
		public static final int game68 = 0x7f0200c1;
		public static final int game69 = 0x7f0200c2;
		public static final int game7 = 0x7f0200c3;
		public static final int game70 = 0x7f0200c4;
		public static final int game71 = 0x7f0200c5;
		public static final int game72 = 0x7f0200c6;
		public static final int game73 = 0x7f0200c7;
		public static final int game74 = 0x7f0200c8;
		public static final int game75 = 0x7f0200c9;
		public static final int game76 = 0x7f0200ca;
		public static final int game77 = 0x7f0200cb;
		public static final int game78 = 0x7f0200cc;
		public static final int game79 = 0x7f0200cd;
		public static final int game8 = 0x7f0200ce;
		public static final int game80 = 0x7f0200cf;
		public static final int game81 = 0x7f0200d0;
		public static final int game82 = 0x7f0200d1;
		public static final int game83 = 0x7f0200d2;
		public static final int game84 = 0x7f0200d3;
		public static final int game85 = 0x7f0200d4;
		public static final int game86 = 0x7f0200d5;
		public static final int game87 = 0x7f0200d6;
		public static final int game88 = 0x7f0200d7;
		public static final int game89 = 0x7f0200d8;
		public static final int game90 = 0x7f0200d9;
		public static final int game91 = 0x7f0200da;
		public static final int game92 = 0x7f0200db;
		public static final int game93 = 0x7f0200dc;
		public static final int game94 = 0x7f0200dd;
		public static final int game95 = 0x7f0200de;
		public static final int game96 = 0x7f0200df;
		public static final int game97 = 0x7f0200e0;
		public static final int game98 = 0x7f0200e1;
		public static final int game99 = 0x7f0200e2;
		
		// gametowin
		public static final int gametowin_bg = 0x7f0200e3;
		public static final int gametowin_hor = 0x7f0200e4;
		public static final int gametowin_is = 0x7f0200e5;
		public static final int gametowin_pb = 0x7f0200e6;
		public static final int gametowin_pg = 0x7f0200e7;
		public static final int gametowin_se = 0x7f0200e8;
		
		public static final int guess0 = 0x7f0200e9;
		public static final int guess1 = 0x7f0200ea; 
		public static final int guess2 = 0x7f0200f5; 
		public static final int guess3 = 0x7f0200f6; 
		public static final int guess4 = 0x7f0200f7; 
		public static final int guess5 = 0x7f0200f8; 
		public static final int guess6 = 0x7f0200f9; 
		public static final int guess7 = 0x7f0200fa; 
		public static final int guess8 = 0x7f0200fb; 
		public static final int guess9 = 0x7f0200fc;
		public static final int guess10 = 0x7f0200eb;
		public static final int guess11 = 0x7f0200ec;
		public static final int guess12 = 0x7f0200ed;
		public static final int guess13 = 0x7f0200ee;
		public static final int guess14 = 0x7f0200ef;
		public static final int guess15 = 0x7f0200f0;
		public static final int guess16 = 0x7f0200f1;
		public static final int guess17 = 0x7f0200f2;
		public static final int guess18 = 0x7f0200f3;
		public static final int guess19 = 0x7f0200f4;
		
		public static final int head0 = 0x7f0200fd;
		public static final int head1 = 0x7f0200fe; 
		public static final int head2 = 0x7f0200ff; 
		public static final int head3 = 0x7f020100; 
		public static final int head4 = 0x7f020101; 
		public static final int head5 = 0x7f020102; 
		public static final int head6 = 0x7f020103; 
		public static final int head7 = 0x7f020104; 
		public static final int head8 = 0x7f020105; 
		public static final int head9 = 0x7f020106;
		public static final int head_tip = 0x7f020107;
		public static final int help0 = 0x7f020108;
		public static final int help1 = 0x7f020109;
		public static final int ic_launcher = 0x7f02010a;
		
		public static final int iscore0 = 0x7f02010b;
		public static final int iscore1 = 0x7f02010c; 
		public static final int iscore2 = 0x7f02010d; 
		public static final int iscore3 = 0x7f02010e; 
		public static final int iscore4 = 0x7f02010f; 
		public static final int iscore5 = 0x7f020110; 
		
		public static final int iscorename0 = 0x7f020111;
		public static final int iscorename1 = 0x7f020112; 
		public static final int iscorename2 = 0x7f02011d; 
		public static final int iscorename3 = 0x7f020121; 
		public static final int iscorename4 = 0x7f020122; 
		public static final int iscorename5 = 0x7f020123; 
		public static final int iscorename6 = 0x7f020124; 
		public static final int iscorename7 = 0x7f020125; 
		public static final int iscorename8 = 0x7f020126; 
		public static final int iscorename9 = 0x7f020127;
		public static final int iscorename10 = 0x7f020113; 
		public static final int iscorename11 = 0x7f020114; 
		public static final int iscorename12 = 0x7f020115; 
		public static final int iscorename13 = 0x7f020116; 
		public static final int iscorename14 = 0x7f020117; 
		public static final int iscorename15 = 0x7f020118; 
		public static final int iscorename16 = 0x7f020119; 
		public static final int iscorename17 = 0x7f02011a; 
		public static final int iscorename18 = 0x7f02011b; 
		public static final int iscorename19 = 0x7f02011c;
		public static final int iscorename20 = 0x7f02011e;
		public static final int iscorename21 = 0x7f02011f;
		public static final int iscorename22 = 0x7f020120;
		
		public static final int l0 = 0x7f020128;
		public static final int l1 = 0x7f020129; 
		public static final int l2 = 0x7f02012a; 

		public static final int lpk_bg = 0x7f020131;
		
		public static final int level0 = 0x7f02012b;
		public static final int level1 = 0x7f02012c; 
		public static final int level2 = 0x7f02012d; 
		public static final int level3 = 0x7f02012e; 
		public static final int logo = 0x7f020130;
		public static final int luck = 0x7f020132;

		
		public static final int menu12 = 0x7f020133;
		public static final int menu13 = 0x7f020134; 
		public static final int menu14 = 0x7f020135; 
		public static final int menu15 = 0x7f020136; 
		public static final int menu16 = 0x7f020137; 
		public static final int menu17 = 0x7f020138; 
		public static final int menu_bg = 0x7f020139; 
		public static final int menu_icon_01 = 0x7f02013a; 
		public static final int menu_icon_02 = 0x7f02013b; 
		public static final int menu_icon_03 = 0x7f02013c; 
		public static final int menu_icon_04 = 0x7f02013d;
		public static final int menu_icon_05 = 0x7f02013e;
		public static final int menu_icon_06 = 0x7f02013f;
		public static final int menu_icon_high = 0x7f020140;
		public static final int menu_str = 0x7f020141;
		public static final int menu_str_01 = 0x7f020142;
		public static final int menu_str_02 = 0x7f020143;
		public static final int menu_str_03 = 0x7f020144;
		public static final int menu_str_04 = 0x7f020145;
		public static final int menu_str_05 = 0x7f020146;
		public static final int menu_str_06 = 0x7f020147;
		public static final int money_bg = 0x7f020148;
		public static final int moregame0 = 0x7f020149;
		public static final int moregame1 = 0x7f02014a;
		public static final int moregame2 = 0x7f02014b;
		public static final int msg0 = 0x7f02014c;
		public static final int msg1 = 0x7f02014d;
		public static final int msg2 = 0x7f02014e;
		public static final int msg3 = 0x7f02014f;
		public static final int msgboxbg = 0x7f020150;
		 
		public static final int nil = 0x7f020151;
		public static final int ninfobg = 0x7f020152;
		
		// note
		public static final int note = 0x7f020153;
		public static final int npbox = 0x7f020154;
		public static final int npend = 0x7f020155;
		public static final int nphead = 0x7f020156;
		public static final int npinfo = 0x7f020157;
		public static final int npitembg = 0x7f020158;
		public static final int nproombg = 0x7f020159;
		public static final int npstarbg = 0x7f02015a;
		public static final int npvipbg = 0x7f02015b;
		public static final int npvippro = 0x7f02015c;
		
		//option
		public static final int opbg = 0x7f02015d;
		public static final int opeff = 0x7f02015e;
		public static final int opsound = 0x7f02015f;
		public static final int option = 0x7f020160;
		public static final int option_high = 0x7f020161;
		
		// other
		public static final int pbg = 0x7f020162;
		public static final int pe1 = 0x7f020163;
		public static final int pe2 = 0x7f020164;
		public static final int pe3 = 0x7f020165;
		public static final int pe4 = 0x7f020166;
		public static final int pes8 = 0x7f020167;
		public static final int pes9 = 0x7f020168;
		
		public static final int pk_select = 0x7f020169;
		public static final int plane2 = 0x7f02016a;
		public static final int plane3 = 0x7f02016b;
		public static final int plane4 = 0x7f02016c;
		public static final int plane5 = 0x7f02016d;
		public static final int plane6 = 0x7f02016e;
		public static final int plane7 = 0x7f02016f;
		public static final int plane8 = 0x7f020170;
		public static final int protone = 0x7f020171;
		public static final int prottwo = 0x7f020172;
		
		public static final int rbg = 0x7f020173;
		public static final int ritembg = 0x7f020174;
		public static final int ritembg_high = 0x7f020175;
		
		public static final int rollbar=0x7f020177;
		
		
		// room
		public static final int room0 = 0x7f020178; 
		public static final int room1 = 0x7f02017b;
		public static final int room2 = 0x7f020182;
		public static final int room3 = 0x7f020183;
		public static final int room4 = 0x7f020184;
		public static final int room5 = 0x7f020185;
		public static final int room6 = 0x7f020186;
		public static final int room001 = 0x7f020179;
		public static final int room002 = 0x7f02017a;
		public static final int room11 = 0x7f02017c;
		public static final int room12 = 0x7f02017d;
		public static final int room13 = 0x7f02017e;
		public static final int room14 = 0x7f02017f;
		public static final int room15 = 0x7f020180;
		public static final int room16 = 0x7f020181;
		public static final int room_high = 0x7f020187;
		public static final int roomtop = 0x7f020188;
		
		// rsub
		public static final int rsub0 = 0x7f020189;
		public static final int rsub1 = 0x7f02018a;
		public static final int rsub2 = 0x7f02018c;
		public static final int rsub3 = 0x7f02018d;
		public static final int rsub4 = 0x7f02018e;
		public static final int rsub5 = 0x7f02018f;
		public static final int rsub6 = 0x7f020190;
		public static final int rsub7 = 0x7f020191;
		public static final int rsub8 = 0x7f020192;
		public static final int rsub9 = 0x7f020193;
		public static final int rsub10 = 0x7f02018b;
		
		// rub0
		public static final int rub0 = 0x7f020194;
		public static final int rub1 = 0x7f020195;
		public static final int rub2 = 0x7f02019a;
		public static final int rub3 = 0x7f02019b;
		public static final int rub4 = 0x7f02019c;
		public static final int rub5 = 0x7f02019d;
		public static final int rub6 = 0x7f02019e;
		public static final int rub7 = 0x7f02019f;
		public static final int rub8 = 0x7f0201a0;
		public static final int rub9 = 0x7f0201a1; 
		public static final int rub10 = 0x7f020196;
		public static final int rub11 = 0x7f020197;
		public static final int rub12 = 0x7f020198;
		public static final int rub13 = 0x7f020199;
		
		// s0
		public static final int s0 = 0x7f0201a2;
		public static final int s1 = 0x7f0201a3;
		public static final int s2 = 0x7f0201ab;
		public static final int s3 = 0x7f0201ac;
		public static final int s4 = 0x7f0201ad;
		public static final int s5 = 0x7f0201ae;
		public static final int s6 = 0x7f0201af;
		public static final int s7 = 0x7f0201b0;
		public static final int s8 = 0x7f0201b1;
		public static final int s9 = 0x7f0201b2; 
		public static final int s10 = 0x7f0201a4;
		public static final int s11 = 0x7f0201a5;
		public static final int s12 = 0x7f0201a6;
		public static final int s13 = 0x7f0201a7;
		public static final int s14 = 0x7f0201a8;
		public static final int s15 = 0x7f0201a9;
		public static final int s16 = 0x7f0201aa;
		
		// shop0
		public static final int shop0 = 0x7f0201b3; 	
		public static final int shop1 = 0x7f0201b4;	
		public static final int shop2 = 0x7f0201b5;	
		public static final int shop3 = 0x7f0201b6;	
		public static final int shop4 = 0x7f0201b7;	
		public static final int shop5 = 0x7f0201b8;	
		public static final int shopbg = 0x7f0201b9;	
		public static final int shopvip = 0x7f0201ba;	
 
        
	 	
		public static final int sign0 = 0x7f0201bb;
		public static final int sign1 = 0x7f0201bc;
		public static final int sign2 = 0x7f0201c2;
		public static final int sign3 = 0x7f0201ca;
		public static final int sign4 = 0x7f0201d1;
		public static final int sign5 = 0x7f0201d2;
		public static final int sign6 = 0x7f0201d3;
		public static final int sign7 = 0x7f0201d4;
		public static final int sign8 = 0x7f0201d5;
		public static final int sign9 = 0x7f0201d6; 
		public static final int sign10 = 0x7f0201bd;
		public static final int signbtnoff = 0x7f0201d7;
		public static final int signbtnon = 0x7f0201d8;
		public static final int signnext = 0x7f0201d9;
		public static final int sign14 = 0x7f0201be;
		public static final int sign15 = 0x7f0201bf;
		public static final int sign16 = 0x7f0201c0;
		public static final int sign19 = 0x7f0201c1;
		public static final int sign20 = 0x7f0201c3; 
		public static final int sign23 = 0x7f0201c4;
		public static final int sign24 = 0x7f0201c5;
		public static final int sign25 = 0x7f0201c6;
		public static final int sign26 = 0x7f0201c7;
		public static final int sign27 = 0x7f0201c8;
		public static final int sign29 = 0x7f0201c9;
		public static final int sign30 = 0x7f0201cb; 
		public static final int sign31 = 0x7f0201cc;
		public static final int sign32 = 0x7f0201cd;
		public static final int sign33 = 0x7f0201ce;
		public static final int sign34 = 0x7f0201cf;
		public static final int sign35 = 0x7f0201d0;
		
		// signnum
		public static final int signnum0 = 0x7f0201da;
		public static final int signnum1 = 0x7f0201db;
		public static final int signnum2 = 0x7f0201e6;
		public static final int signnum3 = 0x7f0201e9;
		public static final int signnum4 = 0x7f0201ea;
		public static final int signnum5 = 0x7f0201eb;
		public static final int signnum6 = 0x7f0201ec;
		public static final int signnum7 = 0x7f0201ed;
		public static final int signnum8 = 0x7f0201ee;
		public static final int signnum9 = 0x7f0201ef; 
		public static final int signnum10 = 0x7f0201dc;
		public static final int signnum11 = 0x7f0201dd;
		public static final int signnum12 = 0x7f0201de;
		public static final int signnum13 = 0x7f0201df;
		public static final int signnum14 = 0x7f0201e0;
		public static final int signnum15 = 0x7f0201e1;
		public static final int signnum16 = 0x7f0201e2;
		public static final int signnum17 = 0x7f0201e3;
		public static final int signnum18 = 0x7f0201e4;
		public static final int signnum19 = 0x7f0201e5;
		public static final int signnum20 = 0x7f0201e7; 
		public static final int signnum21 = 0x7f0201e8; 
		
		// signpackage 
		public static final int signpackage0 = 0x7f0201f0;
		public static final int signpackage1 = 0x7f0201f1;
		
		public static final int sound = 0x7f0201f2;
		public static final int start = 0x7f0201f3;
		public static final int start_bg = 0x7f0201f4;
		
		// straight
		public static final int straight10 = 0x7f0201f5; 
		public static final int straight11 = 0x7f0201f6;
		
		
		// supergift
		public static final int supergift = 0x7f0201f8;
		
		// t0
		public static final int t0 = 0x7f0201f9;
		public static final int t1 = 0x7f0201fa; 
		public static final int t2 = 0x7f0201fd;
		public static final int t3 = 0x7f0201fe; 
		public static final int t4 = 0x7f0201ff;
		public static final int t5 = 0x7f020200; 
		public static final int t6 = 0x7f020201;
		public static final int t7 = 0x7f020202; 
		public static final int t8 = 0x7f020203;
		public static final int t9 = 0x7f020204; 
		public static final int t10 = 0x7f0201fb;
		public static final int t11 = 0x7f0201fc;
		
		public static final int tab0 = 0x7f020205;
		public static final int tab0_1 = 0x7f020206;
		public static final int tab0_high = 0x7f020207;
		
		// task
		public static final int task0 = 0x7f020208;
		public static final int task1 = 0x7f020209; 
		public static final int task2 = 0x7f02020a;
		public static final int task3 = 0x7f02020b;  
		
		// top
		public static final int top0 = 0x7f02020c;
		public static final int top00 = 0x7f02020d;
		public static final int top1 = 0x7f02020e;
		public static final int top2 = 0x7f020210; 
		public static final int top3 = 0x7f020211;
		public static final int top4 = 0x7f020212; 
		public static final int top5 = 0x7f020213;
		public static final int top6 = 0x7f020214; 
		public static final int top7 = 0x7f020215;
		public static final int top8 = 0x7f020216; 
		public static final int top9 = 0x7f020217;
		public static final int top10 = 0x7f02020f; 

		// ui
		public static final int ui0 = 0x7f020218;
		public static final int ui1 = 0x7f020219;
		public static final int ui2 = 0x7f020223;
		public static final int ui3 = 0x7f02022e; 
		public static final int ui4 = 0x7f020239; 
		public static final int ui5 = 0x7f020243; 
		public static final int ui6 = 0x7f02024d; 
		public static final int ui7 = 0x7f020256; 
		public static final int ui8 = 0x7f02025d; 
		public static final int ui9 = 0x7f02025f; 
		public static final int ui10 = 0x7f02021a; 
		public static final int ui11 = 0x7f02021b;
		public static final int ui12 = 0x7f02021c; 
		public static final int ui13 = 0x7f02021d; 
		public static final int ui14 = 0x7f02021e; 
		
		public static final int ui16 = 0x7f02021f;
		public static final int ui17 = 0x7f020220; 
		public static final int ui18 = 0x7f020221; 
		public static final int ui19 = 0x7f020222; 
		public static final int ui20 = 0x7f020224;
		public static final int ui21 = 0x7f020225; 
		public static final int ui22 = 0x7f020226; 
		public static final int ui23 = 0x7f020227; 
		public static final int ui24 = 0x7f020228;
		public static final int ui25 = 0x7f020229;  
		public static final int ui26 = 0x7f02022a; 
		public static final int ui27 = 0x7f02022b; 
		public static final int ui28 = 0x7f02022c; 
		public static final int ui29 = 0x7f02022d; 
		
		public static final int ui30 = 0x7f02022f; 
		public static final int ui31 = 0x7f020230;
		public static final int ui32 = 0x7f020231; 
		public static final int ui33 = 0x7f020232; 
		public static final int ui34 = 0x7f020233; 
		public static final int ui35 = 0x7f020234; 
		public static final int ui36 = 0x7f020235; 
		public static final int ui37 = 0x7f020236; 
		public static final int ui38 = 0x7f020237; 
		public static final int ui39 = 0x7f020238; 
		
		public static final int ui40 = 0x7f02023a; 
		public static final int ui41 = 0x7f02023b; 
		public static final int ui42 = 0x7f02023c;
		public static final int ui43 = 0x7f02023d; 
		public static final int ui44 = 0x7f02023e; 
		public static final int ui45 = 0x7f02023f; 
		public static final int ui46 = 0x7f020240; 
		public static final int ui47 = 0x7f020241; 
		public static final int ui48 = 0x7f020242; 
		
		
		public static final int ui51 = 0x7f020244; 
		public static final int ui52 = 0x7f020245;
		public static final int ui53 = 0x7f020246; 
		public static final int ui54 = 0x7f020247;
		public static final int ui55 = 0x7f020248;
		public static final int ui56 = 0x7f020249;
		public static final int ui57 = 0x7f02024a;
		public static final int ui58 = 0x7f02024b;
		public static final int ui59 = 0x7f02024c;

		public static final int ui60 = 0x7f02024e; 
		public static final int ui61 = 0x7f02024f;
		
		public static final int ui63 = 0x7f020250; 
		public static final int ui64 = 0x7f020251; 
		public static final int ui65 = 0x7f020252;
		public static final int ui66 = 0x7f020253; 
		public static final int ui67 = 0x7f020254; 
		public static final int ui68 = 0x7f020255; 
		
		public static final int ui70 = 0x7f020257; 
		public static final int ui71 = 0x7f020258; 
		public static final int ui72 = 0x7f020259; 
		public static final int ui73 = 0x7f02025a; 
		public static final int ui74 = 0x7f02025b; 
		public static final int ui75 = 0x7f02025c; 
		
		public static final int ui82 = 0x7f02025e; 
		
		public static final int uninvalid = 0x7f020261;
		
		// unagree
		public static final int unagree = 0x7f020260;
		
		public static final int vip = 0x7f020262;
		

		public static final int close = 0x7f02001c;
		public static final int close_high = 0x7f02001d;
		
		public static final int line = 0x7f02012f;
	 	
		public static final int rocket2 = 0x7f020176;
		public static final int succscore = 0x7f0201f7;
		
		
		
		
		
		
		
		public static final int back = 0x7f020002;
		public static final int back_high = 0x7f020005;
		
		public static final int back2 = 0x7f020003;
		public static final int back2_high = 0x7f020004;
		
		public static final int gc_anim_title = 0x7f020263;
		public static final int gc_center_edit=0x7f020268;
		
		public static final int gc_center_about=0x7f020267;
		public static final int gc_center_help=0x7f02026a;
		public static final int gc_center_gameshare=0x7f020269;
		public static final int gc_center_look=0x7f02026b;
		public static final int gc_center_online_service=0x7f02026c;
		public static final int gc_center_recharge=0x7f02026d;
		public static final int gc_center_safely=0x7f02026e;
		public static final int gc_center_save=0x7f02026f;
		public static final int gc_center_transaction_details=0x7f020270;
		
		public static final int gc_drag_hide=0x7f020273;
		public static final int gc_game_service_tel=0x7f020276;
		
		public static final int gc_icon_extend=0x7f020278;
		public static final int gc_icon_shrink=0x7f020279;
		
		public static final int gc_member_green=0x7f02027a; //会员图标
		public static final int gc_member_yellow=0x7f02027b;
		
		public static final int gc_recommend_hall=0x7f020283;
		
		public static final int gc_recharge_sale=0x7f020281; //充值图
		
		public static final int gc_more_game=0x7f02027c;//更多游戏
		public static final int gc_notification_icon=0x7f02027d; //notify图标
		public static final int gc_edit_del=0x7f020274;
		public static final int gc_exit_share=0x7f020275; //exit分享图标
		public static final int gc_step_focused=0x7f02028f;
		public static final int gc_step_unfocus=0x7f020290;
		
		public static final int gc_sound_on=0x7f02028a; //声音图标开
		public static final int gc_sound_off=0x7f020289; //声音图标关
		
		public static final int gc_contract_press=0x7f020271;
		public static final int gc_recommend_flow_two=0x7f020282;
		
		public static final int gc_share_qq=0x7f020284;
		public static final int gc_share_sina=0x7f020285;
		public static final int gc_share_sms=0x7f020286;
		public static final int gc_share_weixinfriend=0x7f020288;
    	public static final int gc_share_weixin_timeline=0x7f020287;
		
    	public static final int gc_default_icon=0x7f020272;
    	
    	public static final int gc_title_arrow=0x7f020291;//标题的箭头
    	public static final int gc_title_logo=0x7f020293;
    	public static final int gc_title_exit=0x7f020292;//退出
    	
    	public static final int gc_user_center=0x7f020294;//用户中心
    	public static final int gc_start_logo=0x7f02028e;
    	public static final int gc_start_login=0x7f02028d;
    	public static final int gc_start_game=0x7f02028c;
    	public static final int gc_start_cmcc=0x7f02028b;
    	public static final int gc_online_service_logo=0x7f02027e;//在线客服标志logo
    	
    	public static final int gc_gamehall=0x7f020277;//游戏大厅
    	
    	public static final int gc_arrow_big=0x7f020264;//大箭头
    	public static final int gc_arrow_little=0x7f020265;//小箭头
    	public static final int gc_arrow_text=0x7f020266;
    	
    	public static final int gc_window=0x7f020295;//窗口背景
		
	}

}
