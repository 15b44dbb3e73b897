/*
 * Shows articles from a SQLite table in a pager that holds one inflated page view per slot, and
 * lets the reader step between neighbouring articles, resize and recolour the text, bookmark,
 * favourite, share and copy them. onCreate builds the page list, loads the requested article into
 * its page and, when content paging is on, preloads the neighbouring slots through
 * preloadAdjacentPages. Every load goes through loadArticle, which also records history, restores
 * the saved scroll offset and updates the read counter. Each page keeps its state in view tags:
 * the title tag holds the loaded id (or -1), the content tag holds the progress text, and the
 * favourite button tag holds an art_id. Font size, colours, background, bookmark, read count and
 * scroll offsets persist as preferences, and ad views are added to a container only while ads are
 * enabled.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.domob.android.ads.DomobAdView;
import cn.domob.android.ads.cv;

import com.admogo.AdMogoLayout;
import com.admogo.AdMogoListener;
import com.waps.AdView;
import com.waps.AppConnect;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShowArtContent extends Activity  {

	private Button zoomInButton;
	private Button zoomOutButton;
	private Button upArticleButton;	
	private Button nextArticleButton;
	
	private ArticlePagerAdapter pagerAdapter;
	ViewPager viewPager;
	ScrollView scrollView;
	LayoutInflater inflater;
	List<View> pageViews;
	/**
	 * Starts at 18 sp; loadArticle replaces it with the saved "fontSize" preference before each
	 * render, using this value as the fallback.
	 */
	float fontSize = 18;
	private View pageView= null;
	TextView pageCounter;
	int currentPage=1;
	int pageIndex=1;
	/**
	 * Anchor for next/previous queries: loadArticle with no explicit id asks for the nearest id
	 * above or below this value.
	 */
	String currentArtId = "1";
	/**
	 * Computed in onCreate from the coin and read counters; false means no ad views, no floating
	 * button and no coin toasts.
	 */
	private boolean adsEnabled = true;
	protected FrameLayout adContainer = null;
	/**
	 * Set to the class name in onCreate, so the word colour, background colour and background
	 * image preferences are keyed per activity class.
	 */
	protected String prefKeyPrefix = "";
	/**
	 * Keeps showFloatingAdButton from adding its button more than once per onCreate.
	 */
	private boolean adButtonShown = false;
	private android.view.View.OnClickListener buttonClickListener = new ControlClickListener(this);
	private android.view.View.OnTouchListener buttonTouchListener = new ButtonTouchListener(this);
	private AdMogoListener adMogoListener = new AdEventListener(this);
	
	/**
	 * Picks the query from the arguments: a non-empty artId loads that exact row, while otherwise
	 * a positive MoveStep loads the smallest id above currentArtId and any other step, including
	 * 0, loads the largest id below it. Both of those are limited to one row and to
	 * Settings.typeAndClause. The row fills the given page's title and body, and the method then
	 * updates the progress, colour, word count, bookmark icon, favourite icon and read counter.
	 */
	final void loadArticle(View page,int MoveStep,String artId){
		String sql = "";  
		String[] sqlArgs;
		if(artId!=null && artId.length()>0)
		{
			sql="select * from article where id=?";
			sqlArgs = new String[]{artId};
		}
		else
		{
			sql=MoveStep>0?"select * from article where id>?" + Settings.typeAndClause + " order by id asc limit 0,1": 
				           "select * from article where id<?" + Settings.typeAndClause + " order by id desc limit 0,1";
			sqlArgs = new String[]{currentArtId};
		}
		
		TextView artTitle = (TextView)page.findViewById(R.id.artTitle);
		TextView artContent = (TextView)page.findViewById(R.id.artContent);
		// The preference is re-read on every load, so a size changed on one page applies to pages
		// loaded later.
		fontSize = Float.parseFloat(AppUtils.getPrefOrDefault(this.getApplicationContext(), "fontSize", String.valueOf(fontSize)));
		
		artContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		artTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize+4);
		
		//初始化page view中的控件
		scrollView = (ScrollView)page.findViewById(R.id.artContentScroll);		
        //变更按钮的背景图片
	    Button statBtn = (Button)page.findViewById(R.id.buttonFans);
        //书签标记图片
        ImageView bookmarkImage = (ImageView)page.findViewById(R.id.bookmarkImage);                                        
           
        SQLiteDatabase db = Settings.openDatabase(this);
        Cursor cursor = db.rawQuery(sql, sqlArgs);
        String artID = "";
        // Empty result: both texts show a "nothing more" message, and both tags are set to -1,
        // which also stops preloadAdjacentPages from reloading this page.
        if(cursor==null || cursor.getCount()==0)
        {
        	cursor.close();
        	db.close();
            artTitle.setText("没有了");
	    	artContent.setText("没有了");	    	
	    	artTitle.setTag(-1);
	    	statBtn.setVisibility(View.GONE);
	    	statBtn.setTag(-1);
		    return;
        }
        cursor.moveToFirst();
        artID = cursor.getString(cursor.getColumnIndex("id"));    
	    
		//标题
		String title = cursor.getString(cursor.getColumnIndex("title")); 
		artTitle.setText(Html.fromHtml(title));
		
		// In this mode the favourite button's tag carries the row's art_id, which isFavorite,
		// recordReadHistory and toggleFavorite read in place of the id.
		if (Settings.dbMode == -2)
			statBtn.setTag(AppUtils.queryFirstString(Settings.openDatabase(this), 
					"select art_id from article where id="+ artID));
		
        //不是分页显示时，就需要即时记录和保存当前显示的文章
		if(!Settings.contentPageEnabled)
		{
			// With paging on, currentArtId and history are left unchanged here, because this
			// method also runs for neighbours that are only being preloaded.
			currentArtId = artID;
	        //每打开一篇文章以后就记入阅读历史表readHistory
			recordReadHistory(artID);
		}
		
		// The title tag now holds the loaded id; restoreScrollPosition, saveScrollPosition and the
		// bookmark menu read it back from here.
		artTitle.setTag(artID);
		
		String content = StringHelper.toHtml(cursor.getString(cursor.getColumnIndex("neirong")));
		artContent.setText(Html.fromHtml(content));
		
		cursor.close();
		db.close();
		
		//底部信息(文章进度：第n/总数)
		String count = AppUtils.queryFirstString(Settings.openDatabase(this.getApplicationContext()), "select count(a.id) from article a where a.id<="+artID+Settings.typeAndClause);
		artContent.setTag(count+"/"+Settings.articleCount);
		
		//当分页显示为关闭，或者初始化的文章id是传入的时，则显示进度信息
		if(!Settings.contentPageEnabled || (artId!=null && artId.length()>0))
			pageCounter.setText(artContent.getTag().toString());
		
		//文字颜色
		if(MainActivity.nightWordColor.equals(""))
		{
			// A night-mode word colour overrides the saved per-class colour; either way the string
			// is an int colour written in decimal.
			Settings.wordColor = AppUtils.getPref(getApplicationContext(), prefKeyPrefix + "_Word_Color");
		}
		else {
			Settings.wordColor = MainActivity.nightWordColor;
		}
		if(!Settings.wordColor.equals(""))
		{
			artTitle.setTextColor(Integer.parseInt(Settings.wordColor));
			artContent.setTextColor(Integer.parseInt(Settings.wordColor));
		}
		
	    //文章总字数
		String neirong = content;
		
		// The count is the length of the HTML string after dropping only these three tags, so any
		// other markup still adds to the number shown.
		neirong=neirong.replace("<br>", "");
		neirong=neirong.replace("<p>", "");
		neirong=neirong.replace("</p>", "");
		
		TextView artContentCount = (TextView)page.findViewById(R.id.artContentCount);
		
        //判断当前文章是否放置了书签
        String currentBookmarkArtID =AppUtils.getPrefOrDefault(this.getApplicationContext(), "bookmark_artID", "-1" );
        if(currentBookmarkArtID.equals(artID))
        	bookmarkImage.setVisibility(View.VISIBLE);
        else	
            bookmarkImage.setVisibility(View.GONE);
              
		artContentCount.setText(String.valueOf(neirong.length())+"字");
		        
        if(isFavorite(page, artID))
        {
            statBtn.setBackgroundResource( R.drawable.statuson);
        }
        else
        {
            statBtn.setBackgroundResource( R.drawable.statusoff);
        }
		
		// The stored read counter goes up by one on every load, including silent preloads of
		// neighbouring pages.
		AppUtils.putPref(getApplicationContext(), "ArcCount", String.valueOf(getArcCount()+1));
		
		int arcCount = getArcCount();
		boolean showCoinsToast = (adsEnabled && (arcCount> Settings.coinHintAfterReads));
		//是否要提示免费下载可以去广告
		int favCount = arcCount >= Settings.coinHintAfterReads?arcCount:0;
		if(showCoinsToast && favCount%5==0//每阅读5次提醒一次
				&& Settings.updateEnabled){
			//提示免广告
			Toast.makeText(this.getApplicationContext(), getCoinMessage(), Toast.LENGTH_LONG).show();
		}

		artContent.setOnCreateContextMenuListener(new CopyTextMenuListener(this));
	    //悬挂按钮
		showFloatingAdButton();
        // Restores the offset of the page the pager currently shows, which is not the page just
        // loaded when a neighbour is being preloaded.
        restoreScrollPosition(pageViews.get(viewPager.b()));
	}
	
	//调整字体大小
	static void changeFontSize(ShowArtContent content, View page, float step) {
		TextView artTitle = (TextView)page.findViewById(R.id.artTitle);
		TextView artContent = (TextView)page.findViewById(R.id.artContent);
		try {
			if (content.fontSize <= 8 && step < 0) {
				Toast.makeText(content.getApplicationContext(), "字已经够小了", Toast.LENGTH_SHORT).show();
			} else if (content.fontSize > 40 && step > 0) {
				Toast.makeText(content.getApplicationContext(), "字已经够大了", Toast.LENGTH_SHORT).show();
			} else {
				content.fontSize += step;
				artContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, content.fontSize);
				artTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, content.fontSize+4);
				AppUtils.putPref(content.getApplicationContext(), "fontSize", String.valueOf(content.fontSize));
			}
		} catch (Exception e) {
		}
	}
	
	//加载前一篇或后一篇文章
	static void loadArticleByStep(ShowArtContent content, View page, int moveStep) {
		content.loadArticle(page, moveStep, null);
	}
	
	/**
	 * The text quotes Settings.fontSize as the coin price, which is the same value onCreate
	 * compares the coin balance with.
	 */
	protected static String getCoinMessage() {
		String result = "您只需花费"
			+ Settings.fontSize
			+ "个" + Settings.bookMoneyName+ "就可以永久清除广告。即使版本升级广告也不会在出现（下次启动生效）";
			return result;
	}
	
	//文章阅读进度恢复 
  	private void restoreScrollPosition(View page)
  	{
  		ScrollRunnable r;
  		scrollView = (ScrollView)page.findViewById(R.id.artContentScroll);
  		//不保存进度- 直接显示顶部滚动条 
		if(!Settings.saveContentScroll)
			scrollView.scrollTo(0,0);
		else //从保存的列表中恢复滚动条位置
		{
			//保存格式：｜1189-610;｜1180-0;｜1175-262;
			String artID = page.findViewById(R.id.artTitle).getTag().toString();
			final String artIdFlag="｜"+artID+"-";
			String[] keyValues = null;
			String scrollArea = AppUtils.getPrefOrDefault(getApplicationContext(),"artContentScrollArea", "");
			boolean getScrollSuccess = false;
			try{
				if(scrollArea.contains(artIdFlag))
				{					
					keyValues = scrollArea.split(";");
					for (int i = 0; i < keyValues.length; i++) 
					{
						if(keyValues[i].startsWith(artIdFlag) ) 
						{
							// For "｜1189-610" and id 1189 the prefix is removed, leaving 610.
							final int pos = Integer.parseInt(keyValues[i].replace(artIdFlag, ""));
							r = new ScrollRunnable(this, pos);
							scrollView.post(r);
							getScrollSuccess = true;
							break;
						}
					}
				}
				if(!getScrollSuccess) scrollView.scrollTo(0,0);
		     }
		     catch(Exception ex)
		     {
		    	 // A malformed saved list is dropped as a whole, so later saves start from an
		    	 // empty list.
		    	 AppUtils.removePref(getApplicationContext(), "artContentScrollArea");
		     }
		}
  	}
  	
	//判断文章是否已收藏，用于标示按钮背景图片
	private boolean isFavorite(View page, String artID) {
		if (Settings.dbMode == -2) 
			artID = page
					.findViewById(R.id.buttonFans).getTag()
					.toString();

		DatabaseHelper dbHelper = new DatabaseHelper(this);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = db.rawQuery("select id from article where art_id=" + artID, null);
		boolean ret = (c != null && c.getCount() > 0);
		c.close();
		db.close();
		return ret;
	}
    //取阅读次数
	private int getArcCount(){
		// Returns 0 before the first load has stored the counter.
		return Integer.parseInt(AppUtils.getPrefOrDefault(getApplicationContext(), "ArcCount","0"));
	}

	//预加载前后页数据
  	protected final void preloadAdjacentPages()
  	{
  		View thisPage = null;
  		TextView thisPageTitle = null;
  		int currentView = viewPager.b();
  		if(pageViews.get(currentView+1)==null)
  		{
  			pageViews.set(currentView+1, inflater.inflate(R.layout.article_show,null));
  		}
  		thisPage = pageViews.get(currentView+1);
  		thisPageTitle = (TextView)thisPage.findViewById(R.id.artTitle);
  		if(thisPageTitle.getTag() == null || thisPageTitle.getTag().equals(""))  //还没有加载过数据时，加载下一篇
  		{	
  			loadArticle(thisPage,1,null);
  		}  			
  			
  		if(pageViews.get(currentView-1)==null)
  		{
  			pageViews.set(currentView-1, inflater.inflate(R.layout.article_show,null));
  		}
  		thisPage = pageViews.get(currentView-1);
  		thisPageTitle = (TextView)thisPage.findViewById(R.id.artTitle);
  		if(thisPageTitle.getTag() ==null || thisPageTitle.getTag().equals(""))  //还没有加载过数据时，加载上一篇
  		{	
  			loadArticle(thisPage,-1,null);
  		}  			
  			
  	}
  	
  	/**
  	 * Applies one colour to every page that has been inflated, skipping the null placeholder
  	 * slots.
  	 */
  	protected final void setTextColor(int c){
  		for (int i=0; i<pageViews.size(); i++) 
  		{  		    
  			View page=pageViews.get(i);
  			if(page!= null){
  				TextView artTitle= (TextView)page.findViewById(R.id.artTitle);
  				TextView artContent= (TextView)page.findViewById(R.id.artContent);
  				artTitle.setTextColor(c);
  				artContent.setTextColor(c);
  			}
  		}
  	}  	
  	
  	//文章阅读进度保存 
  	protected final void saveScrollPosition(View page)  
  	{
  		if(Settings.saveContentScroll)
  		{
  			scrollView = (ScrollView)page.findViewById(R.id.artContentScroll);
  			
  			//获得滚动条位置
  			final int position = scrollView.getScrollY();
  			
  			//获得文章id
  			final String artID = ((TextView)page.findViewById(R.id.artTitle)).getTag().toString();			
		
  			String prefKey = "artContentScrollArea";
			String value = AppUtils.getPref(getApplicationContext(), prefKey);
			
			final String artIdFlag="｜"+artID+"-";
			//移除当前文章原先保存的阅读位置
			value = value.replaceAll(artIdFlag + "\\d*" + ";", "");
			
			//滚动位置超过20时才记录，最多保留30条，最新的放在最前面
			if(position > 20)
			{
				String[] keys= value.split(";");
				// With 30 or more entries left, only the first 29 are kept behind the new one, so
				// the oldest entries fall off the end.
				if(keys.length>29)
				{
				   String[] keysNew = new String[30];
				   for (int i = 0; i < 29; i++) 
				   {
				      keysNew[i+1] = keys[i];
				   }
				   keysNew[0]=artIdFlag+position;
				   
				   value= "";
				   for (int i = 0; i <keysNew.length; i++) {
					   if(keysNew[i].length()> 0 ) value+= keysNew[i] +";";
				   }		
				   
				}
				else value = artIdFlag + position + ";" + value;
			}
			
			// The preference is written even when nothing was added, so a removal alone is also
			// saved.
			AppUtils.putPref(getApplicationContext(), prefKey, value);
		}
  	}
  	
    //记录阅读历史
  	protected final void recordReadHistory(String artID){
		View page = pageViews.get(viewPager.b());
		
		if(Settings.dbMode ==-2)//查找其art_id字段值
		{
			artID=((Button) page
					.findViewById(R.id.buttonFans)).getTag().toString();						
		}
		
		SQLiteDatabase db = null;
		String sql = "";
		//写入阅读历史
        
        //取现在的时间         
        Date curDate = new Date(System.currentTimeMillis());        
		
		db = new DatabaseHelper(this).getWritableDatabase();
        sql = "update readHistory set lastReadTime='"+curDate.toLocaleString() +"' where art_id="+artID;
		db.execSQL(sql);
		//阅读历史中还没有这篇文章时，插入新记录
		sql = "insert into readHistory(art_id,lastReadTime) select "
				+ artID + ",'" + curDate.toLocaleString()
				+ "' where not exists(select art_id from readHistory where art_id="+artID+")";
		db.execSQL(sql);
		
		db.close();		
  	}



  	//收藏文章
  	protected final void toggleFavorite(String artID)
  	{
  		View page = pageViews.get(viewPager.b());
  		
  		if(Settings.dbMode ==-2)//查找其art_id字段值
  		{
                 Settings.favoritesChanged = true; 
  		      //读取Button中tag的值
  		      artID=((Button) page.findViewById(R.id.buttonFans)).getTag().toString();
  		}
  	    Button statBtn = (Button)page.findViewById(R.id.buttonFans);

		SQLiteDatabase db = new DatabaseHelper(this).getWritableDatabase();
 		
 		String sql;
 		
		if(isFavorite(page, artID)) //如果之前已经是收藏状态，则做取消操作
		{
            db.execSQL("delete from article where art_id="+artID);
            
            statBtn.setBackgroundResource( R.drawable.statusoff);
            
            //更新收藏文章的数量缓存
           if(Settings.dbMode == -2)
           {
        	   Settings.articleCount --;
           }
            
            Toast.makeText(this.getApplicationContext(), "取消收藏成功",
					Toast.LENGTH_SHORT).show();
		}
		else {
            String fav_title = ((TextView)page.findViewById(R.id.artTitle)).getText().toString();
            String fav_content = ((TextView)page.findViewById(R.id.artContent)).getText().toString();
            
            //根据当前时间组建新的ID
            Date d = new Date(System.currentTimeMillis());
            // The new row id counts seconds with every month as 31 days and every year as 372
            // days, measured from year offset 100 of Date.getYear; each year adds 32,140,800, so
            // the value fits an int only while the offset stays below about 66.
            int favId = (d.getYear()-100)*372*24*3600
            +(d.getMonth())*31*24*3600
            +d.getDate()*24*3600
            +d.getHours()*3600
            +d.getMinutes()*60;
            favId = d.getSeconds() + favId;
            		
            sql = "insert into article(art_id,title,neirong,id) values(?,?,?,?)";
    		db.execSQL(sql,new Object[]{artID,fav_title,StringHelper.truncate(fav_content, 300),favId});
			// 显示收藏状态的图片
			statBtn.setBackgroundResource( R.drawable.statuson);
            
            //更新收藏文章的数量缓存
            if(Settings.dbMode == -2)
            {
          	   Settings.articleCount ++;
             }          
            
            Toast.makeText(this.getApplicationContext(), "收藏成功",
					Toast.LENGTH_SHORT).show();
		}
		
		db.close();
  	}

  	//分享文章
  	protected final void shareContent()
  	{  		
  		View page = pageViews.get(viewPager.b());
  		
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");// 选择分享方式时的title
			intent.putExtra(Intent.EXTRA_TEXT, ((TextView)(page.findViewById(R.id.artContent))).getText().toString());
			startActivity(Intent.createChooser(intent, getTitle()+"-分享"));

  	}
  	
	/**
	 * The positive button only postpones, and the negative button leads to earning coins; both
	 * actions belong to the listener classes.
	 */
	final void showAdRemovalDialog(String coinMsg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.coins);
		builder.setTitle("永久清除广告提示");
		builder.setMessage(coinMsg);
        builder.setPositiveButton("下次再说"
	    	    , new ShowArtDismissListener(this));
    
		builder.setNegativeButton("免费获取" + Settings.bookMoneyName
				, new ShowArtOffersListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Adds a round button to the ad container only when notifications are on, the container has
	 * been laid out with a non-zero height, the network limit has not been reached, and no child
	 * already has id 1993429991. Example: a height of 100 and a button of 40 give a top margin of
	 * (100-40)/2-5 = 25, and a negative result falls back to 12.
	 */
	protected final void showFloatingAdButton()
	{
		if(Settings.notifyEnabled && !adButtonShown && adContainer!=null 
			&& adContainer.findViewById(1993429991)==null 
			&& adContainer.getHeight()>0 && !Settings.noInternetLimitReached)
		{	
			//获取适应于设备分辨率的圆形按钮的宽度与高度
			int wh = AppUtils.getDp20Px(getApplicationContext());
			
			int topMargin = (adContainer.getHeight()-wh)/2-5;
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.RIGHT;
			lp.topMargin = topMargin<0?12:topMargin;
			lp.rightMargin = 12;
			Button button = new Button(getApplicationContext());
			button.setId(1993429991);
			button.setWidth(wh);
			button.setHeight(wh);
			button.setBackgroundResource( R.drawable.camerabtn);
			button.setOnClickListener(buttonClickListener);			
			adContainer.addView(button, lp);			
            //动画
			TranslateAnimation ta = new TranslateAnimation
				(
						0 - adContainer.getWidth(),
						0.0f, 0.0f, 0.0f
				);
			ta.setDuration(1000);
			button.startAnimation(ta);
			adButtonShown= true;			
		}		
	}
	//设置按钮的监听
	public void dealButton(View page) {

		Button shareButton = (Button) page.findViewById(R.id.buttonShare);
		Button statBtn = (Button) page.findViewById(R.id.buttonFans);

		shareButton.setOnClickListener(buttonClickListener);
		shareButton.setOnTouchListener(buttonTouchListener);
		statBtn.setOnClickListener(buttonClickListener);

		upArticleButton.setOnClickListener(buttonClickListener);
		upArticleButton.setOnTouchListener(buttonTouchListener);
		nextArticleButton.setOnClickListener(buttonClickListener);
		nextArticleButton.setOnTouchListener(buttonTouchListener);
		
		//底部的按钮监控
		zoomInButton.setOnClickListener(buttonClickListener);
		zoomOutButton.setOnClickListener(buttonClickListener);
		zoomInButton.setOnTouchListener(buttonTouchListener);
		zoomOutButton.setOnTouchListener(buttonTouchListener);
	}

	/**
	 * Replaces every ad view in the container with a green 90-pixel notice and repeats the same
	 * text as a toast.
	 */
	final protected void showNoNetworkNotice() {
		adContainer.removeAllViews();
		TextView tv = new TextView(getApplicationContext());
		tv.setText("未联网 未清除广告");
		tv.setTextSize(17);
		tv.setTextColor(Color.WHITE);
		tv.setGravity(Gravity.CENTER);
		adContainer.setBackgroundColor(Color.GREEN);
		adContainer.addView(tv, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 90));
		AppUtils.showLongToast(getApplicationContext(), tv.getText().toString());
	}	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// The background colour preference is removed so that the chosen image path takes effect;
		// the background is applied again only for request 103, the code used by menu item 101.
		if (resultCode == File_Select.resultOk && data!=null) {
			Bundle bundle = data.getExtras();
			String bg = bundle.getString(File_Select.BG_FILE_PATH_KEY);
			AppUtils.removePref(this, this.prefKeyPrefix + "_BG_Color");
			AppUtils.putPref(this, this.prefKeyPrefix + "_" + File_Select.BG_FILE_PATH_KEY, bg);
			if(requestCode==103)
				AppUtils.applyActivityBackground(this, (RelativeLayout)findViewById(R.id.art_show_root));
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.article_show_toolbar);
		
		this.zoomInButton = (Button) findViewById(R.id.buttonZoomIn);
		this.zoomOutButton = (Button) findViewById(R.id.buttonZoomOut);
		this.upArticleButton = (Button) findViewById(R.id.buttonUpArticle);
		this.nextArticleButton = (Button) findViewById(R.id.buttonNextArticle);
		pageCounter =  (TextView) findViewById(R.id.pageCounter);
		
		this.prefKeyPrefix = this.getClass().getName();
		AppUtils.applyActivityBackground(this, (RelativeLayout)findViewById(R.id.art_show_root));
        //夜间模式 
		if(!MainActivity.nightModeColor.equals(""))
		{
			((RelativeLayout)findViewById(R.id.art_show_root)).setBackgroundColor(Integer.parseInt(MainActivity.nightModeColor));
		}
				
		//带入文章ID
		String artID = getIntent().getExtras().getString("artid");
		currentArtId = artID;
		
        //adsEnabled = false 表示取消广告
		adsEnabled = (Integer.parseInt(AppUtils.getPrefOrDefault(getApplicationContext(), "currentCoins", "0")) < Settings.fontSize) &&(
				Settings.scrollPosition + Settings.readCount < Settings.fontSize);

		
		pagerAdapter = new ArticlePagerAdapter(this);

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.a(pagerAdapter);


		pageViews = new ArrayList();
		inflater = getLayoutInflater();
		pageView = inflater.inflate(R.layout.article_show, null);
		
		//分页显示时预留的分页位置
		if(Settings.contentPageEnabled)
		{
			// With paging on, 201 empty slots are reserved and filled lazily by
			// preloadAdjacentPages; with paging off, the list holds only the first page, at index
			// 0.
			for (int i = 0; i <= 200; i++) {
			    pageViews.add(null); 
		    }
		}
			
		//设定当前显示页码，这里要注意分页的数量，需要设置一个足够一次反复的数量
		int currentPageNumber=0;
		if(Settings.contentPageEnabled)
			currentPageNumber = pagerAdapter.a()/2;  //viewpager总页数的一半		
		
		// Inserting at an index shifts the later null slots right instead of replacing one.
		pageViews.add(currentPageNumber,pageView);  //将已经赋值的第一个分页加入

		viewPager.a(currentPageNumber);
		currentPage = viewPager.b();  //根据分页id获取当前的分页位置
		pageIndex= currentPage;
		dealButton(pageViews.get(currentPageNumber));	
		// Buttons must be wired before the load, and the load must come before the preload,
		// because the neighbours are found relative to the currentArtId this load sets.
		loadArticle(pageViews.get(currentPageNumber),0,artID);		
		if(Settings.contentPageEnabled)
			preloadAdjacentPages();

		viewPager.a(new PageChangeListener(this));

		if(adsEnabled)
		{
			adButtonShown= false;
			AppConnect.getInstance("YOUR_WAPS_APP_ID", "gfan", this);
			AppConnect.getInstance(this).setAdViewClassName(this.getPackageName()+".WapsAdView");
			// The bottom banner is the default; the top container is used only for the value
			// "top".
			adContainer = (FrameLayout)findViewById(R.id.banner);
			if (Settings.adPosition.toLowerCase().equals("bottom"))
			{
				adContainer = (FrameLayout)findViewById(R.id.banner);

			} else if (Settings.adPosition.toLowerCase().equals("top")) {
				adContainer = (FrameLayout)findViewById(R.id.ad_mogo_linear);
			
			} 
			//恢复banner内容，防止重复添加
			adContainer.removeAllViews();
			
			if (Settings.searchKeyword.toLowerCase().equals("waps"))
			{// 增加推荐广告条

				LinearLayout  myadlayout=new LinearLayout(this);
		        AdView adview = new AdView(this, myadlayout); 
				adview.DisplayAd();
		        adContainer.addView(myadlayout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				
			}
			else if (Settings.searchKeyword.toLowerCase().equals("domob"))
			{
				DomobAdView mAdview320x50 = new DomobAdView(this);
				int domobColor= Color.parseColor("#255794");
				// A set content background colour is parsed as a decimal int colour, and otherwise
				// a fixed blue is used.
				mAdview320x50.setBackgroundColor(!Settings.contentBgColor.equals("")?
				        Integer.parseInt(Settings.contentBgColor):domobColor);
				// 下面请使用Domob前台公布您的publisher id作为参数
				cv.a("YOUR_DOMOB_PUBLISHER_ID");
				adContainer.addView(mAdview320x50, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			else //MOGO
			{
		        AdMogoLayout adlayoutTop = new AdMogoLayout(this,"YOUR_ADMOGO_KEY"); 
		        adlayoutTop.setAdMogoListener(adMogoListener);
				adContainer.addView(adlayoutTop,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	
			}
			
			// The notice replaces whichever ad view was just added.
			if(Settings.noInternetLimitReached)//未联网次数达到上限时显示未联网提示
				showNoNetworkNotice();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		SubMenu subMenu = menu.addSubMenu(Menu.FIRST, 5, 1, "文字颜色");
		subMenu.add(Menu.FIRST,11,11,"设置文字颜色");
		subMenu.add(2,19,19,"恢复默认颜色");
		
		subMenu= menu.addSubMenu(Menu.FIRST, 100, 2, "设置背景");
		subMenu.add(Menu.FIRST, 101, 101, "设置图片背景");
		subMenu.add(Menu.FIRST, 102, 102, "设置纯色背景");
		
		subMenu.add(2,199,199,"恢复默认背景");			
		
		menu.add(Menu.FIRST,1, 3, "分享内容");
		menu.add(Menu.FIRST, 2, 4, "复制内容");
		menu.add(Menu.FIRST, 3, 5, "放置/移除书签");
		menu.add(Menu.FIRST, 4, 6, MainActivity.nightModeColor.equals("") ? "夜间模式" : "日间模式");
		return true;
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves the visible page's offset before the back key closes the activity, since nothing
        // else saves it.
        if (keyCode==KeyEvent.KEYCODE_BACK ) {
            saveScrollPosition(pageViews.get(viewPager.b()));
        }
        return super.onKeyDown(keyCode, event);
    }
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId()== 1 ){
			shareContent();
		}
		else if(item.getItemId()== 2 ){
			ClipboardManager cmb=(ClipboardManager)getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
			View page = pageViews.get(viewPager.b());
			String content=((TextView)(page.findViewById(R.id.artContent))).getText().toString();
 			cmb.setText(content);
 			Toast.makeText(this.getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
		}
		else if(item.getItemId()== 3 ){
			View page = pageViews.get(viewPager.b());
			String currentBookmarkArtID =AppUtils.getPrefOrDefault(getApplicationContext(),"bookmark_artID", "-1");
			Object cur=((TextView)(page.findViewById(R.id.artTitle))).getTag();
			// The title tag holds the id String set by loadArticle, so equality with the saved
			// bookmark id means this page is the bookmarked one and the action removes it.
			if(currentBookmarkArtID.equals(cur))
			{
				AppUtils.removePref(getApplicationContext(), "bookmark_artID");
				AppUtils.removePref(getApplicationContext(), "bookmark_artTypeID");
				ImageView bookmarkImage = (ImageView)page.findViewById(R.id.bookmarkImage);
				bookmarkImage.setVisibility(View.GONE);
				Toast.makeText(this.getApplicationContext(),"移除书签成功", Toast.LENGTH_SHORT).show();
			}
			else
			{
				AppUtils.putPref(getApplicationContext(), "bookmark_artID",cur.toString());
				// The database mode is stored next to the id so the bookmark can be matched to the
				// right table later.
				AppUtils.putPref(getApplicationContext(), "bookmark_artTypeID",String.valueOf(Settings.dbMode));
				ImageView bookmarkImage = (ImageView)page.findViewById(R.id.bookmarkImage);
				bookmarkImage.setVisibility(View.VISIBLE);
				Toast.makeText(this.getApplicationContext(),"放置书签成功", Toast.LENGTH_SHORT).show();
			}
		}
		if(item.getItemId() ==11)//设置文字颜色 
		{
			String prefKey = this.prefKeyPrefix + "_Word_Color";
			String colorString = AppUtils.getPref(this, prefKey);
			int color = Color.WHITE;
			if(!colorString.equals(""))
				color = Integer.parseInt(colorString);
			ColorPickerDialog dialog = new ColorPickerDialog(this, color, "点击中心圆设置文字颜色",
					new WordColorListener(this));
			dialog.show();
		}
		else if(item.getItemId() ==19) //恢复默认文字颜色 
		{
			String prefKey = this.prefKeyPrefix + "_Word_Color";
			AppUtils.removePref(getApplicationContext(), prefKey);
			
			// Resetting the colour repaints every inflated page in white right away.
			setTextColor(Color.WHITE);
		}
			else if(item.getItemId()==101)//图片背景
			{	
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), File_Select.class);
				startActivityForResult(intent, 103);		
			}
			else if(item.getItemId()==102)//设置背景颜色 
			{
				String prefKey = this.prefKeyPrefix + "_BG_Color";
				String colorString = AppUtils.getPref(this, prefKey);
				int color = Color.BLACK;
				if(!colorString.equals(""))
				{
					color = Integer.parseInt(colorString);
				}
				ColorPickerDialog d0 = new ColorPickerDialog(this, color, "点击中心圆设置背景色", new BgColorListener(this));
				d0.show();		
			}
			else if(item.getItemId()==199)//恢复默认背景
			{
				AppUtils.removePref(getApplicationContext(), this.prefKeyPrefix + "_BG_Color");
				AppUtils.removePref(getApplicationContext(), this.prefKeyPrefix + "_" + File_Select.BG_FILE_PATH_KEY);
				((RelativeLayout) findViewById(R.id.art_show_root)).setBackgroundResource(R.drawable.content_bg);
				Toast.makeText(this, "恢复成功", Toast.LENGTH_SHORT).show();
			}			
			// 设置夜间模式 
			else if(item.getItemId() == 4) 
			{
					// AppUtils.toggleNightMode flips MainActivity.nightModeColor, so the check
					// below reads the state after the switch.
					AppUtils.toggleNightMode(item);

					if (MainActivity.nightModeColor.equals(""))
					{// 关闭夜间模式
						
						RelativeLayout root = (RelativeLayout) findViewById(R.id.art_show_root);
						root.setBackgroundColor(Color.parseColor("#787878")); // 恢复为灰色
						AppUtils.applyActivityBackground(ShowArtContent.this, root);

						// "-1" parses to the int -1, which as an ARGB colour is opaque white.
						Settings.wordColor = "-1";
					} 	
					else // 设置夜间模式
					{
						Settings.wordColor = MainActivity.nightWordColor;
						((RelativeLayout) findViewById(R.id.art_show_root))
								   .setBackgroundColor(Integer.parseInt(MainActivity.nightModeColor));
					}
					// 改变当前分页的文字颜色
					currentPage=viewPager.b();			
					final View page = pageViews
							.get(currentPage);
					
					TextView thisPageTitle = (TextView) page
							.findViewById(R.id.artTitle);
					TextView thisPageBody = (TextView) page
							.findViewById(R.id.artContent);
					thisPageTitle.setTextColor(Integer.parseInt(Settings.wordColor));
					thisPageBody.setTextColor(Integer.parseInt(Settings.wordColor));					
			}
		return true;
	}

	 @Override
	    public void onPause() {
	        super.onPause();
	        com.b.a.c.a(this);
	    }
	
	    @Override
	    public void onResume() {
	        super.onResume();
	        com.b.a.c.b(this);
	    }
}
