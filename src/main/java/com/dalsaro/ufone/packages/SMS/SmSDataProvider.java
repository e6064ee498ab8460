/*
 * Stores one entry's six text values, filled in by the constructor and then only returned by the
 * getters, with no checks, so null or empty strings are kept as they come.
 */
package com.dalsaro.ufone.packages.SMS;

/**
 * One package as the list and the detail screen show it; all fields are kept as text.
 */
public class SmSDataProvider {
    private String title;
    private String detail;
    private String price;
    private String volume;
    private String validity;
    private String code;

    /**
     * Arguments are all Strings and bound by position, so passing price where volume belongs still
     * compiles and puts each text in the other's place.
     */
    public SmSDataProvider(String title, String detail, String price, String volume, String validity, String code) {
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
