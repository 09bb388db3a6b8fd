/*
 * Stand-in for the Baidu OCR SDK, which no registry serves: the fields read from one side of an ID
 * card. A field the card text does not hold is an empty Word.
 */
package com.baidu.ocr.sdk.model;

import java.util.Map;

public class IDCardResult {

    private final String idCardSide;
    private final Map<String, String> fields;

    /**
     * @param idCardSide 身份证正反面 ("front" / "back")
     * @param fields     字段名到文字，如 name=张三
     */
    public IDCardResult(String idCardSide, Map<String, String> fields) {
        this.idCardSide = idCardSide;
        this.fields = fields;
    }

    private Word word(String key) {
        String words = fields.get(key);
        return new Word(words == null ? "" : words);
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public Word getName() {
        return word("name");
    }

    public Word getIdNumber() {
        return word("idNumber");
    }

    public Word getBirthday() {
        return word("birthday");
    }

    public Word getGender() {
        return word("gender");
    }

    public Word getAddress() {
        return word("address");
    }

    public Word getEthnic() {
        return word("ethnic");
    }

    public Word getIssueAuthority() {
        return word("issueAuthority");
    }

    public Word getExpiryDate() {
        return word("expiryDate");
    }
}
