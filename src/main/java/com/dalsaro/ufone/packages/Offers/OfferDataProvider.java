/*
 * Keeps one entry's six values as text, assigned once in the constructor and only read afterwards
 * through the getters; null or empty values are stored as given.
 */
package com.dalsaro.ufone.packages.Offers;

/**
 * One package as the list and the detail screen show it; all fields are kept as text.
 */
public class OfferDataProvider {
    private String title;
    private String detail;
    private String price;
    private String volume;
    private String validity;
    private String code;

    /**
     * The six String arguments are told apart only by position, so mixing up two of them, such as
     * price and volume, compiles and swaps what the screens show.
     */
    public OfferDataProvider(String title, String detail, String price, String volume, String validity, String code) {
        this.title = title;
        this.detail = detail;
        this.price = price;
        this.volume = volume;
        this.validity = validity;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getPrice() {
        return price;
    }

    public String getVolume() {
        return volume;
    }

    public String getValidity() {
        return validity;
    }

    public String getCode() {
        return code;
    }
}
