/*
 * Holds one background theme's display and purchase data: two paths, a name, a JSON string, a
 * price, a rating, a rating count and a product id, plus a purchase flag. Every value is fixed at
 * construction except hasPay, which setHasPay can change later, so a purchase result can be
 * recorded on the existing object.
 */
package com.fenberen.iplayer.forphonex.model_phonex;

public class BackgroundThemePhoneX {

    private String pathTheme;
    private String pathThemeSave;
    private String nameTheme;
    private String jsonTheme;
    private float rateTheme;
    /**
     * Rating count is kept as a String, while the rating itself is the float rateTheme.
     */
    private String numberRate;
    private String price;

    public void setHasPay(boolean hasPay) {
        this.hasPay = hasPay;
    }

    public boolean isHasPay() {
        return hasPay;

    }

    private boolean hasPay;

    public String getProductID() {
        return productID;
    }

    private String productID;

    /**
     * Parameter order differs from the field declarations: price comes before rateTheme and
     * numberRate, so positional arguments must follow this signature.
     */
    public BackgroundThemePhoneX(String pathTheme, String pathThemeSave, String nameTheme, String jsonTheme, String price, float rateTheme, String numberRate, String productID, boolean hasPay) {
        this.pathTheme = pathTheme;
        this.pathThemeSave = pathThemeSave;
        this.nameTheme = nameTheme;
        this.jsonTheme = jsonTheme;
        this.price = price;
        this.rateTheme = rateTheme;
        this.numberRate = numberRate;
        this.productID =productID;
        this.hasPay =hasPay;
    }

    public float getRateTheme() {
        return rateTheme;
    }

    public String getNumberRate() {
        return numberRate;
    }

    public String getPrice() {
        return price;
    }

    public String getPathTheme() {
        return pathTheme;
    }

    public String getPathThemeSave() {
        return pathThemeSave;
    }

    public String getNameTheme() {
        return nameTheme;
    }

    public String getJsonTheme() {
        return jsonTheme;
    }
}
