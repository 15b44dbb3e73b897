/*
 * Persists a picked background colour under keys prefixed by MainActivity.colorTarget, mirrors it
 * into Settings for two screens, and repaints the given layout when the target is this activity.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.widget.LinearLayout;

/**
 * Saves a picked colour as the background for the screen named in MainActivity.colorTarget.
 */
final class BackgroundColorPicker implements ColorPickListener2 {

 private MainActivity activity;

 private final LinearLayout layout;
 
 BackgroundColorPicker(MainActivity mainactivity, LinearLayout linearlayout) {
  activity = mainactivity;
  layout = linearlayout;
 }

 @Override
 public final void onColorPicked(int color) {
  AppUtils.putPref(activity.getApplicationContext(), MainActivity.colorTarget + "_" + File_Select.BG_FILE_PATH_KEY, "");
  AppUtils.putPref(activity.getApplicationContext(), MainActivity.colorTarget + "_BG_Color", String.valueOf(color));

  // Targets are matched with ==, by String reference, so the Settings copies and the repaint
  // follow only when colorTarget is the same object as the compared name.
  if (MainActivity.colorTarget == ArticleList.class.getName()) {
   Settings.listBgColor = String.valueOf(color);
  }

  if (MainActivity.colorTarget == ShowArtContent.class.getName()) {
   Settings.contentBgColor = String.valueOf(color);
  }

  if (MainActivity.colorTarget == activity.activityName) {
   layout.setBackgroundColor(color);
  }
 }
}
