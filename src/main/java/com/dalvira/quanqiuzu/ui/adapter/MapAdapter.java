/*
 * Binds each MapData item to an address_map_rvitem row, showing its name and showing the image
 * view only when the item reports itself checked.
 */
package com.dalvira.quanqiuzu.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.bean.MapBean;

import java.util.List;

public class MapAdapter extends BaseQuickAdapter<MapBean.MapData, BaseViewHolder> {

    public MapAdapter(@Nullable List<MapBean.MapData> data) {
        super(R.layout.address_map_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapBean.MapData item) {
        // Both branches set visibility, so a recycled row never keeps the check image of the item
        // it showed before.
        if(item.isChecked()){
            helper.setVisible(R.id.image, true);
        }else {
            helper.setVisible(R.id.image, false);
        }
        helper.setText(R.id.text, item.getName());
    }


}
