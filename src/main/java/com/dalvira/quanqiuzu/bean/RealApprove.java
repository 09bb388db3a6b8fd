/*
 * A mutable holder with only getters and setters; it does no checks, so every field starts null
 * and stays null until set. The form fills it piece by piece, and nothing ties one field to
 * another.
 */
package com.dalvira.quanqiuzu.bean;

/**
 * The real-name details collected on the authentication screen: read from the ID card, entered by
 * the user and the paths of the uploaded images.
 */
public class RealApprove {

    /**
     * The name and ID number are plain strings; no format or length check happens here.
     */
    private String realName;
    private String idCard;
    /**
     * Stored as text; nothing here parses it or checks it against the ID number.
     */
    private String birthdate;
    /**
     * Text as given, not an enum, so any value passes.
     */
    private String sex;
    private String address;
    private String nation;
    private String branchIssued;
    /**
     * Kept as text alongside branchIssued; no date parsing happens here.
     */
    private String startCard;
    private String education;
    private String qq;
    private String weChat;
    private String email;
    /**
     * Each region has an id and a display name in separate fields; setting one leaves the other
     * unchanged, so a new pick must set both.
     */
    private String provinceId;
    private String province;
    /**
     * The city id and name are kept in step by the caller; nothing here clears the city when the
     * province changes.
     */
    private String cityId;
    private String city;
    /**
     * Same pairing rule as province and city: the county id and name are set together by the
     * caller.
     */
    private String countyId;
    private String county;
    /**
     * Independent of the province, city and county fields; nothing here builds it from them.
     */
    private String area;
    /**
     * The three image paths are independent strings; nothing here checks that all three are set
     * before use.
     */
    private String idCardFrontPath;
    private String idCardPositivePath;
    /**
     * Named without the Path suffix, but it holds a path like the other two image fields.
     */
    private String idCardHand;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBranchIssued() {
        return branchIssued;
    }

    public void setBranchIssued(String branchIssued) {
        this.branchIssued = branchIssued;
    }

    public String getStartCard() {
        return startCard;
    }

    public void setStartCard(String startCard) {
        this.startCard = startCard;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIdCardFrontPath() {
        return idCardFrontPath;
    }

    public void setIdCardFrontPath(String idCardFrontPath) {
        this.idCardFrontPath = idCardFrontPath;
    }

    public String getIdCardPositivePath() {
        return idCardPositivePath;
    }

    public void setIdCardPositivePath(String idCardPositivePath) {
        this.idCardPositivePath = idCardPositivePath;
    }

    public String getIdCardHand() {
        return idCardHand;
    }

    public void setIdCardHand(String idCardHand) {
        this.idCardHand = idCardHand;
    }
}
