package com.veltavex.ArticleShow_ZheLi;

/**
 * Same names and values as R.drawable. Ids run consecutively, one per entry, in name order from
 * about_bg up to zoom_out_pressed. A change here must match R so both classes keep naming the same
 * resource.
 */
public final class R$drawable {
    public static final int about_bg = 2130837504;
    public static final int aboutbtn_bg = 2130837505;
    public static final int ad_close = 2130837506;
    public static final int articlelist_bg = 2130837507;
    public static final int bad = 2130837508;
    public static final int bookmark = 2130837509;
    public static final int content_bg = 2130837510;
    public static final int enter = 2130837511;
    public static final int fans_checked = 2130837512;
    public static final int fans_normal = 2130837513;
    public static final int folder = 2130837514;
    public static final int good = 2130837515;
    public static final int ic_launcher = 2130837516;
    public static final int icon = 2130837517;
    public static final int main_bg = 2130837518;
    public static final int nextarticle_bg = 2130837519;
    public static final int nextarticle_bg2 = 2130837520;
    public static final int nextpage_bg1 = 2130837521;
    public static final int nextpage_bg2 = 2130837522;
    public static final int online_bg = 2130837523;
    public static final int pictures = 2130837524;
    public static final int seekbar_progress = 2130837525;
    public static final int seekbar_thumb = 2130837526;
    public static final int seekbarbackground = 2130837527;
    public static final int seekbarprogress = 2130837528;
    public static final int share1 = 2130837529;
    public static final int share2 = 2130837530;
    public static final int umeng_feedback_bar_bg = 2130837531;
    public static final int umeng_feedback_blank_selector = 2130837532;
    public static final int umeng_feedback_bottom_banner = 2130837533;
    public static final int umeng_feedback_dev_bubble = 2130837534;
    public static final int umeng_feedback_gradient_green = 2130837535;
    public static final int umeng_feedback_gradient_orange = 2130837536;
    public static final int umeng_feedback_gray_frame = 2130837537;
    public static final int umeng_feedback_list_item = 2130837538;
    public static final int umeng_feedback_list_item_pressed = 2130837539;
    public static final int umeng_feedback_list_item_selector = 2130837540;
    public static final int umeng_feedback_point_new = 2130837541;
    public static final int umeng_feedback_point_normal = 2130837542;
    public static final int umeng_feedback_see_list_normal = 2130837543;
    public static final int umeng_feedback_see_list_pressed = 2130837544;
    public static final int umeng_feedback_see_list_selector = 2130837545;
    public static final int umeng_feedback_statusbar_icon = 2130837546;
    public static final int umeng_feedback_submit_selector = 2130837547;
    public static final int umeng_feedback_top_banner = 2130837548;
    public static final int umeng_feedback_user_bubble = 2130837549;
    public static final int umeng_feedback_write_normal = 2130837550;
    public static final int umeng_feedback_write_pressed = 2130837551;
    public static final int umeng_feedback_write_selector = 2130837552;
    public static final int uparticle_bg = 2130837553;
    public static final int uparticle_bg2 = 2130837554;
    public static final int uppage_bg1 = 2130837555;
    public static final int uppage_bg2 = 2130837556;
    public static final int zoom_in_nor = 2130837557;
    public static final int zoom_in_pressed = 2130837558;
    public static final int zoom_out_nor = 2130837559;
    public static final int zoom_out_pressed = 2130837560;
}
