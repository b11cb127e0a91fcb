/*
 * Holds the figures for a dashboard period as plain text: the start and end of the range, the
 * highest and lowest buy and sell prices, the stock totals in and out, and the price totals in and
 * out with their averages. The class only stores the values and does no parsing, formatting or
 * calculation. Callers must therefore supply every value already formatted and keep the totals and
 * averages consistent with each other.
 */
package com.zalvario.wama.dto;

public class DashboardDTO {

    /**
     * The fields are package-private, so code in the same package can set them without going
     * through the setters.
     */
    String startDate;
    /**
     * Nothing checks that the end of the range falls after its start.
     */
    String endDate;
    String highestBuyPrice;
    String highestSellPrice;
    String lowestBuyPrice;
    String lowestSellPrice;
    String totalStockIn;
    String totalStockOut;
    String totalPriceIn;
    /**
     * The average is stored beside the total and is not derived from it.
     */
    String totalPriceInAvg;
    String totalPriceOut;
    String totalPriceOutAvg;

    /**
     * Leaves every field null until its setter runs, so readers must handle null.
     */
    public DashboardDTO() {
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getHighestBuyPrice() {
        return highestBuyPrice;
    }

    public void setHighestBuyPrice(String highestBuyPrice) {
        this.highestBuyPrice = highestBuyPrice;
    }

    public String getHighestSellPrice() {
        return highestSellPrice;
    }

    public void setHighestSellPrice(String highestSellPrice) {
        this.highestSellPrice = highestSellPrice;
    }

    public String getLowestBuyPrice() {
        return lowestBuyPrice;
    }

    public void setLowestBuyPrice(String lowestBuyPrice) {
        this.lowestBuyPrice = lowestBuyPrice;
    }

    public String getLowestSellPrice() {
        return lowestSellPrice;
    }

    public void setLowestSellPrice(String lowestSellPrice) {
        this.lowestSellPrice = lowestSellPrice;
    }

    public String getTotalPriceIn() {
        return totalPriceIn;
    }

    public void setTotalPriceIn(String totalPriceIn) {
        this.totalPriceIn = totalPriceIn;
    }

    public String getTotalPriceInAvg() {
        return totalPriceInAvg;
    }

    public void setTotalPriceInAvg(String totalPriceInAvg) {
        this.totalPriceInAvg = totalPriceInAvg;
    }

    public String getTotalPriceOut() {
        return totalPriceOut;
    }

    public void setTotalPriceOut(String totalPriceOut) {
        this.totalPriceOut = totalPriceOut;
    }

    public String getTotalPriceOutAvg() {
        return totalPriceOutAvg;
    }

    public void setTotalPriceOutAvg(String totalPriceOutAvg) {
        this.totalPriceOutAvg = totalPriceOutAvg;
    }

    public String getTotalStockIn() {
        return totalStockIn;
    }

    public void setTotalStockIn(String totalStockIn) {
        this.totalStockIn = totalStockIn;
    }

    public String getTotalStockOut() {
        return totalStockOut;
    }

    public void setTotalStockOut(String totalStockOut) {
        this.totalStockOut = totalStockOut;
    }
}
