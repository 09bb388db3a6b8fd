/*
 * Bottom dialog that walks the user through three levels of region lists fetched from the server.
 * onCreateView loads level 0. Each tap in onItemSelected records the choice in selected, drops
 * deeper lists, rebuilds the tabs and calls loadLevel for the next level; the result is appended
 * to levelLists and shown by showLevel. Tapping an earlier tab reshows that level's loaded list.
 * complete hands the chosen prefix of selected to the listener and dismisses, after the third
 * level or when a level comes back empty.
 */
package com.dalvira.quanqiuzu.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.MapBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.ui.adapter.MapAdapter;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 省市区选择对话框: 依次从服务器加载省、市、区, 选完区(或下一级为空)时回调所选的各级
 */
public class AddressPicker extends DialogFragment {

    /**
     * Province, city and district, so valid levels are 0 to 2.
     */
    private static final int LEVEL_COUNT = 3;

    private TabLayout tabLayout;
    private MapAdapter mapAdapter;
    private OnSelectCompleteListener selectCompleteListener;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * 已加载的各级列表, 下标 0 省, 1 市, 2 区
     */
    private final List<List<MapBean.MapData>> levelLists = new ArrayList<>();
    /**
     * Slot i holds the item picked at level i. Choosing again at a level nulls every deeper slot.
     */
    private final MapBean.MapData[] selected = new MapBean.MapData[LEVEL_COUNT];
    /**
     * Which level's list the adapter shows. onItemSelected reads it to know which level a tap
     * belongs to.
     */
    private int currentLevel = 0;
    /**
     * 代码重建tab时忽略tab的选中回调
     */
    private boolean isUpdatingTabs = false;

    /**
     * The title travels in the fragment arguments and is read back in onCreateView.
     */
    public static AddressPicker newInstance(String title) {
        AddressPicker addressPicker = new AddressPicker();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        addressPicker.setArguments(bundle);
        return addressPicker;
    }

    public void setSelectCompleteListener(OnSelectCompleteListener listener) {
        this.selectCompleteListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_address_picker_dialog, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // A missing arguments bundle shows an empty title.
        tvTitle.setText(getArguments() != null ? getArguments().getString("title") : "");
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());

        tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
        // Only tabs whose list is already loaded react. The trailing 请选择 tab sits at
        // levelLists.size() until its list arrives. Selections fired while the tabs are rebuilt in
        // code are skipped.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 点击已选的某一级, 回到该级列表重新选择
                if (!isUpdatingTabs && tab.getPosition() < levelLists.size()) {
                    showLevel(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; the level 0 response fills it.
        mapAdapter = new MapAdapter(null);
        mapAdapter.setOnItemClickListener((adapter, v, position) -> onItemSelected(position));
        recyclerView.setAdapter(mapAdapter);

        loadLevel(0);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 底部弹出, 宽度铺满, 高度为屏幕的60%
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // For example, a 1920 px tall screen gives a 1152 px dialog.
            lp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposes the pending request so its callback cannot touch views that are gone.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    private void onItemSelected(int position) {
        // The level on screen, which can be shallower than the deepest loaded level when the user
        // came back through a tab.
        List<MapBean.MapData> list = levelLists.get(currentLevel);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(i == position);
        }
        mapAdapter.notifyDataSetChanged();

        int level = currentLevel;
        selected[level] = list.get(position);
        // 改选某一级后, 其下各级需要重新加载
        for (int i = level + 1; i < LEVEL_COUNT; i++) {
            selected[i] = null;
        }
        // Trims levelLists to `level` + 1 entries. Reselecting a province while province, city and
        // district lists are loaded keeps only the province list.
        while (levelLists.size() > level + 1) {
            levelLists.remove(levelLists.size() - 1);
        }

        // A district pick ends with all three levels.
        if (level == LEVEL_COUNT - 1) {
            complete(LEVEL_COUNT);
            return;
        }

        // The flag stops the selections made by removeAllTabs and addTab from reaching showLevel.
        isUpdatingTabs = true;
        tabLayout.removeAllTabs();
        for (int i = 0; i <= level; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(selected[i].getName()), false);
        }
        tabLayout.addTab(tabLayout.newTab().setText("请选择"), true);
        isUpdatingTabs = false;

        // At this point levelLists holds level + 1 lists, so the response lands at index level +
        // 1.
        loadLevel(level + 1);
    }

    private void loadLevel(int level) {
        Observable<MapBean> observable;
        // Level 1 is looked up by the chosen province id and level 2 by the chosen city id, so
        // those slots of selected must be filled first, which onItemSelected does.
        if (level == 0) {
            observable = ApiManage.getInstance().getApiService().sysPcLinkageFindAll();
        } else if (level == 1) {
            observable = ApiManage.getInstance().getApiService().sysPcLinkageFindByProvinceId(selected[0].getId());
        } else {
            observable = ApiManage.getInstance().getApiService().sysPcLinkageFindByCityId(selected[1].getId());
        }
        // 只保留最新的请求, 快速改选时旧的结果不再回来
        compositeDisposable.clear();
        observable.compose(RxHelper.handleResultBean())
                .subscribe(new RxSubscriber<MapBean>(compositeDisposable) {
                    @Override
                    protected void _onNext(MapBean mapBean) {
                        // A non-200 code is shown as a toast with the server message and changes
                        // nothing.
                        if (mapBean.getCode() != 200) {
                            _onError(mapBean.getMsg());
                            return;
                        }
                        List<MapBean.MapData> list = mapBean.getData();
                        // A province with no cities calls complete(1) and returns a one-element
                        // array. An empty level 0 calls complete(0), which only dismisses.
                        if (list == null || list.isEmpty()) {
                            // 没有下一级时, 以已选的各级结束
                            complete(level);
                            return;
                        }
                        levelLists.add(list);
                        showLevel(level);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getActivity() != null) {
                            ToastUtils.showToast(getActivity(), message);
                        }
                    }
                });
    }

    private void showLevel(int level) {
        currentLevel = level;
        // The items are the same objects onItemSelected flagged, so an earlier choice stays
        // checked when its level is reshown.
        mapAdapter.setNewData(levelLists.get(level));
    }

    private void complete(int count) {
        if (count > 0 && selectCompleteListener != null) {
            // copyOf keeps only the first count slots. complete(2) passes the province and city.
            selectCompleteListener.onSelectComplete(Arrays.copyOf(selected, count));
        }
        dismiss();
    }

    public interface OnSelectCompleteListener {
        /**
         * @param data 所选的各级: 0 省, 1 市, 2 区
         */
        void onSelectComplete(MapBean.MapData[] data);
    }
}
