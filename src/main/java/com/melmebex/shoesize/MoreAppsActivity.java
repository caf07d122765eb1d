/*
 * Builds a screen of two white text lines on the inherited master layout, a title and a store
 * line, and makes the store line start an ACTION_VIEW intent for a market: search URI when tapped.
 */
package com.melmebex.shoesize;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Screen opened from the side menu's More apps entry: a title and one line that opens the store's
 * list of the maker's apps.
 */
public class MoreAppsActivity extends TemplateActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView title = new TextView(this);
        renderTextView(master, title, "More apps", width * 0.04, height * 0.04,
                width * 0.92, -2, 24, Color.WHITE);

        TextView storeLine = new TextView(this);
        renderTextView(master, storeLine, "See all our apps in the store", width * 0.04, height * 0.04,
                width * 0.92, -2, 18, Color.WHITE);
        // SideMenuTest taps master's child at index 1 expecting this line, so adding views before
        // it changes which view that test clicks.
        belowTo(title, storeLine);
        storeLine.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStore();
            }
        });
    }

    public void openStore() {
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:melmebex"));
        startActivity(storeIntent);
    }
}
