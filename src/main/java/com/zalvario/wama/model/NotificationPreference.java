package com.zalvario.wama.model;

/**
 * Whether the user gets one kind of notification (eventName, e.g. "productLowStock") on one
 * channel (e.g. "android").
 */
public class NotificationPreference {

    // Not read by the app, but kept so a preference sent back to the server keeps its id.
    private Long id;

    private String eventName;

    private String channel;

    private Boolean enabled;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
