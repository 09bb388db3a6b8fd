package com.dalvira.quanqiuzu.bean;

import java.util.List;

/**
 * A specification of a product, such as colour, with its values; nameId and the chosen value's id
 * make up the sku key.
 */
public class ProductSkuBean {

    private String nameId;
    private String name;
    private List<ValuesBean> values;

    public String getNameId() {
        return nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ValuesBean> getValues() {
        return values;
    }

    public void setValues(List<ValuesBean> values) {
        this.values = values;
    }

    /**
     * A value of a specification; select marks the value the user chose.
     */
    public static class ValuesBean {

        private String id;
        private String name;
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
