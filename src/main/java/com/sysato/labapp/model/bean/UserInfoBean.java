/*
 * Plain data holder for one user's profile. It holds a nickname, an int sex, country, province,
 * city and location strings, a signature, a phone and a photo string. It has no logic or checks:
 * each getter returns what its setter stored, strings are null and sex is 0 until set.
 */
package com.sysato.labapp.model.bean;

public class UserInfoBean {

    private String nickname;
    /**
     * sex is a plain int; this class gives its values no meaning and accepts any int.
     */
    private int sex;
    private String country;
    private String province;
    private String city;
    /**
     * location is kept apart from country, province and city; nothing here builds it from them or
     * keeps them in step.
     */
    private String location;
    private String signature;
    private String phone;
    private String photo;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
