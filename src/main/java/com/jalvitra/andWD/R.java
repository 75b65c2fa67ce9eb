package com.jalvitra.andWD;

/** 自動生成されたファイル。編集は避けてください。*/
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ad_closebtn=0x7f020000;
        public static final int ad_closebtn_press=0x7f020001;
        public static final int ad_closebtn_xml=0x7f020002;
        public static final int ad_popbg=0x7f020003;
        public static final int ad_popbtn00=0x7f020004;
        public static final int ad_popbtn00_press=0x7f020005;
        public static final int ad_popbtn00_xml=0x7f020006;
        public static final int ad_popbtn01=0x7f020007;
        public static final int ad_popbtn01_press=0x7f020008;
        public static final int ad_popbtn01_xml=0x7f020009;
        public static final int icon=0x7f02000a;
    }
    public static final class id {
        public static final int ad_bg=0x7f050002;
        public static final int ad_exit=0x7f050003;
        public static final int ad_linear=0x7f050004;
        public static final int admob=0x7f050005;
        public static final int admob_close_btn=0x7f050006;
        public static final int no_btn=0x7f050000;
        public static final int yes_btn=0x7f050001;
    }
    public static final class layout {
        public static final int dialog_for_adn=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int admob_id=0x7f040002;
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
