package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the Umeng feedback SDK: opens a plain feedback dialog (no feedback server here). */
public class d_2 {
    public static void a(Context context) {
        new AlertDialog.Builder(context).setTitle("意见反馈").setMessage("反馈服务暂不可用")
                .setPositiveButton("OK", null).show();
    }
}
