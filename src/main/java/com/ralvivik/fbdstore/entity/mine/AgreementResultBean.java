/*
 * Response bean that adds an agreement flag and an agreement URL to the common fields inherited
 * from BaseResult.
 */
package com.ralvivik.fbdstore.entity.mine;

import com.ralvivik.fbdstore.entity.BaseResult;

public class AgreementResultBean extends BaseResult {
    /**
     * isAgreement : false
     */

    private boolean isAgreement;
    private String agreementUrl;

    /**
     * The accessor shares the field's name, isAgreement, while the setter drops the "is" prefix.
     */
    public boolean isAgreement() {
        return isAgreement;
    }

    public void setAgreement(boolean agreement) {
        isAgreement = agreement;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }
}
