/*
 * Deletes the bookmark by removing both its article id and its article type id preferences,
 * confirms with a toast, and closes the dialog.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.content.DialogInterface;
import android.widget.Toast;

// 响应移除书签对话框的按钮点击事件的处理方法，实现移除书签
final class RemoveBookmarkClickListener implements DialogInterface.OnClickListener
{
    // 主程序入口对象在创建事件等待时传入
    private MainActivity activity;
    // 在构造方法内保存对象
    RemoveBookmarkClickListener(MainActivity activity)
    {
        this.activity =  activity;
    }

    // 按钮点击处理方法
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        // 执行移除书签操作
        AppUtils.removePref(activity.getApplicationContext(), "bookmark_artID");
        // The type id is removed too, so no part of the bookmark is left behind.
        AppUtils.removePref(activity.getApplicationContext(), "bookmark_artTypeID");
        // 显示提示信息
        Toast.makeText(activity.getApplicationContext(), "移除书签成功", Toast.LENGTH_SHORT).show();
        // 关闭对话框
        paramDialogInterface.dismiss();
    }
}
