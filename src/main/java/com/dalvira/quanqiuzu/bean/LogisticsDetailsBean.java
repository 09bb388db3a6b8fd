/*
 * Models the tracking result in three nested levels: the top holds status and message, result
 * holds carrier and number, and result.list holds the steps. Nothing here fills defaults, so any
 * field missing from the data stays null, and result and its list need null checks before use.
 */
package com.dalvira.quanqiuzu.bean;

import java.util.List;

/**
 * Tracking result of an express number; status "0" means found, otherwise msg tells why.
 */
public class LogisticsDetailsBean {

    /**
     * Kept as text, so callers compare it with the string "0", not a number.
     */
    private String status;
    private String msg;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The carrier, the express number and the tracking steps, newest first.
     */
    public static class ResultBean {

        private String number;
        private String expName;
        /**
         * The class does no sorting; the step order is the order of the data it was filled from.
         */
        private List<ListBean> list;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getExpName() {
            return expName;
        }

        public void setExpName(String expName) {
            this.expName = expName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One tracking step.
         */
        public static class ListBean {

            /**
             * Stored as text as received; no date parsing happens here.
             */
            private String time;
            private String status;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
