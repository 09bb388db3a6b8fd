package com.dalvira.quanqiuzu.bean;

import java.util.List;

/**
 * Answer of findAllProductType: the repayment ways shown as zones and the tree of first-level
 * product types with their second-level types.
 */
public class AllProductTypeBean {

    private List<ProductRepaymentWaysBean> productRepaymentWays;
    private List<ProductTypesBeanX> productTypes;

    public List<ProductRepaymentWaysBean> getProductRepaymentWays() {
        return productRepaymentWays;
    }

    public void setProductRepaymentWays(List<ProductRepaymentWaysBean> productRepaymentWays) {
        this.productRepaymentWays = productRepaymentWays;
    }

    public List<ProductTypesBeanX> getProductTypes() {
        return productTypes;
    }

    public void setProductTypes(List<ProductTypesBeanX> productTypes) {
        this.productTypes = productTypes;
    }

    /**
     * A repayment way, such as rent or deposit.
     */
    public static class ProductRepaymentWaysBean {

        private int id;
        private String repaymentWay;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRepaymentWay() {
            return repaymentWay;
        }

        public void setRepaymentWay(String repaymentWay) {
            this.repaymentWay = repaymentWay;
        }
    }

    /**
     * A first-level product type with its second-level types.
     */
    public static class ProductTypesBeanX {

        private int typeId;
        private String typeName;
        private List<ProductTypesBean> productTypes;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public List<ProductTypesBean> getProductTypes() {
            return productTypes;
        }

        public void setProductTypes(List<ProductTypesBean> productTypes) {
            this.productTypes = productTypes;
        }

        /**
         * A second-level product type; the list adds an entry with id -1 for all types.
         */
        public static class ProductTypesBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
