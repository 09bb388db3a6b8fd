package com.dalvira.quanqiuzu.bean;

/**
 * The user's default delivery address; expressAdds holds the whole address text.
 */
public class DefaultAddressBean {

    private String id;
    private String name;
    private String phone;
    private String expressAdds;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getExpressAdds() {
        return expressAdds;
    }

    public void setExpressAdds(String expressAdds) {
        this.expressAdds = expressAdds;
    }
}
