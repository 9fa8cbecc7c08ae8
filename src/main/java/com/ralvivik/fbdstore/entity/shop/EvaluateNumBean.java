/*
 * Adds one int, totalComent, to BaseResult with a plain getter and setter; it reads 0 until set.
 */
package com.ralvivik.fbdstore.entity.shop;

import com.ralvivik.fbdstore.entity.BaseResult;

public class EvaluateNumBean extends BaseResult {

    private int totalComent;

    public int getTotalComent() {
        return totalComent;
    }

    public void setTotalComent(int totalComent) {
        this.totalComent = totalComent;
    }
}
