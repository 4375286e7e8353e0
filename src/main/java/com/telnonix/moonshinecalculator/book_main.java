/*
 * Shows one reference table chosen by the launching intent. The extra is turned into a resource
 * name at run time and looked up as a string array. That array is split into a title line and a
 * body, with the body joined by line breaks. Apart from back and the up arrow, the screen has no
 * controls.
 */
package com.telnonix.moonshinecalculator;

import app.listeners.BackPressCallback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Reference tables: the extra "book" (fruittable, yeasttable, hoptable, ferments, fertman,
 * fruitwater) names the string array book_<book>, its title first, then its rows.
 */
public class book_main extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_main);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.show();
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        overridePendingTransition(R.anim.slideinup, R.anim.slideoutup);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(
                this, 7));

        // getIdentifier returns 0 when no such array exists, and an absent extra becomes the name
        // book_null through string concatenation.
        int table = getResources().getIdentifier("book_" + getIntent().getStringExtra("book"), "array", getPackageName());
        // A missing or unknown book is reported as the calculators report missing input, and the
        // screen stays empty.
        if (table == 0) {
            Toast.makeText(getApplicationContext(), "NO_DATA", Toast.LENGTH_SHORT).show();
            return;
        }
        // Element 0 is the title and the rest are joined one per line, so an array holding only a
        // title shows an empty table.
        String[] rows = getResources().getStringArray(table);
        ((TextView) findViewById(R.id.book_title)).setText(rows[0]);
        ((TextView) findViewById(R.id.book_table)).setText(TextUtils.join("\n", Arrays.copyOfRange(rows, 1, rows.length)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.hold,
                    R.anim.slideoutdown);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
