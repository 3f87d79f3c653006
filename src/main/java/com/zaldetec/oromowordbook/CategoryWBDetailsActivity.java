/*
 * onCreate reads three values from SharPrefManager: the title, the picture flag and the category
 * key, which selects the rows of getCategoryEntries. The rows are loaded once and fill a grid
 * through an ArrayAdapter whose getView reuses recycled cells.
 */
package com.zaldetec.oromowordbook;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldetec.oromowordbook.Database.DataModel;
import com.zaldetec.oromowordbook.Database.DbManager;
import com.zaldetec.oromowordbook.Database.SharPrefManager;

/**
 * Shows the entries of the category that IndexWordBookAdapter stored in SharPrefManager: each
 * entry's English and Oromo, with its picture when the category has pictures.
 */
public class CategoryWBDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wb_index);
        SharPrefManager sharPrefManager = new SharPrefManager(this);
        setTitle(sharPrefManager.getCatagoryTwo());
        // Final so the anonymous adapter can read it; it is the same for every cell, which is why
        // a recycled cell never needs its picture made visible again.
        final boolean showPictures = sharPrefManager.getYesNoPic();

        GridView gridView = findViewById(R.id.grid_view);
        gridView.setAdapter(new ArrayAdapter<DataModel>(this, R.layout.single_item_gird_view,
                new DbManager(this).getCategoryEntries(sharPrefManager.getCatagory())) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.single_item_gird_view, parent, false);
                }
                // Each cell's text is the English sentence, a line break, then the Oromo meaning.
                DataModel entry = getItem(position);
                ((TextView) view.findViewById(R.id.textViewTitleText))
                        .setText(entry.getSentence() + "\n" + entry.getMeaning());
                ImageView imageView = view.findViewById(R.id.imageView);
                if (showPictures) {
                    // imgLocation is taken as a drawable name in this package; getIdentifier
                    // returns 0 when no drawable has that name.
                    imageView.setImageResource(getResources().getIdentifier(
                            entry.getImgLocation(), "drawable", getPackageName()));
                } else {
                    imageView.setVisibility(View.GONE);
                }
                return view;
            }
        });
    }
}
