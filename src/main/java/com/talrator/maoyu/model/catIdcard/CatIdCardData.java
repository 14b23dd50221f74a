/*
 * A getter-and-setter bean holding the fields of one card. All fields are null until set, and none
 * is checked or converted.
 */
package com.talrator.maoyu.model.catIdcard;

/**
 * One stored cat ID card.
 */
public class CatIdCardData {
    /**
     * Long rather than long, so a missing id stays null instead of becoming 0.
     */
    private Long id;
    private String catName;
    private String sex;
    private String type;
    /**
     * birth is kept as text, and no date format is enforced.
     */
    private String birth;
    private String address;
    private String idNo;
    /**
     * photo is a plain string, the same kind of value that CatIdCardRo sends; its form is not
     * checked.
     */
    private String photo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
