/*
 * Stores a picked word colour under colorTarget plus "_Word_Color". When that target is this
 * activity, it sets a new ItemAdapter on typeGrid so the grid is rebuilt.
 */
package com.veltavex.ArticleShow_ZheLi;

/**
 * Saves a picked text colour for the screen named in MainActivity.colorTarget.
 */
final class WordColorPicker implements ColorPickListener2 {

 private MainActivity activity;
 
 WordColorPicker(MainActivity mainactivity) {
  activity = mainactivity;
 }

 @Override
 public final void onColorPicked(int color) {
  AppUtils.putPref(activity.getApplicationContext(), MainActivity.colorTarget + "_Word_Color", String.valueOf(color));
  if (MainActivity.colorTarget == activity.activityName) {
   ItemAdapter itemadapter = new ItemAdapter(activity);
   activity.typeGrid.setAdapter(itemadapter);
  }
 }
}
