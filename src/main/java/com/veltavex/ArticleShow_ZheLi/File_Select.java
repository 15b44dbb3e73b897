/*
 * Lets the user browse external storage in a grid, starting at the storage root, with folders and
 * picture files shown in an order set by a comparator. Each call to showDirectory builds a fresh
 * adapter, sets it on the grid and then starts a background thread for thumbnails. Clicks on grid
 * items go to a separate listener. confirmSetBackground asks before a picture is used, and its
 * positive button hands the chosen path on.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

// 背景图片选择：以网格浏览文件夹与图片，选中图片后返回其路径
public class File_Select extends Activity
{
    static String BG_FILE_PATH_KEY = "BG_FILE_PATH";
    static int resultOk = RESULT_OK;

    String pendingPath = "";
    String currentPath = "";
    SimpleAdapter fileAdapter;
    GridView fileGrid;
    Handler handler = new FileSelectHandler(this);

    // 在网格中显示文件夹path下的文件夹与图片
    final void showDirectory(String path)
    {
        List items = new ArrayList();
        File[] files = new File(path).listFiles();
        // listFiles returns null for a missing or unreadable path. The null check then gives an
        // empty grid instead of an exception.
        for (int i = 0; files != null && i < files.length; i++)
        {
            String name = files[i].getName();
            // Lower-casing makes the test ignore case. matches must fit the whole name, so a.PNG
            // is kept but a.png.txt is not.
            boolean isPicture = name.toLowerCase().matches(".*\\.(jpg|jpeg|png|bmp|gif)");
            if (files[i].isDirectory() || isPicture)
            {
                HashMap<String, Object> item = new HashMap<String, Object>();
                // Each item stores its absolute path and a folder or picture tag beside the two
                // values the adapter displays.
                item.put("ItemImage", files[i].isDirectory() ? R.drawable.folder : R.drawable.pictures);
                item.put("ItemText", name);
                item.put("ItemFilePath", files[i].getAbsolutePath());
                item.put("type", files[i].isDirectory() ? "isDirectory" : "isPicture");
                items.add(item);
            }
        }
        Collections.sort(items, new ItemTextComparator(this));
        // Only ItemImage and ItemText are bound to views. The view binder set next controls how
        // they are shown.
        fileAdapter = new SimpleAdapter(this, items, R.layout.file_select_gridview_item,
            new String[] {"ItemImage", "ItemText"},
            new int[] {R.id.File_Select_GridView_ItemImage, R.id.File_Select_GridView_ItemText});
        fileAdapter.setViewBinder(new ImageViewBinder(this));
        fileGrid.setAdapter(fileAdapter);
        // 在另一线程中生成图片缩略图
        new Thread(new ThumbnailLoader(this)).start();
    }

    // 确认是否设为背景
    final void confirmSetBackground(String path)
    {
        // The path appears in the message and is held by the positive-button listener. Cancelling
        // is handled by a different listener.
        new AlertDialog.Builder(this).setTitle("设置背景").setMessage("将此图片设为背景？\n" + path)
            .setPositiveButton("确定", new SelectResultListener(this, path))
            .setNegativeButton("取消", new DismissClickListener2(this)).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_select_gridview);
        fileGrid = (GridView) findViewById(R.id.File_Select_GridView_gridview);
        fileGrid.setOnItemClickListener(new FileItemClickListener(this));
        // Browsing restarts at the external storage root each time the activity is created.
        currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        showDirectory(currentPath);
    }
}
