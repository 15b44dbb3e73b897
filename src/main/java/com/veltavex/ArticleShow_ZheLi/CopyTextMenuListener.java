package com.veltavex.ArticleShow_ZheLi;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.widget.TextView;

/**
 * Instead of building a context menu for a long-pressed TextView,
 * opens the CopyTxt activity with that TextView's text.
 */
final class CopyTextMenuListener implements View.OnCreateContextMenuListener {
	private ShowArtContent activity;

	/**
	 * Creates a listener bound to the given activity.
	 *
	 * @param activity the calling ShowArtContent activity
	 */
	CopyTextMenuListener(ShowArtContent activity) {
		this.activity = activity;
	}

	/**
	 * Called when the system shows the context menu.
	 * Starts the CopyTxt activity with the text of the pressed view.
	 *
	 * @param contextMenu the context menu being created
	 * @param view        the view for which the context menu was invoked
	 * @param menuInfo    extra information about the item for which the context menu was invoked
	 */
	@Override
	public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		// Nothing is added to contextMenu. The cast requires this listener to be registered only
		// on TextViews; any other view throws ClassCastException.
		Intent intent = new Intent(activity.getApplicationContext(), CopyTxt.class);
		intent.putExtra("content", ((TextView) view).getText().toString());
		activity.startActivity(intent);
	}
}
