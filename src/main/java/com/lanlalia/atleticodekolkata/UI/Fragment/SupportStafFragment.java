/*
 * Lists the club's support staff: onCreateView binds a SupportStaffAdapter to itemList, then
 * fetches the staff asynchronously from the API. The callback hides the activity's progress
 * indicator, then either refills the list or shows a network error toast. The fragment must sit in
 * a HomeActivity, since the progress calls cast to it.
 */
package com.lanlalia.atleticodekolkata.UI.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Adapter.SupportStaffAdapter;
import com.lanlalia.atleticodekolkata.Models.StaffMainModel;
import com.lanlalia.atleticodekolkata.Models.SuppStaffModel;
import com.lanlalia.atleticodekolkata.Network.ApiManager;
import com.lanlalia.atleticodekolkata.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportStafFragment extends BaseFragment {
    RecyclerView recyclerView;
    List<SuppStaffModel> itemList = new ArrayList<>();
    SupportStaffAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supp_staf, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.supp_staf_rev);
        adapter = new SupportStaffAdapter(getContext(), itemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Repeated each time the view is recreated; the list's earlier contents stay visible until
        // the reply arrives.
        getAllStaff();
        return view;
    }

    private void getAllStaff() {
        ((HomeActivity) getActivity()).showProgress(recyclerView.getContext());
        new ApiManager().service.getAllStaff().enqueue(new Callback<StaffMainModel>() {
            @Override
            public void onResponse(Call<StaffMainModel> call, Response<StaffMainModel> response) {
                // A late reply for a detached fragment returns before touching the activity or the
                // adapter.
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                // An unsuccessful status or a body with error set leaves the list as it was, with
                // no message shown.
                if (response.isSuccessful() && !(response.body().error)) {
                    // Staff replace the contents of the list the adapter already holds, so
                    // notifying is enough to show them.
                    itemList.clear();
                    itemList.addAll(response.body().staffs);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<StaffMainModel> call, Throwable t) {
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                // Only failed requests, such as network errors, reach this toast; server-side
                // errors are dropped silently above.
                Toast.makeText(getContext(), R.string.net_faliour_txt, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
