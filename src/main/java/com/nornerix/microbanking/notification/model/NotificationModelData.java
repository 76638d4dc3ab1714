/*
 * Carries seven independent String values in a mutable bean, one private field with a plain getter
 * and setter for each. Nothing is validated, converted or defaulted: every getter returns null
 * until its setter runs, and each setter stores whatever reference it is given, null included.
 */
package com.nornerix.microbanking.notification.model;

/**
 * Instances start empty through the implicit no-argument constructor and are filled field by field
 * through the setters.
 */
public class NotificationModelData {
    private String date;
    private String image;
    private String mutableContent;
    private String channel;
    private String title;
    private String body;
    private String message;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMutableContent() {
        return mutableContent;
    }

    public void setMutableContent(String mutableContent) {
        this.mutableContent = mutableContent;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
