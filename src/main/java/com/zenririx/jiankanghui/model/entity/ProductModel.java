/*
 * Model holding one product title, read and written through a plain getter and setter.
 */
package com.zenririx.jiankanghui.model.entity;

public class ProductModel {

    private String productTitle;

   public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String product_name) {
        this.productTitle = product_name;
    }
}
