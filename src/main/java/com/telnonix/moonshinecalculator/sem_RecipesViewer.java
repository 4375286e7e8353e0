/*
 * Fetches a single recipe by the id in the launching intent and fills in its name, ingredients,
 * description and picture. onCreate sends the request on a Volley queue. Volley delivers the
 * answer on the main thread to showRecipe, while a network or response-parsing failure shows a
 * toast instead. A banner ad is loaded at once and kept refreshed by a background thread that runs
 * from onCreate until onDestroy.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BackPressCallback;
import app.listeners.BackgroundTaskThread;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.JsonArrayRequest;

/**
 * Shows the one recipe whose "id" the list passes. Its banner is refreshed by refreshThread
 * (BackgroundTaskThread kind 1).
 */
public class sem_RecipesViewer extends AppCompatActivity {
    public BannerAdView bannerAdView;
    /**
     * Started in onCreate and interrupted only in onDestroy.
     */
    public BackgroundTaskThread refreshThread;
    public ImageView imageView;
    public TextView nameView, ingridientsView, descriptionView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recipes_viewer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        overridePendingTransition(R.anim.slide_in_fade, R.anim.fade_out);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 11));

        imageView = findViewById(R.id.image);
        nameView = findViewById(R.id.name);
        ingridientsView = findViewById(R.id.ingridients);
        descriptionView = findViewById(R.id.description);

        bannerAdView = findViewById(R.id.recipes_banner);
        bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Asks for an inline banner 320 dp wide and at most 50 dp high.
        bannerAdView.setAdSize(BannerAdSize.inlineSize(this, 320, 50));
        bannerAdView.loadAd(new AdRequest.Builder().build());
        // Reloads the banner every 15 s until onDestroy interrupts it.
        refreshThread = new BackgroundTaskThread(1, this);
        refreshThread.start();

        // The id extra is appended to the query as text, so an absent extra is sent as null.
        Volley.newRequestQueue(this).add(new JsonArrayRequest(
                "https://recipe-site.example/api/get_recept.php?id=" + getIntent().getStringExtra("id"),
                this::showRecipe,
                error -> Toast.makeText(this, R.string.recipe_load_error, Toast.LENGTH_SHORT).show()));
    }

    /** The answer is a one-element array holding the recipe, as the list's rows. */
    public final void showRecipe(JSONArray response) {
        try {
            // Only the first element is read, so an empty array throws JSONException and nothing
            // is filled in.
            JSONObject recipe = response.getJSONObject(0);
            nameView.setText(recipe.getString("name"));
            // Html.fromHtml parses the stored markup, and toString keeps only its text, dropping
            // formatting.
            ingridientsView.setText(Html.fromHtml(recipe.getString("ingridients")).toString());
            descriptionView.setText(Html.fromHtml(recipe.getString("description")).toString());
            String img = recipe.getString("imgfilename");
            // An empty file name shows the built-in no-image drawable instead of loading an image.
            if (img.length() > 0) {
                Picasso.get().load("https://www.recipes-host.example/" + img).into(imageView);
            } else {
                imageView.setImageResource(R.drawable.recept_noimage);
            }
        } catch (JSONException e) {
            // A missing key stops the filling at that point: views set before it keep their new
            // text, and later ones stay as the layout left them.
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        refreshThread.interrupt();
        super.onDestroy();
    }
}
