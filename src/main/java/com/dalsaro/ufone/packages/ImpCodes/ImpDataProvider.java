package com.dalsaro.ufone.packages.ImpCodes;

/**
 * One important code: the code or instruction, then its label.
 */
public class ImpDataProvider {
    private String code;
    private String title;

    /**
     * The code comes first and the label second, the reverse of the package providers, whose title
     * leads.
     */
    public ImpDataProvider(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
