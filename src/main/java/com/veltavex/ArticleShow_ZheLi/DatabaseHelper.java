/*
 * Creates and versions the local SQLite database "eBooksDB.db" at schema version 1. It holds an
 * article table indexed on id and a readHistory table keyed by article id.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {
		super(context, "eBooksDB.db", null, 1);
	}

	@Override
	public final void onCreate(final SQLiteDatabase db) {
		db.execSQL("CREATE TABLE article([art_id] int primary key,[title] [nvarchar](500),[neirong] [text],[id] [int] IDENTITY(1,1));");
		db.execSQL("CREATE INDEX article_id_index ON article(id);");
		db.execSQL("CREATE TABLE readHistory(art_id int primary key,lastReadTime TIMESTAMP);");
	}

	@Override
	public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		// An upgrade drops favorites and readHistory, which loses the stored read times, and then
		// reruns onCreate.
		db.execSQL("DROP TABLE IF EXISTS favorites");
		db.execSQL("DROP TABLE IF EXISTS readHistory");
		onCreate(db);
	}
}
