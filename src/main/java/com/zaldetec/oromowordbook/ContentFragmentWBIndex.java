/*
 * Builds the app's start grid of word book categories. onCreateView sets the action bar title,
 * reads every category through DbManager and gives the list to an IndexWordBookAdapter on the
 * grid. It also begins a fragment transaction on the activity's fragment manager and hands it to
 * the adapter, and nothing in this fragment commits it.
 */
package com.zaldetec.oromowordbook;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zaldetec.oromowordbook.Adapter.IndexWordBookAdapter;
import com.zaldetec.oromowordbook.Database.DataModel;
import com.zaldetec.oromowordbook.Database.DbManager;
import com.zaldetec.oromowordbook.Database.SharPrefManager;

import java.util.ArrayList;

public class ContentFragmentWBIndex extends Fragment {
    IndexWordBookAdapter indexWordBookAdapter;
    ArrayList<DataModel> indexList = new ArrayList<>();

    private DbManager mDBManager;
    GridView gridView;
    Context mContext;

    FragmentTransaction fragmentTransaction;
    SharPrefManager sharPrefManager;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wb_index,
                container, false);

        // The application context outlives this fragment and its activity; the DbManager,
        // SharPrefManager and adapter all receive it.
        mContext = rootView.getContext().getApplicationContext();
        mDBManager = new DbManager(mContext);
        sharPrefManager = new SharPrefManager(mContext);

        //set the app name as title
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.app_name));

// getting index from db
        indexList = mDBManager.getAllCategory();

        // The grid stays empty until the adapter is set two lines below.
        gridView = rootView.findViewById(R.id.grid_view);

        // fragment manager and fragment transaction
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // create class object
        indexWordBookAdapter = new IndexWordBookAdapter(mContext, indexList, fragmentTransaction);
        // The adapter receives the categories and the still-open transaction in its constructor.
        gridView.setAdapter(indexWordBookAdapter);


        return rootView;

    }

    private void init() {

    }

}
