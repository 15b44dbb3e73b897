/*
 * Saves each change to a Settings checkbox twice: as a "1"/"0" preference and in the matching
 * static flag on Settings. Code already running sees the new value without rereading preferences.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.widget.CompoundButton;

final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private Settings settings;

    SettingsCheckedListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case writes the preference first and then the static field, and returns straight
        // away. Views with other ids fall to default and change nothing.
        switch (buttonView.getId()) {
            case R.id.checkBoxEnableListPage:
                AppUtils.putPref(this.settings.getApplicationContext(), "EnableListPage", isChecked ? "1" : "0");
                Settings.listPageEnabled = isChecked;
                return;
            case R.id.checkBoxEnableContentPage:
                AppUtils.putPref(this.settings.getApplicationContext(), "EnableContentPage", isChecked ? "1" : "0");
                Settings.contentPageEnabled = isChecked;
                return;
            case R.id.checkBoxSaveContentScroll:
                AppUtils.putPref(this.settings.getApplicationContext(), "SaveContentScroll", isChecked ? "1" : "0");
                Settings.saveContentScroll = isChecked;
                return;
            default:
                return;
        }
    }
}
