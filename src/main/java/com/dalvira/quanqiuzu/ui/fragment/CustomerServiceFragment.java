/*
 * Shows customer service contacts in a dialog: a phone number, a WeChat id and remarks.
 * onCreateView starts a request whose reply fills the text views and the fields customerPhone and
 * wechatNumber. The buttons then use those fields to place a call after confirmation and
 * permission, to copy the WeChat id to the clipboard, or to close the dialog. onActivityCreated
 * sizes the window, and onDestroy cancels the pending request and releases the view bindings.
 */
package com.dalvira.quanqiuzu.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.CustomerServiceBean;
import com.dalvira.quanqiuzu.dialog.CustomAlertDialog;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.runtimepermissions.PermissionManager;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.utils.VerifyUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CustomerServiceFragment extends DialogFragment {

    /**
     * Holds the request's subscription so onDestroy can cancel it if no reply has arrived.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Unbinder bind;
    @BindView(R.id.tv_customerPhone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_customerWeChat)
    TextView tvCustomerWeChat;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    /**
     * Both stay empty until a successful reply, and the call button does nothing while the phone
     * number is empty.
     */
    private String customerPhone = "";
    private String wechatNumber = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar is removed before any content is added, since a window feature must be
        // requested before its content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.fragment_customer_service, container, false);
        bind = ButterKnife.bind(this, rootView);
        getCustomerService();
        return rootView;
    }

    private void getCustomerService() {
        ApiManage.getInstance().getApiService()
                .findCustomerService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CustomerServiceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected here so that clear() in onDestroy disposes it.
                        compositeDisposable.add(d);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(CustomerServiceBean customerServiceBean) {
                        if (customerServiceBean == null) return;
                        // Only code 200 fills the views; any other code leaves them unchanged and
                        // shows nothing.
                        if (customerServiceBean.getCode() == 200) {
                            // The value is JSON array text, with the phone at index 0 and WeChat
                            // at index 1, so it needs at least two elements.
                            JSONArray jsonArray = JSONArray.parseArray(customerServiceBean.getData().getValue());
                            // String.valueOf turns numeric elements into text as well.
                            customerPhone = String.valueOf(jsonArray.get(0));
                            wechatNumber = String.valueOf(jsonArray.get(1));
                            tvCustomerPhone.setText("客服电话:" + customerPhone);
                            tvCustomerWeChat.setText("客服微信:" + wechatNumber);
                            tvRemarks.setText("（" + customerServiceBean.getData().getRemarks() + "）");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, network or parsing, shows the same fixed toast.
                        ToastUtils.showToast(getActivity(), "网络访问错误，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Window dialogWindow = getDialog().getWindow();
        // The dialog takes 70% of the screen width, so 1080 px gives 756 px, and its height fits
        // the content.
        dialogWindow.setLayout((int) (display.getWidth() * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes the subscription but keeps the container usable.
        compositeDisposable.clear();
        bind.unbind();
    }

    @OnClick({R.id.btn_callPhone, R.id.btn_close, R.id.btn_copyWechatNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_callPhone:
                new CustomAlertDialog(getActivity()).builder()
                        .setMsg("是否拨打客服电话？")
                        .setCancelable(true)
                        .setPositiveButton("呼叫", v -> {
                            // The call starts only if permission is granted and the number is
                            // neither empty nor "0".
                            PermissionManager.checkCallPhone(getActivity(), isAllow -> {
                                if (isAllow) {
                                    if (VerifyUtils.isEmpty(customerPhone) || customerPhone.equals("0")) return;
                                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customerPhone)));
                                } else {
                                    ToastUtils.showToast(getActivity(), "请在应用管理中打开拨打电话权限");
                                }
                            });
                        })
                        .setNegativeButton("取消", v -> {

                        })
                        .show();
                break;
            case R.id.btn_copyWechatNum:
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Before the reply arrives wechatNumber is empty, so an empty string is copied.
                ClipData mClipData = ClipData.newPlainText("Label", wechatNumber);
                cm.setPrimaryClip(mClipData);
                ToastUtils.showToast(getActivity(), "微信号已复制到剪切板");
                break;
            case R.id.btn_close:
                // getDialog may be null, so it is checked before dismiss.
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
                break;
        }
    }

}
