package com.dalvira.quanqiuzu.bean;

import com.dalvira.quanqiuzu.mvp.base.BaseResponse;

import java.util.List;

/**
 * Whole answer of the sysPcLinkage look-ups: the provinces, the cities of a province or the
 * counties of a city.
 */
public class MapBean extends BaseResponse<List<MapBean.MapData>> {

    /**
     * A province, city or county; checked marks the entry chosen in the picker.
     */
    public static class MapData {

        private String id;
        private String name;
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
