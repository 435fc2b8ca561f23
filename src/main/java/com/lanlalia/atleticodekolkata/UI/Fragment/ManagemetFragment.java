/*
 * Inflates the management layout and returns it without binding any of its views or loading any
 * data.
 */
package com.lanlalia.atleticodekolkata.UI.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlalia.atleticodekolkata.Adapter.ManagementAdapter;
import com.lanlalia.atleticodekolkata.Models.ManagemetModel;
import com.lanlalia.atleticodekolkata.R;

import java.util.ArrayList;
import java.util.List;

public class ManagemetFragment extends BaseFragment {

    RecyclerView recyclerView;
    List<ManagemetModel> itemList = new ArrayList<>();
    ManagementAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here too would add it twice.
        View view = inflater.inflate(R.layout.fragment_management, container, false);

        return view;
    }
}
