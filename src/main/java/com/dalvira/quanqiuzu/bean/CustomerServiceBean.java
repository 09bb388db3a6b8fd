package com.dalvira.quanqiuzu.bean;

import com.dalvira.quanqiuzu.mvp.base.BaseResponse;

/**
 * Whole answer of findCustomerService.
 */
public class CustomerServiceBean extends BaseResponse<CustomerServiceBean.DataBean> {

    /**
     * value is a JSON array text holding the service phone number and the WeChat number; remarks is
     * the service time note.
     */
    public static class DataBean {

        private String value;
        private String remarks;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
