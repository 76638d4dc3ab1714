/*
 * Gson fills detail from the response's detail key with the notification list.
 */
package com.nornerix.microbanking.notification;

import java.util.ArrayList;

public class NotificationResponse {
    private ArrayList<NotificationDetails> detail;

    public ArrayList<NotificationDetails> getDetail() {
        return detail;
    }
}
