/*
 * Lists app entries read from the bundled app.json asset in a RecyclerView. onCreateView binds
 * rvApp and builds the adapter over list. onLazyInitView then parses the JSON array into AppInfo
 * objects, appends them to that same list and tells the adapter the data changed. initView must
 * run first, because onLazyInitView uses adapter.
 */
package com.pridetec.learnjapanese.fragments.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridetec.learnjapanese.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppInfo;
import unnamed.AppListAdapter;
import unnamed.DoubleBackExitFragment;
import unnamed.LessonUtils;

public class StoreFragment extends DoubleBackExitFragment {

    private final String TAG = StoreFragment.class.getSimpleName();

    @BindView(R.id.rvApp)
    RecyclerView rvApp;

    private AppListAdapter adapter;
    private List<AppInfo> list = new ArrayList<>();

    private void initView() {
        // The adapter is given this list object, which onLazyInitView later fills in place.
        adapter = new AppListAdapter(_mActivity, list);
        rvApp.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvApp.setAdapter(adapter);
    }

    public static StoreFragment newInstance() {
        Bundle args = new Bundle();
        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        try {
            // Each array element needs the string keys title, desc, thumb and package. A missing
            // key or unparsable JSON throws; entries added before the failure stay in list, and
            // notifyDataSetChanged is skipped.
            JSONArray jsonArray = new JSONArray(LessonUtils.getAssets(getResources(), "app.json"));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AppInfo app = new AppInfo();
                app.setTitle(jsonObject.getString("title"));
                app.setDesc(jsonObject.getString("desc"));
                app.setThumb(jsonObject.getString("thumb"));
                app.setPackageName(jsonObject.getString("package"));
                list.add(app);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
