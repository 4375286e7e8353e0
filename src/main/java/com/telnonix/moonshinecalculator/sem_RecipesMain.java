/*
 * onCreate sets up the action bar title and icon, the pull-to-refresh colours and the vertical
 * recipe list. It loads the first list only if the internet permission check passes. Each category
 * handler overwrites recipesUrl before calling loadRecipes. loadRecipes shows a progress dialog,
 * empties the list and sends a Volley JSON-array request, handing the dialog to both the response
 * handler and the error listener. The five category buttons are resized to equal squares based on
 * the shorter screen side.
 */
package com.telnonix.moonshinecalculator;

import androidx.core.view.ViewCompat;

import handlers.ResponseHandler;

import refresh.RecipesRefreshListener;

import com.android.volley.toolbox.JsonArrayRequest;

import app.listeners.BackPressCallback;

import com.android.volley.toolbox.Volley;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

import errors.RequestErrorListener;

import androidx.core.app.ActivityCompat;

/**
 * Lists recipes fetched from recipesUrl. Category buttons swap the URL and reload, and pull to
 * refresh goes to RecipesRefreshListener.
 */
public class sem_RecipesMain extends AppCompatActivity {
	

	public SwipeRefreshLayout swipeRefresh;
	
	public RecyclerView recipesList;
    
	public static final int initialMode = 0;

	/**
	 * Starts at the popular-recipes endpoint. Category handlers overwrite it, and loadRecipes
	 * reads whatever value is current.
	 */
	public String recipesUrl = "https://recipe-site.example/api/get_pop_recepts.php";

	/**
	 * Emptied at the start of every load.
	 */
	public ArrayList recipes;

	public ImageButton popularButton, liquerButton, strongButton, wineButton, cocktailButton;

	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		 
		setContentView(R.layout.recipes_main);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// With setDisplayOptions(options, mask), only the bits inside the mask change, so these
		// two calls turn on show-home and use-logo without clearing any other display flag.
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_USE_LOGO);
		

		getSupportActionBar().setIcon(R.drawable.icon);

		ActionBar actionBar = getSupportActionBar();
		String title = getString(R.string.recipes_name);
		// The title is written straight into the toolbar wrapper's fields and then onto the
		// toolbar itself.
		ToolbarWidgetWrapper toolbarWrapper = actionBar.decorToolbar;
		toolbarWrapper.titleSet = true;
		Toolbar toolbar = toolbarWrapper.toolbar;
		toolbarWrapper.title = title;
		// The title is applied to the toolbar only when the title display flag is set
		if ((toolbarWrapper.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
			toolbar.setTitle(title);
			// titleSet was set to true just above, so this branch runs whenever the title flag
			// check passes, and it gives the root view an accessibility pane title.
			if (toolbarWrapper.titleSet) {
				ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), title);
			}
		}


		overridePendingTransition(R.anim.slide_in_fade, R.anim.fade_out);


		getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 10));


		popularButton = findViewById(R.id.recipes_button_home);
		liquerButton = findViewById(R.id.recipes_button_liquer);
		strongButton = findViewById(R.id.recipes_button_strong);
		wineButton = findViewById(R.id.recipes_button_wine);
		cocktailButton = findViewById(R.id.recipes_button_cocktail);
		
		//================================ Pull to refresh/reload  ====================================//
		swipeRefresh = findViewById(R.id.recipes_swipe_refresh);

		// Scheme colors for animation
		swipeRefresh.setColorSchemeResources(R.color.bg_blue, android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_orange_light);

		swipeRefresh.setOnRefreshListener(new RecipesRefreshListener(this));
		

		recipesList = findViewById(R.id.recipes_list);
		
		RecyclerView.LayoutManager recipesLayoutManager = new LinearLayoutManager(getApplicationContext());

		recipesList.setLayoutManager(recipesLayoutManager);
		
		
		recipes = new ArrayList();

		// When the permission is already granted the first list loads at once. Otherwise a request
		// is made with request code 1.
		if (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {

			loadRecipes();
		} else {
			// Запроса прав
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET}, 1);
		}


		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		int height = displayMetrics.heightPixels;
		int width = displayMetrics.widthPixels;

		// Taking the shorter side keeps the button row the same size in portrait and landscape.
		int viewSize = height > width ? width : height;

		// Converts 60 dp to pixels, rounded to the nearest whole pixel. At density 2.0 that is
		// 120.5, which truncates to 120.
		int margins = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);

		// Divides the space left after margins among five buttons. For example, a shorter side of
		// 1080 px with 120 px of margins gives 960 / 5 = 192 px per button.
		int buttonSize = (viewSize - margins) / 5;

		// The new square params replace whatever width and height the layout set.
		popularButton.setLayoutParams(new LinearLayout.LayoutParams(buttonSize, buttonSize));
		liquerButton.setLayoutParams(new LinearLayout.LayoutParams(buttonSize, buttonSize));
		strongButton.setLayoutParams(new LinearLayout.LayoutParams(buttonSize, buttonSize));
		wineButton.setLayoutParams(new LinearLayout.LayoutParams(buttonSize, buttonSize));
		cocktailButton.setLayoutParams(new LinearLayout.LayoutParams(buttonSize, buttonSize));

	}



	/**
	 * The single View parameter matches the signature required of android:onClick handlers. The
	 * link opens through a chooser so the user picks the app.
	 */
	public void webSite(View v){
		Uri wage = Uri.parse("https://www.recipe-site.example/retsepty/otpravit-retsept");
		Intent website = new Intent(Intent.ACTION_VIEW, wage);
		startActivity(Intent.createChooser(website, "Open Link with:"));
	}

	public void liquerClick(View v){

		// Changing the URL alone does nothing visible; the reload below uses it.
		recipesUrl = "https://recipe-site.example/api/get_liq_recepts.php";

		loadRecipes();

	}

	public void strongClick(View v){

		recipesUrl = "https://recipe-site.example/api/get_str_recepts.php";

		loadRecipes();

	}

	public void wineClick(View v){

		recipesUrl = "https://recipe-site.example/api/get_win_recepts.php";

		loadRecipes();

	}

	public void cocktailClick(View v){

		recipesUrl = "https://recipe-site.example/api/get_cct_recepts.php";

		loadRecipes();

	}

	public final void loadRecipes(){


		// A new dialog is created for every load, and the response and error listeners receive it.
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.recipes_loading));
		progressDialog.show();

		// The size is captured before the loop and index 0 is removed that many times, which
		// empties the list. For example, 4 items means 4 removals. Reading size() on each pass
		// while i grows would stop halfway.
		int size = recipes.size();

		if (size > 0) {
			for (int i = 0; i < size; i++) {
				recipes.remove(0);
			}
		}

		// With no method argument, Volley's JsonArrayRequest issues a GET to the current
		// recipesUrl.
		JsonArrayRequest request = new JsonArrayRequest(
				recipesUrl,
				new ResponseHandler(this, progressDialog, 10, false),

				new RequestErrorListener(this, progressDialog)
		);

		// Add the request to the request queue
		Volley.newRequestQueue(this).add(request);

	}



	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
	    
	    switch (item.getItemId()) {
		    // Unlike the other screens, Up closes this screen without overriding the exit
		    // animation.
		    case android.R.id.home:
				finish();
		    	return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	    
	}

}
