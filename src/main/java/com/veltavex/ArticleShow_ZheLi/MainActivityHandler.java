/*
 * Applies background results to MainActivity on the UI thread, chosen by message.what. Message 1
 * arrives once resources are extracted: it builds the layout, loads ads and starts the startup
 * thread, and with fewer than five categories it swaps the grid for a single panel. Message 2
 * arrives after settings load: it shows the share text and checks the device against two encrypted
 * ad-free lists. It then applies per-channel ad switches and a per-package ad position from online
 * strings. Message 3 stores the current coin total.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

// 继承自Handler基类，用于传递Msg给UI线程进行UI刷新
final class MainActivityHandler extends Handler
{
    final MainActivity activity;

    MainActivityHandler(MainActivity paramMainActivity)
    {
        this.activity = paramMainActivity;
    }
    public final void handleMessage(Message paramMessage)
    {
        // 根据收到的消息传递的整形参数what，进行相应的UI刷新处理
        switch (paramMessage.what)
            {
            case 1:
                // 资源加载完毕
                activity.loadingDialog.dismiss();
                activity.buildLayout();
                activity.loadAds();
                // startupThread starts only after the layout exists and ads are loaded. A Thread
                // can be started only once, so message 1 must not arrive twice.
                activity.startupThread.start();
                activity.promptBookmark();
                // With fewer than five category items, the grid and ad bar are hidden and the
                // show/hide panel appears instead. One SizeClickListener serves all of its buttons
                // and the panel itself.
                if(activity.typeItems.size()<5)
                {
                    SizeClickListener sizeClickListener =new SizeClickListener(this);
                    activity.typeGrid.setVisibility(View.GONE);
                    LinearLayout adContainer=(LinearLayout) activity.findViewById(R.id.AdLayout);
                    adContainer.setVisibility(View.GONE);
                    LinearLayout showHideLayout = (LinearLayout)activity.findViewById(R.id.showhideview);
                    showHideLayout.setVisibility(View.VISIBLE);
                    TextView appVersionText = (TextView)activity.findViewById(R.id.appVerisonText);
                    appVersionText.setText("v"+ Settings.appVersion);
                    TextView showorhide_btn=(TextView) activity.findViewById(R.id.showorhide_btn);
                    showorhide_btn.setOnClickListener(sizeClickListener);
                    Button buyButton=(Button)activity.findViewById(R.id.buyButton);
                    buyButton.setOnClickListener(sizeClickListener);
                    LinearLayout showOffersButton = (LinearLayout)activity.findViewById(R.id.showOffersButton);
                    showOffersButton.setOnClickListener(sizeClickListener);
                    Button enableSlideButton =(Button)activity.findViewById(R.id.slideEnableButton);
                    enableSlideButton.setOnClickListener(sizeClickListener);
                    showHideLayout.setOnClickListener(sizeClickListener);
                }
                return;
            case 2:
                // 加载在线属性完毕
                if ((Settings.shareText.trim().length()>0)&& (!Settings.shareText.trim().toLowerCase().equals("null")))
                {
                    Toast.makeText(activity, Settings.shareText.trim(), Toast.LENGTH_LONG).show();
                }

                // 检查当前设备+起始页是否在免广告名单中
                boolean adRemovedByFeedback=false;
                if((Settings.feedbackText.trim().length()>0)&& (!Settings.feedbackText.trim().toLowerCase().equals("null")))
                {
                    // Any decryption or parsing failure is swallowed and leaves
                    // adRemovedByFeedback false.
                    try
                    {
                        String adRemoveStr=DesCrypto.decryptFixedIv(Settings.feedbackText);
                        final String[] szADRemovedUsers=adRemoveStr.split(",");
                        for(int i=0; i < szADRemovedUsers.length; i++)
                        {
                            if (szADRemovedUsers[i].trim().length()>0)
                            {
                                // The decrypted list is comma separated, and an entry matches when
                                // imei + "-" + startPage ends with it. With imei 12345 and start
                                // page 7 the key is "12345-7", which entries "12345-7" and "45-7"
                                // both match.
                                if ((Settings.imei+"-"+Settings.startPage).endsWith(szADRemovedUsers[i].trim()))
                                {
                                    adRemovedByFeedback=true;
                                    break;
                                }
                            }
                        }
                    }
                    catch(Exception ce)
                    {
                    }
                }
                // 检查当前设备或设备+版本号是否在免广告名单中
                boolean adRemovedByRate=false;
                if ((Settings.wapsUserId.trim().length()>0)&& (!Settings.wapsUserId.trim().toLowerCase().equals("null")))
                {
                    try
                    {
                        String adRemoveStr=DesCrypto.decryptFixedIv(Settings.wapsUserId);
                        final String[] szADRemovedUsers=adRemoveStr.split(",");
                        for(int i=0; i < szADRemovedUsers.length; i++)
                        {
                            if (szADRemovedUsers[i].trim().length()>0)
                            {
                                // 判断用户名
                                if (Settings.imei.equals(szADRemovedUsers[i].trim()))
                                {
                                    adRemovedByRate=true;
                                    break;
                                }
                                // 判断用户名+"-"+版本号
                                if ((Settings.imei+"-"+Settings.appVersion).endsWith(szADRemovedUsers[i].trim()))
                                {
                                    adRemovedByRate=true;
                                    break;
                                }
                            }
                        }
                    }
                    catch(Exception e)
                    {
                    }
                }
                // A match in either list stores minCoins as "0". No match removes the preference,
                // so a device taken off the lists loses it on the next load.
                if (adRemovedByRate==true||adRemovedByFeedback==true)
                {
                    // 如果以上两种情况中有任一种成立，则说明该会员免广告
                    // 把最小金币值修改为0
                    AppUtils.putPref(activity.getApplicationContext(), "minCoins","0");
                    Toast.makeText(activity.getApplicationContext(),"恭喜！您已清除本版本的广告，并获得了滑动翻页功能。感谢您的支持！", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    AppUtils.removePref(activity.getApplicationContext(), "minCoins");
                }
                // 根据在线参数和渠道号，修改广告及更新开关
                if(Settings.onlineTitle.trim().length()>10)
                {
                    String channelNo=AppUtils.getMetaData(activity.getApplicationContext(),"UMENG_CHANNEL");
                    if(channelNo.trim().length()>0)
                    {
                        String usrPrefix=channelNo.toLowerCase()+"-"+ Settings.appVersion.toLowerCase()+"-";
                        // Full-width commas become ASCII commas before the split, so either
                        // separator works.
                        final String[] szADRemovedUsers=Settings.onlineTitle.replace('，',',').split(",");
                        for(int i=0; i < szADRemovedUsers.length; i++)
                        {
                            if (szADRemovedUsers[i].trim().length()>0)
                            {
                                if (szADRemovedUsers[i].trim().startsWith(usrPrefix))
                                {
                                    String enableTmp=szADRemovedUsers[i].trim().replace(usrPrefix,"");
                                    if(enableTmp.equals("true"))
                                    {
                                        Settings.adEnabled=true;
                                        Settings.updateEnabled=true;
                                    }
                                    if(enableTmp.equals("false"))
                                    {
                                        Settings.adEnabled=false;
                                        Settings.updateEnabled=false;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                // 根据当前app的包名，修改在线排序方式。
                if(Settings.onlineUrl.trim().length()>10)
                {
                    // Entries take the form packageName + "-" + value, and the first entry with
                    // this app's package name sets Settings.adPosition. String.replace strips
                    // every occurrence of the prefix, not only the leading one.
                    String usrPrefix=activity.getPackageName()+"-";
                    final String[] szADRemovedUsers=Settings.onlineUrl.replace('，',',').split(",");
                    String enableTmp;
                    for(int i=0; i < szADRemovedUsers.length; i++)
                    {
                        if (szADRemovedUsers[i].trim().length()>0)
                        {
                            if (szADRemovedUsers[i].trim().startsWith(usrPrefix))
                            {
                                enableTmp=szADRemovedUsers[i].trim().replace(usrPrefix,"");
                                Settings.adPosition=enableTmp;
                                break;
                            }
                        }
                    }
                }
                return;
            case 3:
                // 保存当前金币数
                AppUtils.putPref(activity.getApplicationContext(),"currentCoins",String.valueOf(Settings.readCount+Settings.scrollPosition));
                return;
                
            default:
                return;
            }
    }
}
