/*
 * Handles an integer result code through the b callback interface. Code 0 passes the activity to
 * c.e. Codes 1 and 2 show the same "no update" toast, and 3 shows a timeout toast. Any other code
 * is ignored.
 */
package com.veltavex.ArticleShow_ZheLi;

import com.b.a.b;
import com.b.a.c;

final class UpdateResultListener implements b {
    private MainActivity activity;

    UpdateResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(int i) {
        switch (i) {
            case 0:
                c.e(this.activity);
                return;
            case 1:
                AppUtils.showLongToast(this.activity.getApplicationContext(), "暂无更新");
                return;
            case 2:
                AppUtils.showLongToast(this.activity.getApplicationContext(), "暂无更新");
                return;
            case 3:
                AppUtils.showLongToast(this.activity.getApplicationContext(), "检查更新超时");
                return;
            default:
                return;
        }
    }
}
