/*
 * Handles taps on the category grid by reading the item's "typeid" string. An id of -3 opens a
 * random article directly, -4 does nothing, and any other id opens that category's article list
 * with "-1".
 */
package com.veltavex.ArticleShow_ZheLi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

// 定义文章分类单击项目的启动事件
final class TypeItemClickListener implements AdapterView.OnItemClickListener
{
    private MainActivity activity;
    TypeItemClickListener(MainActivity activity)
    {
        this.activity=activity;
    }

    public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        // 取得当前的Types.ID,通过paramAdapterView获取
        int typeID = Integer.parseInt((String) ((HashMap<String, ?>) paramAdapterView.getItemAtPosition(paramInt)).get("typeid"));
        
        // 分类选择完毕后，根据当前的typeID打开相应的入口。
        // ID=-3表示启动每日一文
        if(typeID==-3)
        {
            int itemp;
            Settings.dbMode=-1;
            // 获得内置数据库article表中的文章数目
            Settings.articleCount = Integer.parseInt(AppUtils.queryFirstString(Settings.openDatabase(activity.getApplicationContext()), "select count(a.id) from article a"));
            // 随机取出。
            itemp = AppUtils.randomInt(Settings.articleCount);
            // 设置好文章ID。
            String strArticleID="";
            // The draw becomes the row offset for LIMIT offset,1. A draw of 5 queries "limit 4,1",
            // the fifth row, and that row's first column becomes the article id.
            String sql = "select * from article limit "+(itemp-1)+",1";
            strArticleID= AppUtils.queryFirstString(Settings.openDatabase(activity.getApplicationContext()),sql);
                
            // Both type filter strings are cleared before ShowArtContent starts.
            Settings.typeWhereClause="";
            Settings.typeAndClause="";
            // 启动ShowArtContent，进入相应的界面
            Intent local5 = new Intent(activity.getApplicationContext(), ShowArtContent.class);
            // 传递文章ID到内容中
            local5.putExtra("artid", strArticleID);
            activity.startActivity(local5);
            return;
        }
        // ID=-4时不做任何处理
        if(typeID==-4)
        {
            return;
        }
        // 其它的情况，直接进入 指定分类的文章列表
        activity.openArticleList(typeID,"-1");
    }
}
