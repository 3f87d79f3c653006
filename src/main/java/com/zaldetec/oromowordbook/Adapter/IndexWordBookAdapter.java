/*
 * Supplies grid cells for a list of category DataModel items, each showing a drawable looked up by
 * name and the item's second category label. Tapping a cell stores the item's two category values
 * and a has-picture flag in SharPrefManager, then opens CategoryWBDetailsActivity, which gets the
 * selection only through those preferences. Count, items and ids come straight from indexList, and
 * each item's position serves as its id.
 */
package com.zaldetec.oromowordbook.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.zaldetec.oromowordbook.CategoryWBDetailsActivity;
import com.zaldetec.oromowordbook.Database.DataModel;
import com.zaldetec.oromowordbook.Database.DbManager;
import com.zaldetec.oromowordbook.Database.SharPrefManager;
import com.zaldetec.oromowordbook.R;

import java.util.ArrayList;

public class IndexWordBookAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<DataModel> indexList;
    private ArrayList<DataModel> filterList;
    DbManager db;
    FragmentTransaction fragmentTransaction;
    SharPrefManager sharPrefManager;

    public IndexWordBookAdapter(Context mContext, ArrayList<DataModel> indexList, FragmentTransaction fragmentTransaction) {
        this.mContext = mContext;
        this.indexList = indexList;
        this.filterList = indexList;
        db = new DbManager(mContext);
        this.fragmentTransaction = fragmentTransaction;
        sharPrefManager = new SharPrefManager(mContext);
    }

    @Override
    public int getCount() {
        return indexList.size();
    }

    @Override
    public Object getItem(int i) {
        return indexList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        LayoutInflater mInflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Recycled cells skip inflation; only the image, text and click listener are bound again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.single_item_gird_view, null);
        }
        ImageView imageView = convertView.findViewById(R.id.imageView);
        TextView textViewTitle = convertView.findViewById(R.id.textViewTitleText);

        //Get the imgLocation as int from data(ArrayList)
        int imgLocation = mContext.getResources().getIdentifier(indexList.get(position).getImgLocation(), "drawable", mContext.getPackageName());
        // getImgLocation holds a drawable name that is resolved to a resource id through
        // getIdentifier, which returns 0 when no drawable has that name.
        imageView.setImageResource(imgLocation);

        //setText from data(ArrayList)
        textViewTitle.setText(indexList.get(position).getCategoryTwo());
        // In night mode the title text is set to white.
        if (sharPrefManager.getNightMode()) {
            textViewTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        }


        // The listener captures this cell's position and replaces any listener left from the
        // cell's previous use.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                passDataToDetail(mContext, position);

            }
        });
        return convertView;
    }

    /**
     * The detail screen learns what to show through shared preferences rather than intent extras,
     * so these writes come before startActivity. haveImage must equal "yes" exactly, case
     * included, to set the picture flag. FLAG_ACTIVITY_NEW_TASK lets the start work when mContext
     * is not an activity.
     */
    private void passDataToDetail(Context mContext, int position) {
        sharPrefManager.setCatagory(indexList.get(position).getCategory().toString());
        sharPrefManager.setCatagoryTwo(indexList.get(position).getCategoryTwo().toString());

        //Adding picture to details
        if (indexList.get(position).getHaveImage().toString().equals("yes")) {
            sharPrefManager.setYesNoPic(true);
        } else {
            sharPrefManager.setYesNoPic(false);
        }
        Intent detailsIntent = new Intent(mContext, CategoryWBDetailsActivity.class);
        detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(detailsIntent);

    }
}
