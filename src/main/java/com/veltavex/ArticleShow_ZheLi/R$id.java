package com.veltavex.ArticleShow_ZheLi;

/**
 * Same names and values as R.id. Unlike drawables and layouts, these values do not follow name
 * order, so an id cannot be inferred from its neighbours.
 */
public final class R$id {
    public static final int ArticleListLinearLayout = 2131165186;
    public static final int File_Select_GridView_ItemImage = 2131165223;
    public static final int File_Select_GridView_ItemText = 2131165224;
    public static final int File_Select_GridView_gridview = 2131165222;
    public static final int GridViewItem = 2131165225;
    public static final int ImageViewBookMark = 2131165255;
    public static final int ItemImage = 2131165226;
    public static final int ItemText = 2131165227;
    public static final int LinearAD1 = 2131165198;
    public static final int LinearAD2 = 2131165203;
    public static final int LinearAbout = 2131165195;
    public static final int LinearBtnNext = 2131165209;
    public static final int LinearBtnUp = 2131165205;
    public static final int LinearEnter = 2131165236;
    public static final int LinearHiapk = 2131165211;
    public static final int LinearLayoutFavorites = 2131165237;
    public static final int LinearLayoutRight = 2131165193;
    public static final int LinearPageNum = 2131165207;
    public static final int LinearScroll = 2131165194;
    public static final int LinearSeekBar = 2131165187;
    public static final int LinearTitle = 2131165190;
    public static final int ListViewArtTitle = 2131165213;
    public static final int RelatBottomBtn = 2131165215;
    public static final int SeekBar_Page = 2131165188;
    public static final int ShowArtContentRelativeLayout = 2131165214;
    public static final int adContainerBottom = 2131165192;
    public static final int adContainerTop = 2131165189;
    public static final int buttonAbout = 2131165197;
    public static final int buttonEnter = 2131165241;
    public static final int buttonFans = 2131165253;
    public static final int buttonFavorites = 2131165238;
    public static final int buttonNextArticle = 2131165220;
    public static final int buttonNextPage = 2131165210;
    public static final int buttonShare = 2131165254;
    public static final int buttonUpArticle = 2131165219;
    public static final int buttonUpPage = 2131165206;
    public static final int buttonZoomIn = 2131165216;
    public static final int buttonZoomOut = 2131165217;
    /**
     * These three are the case labels in SettingsCheckedListener's switch. A switch accepts them
     * only because they are compile-time static final int constants.
     */
    public static final int checkBoxEnableContentPage = 2131165248;
    public static final int checkBoxEnableListPage = 2131165245;
    /**
     * Also looked up by Settings.onCreate, so the settings layout must define this id along with
     * the two above.
     */
    public static final int checkBoxSaveContentScroll = 2131165251;
    public static final int editTextPageNum = 2131165208;
    public static final int gridview = 2131165242;
    public static final int itemArraw = 2131165233;
    public static final int itemID = 2131165234;
    public static final int itemSmallTitle = 2131165232;
    public static final int itemTitle = 2131165231;
    public static final int itemTitleNum = 2131165230;
    public static final int listViewItem = 2131165228;
    public static final int listviewRelative = 2131165229;
    public static final int mainLinearLayout = 2131165235;
    public static final int scrollContent = 2131165252;
    public static final int textBookMoney = 2131165202;
    public static final int textTitle = 2131165191;
    public static final int textViewAD1 = 2131165199;
    public static final int textViewAD1Tip = 2131165201;
    public static final int textViewAD2 = 2131165204;
    public static final int textViewAbout = 2131165196;
    public static final int textViewAbout_desc = 2131165184;
    public static final int textViewClearTip = 2131165200;
    public static final int textViewEnableContentPage = 2131165246;
    public static final int textViewEnableContentPageTip = 2131165247;
    public static final int textViewEnableListPage = 2131165243;
    public static final int textViewEnableListPageTip = 2131165244;
    public static final int textViewHiapk = 2131165212;
    /**
     * The about screen sets its online text on this view.
     */
    public static final int textViewOnLineText = 2131165185;
    public static final int textViewSaveContentScroll = 2131165249;
    public static final int textViewSaveContentScrollTip = 2131165250;
    public static final int txtAppName = 2131165239;
    public static final int txtArtNum = 2131165218;
    public static final int txtContent = 2131165259;
    public static final int txtHr = 2131165258;
    public static final int txtTitle = 2131165256;
    public static final int txtVersion = 2131165240;
    public static final int txtWordLength = 2131165257;
    public static final int umeng_analyse_app = 2131165260;
    public static final int umeng_analyse_appIcon = 2131165261;
    public static final int umeng_analyse_description = 2131165265;
    public static final int umeng_analyse_notification = 2131165263;
    public static final int umeng_analyse_progress_bar = 2131165266;
    public static final int umeng_analyse_progress_text = 2131165262;
    public static final int umeng_analyse_title = 2131165264;
    public static final int umeng_feedback_age_spinner = 2131165298;
    public static final int umeng_feedback_app = 2131165283;
    public static final int umeng_feedback_appIcon = 2131165284;
    public static final int umeng_feedback_atomLinearLayout = 2131165267;
    public static final int umeng_feedback_atom_left_margin = 2131165268;
    public static final int umeng_feedback_atom_right_margin = 2131165272;
    public static final int umeng_feedback_atomtxt = 2131165270;
    public static final int umeng_feedback_bottom_sub = 2131165274;
    public static final int umeng_feedback_btnSendFb = 2131165276;
    public static final int umeng_feedback_bubble = 2131165269;
    public static final int umeng_feedback_content = 2131165297;
    public static final int umeng_feedback_conversation_title = 2131165273;
    public static final int umeng_feedback_description = 2131165288;
    public static final int umeng_feedback_dev_reply = 2131165281;
    public static final int umeng_feedback_editTxtFb = 2131165275;
    public static final int umeng_feedback_exitBtn = 2131165292;
    public static final int umeng_feedback_feedbackpreview = 2131165280;
    public static final int umeng_feedback_gender_spinner = 2131165299;
    public static final int umeng_feedback_goback_btn = 2131165295;
    public static final int umeng_feedback_imgBtn_submitFb = 2131165278;
    public static final int umeng_feedback_new_dev_reply_box = 2131165291;
    public static final int umeng_feedback_new_reply_alert_title = 2131165290;
    public static final int umeng_feedback_new_reply_notifier = 2131165279;
    public static final int umeng_feedback_notification = 2131165286;
    public static final int umeng_feedback_progress_bar = 2131165289;
    public static final int umeng_feedback_progress_text = 2131165285;
    public static final int umeng_feedback_rootId = 2131165294;
    public static final int umeng_feedback_see_detail_btn = 2131165293;
    public static final int umeng_feedback_see_list_btn = 2131165296;
    public static final int umeng_feedback_stateOrTime = 2131165271;
    public static final int umeng_feedback_state_or_date = 2131165282;
    public static final int umeng_feedback_submit = 2131165300;
    public static final int umeng_feedback_title = 2131165287;
    public static final int umeng_feedback_um_feedbacklist_title = 2131165277;
    public static final int viewpagerLayout = 2131165221;
}
