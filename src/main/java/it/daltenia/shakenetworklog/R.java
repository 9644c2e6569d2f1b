package it.daltenia.shakenetworklog;

public final class R {
    private R() {}

    public static final class color {
        public static int defaultForegroundColor=0x7f060094;
        public static int detail_header_title_background=0x7f0600c0;
        public static int detail_header_title_text=0x7f0600c1;
        public static int snl_colorOnPrimary=0x7f0606dd;
        public static int snl_colorOnSecondary=0x7f0606de;
        public static int snl_colorPrimary=0x7f0606df;
        public static int snl_colorPrimaryVariant=0x7f0606e0;
        public static int snl_colorSecondary=0x7f0606e1;
        public static int snl_colorSecondaryVariant=0x7f0606e2;
        public static int snl_defaultBackgroundColor=0x7f0606e3;
        public static int snl_itemlist_background=0x7f0606e4;
        public static int snl_itemlist_header_background=0x7f0606e5;
        public static int snl_itemlist_method_text=0x7f0606e6;
        public static int snl_itemlist_status_back_color_error=0x7f0606e7;
        public static int snl_itemlist_status_back_color_failure=0x7f0606e8;
        public static int snl_itemlist_status_back_color_success=0x7f0606e9;
        public static int snl_itemlist_status_text_color=0x7f0606ea;
        public static int snl_itemlist_time_text=0x7f0606eb;
        public static int snl_itemlist_url_text=0x7f0606ec;
        public static int snl_lightTextColor=0x7f0606ed;
        public static int snl_regularTextColor=0x7f0606ee;
        public static int titleBackgroundColor=0x7f06071f;

        private color() {}
    }

    public static final class dimen {
        public static int snl_margin_m=0x7f070561;
        public static int snl_margin_s=0x7f070562;
        public static int snl_margin_xl=0x7f070563;
        public static int snl_padding_2xs=0x7f070564;
        public static int snl_padding_m=0x7f070565;
        public static int snl_padding_s=0x7f070566;
        public static int snl_padding_xs=0x7f070567;

        private dimen() {}
    }

    public static final class drawable {
        public static int ic_clock=0x7f08032b;

        private drawable() {}
    }

    public static final class id {
        public static int barrierStart=0x7f0b00e9;
        public static int clear=0x7f0b0284;
        public static int main=0x7f0b060b;
        public static int networkCallBodyDetailContent=0x7f0b06a3;
        public static int networkCallDetailOverviewContent=0x7f0b06a4;
        public static int networkCallDetailPath=0x7f0b06a5;
        public static int networkCallDetailRequestHeaderContent=0x7f0b06a6;
        public static int networkCallDetailResponseHeaderContent=0x7f0b06a7;
        public static int recyclerView=0x7f0b07b4;
        public static int refresh=0x7f0b07d6;
        public static int requestBodyButton=0x7f0b07eb;
        public static int requestDateTimeTv=0x7f0b07ec;
        public static int requestExceptionTv=0x7f0b07ed;
        public static int requestMethodTv=0x7f0b07ee;
        public static int requestSpeedTv=0x7f0b07f0;
        public static int requestStatusTv=0x7f0b07f1;
        public static int requestUrlTv=0x7f0b07f2;
        public static int responseBodyButton=0x7f0b07f6;

        private id() {}
    }

    public static final class layout {
        public static int activity_network_call_body_detail=0x7f0e001f;
        public static int activity_network_call_detail=0x7f0e0020;
        public static int activity_network_call_list=0x7f0e0021;
        public static int view_networklog_list_item=0x7f0e0287;

        private layout() {}
    }

    public static final class menu {
        public static int list_menu=0x7f100002;

        private menu() {}
    }

    public static final class string {
        public static int snl_lib_name=0x7f1509a2;
        public static int snl_overview=0x7f1509a3;
        public static int snl_request_body=0x7f1509a4;
        public static int snl_request_header=0x7f1509a5;
        public static int snl_response_body=0x7f1509a6;
        public static int snl_response_header=0x7f1509a7;
        public static int snl_url=0x7f1509a8;
        public static int snl_view_body=0x7f1509a9;
        public static int snl_view_body_request=0x7f1509aa;
        public static int snl_view_body_response=0x7f1509ab;

        private string() {}
    }

    public static final class style {
        public static int MyActionBar=0x7f1601a1;
        public static int ShakeNetworkLog_Title=0x7f1601d1;
        public static int Theme_ShakeNetworkLog=0x7f160371;

        private style() {}
    }
}
