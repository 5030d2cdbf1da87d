/*
 * Pairs an int image resource value with a display name; both fields are package-private, so code
 * in the same package can bypass the accessors.
 */
package com.sysato.labapp.model.bean;

public class HomeItemBean
{

    int imgSourece;
    String name;


    public int getImgSourece() {
        return imgSourece;
    }

    public void setImgSourece(int imgSourece) {
        this.imgSourece = imgSourece;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
