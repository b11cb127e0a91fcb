package com.zalvario.wama.model;

import java.util.List;

/**
 * The company's active subscription: its plan, when it expires (yyyy-MM-dd'T'HH:mm:ss.SSS'Z')
 * and its limits with their current use.
 */
public class Subscription {

    private Plan plan;

    private String validityExpireTime;

    private List<LimitSubscription> limitSubscriptions;

    public Plan getPlan() {
        return plan;
    }

    public void setPlan(Plan plan) {
        this.plan = plan;
    }

    public String getValidityExpireTime() {
        return validityExpireTime;
    }

    public void setValidityExpireTime(String validityExpireTime) {
        this.validityExpireTime = validityExpireTime;
    }

    public List<LimitSubscription> getLimitSubscriptions() {
        return limitSubscriptions;
    }

    public void setLimitSubscriptions(List<LimitSubscription> limitSubscriptions) {
        this.limitSubscriptions = limitSubscriptions;
    }
}
