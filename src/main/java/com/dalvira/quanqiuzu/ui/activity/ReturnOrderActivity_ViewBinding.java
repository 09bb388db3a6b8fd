/*
 * Connects ReturnOrderActivity to its layout. It finds the consignee, phone, address and
 * logistics-company TextViews and the tracking-number EditText. It sends debounced clicks on the
 * logistics-company field and the save button to the activity's onViewClicked, passing the clicked
 * view. The two clickable views are kept in fields so unbind can remove their listeners, clear
 * every bound field on the activity and reject a second call.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvira.quanqiuzu.R;

/**
 * 归还订单 视图绑定
 */
public class ReturnOrderActivity_ViewBinding implements Unbinder {
    private ReturnOrderActivity target;

    /**
     * Kept only for unbind. The assignments below make tvLogisticsCompanyView the logistics-company
     * view and tvSaveView the save button.
     */
    private View tvLogisticsCompanyView;
    private View tvSaveView;

    @UiThread
    public ReturnOrderActivity_ViewBinding(ReturnOrderActivity target) {
        // Delegates with the decor view as root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnOrderActivity_ViewBinding(final ReturnOrderActivity target, View source) {
        this.target = target;

        View view;
        target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consigneeName, "field 'tvConsigneeName'", TextView.class);
        target.tvReturnPhone = Utils.findRequiredViewAsType(source, R.id.tv_returnPhone, "field 'tvReturnPhone'", TextView.class);
        target.tvReturnAdds = Utils.findRequiredViewAsType(source, R.id.tv_returnAdds, "field 'tvReturnAdds'", TextView.class);
        // One lookup serves both the field and the click handler. castView then checks that the
        // found view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_logisticsCompany, "field 'tvLogisticsCompany' and method 'onViewClicked'");
        target.tvLogisticsCompany = Utils.castView(view, R.id.tv_logisticsCompany, "field 'tvLogisticsCompany'", TextView.class);
        tvLogisticsCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        target.etTrackingNumber = Utils.findRequiredViewAsType(source, R.id.et_trackingNumber, "field 'etTrackingNumber'", EditText.class);
        // The save button has no field on the activity, so only its listener is attached and kept.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnOrderActivity target = this.target;
        // Throws on a second call, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConsigneeName = null;
        target.tvReturnPhone = null;
        target.tvReturnAdds = null;
        target.tvLogisticsCompany = null;
        target.etTrackingNumber = null;

        // Listeners are removed so the views stop holding the activity through the anonymous
        // classes that capture target.
        tvLogisticsCompanyView.setOnClickListener(null);
        tvLogisticsCompanyView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
