package com.ixrazo.kssdnufdxw;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int shu_back=0x7f040000;
        public static final int shu_line=0x7f040001;
        public static final int shu_light=0x7f040002;
        public static final int shu_dark=0x7f040003;
        public static final int shu_has=0x7f040004;
        public static final int shu_top=0x7f040005;
        public static final int shu_sco1=0x7f040006;
        public static final int shu_sco2=0x7f040007;
        public static final int shu_po=0x7f040008;
        public static final int shu_k=0x7f040009;
        public static final int shu_is=0x7f04000a;
        public static final int shu_ke1=0x7f04000b;
        public static final int shu_ke2=0x7f04000c;
        public static final int shu_re1=0x7f04000d;
        public static final int shu_re2=0x7f04000e;
        public static final int shu_hi=0x7f04000f;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int a0=0x7f020000;
        public static final int a1=0x7f020001;
        public static final int b0=0x7f020002;
        public static final int b1=0x7f020003;
        public static final int button=0x7f020004;
        public static final int button1=0x7f020005;
        public static final int button_a=0x7f020006;
        public static final int button_b=0x7f020007;
        public static final int button_c=0x7f020008;
        public static final int button_g=0x7f020009;
        public static final int button_n=0x7f02000a;
        public static final int button_s=0x7f02000b;
        public static final int button_z=0x7f02000c;
        public static final int c0=0x7f02000d;
        public static final int c1=0x7f02000e;
        public static final int f=0x7f02000f;
        public static final int g0=0x7f020010;
        public static final int g1=0x7f020011;
        public static final int h=0x7f020012;
        public static final int n0=0x7f020013;
        public static final int n1=0x7f020014;
        public static final int s0=0x7f020015;
        public static final int s1=0x7f020016;
        public static final int t=0x7f020017;
        public static final int tu=0x7f020018;
        public static final int x=0x7f020019;
        public static final int y=0x7f02001a;
        public static final int z0=0x7f02001b;
        public static final int z1=0x7f02001c;
        public static final int clr_normal=0x7f02001d;
        public static final int clr_pressed=0x7f02001e;
        public static final int clr_no=0x7f02001f;
        public static final int clr_un=0x7f020020;
        public static final int clr_s0=0x7f020021;
        public static final int clr_s1=0x7f020022;
    }
    public static final class id {
        public static final int al=0x7f080029;
        public static final int b=0x7f08003a;
        public static final int b1=0x7f080006;
        public static final int best=0x7f08004c;
        public static final int best1=0x7f08004b;
        public static final int cg=0x7f080024;
        public static final int cl=0x7f080023;
        public static final int empty=0x7f080046;
        public static final int fa=0x7f080027;
        public static final int in=0x7f080032;
        public static final int k1=0x7f08001b;
        public static final int k2=0x7f08001c;
        public static final int k3=0x7f08001d;
        public static final int k4=0x7f08001e;
        public static final int k5=0x7f08001f;
        public static final int key=0x7f080048;
        public static final int keypad=0x7f08003c;
        public static final int keypad_1=0x7f08003d;
        public static final int keypad_2=0x7f08003e;
        public static final int keypad_3=0x7f08003f;
        public static final int keypad_4=0x7f080040;
        public static final int keypad_5=0x7f080041;
        public static final int keypad_6=0x7f080042;
        public static final int keypad_7=0x7f080043;
        public static final int keypad_8=0x7f080044;
        public static final int keypad_9=0x7f080045;
        public static final int keypad_c=0x7f080049;
        public static final int l1=0x7f080020;
        public static final int li=0x7f080007;
        public static final int n1=0x7f080009;
        public static final int no=0x7f080028;
        public static final int p1=0x7f08000c;
        public static final int p2=0x7f08000d;
        public static final int p3=0x7f08000e;
        public static final int p4=0x7f08000f;
        public static final int p5=0x7f080010;
        public static final int p6=0x7f080011;
        public static final int p7=0x7f080012;
        public static final int p8=0x7f080013;
        public static final int p9=0x7f080014;
        public static final int que=0x7f080018;
        public static final int r=0x7f08003b;
        public static final int ratingBar1=0x7f080035;
        public static final int reco=0x7f08002b;
        public static final int s1=0x7f080021;
        public static final int save=0x7f08002a;
        public static final int set=0x7f080047;
        public static final int start11=0x7f080031;
        public static final int start12=0x7f080030;
        public static final int start13=0x7f08002d;
        public static final int start2=0x7f08002e;
        public static final int start3=0x7f08002f;
        public static final int sv=0x7f08001a;
        public static final int t=0x7f08004a;
        public static final int t1=0x7f080008;
        public static final int t2=0x7f08002c;
        public static final int ta1=0x7f080002;
        public static final int ta2=0x7f080001;
        public static final int ta3=0x7f080000;
        public static final int ta4=0x7f080003;
        public static final int ta5=0x7f080004;
        public static final int ta6=0x7f080005;
        public static final int tab=0x7f08000b;
        public static final int ti1=0x7f080022;
        public static final int ti2=0x7f080025;
        public static final int tw=0x7f080034;
        public static final int v=0x7f080017;
        public static final int v1=0x7f08000a;
        public static final int v2=0x7f080015;
        public static final int v3=0x7f080016;
        public static final int v4=0x7f080019;
        public static final int way=0x7f080026;
        public static final int wbest=0x7f080039;
        public static final int wbest1=0x7f080038;
        public static final int wt=0x7f080033;
        public static final int y=0x7f080037;
        public static final int y1=0x7f080036;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_first=0x7f030001;
        public static final int activity_in=0x7f030002;
        public static final int activity_setting=0x7f030003;
        public static final int activity_start=0x7f030004;
        public static final int com=0x7f030005;
        public static final int keypad=0x7f030006;
        public static final int over=0x7f030007;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
    public static final class style {
        public static final int Transparent=0x7f070000;
    }
}
