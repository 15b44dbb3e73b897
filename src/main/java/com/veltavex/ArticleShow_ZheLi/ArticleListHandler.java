/*
 * Runs on the UI thread and applies the results of background work to ArticleList, chosen by
 * message.what. Message 1 follows data extraction and shows the saved page. Message 4 follows a
 * page refresh and rebuilds the adapter and list listeners. Message 2 refreshes the coin display.
 * Workers such as ArticleListLoadRunnable and ArticleListRefreshRunnable send these codes through
 * activity.uiHandler.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.Toast;

final class ArticleListHandler extends Handler
{
    final ArticleList activity;
    ArticleListHandler(ArticleList articleList)
    {
        this.activity=articleList;
    }
    // 在收到指定消息后更新系统界面
    public final void handleMessage(Message paramMessage)
    {
        switch (paramMessage.what)
        {
            case 1:
                activity.loadingDialog.dismiss();
                ArticleList.showSavedPage(activity);
                // Cleared here because message 4 opens the pinned article only while this flag is
                // false.
                Settings.favoritesChanged=false;
                break;

            case 4:
                activity.loadingDialog.dismiss();
                activity.statusView.setText(activity.getString(R.string.articlelist_label)+activity.typeLabel);
                // 刷新文章列表内容
                activity.articleAdapter = new ArticleListAdapter(activity);
                // 设置配列适配器
                activity.articleListView.setAdapter(activity.articleAdapter);
                // 文章列表用滑动事件
                if(Settings.listPageEnabled==true)
                {
                    activity.articleListView.setOnScrollListener(new ScrollListener(this));
                }
                activity.articleListView.setOnItemClickListener(new ArticleClickListener(this));
                // ArticleListRefreshRunnable sets isLoading just before it sends message 4, so a
                // refresh leads to new ads and possibly the pinned article.
                if(activity.isLoading==true)
                {
                    // 刷新广告
                    activity.refreshAds();
                    if(!Settings.favoritesChanged)
                    {
                        // 打开顶置文章
                        activity.openPinnedArticle();
                    }
                }
                break;
            case 2:
                // 显示当前金币数及所需金币数
                activity.hintView.setText(Html.fromHtml("目前有<font color='red'>"+(Settings.readCount+Settings.scrollPosition)+"</font>个"+Settings.bookMoneyName));
                activity.offersTitleView.setText("点击免费赚"+Settings.bookMoneyName);
                activity.coinsNeededView.setText(Html.fromHtml("仅需<font color='red'>"+Settings.fontSize+"</font>个"+Settings.bookMoneyName));
                
                // 同时存储当前金币数目
                AppUtils.putPref(activity.getApplicationContext(), "currentCoins",String.valueOf(Settings.readCount+Settings.scrollPosition));
                
                // 金币数达到所需数目时，最多提示三次
                if(Settings.fontSize==0 ||
                    Settings.readCount+Settings.scrollPosition<Settings.fontSize)
                    break;
                // The count is read before it is incremented and stored, so the toast appears for
                // stored counts 0, 1 and 2 only. A needed amount of 0 skips this entirely.
                int itemp=Integer.parseInt(AppUtils.getPrefOrDefault(activity.getApplicationContext(), "showTipCount", "0"));
                AppUtils.putPref(activity.getApplicationContext(), "showTipCount",String.valueOf(itemp+1));
                if(itemp<3)
                {
                    Toast.makeText(activity.getApplicationContext(), "恭喜！您已永久清除广告，并获得了滑动翻页功能。感谢您的支持！", Toast.LENGTH_SHORT).show();
                }
                break;
                
            default:
                break;
                
        }
    }
}
