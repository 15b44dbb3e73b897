/*
 * Feeds MainActivity's category grid from its typeItems list, where each entry is a map holding
 * "ItemText" and "ItemImage". The constructor picks the text colour once into Settings.wordColor:
 * nightWordColor when set, otherwise this activity's saved "_Word_Color" preference. getView then
 * applies that colour to every cell.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

public final class ItemAdapter extends BaseAdapter
{
    private MainActivity activity;
    public ItemAdapter(MainActivity activity)
    {
        this.activity = activity;
        if(MainActivity.nightWordColor.equals(""))
        {
            // 读取内部设置的文字颜色
            Settings.wordColor= AppUtils.getPref(activity.getApplicationContext(),this.activity.activityName + "_Word_Color");
        }
        else
        {
            Settings.wordColor= MainActivity.nightWordColor;
        }
    }
    
    // 返回可用的类别数目
    public final int getCount()
    {
        return this.activity.typeItems.toArray().length;
    }

    public final Object getItem(int paramInt)
    {
        return this.activity.typeItems.get(paramInt);
    }
    
    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        // 通过RelativeLayout的填充机制建立RelativeLayout组件
        RelativeLayout localRelativeLayout;
        // Recycled cells are reused as they are; only a null convertView inflates a new
        // typegriditem layout.
        if (paramView == null)
            localRelativeLayout=(RelativeLayout)RelativeLayout.inflate(this.activity.getApplicationContext(),R.layout.typegriditem, null);
        else
            localRelativeLayout=(RelativeLayout) paramView;
        // 取得当前项对应文字
        HashMap<String, Object> localHashMap=(HashMap<String, Object>)this.activity.typeItems.get(paramInt);
        //获取组件项
        TextView localTextView = (TextView) localRelativeLayout.findViewById(R.id.grid_item_LabelViewTypeGrid);
        ImageView localImageView = (ImageView) localRelativeLayout.findViewById(R.id.grid_item_ImageViewTypeGrid);
        // An empty wordColor keeps the layout's own text colour; otherwise the string must parse
        // as a decimal int colour value.
        if (!Settings.wordColor.equals(""))
        {
            localTextView.setTextColor(Integer.parseInt(Settings.wordColor));
        }
        // 设置当前文本框的文字
        localTextView.setText(""+ localHashMap.get("ItemText"));
        // 设置图片。这里的图片是以资源ID 的形式事先写到HashMap<String, Object>中，然后从HashMap中取出来，转换为Integer 型。
        localImageView.setImageResource(Integer.parseInt(""+ localHashMap.get("ItemImage")));
        return localRelativeLayout;
    }
}
