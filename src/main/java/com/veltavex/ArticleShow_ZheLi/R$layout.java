package com.veltavex.ArticleShow_ZheLi;

/**
 * Same names and values as R.layout. The values are consecutive in name order.
 */
public final class R$layout {
    /**
     * Inflated by the about activity.
     */
    public static final int about = 2130903040;
    public static final int articlelist = 2130903041;
    public static final int articlelist_button_shape = 2130903042;
    public static final int content_viewpager = 2130903043;
    public static final int contentoptionarea_shape = 2130903044;
    public static final int file_select_gridview = 2130903045;
    public static final int file_select_gridview_item = 2130903046;
    public static final int gridviewitem = 2130903047;
    public static final int gridviewitem_shape = 2130903048;
    public static final int listviewitem = 2130903049;
    public static final int listviewitem_shape = 2130903050;
    public static final int main = 2130903051;
    /**
     * Inflated by the Settings activity, which expects the three checkBox ids in it.
     */
    public static final int settings = 2130903052;
    public static final int showartcontent = 2130903053;
    public static final int showartcontent_shape = 2130903054;
    public static final int title_shape = 2130903055;
    public static final int umeng_analyse_download_notification = 2130903056;
    public static final int umeng_feedback_atom = 2130903057;
    public static final int umeng_feedback_conversation = 2130903058;
    public static final int umeng_feedback_conversation_item = 2130903059;
    public static final int umeng_feedback_conversations = 2130903060;
    public static final int umeng_feedback_conversations_item = 2130903061;
    public static final int umeng_feedback_download_notification = 2130903062;
    public static final int umeng_feedback_list_item = 2130903063;
    public static final int umeng_feedback_new_reply_alert_dialog = 2130903064;
    public static final int umeng_feedback_send_feedback = 2130903065;
}
