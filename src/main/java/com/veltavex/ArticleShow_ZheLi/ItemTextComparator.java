package com.veltavex.ArticleShow_ZheLi;

import java.util.Comparator;
import java.util.HashMap;

// Comparator that sorts the file/directory items alphabetically
// by their display text (ItemText).
final class ItemTextComparator implements Comparator
{
	private File_Select picker;

	ItemTextComparator(File_Select picker)
	{
		this.picker = picker;
	}

	@Override
	public final int compare(Object item1, Object item2)
	{
		HashMap<String, Object> first = (HashMap<String, Object>) item1;
		HashMap<String, Object> second = (HashMap<String, Object>) item2;
		// String.compareTo is case-sensitive, so "Zoo" sorts before "apple". Every item needs a
		// non-null ItemText.
		return first.get("ItemText").toString().compareTo(second.get("ItemText").toString());
	}
}
