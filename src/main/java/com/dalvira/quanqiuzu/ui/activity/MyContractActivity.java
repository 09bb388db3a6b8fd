/*
 * Lists the user's contracts in a vertical list that is loaded once during init through the
 * presenter's findPact, whose result arrives in findPactSuccess. Tapping a row first asks for
 * storage permission through PermissionManager. When permission is granted and the contract has a
 * path, it opens PDFViewActivity with the contract name as its title and a URL made of a fixed
 * host followed by that path. Otherwise it only shows a toast.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.MyContractBean;
import com.dalvira.quanqiuzu.mvp.contract.MyContractActivityContract;
import com.dalvira.quanqiuzu.mvp.model.MyContractActivityModel;
import com.dalvira.quanqiuzu.mvp.presenter.MyContractActivityPresenter;
import com.dalvira.quanqiuzu.runtimepermissions.PermissionManager;
import com.dalvira.quanqiuzu.ui.adapter.MyContractActivityAdapter;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;

import java.util.List;

/**
 * 我的合同
 *
 */
public class MyContractActivity extends BaseActivity<MyContractActivityPresenter, MyContractActivityModel> implements MyContractActivityContract.View {

    private BaseActivity mActivity = null;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private MyContractActivityAdapter myContractActivityAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_mycontract;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("我的合同", "", true);
        initView();
    }

    private void initView() {
        initRecycleView();
        // The list is requested only once here; this screen has no pull-to-refresh and no reload
        // on resume.
        loadData();
    }

    private void initRecycleView() {
        recycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        //提升 RecyclerView 流畅度
        recycleView.setHasFixedSize(true);

        //初始化适配器
        myContractActivityAdapter = new MyContractActivityAdapter(null);
        myContractActivityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The bean is read before the permission check, because the permission callback may
            // run later.
            MyContractBean myContractBean = (MyContractBean) adapter.getData().get(position);
            PermissionManager.checkMustStorage(mActivity, isAllow -> {
                if(isAllow){
                    // A row whose path is empty shows the same toast as an empty list instead of
                    // opening the viewer.
                    if(!VerifyUtils.isEmpty(myContractBean.getPath())){
                        Intent intent = new Intent(mActivity,PDFViewActivity.class);
                        intent.putExtra("title",myContractBean.getName());
                        // The path is joined to the host exactly as it is, so any separator
                        // between them must come from the path itself.
                        intent.putExtra("pathUrl","https://contract-host.example" + myContractBean.getPath());
                        startActivity(intent);
                    }else{
                        ToastUtils.showToast(mActivity,"您暂时没有签订合同");
                    }
                }else{
                    ToastUtils.showToast(mActivity,"请在应用管理中打开手机存储权限");
                }
            });
        });
        //空状态布局
        View view = View.inflate(mActivity, R.layout.view_no_data, null);
        TextView tv_noData = view.findViewById(R.id.tv_noData);
        tv_noData.setText("目前暂无相关的产品数据");
        myContractActivityAdapter.setEmptyView(view);
        //设置适配器
        recycleView.setAdapter(myContractActivityAdapter);
    }

    private void loadData() {
        showLoadingDialog(false, false);
        mPresenter.findPact();
    }

    @Override
    public void findPactSuccess(List<MyContractBean> myContractBeans) {
        hideLoadingDialog();
        // An empty result leaves the adapter's data unchanged and only shows a toast.
        if(myContractBeans.size() > 0){
            myContractActivityAdapter.setNewData(myContractBeans);
        }else{
            ToastUtils.showToast(mActivity,"您暂时没有签订合同");
        }
    }

    @Override
    public void onErrorTip(String error) {
        // Errors only close the dialog and show the message; the list keeps whatever it already
        // held.
        hideLoadingDialog();
        ToastUtils.showToast(mActivity,error);
    }

    @Override
    public void onErrorTip(String error, int type) {

    }
}
