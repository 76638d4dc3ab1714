package com.nornerix.microbanking.notification;

import com.nornerix.microbanking.notification.model.NotificationModelData;

/**
 * One notification of the list: the same fields as NotificationModelData.
 */
public class NotificationDetails extends NotificationModelData {
}
